/*
 * Shows a read-only confirmation summary of a foreign transfer as one step of a wizard.
 * createStepContent inflates the binding. onViewCreated then builds a TransferDetailsScreen from
 * the context, this fragment and an activity-scoped view model. That screen calls back through the
 * TransferScreenListener methods. Each show* callback writes a localized label and a value into a
 * fixed row of the binding and reveals it. Progress, retry, refresh, finish and history mode go to
 * the wizard host. getStepImage renders both scroll views to bitmaps and joins them. Every show*
 * call needs the binding from createStepContent, and the presenter is null until onViewCreated.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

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
import androidx.fragment.app.createViewModelLazy
import com.ideomobile.DiscountBusiness.R
import app.databinding.ForeignTransSummaryBinding
import wizard.BitmapUtils
import wizard.WizardStepFragment

/**
 * A wizard step that is also the listener the TransferDetailsScreen presenter reports to. It does
 * no work of its own; it only displays what the presenter sends and forwards host actions.
 */
class ForeignAbroadTransferFragment : WizardStepFragment(), TransferDetailsScreen.TransferScreenListener {
    companion object Factory {
        /**
         * Returns a new instance typed as the base WizardStepFragment, so callers building the
         * wizard need not know the concrete class.
         */
        fun create(): WizardStepFragment {
            return ForeignAbroadTransferFragment()
        }
    }

    /**
     * Assigned only in createStepContent. Any show* or getStepImage call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ForeignTransSummaryBinding
    /**
     * Null until onViewCreated and replaced each time the view is recreated.
     * createBottomButtonView and loadStepData check it before use.
     */
    private var presenter: TransferDetailsScreen? = null

    /**
     * Stored in the activity's ViewModelStore rather than the fragment's, so this step gets the
     * same instance as any other fragment of that activity that asks for this class from the same
     * store, and it outlives this fragment's view.
     */
    private val viewModel: ForeignAbroadTransferViewModel by createViewModelLazy(
        ForeignAbroadTransferViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = RequireActivityViewModelFactory(this)
    )

    override fun getStepTitleRes(): Int = R.string.confirm

    /**
     * TYPE_NULL together with hasInputField false and an empty filter array marks this step as
     * having no text entry.
     */
    protected override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    /**
     * When the base class asks for the button before onViewCreated has run, presenter is still
     * null and the default widget is returned.
     */
    protected override fun createBottomButtonView(context: Context, isEnabled: Boolean): View? {
        val screen = presenter
        // When presenter is set, it supplies the bottom button through createBottomButton().
        // Otherwise the default bottom view is used.
        return if (screen != null) screen.createBottomButton() else createBottomButtonWidget(context, isEnabled)
    }

    override fun initStep() {}

    /**
     * The summary has nothing to validate, so the step always reports valid and continuable, and
     * performContinue does nothing.
     */
    override fun isStepValid(): Boolean {
        return true
    }

    override fun canContinue(): Boolean = true

    override fun performContinue() {}

    /**
     * Returns true so the base class uses the progress path, which showProgress and
     * dismissProgress route to the host.
     */
    override fun shouldShowProgress(): Boolean {
        return true
    }

    override fun showProgress() {
        host.showProgress()
    }

    override fun dismissProgress() {
        host.dismissProgress()
    }

    /**
     * Answers the presenter's confirm request by calling host.enableNativeFlow(). No dialog is
     * built in this class.
     */
    override fun showConfirmDialog() {
        host.enableNativeFlow()
    }

    /**
     * activity is null once the fragment is detached, and then the call does nothing.
     */
    override fun finish() {
        activity?.finish()
    }

    /**
     * Passes the presenter's error code to the host unchanged.
     */
    override fun retryWithCode(errorCode: Int) {
        host.retryWithCode(errorCode)
    }

    override fun showRateAfterDiscount(rateAfterDiscount: String?) {
        // Each show* method follows the same pattern: put the localized label in valueText or
        // rowTitle, put the value in subtitleText, titleText or rowValue, then make the row
        // visible. Rows are hidden until their method runs.
        binding.sectionFive.itemFour.valueText.setText(resources.getString(R.string.rate_after))
        // Rows in sectionFive get no contentDescription here, unlike the sectionFour cells.
        binding.sectionFive.itemFour.subtitleText.setText(rateAfterDiscount)
        binding.sectionFive.itemFour.root.visibility = View.VISIBLE
    }

