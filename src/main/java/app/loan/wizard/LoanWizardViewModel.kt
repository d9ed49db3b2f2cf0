/*
 * Holds the shared state of the loan wizard for all of its step fragments and builds the texts,
 * figures and request data they show or send. Server text responses are stored in customerSaltData
 * and saltData, and most getters read a key from them, falling back to a bundled string or a
 * number when the key is missing. The amount, payment and rate figures come from
 * activeAuthorizationInfo, which selectActiveInterest picks out of instantLoanData, so that call
 * must come first. The analytics event is created by initAnalytics; every later tracking call adds
 * parameters to that same object. The business-date and end-date LiveData connect network results
 * and the date picker to the screens.
 */
package app.loan.wizard

import app.attrs.GoogleAnalyticsTracker.AnalyticsParam
import app.analytics.AnalyticsEvent
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import androidx.lifecycle.MutableLiveData
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.instantLoanWizard.AmortizationScheduleClass
import com.evnovia.discount_business.data.instantLoanWizard.InstantLoanData
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishData
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishParams
import com.evnovia.discount_business.data.loans.LoanBusinessDateData
import com.evnovia.discount_business.network.requests.DiscountGsonRequest
import com.evnovia.discount_business.network.requests.information.InformationRequest
import com.evnovia.discount_business.network.requests.loans.GetBusinessDateRequest
import com.evnovia.discount_business.utils.DateHelper
import com.evnovia.discount_business.utils.InfoTextHelper
import com.evnovia.discount_business.utils.SpanStyler
import icons.formatForIconName
import app.content.DropalData
import app.livedata.ResponseHolder
import app.format.FormatUtils
import loan.CreateCreditInquiryParams
import purpose.LoanEstablishInfo
import wizard.SolbelioViewModel
import java.util.Calendar
import java.util.Comparator
import java.util.Date
import java.util.Locale
import kotlin.math.pow

class LoanWizardViewModel : SolbelioViewModel() {
    /**
     * Filled by the credit-approval step from the UI text response; the intro, rejection,
     * date-picker, validity-period and end-date texts are read from it.
     */
    var customerSaltData: DropalData? = null

    /**
     * Source of the amount, payment-count, disclaimer, purpose and marketing texts.
     */
    var saltData: DropalData? = null

    /**
     * Set only by selectActiveInterest; the amount, range and prime getters fall back to zero
     * while it is null.
     */
    var activeAuthorizationInfo: InstantLoanData.OnlineLoansAuthorizationInfoBean? = null
        private set

    var instantLoanData: InstantLoanData? = null

    var loanEstablishData: LoanEstablishData? = null

    var interestTypeCode: String? = null
        private set

    var amount: String? = null

    var purpose: LoanEstablishInfo? = null

    /**
     * Set to true when the credit approval is accepted and to false when it is rejected.
     */
    var ratePrimeFlag: Boolean = false

    var disclaimerShown: Boolean = false

    /**
     * The defaults for the charge day and the payment count are the values buildLoanParams sends
     * until a step changes them.
     */
    var selectedChargeDay: String = "15"

    var numberOfPayments: Int = 24

    var pendingLoanParams: LoanEstablishParams? = null

    var pendingEstablishData: LoanEstablishData? = null

    var lastLoanReference: String? = null

    var lastEstablishData: LoanEstablishData? = null

    var loanParams: LoanEstablishParams? = null

    /**
     * Created in initAnalytics; any tracking call, selectActiveInterest or addDeltaParam before
     * that throws, because the property is lateinit.
     */
    lateinit var googleAnalyticsData: AnalyticsEvent

    var selectedItems: Array<String?> = arrayOf()

    /**
     * Starts with AMOUNT_STEP; addStep appends in order and skips duplicates.
     */
    private val selectedSteps: ArrayList<WizardStep> = arrayListOf(WizardStep.AMOUNT_STEP)

