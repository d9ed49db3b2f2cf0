package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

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
import androidx.fragment.app.createViewModelLazy
import com.ideomobile.DiscountBusiness.R
import app.databinding.ForeignTransSummaryBinding
import wizard.BitmapUtils
import wizard.WizardStepFragment

/**
 * Summary step of the abroad-transfer wizard. It carries no input of its own and acts as the
 * display target for a TransferDetailsScreen, which calls the show* methods to fill rows of the
 * ForeignTransSummaryBinding layout.
 */
class ForeignAbroadTransferFragment : WizardStepFragment(), TransferDetailsScreen.TransferScreenListener {
    companion object Factory {
        fun create(): WizardStepFragment {
            return ForeignAbroadTransferFragment()
        }
    }

    private lateinit var binding: ForeignTransSummaryBinding
    private var presenter: TransferDetailsScreen? = null

    /**
     * The view model is stored in the activity's ViewModelStore, not the fragment's. That lets
     * this step share one instance with the other wizard steps, so state survives moving between
     * steps.
     */
    private val viewModel: ForeignAbroadTransferViewModel by createViewModelLazy(
        ForeignAbroadTransferViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = RequireActivityViewModelFactory(this)
    )

    override fun getStepTitleRes(): Int = R.string.confirm

    /**
     * Returns 0 because the content is built by createStepContent through view binding, not from a
     * layout id.
     */
    protected override fun getContentLayoutId(): Int = 0

    protected override fun createBottomButtonView(context: Context, isEnabled: Boolean): View? {
        // presenter stays null until onViewCreated. Before then, the bottom button is built by the
        // default factory.
        val screen = presenter
        // The null check feeds screen?.createBottomButton(), which yields null on that path. When
        // presenter is set, the default bottom view is used instead.
        return if (screen == null) screen?.createBottomButton() else createDefaultBottomView(context, isEnabled)
    }

    protected override fun initStep() {}

    /**
     * This step has no editable fields, so it always reports itself valid. performContinue is left
     * empty.
     */
    protected override fun isStepValid(): Boolean {
        return true
    }

    override fun performContinue() {}

    override fun shouldShowProgress(): Boolean {
        return true
    }

    override fun showProgress() {
        host.showProgress()
    }

    override fun dismissProgress() {
        host.dismissProgress()
    }

    override fun showConfirmDialog() {
        host.showConfirmDialog()
    }

    override fun finish() {
        activity?.finish()
    }

    override fun retryWithCode(errorCode: Int) {
        host.retryWithCode(errorCode)
    }

    override fun showRateAfterDiscount(rateAfterDiscount: String) {
        // Each show* method follows the same pattern: put the localized label in valueText or
        // labelText, put the value in subtitleText, detailsText or contentText, then make the row
        // visible. Rows are hidden until their method runs.
        binding.sectionFive.rateAfterRow.valueText.setText(resources.getString(R.string.rate_after))
        binding.sectionFive.rateAfterRow.subtitleText.setText(rateAfterDiscount)
        binding.sectionFive.rateAfterRow.root.visibility = View.VISIBLE
    }

    override fun showVatPercentage(vatRate: String) {
        binding.sectionFive.vatRateRow.valueText.setText(resources.getString(R.string.vat_rate))
        binding.sectionFive.vatRateRow.subtitleText.setText(vatRate)
        binding.sectionFive.vatRateRow.root.visibility = View.VISIBLE
    }

    override fun showTotalAmount(totalAmount: String) {
        binding.sectionFour.amountRow.valueText.setText(resources.getString(R.string.beneficiary_amount))
        binding.sectionFour.amountRow.subtitleText.setText(totalAmount)
        binding.sectionFour.amountRow.root.visibility = View.VISIBLE
        // Sets the content description to label plus value, so a screen reader reads the row as
        // one item. The strings are joined with no separator, so "Amount" and "100" become
        // "Amount100".
        binding.sectionFour.amountRow.root.contentDescription = resources.getString(R.string.beneficiary_amount) + totalAmount
    }

