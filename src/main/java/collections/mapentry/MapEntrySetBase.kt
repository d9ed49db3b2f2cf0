package collections.mapentry

/**
 * The base implementation for the map entry set views, whose methods are in terms
 * of entry [E] rather than key [K] and value [V].
 *
 * @param K the type of map key.
 * @param V the type of map value.
 * @param E the type of this map entry.
 */
internal abstract class MapEntrySetBase<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

    /**
     * Membership goes through containsEntry, which takes any Map.Entry, so subclasses define
     * equality by key and value.
     */
    final override operator fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    /**
     * Removal keeps the inherited behaviour, which relies on iteration.
     */
    override fun remove(element: E): Boolean {
        return super.remove(element)
    }

    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean
}
