/*
 * Shows the confirmation summary for a standing-order transfer wizard step, filling a header,
 * beneficiary and status rows, commissions and footer banners from the listener callbacks of
 * StandingOrderSummaryPresenter. The presenter is created in onViewCreated with this fragment as
 * its listener, so every show method only runs once the binding exists. Both view models are
 * scoped to the activity and shared with the other wizard steps. Navigation, progress and the
 * bottom button are passed on to the wizard host, and getStepImage renders both scroll views into
 * one bitmap.
 */
package com.evnovia.discount_business.ui.wizards.standing_order_transfer

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.activityViewModels
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferBeneficiary
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferViewModel
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferWizardLogic
import com.evnovia.discount_business.utils.DateHelper
import app.databinding.CyclicTransferSummaryBinding
import app.format.FormatUtils
import wizard.BitmapUtils
import wizard.WizardStepFragment

/**
 * Acts as the wizard step and as the presenter's listener, so each show callback writes straight
 * into a view of the summary layout.
 */
class StandingOrderTransferFragment : WizardStepFragment(), StandingOrderSummaryPresenter.StandingOrderTransferListener {
    /**
     * Stays null until onViewCreated, so loadStepData does nothing and createBottomButtonView
     * returns null if either is called before then.
     */
    private var transferView: StandingOrderSummaryPresenter? = null
    /**
     * Activity-scoped, so the instance outlives this fragment and is shared with the other steps;
     * here it only builds the analytics events.
     */
    private val logicViewModel: StandingOrderTransferViewModel by activityViewModels()

    /**
     * Set in createStepContent; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CyclicTransferSummaryBinding

    /**
     * Shared with the single-transfer steps and used to look up the index of the Amount step for a
     * retry.
     */
    private val transferViewModel: SingleTransferViewModel by activityViewModels()

    companion object {
        fun create(): WizardStepFragment = StandingOrderTransferFragment()
    }