    override fun showIban(iban: String?) {
        binding.sectionFour.ibanRow.valueText.setText(resources.getString(R.string.iban2))
        // Rows holding longer values use detailsText, which must be made visible explicitly. Short
        // values go in subtitleText.
        binding.sectionFour.ibanRow.detailsText.setText(iban)
        binding.sectionFour.ibanRow.detailsText.visibility = View.VISIBLE
        binding.sectionFour.ibanRow.root.visibility = View.VISIBLE
        // A null iban is joined into the content description as the text "null".
        binding.sectionFour.ibanRow.root.contentDescription = resources.getString(R.string.iban2) + iban
    }

    override fun showBeneficiaryDetailsLine(beneficiaryDetailsLine: String) {
        binding.sectionFour.bankDetailsRow.valueText.setText(resources.getString(R.string.bankDetails))
        binding.sectionFour.bankDetailsRow.detailsText.setText(beneficiaryDetailsLine)
        binding.sectionFour.bankDetailsRow.detailsText.visibility = View.VISIBLE
        binding.sectionFour.bankDetailsRow.root.visibility = View.VISIBLE
        binding.sectionFour.bankDetailsRow.root.contentDescription = resources.getString(R.string.bankDetails) + beneficiaryDetailsLine
    }

    override fun showBeneficiaryTypeText(t: String?) {
        binding.sectionFour.beneficiaryTypeRow.valueText.setText(resources.getString(R.string.beneficiary_type))
        binding.sectionFour.beneficiaryTypeRow.subtitleText.setText(t)
        binding.sectionFour.beneficiaryTypeRow.root.visibility = View.VISIBLE
        // The same string concatenation applies to every nullable argument that goes into a
        // content description. A null value is spoken as "null".
        binding.sectionFour.beneficiaryTypeRow.root.contentDescription = resources.getString(R.string.beneficiary_type) + t
    }

    override fun showClientDiscount(clientDiscountValue: String) {
        binding.sectionFive.benefitRow.valueText.setText(resources.getString(R.string.benefit))
        binding.sectionFive.benefitRow.subtitleText.setText(clientDiscountValue)
        binding.sectionFive.benefitRow.root.visibility = View.VISIBLE
    }

    override fun showBeneficiaryCountry(beneficiaryCountry: String?) {
        binding.sectionFour.accountNumberRow.valueText.setText(resources.getString(R.string.acc_num_title))
        binding.sectionFour.accountNumberRow.subtitleText.setText(beneficiaryCountry)
        binding.sectionFour.accountNumberRow.root.visibility = View.VISIBLE
        binding.sectionFour.accountNumberRow.root.contentDescription = resources.getString(R.string.acc_num_title) + beneficiaryCountry
    }

    override fun showRemittanceInfo(remittanceInfo: String?) {
        binding.sectionFour.bankSwiftRow.valueText.setText(resources.getString(R.string.bankSwift))
        binding.sectionFour.bankSwiftRow.detailsText.setText(remittanceInfo)
        binding.sectionFour.bankSwiftRow.detailsText.visibility = View.VISIBLE
        binding.sectionFour.bankSwiftRow.root.visibility = View.VISIBLE
        binding.sectionFour.bankSwiftRow.root.contentDescription = resources.getString(R.string.bankSwift) + remittanceInfo
    }

    override fun showFeeDetails(feeDetails: String?) {
        binding.sectionFour.secondBankSwiftRow.valueText.setText(resources.getString(R.string.bankSwift2))
        binding.sectionFour.secondBankSwiftRow.detailsText.setText(feeDetails)
        binding.sectionFour.secondBankSwiftRow.detailsText.visibility = View.VISIBLE
        binding.sectionFour.secondBankSwiftRow.root.visibility = View.VISIBLE
        binding.sectionFour.secondBankSwiftRow.root.contentDescription = resources.getString(R.string.bankSwift2) + feeDetails
    }

