package app.quadedex

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import app.format.FormatUtils

/**
 * Reads the deposit statement (QuadeDex) codes: the record type code of an entry and the kind of
 * deposit its barcode names, and formats an entry's amount.
 */
object QuadeDexHelper {

    /** The record type codes: "A" cash, "B" coupons, "C" checks. */
    enum class DepositRecordType(val code: String) {
        CASH("A"),
        CHECKS("C"),
        COUPONS("B")
    }

    /**
     * The deposit kinds by barcode prefix, in the order of R.array.barcodes_array. Check barcodes
     * also come as "CMM".
     */
    enum class DepositItemKind(val text: String) {
        CASH("MD"),
        CHECKS("CMD"),
        REJECTED_CHECKS("CDD"),
        COUPONS("SDG"),
        KESHEV_CASH_CHECKS("KMD"),
        KESHEV_REJECTED_CHECKS("KDD")
    }

    private const val CHECKS_CMM_PREFIX = "CMM"

    /** An unknown or missing code gives null. */
    fun toRecordType(code: String?): DepositRecordType? =
        DepositRecordType.values().firstOrNull { it.code == code }

    /** The kind whose prefix starts the barcode (any case); null when none does. */
    fun kindOf(barcode: String): DepositItemKind? {
        if (barcode.startsWith(CHECKS_CMM_PREFIX, true)) {
            return DepositItemKind.CHECKS
        }
        return DepositItemKind.values().firstOrNull { barcode.startsWith(it.text, true) }
    }

    /**
     * The amount with two decimals, the whole part at integerSize pixels and the decimal point and
     * cents at decimalSize pixels; for example 1234.5 gives "1,234.50".
     */
    fun formatAmount(amount: Double, integerSize: Int, decimalSize: Int): CharSequence {
        val text = FormatUtils.formatCents(amount)
        val point = text.indexOf('.').let { if (it < 0) text.length else it }
        val spannable = SpannableString(text)
        spannable.setSpan(AbsoluteSizeSpan(integerSize), 0, point, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (point < text.length) {
            spannable.setSpan(AbsoluteSizeSpan(decimalSize), point, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