    override fun showVatPercentage(vatRate: String?) {
        binding.sectionFive.itemNine.valueText.setText(resources.getString(R.string.vat_rate))
        binding.sectionFive.itemNine.subtitleText.setText(vatRate)
        binding.sectionFive.itemNine.root.visibility = View.VISIBLE
    }

    override fun showTotalAmount(totalAmount: String?) {
        binding.sectionFour.cellSix.valueText.setText(resources.getString(R.string.beneficiary_amount))
        binding.sectionFour.cellSix.subtitleText.setText(totalAmount)
        binding.sectionFour.cellSix.root.visibility = View.VISIBLE
        // Label and value are joined with no separator. Because String.plus calls toString, a null
        // value adds the text "null", e.g. label "Amount" gives "Amountnull".
        binding.sectionFour.cellSix.root.contentDescription = resources.getString(R.string.beneficiary_amount) + totalAmount
    }

    /**
     * The iban parameter is shown under R.string.iban2 in titleText, not subtitleText, so its
     * titleText is made visible as well.
     */
    override fun showBankName(iban: String?) {
        binding.sectionFour.cellSeven.valueText.setText(resources.getString(R.string.iban2))
        // Rows holding longer values use titleText, which must be made visible explicitly. Short
        // values go in subtitleText.
        binding.sectionFour.cellSeven.titleText.setText(iban)
        binding.sectionFour.cellSeven.titleText.visibility = View.VISIBLE
        binding.sectionFour.cellSeven.root.visibility = View.VISIBLE
        binding.sectionFour.cellSeven.root.contentDescription = resources.getString(R.string.iban2) + iban
    }

    override fun showBeneficiaryDetailsLine(beneficiaryDetailsLine: String?) {
        binding.sectionFour.cellThirteen.valueText.setText(resources.getString(R.string.bankDetails))
        binding.sectionFour.cellThirteen.titleText.setText(beneficiaryDetailsLine)
        binding.sectionFour.cellThirteen.titleText.visibility = View.VISIBLE
        binding.sectionFour.cellThirteen.root.visibility = View.VISIBLE
        binding.sectionFour.cellThirteen.root.contentDescription = resources.getString(R.string.bankDetails) + beneficiaryDetailsLine
    }

    override fun showBeneficiaryTypeName(t: String?) {
        binding.sectionFour.cellTwo.valueText.setText(resources.getString(R.string.beneficiary_type))
        binding.sectionFour.cellTwo.subtitleText.setText(t)
        binding.sectionFour.cellTwo.root.visibility = View.VISIBLE
        binding.sectionFour.cellTwo.root.contentDescription = resources.getString(R.string.beneficiary_type) + t
    }

    override fun showClientDiscount(clientDiscountValue: String?) {
        binding.sectionFive.itemThree.valueText.setText(resources.getString(R.string.benefit))
        binding.sectionFive.itemThree.subtitleText.setText(clientDiscountValue)
        binding.sectionFive.itemThree.root.visibility = View.VISIBLE
    }

    /**
     * The value passed as beneficiaryCountry is shown under the label R.string.acc_num_title.
     */
    override fun showBeneficiaryCountry(beneficiaryCountry: String?) {
        binding.sectionFour.cellThree.valueText.setText(resources.getString(R.string.acc_num_title))
        binding.sectionFour.cellThree.subtitleText.setText(beneficiaryCountry)
        binding.sectionFour.cellThree.root.visibility = View.VISIBLE
        binding.sectionFour.cellThree.root.contentDescription = resources.getString(R.string.acc_num_title) + beneficiaryCountry
    }

    override fun showRemittanceInfo(remittanceInfo: String?) {
        binding.sectionFour.cellFourteen.valueText.setText(resources.getString(R.string.bankSwift))
        binding.sectionFour.cellFourteen.titleText.setText(remittanceInfo)
        binding.sectionFour.cellFourteen.titleText.visibility = View.VISIBLE
        binding.sectionFour.cellFourteen.root.visibility = View.VISIBLE
        binding.sectionFour.cellFourteen.root.contentDescription = resources.getString(R.string.bankSwift) + remittanceInfo
    }

