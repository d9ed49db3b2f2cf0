/*
 * Holds the shared state of a multi-step foreign transfer wizard and sends its server requests.
 * Callers write plain fields such as account, beneficiary, bank codes, amount, purpose, tax, VAT
 * and notes. They then call getter methods that send an async request through the network manager
 * and return a LiveData, which the request or a listener fills later. State can be loaded from a
 * saved draft or from earlier simulation params, and turned back into a draft or into simulation
 * params. simulateTransfer has to run before executeTransfer and getTransferTypeLabels, because
 * both read transferParams and the last simulation result.
 */
package com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.ActivitiesData
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData
import com.evnovia.discount_business.data.Foreign.CategoryBlock
import com.evnovia.discount_business.data.Foreign.CheckBoxBlock
import com.evnovia.discount_business.data.Foreign.CountryEntry
import com.evnovia.discount_business.data.Foreign.CurrencyEntry
import com.evnovia.discount_business.data.Foreign.ForeignAccountRestrictionResponse
import com.evnovia.discount_business.data.Foreign.ForeignAccountsRequest
import com.evnovia.discount_business.data.Foreign.ForeignBeneficiariesData
import com.evnovia.discount_business.data.Foreign.ForeignBeneficiariesParams
import com.evnovia.discount_business.data.Foreign.ForeignBeneficiaryEntry
import com.evnovia.discount_business.data.Foreign.ForeignCodeData
import com.evnovia.discount_business.data.Foreign.ForeignCodeInquiryParams
import com.evnovia.discount_business.data.Foreign.ForeignCommentsData
import com.evnovia.discount_business.data.Foreign.ForeignCommentsParams
import com.evnovia.discount_business.data.Foreign.ForeignCountriesData
import com.evnovia.discount_business.data.Foreign.ForeignCurrencyData
import com.evnovia.discount_business.data.Foreign.ForeignPurposesData
import com.evnovia.discount_business.data.Foreign.ForeignPurposesParams
import com.evnovia.discount_business.data.Foreign.ForeignTransfer
import com.evnovia.discount_business.data.Foreign.ForeignTransferLimitsData
import com.evnovia.discount_business.data.Foreign.ForeignTransferLimitsParams
import com.evnovia.discount_business.data.Foreign.ForeignTransferSimulationData
import com.evnovia.discount_business.data.Foreign.ForeignTransferSimulationParams
import com.evnovia.discount_business.data.Foreign.PurposeBlock
import com.evnovia.discount_business.data.Foreign.SubPurposeEntry
import com.evnovia.discount_business.data.Foreign.TransferDisplayData
import com.evnovia.discount_business.data.Foreign.TransferDisplayParams
import com.evnovia.discount_business.data.session.AccountBalanceResponse
import com.evnovia.discount_business.data.drafts.ForeignAbroadTransferDraft
import com.evnovia.discount_business.network.requests.Foreign.ActivitiesRegistrationRequest
import com.evnovia.discount_business.network.requests.Foreign.CALinkedAccountsDetailsRequest
import com.evnovia.discount_business.network.requests.Foreign.ForeignBeneficiariesRequest
import com.evnovia.discount_business.network.requests.Foreign.ForeignCodeInquiryRequest
import com.evnovia.discount_business.network.requests.Foreign.ForeignCommentsRequest
import com.evnovia.discount_business.network.requests.Foreign.ForeignCountriesRequest
import com.evnovia.discount_business.network.requests.Foreign.ForeignCurrencyRequest
import com.evnovia.discount_business.network.requests.Foreign.ForeignPurposesRequest
import com.evnovia.discount_business.network.requests.Foreign.ForeignTransferDisplayRequest
import com.evnovia.discount_business.network.requests.Foreign.ForeignTransferExecutionRequest
import com.evnovia.discount_business.network.requests.Foreign.ForeignTransferLimitsRequest
import com.evnovia.discount_business.network.requests.Foreign.ForeignTransferSimulationRequest
import com.evnovia.discount_business.network.requests.Foreign.RestrictionSignsRequest
import com.evnovia.discount_business.network.requests.foreign_transfer.FieldSetupRequest
import com.evnovia.discount_business.network.requests.session.InfoAndBalanceRequest
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignAbroadTransferPresenter.FieldMode
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignAbroadTransferPresenter.InquiryType
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignTransferWizardPresenter.EntryType
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.TransferDetailsScreen.AccountType
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.TaxesPresenter.TransferStep
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignAbroadTransferWizard.Tax
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignTransferCommentsPresenter.CommentSlot
import com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignAbroadTransferWizardPresenter.WizardStep
import app.format.FormatUtils
import app.livedata.ResponseHolder
import model.CategoryItem
import model.PurposeItem
import transfer.recipient.AccountItem
import foreigntransfer.FieldSetupParams
import foreigntransfer.ForeignTransferSetup
import java.math.BigDecimal

/**
 * Fields are plain vars with no locking. Only the LiveData values are written with postValue from
 * request callbacks; every other field is read and written directly by callers.
 */
class ForeignAbroadTransferViewModel : ViewModel() {

    /**
     * Within this class it is set only by publishTransferData, which also puts the same object
     * into the transfer details LiveData.
     */
    var transferData: TransferDisplayData? = null
    var bankCountry: CountryEntry? = null
    var responseError: BaseResponseData.DiscountResponseError? = null

    /**
     * Set to true by onShow and exposed read-only through refreshSignal.
     */
    private val refreshSignalData = MutableLiveData<Boolean>()
    /**
     * Ordered list of the wizard steps opened so far. addStep checks contains before adding, so a
     * step appears at most once. isAtFirstStep and the step lookups read this list.
     */
    private val stepsStack: ArrayList<WizardStep> = ArrayList()
    /**
     * One instance for the whole ViewModel. Every getInfoAndBalance call sends a new request into
     * it. currentAccountInfo reads its latest value, and buildAccountList depends on that value.
     */
    private val accountInfoLiveData: MutableLiveData<ResponseHolder<AccountBalanceResponse>> = MutableLiveData()

    private val restrictionLiveData: MutableLiveData<ResponseHolder<ForeignAccountRestrictionResponse>> = MutableLiveData()

    private var activitiesLiveData: MutableLiveData<ResponseHolder<ActivitiesData>> = MutableLiveData()

    private val linkedAccountsLiveData: MutableLiveData<ResponseHolder<CALinkedAccountsDetailsData>> = MutableLiveData()

    private val beneficiariesLiveData: MutableLiveData<ResponseHolder<ForeignBeneficiariesData>> = MutableLiveData()
    /**
     * Replaced on each getTransferDetailsLiveData call, and also written directly by
     * publishTransferData. buildDraft, simulateTransfer and getTransferTypeLabels read the
     * beneficiary type, state, city and street from whichever instance is current when they run.
     */
    private var transferDetailsLiveData: MutableLiveData<ResponseHolder<TransferDisplayData>> = MutableLiveData()

    private val currencyLiveData: MutableLiveData<ResponseHolder<ForeignCurrencyData>> = MutableLiveData()
    /**
     * Stays null until the first getCountriesLiveData call, which creates the only countries
     * instance. Until then, countriesData returns null.
     */
    private var countriesLiveData: MutableLiveData<ResponseHolder<ForeignCountriesData>>? = null

