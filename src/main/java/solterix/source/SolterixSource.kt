package solterix.source

/**
 * Entry point that hands out the loader for solterix data.
 */
interface SolterixSource {
    fun loader(): SolterixSourceLoader
}