    override fun showFeeDetails(feeDetails: String?) {
        binding.sectionFour.cellFifteen.valueText.setText(resources.getString(R.string.bankSwift2))
        binding.sectionFour.cellFifteen.titleText.setText(feeDetails)
        binding.sectionFour.cellFifteen.titleText.visibility = View.VISIBLE
        binding.sectionFour.cellFifteen.root.visibility = View.VISIBLE
        binding.sectionFour.cellFifteen.root.contentDescription = resources.getString(R.string.bankSwift2) + feeDetails
    }

    override fun showExchangeRage(value: String?) {
        binding.sectionFive.itemTwo.valueText.setText(resources.getString(R.string.deal_rate2))
        binding.sectionFive.itemTwo.subtitleText.setText(value)
        binding.sectionFive.itemTwo.root.visibility = View.VISIBLE
    }

    /**
     * sectionSeven rows use a different row layout, rowTitle and rowValue, instead of valueText
     * and subtitleText.
     */
    override fun showBeneficiaryCountry2(value: String?) {
        binding.sectionSeven.item3.rowTitle.setText(resources.getString(R.string.subpurposes2))
        binding.sectionSeven.item3.rowValue.setText(value)
        binding.sectionSeven.item3.root.visibility = View.VISIBLE
    }

    override fun showDebitAmount(worth: String?) {
        binding.sectionFive.itemTen.valueText.setText(resources.getString(R.string.worth))
        binding.sectionFive.itemTen.subtitleText.setText(worth)
        binding.sectionFive.itemTen.root.visibility = View.VISIBLE
    }

    override fun showBeneficiaryTypeText(beneficiaryType: String?) {
        binding.sectionSeven.item1.rowTitle.setText(resources.getString(R.string.category2))
        binding.sectionSeven.item1.rowValue.setText(beneficiaryType)
        binding.sectionSeven.item1.root.visibility = View.VISIBLE
    }

    /**
     * Each number is handled on its own: a null or empty value leaves its section untouched. For
     * example ("123", "") reveals only sectionNine.
     */
    override fun showAccountNumbers(debitAccountNumber: String?, bankFeeAccountNumber: String?) {
        if (debitAccountNumber != null && debitAccountNumber.isNotEmpty()) {
            binding.sectionNine.valueText.setText(debitAccountNumber)
            // The number goes in valueText, and the subtitle is set to an empty string so the row
            // shows only the number.
            binding.sectionNine.subtitleText.setText("")
            binding.sectionNine.root.visibility = View.VISIBLE
        }
        if (bankFeeAccountNumber != null && bankFeeAccountNumber.isNotEmpty()) {
            binding.sectionEight.valueText.setText(bankFeeAccountNumber)
            binding.sectionEight.subtitleText.setText("")
            binding.sectionEight.root.visibility = View.VISIBLE
        }
    }

    /**
     * Sets only the text of sectionOne.secondText. Its visibility is not changed.
     */
    override fun showSolbelioText(solbelioText: String?) {
        binding.sectionOne.secondText.setText(solbelioText)
    }

    override fun showValueDate(valueDate: String?) {
        binding.sectionFour.cellEight.valueText.setText(resources.getString(R.string.valueDay))
        binding.sectionFour.cellEight.subtitleText.setText(valueDate)
        binding.sectionFour.cellEight.root.visibility = View.VISIBLE
        binding.sectionFour.cellEight.root.contentDescription = resources.getString(R.string.valueDay) + valueDate
    }

    override fun showBillAmount(chargeAmount: String?) {
        binding.sectionFive.itemFive.valueText.setText(resources.getString(R.string.charge_amount))
        binding.sectionFive.itemFive.subtitleText.setText(chargeAmount)
        binding.sectionFive.itemFive.root.visibility = View.VISIBLE
    }

    override fun showOrderDate(orderDate: String?) {
        binding.sectionFive.itemOne.valueText.setText(resources.getString(R.string.order_date))
        binding.sectionFive.itemOne.subtitleText.setText(orderDate)
        binding.sectionFive.itemOne.root.visibility = View.VISIBLE
    }

