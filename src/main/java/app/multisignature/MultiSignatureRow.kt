package app.multisignature

import com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureState

/**
 * One row of a multi-signature action's details or summary list. The type says which of the
 * fields the row shows: a title, a text (plain or spanned), a key and its value, or a
 * beneficiary with amount and bank details.
 */
data class MultiSignatureRow(
    val type: RowType,
    val title: String? = null,
    val text: String? = null,
    val keyText: String? = null,
    val valueText: String? = null,
    val spannableText: CharSequence? = null,
    val beneficiaryName: String? = null,
    val transferAmount: String? = null,
    val bankDetails: String? = null,
    val action: MultiSignatureState? = null
) {
    enum class RowType {
        TITLE,
        TEXT,
        NOTICE_TEXT,
        KEY_VALUE,
        BENEFICIARY,
        LINE_SEPARATOR,
        ERROR
    }
}