    /**
     * Filled by the request in requestBusinessDate; its BusinessDate is the base for the validity
     * end date and the earliest date in the date picker.
     */
    val businessDateLiveData: MutableLiveData<ResponseHolder<LoanBusinessDateData>> = MutableLiveData()

    /**
     * Starts as the placeholder mask, which buildRequestData and the date picker treat as no date
     * picked.
     */
    private val endDateLiveData: MutableLiveData<String> = MutableLiveData("__/\u2060__/\u2060__")

    /**
     * Falls back to 24 when the key is missing or its text is not a whole number.
     */
    fun getInitialNumberOfPayments(): Int =
            InfoTextHelper.getInfoText(saltData, LoanTextKey.LOAN_INIT_NUM_OF_PAYMENTS.code).toIntOrNull() ?: 24

    fun getPrimeInterest(): Double =
            activeAuthorizationInfo?.primeIntrest?.toDoubleOrNull() ?: 0.0

    /**
     * Scans the rate bands in order and returns the first whose inclusive from–to range holds the
     * count; bands with unparsable bounds are skipped. With bands 12–24 and 25–36, a count of 24
     * takes the first. With no match the result is "0.0".
     */
    fun getInterestRateForPeriod(targetPayments: Int = numberOfPayments): String {
        val rates = getInterestRates()
        var result = "0.0"
        for (interestItem in rates.orEmpty()) {
            val from = interestItem.fromPaymant.toIntOrNull() ?: continue
            val to = interestItem.toPaymant.toIntOrNull() ?: continue
            if (from <= targetPayments && to >= targetPayments) {
                result = interestItem.interestRate
                break
            }
        }
        return result
    }

    /**
     * Prime plus the band rate, formatted with a US locale so the decimal separator is a point:
     * prime 1.5 and rate 2.25 give "3.75".
     */
    fun getTotalRate(): String =
            String.format(Locale.US, "%.2f", getPrimeInterest() + (getInterestRateForPeriod().toDoubleOrNull()
                    ?: 0.0))

    /**
     * A rate of exactly zero counts as prime plus.
     */
    fun getPrimeSignText(context: Context): String {
        val rateDouble = getInterestRateForPeriod().toDoubleOrNull() ?: 0.0
        return if (rateDouble >= 0) {
            context.getString(R.string.loans_client_confirmation_prime_plus)
        } else {
            context.getString(R.string.loans_client_confirmation_prime_minus)
        }
    }

    /**
     * Interest type code "1" is fixed; PRIME_INTEREST_TYPE_CODE is "2".
     */
    fun isFixedInterest(): Boolean =
            "1" == interestTypeCode

    fun getAmountValue(): Double =
            amount?.toDoubleOrNull() ?: 0.0

    /**
     * The principal is the capped amount from getAffordableAmount, not the raw entry; a fixed rate
     * uses the band rate alone, any other type adds the prime rate to it.
     */
    fun calculateMonthlyPayment(): Double {
        val numPayments = numberOfPayments
        val principal = getAffordableAmount()
        val annualRateStr = getInterestRateForPeriod(numPayments)
        return if (annualRateStr.isNotEmpty()) {
            // The division by MONTHS_IN_YEAR * PERCENTAGE_DIVISOR (1200) turns an annual
            // percentage into a monthly fraction, so 6 becomes 0.005.
            val monthlyRate = if (isFixedInterest()) {
                annualRateStr.toDouble()
            } else {
                annualRateStr.toDouble() + getPrimeInterest()
            } / (MONTHS_IN_YEAR * PERCENTAGE_DIVISOR)
            // Annuity formula: P * r * (1 + r)^n / ((1 + r)^n - 1)
            val growth = (monthlyRate + 1).pow(numPayments)
            // With 24 payments and a principal of 10000 at r = 0.005, growth is about 1.1272, so
            // each payment is about 10000 * 0.005 * 1.1272 / 0.1272, roughly 443.2. A zero rate
            // makes growth 1, so the payment is then simply principal / n.
            if (monthlyRate == 0.0) principal.toDouble() / numPayments else principal * monthlyRate * growth / (growth - 1)
        } else {
            // Only reached when the rate string is empty, since the lookup otherwise returns at
            // least "0.0".
            0.0
        }
    }