    override fun showBeneficiaryName(beneficiaryName: String?) {
        binding.sectionFour.cellOne.valueText.setText(resources.getString(R.string.beneficiary_name2))
        binding.sectionFour.cellOne.subtitleText.setText(beneficiaryName)
        binding.sectionFour.cellOne.root.visibility = View.VISIBLE
        binding.sectionFour.cellOne.root.contentDescription = resources.getString(R.string.beneficiary_name2) + beneficiaryName
    }

    override fun showBeneficiaryName2(debitAccount: String?) {
        binding.sectionSeven.item2.rowTitle.setText(resources.getString(R.string.purpose_summary))
        binding.sectionSeven.item2.rowValue.setText(debitAccount)
        binding.sectionSeven.item2.root.visibility = View.VISIBLE
    }

    override fun showPurposeCode(purposeCode: String?) {
        binding.sectionFour.cellFour.valueText.setText(resources.getString(R.string.charge_acc2))
        binding.sectionFour.cellFour.subtitleText.setText(purposeCode)
        binding.sectionFour.cellFour.root.visibility = View.VISIBLE
        binding.sectionFour.cellFour.root.contentDescription = resources.getString(R.string.charge_acc2) + purposeCode
    }

    override fun showPurposeOfPayment(purposeOfPayment: String?) {
        binding.sectionFour.cellSixteen.valueText.setText(resources.getString(R.string.swift))
        binding.sectionFour.cellSixteen.subtitleText.setText(purposeOfPayment)
        binding.sectionFour.cellSixteen.root.visibility = View.VISIBLE
        binding.sectionFour.cellSixteen.root.contentDescription = resources.getString(R.string.swift) + purposeOfPayment
    }

    override fun showTaxAmount(taxValue: String?) {
        binding.sectionFive.itemSix.valueText.setText(resources.getString(R.string.tax_sum))
        binding.sectionFive.itemSix.subtitleText.setText(taxValue)
        binding.sectionFive.itemSix.root.visibility = View.VISIBLE
    }

    override fun showTaxPercentage(taxPercentage: String?) {
        binding.sectionFive.itemSeven.valueText.setText(resources.getString(R.string.tax_rate))
        binding.sectionFive.itemSeven.subtitleText.setText(taxPercentage)
        binding.sectionFive.itemSeven.root.visibility = View.VISIBLE
    }

    override fun showVatAmount(vatAmount: String?) {
        binding.sectionFive.itemEight.valueText.setText(resources.getString(R.string.vat_amount))
        binding.sectionFive.itemEight.subtitleText.setText(vatAmount)
        binding.sectionFive.itemEight.root.visibility = View.VISIBLE
    }

    /**
     * Fills sectionTwo and sectionThree together and sets contentDescription on rowLayout, not
     * root. Neither section's visibility is changed here.
     */
    override fun showTransferTypes(taxTransactionType: String?, transactionType: String?) {
        binding.sectionTwo.rowTitle.setText(resources.getString(R.string.bank_tax))
        binding.sectionTwo.rowValue.setText(taxTransactionType)
        binding.sectionTwo.rowLayout.contentDescription = resources.getString(R.string.bank_tax) + taxTransactionType

        binding.sectionThree.rowTitle.setText(resources.getString(R.string.bank_tax_oversea))
        binding.sectionThree.rowValue.setText(transactionType)
        binding.sectionThree.rowLayout.contentDescription = resources.getString(R.string.bank_tax_oversea) + transactionType
    }

    /**
     * Replaces the sectionThree rowLayout description that showTransferTypes set with the note
     * alone. Which text remains depends on which of the two methods runs last.
     */
    override fun showTaxNote(taxNote: String?) {
        binding.sectionThree.rowSubtitle.setText(taxNote)
        binding.sectionThree.rowSubtitle.visibility = View.VISIBLE
        binding.sectionThree.rowIcon.visibility = View.VISIBLE

        binding.sectionThree.rowLayout.contentDescription = taxNote
    }

