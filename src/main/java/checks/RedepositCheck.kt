package checks

/**
 * A returned check that can be deposited again; the solterix loader hands out a list of them.
 */
class RedepositCheck
