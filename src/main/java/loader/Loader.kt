package loader

/**
 * Loads a value of type T for a key of type K.
 */
interface Loader<T, K>