    override fun showBeneficiaryLocation(beneficiaryLocation: String?) {
        binding.sectionFour.cellFive.valueText.setText(resources.getString(R.string.beneficiary_adress))
        binding.sectionFour.cellFive.subtitleText.setText(beneficiaryLocation)
        binding.sectionFour.cellFive.root.visibility = View.VISIBLE
        binding.sectionFour.cellFive.root.contentDescription = resources.getString(R.string.beneficiary_adress) + beneficiaryLocation
    }

    override fun showCorrespondentBank(correspondentBank: String?) {
        binding.sectionFour.cellSeventeen.valueText.setText(resources.getString(R.string.nat))
        binding.sectionFour.cellSeventeen.subtitleText.setText(correspondentBank)
        binding.sectionFour.cellSeventeen.root.visibility = View.VISIBLE
        binding.sectionFour.cellSeventeen.root.contentDescription = resources.getString(R.string.nat) + correspondentBank
    }

    override fun showPaymentNote(paymentNote: String?) {
        binding.sectionSeven.item5.rowTitle.setText(resources.getString(R.string.tax_acc3))
        binding.sectionSeven.item5.rowValue.setText(paymentNote)
        binding.sectionSeven.item5.root.visibility = View.VISIBLE
    }

    override fun showTaxRate(taxQuoteRate: String?) {
        binding.sectionSeven.item4.rowTitle.setText(resources.getString(R.string.tax))
        binding.sectionSeven.item4.rowValue.setText(taxQuoteRate)
        binding.sectionSeven.item4.root.visibility = View.VISIBLE
    }

    /**
     * Adds a subtitle and icon to sectionSeven.item4 but leaves item4.root as it is. Only
     * showTaxRate sets that row visible.
     */
    override fun showTaxFreeNote(taxFreeNote: String?) {
        binding.sectionSeven.item4.rowSubtitle.setText(taxFreeNote)
        binding.sectionSeven.item4.rowIcon.visibility = View.VISIBLE
        binding.sectionSeven.item4.rowSubtitle.visibility = View.VISIBLE
    }

    /**
     * Each of the four optional values fills its own sectionFour cell, nine to twelve, under the
     * same application_request_title label. A null value skips its cell. No cell's visibility is
     * changed here.
     */
    override fun showOpenBankAccount(additionalWire: String?, condition: String?, regulation: String?, regulationLaw: String?) {
        additionalWire?.let {
            binding.sectionFour.cellNine.run {
                valueText.setText(resources.getString(R.string.application_request_title))
                subtitleText.text = it
            }
        }
        condition?.let {
            binding.sectionFour.cellTen.run {
                valueText.setText(resources.getString(R.string.application_request_title))
                subtitleText.text = it
            }
        }
        regulation?.let {
            binding.sectionFour.cellEleven.run {
                valueText.setText(resources.getString(R.string.application_request_title))
                subtitleText.text = it
            }
        }
        regulationLaw?.let {
            binding.sectionFour.cellTwelve.run {
                valueText.setText(resources.getString(R.string.application_request_title))
                subtitleText.text = it
            }
        }
    }

    /**
     * Reveals the infoView container. The four intermediary methods below each reveal only their
     * own panel inside it, so a panel can show only once this container is visible too.
     */
    override fun showIntermediaryDetails() {
        binding.sectionSeven.infoView.root.visibility = View.VISIBLE
    }

    override fun showIntermediaryBankName(bankName: String?) {
        binding.sectionSeven.infoView.firstPanel.valueText.setText(resources.getString(R.string.note1))
        binding.sectionSeven.infoView.firstPanel.subtitleText.setText(bankName)
        binding.sectionSeven.infoView.firstPanel.root.visibility = View.VISIBLE
    }

    override fun showIntermediaryCity(city: String?) {
        binding.sectionSeven.infoView.secondPanel.valueText.setText(resources.getString(R.string.note2))
        binding.sectionSeven.infoView.secondPanel.subtitleText.setText(city)
        binding.sectionSeven.infoView.secondPanel.root.visibility = View.VISIBLE
    }

    /**
     * Hides sectionFour.cellEighteen. The argument does not affect what happens.
     */
    override fun clearNotes(useLandingImage: String?) {
        binding.sectionFour.cellEighteen.root.visibility = View.GONE
    }

