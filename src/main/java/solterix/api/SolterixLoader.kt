package solterix.api

import checks.RedepositCheck
import loader.Loader

/**
 * Loads the solterix checks as a list, keyed by a string argument.
 */
interface SolterixLoader : Loader<List<RedepositCheck>, String>