    override fun showExchangeRate(value: String?) {
        binding.sectionFive.dealRateRow.valueText.setText(resources.getString(R.string.deal_rate2))
        binding.sectionFive.dealRateRow.subtitleText.setText(value)
        binding.sectionFive.dealRateRow.root.visibility = View.VISIBLE
    }

    override fun showIntermediaryName(value: String?) {
        binding.sectionSeven.item3.labelText.setText(resources.getString(R.string.subpurposes2))
        binding.sectionSeven.item3.contentText.setText(value)
        binding.sectionSeven.item3.root.visibility = View.VISIBLE
    }

    override fun showDebitAmount(worth: String) {
        binding.sectionFive.worthRow.valueText.setText(resources.getString(R.string.worth))
        binding.sectionFive.worthRow.subtitleText.setText(worth)
        binding.sectionFive.worthRow.root.visibility = View.VISIBLE
    }

    override fun showBeneficiaryType(beneficiaryType: String?) {
        binding.sectionSeven.categoryRow.labelText.setText(resources.getString(R.string.category2))
        binding.sectionSeven.categoryRow.contentText.setText(beneficiaryType)
        binding.sectionSeven.categoryRow.root.visibility = View.VISIBLE
    }

    override fun showAccountNumbers(debitAccountNumber: String?, bankFeeAccountNumber: String?) {
        // Each account section is shown only when its number is non-null and non-empty. Otherwise
        // the section keeps whatever visibility the layout gives it.
        if (debitAccountNumber != null && debitAccountNumber.isNotEmpty()) {
            binding.sectionNine.valueText.setText(debitAccountNumber)
            // Clears any subtitle the section might show, leaving only the account number.
            binding.sectionNine.subtitleText.setText("")
            binding.sectionNine.root.visibility = View.VISIBLE
        }
        if (bankFeeAccountNumber != null && bankFeeAccountNumber.isNotEmpty()) {
            binding.sectionEight.valueText.setText(bankFeeAccountNumber)
            binding.sectionEight.subtitleText.setText("")
            binding.sectionEight.root.visibility = View.VISIBLE
        }
    }

    override fun showSolbelioText(solbelioText: String) {
        binding.sectionOne.subtitleText.setText(solbelioText)
    }

    override fun showValueDate(valueDate: String?) {
        binding.sectionFour.valueDateRow.valueText.setText(resources.getString(R.string.valueDay))
        binding.sectionFour.valueDateRow.subtitleText.setText(valueDate)
        binding.sectionFour.valueDateRow.root.visibility = View.VISIBLE
        binding.sectionFour.valueDateRow.root.contentDescription = resources.getString(R.string.valueDay) + valueDate
    }

    override fun showBillAmount(chargeAmount: String) {
        binding.sectionFive.chargeAmountRow.valueText.setText(resources.getString(R.string.charge_amount))
        binding.sectionFive.chargeAmountRow.subtitleText.setText(chargeAmount)
        binding.sectionFive.chargeAmountRow.root.visibility = View.VISIBLE
    }

    override fun showOrderDate(orderDate: String?) {
        binding.sectionFive.orderDateRow.valueText.setText(resources.getString(R.string.order_date))
        binding.sectionFive.orderDateRow.subtitleText.setText(orderDate)
        binding.sectionFive.orderDateRow.root.visibility = View.VISIBLE
    }

    override fun showBeneficiaryName(beneficiaryName: String?) {
        binding.sectionFour.beneficiaryNameRow.valueText.setText(resources.getString(R.string.beneficiary_name2))
        binding.sectionFour.beneficiaryNameRow.subtitleText.setText(beneficiaryName)
        binding.sectionFour.beneficiaryNameRow.root.visibility = View.VISIBLE
        binding.sectionFour.beneficiaryNameRow.root.contentDescription = resources.getString(R.string.beneficiary_name2) + beneficiaryName
    }