    private var limitsLiveData: MutableLiveData<ResponseHolder<ForeignTransferLimitsData>> = MutableLiveData()
    private var setupLiveData: MutableLiveData<ResponseHolder<ForeignTransferSetup>> = MutableLiveData()

    /**
     * Holds the IBAN inquiry result. getTransferTypeLabels reads bank and branch details from it,
     * so a later getIbanLiveData call changes what those labels show.
     */
    private var inquiryLiveData: MutableLiveData<ResponseHolder<ForeignCodeData>> = MutableLiveData()
    private var swiftLiveData: MutableLiveData<ResponseHolder<ForeignCodeData>> = MutableLiveData()
    private var natInquiryLiveData: MutableLiveData<ResponseHolder<ForeignCodeData>> = MutableLiveData()
    private var purposesLiveData: MutableLiveData<ResponseHolder<ForeignPurposesData>> = MutableLiveData()
    private var commentsLiveData: MutableLiveData<ResponseHolder<ForeignCommentsData>> = MutableLiveData()
    /**
     * Params of the last simulation, assigned only by simulateTransfer. getTransferTypeLabels and
     * executeTransfer then change this same object in place rather than copying it.
     */
    var transferParams: ForeignTransferSimulationParams? = null
        private set

    /**
     * Keeps the last simulation result. executeTransfer copies commission, conversion and URN
     * values from it, and getTransferTypeLabels reads its commission URN.
     */
    private var simulationLiveData: MutableLiveData<ResponseHolder<ForeignTransferSimulationData>> = MutableLiveData()
    private var transferLiveData: MutableLiveData<ResponseHolder<ForeignTransferSimulationData>> = MutableLiveData()

    val fieldVisibility: HashMap<ForeignAbroadTransferWizard.WizardField, Boolean> = HashMap()

    var beneficiaries: ArrayList<ForeignBeneficiaryEntry> = ArrayList()

    //חשבון בו בוצעה הפעולה
    var selectedAccount: AccountItem? = null
    //מוטב
    var beneficiary: ForeignBeneficiaryEntry? = null

    var beneficiaryName: String? = null
    var beneficiaryTypeLabel: String? = null

    //מדינה
    var beneficiaryCountry: String? = null

    //עיר
    var beneficiaryCity: String? = null
    //רחוב
    var beneficiaryStreet: String? = null

    //מטבע
    var currency: CurrencyEntry? = null

    /**
     * simulateTransfer and buildDraft send amountString, not amountValue. loadFromDraft and
     * loadFromParams set only amountString.
     */
    var limitAmount: BigDecimal? = null
    var amountValue: BigDecimal? = null
    var amountString: String? = null
    //סוג המטרה
    var categoryBlocks: HashMap<String, CategoryBlock>? = null
    var purposeBlocks: HashMap<String, PurposeBlock>? = null
    var subPurposeBlocks: HashMap<String, SubPurposeEntry>? = null
    var categoryItem: CategoryItem? = null
    var purposeItem: PurposeItem? = null
    var subPurposeItem: CategoryItem? = null
    //מיסויים
    var taxInfo: Tax? = null
    /**
     * Used as the commission account when the OshAcc choice is made, and as the tax account when
     * taxAccount has no text. The accounts getter returns null until this is set.
     */
    var defaultAccount: String? = null
    var taxAccount: String? = null
    var vatItem: CategoryItem? = null
    //מספר אסמכתא
    var transferRef: String? = null
    //זמן ואסמכתא של ההעברה שבוצעה, לתצוגה
    var transferTime: String? = null
    var transferReference: String? = null
    /**
     * Cache behind the accounts getter. Once it is non-null it is not rebuilt, so set it back to
     * null to pick up newer linked-account data. loadFromDraft overwrites it directly.
     */
    var accountList: ArrayList<AccountItem>? = null

    /**
     * The charge accounts: the current (default) account and its linked accounts, built on the
     * first read once account info has loaded.
     */
    val accounts: ArrayList<AccountItem>?
        get() {
            // The list is built only when accountList is null and defaultAccount is set. Example:
            // with two linked accounts loaded, the result has three items, and only the first (the
            // current account) is unselected.
            if (accountList == null) defaultAccount?.let { accountList = buildAccountList(it) }
            return accountList
        }

    /**
     * Returns the last item with a matching number, so if numbers repeat, the later linked entry
     * wins. Returns null when accounts is null or nothing matches.
     */
    fun findAccount(accountNumber: String?): AccountItem? = accounts?.lastOrNull { it.accountNumber == accountNumber }

    /**
     * The bank country the country step starts from when the transfer data has no bank state code:
     * the chosen beneficiary's bank country.
     */
    fun getDefaultCountryCode(): String = beneficiary?.BeneficiaryBankCountry ?: ""

    var actionsStatus: ActionsStatusItemClass? = null
    var actionStatusItem: ActionsStatusItemClass? = null
    var editMode: Boolean = false
    var signing: Boolean = false
    var draft: Boolean = false
    var isCryptoTransfer: Boolean = false

    // Where the wizard goes once the account checks pass: signing opens the summary, editing
    // reopens the charge account step with a new simulation, a draft resumes from actions status.
    val isGoToSummary: Boolean
        get() = signing
    val isGoToChargeAccount: Boolean
        get() = editMode
    val isGoToActionsStatus: Boolean
        get() = draft
    /**
     * True both when no step has been added and when exactly one has.
     */
    val isAtFirstStep: Boolean
        get() = stepsStack.size <= 1
    var inquiryType: InquiryType? = null
    var entryType: EntryType? = null
    var fieldMode: FieldMode? = null
    var operationsFlag: Boolean = false
    var simulationLoaded: Boolean = false
    /**
     * Each has* flag records whether its draft flag was set. buildDraft writes a draft flag as
     * "true" or "false" only when its has* flag is true, and as null otherwise.
     */
    var hasDraftFlagOne: Boolean = false
    var draftFlagOne: Boolean = false
    var hasDraftFlagTwo: Boolean = false
    var draftFlagTwo: Boolean = false
    var ibanChecked: Boolean = false
    var swiftChecked: Boolean = false
    var secondSwiftChecked: Boolean = false
    var previousStep: TransferStep? = null
    /**
     * Which account pays the local commission. commissionAccountFlag and commissionAccountNumber
     * depend on it, and buildDraft saves its enum ordinal as text.
     */
    var isrCommission: TransferStep? = null
    /**
     * isrCommissionCode gives codes only for BeneficiaryAcc ("B") and MyAcc ("F"); any other
     * value, or null, is sent as null.
     */
    var abroadCommission: TransferStep? = null
    var transferSteps: ArrayList<TransferStep> = ArrayList()
    //בנק מתווך
    var intermediaryCity: String? = null
    var intermediaryCountry: String? = null
    var correspondentSwift: String? = null
    var correspondentSwift2: String? = null
    var benBankName: String? = null
    var benBankCity: String? = null
    var benBankStreet: String? = null
    var clearing: String? = null
    var swift: String? = null
    var iban: String? = null
    var benAccount: String? = null
    var workflowSimulation: ArrayList<ArrayList<WizardSimulation>>? = null
    var inputText: String = ""
    var countryText: String = ""
    var limitExceeded: Boolean = false
    var legalFlag: Boolean = true
    var termsAccepted: Boolean = false
    var loading: Boolean = false
    var transferPurposeApproval: Boolean = false
    var vatApproval: Boolean = false
    var taxPaymentApproval: Boolean = false
    var taxExemptApproval: Boolean = false
    var foreignCurrencyApproval: Boolean = false
    var nonPaymentCriminalApproval: Boolean = false
    var commentSlot: CommentSlot? = null

