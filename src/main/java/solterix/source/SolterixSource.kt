package solterix.source

import solterix.api.SolterixLoader

/**
 * Entry point that hands out the loader for solterix data.
 */
interface SolterixSource {
    fun loader(): SolterixLoader
}
