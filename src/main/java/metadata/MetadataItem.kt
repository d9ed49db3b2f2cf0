package metadata

/**
 * One metadata entry that is paged by size; size() is the byte count it takes, without the
 * separator that Paginator adds between entries.
 */
interface MetadataItem {
    fun size(): Int
}
