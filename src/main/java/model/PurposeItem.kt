package model

/**
 * A transfer purpose row. The text may carry a tax/VAT suffix; displayName keeps the plain purpose
 * name. isTaxApplicable is the purpose's tax (MAS) "Y" flag, hasTaxInfo its VAT (MAAM) "Y" flag.
 */
class PurposeItem(
    text: String?,
    code: String?,
    val isTaxApplicable: Boolean?,
    val hasTaxInfo: Boolean?
) : CategoryItem(text, code) {
    var displayName: String? = null
}