    override fun showDebitAccount(debitAccount: String?) {
        binding.sectionSeven.purposeRow.labelText.setText(resources.getString(R.string.purpose_summary))
        binding.sectionSeven.purposeRow.contentText.setText(debitAccount)
        binding.sectionSeven.purposeRow.root.visibility = View.VISIBLE
    }

    override fun showPurposeCode(purposeCode: String?) {
        binding.sectionFour.chargeAccountRow.valueText.setText(resources.getString(R.string.charge_acc2))
        binding.sectionFour.chargeAccountRow.subtitleText.setText(purposeCode)
        binding.sectionFour.chargeAccountRow.root.visibility = View.VISIBLE
        binding.sectionFour.chargeAccountRow.root.contentDescription = resources.getString(R.string.charge_acc2) + purposeCode
    }

    override fun showPurposeOfPayment(purposeOfPayment: String?) {
        binding.sectionFour.swiftRow.valueText.setText(resources.getString(R.string.swift))
        binding.sectionFour.swiftRow.subtitleText.setText(purposeOfPayment)
        binding.sectionFour.swiftRow.root.visibility = View.VISIBLE
        binding.sectionFour.swiftRow.root.contentDescription = resources.getString(R.string.swift) + purposeOfPayment
    }

    override fun showTaxAmount(taxValue: String) {
        binding.sectionFive.taxSumRow.valueText.setText(resources.getString(R.string.tax_sum))
        binding.sectionFive.taxSumRow.subtitleText.setText(taxValue)
        binding.sectionFive.taxSumRow.root.visibility = View.VISIBLE
    }

    override fun showTaxPercentage(taxPercentage: String) {
        binding.sectionFive.taxRateRow.valueText.setText(resources.getString(R.string.tax_rate))
        binding.sectionFive.taxRateRow.subtitleText.setText(taxPercentage)
        binding.sectionFive.taxRateRow.root.visibility = View.VISIBLE
    }

    override fun showVatAmount(vatAmount: String) {
        binding.sectionFive.vatAmountRow.valueText.setText(resources.getString(R.string.vat_amount))
        binding.sectionFive.vatAmountRow.subtitleText.setText(vatAmount)
        binding.sectionFive.vatAmountRow.root.visibility = View.VISIBLE
    }

    override fun showTransferTypes(taxTransactionType: String?, transactionType: String?) {
        binding.sectionTwo.labelText.setText(resources.getString(R.string.bank_tax))
        binding.sectionTwo.contentText.setText(taxTransactionType)
        // The content description is set on the container, so sectionTwo and sectionThree are each
        // read as a single item.
        binding.sectionTwo.container.contentDescription = resources.getString(R.string.bank_tax) + taxTransactionType

        binding.sectionThree.labelText.setText(resources.getString(R.string.bank_tax_oversea))
        binding.sectionThree.contentText.setText(transactionType)
        binding.sectionThree.container.contentDescription = resources.getString(R.string.bank_tax_oversea) + transactionType
    }

    override fun showTaxNote(taxNote: String) {
        binding.sectionThree.noteText.setText(taxNote)
        binding.sectionThree.noteText.visibility = View.VISIBLE
        binding.sectionThree.noteHeader.visibility = View.VISIBLE

        // Replaces the container description set in showTransferTypes. If this runs afterwards,
        // screen readers announce only the note, not the transfer type.
        binding.sectionThree.container.contentDescription = taxNote
    }

    override fun showBeneficiaryLocation(beneficiaryLocation: String) {
        binding.sectionFour.addressRow.valueText.setText(resources.getString(R.string.beneficiary_adress))
        binding.sectionFour.addressRow.subtitleText.setText(beneficiaryLocation)
        binding.sectionFour.addressRow.root.visibility = View.VISIBLE
        binding.sectionFour.addressRow.root.contentDescription = resources.getString(R.string.beneficiary_adress) + beneficiaryLocation
    }

