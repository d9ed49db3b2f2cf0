package model

/**
 * One selectable row of a purpose/tax/VAT list: the text shown and the code sent to the server.
 */
open class CategoryItem(val text: String?, val code: String?)