    /**
     * Each bound falls back to 0 when missing or unparsable, and the range is 0..0 with no
     * authorization info.
     */
    fun getPaymentsRange(): IntRange {
        return activeAuthorizationInfo?.let {
            IntRange(
                    it.minNumberOfPayments?.toIntOrNull() ?: 0,
                    it.maxNumberOfPayments?.toIntOrNull() ?: 0
            )
        } ?: IntRange(0, 0)
    }

    /**
     * The entered amount is truncated to an integer and capped at the maximum: "12500.7" against a
     * maximum of 10000 gives 10000. With no authorization info the cap is 0.
     */
    fun getAffordableAmount(): Int {
        val max = getMaxAmount().toInt()
        val userAmount = amount?.toDoubleOrNull()?.toInt() ?: 0
        return minOf(userAmount, max)
    }

    fun getMinAmount(): Double =
            activeAuthorizationInfo?.loanMinAmount?.toDoubleOrNull() ?: 0.0

    fun getMaxAmount(): Double =
            activeAuthorizationInfo?.loanMaxAmount?.toDoubleOrNull() ?: 0.0

    /**
     * Returns null until an authorization entry is active; otherwise it combines the entry's
     * account and loan identifiers with the capped amount, the charge day and the payment count.
     */
    fun buildLoanParams(accountNumber: String): LoanEstablishParams? {
        val info = activeAuthorizationInfo ?: return null
        return LoanEstablishParams(
                info.loanMainNumber,
                true,
                getAffordableAmount().toString(),
                info.borrowerAccountID,
                info.establishmentValueDate,
                info.intrestTypeCode,
                info.tmuraAccountId,
                info.loanSecondaryNumber,
                selectedChargeDay,
                info.loanAccountId,
                numberOfPayments.toString(),
                info.currentAccountID,
                accountNumber,
                "1",
                null
        )
    }

    fun getSelectedSteps(): ArrayList<WizardStep> {
        return this.selectedSteps
    }

    /**
     * Requires loanEstablishData to be set; the payment amount is read from the entry at index 1
     * of the amortization line list.
     */
    fun getAmortizationMonthlyPayment(): String =
            (loanEstablishData!!.establishLoan.amortizationSchedule.paymentBlock.lineEntry[1] as AmortizationScheduleClass.PaymentBlockBean.LineEntryBean).totalPaymentAmount.toString()

    fun getPaymentMarketingMessage(): String =
            InfoTextHelper.getInfoText(saltData, LoanTextKey.LOAN_PAYMENT_MARKETING_MSG.code)

    fun getTermsOfServiceText(context: Context): SpannableString =
            InfoTextHelper.buildBulletList(saltData, "TermsOfService_indexCode", context)

    /**
     * For the prime type the text is "P", the sign and the earnings rate, so 1.5 gives "P + 1.5%";
     * other types show the total rate formatted through formatCents. The first of the three
     * leading spaces is replaced by an edit icon tied to the listener, but only when there is a
     * rate to show.
     */
    fun buildInterestSpan(context: Context, listener: ClickableSpan): SpannableString {
        var interestRateText = ""
        loanEstablishData?.establishLoan?.let { loan ->
            interestRateText = when (loan.loanInterestTypeCode) {
                LoanWizardViewModel.PRIME_INTEREST_TYPE_CODE -> "P " + (if (loan.amortizationSchedule.earningsRate.toDouble() >= 0) "+" else "") + " " + loan.amortizationSchedule.earningsRate + "%"
                else -> FormatUtils.formatCents(loan.amortizationSchedule.totalInterestRate.toDouble()) + "%"
            }
        }
        return SpannableString("   " + interestRateText).apply {
            if (interestRateText.isNotEmpty()) {
                SpanStyler(context).applyStyles(this, 0, 1, iconRes = R.drawable.blue_edit_icon, iconStart = 0, iconEnd = 1, imageAlignment = 1, span = listener)
            }
        }
    }