    var noteLine1: String? = null
    var noteLine2: String? = null
    var noteLine3: String? = null
    var noteLine4: String? = null

    /**
     * Null until an info-and-balance response has been posted into accountInfoLiveData.
     */
    val currentAccountInfo: AccountBalanceResponse?
        get() = accountInfoLiveData.value?.data

    val currencyData: ForeignCurrencyData?
        get() = currencyLiveData.value?.data

    val linkedAccountsData: CALinkedAccountsDetailsData?
        get() = linkedAccountsLiveData.value?.data

    val beneficiariesData: ForeignBeneficiariesData?
        get() = beneficiariesLiveData.value?.data

    val transferDetails: TransferDisplayData?
        get() = transferDetailsLiveData.value?.data

    val fieldSetup: ForeignTransferSetup?
        get() = setupLiveData.value?.data

    val ibanInquiry: ForeignCodeData?
        get() = inquiryLiveData.value?.data

    val swiftInquiry: ForeignCodeData?
        get() = swiftLiveData.value?.data

    val purposesData: ForeignPurposesData?
        get() = purposesLiveData.value?.data

    val commentsData: ForeignCommentsData?
        get() = commentsLiveData.value?.data

    val countriesData: ForeignCountriesData?
        get() = countriesLiveData?.value?.data

    val simulationResult: ForeignTransferSimulationData?
        get() = simulationLiveData.value?.data

    val transferResult: ForeignTransferSimulationData?
        get() {
            return transferLiveData.value?.data
        }

    val refreshSignal: LiveData<Boolean>
        get() = refreshSignalData

    /**
     * Uses the app-wide cache when present and loads from the server otherwise. Either way the
     * value arrives after this returns, because postValue delivers on the main thread later. The
     * same instance is returned each time, so a new observer gets its latest value at once.
     */
    fun getCurrencyLiveData(): LiveData<ResponseHolder<ForeignCurrencyData>> {
        val cash = DiscountApplication.cacheManager.foreignCurrency
        if (cash == null) {
            loadCurrency()
        } else {
            currencyLiveData.postValue(ResponseHolder(cash))
        }
        return currencyLiveData
    }

    /**
     * Sends a fresh request on every call into the one shared instance, so observers attached
     * earlier also receive the new result.
     */
    fun getInfoAndBalance(accountNumber: String): LiveData<ResponseHolder<AccountBalanceResponse>> {
        registerInfoAndBalance(accountNumber)
        return accountInfoLiveData
    }

    /**
     * Loads only while the LiveData has no value. A failure is also posted as a value, so after a
     * failed load this method does not try again, and the account number passed in later calls is
     * ignored.
     */
    fun getCaLinkedAccounts(accountNumber: String): LiveData<ResponseHolder<CALinkedAccountsDetailsData>> {
        if (linkedAccountsLiveData.value == null)
            loadLinkedAccountDetails(accountNumber)
        return linkedAccountsLiveData
    }

    /**
     * Sends a registration request on each call. The request is given the LiveData itself to fill.
     */
    fun getActivities(accountNumber: String): LiveData<ResponseHolder<ActivitiesData>> {
        registerActivity(accountNumber)
        return activitiesLiveData
    }

    fun getBeneficiariesLiveData(): LiveData<ResponseHolder<ForeignBeneficiariesData>> {
        val cache = DiscountApplication.cacheManager.foreignBeneficiaries
        if (cache == null) {
            loadBeneficiaries()
        } else {
            beneficiariesLiveData.postValue(ResponseHolder(cache))
        }
        return beneficiariesLiveData
    }

    /**
     * Each call creates a new LiveData, so observers of the previous instance get nothing more.
     * The request keeps the instance it was given, so a reply to an earlier call fills an instance
     * readers no longer see. The swift, clearing, IBAN, comments, limits, setup, details,
     * simulation and execution getters work the same way.
     */
    fun getPurposesLiveData(accountNumber: String): LiveData<ResponseHolder<ForeignPurposesData>> {
        purposesLiveData = MutableLiveData()
        loadPurposes(accountNumber)
        return purposesLiveData
    }

    /**
     * Unlike the purposes getter, this reuses one instance, so each call's result reaches every
     * observer still attached.
     */
    fun getRestrictionLiveData(accountNumber: String): LiveData<ResponseHolder<ForeignAccountRestrictionResponse>> {
        loadRestrictions(accountNumber)
        return restrictionLiveData
    }

    fun getSwiftLiveData(swift: String): LiveData<ResponseHolder<ForeignCodeData>> {
        swiftLiveData = MutableLiveData()
        inquireSwift(swift)
        return swiftLiveData
    }

    fun getNatLiveData(nat: String): LiveData<ResponseHolder<ForeignCodeData>> {
        natInquiryLiveData = MutableLiveData()
        inquireClearingHouse(nat)
        return natInquiryLiveData
    }

    fun getIbanLiveData(iban: String): LiveData<ResponseHolder<ForeignCodeData>> {
        inquiryLiveData = MutableLiveData()
        inquireIban(iban)
        return inquiryLiveData
    }

    fun getCommentsLiveData(): LiveData<ResponseHolder<ForeignCommentsData>> {
        commentsLiveData = MutableLiveData()
        loadComments()
        return commentsLiveData
    }

    /**
     * Reads selectedAccount and currency at call time. A selected (linked) account is sent as the
     * account; the current account is sent as null.
     */
    fun getLimitsLiveData(): LiveData<ResponseHolder<ForeignTransferLimitsData>> {
        limitsLiveData = MutableLiveData()
        loadLimits()
        return limitsLiveData
    }

    /**
     * The request reads the currency and bankCountry codes at call time, so set both before
     * calling.
     */
    fun getFieldSetupLiveData(): LiveData<ResponseHolder<ForeignTransferSetup>> {
        setupLiveData = MutableLiveData()
        loadFieldSetup()
        return setupLiveData
    }

    /**
     * The request is keyed by the beneficiary's recall number and the current account id from the
     * cache.
     */
    fun getTransferDetailsLiveData(beneficiary: ForeignBeneficiaryEntry): LiveData<ResponseHolder<TransferDisplayData>> {
        transferDetailsLiveData = MutableLiveData()
        loadTransferDisplay(beneficiary)
        return transferDetailsLiveData
    }

    /**
     * Pass null to build params from the current fields, or pass earlier params to send them again
     * unchanged.
     */
    fun getSimulationLiveData(params: ForeignTransferSimulationParams?): LiveData<ResponseHolder<ForeignTransferSimulationData>> {
        simulationLiveData = MutableLiveData()
        simulateTransfer(params)
        return simulationLiveData
    }

    /**
     * Needs a prior simulation, because executeTransfer reuses transferParams and the result held
     * in simulationLiveData.
     */
    fun getExecutionLiveData(): LiveData<ResponseHolder<ForeignTransferSimulationData>> {
        transferLiveData = MutableLiveData()
        executeTransfer()
        return transferLiveData
    }