    override fun showCorrespondentBank(correspondentBank: String?) {
        binding.sectionFour.natRow.valueText.setText(resources.getString(R.string.nat))
        binding.sectionFour.natRow.subtitleText.setText(correspondentBank)
        binding.sectionFour.natRow.root.visibility = View.VISIBLE
        binding.sectionFour.natRow.root.contentDescription = resources.getString(R.string.nat) + correspondentBank
    }

    override fun showPaymentNote(paymentNote: String?) {
        binding.sectionSeven.taxAccountRow.labelText.setText(resources.getString(R.string.tax_acc3))
        binding.sectionSeven.taxAccountRow.contentText.setText(paymentNote)
        binding.sectionSeven.taxAccountRow.root.visibility = View.VISIBLE
    }

    override fun showQuoteRate(taxQuoteRate: String?) {
        binding.sectionSeven.item4.labelText.setText(resources.getString(R.string.tax))
        binding.sectionSeven.item4.contentText.setText(taxQuoteRate)
        binding.sectionSeven.item4.root.visibility = View.VISIBLE
    }

    /**
     * Writes into the same item4 row as showQuoteRate. This method shows only the note and its
     * header; it does not make the row's root visible.
     */
    override fun showTaxFreeNote(taxFreeNote: String) {
        binding.sectionSeven.item4.noteText.setText(taxFreeNote)
        binding.sectionSeven.item4.noteHeader.visibility = View.VISIBLE
        binding.sectionSeven.item4.noteText.visibility = View.VISIBLE
    }

    /**
     * Each non-null argument fills one of four request rows in order, all with the same title. A
     * null argument leaves its row untouched. These rows are not made visible here.
     */
    override fun showOpenBankAccount(additionalWire: String?, condition: String?, regulation: String?, regulationLaw: String?) {
        additionalWire?.let {
            binding.sectionFour.firstRequestRow.run {
                valueText.setText(resources.getString(R.string.application_request_title))
                subtitleText.text = it
            }
        }
        condition?.let {
            binding.sectionFour.secondRequestRow.run {
                valueText.setText(resources.getString(R.string.application_request_title))
                subtitleText.text = it
            }
        }
        regulation?.let {
            binding.sectionFour.thirdRequestRow.run {
                valueText.setText(resources.getString(R.string.application_request_title))
                subtitleText.text = it
            }
        }
        regulationLaw?.let {
            binding.sectionFour.fourthRequestRow.run {
                valueText.setText(resources.getString(R.string.application_request_title))
                subtitleText.text = it
            }
        }
    }

    /**
     * Only reveals the intermediary block. Its inner rows become visible one by one through the
     * showIntermediary* calls below.
     */
    override fun showIntermediaryDetails() {
        binding.sectionSeven.item.root.visibility = View.VISIBLE
    }

    override fun showIntermediaryBankName(bankName: String?) {
        binding.sectionSeven.item.firstNoteRow.valueText.setText(resources.getString(R.string.note1))
        binding.sectionSeven.item.firstNoteRow.subtitleText.setText(bankName)
        binding.sectionSeven.item.firstNoteRow.root.visibility = View.VISIBLE
    }

    override fun showIntermediaryCity(city: String?) {
        binding.sectionSeven.item.secondNoteRow.valueText.setText(resources.getString(R.string.note2))
        binding.sectionSeven.item.secondNoteRow.subtitleText.setText(city)
        binding.sectionSeven.item.secondNoteRow.root.visibility = View.VISIBLE
    }

    /**
     * The argument is ignored. The call always hides the optional row in sectionFour.
     */
    override fun clearNotes(useLandingImage: String?) {
        binding.sectionFour.optionalRow.root.visibility = View.GONE
    }

