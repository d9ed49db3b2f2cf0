/*
 * Shows the confirmation summary of a standing-order cancellation as one wizard step. The
 * presenter decides every text, and this fragment only maps each presenter call onto a binding
 * field. createStepContent inflates the layout, then onViewCreated builds the presenter, whose
 * constructor at once pushes all texts into the views, so the binding must exist first. proceed
 * hands off to the presenter, which reports back through completeStep, dismissProgress or a popup.
 */
package com.evnovia.discount_business.ui.wizards.cancel_transfer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.createViewModelLazy
import app.databinding.SummaryCancelTransferBinding
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import wizard.BitmapUtils
import wizard.WizardStepFragment
import viewmodel.CancelTransferViewModel

class CancelTransferSummaryFragment : WizardStepFragment(), CancelTransferSummaryPresenter.CancelTransferView {

    /**
     * Assigned in onViewCreated, so proceed must not run before the view is created or this
     * lateinit read throws.
     */
    private lateinit var logic: CancelTransferSummaryPresenter
    /**
     * Assigned in createStepContent. Every setter writes into it, including the ones the presenter
     * calls from its constructor.
     */
    private lateinit var binding: SummaryCancelTransferBinding
    /**
     * Used when the result has no order number. It fills the middle row and hides the top row, so
     * only one of the two rows is visible at a time.
     */
    private fun showPrimaryMessage(msg: String?) {
        binding.listLayout.thirdText.text = msg
        binding.listLayout.middleLayout.visibility = View.VISIBLE
        binding.listLayout.topLayout.visibility = View.GONE
        showContent()
    }

    /**
     * Counterpart of showPrimaryMessage: the top row shows the order number and the middle row is
     * hidden.
     */
    private fun showSecondaryMessage(msg: String?) {
        binding.listLayout.firstText.text = msg
        binding.listLayout.topLayout.visibility = View.VISIBLE
        binding.listLayout.middleLayout.visibility = View.GONE
        showContent()
    }

    /**
     * The bottom row appears only when FormatUtils.hasText accepts the text. Otherwise it is
     * hidden, and showContent is not called from here.
     */
    private fun showNotes(msg: String?) {
        if (FormatUtils.hasText(msg)) {
            binding.listLayout.fourthText.text = msg
            binding.listLayout.bottomLayout.visibility = View.VISIBLE
            showContent()
        } else  {
            binding.listLayout.bottomLayout.visibility = View.GONE
        }
    }

    /**
     * Keeps the result block hidden until one of the message helpers has something to put in it.
     */
    fun showContent() {
        binding.listLayout.root.visibility = View.VISIBLE
        binding.dividerFour.visibility = View.VISIBLE
    }

    override fun getStepTitleRes(): Int {
        return R.string.confirm
    }

    override fun initStep() {
    }

    override fun getKeyboardInputType(): Int {
        return InputType.TYPE_NULL
    }

    override fun shouldShowProgress(): Boolean {
        return true
    }

    override fun applyStepText(stepText: String?) {
    }

    override fun loadStepData() {
    }

    override fun isStepValid(): Boolean {
        return false
    }

    override fun performContinue() {
    }

    override fun createInputFilters(): Array<InputFilter> {
        return arrayOf()
    }

    /**
     * Forwarded to the host. The presenter calls this before observing the result, and calls
     * dismissProgress once a result arrives.
     */
    override fun hideProgress() {
        host.hideProgress()
    }

    /**
     * All footer rows follow the same pattern: the label goes into valueText and the value into
     * subtitleText. The content description joins both with a space, so title "Branch" and value
     * "Center (12)" give "Branch Center (12)".
     */
    override fun setBeneficiary(title: String?, value: String?) {
        binding.footerLayout.secondItem.valueText.text = title
        binding.footerLayout.secondItem.subtitleText.text = value
        binding.footerLayout.secondItem.root.contentDescription = "$title $value"
    }

    override fun setLegalText(title: String?, value: String?) {
        binding.secondSection.subtitleText.text = title
        binding.secondSection.detailText.text = value
    }

    override fun setProduct(title: String?, value: String?) {
        binding.footerLayout.firstItem.valueText.text = title
        binding.footerLayout.firstItem.subtitleText.text = value
        binding.footerLayout.firstItem.root.contentDescription = "$title $value"
    }

    override fun setBank(title: String?, value: String?) {
        binding.footerLayout.thirdItem.valueText.text = title
        binding.footerLayout.thirdItem.subtitleText.text = value
        binding.footerLayout.thirdItem.root.contentDescription = "$title $value"
    }

    override fun setCancelNote(text: String?) {
        binding.headerLayout.labelText.text = text
    }