    /**
     * Clears only the beneficiary bank details, the IBAN and account, and the entry and inquiry
     * choices. Beneficiary, amount, currency, purposes, tax and notes are kept.
     */
    fun reset() {
        bankCountry = null
        iban = null
        benAccount = null
        clearing = null
        swift = null
        entryType = null
        inquiryType = null
        benBankStreet = null
        benBankCity = null
        benBankName = null
        correspondentSwift = null
        correspondentSwift2 = null
    }

    // The countries request is sent only once, on the first call.
    fun getCountriesLiveData(): LiveData<ResponseHolder<ForeignCountriesData>> {
        if (countriesLiveData == null) {
            countriesLiveData = MutableLiveData()
            loadCountries()
        }
        // The !! cannot fail, because the branch above assigns the field whenever it was null.
        return countriesLiveData!!
    }

    /**
     * Detaches the owner's observers from the countries LiveData; does nothing if countries were
     * never requested.
     */
    fun observeCountries(lifecycleOwner: LifecycleOwner) {
        if (countriesLiveData != null)
            countriesLiveData!!.removeObservers(lifecycleOwner)
    }

    /**
     * Detaches the owner's observers from the account info LiveData.
     */
    fun observeRefresh(lifecycleOwner: LifecycleOwner) {
        accountInfoLiveData.removeObservers(lifecycleOwner)
    }

    fun removeActivitiesObservers(lifecycleOwner: LifecycleOwner) {
        activitiesLiveData.removeObservers(lifecycleOwner)
    }

    fun removeBeneficiariesObservers(lifecycleOwner: LifecycleOwner) {
        beneficiariesLiveData.removeObservers(lifecycleOwner)
    }

    /**
     * Each remove method acts on the instance held at that moment. For getters that replace their
     * LiveData, call the matching remove method before calling the getter again; otherwise the old
     * observers stay attached to the old instance.
     */
    fun removeIbanObservers(lifecycleOwner: LifecycleOwner) {
        inquiryLiveData.removeObservers(lifecycleOwner)
    }

    fun removeCommentsObservers(lifecycleOwner: LifecycleOwner) {
        commentsLiveData.removeObservers(lifecycleOwner)
    }

    fun removeCurrencyObservers(lifecycleOwner: LifecycleOwner) {
        currencyLiveData.removeObservers(lifecycleOwner)
    }

    fun removeExecutionObservers(lifecycleOwner: LifecycleOwner) {
        transferLiveData.removeObservers(lifecycleOwner)
    }

    fun removeLimitsObservers(lifecycleOwner: LifecycleOwner) {
        limitsLiveData.removeObservers(lifecycleOwner)
    }

    fun removeLinkedAccountsObservers(lifecycleOwner: LifecycleOwner) {
        linkedAccountsLiveData.removeObservers(lifecycleOwner)
    }

    fun removeNatObservers(lifecycleOwner: LifecycleOwner) {
        natInquiryLiveData.removeObservers(lifecycleOwner)
    }

    fun removePurposesObservers(lifecycleOwner: LifecycleOwner) {
        purposesLiveData.removeObservers(lifecycleOwner)
    }

    fun removeRestrictionObservers(lifecycleOwner: LifecycleOwner) {
        restrictionLiveData.removeObservers(lifecycleOwner)
    }

    fun removeFieldSetupObservers(lifecycleOwner: LifecycleOwner) {
        setupLiveData.removeObservers(lifecycleOwner)
    }

    fun removeSimulationObservers(lifecycleOwner: LifecycleOwner) {
        simulationLiveData.removeObservers(lifecycleOwner)
    }

    fun removeSwiftObservers(lifecycleOwner: LifecycleOwner) {
        swiftLiveData.removeObservers(lifecycleOwner)
    }

    fun removeTransferDetailsObservers(lifecycleOwner: LifecycleOwner) {
        transferDetailsLiveData.removeObservers(lifecycleOwner)
    }

    /**
     * Returns null for an index at or past the end. A negative index reaches ArrayList.get and
     * throws.
     */
    fun getStepAt(i: Int): WizardStep? {
        return if (i >= stepsStack.size) null else stepsStack.get(i)
    }

    /**
     * Both index lookups return the same result, and -1 for a step that is not in the stack.
     */
    fun getStepIndex(step: WizardStep): Int {
        return stepsStack.indexOf(step)
    }

    fun getStepPosition(step: WizardStep): Int {
        return stepsStack.indexOf(step)
    }

    /**
     * A step already present keeps its first position. Example: adding A, B, then A leaves [A, B].
     */
    fun addStep(step: WizardStep) {
        if (!stepsStack.contains(step)) stepsStack.add(step)
    }

    /**
     * Removes the step wherever it sits, not only from the end.
     */
    fun removeStep(step: WizardStep) {
        stepsStack.remove(step)
    }

    /**
     * Puts the current account first with isSelected false, then each linked account with
     * isSelected true. Limits, purposes and simulation requests use isSelected to decide whether
     * to send an account as the linked account. currentAccountInfo must already be loaded, or the
     * !! below throws; linked accounts are optional.
     */
    fun buildAccountList(currentAccount: String): ArrayList<AccountItem> {
        var nickName: String?
        val accountItems = ArrayList<AccountItem>()
        val linkedAccounts = linkedAccountsData
        val result = currentAccountInfo
        // The nickname cached for the current account is used first; the balance response's
        // nickname is used when the cached one has no text.
        nickName = DiscountApplication.cacheManager.currentAccount.nickname
        if (!FormatUtils.hasText(nickName)) {
            nickName = result!!.nickName
        }
        val entry = AccountItem(
            result!!.currency,
            currentAccount,
            nickName,
            result.accountBalance,
            result.accountAvailableBalance,
            result.currencyDescription
        )
        entry.isSelected = false
        accountItems.add(entry)
        if (linkedAccounts != null)
            for (linked in linkedAccounts.caAccounts) {
                AccountItem(
                    linked.accountCurrencySymbol, linked.newAccountInfo.accountID,
                    linked.accountNickName,
                    linked.accountBalance, linked.accountAvailableBalance,
                    linked.currencyLongDesc
                ).let {
                    it.isSelected = true
                    accountItems.add(it)
                }

            }
        return accountItems
    }

    /**
     * Turns a draft tax code back into a Tax. "0" gives N/C (tax free), "1" gives Y/N (from the
     * amount), and anything else, including null, gives N/N (on top of the amount). This reverses
     * taxFlagCode.
     */
    private fun buildTaxSelection(taxClearingType: String?, context: Context): Tax {
        var tax: Tax
        when (taxClearingType) {
            "0" ->
                tax = Tax("N", "C", "Tax_Free",
                    context.getResources().getString(R.string.tax_free) + "\n" +
                            context.getResources().getString(R.string.tax_free_info))
            "1" ->
                tax = Tax("Y", "N", "From_Transfer_Amount",
                    context.getResources().getString(R.string.from_amount_tax))
            else ->
                tax = Tax("N", "N", "Plus_Transfer_Amount",
                    context.getResources().getString(R.string.plus_amount_tax))
        }
        return tax
    }

