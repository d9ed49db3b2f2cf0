/*
 * Turns the check recognition response held by the view model into user-facing error texts and a
 * comma-separated string of error codes. validate walks the recognition entries. Fields whose
 * decode passed only supply the digits and words amounts. Failed fields either add an error
 * immediately or set flags, and after the loop those flags are combined into one
 * crossing/beneficiary error and one amount error. Every error goes through addError, which
 * appends its code and forwards the text to the optional BulletListener. changed and errorCodes
 * are never reset, so a repeat call to validate, including the one inside hasErrors, appends the
 * same codes and bullets again.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit

import app.format.FormatUtils
import app.livedata.ResponseHolder
import com.evnovia.discount_business.data.checkDeposit.CreateCheckRecognitionData
import com.evnovia.discount_business.data.checkDeposit.CheckRecognitionEntry

/**
 * Collects the recognition errors of a deposited check and their error codes.
 */
class CheckDepositLogic(private val viewModel : CheckDepositViewModel, private val listener : BulletListener?) {


    /**
     * Turns true on the first error actually added and never returns to false.
     */
    private var changed : Boolean = false
    /**
     * Codes joined by commas in the order they were added; for example, "a" followed by "h,i"
     * gives "a,h,i".
     */
    private var errorCodes : String = ""


    interface BulletListener {
        fun addBullet(text : String)
    }

    private fun addError(error :String, code: String) {
        // When the text is judged null or empty by FormatUtils, the error is dropped entirely: no
        // code is added, changed stays as it was, and no bullet appears.
        if (!FormatUtils.isNullOrEmpty(error)) {
            errorCodes = if (errorCodes.isEmpty()) code else errorCodes + "," + code
            changed = true
            listener?.addBullet(error)
        }
    }

    companion object LogicCompanion {
        private const val amountKey = "PAmount"
    }

    fun validate() {
        var fieldsResults : List<CheckRecognitionEntry>? = null
        // If the holder, its data or the recognition block is null, fieldsResults stays null and
        // validate adds nothing.
        val holder = viewModel.getPilotInfoLive().value as ResponseHolder<CreateCheckRecognitionData>?
        holder?.data?.CreateCheckRecognition?.CheckRecognitionBlock?.let {
            fieldsResults = it.CheckRecognitionEntry
        }

        fieldsResults?.let {
            var digitsAmount = 0.0
            var wordsAmount = 0.0
            var beneficiaryOnly = false
            var cross = false
            var digits = false
            var words = false
            it.forEach {
                val field = it.FieldsRecognitionResults
                // A passed field only records an amount; passed fields of any other type are
                // ignored.
                if (field.DecodePassedRate) {
                    if (field.FieldType == CreateCheckRecognitionData.DIGITS_AMOUNT) {
                        digitsAmount = field.RecognitionResult.toDouble()
                    } else if (field.FieldType == CreateCheckRecognitionData.AMOUNT_IN_WORDS) {
                        wordsAmount = field.RecognitionResult.toDouble()
                    }
                } else {
                    // These failed types add their error at once, in entry order; DATE and
                    // VALID_DATE share the text and the code "d", so both failing gives "d,d".
                    if (field.FieldType == CreateCheckRecognitionData.BENEFICIARY_PRESENCE) {
                        addError(viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Decoding_Error_Beneficiary_Presence), "a")
                    } else if (field.FieldType == CreateCheckRecognitionData.SIGNATURE) {
                        addError(viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Decoding_Error_Signature), "k")
                    } else if (field.FieldType == CreateCheckRecognitionData.VALID_DATE) {
                        addError(viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Decoding_Error_Date), "d")
                    } else if (field.FieldType == CreateCheckRecognitionData.DATE) {
                        addError(viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Decoding_Error_Date), "d")
                    } else if (field.FieldType == CreateCheckRecognitionData.EXPIRED_DATE) {
                        addError(viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Decoding_Error_Expired_Date), "f")
                    } else if (field.FieldType == CreateCheckRecognitionData.FUTURE_DATE) {
                        addError(viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Decoding_Error_Future_Date), "g")
                    } else if (field.FieldType == CreateCheckRecognitionData.BENEFICIARY_DECLARED_AMOUNT) {
                        // amountKey ("PAmount") in the text is replaced by the view model's amount
                        // formatted to two decimals.
                        addError(viewModel.getInfoTextReplaced(CheckDepositViewModel.CheckDepositText.Decoding_Error_Beneficiary_Declared_Amount, amountKey, FormatUtils.formatTwoDecimalsUs(viewModel.getAmount()).toString()), "l")
                    } else {
                        // The remaining failed types only set flags, so each combination is
                        // reported once after the loop.
                        if (field.FieldType == CreateCheckRecognitionData.CROSS) {
                            cross = true
                        } else if (field.FieldType == CreateCheckRecognitionData.BENEFICIARY_ONLY) {
                            beneficiaryOnly = true
                        } else if (field.FieldType == CreateCheckRecognitionData.DIGITS_AMOUNT) {
                            digits = true
                        } else if (field.FieldType == CreateCheckRecognitionData.AMOUNT_IN_WORDS) {
                            words = true
                        }
                    }
                }
            }
            // Both flags give "c"; only one of them gives "b".
            if (beneficiaryOnly && cross) {
                addError(viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Decoding_Error_Beneficiary_Only_and_Cross), "c")
            } else if (beneficiaryOnly || cross) {
                addError(viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Decoding_Error_Beneficiary_Only_Or_Cross), "b")
            }
            // A failed amount field takes precedence, and the match check runs only when neither
            // failed. An amount never seen as passed stays 0.0, so a passed digits amount of 50.0
            // with no words entry yields "j".
            if (digits && words) {
                addError(viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Decoding_Error_Amount), "h,i")
            } else if (digits) {
                addError(viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Decoding_Error_Amount), "h")
            } else if (words) {
                addError(viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Decoding_Error_Amount), "i")
            } else if (!wordsAmount.equals(digitsAmount)) {
                addError(viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Decoding_Error_Amount_Matching), "j")
            }
        }
    }

    fun hasErrors() : Boolean {
        // Runs validate again, so the result reflects every call made on this instance.
        validate()
        return changed
    }

    fun getErrorCodes() : String {
        return errorCodes
    }
}