    override fun setTermsText(text: String) {
        binding.firstSection.detailText.text = text
    }

    override fun completeStep() {
        host.completeStep()
    }

    override fun setAccountNumber(title: String?, value: String?) {
        binding.footerLayout.fifthItem.valueText.text = title
        binding.footerLayout.fifthItem.subtitleText.text = value
        binding.footerLayout.fifthItem.root.contentDescription = "$title $value"
    }

    override fun setBranch(title: String?, value: String?) {
        binding.footerLayout.fourthItem.valueText.text = title
        binding.footerLayout.fourthItem.subtitleText.text = value
        binding.footerLayout.fourthItem.root.contentDescription = "$title $value"
    }

    /**
     * Called instead of setFrequencyLine when the order has exactly one original transfer.
     */
    override fun hideFrequency() {
        binding.footerLayout.seventhItem.root.visibility = View.GONE
    }

    /**
     * The presenter reads this once, in its constructor, to choose which response to display.
     */
    override fun isHistoryMode(): Boolean {
        return host.isHistoryMode()
    }

    override fun dismissProgress() {
        host.dismissProgress()
    }

    /**
     * title carries the order number, text the operation time and comment the fallback message. A
     * non-blank order number takes the top row; otherwise the comment goes to the middle row. The
     * time is shown underneath in either case when present.
     */
    override fun setOperationResult(title: String?, text: String?, comment: String?) {
        if (FormatUtils.hasText(title))
            showSecondaryMessage(title)
        else
            showPrimaryMessage(comment)

        showNotes(text)
    }

    override fun setAmountSummary(title: String?, amount: String?, currency: String?, summary: String?) {
        binding.titleText.text = title
        binding.amountText.setCurrency(currency)
        binding.amountText.text = amount
        binding.subtitleText.text = summary
    }

    override fun setPurpose(title: String?, value: String?) {
        binding.footerLayout.sixthItem.valueText.text = title
        binding.footerLayout.sixthItem.subtitleText.text = value
        binding.footerLayout.sixthItem.root.contentDescription = "$title $value"
    }

    override fun setFrequencyLine(title: String?, value: String?) {
        binding.footerLayout.seventhItem.valueText.text = title
        binding.footerLayout.seventhItem.subtitleText.text = value
        binding.footerLayout.seventhItem.root.contentDescription = "$title $value"
    }

    /**
     * Captures the whole scrollable content, not just the visible part, because the bitmap takes
     * the size of the first child. A 1000-pixel list inside a 400-pixel scroll view gives a
     * 1000-pixel image. The child must be laid out with a nonzero size, since createBitmap rejects
     * zero dimensions.
     */
    private fun captureScrollView(scrollView: ScrollView): Bitmap {
        val bitmap: Bitmap = Bitmap.createBitmap(
            scrollView.getChildAt(0).width,
            scrollView.getChildAt(0).height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val bgDrawable: Drawable? = scrollView.background
        if (bgDrawable != null) bgDrawable.draw(canvas) // if has background then draw it on canvas
        else canvas.drawColor(Color.WHITE) // if does not has background then fill with white color
        // Drawn after the background so the content lands on top of it.
        scrollView.draw(canvas)
        return bitmap
    }

    /**
     * Each scroll area is captured on its own and passed to BitmapUtils.combineBitmaps: the main
     * scroll first, then the detail scroll.
     */
    override fun getStepImage(): Bitmap? {
        val firstScrollCapture = captureScrollView(binding.scrollView)
        val secondScrollCapture = captureScrollView(binding.detailScroll)
        return BitmapUtils.combineBitmaps(firstScrollCapture, secondScrollCapture)
    }

    /**
     * Scoped to the activity's ViewModelStore, so this fragment shares one CancelTransferViewModel
     * instance with any other fragment of the same activity that asks for it.
     */
    private val viewModelDelegate = createViewModelLazy(
        CancelTransferViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Resolved on first read; requireActivity throws if the fragment is not attached yet.
     */
    private val viewModel: CancelTransferViewModel get() = viewModelDelegate.value

    override fun createStepContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is returned unattached, for the caller to place.
        binding = SummaryCancelTransferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment acts as both the view and the lifecycle owner, so the observer added in
        // confirmCancel follows this fragment's lifecycle.
        logic = CancelTransferSummaryPresenter(context, this, viewModel, this)
    }

    override fun canContinue(): Boolean {
        return true
    }

    /**
     * Only starts observing the cancel result. Completion comes later, through completeStep or the
     * failure popup.
     */
    override fun proceed() {
        logic.confirmCancel()
    }
    companion object CancelTransferFragmentFactory {
        fun newInstance(): WizardStepFragment {
            return CancelTransferSummaryFragment()
        }
    }

}