    /**
     * Only the value part, after the label and its space, is colored, underlined and made
     * clickable.
     */
    fun buildChargeDayText(context: Context, listener: ClickableSpan): SpannableString {
        val label = context.getString(R.string.instant_loan_wizard_monthly_payment_step_charge_day) + " "
        val chargeDayValue = context.getString(R.string.instant_loan_wizard_monthly_payment_step_charge_day_value, selectedChargeDay)
        val chargeDayText = SpannableString(label + chargeDayValue)
        val startSpanIndex = label.length
        val endSpanIndex = startSpanIndex + chargeDayValue.length
        SpanStyler(context).applyStyles(chargeDayText, startSpanIndex, endSpanIndex, color = R.color.cornflower_blue, underline = true, span = listener)
        return chargeDayText
    }

    /**
     * The CustomerName and CustomerID placeholders in the server text are replaced, and the first
     * occurrence of each value is made bold. An empty server text gives an empty result.
     */
    fun buildCustomerDetails(): CharSequence {
        val customerName = getCustomerFullName()
        val accountId = DiscountApplication.cacheManager.getCustomerId()
        val details = InfoTextHelper.getInfoText(customerSaltData, LoanTextKey.LOAN_CUSTOMER_DETAILS.code).ifEmpty { "" }
                .replace("CustomerName", customerName)
                .replace("CustomerID", accountId)
        return if (details.isNotEmpty()) {
            SpannableStringBuilder(details).apply {
                setSpan(StyleSpan(Typeface.BOLD), details.indexOf(customerName), details.indexOf(customerName) + customerName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), details.indexOf(accountId), details.indexOf(accountId) + accountId.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            ""
        }
    }

    /**
     * The name is built with the last name first.
     */
    fun getCustomerFullName(): String {
        val clientsDetailsData = DiscountApplication.cacheManager.getUserAccountData().userAccountsData?.userDetails
        return if (clientsDetailsData != null) {
            val lastName = clientsDetailsData.lastName
            val firstName = clientsDetailsData.firstName
            "$lastName $firstName"
        } else {
            ""
        }
    }

    fun getInterestRates(): List<InstantLoanData.OnlineLoansAuthorizationInfoBean.IntrestListBean.IntrestBean>? =
            activeAuthorizationInfo?.intrestList?.intrest

    /**
     * Picks the first authorization entry whose active interest type matches its own type; first
     * throws if none matches. The interest type and the prime-rate analytics parameter are then
     * taken from the chosen entry.
     */
    fun selectActiveInterest() {
        instantLoanData?.let { data ->
            data.onlineLoansAuthorizationInfo?.let { authorizationInfo ->
                activeAuthorizationInfo = authorizationInfo.first { it.activeIntrestTypeCode == it.intrestTypeCode }
            }
        }

        interestTypeCode = activeAuthorizationInfo?.intrestTypeCode
        activeAuthorizationInfo?.primeIntrest?.let { interest ->
            googleAnalyticsData.addParameter(AnalyticsParam.INTEREST.value, interest)
        }
    }

    fun addStep(step: WizardStep) {
        if (!selectedSteps.contains(step)) {
            selectedSteps.add(step)
        }
    }

    /**
     * Returns two empty texts once disclaimerShown is set; otherwise the first text is fixed and
     * the second depends on the application flavor.
     */
    fun getDisclaimers(): Pair<CharSequence, CharSequence> =
            if (!disclaimerShown) {
                Pair(
                        InfoTextHelper.getInfoText(saltData, LoanTextKey.LOAN_HEB_DISCLAIMER.code),
                        if (DiscountApplication.isPartnerFlavor()) {
                            InfoTextHelper.getInfoText(saltData, LoanTextKey.LOAN_ARAB_MERCANTIL_DISCLAIMER.code)
                        } else {
                            InfoTextHelper.getInfoText(saltData, LoanTextKey.LOAN_ARAB_DISCOUNT_DISCLAIMER.code)
                        }
                )
            } else {
                Pair("", "")
            }

    /**
     * Adds the server's validity-period offset to the business date and formats the result; the
     * result is empty when the offset cannot be read.
     */
    fun getValidityEndDate(): String {
        val businessDate = businessDateLiveData.value?.data?.BusinessDate ?: ""
        val endDateString = InfoTextHelper.getInfoText(customerSaltData, LoanTextKey.VALIDITY_PERIOD.code)
        val calendar = Calendar.getInstance().apply {
            time = DateHelper.parseDate(businessDate, "yyyyMMdd")
        }
        val endDate = addDateOffset(endDateString, calendar)
        return endDate?.let { DateHelper.formatFullDate(it) } ?: ""
    }

    // The offset is a count followed by a unit suffix: "_D", "_M" or "_Y".
    fun addDateOffset(futureDate: String, calendar: Calendar): Date? {

        // The suffix is found by letter, in the order D, then M, then anything else as years:
        // "30_D" adds 30 days and "6_M" adds 6 months. An empty or unparsable count adds nothing
        // and makes the result null.
        val offset = when {
            futureDate.contains("D") -> {
                val days = futureDate.removeSuffix("_D").toIntOrNull()
                calendar.add(Calendar.DAY_OF_MONTH, days ?: 0)
                days
            }
            futureDate.contains("M") -> {
                val months = futureDate.removeSuffix("_M").toIntOrNull()
                calendar.add(Calendar.MONTH, months ?: 0)
                months
            }
            else -> {
                val years = futureDate.removeSuffix("_Y").toIntOrNull()
                calendar.add(Calendar.YEAR, years ?: 0)
                years
            }
        }

        return offset?.let { calendar.time }
    }

    /**
     * This getter and the next ones share one pattern: the server text for the key, or the bundled
     * string when that text is empty.
     */
    fun getGettingCopyInfo(context: Context): String =
            InfoTextHelper.getInfoText(customerSaltData, LoanTextKey.LOAN_GETTING_COPY_INFO.code)
                    .ifEmpty { context.getString(R.string.instant_loan_wizard_credit_approval_step_text4) }

    fun getIntroText(context: Context): String =
            InfoTextHelper.getInfoText(customerSaltData, LoanTextKey.LOAN_INTRO.code)
                    .ifEmpty { context.getString(R.string.instant_loan_wizard_credit_approval_step_intro) }

    fun getRejectionApprovalTitle(context: Context): String =
            InfoTextHelper.getInfoText(customerSaltData, LoanTextKey.LOAN_REJECTION_APPROVAL_TITLE.code)
                    .ifEmpty { context.getString(R.string.instant_loan_wizard_credit_approval_step_cancel_popup_title) }

    fun getRejectionDescription(context: Context): String =
            InfoTextHelper.getInfoText(customerSaltData, LoanTextKey.LOAN_REJECTION_APPROVAL_DESC.code)
                    .ifEmpty { context.getString(R.string.instant_loan_wizard_credit_approval_step_cancel_popup_msg) }

    fun getRejectionCancelText(context: Context): String =
            InfoTextHelper.getInfoText(customerSaltData, LoanTextKey.LOAN_REJECTION_APPROVAL_CANCEL_BUTTON.code)
                    .ifEmpty { context.getString(R.string.instant_loan_wizard_credit_approval_step_cancel_popup_cancel) }

    fun getRejectionConfirmText(context: Context): String =
            InfoTextHelper.getInfoText(customerSaltData, LoanTextKey.LOAN_REJECTION_APPROVAL_BUTTON.code)
                    .ifEmpty { context.getString(R.string.instant_loan_wizard_credit_approval_step_cancel_popup_confirm) }

    fun getDatePickerTitle(context: Context): String =
            InfoTextHelper.getInfoText(customerSaltData, LoanTextKey.LOAN_DATE_PICKER_TITLE.code)
                    .ifEmpty { context.getString(R.string.instant_loan_wizard_credit_approval_step_date_dialog_title) }

    fun getAcceptButtonText(context: Context): String =
            InfoTextHelper.getInfoText(customerSaltData, LoanTextKey.LOAN_ACCEPT_BUTTON.code)
                    .ifEmpty { context.getString(R.string.instant_loan_wizard_credit_approval_step_approve_btn) }

    fun getRejectButtonText(context: Context): String =
            InfoTextHelper.getInfoText(customerSaltData, LoanTextKey.LOAN_REJECT_BUTTON.code)
                    .ifEmpty { context.getString(R.string.instant_loan_wizard_credit_approval_step_cancel_btn) }

    /**
     * Unlike the getters above, it has no fallback and returns whatever the lookup gives for a
     * missing key.
     */
    fun getSaltText(saltDataCode: LoanTextKey): String =
            InfoTextHelper.getInfoText(customerSaltData, saltDataCode.code)

    /**
     * Both loaders send the same information request for different modules; the result arrives
     * only through the listener.
     */
    fun loadSmeOnlineLoanText(context: Context, listener: InformationRequest.InformationRequestListener) {
        InfoTextHelper().requestInformation(InfoTextHelper.ModuleName.SME_ONLINE_LOAN_UI_TEXT.module, listener, context)
    }

    fun loadB2cSmeUiText(context: Context, listener: InformationRequest.InformationRequestListener) {
        InfoTextHelper().requestInformation(InfoTextHelper.ModuleName.B2C_SME_ONLINE_LOAN_UI_TEXT.module, listener, context)
    }

    /**
     * getIdentifier returns 0 when no drawable has the formatted name.
     */
    fun getDrawableIdForTitle(title: String, context: Context): Int = context.resources.getIdentifier(title.formatForIconName(), "drawable", context.packageName)

    /**
     * Each "Purpose_<n>_desc" entry is paired with the "Purpose_<n>_code" entry for the same n;
     * entries with a non-numeric n or no matching code are dropped. The icon is looked up by name,
     * so a missing drawable gives id 0.
     */
    fun buildPurposeList(context: Context): ArrayList<LoanEstablishInfo> {
        val purposeList = arrayListOf<LoanEstablishInfo>()
        val descriptionMap = InfoTextHelper.getInfoMapByTitle(saltData, "Purpose_indexCode_desc")
        val iconMap = InfoTextHelper.getInfoMapByTitle(saltData, "Purpose_indexCode_code")
        descriptionMap.values.forEach { info ->
            info.title?.removePrefix("Purpose_")?.removeSuffix("_desc")?.toIntOrNull()?.let {
                val description = info.text
                val code = iconMap["Purpose_${it}_code"]
                val drawableId = getDrawableIdForTitle("Purpose_$it", context)
                if (description != null && code != null) {
                    purposeList.add(LoanEstablishInfo(description, drawableId, Pair(code.title, code.text)))
                }
            }
        }
        // In offline mode a fixed extra purpose is appended before sorting.
        if (DiscountApplication.isOffline()) {
            purposeList.add(LoanEstablishInfo("מטרת אופליין", R.drawable.purpose_eight, Pair("code", "OffLinePurpose")))
        }
        if (purposeList.size > 1) {
            purposeList.sortWith(PurposeComparator<LoanEstablishInfo>())
        }
        return purposeList
    }

    /**
     * The request posts its result into businessDateLiveData, and the same LiveData is returned so
     * the caller can observe it.
     */
    fun requestBusinessDate(): MutableLiveData<ResponseHolder<LoanBusinessDateData>> {
        val requestForBusinessDate: DiscountGsonRequest<LoanBusinessDateData> =
                GetBusinessDateRequest(businessDateLiveData).apply { setParams() }

        DiscountApplication.networkManager.sendAsync(requestForBusinessDate)
        return businessDateLiveData
    }

    fun getEndDateLiveData(): MutableLiveData<String> = endDateLiveData

    /**
     * Returns an empty text when the server has no text for LOAN_TEXT1.
     */
    fun buildEndDateText(context: Context, onDateClicked: ClickableSpan): CharSequence {
        val info = InfoTextHelper.getInfoText(customerSaltData, LoanTextKey.LOAN_TEXT1.code)
        val endDate = endDateLiveData.value ?: "__/\u2060__/\u2060__"
        var loanEndDate = SpannableString("")
        if (info.isNotEmpty()) {
            val targetText = purpose?.description ?: ""
            // The longer placeholders must be replaced before "EndDate", because both contain it;
            // otherwise "DefaultEndDate" would become "Default" plus the date.
            val content = info
                    .replace("LoanTarget", targetText)
                    .replace("DefaultEndDate", getValidityEndDate())
                    .replace("ManualEndDate", endDate)
                    .replace("EndDate", endDate)
            loanEndDate = SpannableString(content)
            // The first occurrence of the date becomes the clickable, underlined link; the last
            // occurrence is made bold, so with a single occurrence the same range gets both
            // styles.
            val startSpanIndex = content.indexOf(endDate)
            val endSpanIndex = startSpanIndex + endDate.length
            SpanStyler(context).applyStyles(loanEndDate, startSpanIndex, endSpanIndex, color = R.color.cornflower_blue, underline = true, bold = true, span = onDateClicked)
            val shekelSymbolIndex = content.lastIndexOf(endDate)
            val shekelSymbolEndIndex = shekelSymbolIndex + endDate.length
            SpanStyler(context).applyStyles(loanEndDate, shekelSymbolIndex, shekelSymbolEndIndex, bold = true)
        }
        return loanEndDate
    }

    /**
     * A zero delta reports the maximum (or "0" when there is none); otherwise it reports the
     * maximum minus the delta, so 10000 and 2500 give "7500.0", or "-1" when there is no maximum.
     */
    fun addDeltaParam(deltaParam: Double) {
        val deltaParamStatus = if (deltaParam == 0.0) {
            if (getMaxAmount() == 0.0) "0" else getMaxAmount().toString()
        } else {
            if (getMaxAmount() == 0.0) "-1" else (getMaxAmount() - deltaParam).toString()
        }
        googleAnalyticsData.addParameter(AnalyticsParam.DELTA.value, deltaParamStatus)
    }

    fun getMinAmountText(): String =
            InfoTextHelper.getInfoText(saltData, LoanTextKey.LOAN_MIN_AMOUNT.code)

    fun getMaxAmountText(): String =
            InfoTextHelper.getInfoText(saltData, LoanTextKey.LOAN_MAX_AMOUNT.code)

    fun addMaxAmountParam() {
        googleAnalyticsData.addParameter(AnalyticsParam.MAX_AMOUNT.value, getMaxAmount().toString())
    }

    /**
     * The end date is sent only when a real date was picked, converted from dd/MM/yyyy to
     * yyyyMMdd; the placeholder mask or an empty value sends null. The purpose is sent as the
     * second part of its code pair.
     */
    fun buildRequestData(): CreateCreditInquiryParams =
            CreateCreditInquiryParams(
                    amount = amount.toString(),
                    endDate = endDateLiveData.value.takeUnless { it.isNullOrEmpty() || it == "__/\u2060__/\u2060__" }
                            ?.let { DateHelper.convertDate(it, "dd/MM/yyyy", "yyyyMMdd") },
                    loanPurpose = purpose?.code?.second)

    /**
     * The error code is added only when present; trackAction clears it after sending.
     */
    fun sendError(context: Context, code: String?) {
        code?.let { googleAnalyticsData.addParameter(AnalyticsParam.ERROR_CODE.value, it) }
        trackAction(context, context.getString(R.string.google_analytics_actionProcessError))
    }

    /**
     * Must run before any other analytics call; it replaces the event, dropping every parameter
     * added before.
     */
    fun initAnalytics(context: Context) {
        val action = context.getString(R.string.google_analytics_actionProcess)
        googleAnalyticsData = AnalyticsEvent(action)
        googleAnalyticsData.initGoogleAnalyticsData(context.getString(R.string.google_analytics_category), context.getString(R.string.google_analytics_process_name))
    }


    /**
     * Parameters other than the three removed at the end stay on the event and go out with every
     * later action.
     */
    fun trackAction(context: Context, action: String, parameters: Bundle? = null) {
        googleAnalyticsData.addParameter(AnalyticsParam.ACTION.value, action)
        parameters?.let { googleAnalyticsData.addParameters(it) }
        // The first step title seen is kept as FIRST_STEP_TITLE and never overwritten.
        googleAnalyticsData.parameters.getString(AnalyticsParam.STEP_TITLE.value)?.let { googleAnalyticsData.addParameterIfNotAdded(AnalyticsParam.FIRST_STEP_TITLE.value, it) }
        googleAnalyticsData.addLcParam()
        DiscountApplication.googleAnalyticsTracker.trackEvent(context, googleAnalyticsData)
        // Button, error and popup details belong to a single event, so they are cleared after
        // sending.
        googleAnalyticsData.removeParameter(AnalyticsParam.BUTTON_INFO.value)
        googleAnalyticsData.removeParameter(AnalyticsParam.ERROR_CODE.value)
        googleAnalyticsData.removeParameter(AnalyticsParam.POPUP_INFO.value)
    }

    /**
     * The count and the action type both receive the number of payments, and only when
     * addCountParam is set.
     */
    fun trackButtonClick(context: Context, buttonInfo: String = context.getString(R.string.continue_action), addCountParam: Boolean = false) {

        googleAnalyticsData.addParameter(AnalyticsParam.BUTTON_INFO.value, buttonInfo)

        amount?.let { googleAnalyticsData.addParameter(AnalyticsParam.AMOUNT.value, it) }
        if (addCountParam) {
            googleAnalyticsData.addParameter(AnalyticsParam.COUNT.value, numberOfPayments.toString())
            googleAnalyticsData.addParameter(AnalyticsParam.ACTION_TYPE.value, numberOfPayments.toString())
        }
        purpose?.also {
            googleAnalyticsData.addParameter(AnalyticsParam.PURPOSE.value, it.description ?: "")
        }
        trackAction(context, context.getString(R.string.google_analytics_actionProcessButtonContinue))
    }

    /**
     * Returns false for account categories "I", "P" and "S", and true for any other category.
     */
    fun isAllowedAccountType(): Boolean {
        val accountType = DiscountApplication.cacheManager.getCurrentAccount().getCategory()
        return accountType != "I" && accountType != "P" && accountType != "S"
    }

    companion object {
        private const val PRIME_INTEREST_TYPE_CODE = "2"
        private const val PERCENTAGE_DIVISOR = 100
        private const val MONTHS_IN_YEAR = 12
    }

    // orders purposes by the code found between "Purpose_" and "_code"
    class PurposeComparator<T> : Comparator<Any> {
        /**
         * Compares numerically when both codes parse, so 2 sorts before 10, which text order would
         * reverse; otherwise it falls back to text order, where compareValues puts null first.
         */
        override fun compare(left: Any?, right: Any?): Int {
            val leftCode = (left as LoanEstablishInfo).code?.first?.substringAfter("Purpose_")?.substringBefore("_code")
            val rightCode = (right as LoanEstablishInfo).code?.first?.substringAfter("Purpose_")?.substringBefore("_code")
            val leftNumber = leftCode?.toIntOrNull()
            val rightNumber = rightCode?.toIntOrNull()
            return if (leftNumber != null && rightNumber != null) compareValues(leftNumber, rightNumber) else compareValues(leftCode, rightCode)
        }
    }
}
