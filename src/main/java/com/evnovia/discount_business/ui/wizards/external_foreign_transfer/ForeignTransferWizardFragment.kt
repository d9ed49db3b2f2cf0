package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputFilter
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
        fun createFragment(): WizardStepFragment = ForeignTransferWizardFragment()
    }

    private val viewModel by activityViewModels<ExternalForeignTransferViewModel>()

    private var presenter: BeneficiaryOptions? = null
    private lateinit var binding: ExtTransSummaryBinding

    // Renders the whole content of the scroll view, not only its visible part.
    private fun captureScrollView(view: ScrollView): Bitmap {
        // The bitmap is sized from the scroll view's first child, not the scroll view, so content
        // scrolled out of sight is included. A ScrollView holds exactly one child; if it has none,
        // getChildAt(0) returns null and this throws.
        val bitmap = Bitmap.createBitmap(view.getChildAt(0).width, view.getChildAt(0).height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        // The background is painted first so that transparent areas of the content do not come out
        // as black in the ARGB_8888 bitmap. Without a background, white is used instead.
        val bgDrawable: Drawable? = view.background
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

    override fun hideProgress() {
        host.hideProgress()
    }

    /**
     * The host's progress indicator is always shown for this step; the show and hide calls are
     * passed on to the host.
     */
    override fun shouldShowProgress(): Boolean {
        return true
    }

    /**
     * This step always reports itself as invalid, while canContinue always allows moving on.
     */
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
     * The header message goes into the message area of the tax row in the details section.
     */
    override fun showHeaderMessage(text: String) {
        binding.detailsSection.taxRow.messageText.text = text
        binding.detailsSection.taxRow.messageContainer.visibility = View.VISIBLE
        binding.detailsSection.taxRow.messageText.visibility = View.VISIBLE
        binding.detailsSection.taxRow.messageText.contentDescription = text
    }

    /**
     * No input filters apply, since this summary step has no editable fields.
     */
    override fun createInputFilters(): Array<InputFilter> {
        return arrayOf()
    }

    /**
     * The footer note goes into the message area of the overseas bank tax row, so it shows under
     * that row rather than in a separate section.
     */
    override fun showFooterNote(note: String) {
        binding.bankTaxOverseaRow.messageText.text = note
        binding.bankTaxOverseaRow.messageText.visibility = View.VISIBLE
        binding.bankTaxOverseaRow.messageContainer.visibility = View.VISIBLE
        binding.bankTaxOverseaRow.messageText.contentDescription = note

    }

    /**
     * No layout id is given here because the content is inflated through view binding in
     * createStepContent.
     */
    override fun getContentLayoutId(): Int {
        return 0
    }


    /**
     * The content description joins the label and the value with no separator. A null value is
     * appended as the text "null", while the value view shows it as empty. The other single-row
     * show* methods follow this same pattern.
     */
    override fun showSubPurpose(subPurpose: String?) {
        binding.detailsSection.subPurposeRow.label.text = resources.getString(R.string.subpurposes2)
        binding.detailsSection.subPurposeRow.value.text = subPurpose
        binding.detailsSection.subPurposeRow.root.visibility = View.VISIBLE
        binding.detailsSection.subPurposeRow.root.contentDescription =
            resources.getString(R.string.subpurposes2) + subPurpose
    }

    override fun showRateAfter(rateAfter: String) {
        binding.amountsSection.rateAfterRow.label.text = resources.getString(R.string.rate_after)
        binding.amountsSection.rateAfterRow.value.text = rateAfter
        binding.amountsSection.rateAfterRow.root.visibility = View.VISIBLE
        binding.amountsSection.rateAfterRow.root.contentDescription =
            resources.getString(R.string.rate_after) + rateAfter
    }

    override fun showWorth(worth: String) {
        binding.amountsSection.worthRow.label.text = resources.getString(R.string.worth)
        binding.amountsSection.worthRow.value.text = worth
        binding.amountsSection.worthRow.root.visibility = View.VISIBLE
        binding.amountsSection.worthRow.root.contentDescription = resources.getString(R.string.worth) + worth
    }

    override fun createBottomButtonView(context: Context?, isSubmit: Boolean): View? {
        // Returns no button while the presenter has not been created yet, so the host cannot show
        // a button that would act before the step is ready.
        if (presenter == null) return null
        return this.createBottomButtonWidget(context, isSubmit)
    }


    /**
     * Each of the four request rows is filled only when its argument is non-null; a null argument
     * leaves that row as laid out. All four rows share the same title label, and unlike the other
     * rows their visibility and content description are not changed here.
     */
    override fun showApplicationRequest(
        first: String?,
        second: String?,
        third: String?,
        fourth: String?
    ) {
        if (first != null) {
            binding.beneficiarySection.requestFirst.label.text =
                resources.getString(R.string.application_request_title)
            binding.beneficiarySection.requestFirst.value.text = first
        }

        if (second != null) {
            binding.beneficiarySection.requestSecond.label.text =
                resources.getString(R.string.application_request_title)
            binding.beneficiarySection.requestSecond.value.text = second
        }

        if (third != null) {
            binding.beneficiarySection.requestThird.label.text =
                resources.getString(R.string.application_request_title)
            binding.beneficiarySection.requestThird.value.text = third
        }

        if (fourth != null) {
            binding.beneficiarySection.requestFourth.label.text =
                resources.getString(R.string.application_request_title)
            binding.beneficiarySection.requestFourth.value.text = fourth
        }
    }

    /**
     * Builds the step image from two full-content captures, the header scroll view first and the
     * main scroll view second, so a screenshot of only the visible part is never used. Both views
     * must already be laid out; a zero-sized child makes the bitmap creation fail.
     */
    override fun getStepImage(): Bitmap {
        return BitmapUtils.combineBitmaps(
            captureScrollView(binding.headerScrollview),
            captureScrollView(binding.scrollview)
        )
    }

    override fun showTaxAccount(taxAccount: String?) {

        binding.detailsSection.taxAccountRow.label.text = resources.getString(R.string.tax_acc3)
        binding.detailsSection.taxAccountRow.value.text = taxAccount
        binding.detailsSection.taxAccountRow.root.visibility = View.VISIBLE
        binding.detailsSection.taxAccountRow.root.contentDescription =
            resources.getString(R.string.tax_acc3) + taxAccount

    }

    /**
     * Each description row is shown only when its text is non-null and non-empty; otherwise the
     * row keeps whatever visibility the layout gave it. The extra field is cleared so that only
     * the value is displayed.
     */
    override fun showDescriptions(text1: String?, text2: String?) {
        if (text1 != null) {
            if (text1.length > 0) {
                binding.firstDescription.value.text = text1
                binding.firstDescription.extra.text = ""
                binding.firstDescription.root.visibility = View.VISIBLE
                binding.firstDescription.root.contentDescription = text1
            }
        }
        if (text2 != null) {
            if (text2.length > 0) {
                binding.secondDescription.value.text = text2
                binding.secondDescription.extra.text = ""
                binding.secondDescription.root.visibility = View.VISIBLE
                binding.secondDescription.root.contentDescription = text2
            }
        }
    }

    override fun showChargeAmount(chareAmount: String) {
        binding.amountsSection.chargeAmountRow.label.text = resources.getString(R.string.charge_amount)
        binding.amountsSection.chargeAmountRow.value.text = chareAmount
        binding.amountsSection.chargeAmountRow.root.visibility = View.VISIBLE
        binding.amountsSection.chargeAmountRow.root.contentDescription =
            resources.getString(R.string.charge_amount) + chareAmount
    }

    override fun showIban(iban: String?) {

        binding.beneficiarySection.ibanRow.label.text = resources.getString(R.string.iban2)
        binding.beneficiarySection.ibanRow.value.text = iban
        binding.beneficiarySection.ibanRow.root.visibility = View.VISIBLE
        binding.beneficiarySection.ibanRow.root.contentDescription = resources.getString(R.string.iban2) + iban

    }

    override fun showTax(tax: String?) {
        binding.detailsSection.taxRow.label.text = resources.getString(R.string.tax)
        binding.detailsSection.taxRow.value.text = tax
        binding.detailsSection.taxRow.root.visibility = View.VISIBLE
        binding.detailsSection.taxRow.root.contentDescription = resources.getString(R.string.tax) + tax
    }

    override fun showValueDay(valueDay: String?) {
        binding.beneficiarySection.valueDayRow.label.text = resources.getString(R.string.valueDay)
        binding.beneficiarySection.valueDayRow.value.text = valueDay
        binding.beneficiarySection.valueDayRow.root.visibility = View.VISIBLE
        binding.beneficiarySection.valueDayRow.root.contentDescription =
            resources.getString(R.string.valueDay) + valueDay
    }

    override fun showProgress() {
        host.showProgress()
    }

    /**
     * The currency is set before the amount text, which lets the amount view format the text for
     * that currency.
     */
    override fun showAmount(currency: String?, amount: String?, value: String?) {
        binding.amount.setCurrency(currency)
        binding.amount.text = amount
        binding.value.text = value
    }

    override fun showCategory(category: String?) {
        binding.detailsSection.categoryRow.label.text = resources.getString(R.string.category2)
        binding.detailsSection.categoryRow.value.text = category
        binding.detailsSection.categoryRow.root.visibility = View.VISIBLE
        binding.detailsSection.categoryRow.root.contentDescription =
            resources.getString(R.string.category2) + category
    }

    override fun showDealRate(dealRate: String?) {
        binding.amountsSection.dealRateRow.label.text = resources.getString(R.string.deal_rate2)
        binding.amountsSection.dealRateRow.value.text = dealRate
        binding.amountsSection.dealRateRow.root.visibility = View.VISIBLE
        binding.amountsSection.dealRateRow.root.contentDescription =
            resources.getString(R.string.deal_rate2) + dealRate
    }

    override fun showPurposeSummary(purpose: String?) {
        binding.detailsSection.purposeSummaryRow.label.text =
            resources.getString(R.string.purpose_summary)
        binding.detailsSection.purposeSummaryRow.value.text = purpose
        binding.detailsSection.purposeSummaryRow.root.visibility = View.VISIBLE
        binding.detailsSection.purposeSummaryRow.root.contentDescription =
            resources.getString(R.string.purpose_summary) + purpose
    }

    /**
     * activity is read once into a local, so the null check and the finish call act on the same
     * instance even if the fragment is detached in between.
     */
    override fun finish() {
        val activity = activity
        activity?.finish()
    }

    override fun showNote1(note: String?) {
        binding.detailsSection.notesSection.note1Row.label.text = resources.getString(R.string.note1)
        binding.detailsSection.notesSection.note1Row.value.text = note
        binding.detailsSection.notesSection.note1Row.root.visibility = View.VISIBLE
        binding.detailsSection.notesSection.note1Row.root.contentDescription =
            resources.getString(R.string.note1) + note
    }

    override fun showNote2(note: String?) {
        binding.detailsSection.notesSection.note2Row.label.text = resources.getString(R.string.note2)
        binding.detailsSection.notesSection.note2Row.value.text = note
        binding.detailsSection.notesSection.note2Row.root.visibility = View.VISIBLE
        binding.detailsSection.notesSection.note2Row.root.contentDescription =
            resources.getString(R.string.note2) + note
    }

    override fun loadStepData() {
        // Safe-call because the host may ask for data before onViewCreated has set the presenter;
        // in that case the request is dropped rather than queued.
        this.presenter?.loadData()
    }

    override fun showBeneficiaryStatus(beneficiaryStatus: String?) {
        binding.beneficiarySection.beneficiaryStatusRow.label.text =
            resources.getString(R.string.beneficiary_status)
        binding.beneficiarySection.beneficiaryStatusRow.value.text = beneficiaryStatus
        binding.beneficiarySection.beneficiaryStatusRow.root.visibility = View.VISIBLE
        binding.beneficiarySection.beneficiaryStatusRow.root.contentDescription =
            resources.getString(R.string.beneficiary_status) + beneficiaryStatus
    }

    /**
     * The notes container is made visible on its own. The individual note rows become visible only
     * through showNote1 to showNote4, so both calls are needed for a note to appear.
     */
    override fun showNoteSection() {
        binding.detailsSection.notesSection.root.visibility = View.VISIBLE
    }

    override fun showDisplayText(display: String) {
        binding.displaySection.displayText.text = display
    }

    override fun createStepContent(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and assigned only here; any show* callback that arrives before the
        // content is inflated throws UninitializedPropertyAccessException.
        binding = ExtTransSummaryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is created only once the view exists, because its callbacks write straight
        // into binding. Until this runs, presenter is null, loadStepData does nothing and no
        // bottom button is created.
        presenter = BeneficiaryOptions(requireContext(), this, viewModel, this)
    }

    override fun showNote3(note: String?) {
        binding.detailsSection.notesSection.note3Row.label.text = resources.getString(R.string.note3)
        binding.detailsSection.notesSection.note3Row.value.text = note
        binding.detailsSection.notesSection.note3Row.root.visibility = View.VISIBLE
        binding.detailsSection.notesSection.note3Row.root.contentDescription =
            resources.getString(R.string.note3) + note
    }

    override fun showBeneficiaryAmount(amount: String) {
        binding.beneficiarySection.beneficiaryAmountRow.label.text =
            resources.getString(R.string.beneficiary_amount)
        binding.beneficiarySection.beneficiaryAmountRow.value.text = amount
        binding.beneficiarySection.beneficiaryAmountRow.root.visibility = View.VISIBLE
        binding.beneficiarySection.beneficiaryAmountRow.root.contentDescription =
            resources.getString(R.string.beneficiary_amount) + amount
    }

    /**
     * The code is passed unchanged to the host, which handles the retry.
     */
    override fun retryWithCode(charge_account: Int) {
        host.retryWithCode(charge_account)
    }

    override fun showNote4(note: String?) {
        binding.detailsSection.notesSection.note4Row.label.text = resources.getString(R.string.note4)
        binding.detailsSection.notesSection.note4Row.value.text = note
        binding.detailsSection.notesSection.note4Row.root.visibility = View.VISIBLE
        binding.detailsSection.notesSection.note4Row.root.contentDescription =
            resources.getString(R.string.note4) + note
    }

    override fun showVatAmount(vatAmount: String) {
        binding.amountsSection.vatAmountRow.label.text = resources.getString(R.string.vat_amount)
        binding.amountsSection.vatAmountRow.value.text = vatAmount
        binding.amountsSection.vatAmountRow.root.visibility = View.VISIBLE
        binding.amountsSection.vatAmountRow.root.contentDescription =
            resources.getString(R.string.vat_amount) + vatAmount
    }

    override fun showOrderDate(orderDate: String?) {
        binding.amountsSection.orderDateRow.label.text = resources.getString(R.string.order_date)
        binding.amountsSection.orderDateRow.value.text = orderDate
        binding.amountsSection.orderDateRow.root.visibility = View.VISIBLE
        binding.amountsSection.orderDateRow.root.contentDescription =
            resources.getString(R.string.order_date) + orderDate
    }

    override fun showTaxSum(taxAmount: String) {
        binding.amountsSection.taxSumRow.label.text = resources.getString(R.string.tax_sum)
        binding.amountsSection.taxSumRow.value.text = taxAmount
        binding.amountsSection.taxSumRow.root.visibility = View.VISIBLE
        binding.amountsSection.taxSumRow.root.contentDescription =
            resources.getString(R.string.tax_sum) + taxAmount
    }

    /**
     * Unlike the other rows, the two bank tax rows are not made visible here, so they keep the
     * visibility set by the layout. Their content descriptions are still filled for accessibility.
     */
    override fun showBankTaxes(bankTax: String?, bankTaxOversea: String?) {
        binding.bankTaxRow.label.text = resources.getString(R.string.bank_tax)
        binding.bankTaxRow.value.text = bankTax
        binding.bankTaxRow.root.contentDescription = resources.getString(R.string.bank_tax) + bankTax
        binding.bankTaxOverseaRow.label.text = resources.getString(R.string.bank_tax_oversea)
        binding.bankTaxOverseaRow.value.text = bankTaxOversea
        binding.bankTaxOverseaRow.root.contentDescription =
            resources.getString(R.string.bank_tax_oversea) + bankTaxOversea
    }

    override fun showBenefit(benefit: String) {
        binding.amountsSection.benefitRow.label.text = resources.getString(R.string.benefit)
        binding.amountsSection.benefitRow.value.text = benefit
        binding.amountsSection.benefitRow.root.visibility = View.VISIBLE
        binding.amountsSection.benefitRow.root.contentDescription =
            resources.getString(R.string.benefit) + benefit
    }

    override fun showTaxRate(taxRate: String) {
        binding.amountsSection.taxRateRow.label.text = resources.getString(R.string.tax_rate)
        binding.amountsSection.taxRateRow.value.text = taxRate
        binding.amountsSection.taxRateRow.root.visibility = View.VISIBLE
        binding.amountsSection.taxRateRow.root.contentDescription =
            resources.getString(R.string.tax_rate) + taxRate
    }


    override fun applyStepText(value: String?) {
    }

    override fun showConfirmDialog() {
        host.showConfirmDialog()
    }

    override fun showVatRate(vatRate: String) {
        binding.amountsSection.vatRateRow.label.text = resources.getString(R.string.vat_rate)
        binding.amountsSection.vatRateRow.value.text = vatRate
        binding.amountsSection.vatRateRow.root.visibility = View.VISIBLE
        binding.amountsSection.vatRateRow.root.contentDescription =
            resources.getString(R.string.vat_rate) + vatRate
    }

    override fun showVat(vat: String?) {
        binding.detailsSection.vatRow.label.text = resources.getString(R.string.vat)
        binding.detailsSection.vatRow.value.text = vat
        binding.detailsSection.vatRow.root.visibility = View.VISIBLE
        binding.detailsSection.vatRow.root.contentDescription = resources.getString(R.string.vat) + vat
    }

    override fun showBeneficiaryType(beneficiaryType: String?) {
        binding.beneficiarySection.beneficiaryTypeRow.label.text =
            resources.getString(R.string.beneficiary_type)
        binding.beneficiarySection.beneficiaryTypeRow.value.text = beneficiaryType
        binding.beneficiarySection.beneficiaryTypeRow.root.visibility = View.VISIBLE
        binding.beneficiarySection.beneficiaryTypeRow.root.contentDescription =
            resources.getString(R.string.beneficiary_type) + beneficiaryType

    }

    override fun showBeneficiaryName(beneficiaryName: String?) {
        binding.beneficiarySection.beneficiaryNameRow.label.text =
            resources.getString(R.string.beneficiary_name2)
        binding.beneficiarySection.beneficiaryNameRow.value.text = beneficiaryName
        binding.beneficiarySection.beneficiaryNameRow.root.visibility = View.VISIBLE
        binding.beneficiarySection.beneficiaryNameRow.root.contentDescription =
            resources.getString(R.string.beneficiary_name2) + beneficiaryName

    }

    override fun showChargeAccount(chargeAccount: String?) {
        binding.beneficiarySection.chargeAccountRow.label.text = resources.getString(R.string.charge_acc2)
        binding.beneficiarySection.chargeAccountRow.value.text = chargeAccount
        binding.beneficiarySection.chargeAccountRow.root.visibility = View.VISIBLE
        binding.beneficiarySection.chargeAccountRow.root.contentDescription =
            resources.getString(R.string.charge_acc2) + chargeAccount
    }

    override fun setBottomButtonView(view: View?) {
        host.setBottomButtonView(view)
    }

    override fun showBeneficiaryAddress(adress: String) {
        binding.beneficiarySection.beneficiaryAddressRow.label.text =
            resources.getString(R.string.beneficiary_adress)
        binding.beneficiarySection.beneficiaryAddressRow.value.text = adress
        binding.beneficiarySection.beneficiaryAddressRow.root.visibility = View.VISIBLE
        binding.beneficiarySection.beneficiaryAddressRow.root.contentDescription =
            resources.getString(R.string.beneficiary_adress) + adress
    }

    /**
     * History mode is decided by the host, not by this step.
     */
    override fun isHistoryMode(): Boolean {
        return host.isHistoryMode()
    }

    override fun dismissProgress() {
        host.dismissProgress()
    }

    override fun showLegalTerms(terms: String) {
        binding.legalTermsSection.legalTitle.text = resources.getString(R.string.legal_terms_title)
        binding.legalTermsSection.legalText.text = terms
    }
}