    /**
     * Collects the current fields into a draft. Beneficiary type, state, city and street come from
     * the loaded transfer details, not from the beneficiary* fields. Tax and VAT are stored
     * through taxFlagCode and vatCode, and loadFromDraft decodes them with buildTaxSelection and
     * buildVatItem.
     */
    fun buildDraft(context: Context): ForeignAbroadTransferDraft {
        val transfer = transferDetailsLiveData.value?.data?.ForeignTransfer
        // The fixed "32" is included only after transfer details have loaded; otherwise the value
        // is null.
        val abroadBankCommissionValue = if (transfer != null) "32" else null
        val draftFlagOneText = if (hasDraftFlagOne) draftFlagOne.toString() else null
        val draftFlagTwoText = if (hasDraftFlagTwo) draftFlagTwo.toString() else null
        val account = selectedAccount?.accountNumber
        val beneficiaryName = beneficiary?.BeneficiaryName
        val beneficiaryType = transferDetailsLiveData.value?.data?.ForeignTransfer?.BeneficiaryType
        val beneficiaryState = transferDetailsLiveData.value?.data?.ForeignTransfer?.BeneficieryStateCode
        val beneficiaryCity = transferDetailsLiveData.value?.data?.ForeignTransfer?.BeneficieryCity
        val beneficiaryStreet = transferDetailsLiveData.value?.data?.ForeignTransfer?.BeneficieryStreet
        val currencyType = currency?.Code
        val amount = amountString
        val benBankCountry = bankCountry?.Code
        val transferSubPurpose = subPurposeItem?.code
        val transferCat = categoryItem?.code
        val transferPurpose = purposeItem?.code
        val type = isrCommission
        // The local commission choice is saved as its enum ordinal in text form, or as null when
        // nothing was chosen.
        val typeOrdinal = if (type != null) type.ordinal.toString() else null
        var abroadBankCommission: String? = isrCommissionCode()
        var taxClearingType: String? = taxFlagCode()
        val taxClearingAccount = taxAccount
        var vatClearingType: String? = vatCode()
        // Arguments are positional, so their order must match the draft constructor's parameter
        // order.
        return ForeignAbroadTransferDraft(
            account, beneficiaryName, beneficiaryType, abroadBankCommissionValue, beneficiaryState,
            beneficiaryCity, beneficiaryStreet, currencyType, amount, benBankCountry, iban, benAccount, swift, clearing,
            benBankName, benBankCity, benBankStreet, correspondentSwift, correspondentSwift2,
            draftFlagOneText, draftFlagTwoText, transferSubPurpose, transferCat, transferPurpose,
            typeOrdinal, abroadBankCommission, taxClearingType, taxClearingAccount, vatClearingType,
            noteLine1, noteLine2, noteLine3, noteLine4)
    }

    /**
     * Rebuilds wizard state from a saved draft. It rebuilds the account list from crunntAcc,
     * creates a stub beneficiary, and sets currency and purpose items that carry only codes. Tax
     * and VAT choices are decoded from draft codes, and display data is built from the draft.
     * Account info must already be loaded for buildAccountList; a null draft leaves most fields
     * null.
     */
    fun loadFromDraft(crunntAcc: String, draft: ForeignAbroadTransferDraft?, context: Context) {
        accountList = buildAccountList(crunntAcc)
        if (accountList != null) {
            // The loop has no break, so the last matching account is chosen. With no match,
            // selectedAccount keeps its previous value.
            for (account in accountList!!) {
                if (account.accountNumber == draft?.account)
                    selectedAccount = account
            }
        }
        beneficiary = ForeignBeneficiaryEntry("" , draft?.beneficiaryCity,draft?.beneficiaryCountry,draft?.benBankName,draft?.beneficiaryName,"" ,"" )
        iban = draft?.Iban
        benAccount =  draft?.benAccount
        // Only a non-empty beneficiary account sets entryType to Account; otherwise entryType
        // stays as it was.
        if(benAccount?.length ?: 0 > 0)
            entryType = EntryType.Account
        amountString = draft?.amount
        currency = CurrencyEntry(draft?.currencyType,"",0, "",false)

        // Draft commission codes map as "0" OshAcc, "1" TransferAcc and "2" TransferAmount. Any
        // other value, or null, leaves isrCommission unchanged.
        when(draft?.isrBankCommission) {
            "0" -> isrCommission = TransferStep.OshAcc
            "1" -> isrCommission = TransferStep.TransferAcc
            "2" -> isrCommission = TransferStep.TransferAmount
        }

        // "B" maps to BeneficiaryAcc and "F" to MyAcc. Other values, or null, leave
        // abroadCommission unchanged.
        when(draft?.abroadBankCommission){
            "B" -> abroadCommission = TransferStep.BeneficiaryAcc
            "F" -> abroadCommission = TransferStep.MyAcc
        }

        // These items carry only the code, with empty display text.
        categoryItem = CategoryItem("", draft?.transferCat)
        purposeItem = PurposeItem("",draft?.transferPurpose,null,null)
        subPurposeItem = CategoryItem("", draft?.transferSubPurpose)
        // Example: a draft tax code "1" gives Tax("Y", "N", "From_Transfer_Amount", ...) with the
        // from-amount text.
        taxInfo = buildTaxSelection(draft?.taxClearingType, context)
        taxAccount = draft?.taxClearingAccount
        vatItem = buildVatItem(draft?.vatClearingType, context)
        noteLine1 = draft?.Note1
        noteLine2 = draft?.Note2
        noteLine3 = draft?.Note3
        noteLine4 = draft?.Note4
        benBankName =  draft?.benBankName
        benBankCity =  draft?.benBankCity
        benBankStreet =  draft?.benBankStreet
        correspondentSwift =  draft?.corrBankSwift
        correspondentSwift2 =  draft?.corrBankSwiftAnother
        swift =  draft?.swift
        clearing =  draft?.clearing
        beneficiaryName = draft?.beneficiaryName
        beneficiaryTypeLabel = context.getResources().getString(AccountType.findDisplayRes(draft?.beneficiaryType))
        beneficiaryCountry = draft?.beneficiaryCountry
        beneficiaryCity = draft?.beneficiaryCity
        beneficiaryStreet = draft?.beneficiaryStreet
        // Replaces the transfer details value, so later reads in buildDraft and simulateTransfer
        // see the display data built from the draft.
        publishTransferData(buildTransferDisplayFromDraft(draft))
        // Bank country is set only from a non-empty draft code; otherwise the earlier bankCountry
        // stays.
        if (draft != null) {
            val newCountry = draft.benBankCountry
            if (newCountry != null && newCountry.isNotEmpty())
                bankCountry = CountryEntry(newCountry,"",false)
        }
    }

