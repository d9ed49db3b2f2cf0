/*
 * Shows the confirmation summary of an external foreign transfer and lets the BeneficiaryOptions
 * presenter fill it in. createStepContent inflates ExtTransSummaryBinding, and onViewCreated then
 * builds the presenter from the activity-scoped view model. loadStepData asks the presenter to
 * load, and it calls back into the set* methods, each of which writes a label and value into a
 * fixed row of the layout. Progress, retry, history mode and the bottom button are forwarded to
 * the wizard host. Rows are only ever set to VISIBLE and never hidden, so once shown a row keeps
 * its last value. getStepImage renders both scroll areas into one bitmap.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.content.Context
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
import androidx.fragment.app.activityViewModels
import com.ideomobile.DiscountBusiness.R
import app.databinding.ExtTransSummaryBinding
import wizard.BitmapUtils
import wizard.WizardStepFragment

/**
 * Wizard step that shows the summary of an external foreign transfer for confirmation.
 */
class ForeignTransferWizardFragment : WizardStepFragment(), BeneficiaryOptions.ForeignTransferConfirmView {

    companion object Factory {
        /**
         * Each call returns a new instance with no arguments bundle; the step's data comes only
         * from the shared view model through the presenter.
         */
        fun createFragment(): WizardStepFragment = ForeignTransferWizardFragment()
    }

    /**
     * Scoped to the hosting activity, so fragments of that activity share the same
     * ExternalForeignTransferViewModel instance and it outlives this fragment's view; only the
     * presenter reads it here.
     */
    private val viewModel by activityViewModels<ExternalForeignTransferViewModel>()

    /**
     * Null until onViewCreated, and replaced each time the view is created again; until then
     * createBottomButtonView returns null and loadStepData does nothing.
     */
    private var presenter: BeneficiaryOptions? = null
    private lateinit var binding: ExtTransSummaryBinding