    override fun showIntermediaryCountry(country: String?) {
        binding.sectionSeven.infoView.thirdPanel.valueText.setText(resources.getString(R.string.note3))
        binding.sectionSeven.infoView.thirdPanel.subtitleText.setText(country)
        binding.sectionSeven.infoView.thirdPanel.root.visibility = View.VISIBLE
    }

    override fun showIntermediarySwift(swift: String?) {
        binding.sectionSeven.infoView.fourthPanel.valueText.setText(resources.getString(R.string.note4))
        binding.sectionSeven.infoView.fourthPanel.subtitleText.setText(swift)
        binding.sectionSeven.infoView.fourthPanel.root.visibility = View.VISIBLE
    }

    /**
     * Sets both the title and body of sectionSix without changing visibility.
     */
    override fun showLegalTermsText(legalTermsText: String?) {
        binding.sectionSix.firstText.setText(resources.getString(R.string.legal_terms_title))
        binding.sectionSix.secondText.setText(legalTermsText)
    }

    /**
     * The currency is set on amountText before the amount text. statement goes to the separate
     * totalLabel.
     */
    override fun showPaymentSummary(currency: String?, amount: String?, statement: String?) {
        binding.amountText.setCurrency(currency)
        binding.amountText.text = amount
        binding.totalLabel.text = statement
    }

    /**
     * Whether the step is replaying history is decided by the host, not by this fragment.
     */
    override fun isHistoryMode(): Boolean {
        return host.isHistoryMode()
    }

    /**
     * Not part of the listener interface. It asks the host to refresh.
     */
    fun requestUpdate() {
        host.onRefresh()
    }

    /**
     * Has the presenter rebuild its bottom button. Before onViewCreated the presenter is null and
     * nothing happens.
     */
    override fun loadStepData() {
        presenter?.refreshBottomButton()
    }

    override fun applyStepText(text: String?) {

    }

    fun hasInputField(): Boolean {
        return false
    }

    protected override fun createInputFilters(): Array<InputFilter?> {
        // An array of length zero, so no input filters are applied.
        return arrayOfNulls(0)
    }

    /**
     * Builds one image of the whole summary from the two scroll areas, first scrollView then
     * secondScrollView, joined by BitmapUtils.combineBitmaps. The views must be laid out first: a
     * child of zero width or height makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    override fun getStepImage(): Bitmap {
        val scrollView: ScrollView = binding.scrollView
        val scrollViewBitmap: Bitmap = captureScrollView(scrollView)

        val secondScrollView: ScrollView = binding.secondScrollView
        val secondScrollViewBitmap: Bitmap = captureScrollView(secondScrollView)

        return BitmapUtils.combineBitmaps(scrollViewBitmap, secondScrollViewBitmap)
    }

    /**
     * Sizes the bitmap to the scroll view's first child, its full content, not the visible
     * viewport. A 1080x3000 child inside a 1080x1800 viewport gives a 1080x3000 bitmap, and at 4
     * bytes per pixel in ARGB_8888 that is 12,960,000 bytes.
     */
    private fun captureScrollView(scrollView: ScrollView): Bitmap {
        val bitmap: Bitmap = Bitmap.createBitmap(
            scrollView.getChildAt(0).width,
            scrollView.getChildAt(0).height,
            Bitmap.Config.ARGB_8888
        )
        val canvas: Canvas = Canvas(bitmap)
        val backgroundDrawable: Drawable? = scrollView.background
        // The view's own background is painted first when it has one. Otherwise the canvas is
        // filled with white so areas the content leaves empty are not transparent in the output.
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        // Drawn after the background so the content lies on top of it.
        scrollView.draw(canvas)
        return bitmap
    }

    protected override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, s: Bundle?): View {
        // Inflated without attaching to container and returned as the step content. This
        // assignment must happen before any show* callback.
        binding = ForeignTransSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, s: Bundle?) {
        super.onViewCreated(view, s)
        // Built only after super.onViewCreated and once the binding exists, so the presenter's
        // callbacks find the views in place. This fragment is passed twice, along with the context
        // and the shared view model.
        presenter = TransferDetailsScreen(requireContext(), this, viewModel, this)
    }
}