    /**
     * Rebuilds state from earlier simulation params. Example: a LinkedAccountNumber with text
     * gives an account item with isSelected true. An empty one falls back to AccountNumber with
     * isSelected false, so later requests send no linked account.
     */
    fun loadFromParams(params: ForeignTransferSimulationParams?, context: Context) {
        var accountNumber = params?.LinkedAccountNumber
        val linked: Boolean
        if (FormatUtils.hasText(accountNumber)) {
            linked = true
        } else {
            accountNumber = params?.AccountNumber
            linked = false
        }

        val account = AccountItem(params?.AccountCurrencySymbol, accountNumber, "","","","")
        selectedAccount = account
        account.isSelected = linked
        beneficiary = ForeignBeneficiaryEntry("" , "","","",params?.BeneficiaryName,"" ,"" )
        iban = params?.BeneficiaryIBAN
        amountString = params?.TransferAmount
        currency = CurrencyEntry(params?.CurrencyCode,"",0, "",false)
        val isrBankCommissionName = params?.isrBankCommissionName

        // The commission choice is recovered by comparing the stored display name with each
        // TransferStep's resource string. It matches only when those strings resolve the same way
        // as when getTransferTypeLabels wrote the name. With no match, isrCommission is unchanged.
        if(isrBankCommissionName == context.getResources().getString(TransferStep.OshAcc.displayRes))
            isrCommission = TransferStep.OshAcc
        else if(isrBankCommissionName  == context.getResources().getString(TransferStep.TransferAcc.displayRes))
            isrCommission = TransferStep.TransferAcc
        else if(isrBankCommissionName == context.getResources().getString(TransferStep.TransferAmount.displayRes))
            isrCommission = TransferStep.TransferAmount
        val foreignCommission = params?.ForeignCommission
        if(foreignCommission == "B")
            abroadCommission = TransferStep.BeneficiaryAcc
        else if(foreignCommission == "F")
            abroadCommission = TransferStep.MyAcc
        categoryItem = CategoryItem(params?.transferCatName, params?.transferCat)
        purposeItem = PurposeItem(params?.transferPurposeName,params?.TransferPurpose,null,null)
        purposeItem?.displayName = params?.transferPurposeName
        subPurposeItem = CategoryItem(params?.transferSubPurposeName, params?.TransferSubPurpose)
        // Decoded from the params' TaxIncluded and TaxStatus pair, not from a draft code.
        taxInfo = buildTaxSelectionFromParams(params, context)
        taxAccount = params?.TaxAccountNumber
        vatItem = buildVatFromParams(params, context)
        noteLine1 = params?.NoteLine1
        noteLine2 = params?.NoteLine2
        noteLine3 = params?.NoteLine3
        noteLine4 = params?.NoteLine4

        benBankName = params?.BeneficiaryBankName
        benBankCity = params?.BeneficiaryBankCity
        benBankStreet = params?.BeneficiaryBankStreet
        correspondentSwift =  params?.CorrespondenceBankSwift
        correspondentSwift2 =  params?.CorrespondenceBankSwift2
        swift =  params?.BeneficiaryBankSWIFT
        clearing =  params?.BeneficiaryBankNATID
        // Only the second constructor slot is filled; the first is an empty string. For params
        // that went through getTransferTypeLabels, the value is the earlier bankCountry's
        // Description.
        bankCountry = CountryEntry("", params?.BeneficiaryBankCountry, false)
        publishTransferData(buildTransferDisplayFromParams(params))
    }

    /**
     * setValue delivers synchronously and has to run on the main thread, unlike the request
     * listeners, which use postValue.
     */
    fun publishTransferData(data: TransferDisplayData) {
        transferData = data
        transferDetailsLiveData.setValue(ResponseHolder(data))
    }

    /**
     * False when no action status item is set.
     */
    fun isActionStatusEditable(): Boolean {
        val asic = actionStatusItem
        return asic != null && asic.isEditAllowed
    }

    /**
     * "Y" only for TransferAmount; every other choice, and no choice, gives "N".
     */
    private fun commissionAccountFlag(): String? {
        return if(isrCommission === TransferStep.TransferAmount) "Y"  else "N"
    }

    /**
     * TransferAmount and TransferAcc charge the selected account, and OshAcc charges
     * defaultAccount. Any other choice, or null, gives null.
     */
    private fun commissionAccountNumber(): String? {
        var account: String? = null
        when (isrCommission) {
            TransferStep.TransferAmount,TransferStep.TransferAcc ->  {
                account = selectedAccount?.accountNumber
            }
            TransferStep.OshAcc ->  {
                account = defaultAccount
            }
            else -> {}
        }
        return account
    }

    /**
     * Reads abroadCommission. buildDraft and simulateTransfer both use this code for the abroad
     * commission.
     */
    private fun isrCommissionCode(): String? {
        return when (abroadCommission) {
            TransferStep.BeneficiaryAcc -> "B"
            TransferStep.MyAcc -> "F"
            else -> null
        }
    }

    // Draft code of the tax choice: "0" tax free, "1" from the amount, "2" on top of it.
    private fun taxFlagCode(): String? {
        // A null TaxIncluded, or no taxInfo, gives null. Any pair other than N/C and Y/N gives
        // "2"; for example Y/C gives "2" and reloads as the plus-amount choice.
        if (taxInfo?.TaxIncluded != null) {
            return if(taxInfo!!.TaxIncluded == "N" && taxInfo!!.TaxStatus == "C")
                "0"
            else if(taxInfo!!.TaxIncluded == "Y" && taxInfo!!.TaxStatus == "N")
                "1"
            else
                "2"
        }
        return null
    }

    /**
     * Offers the same three choices as buildTaxSelection, but decides from the params'
     * TaxIncluded/TaxStatus pair. Null params give the plus-amount choice.
     */
    private fun buildTaxSelectionFromParams(params: ForeignTransferSimulationParams?,
                                            context: Context): Tax {
        val taxStatus = params?.TaxStatus
        val taxIncluded = params?.TaxIncluded

        return if (taxIncluded == "N" && taxStatus == "C") {
            Tax(
                "N", "C",
                "Tax_Free",
                context.resources.getString(R.string.tax_free) + "\n" +
                        context.resources.getString(R.string.tax_free_info)
            )
        } else if (taxIncluded == "Y" && taxStatus == "N") {
            Tax(
                "Y", "N",
                "From_Transfer_Amount",
                context.resources.getString(R.string.from_amount_tax)
            )
        } else {
            Tax(
                "N", "N",
                "Plus_Transfer_Amount",
                context.resources.getString(R.string.plus_amount_tax)
            )
        }
    }

    /**
     * Defaults used when building simulation params: tax flags fall back to "N", the tax account
     * falls back to defaultAccount when taxAccount has no text, and nonNull turns null text into
     * an empty string.
     */
    private fun taxIncludedOrDefault(): String { return taxInfo?.TaxIncluded ?: "N" }
    private fun taxStatusOrDefault(): String { return taxInfo?.TaxStatus ?: "N" }
    private fun taxAccountOrDefault(): String? { return if (!FormatUtils.hasText(taxAccount)) defaultAccount else taxAccount }
    private fun nonNull(text: String?): String { return text ?: "" }

    /**
     * A vatItem code "N" becomes "0", any other code becomes "1", and no item gives null.
     * buildVatItem reverses this.
     */
    private fun vatCode(): String? {
        val code = vatItem?.code
        return if (code != null) { if (code == "N") "0" else "1" }
        else null
    }

    /**
     * Only VatTreatment "N" means not paid. Null or any other value gives the paid item, code "P",
     * with its extra info line.
     */
    private fun buildVatFromParams(params:ForeignTransferSimulationParams?, context: Context): CategoryItem {
        val vatCode = params?.VatTreatment
        val vatName =  context.resources.getString(R.string.vat_paid) + "\n" + context.resources.getString(R.string.vat_paid_info)
        return if (vatCode == "N")
            CategoryItem(context.resources.getString(R.string.vat_not_paid), "N")
        else
            CategoryItem(vatName, "P")
    }

