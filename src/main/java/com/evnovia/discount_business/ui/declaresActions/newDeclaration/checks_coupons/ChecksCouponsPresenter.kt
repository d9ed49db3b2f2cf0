/*
 * Drives the summary step of a checks or coupons declaration: it reads the declaration kind and
 * selection mode from the view model, computes the item count and total, and shows them with a
 * selection dialog. On submit it picks one of four requests from two questions, whether the view
 * model has coupons and whether the kind is Checks. It observes each request's LiveData through a
 * ResponseObserver and a callback inner class. Those callbacks lead to shared success and error
 * handlers that hide progress and show a message. The init block shows the summary and dialog, so
 * the view must accept dialogs while the presenter is still being constructed.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.format.FormatUtils
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.declarations.BarCodeAccountData
import com.evnovia.discount_business.data.declarations.DepositAccountData
import com.evnovia.discount_business.data.declarations.EnvelopeReportData
import com.evnovia.discount_business.data.declarations.NewBillEnvelopeData
import com.evnovia.discount_business.data.declarations.NewCheckEnvelopeData
import com.evnovia.discount_business.data.declarations.ReportDepositData
import com.evnovia.discount_business.data.declarations.ServiceStatusResponse
import com.evnovia.discount_business.data.declarations.ServiceStatusResult
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.declaresActions.InformationDialogFragment
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.BarcodeScanPresenter.DeclarationType
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.DeclaresActionsActivity
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.NewDeclarationViewModel
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons.DeclarationPatternPresenter.DeclarationKind
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons.DeclarationPatternPresenter.SelectionMode
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.utils.DateHelper
import java.math.BigDecimal

class ChecksCouponsPresenter(
        private val context: Context,
        private val view: ChecksCouponsView,
        private val viewModel: NewDeclarationViewModel,
        private val lifecycleOwner: LifecycleOwner
) {

    /**
     * Copied once from the view model at construction; later changes to viewModel.checkType or
     * checkKind do not reach this presenter.
     */
    private var patternType: DeclarationKind = viewModel.checkType
    private var selectedPattern: SelectionMode = viewModel.checkKind
    /**
     * The amount filter allows one digit fewer than this before the dot: 10 integer digits for
     * checks, 12 for coupons.
     */
    private var maxIntegerDigits = 11

    /**
     * The summary is computed before the dialog is built, so in list mode the view model's
     * selected items are filled by the time the dialog can read them.
     */
    init {
        if (patternType == DeclarationKind.Coupons) {
            maxIntegerDigits = 13
        }

        viewModel.notifyConfirmation()
        updateSummary()
        showSelectionDialog()
    }

    /**
     * An inner class, so each filter call reads the presenter's current maxIntegerDigits rather
     * than a copy.
     */
    private inner class DecimalInputFilter : InputFilter {
        private val maxDecimalDigits = 2

        /**
         * Builds the text as it would look after the edit and tests that. Following the
         * InputFilter contract, null accepts the edit, "" drops the typed text, and returning the
         * removed span puts deleted text back. Example with checks: "123.4" plus "5" gives
         * "123.45", which matches and is accepted. A further "6" gives "123.456", which fails the
         * two-decimal limit and is dropped.
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            val builder = StringBuilder(dest)
            builder.replace(dstart, dend, source.subSequence(start, end).toString())
            val formatted = builder.toString()
            // With maxIntegerDigits 11 this yields "([0-9]{0,10})?", so an eleventh integer digit
            // fails the match.
            val digitsPattern = "([0-9]{0," + (maxIntegerDigits - 1) + "})?"
            // Every part is optional, so an empty field, "12", ".5" and "12." all match.
            val regex = Regex("(($digitsPattern)?)?(" + "\\." + "[0-9]{0,$maxDecimalDigits})?")

            if (!regex.matches(formatted)) {
                // A deletion that would leave invalid text is undone by returning the removed
                // characters.
                if (source.isEmpty()) {  // deleting
                    return dest.subSequence(dstart, dend)
                }
                return ""  // do not add
            }

            val valueAfterAddition = builder.toString()
            // Text with more than one dot is rejected. Numbers with up to maxDecimalDigits after
            // the dot get through this filter.
            if (valueAfterAddition.indexOf('.') != valueAfterAddition.lastIndexOf('.')) {
                return ""
            }
            return null  // add
        }
    }

    /**
     * The screen this presenter drives; the presenter calls into it and never holds widgets
     * itself.
     */
    interface ChecksCouponsView {
        fun showProgress()
        fun hideProgress()
        fun showSelectionDialog(dialog: ChecksCouponsSummaryAdapter)
        fun getSelectionDialog(): ChecksCouponsSummaryAdapter
        fun getAmountText(): String
        fun setAmountInput(inputType: Int, hint: String?, filters: Array<out InputFilter?>?)
        fun showTotalAmount(sum: String)
        fun refreshSummary()
        fun showSummary(count: String, sum: BigDecimal, accountNum: String)
        fun showSuccessMessage(title: String)
        fun showMainScreen()
        fun requestPermissions(permissions: Array<out String>, code: Int)
        fun showPermissionDenied(message: Int)
        fun onPermissionGranted()
        fun finish()
    }

    /**
     * Receives the actions of the ChecksCouponsSummaryAdapter dialog that showSelectionDialog
     * creates.
     */
    inner class DialogActionsListener : ChecksCouponsSummaryAdapter.CouponsDialogListener {
        override fun showGuidelines() {
            val info = InformationDialogFragment.newInstance(
                    context.resources.getString(R.string.guideline_title),
                    buildGuidelinesText(),
                    true, context.getString(R.string.close2), -1)
            // Assumes the hosting context is a BaseActivity. Any other context throws
            // ClassCastException.
            info.display((context as BaseActivity).supportFragmentManager)
        }

        /**
         * Each tap installs a new DecimalInputFilter and a numeric decimal keyboard, and passes
         * the tapped item as the hint.
         */
        override fun onTextInputClick(item: String) {
            val filters = arrayOf<InputFilter>(DecimalInputFilter())
            view.setAmountInput(InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL, item, filters)
        }

        private fun buildGuidelinesText(): String {
            var text = context.resources.getString(R.string.guideline1) + "\n"
            text += context.resources.getString(R.string.guideline2) + "\n"
            text += context.resources.getString(R.string.guideline3) + "\n"
            text += context.resources.getString(R.string.guideline4) + "\n"
            text += context.resources.getString(R.string.guideline5)
            return text
        }

        /**
         * Only sets the shortcut flag and signals a refresh on the view model; nothing is sent
         * from here.
         */
        override fun onSaveClick() {
            viewModel.setShortcutFlag(true)
            viewModel.notifyRefresh()
        }

        /**
         * The permission is requested only when it is not granted and the SDK is below TIRAMISU.
         * On TIRAMISU and later the view is always told it is granted. The answer returns through
         * onRequestPermissionsResult with the same 1313 code.
         */
        override fun onStoragePermissionRequest() {
            if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                view.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1313)
            } else {
                view.onPermissionGranted()
            }
        }
    }

    /**
     * Used when the view model has coupons and the kind is Checks. It updates an envelope through
     * updateCheckEnvelope, and its result goes to the edit handlers, not the new-statement ones.
     */
    private fun submitReportDeclaration() {
        view.showProgress()
        val date = viewModel.getDepositNumber()
        val envelope =  viewModel.getFirmBranchId()
        val countOrSum = getCountOrSum()
        val sum = getTotalAmount()
        val accountNum = viewModel.accountNum

        // Four of the eight fields are computed here; the other four are passed as empty strings.
        val data = ReportDepositData(
                date,
                envelope,
                countOrSum,
                sum,
                "",
                "",
                accountNum,
                "")
        val request = viewModel.updateCheckEnvelope(data)
        request.observe(lifecycleOwner, ResponseObserver(ReportDeclarationCallback()))
    }

    /**
     * The right button closes the screen through DiscardDialogListener, and the left button has no
     * action of its own. Casting the context to DeclaresActionsActivity throws if another activity
     * hosts the presenter.
     */
    private fun showEmptyBagDialog() {
        val dialogBuilder = GenericPopupFragment.PopupBuilder(context)
                .setTitleRes(R.string.bag_empty)
                .setIcon(R.drawable.dailog_orange_manual)
                .setMessageRes(R.string.bag_empty_text)
                .setLeftButtonRes(R.string.to_update)
                .setRightButtonRes(R.string.to_exit)
        val dialog = dialogBuilder.build()
        dialog.setListener(DiscardDialogListener())
        dialog.showDialog((context as DeclaresActionsActivity).supportFragmentManager)
    }

    /**
     * Shows the given text with a single confirm button and no listener; it needs the same
     * DeclaresActionsActivity host.
     */
    private fun showMessageDialog(text: String) {
        val dialogBuilder = GenericPopupFragment.PopupBuilder(context)
                .setRightButton(context.resources.getString(R.string.confirm))
                .setIcon(R.drawable.dailog_orange_manual)
                .setMessage(text)
        val dialog = dialogBuilder.build()
        dialog.showDialog((context as DeclaresActionsActivity).supportFragmentManager)
    }

    inner class DiscardDialogListener : GenericPopupFragment.PopupCallback {
        override fun onLeftClick() {
        }

        override fun onRightClick() {
            view.finish()
        }

        override fun onPopupCancelled() {
        }
    }

    /**
     * Shared failure path for both edit requests. The generic edit-failed text is shown unless the
     * returned code is in the list, in which case the server's msgText is shown, or an empty
     * message if msgText is null. A null error gives code "", so it gets the generic text.
     */
    private fun onEditError(error: DiscountResponseError?) {
        view.hideProgress()

        var message = context.resources.getString(R.string.edit_declaration_failed)
        val code = error?.returnedCode ?: ""

        val errorCodes = listOf("RET011877",
                "RET011878", "RET011879", "1000515",
                "1000516", "1000517", "1000518", "RET012715")
        val displayError = errorCodes.any { element ->
            code == element
        }
        if (displayError) {
            val nativeMessage = error?.msgText
            message = nativeMessage ?: ""
        }
        showMessageDialog(message)
        // Only RET012715 is also reported through the view model, after its dialog has been shown.
        if (error?.returnedCode == "RET012715") {
            viewModel.reportError(context, "lobbyError", "EditingExistingStatement", error.returnedCode, error.msgText)
        }
    }

    /**
     * Shared failure path for both create requests, with the same rules as onEditError but its own
     * code list and generic text.
     */
    private fun showNewStatementError(error: DiscountResponseError?) {
        view.hideProgress()

        var message = context.resources.getString(R.string.cash_declare_activity_summery_error_popup_text)
        val code = error?.returnedCode ?: ""

        val errorCodes = listOf("RET011877", "RET011878", "RET011879", "1000515",
                "1000516", "1000517", "1000518", "RET012714", "RET012764")
        val displayError = errorCodes.any { element ->
            code == element
        }
        if (displayError) {
            message = error?.msgText ?: ""
        }

        // Here only RET012714 is reported, and the report happens before the dialog is shown.
        if(error?.returnedCode == "RET012714"){
            viewModel.reportError(context, "lobbyError", "NewStatement", error.returnedCode, error.msgText)
        }

        showMessageDialog(message)
    }

    /**
     * Result of updateCheckEnvelope; both outcomes use the edit handlers.
     */
    inner class ReportDeclarationCallback : ResponseObserver.ResultListener<ServiceStatusResult> {
        override fun onFail(error: DiscountResponseError?, data: ServiceStatusResult?) {
            onEditError(error)
        }

        override fun onSuccess(data: ServiceStatusResult?) {
            onEditSuccess()
        }
    }

    /**
     * Result of updateBillEnvelopeResult; it shares the edit handlers with
     * ReportDeclarationCallback.
     */
    inner class EditDeclarationCallback : ResponseObserver.ResultListener<ServiceStatusResponse> {
        override fun onFail(error: DiscountResponseError?, data: ServiceStatusResponse?) {
            onEditError(error)
        }

        override fun onSuccess(data: ServiceStatusResponse?) {
            onEditSuccess()
        }
    }

    /**
     * Dismisses the dialog and switches the view model to edit mode, so later actions on this
     * screen are treated as edits of the saved declaration.
     */
    private fun onEditSuccess() {
        view.hideProgress()
        view.getSelectionDialog().dismiss()
        viewModel.setEditMode(true)
        val message = context.resources.getString(R.string.bag_success_edit)
        view.showSuccessMessage(message)
    }

    private fun showTotalAmount() {
        val sum = getTotalAmount()
        view.showTotalAmount(sum)
    }

    /**
     * A new adapter is built on each call, and the view keeps it for getSelectionDialog.
     */
    private fun showSelectionDialog() {
        val dialog = ChecksCouponsSummaryAdapter(context, viewModel, DialogActionsListener())
        view.showSelectionDialog(dialog)
    }

    private fun submitBarcodeOrChecks() {
        if (patternType == DeclarationKind.Checks) {
            submitChecksDeclaration()
        } else {
            submitBarcodeDeclaration()
        }
    }

    private fun submitEnvelopeOrReport() {
        if (patternType == DeclarationKind.Checks) {
            submitReportDeclaration()
        } else {
            submitEnvelopeDeclaration()
        }
    }

    /**
     * Routing: with coupons, Checks gives the report update and any other kind gives the envelope
     * update. Without coupons, Checks gives checks creation and any other kind gives barcode
     * creation.
     */
    private fun submitDeclaration() {
        if (viewModel.hasCoupons()) {
            submitEnvelopeOrReport()
        } else {
            submitBarcodeOrChecks()
        }
    }

    /**
     * Result of createBillEnvelope; both outcomes use the new-statement handlers.
     */
    inner class BarcodeDeclarationCallback : ResponseObserver.ResultListener<NewBillEnvelopeData> {
        override fun onFail(error: DiscountResponseError?, data: NewBillEnvelopeData?) {
            showNewStatementError(error)
        }

        override fun onSuccess(data: NewBillEnvelopeData?) {
            onNewStatementSuccess()
        }
    }

    /**
     * Result of createCheckEnvelope; it shares the new-statement handlers with
     * BarcodeDeclarationCallback.
     */
    inner class ChecksDeclarationCallback : ResponseObserver.ResultListener<NewCheckEnvelopeData> {
        override fun onFail(error: DiscountResponseError?, data: NewCheckEnvelopeData?) {
            showNewStatementError(error)
        }

        override fun onSuccess(data: NewCheckEnvelopeData?) {
            onNewStatementSuccess()
        }
    }

    /**
     * Any declaration type other than the three listed, including null, is sent as "0".
     */
    private fun getPaymentTypeCode(): String =
            when (viewModel.getDeclarationType()) {
                DeclarationType.Postponed -> "3"
                DeclarationType.KM -> "6"
                DeclarationType.KD -> "7"
                else -> "0"
            }

    /**
     * In Regular mode the count comes from viewModel.filterName. In any other mode it is the
     * number of selected item strings, counting blank ones too.
     */
    private fun getCountOrSum(): String =
            when (selectedPattern) {
                SelectionMode.Regular -> viewModel.filterName
                else -> viewModel.selectedItems.size.toString()
            }

    /**
     * Regular mode returns filterNumber as stored, commas included. Other modes sum the selected
     * items with commas removed and skip blank ones. Example: "1,200.50", "" and "30" give
     * 1230.50, since BigDecimal keeps the larger scale of two. A non-numeric item throws
     * NumberFormatException.
     */
    private fun getTotalAmount(): String =
            when (selectedPattern) {
                SelectionMode.Regular -> viewModel.filterNumber
                else -> {
                    var sum = BigDecimal.ZERO
                    val items = viewModel.selectedItems
                    for (item in items) {
                        if (FormatUtils.hasText(item)) {
                            val itemSum = BigDecimal(FormatUtils.removeCommas(item))
                            sum = sum.add(itemSum)
                        }
                    }
                    sum.toString()
                }
            }

    /**
     * Same as onEditSuccess except for the message, and it sets edit mode before dismissing the
     * dialog.
     */
    private fun onNewStatementSuccess() {
        view.hideProgress()

        viewModel.setEditMode(true)
        view.getSelectionDialog().dismiss()
        val message = context.resources.getString(R.string.bag_success)

        view.showSuccessMessage(message)
    }

    /**
     * Regular mode takes the count from filterName and the sum from filterNumber, and throws if
     * either is not a plain number once commas are removed. In other modes each coupon with a
     * non-blank amount is counted and summed. That amount is also added to the view model's
     * selected items, which getCountOrSum and getTotalAmount read later.
     */
    private fun updateSummary() {
        var sum = BigDecimal.ZERO
        var itemsCount = 0
        if (selectedPattern == SelectionMode.Regular) {
            val filterSum = viewModel.filterName
            itemsCount = filterSum.toInt()
            sum = BigDecimal(FormatUtils.removeCommas(viewModel.filterNumber))
        } else {
            val items = viewModel.getCoupons()
            for ((_, data) in items) {
                if (FormatUtils.hasText(data.amount())) {
                    ++itemsCount
                    viewModel.addSelectedItem(data.amount())
                    sum = sum.add(BigDecimal(FormatUtils.removeCommas(data.amount())))
                }
            }
        }

        var countString: String
        // Example: three coupons give "3 " followed by the coupons_title_sum text. For checks,
        // transactionFlag picks the keshev_checks label instead of the plain checks label.
        if (patternType == DeclarationKind.Coupons) {
            countString = itemsCount.toString() + " " + context.resources.getString(R.string.coupons_title_sum)
        } else {
            val countRes = if (viewModel.transactionFlag) R.string.keshev_checks_title_sum else R.string.checks_title_sum
            countString = itemsCount.toString() + " " + context.resources.getString(countRes)
        }

        val accountNum = viewModel.accountNum
        view.showSummary(countString, sum, accountNum)
    }

    /**
     * Used without coupons for any kind other than Checks; it creates a bill envelope from the
     * bank code and the selected declarant's bank details.
     */
    private fun submitBarcodeDeclaration() {
        view.showProgress()

        val barcode = viewModel.bankCode
        val countOrSum = getCountOrSum()
        val sum = getTotalAmount()
        val bank = viewModel.selectedDeclarant.bank
        val bankBranch = viewModel.selectedDeclarant.accountBranch
        val accountNum = viewModel.accountNum

        val data = BarCodeAccountData(
                barcode,
                countOrSum,
                sum,
                bank,
                bankBranch,
                accountNum)
        val request = viewModel.createBillEnvelope(data)
        request.observe(lifecycleOwner, ResponseObserver(BarcodeDeclarationCallback()))
    }

    /**
     * Used without coupons for Checks. Both dates are taken from the device clock as yyyyMMdd, and
     * the payment type comes from getPaymentTypeCode.
     */
    private fun submitChecksDeclaration() {
        view.showProgress()

        val insertDate = DateHelper.getCurrentDate("yyyyMMdd")
        val barcode = viewModel.bankCode
        val countOrSum = getCountOrSum()
        val sum = getTotalAmount()
        val bank = viewModel.selectedDeclarant.bank
        val bankBranch = viewModel.selectedDeclarant.accountBranch
        val accountNum = viewModel.accountNum
        val envelopeDate = DateHelper.getCurrentDate("yyyyMMdd")
        val paymentType = getPaymentTypeCode()

        val data = EnvelopeReportData(insertDate, barcode, countOrSum,
                sum, bank, bankBranch, accountNum, envelopeDate, paymentType)

        val request = viewModel.createCheckEnvelope(data)
        request.observe(lifecycleOwner, ResponseObserver(ChecksDeclarationCallback()))
    }

    /**
     * Used with coupons for kinds other than Checks. It sends an update, so its result goes to the
     * edit handlers through EditDeclarationCallback.
     */
    private fun submitEnvelopeDeclaration() {
        view.showProgress()
        val date = viewModel.getFirmBranchId()
        val countOrSum = getCountOrSum()
        val sum = getTotalAmount()
        val bank = viewModel.selectedDeclarant.bank
        val bankBranch = viewModel.selectedDeclarant.accountBranch
        val accountNum = viewModel.accountNum

        val data = DepositAccountData(date, countOrSum, sum, bank, bankBranch, accountNum)

        val request = viewModel.updateBillEnvelopeResult(data)
        request.observe(lifecycleOwner, ResponseObserver(EditDeclarationCallback()))
    }

    fun onAddNewItem() {
        view.showMainScreen()
    }

    /**
     * Results for any other request code are ignored. An empty grantResults array, such as a
     * cancelled prompt, counts as denied.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 1313) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                view.onPermissionGranted()
            } else {
                view.showPermissionDenied(R.string.no_permmition)
            }
        }
    }

    /**
     * Only the exact text "₪0.00" opens the empty-bag dialog; any other text, even one that reads
     * as zero, goes on to submitDeclaration.
     */
    fun onSubmitClick() {
        if (view.getAmountText() == "₪0.00") {
            showEmptyBagDialog()
        } else {
            submitDeclaration()
        }
    }

    fun onBackClick() {
        view.finish()
    }

    /**
     * A blank entry is passed to the dialog as "0". The total is then recomputed through
     * getTotalAmount, and the summary is refreshed.
     */
    fun onAmountEntered(text: String) {
        val amount = if (FormatUtils.hasText(text)) text else "0"
        view.getSelectionDialog().setAmount(amount)
        showTotalAmount()
        view.refreshSummary()
    }
}
