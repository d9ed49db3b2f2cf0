/*
 * Shows one step of a receipt-accept wizard: the receipt amount and details and, for a foreign
 * receipt, a summary with deal info, accounts, attached documents and commission rows, plus the
 * button that sends the accept request. For a foreign receipt, loadStepData asks for the
 * commission. Its result triggers a user-in-company request, and that result builds the summary
 * through populateConfirmationUi. In history mode, with a receipt present, the summary is built
 * straight from the view model while the view is created. Each request goes through the view
 * model, and its LiveData is observed with a ResponseObserver whose listener removes the observer
 * once a result arrives.
 */
package com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.info_and_summary_fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope

import app.databinding.QuanoRoAcceptInfoBinding
import app.valrero.accept.AcceptReceiptViewModel
import app.valrero.receipts.DocumentsAdapter
import app.livedata.ResponseObserver
import account.settings.UserInWFCompanyData

import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.foreign_trade_receipts.ServiceStatusData
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoReceiptCommissionData
import com.evnovia.discount_business.ui.foreign_trade_receipts.QuanoRoInfoCustomView
import com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.QuanoRoAcceptWizardActivity
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView

import kotlinx.coroutines.launch

import wizard.BitmapUtils
import wizard.WizardStepFragment

class QuanoRoAcceptInfoFragment @JvmOverloads constructor(
    private val isForeign: Boolean = false
) : WizardStepFragment() {

    /**
     * Passes clicks from the receipt info view to the hosting wizard activity, which must be a
     * QuanoRoAcceptWizardActivity or the cast throws; a null tooltip title or message is shown as
     * an empty string.
     */
    inner class CustomInfoListener : QuanoRoInfoCustomView.ReceiptsInfoListener {
        override fun onInfoClicked() {
            (requireActivity() as QuanoRoAcceptWizardActivity).openValreRoDialog()
        }

        override fun onTooltipRequested(title: String?, message: String?) {
            (requireActivity() as QuanoRoAcceptWizardActivity).showTitledMessage(title.orEmpty(), message.orEmpty())
        }
    }

    /**
     * Set in createStepContent before bindReceiptEntry runs, so every method that reads it must
     * run after the view is created or it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: QuanoRoAcceptInfoBinding
    /**
     * Every request, its LiveData and each value read back into the summary (receipt, deal group,
     * accounts, commission data, readiness flags) go through this view model.
     */
    internal val viewModel: AcceptReceiptViewModel by createViewModelLazy(
        AcceptReceiptViewModel::class,
        ActivityViewModelStoreProvider(this),
        factoryProducer = ActivityViewModelFactoryProvider(this)
    )

    override fun getStepTitleRes(): Int =
        if (isForeign) R.string.foreign_trade_receipts_accept_summary_title
        else R.string.foreign_trade_receipts_accept_info_title

    override fun createStepContent(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        QuanoRoAcceptInfoBinding.inflate(inflater, parent, false).run {
            // Must be assigned before bindReceiptEntry, which reads binding and may build the
            // whole summary.
            binding = this
            bindReceiptEntry()
            root
        }

    override fun shouldShowProgress(): Boolean = isForeign

    /**
     * The commission chain runs only for a foreign receipt; otherwise the step shows just the
     * amount and receipt info.
     */
    override fun loadStepData() {
        if (isForeign) {
            sendCommissionRequest()
        }
    }

    private fun openCommissionPopup() {
        val intent = Intent(requireActivity(), ValreRoReceiptCommissionPopupActivity::class.java)
        // Hands the popup the commission result stored by CommissionResultListener plus the
        // disclosure text; before that result arrives the extra is whatever commissionData holds.
        intent.putExtra("CommissionsData", viewModel.commissionData)
        intent.putExtra("CommissionsMoreInfo", viewModel.getText("AcceptForeignCurrencyReceipts.Disclosure"))
        startActivity(intent)
    }

    internal fun startAccept() {
        hideProgress()
        viewModel.requestAcceptReceipt()
        // Observed with the fragment itself as owner, which is why ReceiptInfoCallback removes
        // observers for that same owner.
        viewModel.acceptLiveData.observe(this, ResponseObserver(ReceiptInfoCallback()))
    }

    private fun sendCommissionRequest() {
        hideProgress()
        viewModel.requestCommission()
        // The commission result is tied to the view's lifecycle owner, and
        // CommissionResultListener removes observers for that owner, not the fragment.
        lifecycleScope.launch {
            viewModel.commissionLiveData.observe(viewLifecycleOwner, ResponseObserver(CommissionResultListener(this@QuanoRoAcceptInfoFragment)))
        }
    }

    /**
     * The receipt and the capital account share a currency, so the flow goes straight on to the
     * accept status request.
     */
    internal fun showCurrencyMatch() {
        requestAcceptStatus()
    }

    /**
     * The receipt is credited in another currency than the capital account's, so the commission
     * details are shown before the flow goes on to the accept status request.
     */
    internal fun showCurrencyMismatch() {
        // startActivity does not wait for the popup to close, so the status request is sent while
        // the popup is showing.
        openCommissionPopup()
        requestAcceptStatus()
    }

    internal fun requestAcceptStatus() {
        hideProgress()
        // Fragment-owned observer; AcceptResultCallback removes it after the first result, so a
        // later call registers one fresh observer rather than stacking them.
        viewModel.loadUserInWFCompany("ACCEPT_RECEIPT")
        viewModel.userWfLiveData.observe(this, ResponseObserver(AcceptResultCallback()))
    }

    internal fun populateConfirmationUi() {
        // Runs first so the bottom button is in place even for a non-foreign receipt, where
        // setupBottomButton returns at once.
        setupBottomButton()
        if (isForeign) {
            val infoView = binding.receiptsInfoView
            infoView.addDetailRow(getString(R.string.foreign_trade_receipts_accept_summary_receipt_info), viewModel.selectedDealGroup?.DealGroupDesc)
            infoView.addDetailRow(getString(R.string.foreign_trade_receipts_accept_summary_receipt_purpose), viewModel.selectedDealPurpose?.DealPurposeDesc)
            infoView.addDetailRow(getString(R.string.foreign_trade_receipts_accept_summary_beneficiary_Account), viewModel.capitalAccount?.customNewAccountInfo?.AccountID)
            infoView.addDetailRow(getString(R.string.foreign_trade_receipts_accept_summary_commission_account), viewModel.commissionAccount?.customNewAccountInfo?.AccountID)

            // The bold row has no label and appears only when both the view model's check and its
            // transferToMyself flag are true.
            if(viewModel.isTransferToMyself() && viewModel.transferToMyself) {
                val checkedText = SpannableString(getString(R.string.foreign_trade_receipts_accept_summary_checkbox_checked_text))
                checkedText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,  // start
                    checkedText.length,  // end – covers the entire string
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                infoView.addDetailRow(null, checkedText)
            }

            // Empty or null banker text adds no row rather than a blank one.
            if (!viewModel.bankerInstruction.isNullOrEmpty()) {
                infoView.addDetailRow(
                    getString(R.string.foreign_trade_receipts_accept_summary_banker_message),
                    viewModel.bankerInstruction
                )
            }

            val receiptsList = binding.receiptsList

            // Hidden only when there are no rows with a file and the conditions are not refused;
            // for example an empty list with conditionsAccepted false still shows the list, and
            // the adapter gets true for that refused state.
            if (viewModel.getReceiptRowsWithFile().isEmpty() && (viewModel.conditionsAccepted == null || viewModel.conditionsAccepted == true)) {
                binding.dividerThree.visibility = GONE
                receiptsList.visibility = GONE
            }
            else {
                receiptsList.visibility = VISIBLE
                receiptsList.layoutManager = QuanoRoAcceptInfoReceiptsLayoutManager(requireContext())
                receiptsList.adapter = DocumentsAdapter(receiptsList.context, viewModel.getReceiptRowsWithFile(), viewModel.conditionsAccepted == false)
            }

            val container = binding.containerLayout
            container.visibility = VISIBLE
            // Commission rows go in just before dividerFour. For example, with dividerFour at 5
            // and two complete entries, views land at 5, 6, 7 and 8, and the more-info button at
            // 9, still ahead of the divider.
            var insertIndex = container.indexOfChild(binding.dividerFour)

            val entries = viewModel.commissionData?.CommissionEntry?.CommissionDataEntry
            if (entries != null) {
                for (entry in entries) {
                    // An entry missing its amount or currency adds no views and does not move the
                    // index, so later rows stay contiguous.
                    if (entry.CalcAmount != null && entry.CalcCurrency != null) {
                        addCommissionRow(container, "${entry.CommisionDesc}:", "${entry.CalcAmount} ${entry.CalcCurrency}", insertIndex)
                        insertIndex += 2
                    }
                }
            }

            addMoreInfoButton(container, insertIndex)
            // The terms text starts at whatever visibility the layout gives it; the action button
            // toggles it afterwards.
            binding.subtitleText.text = viewModel.buildTermsText(context)
            initToggle()
        } else {
            binding.containerLayout.visibility = GONE
        }
    }

    private fun setupBottomButton() {
        if (!isForeign) {
            return
        }
        // When the accept is already ready the button is built in its final look with its own
        // text; otherwise it is relabelled as a continue button.
        val isFinalLook = viewModel.isAcceptReady

        val buttonView = BottomContinueButtonView(context, isFinalLook)
        if (!viewModel.isAcceptReady) {
            buttonView.setButtonText(getString(R.string.foreign_trade_receipts_accept_summary_continue_btn))
        }

        buttonView.setOnClickListener(ContinueClickListener())
        host.setBottomButtonView(buttonView)
    }

    private fun initToggle() {
        binding.actionButton.setOnClickListener {
            toggleDetails()
        }
    }

    private fun toggleDetails() {
        // Visibility is chosen from the selection state before it flips: an unselected button
        // shows the text and becomes selected, and a selected one hides it and becomes unselected.
        binding.subtitleText.visibility = if (binding.actionButton.isSelected) GONE else VISIBLE
        binding.actionButton.isSelected = !binding.actionButton.isSelected
    }

    override fun performContinue() {

    }

    override fun canContinue(): Boolean {
        return true
    }

    override fun getStepImage(): Bitmap {
        // The header area and the full scroll content are captured separately and joined into one
        // image for the step.
        val infoImage = BitmapUtils.captureView(binding.shadowLayout)
        val scrollImage = BitmapUtils.captureScrollView(binding.scrollView)

        return BitmapUtils.combineBitmaps(
            infoImage,
            scrollImage
        )
    }

    override fun initStep() {

    }

    override fun createInputFilters(): Array<InputFilter>? {
        return arrayOf()
    }

    override fun getKeyboardInputType(): Int {
        return InputType.TYPE_NULL
    }

    override fun isStepValid(): Boolean {
        return false
    }

    override fun applyStepText(stepText: String) {

    }

    override fun onPreStepShow() {

    }

    override fun shouldAutoAdvance(): Boolean {
        return true
    }

    private fun bindReceiptEntry() {
        // With no receipt in the view model nothing is bound and the summary is not built here.
        viewModel.receipt?.let { entry ->
            binding.amountText.apply {
                setCurrency(entry.currencyCode)
                setText(entry.amount.orEmpty())
            }

            binding.receiptsInfoView.apply {
                setData(entry, isForeign)
                setCustomInfoListener(CustomInfoListener())
            }

            // A history entry already has its data, so the summary is built at once instead of
            // waiting for the commission chain.
            if (isHistoryMode()) {
                populateConfirmationUi()
            }
        }
    }

    /**
     * Adds a label and value pair at index and index + 1, which is why the caller advances its
     * insert index by two; a null value adds nothing.
     */
    private fun addCommissionRow(container: android.widget.LinearLayout, label: String, value: String?, index: Int) {
        if (value == null) return

        val layoutParams = android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val labelView = DiscountFontTextView(context).apply {
            this.layoutParams = layoutParams
            setPadding(context.resources.getDimensionPixelOffset(R.dimen.margin_10), context.resources.getDimensionPixelOffset(R.dimen.margin_10), context.resources.getDimensionPixelOffset(R.dimen.margin_10), 0)
            gravity = Gravity.RIGHT
            setTextColor(ContextCompat.getColor(context, R.color.grey_blue))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size7))
            setFont(R.string.rubik_regular)
            text = label
        }

        val valueView = DiscountFontTextView(context).apply {
            this.layoutParams = layoutParams
            // The value's top padding is smaller than the label's, so each value sits close under
            // its label.
            setPadding(context.resources.getDimensionPixelOffset(R.dimen.margin_10), context.resources.getDimensionPixelOffset(R.dimen.margin_1), context.resources.getDimensionPixelOffset(R.dimen.margin_10), 0)
            gravity = Gravity.RIGHT
            setTextColor(ContextCompat.getColor(context, R.color.trout))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size7))
            setFont(R.string.rubik_regular)
            text = value
        }

        container.addView(labelView, index)
        container.addView(valueView, index + 1)
    }

    /**
     * Adds an underlined, transparent-background button at index that opens the same commission
     * popup as a currency mismatch.
     */
    private fun addMoreInfoButton(container: android.widget.LinearLayout, index: Int) {
        val layoutParams = android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val text = SpannableString(getString(R.string.foreign_trade_receipts_accept_summary_commissions_more_info_))
        text.setSpan(UnderlineSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val moreInfoBtn = DiscountFontButton(context).apply {
            this.layoutParams = layoutParams
            setPadding(0, context.resources.getDimensionPixelOffset(R.dimen.margin_10), context.resources.getDimensionPixelOffset(R.dimen.margin_10), 0)
            gravity = Gravity.RIGHT
            setTextColor(ContextCompat.getColor(context, R.color.dark_sea_green))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_size6))
            setFont(R.string.rubik_regular)
            background = ContextCompat.getDrawable(context, R.color.transparent2)
            setText(text)

            setOnClickListener {  openCommissionPopup() }
        }
        container.addView(moreInfoBtn, index)

    }

    /**
     * Handles the accept request's result; both paths dismiss progress and drop the fragment-owned
     * observer before acting, so a replayed value is not handled twice.
     */
    inner class ReceiptInfoCallback : ResponseObserver.ResultListener<ServiceStatusData> {
        override fun onFail(error: BaseResponseData.DiscountResponseError?, response: ServiceStatusData?) {
            dismissProgress()
            viewModel.acceptLiveData.removeObservers(this@QuanoRoAcceptInfoFragment)
            (requireActivity() as QuanoRoAcceptWizardActivity).showApprovalErrorDialog(error?.msgText)
        }

        override fun onSuccess(response: ServiceStatusData?) {
            dismissProgress()
            viewModel.acceptLiveData.removeObservers(this@QuanoRoAcceptInfoFragment)
            // The response is stored before completeStep so the wizard's next step can read the
            // receipt details.
            viewModel.setReceiptDetails(response)
            completeStep()
        }
    }

    /**
     * Success and failure are handled alike: whatever response arrived, possibly null, is stored
     * and the summary is built from it.
     */
    inner class AcceptResultCallback : ResponseObserver.ResultListener<UserInWFCompanyData> {
        override fun onFail(error: BaseResponseData.DiscountResponseError?, response: UserInWFCompanyData?) {
            handleResult(response)
        }

        override fun onSuccess(response: UserInWFCompanyData?) {
            handleResult(response)
        }

        private fun handleResult(response: UserInWFCompanyData?) {
            dismissProgress()
            viewModel.userWfLiveData.removeObservers(this@QuanoRoAcceptInfoFragment)
            viewModel.userWfInfo = response
            populateConfirmationUi()
        }
    }

    /**
     * The same button sends the accept request while the view model is not ready and, once it is,
     * enables the native flow and completes the step.
     */
    inner class ContinueClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            if(viewModel.isAcceptReady) {
                host.enableNativeFlow()
                completeStep()
            }
            else {
                startAccept()
            }
        }
    }

    /**
     * Keeps the commission result for the summary and goes on to the accept status request. A
     * failed commission call shows the error and stops there.
     */
    class CommissionResultListener(private val fragment: QuanoRoAcceptInfoFragment) :
        ResponseObserver.ResultListener<ValreRoReceiptCommissionData> {
        /**
         * Removes the observer for the view's lifecycle owner, matching how sendCommissionRequest
         * registered it, before storing the result and going on.
         */
        override fun onSuccess(result: ValreRoReceiptCommissionData?) {
            fragment.viewModel.commissionLiveData.removeObservers(fragment.viewLifecycleOwner)
            fragment.viewModel.commissionData = result
            fragment.requestAcceptStatus()
        }

        /**
         * After a failure no status request is sent, so the summary is not built for this load.
         */
        override fun onFail(error: BaseResponseData.DiscountResponseError?, data: ValreRoReceiptCommissionData?) {
            fragment.viewModel.commissionLiveData.removeObservers(fragment.viewLifecycleOwner)
            (fragment.requireActivity() as QuanoRoAcceptWizardActivity).showErrorDialog(error?.msgText)
        }
    }
}