    /**
     * Takes the code produced by vatCode. "0" gives not paid (N); anything else, null included,
     * gives paid (P) without the info line that buildVatFromParams adds.
     */
    private fun buildVatItem(vatTreatment: String?, context: Context): CategoryItem {
            return if (vatTreatment == "0") CategoryItem(context.getResources().getString(R.string.vat_not_paid), "N")
            else CategoryItem(context.getResources().getString(R.string.vat_paid), "P")
    }

    // Approval flags that were checked are sent as "Y", the rest stay null.
    private fun buildCheckBoxBlock(): CheckBoxBlock {
        // A new block is built on each call from the current flags. Example: with only vatApproval
        // and taxExemptApproval true, the VAX and TaxExempt fields are "Y" and the other four stay
        // null.
        val block = CheckBoxBlock(null, null, null, null, null, null, null)
        if (transferPurposeApproval) {
            block.TransferPurposeIncludingTaxApproval = "Y"
        }
        if (vatApproval) {
            block.TransferPurposeIncludingVAXApproval = "Y"
        }
        if (taxPaymentApproval) {
            block.TaxPaymentIn30daysApproval = "Y"
        }
        if (taxExemptApproval) {
            block.TaxExemptApproval = "Y"
        }
        if (foreignCurrencyApproval) {
            block.TransferForeignCuurencyToMyAccApproval = "Y"
        }
        if (nonPaymentCriminalApproval) {
            block.NonPaymentTaxIsCriminalOffenseApprove = "Y"
        }
        return block
    }

    /**
     * Fills only the beneficiary fields from params plus the current approval block. Every other
     * slot is null, so later reads of other transfer details fields return null.
     */
    private fun buildTransferDisplayFromParams(params: ForeignTransferSimulationParams?): TransferDisplayData {
        return TransferDisplayData(ForeignTransfer(null, null, null, params?.BeneficiaryType, null, null,
                null, null, null, null, null, params?.BeneficiaryCity, null,
                params?.BeneficiaryName, params?.BeneficiaryCountry, null,
                params?.BeneficiaryStatus, null, params?.BeneficiaryStreet,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, buildCheckBoxBlock()))
    }

    /**
     * Same shape as the params version. The check box block reflects the current approval flags,
     * not anything stored in the draft.
     */
    private fun buildTransferDisplayFromDraft(draft: ForeignAbroadTransferDraft?): TransferDisplayData {
        return TransferDisplayData(ForeignTransfer(null, null, null, draft?.beneficiaryType, null, null, null,
                null, null, null, null, draft?.beneficiaryCity, null,
                draft?.beneficiaryName, draft?.beneficiaryCountry, null,
                draft?.beneficiaryStatus, null, draft?.beneficiaryStreet,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, buildCheckBoxBlock()))
    }

    /**
     * Writes display names and extra fields into transferParams in place, then asks it for the
     * workflow rows. Returns null when no simulation params exist. Needs simulateTransfer to have
     * run and, for the bank details, an IBAN inquiry.
     */
    fun getTransferTypeLabels(context: Context): ArrayList<ArrayList<WizardSimulation>>? {
        val params = transferParams
        // Sets beneficiaryTypeName from the AccountType with a matching code. With no match, the
        // name keeps its previous value.
        for (accountType in AccountType.values()) {
            if (accountType.code == params?.BeneficiaryType && params != null)
                params.beneficiaryTypeName = context.getResources().getString(accountType.displayRes)
        }

        params?.isrBankCommissionName = if (isrCommission == null) null else context.getResources().getString(isrCommission!!.displayRes)
        params?.abroadBankCommissionName = if (abroadCommission == null) null else context.getResources().getString(abroadCommission!!.displayRes)

        params?.transferCatName = categoryItem?.text
        params?.transferCat = categoryItem?.code
        params?.transferPurposeName = purposeItem?.displayName
        params?.transferSubPurposeName = subPurposeItem?.text
        params?.BeneficiaryCountryName = transferDetailsLiveData.value?.data?.ForeignTransfer?.BeneficieryStateName
        val foreignCodeData = inquiryLiveData.value

        val foreignCodeInquiry = foreignCodeData?.data?.ForeignCodeInquiry

        // Formats as BranchName-BranchCode,BankName. Without an IBAN inquiry result, StringBuilder
        // appends each missing part as the text null.
        params?.israelBankDetails = StringBuilder().append(foreignCodeInquiry?.BranchName).append('-').append(foreignCodeInquiry?.BranchCode).append(',').append(foreignCodeInquiry?.BankName).toString()
        params?.AccountCurrencySymbol = selectedAccount?.currency
        params?.isrBankCommissionValue = isrCommission?.displayCode
        // The commission URN comes from the last simulation result; it is null if no simulation
        // has loaded.
        params?.UrnCommision = simulationLiveData.value?.data?.ForeignTransfer?.UrnCommision
        // Stores the Description, which loadFromParams later reads back into bankCountry.
        params?.BeneficiaryBankCountry = bankCountry?.Description

        return params?.getWorkFlowSimulation()
    }

    /**
     * Posts true on every call, so refreshSignal observers react to each post.
     */
    fun onShow() {
        refreshSignalData.postValue(true)
    }

    /**
     * Both callbacks use postValue, so they may run off the main thread. A null success payload
     * throws at the !!.
     */
    inner class InfoAndBalanceListener : InfoAndBalanceRequest.InfoAndBalanceRequestListener {

        override fun onInfoAndBalanceRequestFailed(error: BaseResponseData.DiscountResponseError?) {
            accountInfoLiveData.postValue(ResponseHolder(error))
        }

        override fun onInfoAndBalanceRequestReceived(data: AccountBalanceResponse?) {
            accountInfoLiveData.postValue(ResponseHolder(data!!))
        }
    }

    /**
     * Whatever this posts, success or failure, stops getCaLinkedAccounts from loading again.
     */
    inner class CALinkedAccountsListener : CALinkedAccountsDetailsRequest.CALinkedAccountsDetailsListener {

        override fun onCALinkedAccountsDetailsFailed(error: BaseResponseData.DiscountResponseError?) {
            linkedAccountsLiveData.postValue(ResponseHolder(error))
        }

        override fun onCALinkedAccountsDetailsReceived(data: CALinkedAccountsDetailsData?) {
            linkedAccountsLiveData.postValue(ResponseHolder(data!!))
        }
    }