    /**
     * Sizes the bitmap from the scroll view's first child, so the whole scrolled content is
     * captured and not just the visible part. The background is drawn first, or white if there is
     * none, and the view is drawn over it. Bitmap.createBitmap throws if that child has a width or
     * height of zero, for example before layout.
     */
    private fun captureScrollView(view: ScrollView): Bitmap {
        val bitmap = Bitmap.createBitmap(view.getChildAt(0).width, view.getChildAt(0).height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bgDrawable = view.background
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return bitmap
    }

    private fun setDescriptionTexts() {
        binding.rowsPanel.labelText.text = resources.getString(R.string.cyclic_info)
        binding.detailsPanel.labelText.text = resources.getString(R.string.cyclic_info2)
    }

    /**
     * The top and middle banners exclude each other: each one hides the other and also reveals the
     * footer and divider.
     */
    private fun showTopBanner(text: String?) {
        val footerBinding = binding.footerPanel
        footerBinding.firstText.text = text
        footerBinding.topLayout.visibility = View.VISIBLE
        footerBinding.middleLayout.visibility = View.GONE
        showBottomBlocks()
    }

    private fun showMiddleBanner(text: String?) {
        val footerBinding = binding.footerPanel
        footerBinding.thirdText.text = text
        footerBinding.middleLayout.visibility = View.VISIBLE
        footerBinding.topLayout.visibility = View.GONE
        showBottomBlocks()
    }

    /**
     * The bottom banner is shown apart from the other two and is hidden when the text is empty. In
     * that case the footer's visibility is left as it was.
     */
    private fun showBottomBanner(text: String?) {
        val footerBinding = binding.footerPanel
        if (FormatUtils.hasText(text)) {
            footerBinding.fourthText.text = text
            footerBinding.bottomLayout.visibility = View.VISIBLE
            showBottomBlocks()
        } else {
            footerBinding.bottomLayout.visibility = View.GONE
        }
    }

    override fun applyStepText(text: String?) {
    }

    override fun onBack() {
    }

    override fun performContinue() {
    }

    override fun isStepValid(): Boolean {
        return false
    }

    override fun canContinue(): Boolean {
        return true
    }

    /**
     * The summary takes no typed input, so no keyboard type is set and createInputFilters returns
     * an empty array.
     */
    override fun getKeyboardInputType(): Int {
        return InputType.TYPE_NULL
    }

    /**
     * Progress handling is passed to the wizard host, as is hideProgress below.
     */
    override fun dismissProgress() {
        this.host.dismissProgress()
    }

    /**
     * Captures the two scroll areas separately and joins them with BitmapUtils.combineBitmaps, so
     * content scrolled out of view is included.
     */
    override fun getStepImage(): Bitmap {
        val headerScroll = binding.scrollView
        val headerBitmap = captureScrollView(headerScroll)
        val scrollview = binding.secondScrollView
        val secondBitmap = captureScrollView(scrollview)
        val combinedBitmap = BitmapUtils.combineBitmaps(headerBitmap, secondBitmap)

        return combinedBitmap
    }

    override fun getStepTitleRes(): Int {
        return R.string.confirm
    }

    override fun hideProgress() {
        this.host.hideProgress()
    }

    override fun initStep() {
    }

    /**
     * Only ever makes the footer and third divider visible; nothing in this class hides them
     * again.
     */
    fun showBottomBlocks() {
        binding.footerPanel.root.visibility = View.VISIBLE
        binding.thirdDivider.visibility = View.VISIBLE

    }

    /**
     * Sets the commissions label next to the displayed value. If the fragment is detached,
     * getContext() is null and the label is set to null.
     */
    override fun showSolbelioText(display: String?) {
        binding.toolbar.secondText.text = getContext()?.resources?.getString(
            R.string.commissions
        )
        binding.toolbar.thirdText.text = display
    }

    /**
     * A confirm press in the error popup goes through ConfirmPopupListener and sends the wizard
     * back to the Amount step. The cast throws ClassCastException if the context is not a
     * BaseActivity.
     */
    override fun showErrorMessage(message: String?) {
        val popup = GenericPopupFragment.PopupBuilder(getContext()).setIcon(R.drawable.alert).setMessage(message)
            .setRightButtonRes(R.string.confirm).build()
        popup.setListener(ConfirmPopupListener())
        popup.showDialog((getContext() as BaseActivity).supportFragmentManager)
    }

    override fun retryWithCode(code: Int) {
        this.host.retryWithCode(code)
    }

    override fun showAccountLabel(text: String?) {
        binding.actionsPanel.fifteenthRowValueTextView.text = text
    }

    inner class ConfirmPopupListener : GenericPopupFragment.PopupCallback {
        override fun onPopupCancelled() {
        }

        override fun onRightClick() {
            // The index comes from the shared view model's step list, so the retry goes to
            // wherever Amount sits in that sequence.
            retryWithCode(
                transferViewModel.indexOfStep(SingleTransferWizardLogic.WizardStep.Amount)
            )
        }

        override fun onLeftClick() {
        }
    }

    /**
     * Hides the status row; showStatusItem makes it visible again.
     */
    override fun showMissingStatus() {
        binding.actionsPanel.thirteenthRowLayout.visibility = View.GONE
    }

    override fun showAmount(text: String?) {
        binding.actionsPanel.ninthRowLabelTextView.text = text
    }

    /**
     * Reports the step as one-based, so an index of 0 is sent as "1".
     */
    override fun onStepRestored(index: Int) {
        val event = logicViewModel.buildAnalyticsEvent(
            requireContext(),
            getString(R.string.google_analytics_transfers_actionProcessStep),
            (index + 1).toString()
        )
        DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), event)
    }

    /**
     * Bolds everything from the end of the label to the end of the string, which covers the space
     * and the value. For a label of 5 characters and a text of "12", the string has 8 characters
     * and the span runs from 5 to 8. A null text shows as "null".
     */
    override fun showFromAccount(text: String?) {
        binding.headerPanel.leftIcon.setImageResource(R.drawable.cyclic_transfer_icon)
        binding.headerPanel.rightIcon.setVisibility(View.GONE)
        binding.headerPanel.titleText.setText(
            resources.getString(
                R.string.cyclic_transfer
            )
        )
        val main: String = resources.getString(
            R.string.num_of_reps
        )
        val numOfReps = SpannableString("$main $text")
        val boldSpan = StyleSpan(Typeface.BOLD)
        numOfReps.setSpan(
            boldSpan, main.length, numOfReps.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.headerPanel.subtitleText.text = numOfReps
    }

    override fun loadStepData() {
        transferView?.refreshBottomButton()
    }

    /**
     * Ends the whole hosting activity, not just this step, and does nothing when the fragment is
     * detached.
     */
    override fun finish() {
        val activity: Activity? = getActivity()
        activity?.finish()
    }

    override fun createInputFilters(): Array<InputFilter> {
        return arrayOf()
    }

    override fun createStepContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CyclicTransferSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun shouldShowProgress(): Boolean {
        return true
    }

    /**
     * Every field is read with a safe call, so a null recipient gives null values. An empty or
     * null description shows "--". The branch row joins the trimmed branch number, " - " and the
     * cached branch name looked up by bank and branch.
     */
    override fun showBeneficiaryDetails(recipient: SingleTransferBeneficiary?) {
        binding.actionsPanel.sixteenthRowValueTextView.text = recipient?.name
        val accountNum = recipient?.description
        val accountTxt =
            if (!FormatUtils.hasText(accountNum)) "--" else accountNum
        binding.actionsPanel.thirdRowValueTextView.text = accountTxt
        val bank = recipient?.bank
        binding.actionsPanel.secondRowExtraTextView.text = DiscountApplication.cacheManager.getBankName(bank)
        val branch = recipient?.branch
        val branchText: String =
            FormatUtils.trimLeadingZerosAndSpaces(branch) + " - " + DiscountApplication.cacheManager
                .getBranchName(bank, branch)
        binding.actionsPanel.fourthRowValueTextView.text = branchText
        val acctNum = recipient?.accountNumber
        binding.actionsPanel.headerTextView.text =
            FormatUtils.trimLeadingZerosAndSpaces(acctNum)
    }

    /**
     * Writes modeInt into amountText and label into subtitleText.
     */
    override fun showBeneficiaryName(modeInt: String?, label: String?) {
        binding.amountText.text = modeInt
        binding.subtitleText.text = label
    }

    override fun showTitle(recipientName: String?) {
        binding.actionsPanel.sixthRowValueTextView.text = recipientName
    }

    /**
     * Always reveals the status row. The client-name, request-date and approval rows appear only
     * when the item is open-bank and the matching value is non-null. These rows are never hidden
     * here, so a row shown by an earlier call stays visible.
     */
    override fun showStatusItem(signingData: ActionsStatusItemClass) {
        binding.actionsPanel.thirteenthRowLayout.visibility = View.VISIBLE
        binding.actionsPanel.eighthRowLabelTextView.text = signingData.date
        binding.actionsPanel.firstRowLabelTextView.text = signingData.getStatus()
        binding.actionsPanel.twelfthRowValueTextView.text = signingData.name
        if (signingData.isOpenBank()) {
            val clientName = signingData.clientName
            if (clientName != null) {
                binding.actionsPanel.sixthRowLayout.visibility = View.VISIBLE
                binding.actionsPanel.fifthRowValueTextView.text = clientName
            }

            val paymentRequestTimestamp = signingData.paymentRequestTimestamp
            paymentRequestTimestamp?.let {
                // Reformats the request timestamp for display in the day/month/two-digit-year
                // pattern.
                val displayDate = DateHelper.convertDate(
                    it,
                    "yyyyMMddHHmmSS",
                    "dd/MM/yy"
                )
                binding.actionsPanel.fourteenthRowLayout.visibility = View.VISIBLE
                binding.actionsPanel.fourteenthRowLabelTextView.setText(displayDate)
            }
            signingData.lastDueForApproval?.let {
                binding.actionsPanel.eleventhRowLayout.visibility = View.VISIBLE
                binding.actionsPanel.eleventhRowValueTextView.setText(it)
            }
        }
    }

    // The order is done: the wizard goes on to its final step.
    override fun onStepDone() {
        this.host.completeStep()
    }

    override fun showAmountDisplay(reference: String?) {
        binding.actionsPanel.tenthRowValueTextView.text = reference
    }

    override fun createBottomButtonView(context: Context?, bundle: Boolean): View? {
        // No bottom button until the presenter exists
        return transferView?.createBottomButton()
    }

    /**
     * Runs after createStepContent, so the binding is ready for the description texts. The
     * fragment is passed to the presenter twice along with both shared view models.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDescriptionTexts()
        transferView = StandingOrderSummaryPresenter(
            requireContext(),
            this,
            logicViewModel,
            this,
            transferViewModel
        )
    }

    /**
     * The host places the view that createBottomButtonView returns.
     */
    override fun setBottomButtonView(view: View?) {
        this.host.setBottomButtonView(view)
    }

    /**
     * A non-empty title goes in the middle banner; otherwise the default message goes in the top
     * banner. The subtitle then shows or hides the bottom banner on its own.
     */
    override fun showSuccessMessage(title: String?, subtitle: String?, defaultMessage: String?) {
        if (FormatUtils.hasText(title)) {
            showMiddleBanner(title)
        } else {
            showTopBanner(defaultMessage)
        }
        showBottomBanner(subtitle)
    }

    /**
     * No dialog is built here; the host is only told to enable its native flow.
     */
    override fun showConfirmDialog() {
        this.host.enableNativeFlow()
    }

}