    // Renders the whole content of the scroll view, not only its visible part.
    private fun captureScrollView(view: ScrollView): Bitmap {
        // The size comes from the scroll view's first child, which must exist and be laid out.
        // getChildAt(0) returns null when there is no child, and Bitmap.createBitmap throws
        // IllegalArgumentException for a width or height of zero. ARGB_8888 uses four bytes per
        // pixel, so 1080 by 4000 content takes about 17 MB.
        val bitmap = Bitmap.createBitmap(view.getChildAt(0).width, view.getChildAt(0).height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        val bgDrawable: Drawable? = view.background
        // Painting the background, or white when there is none, before the view keeps transparent
        // areas from staying transparent in the image; a drawable paints only within its own
        // bounds.
        if (bgDrawable != null) {
            bgDrawable.draw(c)
        } else {
            c.drawColor(Color.WHITE)
        }
        // Draw the view on the canvas
        view.draw(c)
        //return the bitmap
        return bitmap
    }

    /**
     * Progress calls (showProgress, hideProgress, dismissProgress) are all passed straight to the
     * wizard host.
     */
    override fun hideProgress() {
        host.hideProgress()
    }

    override fun shouldShowProgress(): Boolean {
        return true
    }

    override fun isStepValid(): Boolean {
        return false
    }

    override fun initStep() {
    }

    override fun getStepTitleRes(): Int {
        return R.string.confirm
    }

    override fun canContinue(): Boolean {
        return true
    }

    override fun performContinue() {

    }

    /**
     * Writes only the subtitle and icon of footer item4, the same row whose title, value and
     * visibility come from setTaxClearingType; the row root is not made visible here, so this text
     * shows only if that row is visible.
     */
    override fun setTaxFreeInfo(text: String) {
        binding.summaryFooter.item4.rowSubtitle.text = text
        binding.summaryFooter.item4.rowIcon.visibility = View.VISIBLE
        binding.summaryFooter.item4.rowSubtitle.visibility = View.VISIBLE
        binding.summaryFooter.item4.rowSubtitle.contentDescription = text
    }

    /**
     * With no input filters and TYPE_NULL as the keyboard input type, this step takes no typed
     * input.
     */
    override fun createInputFilters(): Array<InputFilter> {
        return arrayOf()
    }

    /**
     * Same pattern as setTaxFreeInfo, on summarySecondButton, whose title and value come from
     * setCommissionLabels; neither call changes the root's visibility.
     */
    override fun setCommissionNote(note: String) {
        binding.summarySecondButton.rowSubtitle.text = note
        binding.summarySecondButton.rowSubtitle.visibility = View.VISIBLE
        binding.summarySecondButton.rowIcon.visibility = View.VISIBLE
        binding.summarySecondButton.rowSubtitle.contentDescription = note

    }

    override fun getKeyboardInputType(): Int {
        return InputType.TYPE_NULL
    }


    /**
     * The content description joins the label and the value with no separator. A null value is
     * appended as the text "null", while the value view shows it as empty. The other single-row
     * set* methods follow this same pattern.
     */
    override fun setTransferSubPurposeText(subPurpose: String) {
        // Fragment.resources needs an attached context, so these setters throw
        // IllegalStateException if a callback arrives after the fragment is detached.
        binding.summaryFooter.item3.rowTitle.text = resources.getString(R.string.subpurposes2)
        binding.summaryFooter.item3.rowValue.text = subPurpose
        binding.summaryFooter.item3.root.visibility = View.VISIBLE
        binding.summaryFooter.item3.root.contentDescription =
            resources.getString(R.string.subpurposes2) + subPurpose
    }

    /**
     * The second row holds the pricing fields from itemOne to itemTen: order date, deal rate,
     * discount, rate after discount, debit amount, tax amount, tax rate, VAT amount, VAT rate and
     * bill amount.
     */
    override fun setRateAfterDiscount(rateAfter: String) {
        binding.summarySecondRow.itemFour.titleText.text = resources.getString(R.string.rate_after)
        binding.summarySecondRow.itemFour.valueText.text = rateAfter
        binding.summarySecondRow.itemFour.root.visibility = View.VISIBLE
        binding.summarySecondRow.itemFour.root.contentDescription =
            resources.getString(R.string.rate_after) + rateAfter
    }

    override fun setBillAmountText(worth: String) {
        binding.summarySecondRow.itemTen.titleText.text = resources.getString(R.string.worth)
        binding.summarySecondRow.itemTen.valueText.text = worth
        binding.summarySecondRow.itemTen.root.visibility = View.VISIBLE
        binding.summarySecondRow.itemTen.root.contentDescription = resources.getString(R.string.worth) + worth
    }

    /**
     * Both arguments are ignored and the view is built by the presenter; the explicit null check
     * returns null while the presenter does not exist yet.
     */
    override fun createBottomButtonView(context: Context?, isSubmit: Boolean): View? {
        if (presenter == null) return null
        return presenter?.createBottomButton()
    }


    /**
     * Each non-null argument fills one of item9 to item12, in order, all under the same
     * application_request_title label; a null leaves that row as it was. For example ("A", null,
     * "C", null) fills item9 and item11 only. Unlike the other row setters, these rows are not
     * made visible and get no content description, so they show only if the layout already
     * displays them.
     */
    override fun setOpenBankDetails(first: String?, second: String?, third: String?, fourth: String?) {
        if (first != null) {
            binding.summaryFirstRow.item9.titleText.text =
                resources.getString(R.string.application_request_title)
            binding.summaryFirstRow.item9.valueText.text = first
        }

        if (second != null) {
            binding.summaryFirstRow.item10.titleText.text =
                resources.getString(R.string.application_request_title)
            binding.summaryFirstRow.item10.valueText.text = second
        }

        if (third != null) {
            binding.summaryFirstRow.item11.titleText.text =
                resources.getString(R.string.application_request_title)
            binding.summaryFirstRow.item11.valueText.text = third
        }

        if (fourth != null) {
            binding.summaryFirstRow.item12.titleText.text =
                resources.getString(R.string.application_request_title)
            binding.summaryFirstRow.item12.valueText.text = fourth
        }
    }

    /**
     * The header scroll and the body scroll are captured separately and merged by
     * BitmapUtils.combineBitmaps; both must have a laid-out first child, or captureScrollView
     * throws.
     */
    override fun getStepImage(): Bitmap {
        return BitmapUtils.combineBitmaps(
            captureScrollView(binding.summaryScroll),
            captureScrollView(binding.summaryScrollBody)
        )
    }

    override fun setTaxAccountNumber(taxAccount: String) {

        binding.summaryFooter.item5.rowTitle.text = resources.getString(R.string.tax_acc3)
        binding.summaryFooter.item5.rowValue.text = taxAccount
        binding.summaryFooter.item5.root.visibility = View.VISIBLE
        binding.summaryFooter.item5.root.contentDescription =
            resources.getString(R.string.tax_acc3) + taxAccount

    }

    /**
     * Each text is shown only when it is non-null and non-empty; otherwise its card is left
     * untouched. For example ("", "X") shows only summaryNoteCard with "X". The subtitle is
     * cleared, and the content description is the text alone, with no label.
     */
    override fun setApprovalInfo(text1: String?, text2: String?) {
        if (text1 != null) {
            if (text1.length > 0) {
                binding.summaryNote.valueText.text = text1
                binding.summaryNote.subtitleText.text = ""
                binding.summaryNote.root.visibility = View.VISIBLE
                binding.summaryNote.root.contentDescription = text1
            }
        }
        if (text2 != null) {
            if (text2.length > 0) {
                binding.summaryNoteCard.valueText.text = text2
                binding.summaryNoteCard.subtitleText.text = ""
                binding.summaryNoteCard.root.visibility = View.VISIBLE
                binding.summaryNoteCard.root.contentDescription = text2
            }
        }
    }

    override fun setDebitAmountText(chareAmount: String) {
        binding.summarySecondRow.itemFive.titleText.text = resources.getString(R.string.charge_amount)
        binding.summarySecondRow.itemFive.valueText.text = chareAmount
        binding.summarySecondRow.itemFive.root.visibility = View.VISIBLE
        binding.summarySecondRow.itemFive.root.contentDescription =
            resources.getString(R.string.charge_amount) + chareAmount
    }

    override fun setIbanText(iban: String) {

        binding.summaryFirstRow.item7.titleText.text = resources.getString(R.string.iban2)
        binding.summaryFirstRow.item7.valueText.text = iban
        binding.summaryFirstRow.item7.root.visibility = View.VISIBLE
        binding.summaryFirstRow.item7.root.contentDescription = resources.getString(R.string.iban2) + iban

    }

    /**
     * Supplies the title, value and visibility of footer item4, which setTaxFreeInfo later adds
     * its subtitle to.
     */
    override fun setTaxClearingType(tax: String) {
        binding.summaryFooter.item4.rowTitle.text = resources.getString(R.string.tax)
        binding.summaryFooter.item4.rowValue.text = tax
        binding.summaryFooter.item4.root.visibility = View.VISIBLE
        binding.summaryFooter.item4.root.contentDescription = resources.getString(R.string.tax) + tax
    }

    override fun setValueDate(valueDay: String) {
        binding.summaryFirstRow.item8.titleText.text = resources.getString(R.string.valueDay)
        binding.summaryFirstRow.item8.valueText.text = valueDay
        binding.summaryFirstRow.item8.root.visibility = View.VISIBLE
        binding.summaryFirstRow.item8.root.contentDescription =
            resources.getString(R.string.valueDay) + valueDay
    }

    override fun showProgress() {
        host.showProgress()
    }

    /**
     * Writes only the header views, setting neither visibility nor content description; the
     * beneficiary name also has its own row, filled by setBeneficiaryName.
     */
    override fun setHeader(currencySymbol: String, amount: String, beneficiaryName: String) {
        binding.summaryAmount.setCurrency(currencySymbol)
        binding.summaryAmount.text = amount
        binding.summaryValue.text = beneficiaryName
    }

    /**
     * Footer rows item1 to item6 hold, in order, category, purpose, sub-purpose, tax clearing
     * type, tax account and VAT treatment.
     */
    override fun setTransferCategory(category: String) {
        binding.summaryFooter.item1.rowTitle.text = resources.getString(R.string.category2)
        binding.summaryFooter.item1.rowValue.text = category
        binding.summaryFooter.item1.root.visibility = View.VISIBLE
        binding.summaryFooter.item1.root.contentDescription =
            resources.getString(R.string.category2) + category
    }

    override fun setQuoteRate(dealRate: String) {
        binding.summarySecondRow.itemTwo.titleText.text = resources.getString(R.string.deal_rate2)
        binding.summarySecondRow.itemTwo.valueText.text = dealRate
        binding.summarySecondRow.itemTwo.root.visibility = View.VISIBLE
        binding.summarySecondRow.itemTwo.root.contentDescription =
            resources.getString(R.string.deal_rate2) + dealRate
    }

    override fun setTransferPurpose(purpose: String) {
        binding.summaryFooter.item2.rowTitle.text =
            resources.getString(R.string.purpose_summary)
        binding.summaryFooter.item2.rowValue.text = purpose
        binding.summaryFooter.item2.root.visibility = View.VISIBLE
        binding.summaryFooter.item2.root.contentDescription =
            resources.getString(R.string.purpose_summary) + purpose
    }

    /**
     * activity is null once the fragment is detached, and then nothing is finished.
     */
    override fun finish() {
        val activity = activity
        activity?.finish()
    }

    /**
     * The four note panels sit inside infoView, which stays hidden until showNotes runs.
     */
    override fun setNote1(note: String) {
        binding.summaryFooter.infoView.firstPanel.titleText.text = resources.getString(R.string.note1)
        binding.summaryFooter.infoView.firstPanel.valueText.text = note
        binding.summaryFooter.infoView.firstPanel.root.visibility = View.VISIBLE
        binding.summaryFooter.infoView.firstPanel.root.contentDescription =
            resources.getString(R.string.note1) + note
    }

    override fun setNote2(note: String) {
        binding.summaryFooter.infoView.secondPanel.titleText.text = resources.getString(R.string.note2)
        binding.summaryFooter.infoView.secondPanel.valueText.text = note
        binding.summaryFooter.infoView.secondPanel.root.visibility = View.VISIBLE
        binding.summaryFooter.infoView.secondPanel.root.contentDescription =
            resources.getString(R.string.note2) + note
    }

    /**
     * Does nothing before onViewCreated. Afterwards the presenter pushes its results back through
     * the set* callbacks, which all need the binding.
     */
    override fun loadStepData() {
        this.presenter?.loadContent()
    }

    override fun setBeneficiaryStatus(beneficiaryStatus: String) {
        binding.summaryFirstRow.item3.titleText.text =
            resources.getString(R.string.beneficiary_status)
        binding.summaryFirstRow.item3.valueText.text = beneficiaryStatus
        binding.summaryFirstRow.item3.root.visibility = View.VISIBLE
        binding.summaryFirstRow.item3.root.contentDescription =
            resources.getString(R.string.beneficiary_status) + beneficiaryStatus
    }

    /**
     * The notes container is made visible on its own. The individual note rows become visible only
     * through setNote1 to setNote4, so both calls are needed for a note to appear.
     */
    override fun showNotes() {
        binding.summaryFooter.infoView.root.visibility = View.VISIBLE
    }

    /**
     * Writes only firstText of summaryFirstPanel, with no label, no content description and no
     * visibility change.
     */
    override fun setSolbelioText(display: String) {
        binding.summaryFirstPanel.firstText.text = display
    }

    override fun createStepContent(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and assigned only here; any set* callback that arrives before the
        // content is inflated throws UninitializedPropertyAccessException.
        binding = ExtTransSummaryBinding.inflate(layoutInflater)
        // The inflater and parent arguments are unused. The binding is inflated from the
        // fragment's own layoutInflater with no parent, so the returned root is not attached to
        // parent here.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets the context, this fragment twice and the activity-scoped view model.
        // It is built after createStepContent has set the binding, so callbacks it triggers can
        // write to the views.
        presenter = BeneficiaryOptions(requireContext(), this, viewModel, this)
    }

    override fun setNote3(note: String) {
        binding.summaryFooter.infoView.thirdPanel.titleText.text = resources.getString(R.string.note3)
        binding.summaryFooter.infoView.thirdPanel.valueText.text = note
        binding.summaryFooter.infoView.thirdPanel.root.visibility = View.VISIBLE
        binding.summaryFooter.infoView.thirdPanel.root.contentDescription =
            resources.getString(R.string.note3) + note
    }

    override fun setAmountText(amount: String) {
        binding.summaryFirstRow.item6.titleText.text =
            resources.getString(R.string.beneficiary_amount)
        binding.summaryFirstRow.item6.valueText.text = amount
        binding.summaryFirstRow.item6.root.visibility = View.VISIBLE
        binding.summaryFirstRow.item6.root.contentDescription =
            resources.getString(R.string.beneficiary_amount) + amount
    }

    /**
     * Passes the code to the host unchanged.
     */
    override fun retryWithCode(charge_account: Int) {
        host.retryWithCode(charge_account)
    }

    override fun setNote4(note: String) {
        binding.summaryFooter.infoView.fourthPanel.titleText.text = resources.getString(R.string.note4)
        binding.summaryFooter.infoView.fourthPanel.valueText.text = note
        binding.summaryFooter.infoView.fourthPanel.root.visibility = View.VISIBLE
        binding.summaryFooter.infoView.fourthPanel.root.contentDescription =
            resources.getString(R.string.note4) + note
    }

    override fun setVatAmountText(vatAmount: String) {
        binding.summarySecondRow.itemEight.titleText.text = resources.getString(R.string.vat_amount)
        binding.summarySecondRow.itemEight.valueText.text = vatAmount
        binding.summarySecondRow.itemEight.root.visibility = View.VISIBLE
        binding.summarySecondRow.itemEight.root.contentDescription =
            resources.getString(R.string.vat_amount) + vatAmount
    }

    override fun setOrderDate(orderDate: String) {
        binding.summarySecondRow.itemOne.titleText.text = resources.getString(R.string.order_date)
        binding.summarySecondRow.itemOne.valueText.text = orderDate
        binding.summarySecondRow.itemOne.root.visibility = View.VISIBLE
        binding.summarySecondRow.itemOne.root.contentDescription =
            resources.getString(R.string.order_date) + orderDate
    }

    override fun setTaxAmountText(taxAmount: String) {
        binding.summarySecondRow.itemSix.titleText.text = resources.getString(R.string.tax_sum)
        binding.summarySecondRow.itemSix.valueText.text = taxAmount
        binding.summarySecondRow.itemSix.root.visibility = View.VISIBLE
        binding.summarySecondRow.itemSix.root.contentDescription =
            resources.getString(R.string.tax_sum) + taxAmount
    }

    /**
     * Both values are nullable and go straight into setText and the content description.
     * Visibility is not changed here, unlike in most setters, so both rows show only as the layout
     * already has them.
     */
    override fun setCommissionLabels(bankTax: String?, bankTaxOversea: String?) {
        binding.summaryFirstButton.rowTitle.text = resources.getString(R.string.bank_tax)
        binding.summaryFirstButton.rowValue.text = bankTax
        binding.summaryFirstButton.root.contentDescription = resources.getString(R.string.bank_tax) + bankTax
        binding.summarySecondButton.rowTitle.text = resources.getString(R.string.bank_tax_oversea)
        binding.summarySecondButton.rowValue.text = bankTaxOversea
        binding.summarySecondButton.root.contentDescription =
            resources.getString(R.string.bank_tax_oversea) + bankTaxOversea
    }

    override fun setClientDiscountText(benefit: String) {
        binding.summarySecondRow.itemThree.titleText.text = resources.getString(R.string.benefit)
        binding.summarySecondRow.itemThree.valueText.text = benefit
        binding.summarySecondRow.itemThree.root.visibility = View.VISIBLE
        binding.summarySecondRow.itemThree.root.contentDescription =
            resources.getString(R.string.benefit) + benefit
    }

    override fun setTaxPercentageText(taxRate: String) {
        binding.summarySecondRow.itemSeven.titleText.text = resources.getString(R.string.tax_rate)
        binding.summarySecondRow.itemSeven.valueText.text = taxRate
        binding.summarySecondRow.itemSeven.root.visibility = View.VISIBLE
        binding.summarySecondRow.itemSeven.root.contentDescription =
            resources.getString(R.string.tax_rate) + taxRate
    }


    override fun applyStepText(value: String?) {
    }

    /**
     * Shows no dialog itself; it only asks the host to enableNativeFlow.
     */
    override fun showConfirmDialog() {
        host.enableNativeFlow()
    }

    override fun setVatPercentageText(vatRate: String) {
        binding.summarySecondRow.itemNine.titleText.text = resources.getString(R.string.vat_rate)
        binding.summarySecondRow.itemNine.valueText.text = vatRate
        binding.summarySecondRow.itemNine.root.visibility = View.VISIBLE
        binding.summarySecondRow.itemNine.root.contentDescription =
            resources.getString(R.string.vat_rate) + vatRate
    }

    override fun setVatTreatment(vat: String) {
        binding.summaryFooter.item6.rowTitle.text = resources.getString(R.string.vat)
        binding.summaryFooter.item6.rowValue.text = vat
        binding.summaryFooter.item6.root.visibility = View.VISIBLE
        binding.summaryFooter.item6.root.contentDescription = resources.getString(R.string.vat) + vat
    }

    /**
     * First-row items 1 to 8 hold, in order, beneficiary name, type, status, charge account,
     * address, amount, IBAN and value date; items 9 to 12 come from setOpenBankDetails.
     */
    override fun setBeneficiaryType(beneficiaryType: String) {
        binding.summaryFirstRow.item2.titleText.text =
            resources.getString(R.string.beneficiary_type)
        binding.summaryFirstRow.item2.valueText.text = beneficiaryType
        binding.summaryFirstRow.item2.root.visibility = View.VISIBLE
        binding.summaryFirstRow.item2.root.contentDescription =
            resources.getString(R.string.beneficiary_type) + beneficiaryType

    }

    override fun setBeneficiaryName(beneficiaryName: String) {
        binding.summaryFirstRow.item1.titleText.text =
            resources.getString(R.string.beneficiary_name2)
        binding.summaryFirstRow.item1.valueText.text = beneficiaryName
        binding.summaryFirstRow.item1.root.visibility = View.VISIBLE
        binding.summaryFirstRow.item1.root.contentDescription =
            resources.getString(R.string.beneficiary_name2) + beneficiaryName

    }

    override fun setAccountName(chargeAccount: String) {
        binding.summaryFirstRow.item4.titleText.text = resources.getString(R.string.charge_acc2)
        binding.summaryFirstRow.item4.valueText.text = chargeAccount
        binding.summaryFirstRow.item4.root.visibility = View.VISIBLE
        binding.summaryFirstRow.item4.root.contentDescription =
            resources.getString(R.string.charge_acc2) + chargeAccount
    }

    /**
     * Passes the view, which may be null, straight to the host.
     */
    override fun setBottomButtonView(bottomButtonView: View?) {
        host.setBottomButtonView(bottomButtonView)
    }

    override fun setBeneficiaryAddress(adress: String) {
        binding.summaryFirstRow.item5.titleText.text =
            resources.getString(R.string.beneficiary_adress)
        binding.summaryFirstRow.item5.valueText.text = adress
        binding.summaryFirstRow.item5.root.visibility = View.VISIBLE
        binding.summaryFirstRow.item5.root.contentDescription =
            resources.getString(R.string.beneficiary_adress) + adress
    }

    /**
     * Answered by the host, not stored in this fragment.
     */
    override fun isHistoryMode(): Boolean {
        return host.isHistoryMode()
    }

    override fun dismissProgress() {
        host.dismissProgress()
    }

    /**
     * Fills the second panel's title and body without changing its visibility or content
     * description, unlike the row setters.
     */
    override fun setLegalTerms(terms: String) {
        binding.summarySecondPanel.firstText.text = resources.getString(R.string.legal_terms_title)
        binding.summarySecondPanel.secondText.text = terms
    }
}