    /**
     * Creates a new listener for each request, all writing into the same accountInfoLiveData. With
     * overlapping requests, whichever response posts last wins.
     */
    private fun registerInfoAndBalance(accountNumber: String) {
        val request = InfoAndBalanceRequest(InfoAndBalanceListener())
        request.setParams(accountNumber)
        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun registerActivity(accountNumber: String) {
        val request = ActivitiesRegistrationRequest(activitiesLiveData)
        request.setParams(accountNumber)
        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun loadLinkedAccountDetails(accountNumber: String) {
        val request = CALinkedAccountsDetailsRequest(CALinkedAccountsListener())
        request.setParams(ForeignAccountsRequest(accountNumber, null, null))
        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * Query values are fixed literals plus the current account id from the cache.
     */
    private fun loadBeneficiaries() {

        val request = ForeignBeneficiariesRequest(beneficiariesLiveData)
        val id = DiscountApplication.cacheManager.currentAccountId
        request.setParams(ForeignBeneficiariesParams("F", id, "A"))
        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * The reply goes into the transferDetailsLiveData instance held when this runs.
     */
    private fun loadTransferDisplay(beneficiary:ForeignBeneficiaryEntry) {
        val request = ForeignTransferDisplayRequest(transferDetailsLiveData)
        val recallNumber = beneficiary.RecallNumber
        val id = DiscountApplication.cacheManager.currentAccountId
        request.setParams(TransferDisplayParams(recallNumber, id))
        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun loadCurrency() {
        val request = ForeignCurrencyRequest(currencyLiveData)
        request.setParams("")
        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun loadLimits() {

        val request = ForeignTransferLimitsRequest(limitsLiveData)
        val account = if(selectedAccount?.isSelected == true) selectedAccount?.accountNumber else null
        val id = DiscountApplication.cacheManager.currentAccountId
        request.setParams(ForeignTransferLimitsParams(id, account, currency?.CurrencyID))
        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun loadFieldSetup() {
        val request = FieldSetupRequest(setupLiveData)
        request.setParams(FieldSetupParams(currency?.Code, bankCountry?.Code))
        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * Sends benAccount when it has text and the IBAN otherwise, along with the bank country code,
     * swift and clearing as they are now.
     */
    private fun loadComments() {
        val request = ForeignCommentsRequest(commentsLiveData)
        val accountOrIban = if(!FormatUtils.hasText(benAccount)) iban else benAccount
        val comments = ForeignCommentsParams(bankCountry?.Code,
            DiscountApplication.cacheManager.currentAccountId, accountOrIban, swift, clearing)
        request.setParams(comments)
        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * Only called after getCountriesLiveData has created the instance, which the !! depends on.
     */
    private fun loadCountries() {
        val request = ForeignCountriesRequest(countriesLiveData!!)
        request.setParams("")
        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * The argument fills the first params slot, followed by the fixed values "F" and "32" and the
     * currency code. The account is sent only when it is a linked (selected) account.
     */
    private fun loadPurposes(purpose:String) {
        val request = ForeignPurposesRequest(purposesLiveData)
        val account = if(selectedAccount?.isSelected == true) selectedAccount?.accountNumber else null
        val purposeCodes = ForeignPurposesParams(purpose,account,"F","32",currency?.Code)
        request.setParams(purposeCodes)
        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun loadRestrictions(localRestrictions: String) {
        val request = RestrictionSignsRequest(restrictionLiveData)
        request.setParams(localRestrictions)
        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * With null params, builds a full params object from current state: empty strings for missing
     * swift, clearing, account and IBAN, and "N" for missing tax flags. Otherwise the given params
     * are sent unchanged. Either way, the object sent becomes transferParams for later execution
     * and labels.
     */
    private fun simulateTransfer(params: ForeignTransferSimulationParams?) {

        val request = ForeignTransferSimulationRequest(simulationLiveData)
        val linkedAccountNumber = if(selectedAccount?.isSelected == true) selectedAccount?.accountNumber else null
        val beneficiaryName =  beneficiary?.BeneficiaryName
        val beneficiaryType =  transferDetailsLiveData.value?.data?.ForeignTransfer?.BeneficiaryType
        val beneficiaryState =  transferDetailsLiveData.value?.data?.ForeignTransfer?.BeneficieryStateCode
        val beneficiaryCity = transferDetailsLiveData.value?.data?.ForeignTransfer?.BeneficieryCity
        val beneficiaryStreet = transferDetailsLiveData.value?.data?.ForeignTransfer?.BeneficieryStreet
        val swiftCode = nonNull(swift)
        val clearingCode = nonNull(clearing)
        val commissionAccountFlag = commissionAccountFlag()
        val commissionAccountNumber =  commissionAccountNumber()
        val abroadCommissionCode =  isrCommissionCode()
        val taxIncluded =  taxIncludedOrDefault()
        val taxStatus =  taxStatusOrDefault()
        val taxAccountNumber =  taxAccountOrDefault()
        val beneficiaryAccount = nonNull(benAccount)
        val ibanCode = nonNull(iban)
        // Example: with TransferAmount chosen and a linked account selected, the params carry
        // commission flag "Y", and that account as both the linked account and the commission
        // account.
        if(params == null) {
            transferParams = ForeignTransferSimulationParams(
                "ForeignTransfer", transferRef, linkedAccountNumber, beneficiaryName,
                "N", beneficiaryType, "32", beneficiaryState,
                beneficiaryCity, beneficiaryStreet, currency?.Code, amountString,
                bankCountry?.Code, beneficiaryAccount, ibanCode, swiftCode, clearingCode, null, null,
                commissionAccountFlag, commissionAccountNumber, abroadCommissionCode,
                purposeItem?.code, subPurposeItem?.code, taxIncluded, taxStatus, taxAccountNumber, "N",
                noteLine1, noteLine2, noteLine3, noteLine4, beneficiary?.RecallNumber, null, null,
                benBankName, benBankCity, benBankStreet, correspondentSwift, correspondentSwift2,
                null, null, buildCheckBoxBlock()
            )
        } else {
            transferParams = params
        }
        // The !! holds, because both branches above assign a non-null value.
        request.setParams(transferParams!!)
        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * Copies the commission, conversion and URN values from the last simulation result into
     * transferParams before sending; without a loaded simulation they become null. When the
     * simulation reports ForeignCommissionSwitch "Y", the abroad commission code is replaced with
     * "O". A null transferParams is passed to the request as null.
     */
    private fun executeTransfer() {
        val request = ForeignTransferExecutionRequest(transferLiveData)
        val params = transferParams
        val transfer =   simulationLiveData.value?.data?.ForeignTransfer
        params?.UrnCommision = transfer?.UrnCommision
        params?.UrnConversion = transfer?.UrnConversion
        params?.URN = transfer?.SolbelioModeInfo?.URN
        params?.URNFlag = transfer?.SolbelioModeInfo?.URNFlag
        if(transfer?.ForeignCommissionSwitch == "Y" && params != null)
            params.ForeignCommission = "O"
        request.setParams(params)
        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * The swift, clearing-house and IBAN lookups share one request type and each fills its own
     * LiveData. The lookup kind, the code and the current bank country code are sent, so set
     * bankCountry first or the country goes as null.
     */
    private fun inquireSwift(swift:String) {
        val request = ForeignCodeInquiryRequest(swiftLiveData)
        request.setParams(ForeignCodeInquiryParams("swift", swift, bankCountry?.Code))
        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * Uses the same request type as the swift lookup, with the kind "ClearingHouse", and fills
     * natInquiryLiveData.
     */
    private fun inquireClearingHouse(nat:String) {
        val request = ForeignCodeInquiryRequest(natInquiryLiveData)
        request.setParams(ForeignCodeInquiryParams("ClearingHouse", nat, bankCountry?.Code))
        DiscountApplication.networkManager.sendAsync(request)
    }

    /**
     * The IBAN result goes into inquiryLiveData, which getTransferTypeLabels later reads for the
     * bank details.
     */
    private fun inquireIban(iban:String) {
        val request = ForeignCodeInquiryRequest(inquiryLiveData)
        request.setParams(ForeignCodeInquiryParams("Iban", iban, bankCountry?.Code))
        DiscountApplication.networkManager.sendAsync(request)
    }
}