    override fun showIntermediaryCountry(country: String?) {
        binding.sectionSeven.item.thirdNoteRow.valueText.setText(resources.getString(R.string.note3))
        binding.sectionSeven.item.thirdNoteRow.subtitleText.setText(country)
        binding.sectionSeven.item.thirdNoteRow.root.visibility = View.VISIBLE
    }

    override fun showIntermediarySwift(swift: String?) {
        binding.sectionSeven.item.fourthNoteRow.valueText.setText(resources.getString(R.string.note4))
        binding.sectionSeven.item.fourthNoteRow.subtitleText.setText(swift)
        binding.sectionSeven.item.fourthNoteRow.root.visibility = View.VISIBLE
    }

    override fun showLegalTermsText(legalTermsText: String) {
        binding.sectionSix.valueText.setText(resources.getString(R.string.legal_terms_title))
        binding.sectionSix.subtitleText.setText(legalTermsText)
    }

    override fun showPaymentSummary(currency: String?, amount: String?, statement: String?) {
        // Currency is applied before the amount text, so the amount widget can format the amount
        // for that currency.
        binding.amountText.setCurrency(currency)
        binding.amountText.text = amount
        binding.totalLabel.text = statement
    }

    override fun isHistoryMode(): Boolean {
        return host.isHistoryMode()
    }

    override fun requestUpdate() {
        host.requestUpdate()
    }

    override fun refreshBottomButton() {
        // This is a no-op while presenter is null, that is, before onViewCreated.
        presenter?.refreshBottomButton()
    }

    override fun applyStepText(text: String?) {

    }

    override fun hasInputField(): Boolean {
        return false
    }

    protected override fun createInputFilters(): Array<InputFilter?> {
        return arrayOfNulls(0)
    }

    /**
     * The step image is the header scroll view stacked with the body scroll view. Each one is
     * captured at its full content size, not just the visible part, so a summary that scrolls off
     * screen still appears whole.
     */
    override fun getStepImage(): Bitmap {
        val scrollView: ScrollView = binding.headerScrollview
        val scrollViewBitmap: Bitmap = captureScrollView(scrollView)

        val secondScrollView: ScrollView = binding.scrollview
        val secondScrollViewBitmap: Bitmap = captureScrollView(secondScrollView)

        return BitmapUtils.combineBitmaps(scrollViewBitmap, secondScrollViewBitmap)
    }

    private fun captureScrollView(scrollView: ScrollView): Bitmap {
        // The bitmap is sized from the scroll view's first child, which holds the full content.
        // This needs a laid-out child: a width or height of 0 makes Bitmap.createBitmap throw. At
        // ARGB_8888, memory is 4 bytes per pixel, so 1080x4000 needs about 17 MB.
        val bitmap: Bitmap = Bitmap.createBitmap(
            scrollView.getChildAt(0).width,
            scrollView.getChildAt(0).height,
            Bitmap.Config.ARGB_8888
        )
        val canvas: Canvas = Canvas(bitmap)
        val backgroundDrawable: Drawable? = scrollView.background
        // The background is painted first so transparent areas are not left transparent in the
        // image. With no background drawable, white is used. The drawable is drawn with its
        // current bounds.
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        // This draws the scroll view onto the canvas, including its children.
        scrollView.draw(canvas)
        return bitmap
    }

    protected override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, s: Bundle?): View {
        // Inflation must happen here, before onViewCreated, because the lateinit binding is used
        // by every show* method. A call that arrives earlier throws
        // UninitializedPropertyAccessException.
        binding = ForeignTransSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, s: Bundle?) {
        super.onViewCreated(view, s)
        // The presenter is created only after the view exists, so the callbacks it triggers can
        // safely touch the binding. The fragment is passed both as the screen listener and as the
        // last argument.
        presenter = TransferDetailsScreen(requireContext(), this, viewModel, this)
    }
}
