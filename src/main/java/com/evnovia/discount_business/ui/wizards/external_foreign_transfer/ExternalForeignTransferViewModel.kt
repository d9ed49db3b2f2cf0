/*
 * Holds the state of a multi-step foreign transfer wizard and fetches the data each step needs.
 * Each private request method builds a network request aimed at one MutableLiveData field and
 * sends it asynchronously through DiscountApplication.networkManager. The public get/fetch methods
 * return that LiveData for screens to observe, and several of them first look in
 * DiscountApplication.cacheManager and post the cached value instead of sending. The user's
 * choices sit in plain var fields, which are read when building simulation params, a draft or the
 * localized summary, and are written back by loadDraft and loadTransferDetails. Order matters: the
 * simulation reads earlier display and code-inquiry responses, and execution reuses the params and
 * the result of the last simulation.
 */
package com.evnovia.discount_business.ui.wizards.external_foreign_transfer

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
import com.evnovia.discount_business.data.Foreign.ForeignBeneficiariesParams
import com.evnovia.discount_business.data.Foreign.ForeignBeneficiaryEntry
import com.evnovia.discount_business.data.Foreign.ForeignTransferSimulationData
import com.evnovia.discount_business.data.Foreign.ForeignTransferSimulationParams
import com.evnovia.discount_business.data.Foreign.ForeignCodeData
import com.evnovia.discount_business.data.Foreign.ForeignCodeInquiryParams
import com.evnovia.discount_business.data.Foreign.ForeignAccountsRequest
import com.evnovia.discount_business.data.Foreign.ForeignCommentsData
import com.evnovia.discount_business.data.Foreign.CategoryBlock
import com.evnovia.discount_business.data.Foreign.ForeignCommentsParams
import com.evnovia.discount_business.data.Foreign.CheckBoxBlock
import com.evnovia.discount_business.data.Foreign.PurposeBlock
import com.evnovia.discount_business.data.Foreign.ForeignCountriesData
import com.evnovia.discount_business.data.Foreign.SubPurposeEntry
import com.evnovia.discount_business.data.Foreign.ForeignAccountRestrictionResponse
import com.evnovia.discount_business.data.Foreign.ForeignCurrencyData
import com.evnovia.discount_business.data.Foreign.TransferDisplayData
import com.evnovia.discount_business.data.Foreign.TransferDisplayParams
import com.evnovia.discount_business.data.Foreign.CurrencyEntry
import com.evnovia.discount_business.data.Foreign.ForeignPurposesData
import com.evnovia.discount_business.data.Foreign.ForeignPurposesParams
import com.evnovia.discount_business.data.Foreign.ForeignTransfer
import com.evnovia.discount_business.data.Foreign.ForeignTransferLimitsData
import com.evnovia.discount_business.data.Foreign.ForeignTransferLimitsParams
import com.evnovia.discount_business.data.Foreign.ForeignBeneficiariesData
import com.evnovia.discount_business.data.drafts.ForeignExternalTransferDraft
import com.evnovia.discount_business.data.session.AccountBalanceResponse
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
import com.evnovia.discount_business.network.requests.session.InfoAndBalanceRequest
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass
import transfer.recipient.AccountItem
import app.format.FormatUtils
import app.livedata.ResponseHolder
import model.CategoryItem
import model.PurposeItem

import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

/**
 * As a ViewModel it outlives configuration changes of the screen that owns it, so the choices held
 * in these fields survive while the wizard's views are rebuilt; nothing in this class clears them,
 * so values from one step stay until overwritten.
 */
class ExternalForeignTransferViewModel : ViewModel() {

    /**
     * Only notifyReady writes this, and it only ever posts true.
     */
    private val readyLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val infoAndBalanceLiveData: MutableLiveData<ResponseHolder<AccountBalanceResponse>> = MutableLiveData<ResponseHolder<AccountBalanceResponse>>()
    private val caAccountsLiveData: MutableLiveData<ResponseHolder<CALinkedAccountsDetailsData>> = MutableLiveData<ResponseHolder<CALinkedAccountsDetailsData>>()
    /**
     * Stays null until getCountriesLiveData first runs; after that the same instance is kept, so
     * the countries request goes out at most once per ViewModel. requestCountries dereferences it
     * with !!, so it must run only after that creation.
     */
    private var countriesLiveData: MutableLiveData<ResponseHolder<ForeignCountriesData>>? = null
    private val currencyLiveData: MutableLiveData<ResponseHolder<ForeignCurrencyData>> = MutableLiveData<ResponseHolder<ForeignCurrencyData>>()
    private val beneficiariesLiveData: MutableLiveData<ResponseHolder<ForeignBeneficiariesData>> = MutableLiveData<ResponseHolder<ForeignBeneficiariesData>>()
    /**
     * Declared var because the matching get/fetch method swaps in a fresh instance on every call,
     * so a new observer never receives the previous response. Observers of an older instance get
     * no further updates, and the remove*Observer methods act only on the current instance.
     */
    private var commentsLiveData: MutableLiveData<ResponseHolder<ForeignCommentsData>> = MutableLiveData<ResponseHolder<ForeignCommentsData>>()
    private var purposesLiveData: MutableLiveData<ResponseHolder<ForeignPurposesData>> = MutableLiveData<ResponseHolder<ForeignPurposesData>>()
    private var limitsLiveData: MutableLiveData<ResponseHolder<ForeignTransferLimitsData>> = MutableLiveData<ResponseHolder<ForeignTransferLimitsData>>()
    private var simulateLiveData: MutableLiveData<ResponseHolder<ForeignTransferSimulationData>> = MutableLiveData<ResponseHolder<ForeignTransferSimulationData>>()
    private var executeLiveData: MutableLiveData<ResponseHolder<ForeignTransferSimulationData>> = MutableLiveData<ResponseHolder<ForeignTransferSimulationData>>()
    private var codeInquiryLiveData: MutableLiveData<ResponseHolder<ForeignCodeData>> = MutableLiveData<ResponseHolder<ForeignCodeData>>()
    private var restrictionLiveData: MutableLiveData<ResponseHolder<ForeignAccountRestrictionResponse>> = MutableLiveData<ResponseHolder<ForeignAccountRestrictionResponse>>()
    private var activitiesLiveData: MutableLiveData<ResponseHolder<ActivitiesData>> = MutableLiveData<ResponseHolder<ActivitiesData>>()
    private var transferDisplayLiveData: MutableLiveData<ResponseHolder<TransferDisplayData>> = MutableLiveData<ResponseHolder<TransferDisplayData>>()

    /**
     * On AccountItem, isSelected marks a linked account rather than a UI choice: buildAccountList
     * sets it false for the main account and true for linked ones. The purposes, limits and
     * simulation requests send this account's number only when isSelected is true.
     */
    var selectedAccount: AccountItem? = null
    var beneficiary: ForeignBeneficiaryEntry? = null
    var iban: String? = null
    /**
     * Set together with iban by loadDraft, so it keeps the IBAN as it was in the draft even after
     * iban changes.
     */
    var originalIban: String? = null
    var amount: String? = null
    var commissionAmount: BigDecimal? = null
    var selectedCurrency: CurrencyEntry? = null
    var decimalAmount: BigDecimal? = null
    private var modified: Boolean = false

    /**
     * Stored in drafts by ordinal. In the simulation it becomes "Y" only for TransferAmount
     * (getIsrCommissionFlag), and it decides which account pays (getIsrCommissionAccount).
     */
    var isrCommission: ExternalTransferPresenter.ActionType? = null
    var abroadCommission: ExternalTransferPresenter.ActionType? = null

    var beneficiariesByIban: HashMap<String, CategoryBlock>? = null
    var banksByCode: HashMap<String, PurposeBlock>? = null
    private var lookupMap: HashMap<String, SubPurposeEntry>? = null

    var transferCategory: CategoryItem? = null
    var transferPurpose: PurposeItem? = null
    var transferSubPurpose: CategoryItem? = null

    var taxClearingType: ForeignTransferPurposePresenter.Tax? = null
    var taxAccountNumber: String? = null
    var vatClearingType: CategoryItem? = null

    var approvalChecked: Boolean = false
    var accountSelection: CommentsWizard.CommentField? = null

    var note1: String? = null
    var note2: String? = null
    var note3: String? = null
    var note4: String? = null

    var referenceNumber: String = ""

    var statusText: String = ""
    var labelText: String = ""
    var statusDetail: String = ""
    var beneficiaryName: String? = null
    var beneficiaryTypeName: String? = null
    var beneficiaryStatus: String? = null
    var beneficiaryCountry: String? = null
    var beneficiaryCity: String? = null
    var beneficiaryStreet: String? = null
    var secondaryStatus: ActionsStatusItemClass? = null
    var approvalFlag: Boolean = false
    var feeAccepted: Boolean = false
    var workflowSimulations: ArrayList<ArrayList<WizardSimulation>>? = null
    var selectedCommission: ExternalTransferPresenter.ActionType? = null
    var firstStep: Boolean = true
    var nonPaymentCriminalApproval: Boolean = false
    var taxExemptApproval: Boolean = false
    var myAccountOtherBank: Boolean = false
    /**
     * The setter is private, but callers can still add, change or remove entries in the map
     * itself.
     */
    var checkedFlags: HashMap<ForeignTransferPurposePresenter.FlowStep, Boolean> = hashMapOf()
        private set
    var beneficiaries: ArrayList<ForeignBeneficiaryEntry> = arrayListOf()
    var commissionOptions: ArrayList<ExternalTransferPresenter.ActionType> = arrayListOf()
    private var accounts: ArrayList<AccountItem>? = null

    var actionsStatus: ActionsStatusItemClass? = null
    var canSubmit: Boolean = false
    var responseError: BaseResponseData.DiscountResponseError? = null

    /**
     * Written only by requestTransferSimulation. requestTransferExecution and
     * getLocalizedSimulations read and change this same object, so both see null until
     * simulateTransfer has run.
     */
    var transferDetails: ForeignTransferSimulationParams? = null
        private set

    // Steps
    private val steps: ArrayList<ExternalForeignTransferPresenter.WizardStep> = arrayListOf()
    /**
     * When false, getNonPaymentCriminalApprovalFlag returns null, so the draft stores no value for
     * that approval.
     */
    var approvalRequired: Boolean = false
    /**
     * Together with taxExemptApprovalShown below, this lets buildDraft store null when a checkbox
     * was never shown, so a hidden box and an unticked one ("false") can be told apart.
     */
    private var approvalShown: Boolean = false
    private var taxExemptApprovalShown: Boolean = false

    /**
     * Duplicates are ignored, so a step keeps the position it had when first added. Positions
     * shift down whenever an earlier step is removed.
     */
    fun addStep(step: ExternalForeignTransferPresenter.WizardStep) {
        if (!steps.contains(step)) steps.add(step)
    }

    /**
     * Indexes at or past the end give null. Only the upper bound is checked, so callers must pass
     * a non-negative index.
     */
    fun getStep(index: Int): ExternalForeignTransferPresenter.WizardStep? =
        if (index < steps.size) steps[index] else null

    /**
     * Both methods return indexOf, so a step that was never added, or was removed, gives -1.
     */
    fun getStepPosition(step: ExternalForeignTransferPresenter.WizardStep): Int = steps.indexOf(step)
    fun indexOfStep(step: ExternalForeignTransferPresenter.WizardStep): Int = steps.indexOf(step)

    /**
     * Removes the step if present and does nothing otherwise; every later step moves down one
     * position.
     */
    fun removeStep(step: ExternalForeignTransferPresenter.WizardStep) {
        steps.remove(step)
    }

    // ---------- Setters/Getters ----------
    fun setModified(value: Boolean) { this.modified = value }
    fun setLookupMap(map: HashMap<String, SubPurposeEntry>?) { this.lookupMap = map }
    fun setApprovalShown(value: Boolean) { this.approvalShown = value }
    fun setTaxExemptApprovalShown(value: Boolean) { this.taxExemptApprovalShown = value }
    fun getBeneficiariesData(): ForeignBeneficiariesData? = beneficiariesLiveData.value?.data
    /**
     * Gives false when secondaryStatus is null.
     */
    fun getSecondaryStatusActive(): Boolean = secondaryStatus?.isLastSignerFound() == true
    fun getReadyLiveData(): LiveData<Boolean> = readyLiveData
    /**
     * postValue allows calls from any thread. The value reaches observers later on the main
     * thread, and several posts made before that dispatch collapse into one.
     */
    fun notifyReady() { readyLiveData.postValue(true) }

    // ---------- Account building ----------
    fun buildAccountList(): ArrayList<AccountItem> {
        // Puts the main current account first, then one entry per linked account. Session info
        // must already be in infoAndBalanceLiveData, or info!! throws. Linked accounts are added
        // only if caAccountsLiveData already holds data, so calling this before
        // getCaAccountsLiveData delivers gives a single-entry list.
        val list = arrayListOf<AccountItem>()
        val linkedDetails = getCaLinkedAccountsDetails()
        val info = getSessionInfo()
        // The cached nickname is preferred. If it has no text, for example an empty string, the
        // session response's nickName is used instead.
        var currentAccountDescription =
            DiscountApplication.cacheManager.getCurrentAccount().nickname
        if (!FormatUtils.hasText(currentAccountDescription)) {
            currentAccountDescription = info!!.nickName
        }

        val mainAccount = AccountItem(
            info!!.currency,
            DiscountApplication.cacheManager.getCurrentAccountId(),
            currentAccountDescription,
            info.accountBalance,
            info.accountAvailableBalance,
            info.currencyDescription
        )
        // Marked as not linked, so requests leave the linked-account number out when this account
        // is chosen.
        mainAccount.isSelected = false
        list.add(mainAccount)

        linkedDetails?.let {
            for (i in it.caAccounts.indices) {
                val caAccount = AccountItem(
                    it.caAccounts[i].accountCurrencySymbol,
                    it.caAccounts[i].newAccountInfo.accountID,
                    it.caAccounts[i].accountNickName,
                    it.caAccounts[i].accountBalance,
                    it.caAccounts[i].accountAvailableBalance,
                    it.caAccounts[i].currencyLongDesc
                )
                // Marked as linked, so takeIf { it.isSelected } in the requests passes this
                // account number through.
                caAccount.isSelected = true
                list.add(caAccount)
            }
        }
        return list
    }

    // ---------- Draft / load ----------
    fun buildDraft(context: Context): ForeignExternalTransferDraft {
        // Turns the wizard state into a draft made of codes and strings, which loadDraft turns
        // back into objects. Each approval becomes "true" or "false" only if its checkbox was
        // shown; otherwise it is stored as null.
        val taxExemptValue = if (taxExemptApprovalShown) taxExemptApproval.toString() else null
        val approvalValue = if (approvalShown) approvalChecked.toString() else null
        // Beneficiary type, status, state, city and street come from the transfer display
        // response, not from the beneficiary entry. They are null if fetchTransferDisplay has not
        // delivered yet.
        val foreignTransfer = transferDisplayLiveData.value?.data?.ForeignTransfer
        val codeInquiry = codeInquiryLiveData.value?.data?.ForeignCodeInquiry
        // The Israeli commission payer is stored by its position in the enum
        val isrBankCommission = isrCommission?.ordinal?.toString()
        // The arguments are positional, so their order must match the draft constructor. loadDraft
        // reads the same values back by property name.
        return ForeignExternalTransferDraft(
            selectedAccount?.accountNumber,
            beneficiary?.BeneficiaryName,
            getNonPaymentCriminalApprovalFlag(),
            foreignTransfer?.BeneficiaryType,
            foreignTransfer?.BeneficieryStatusCode,
            foreignTransfer?.BeneficieryStateCode,
            foreignTransfer?.BeneficieryCity,
            foreignTransfer?.BeneficieryStreet,
            selectedCurrency?.Code,
            amount,
            iban,
            null,
            codeInquiry?.BankCode,
            codeInquiry?.BranchCode,
            taxExemptValue,
            approvalValue,
            transferSubPurpose?.code,
            transferCategory?.code,
            transferPurpose?.code,
            isrBankCommission,
            getAbroadCommissionCode(),
            getTaxClearingCode(),
            taxAccountNumber,
            getVatClearingCode(),
            note1,
            note2,
            note3,
            note4
        )
    }

    /**
     * Rebuilds the account list first, so session info must already be loaded (buildAccountList
     * uses !!). selectedAccount becomes the last listed account whose number equals the draft's;
     * if none matches, it keeps its previous value.
     */
    fun loadDraft(draft: ForeignExternalTransferDraft?, context: Context) {
        accounts = buildAccountList()
        accounts?.forEach { if (it.accountNumber == draft?.account) selectedAccount = it }

        // Only three slots get draft values (city, country and name); every other slot is an empty
        // string.
        beneficiary = ForeignBeneficiaryEntry(
            "",
            draft?.beneficiaryCity,
            draft?.beneficiaryCountry,
            "",
            draft?.beneficiaryName,
            "",
            ""
        )
        iban = draft?.Iban
        originalIban = draft?.Iban
        amount = draft?.amount
        // Only the currency code comes from the draft; the remaining constructor values are empty,
        // zero or false.
        selectedCurrency = CurrencyEntry(draft?.currencyType, "", 0, "", false)

        // Reverses the ordinal stored by buildDraft; for example "2" gives TransferAmount. Null or
        // any other value leaves isrCommission as it was.
        when (draft?.isrBankCommission) {
            "0" -> isrCommission = ExternalTransferPresenter.ActionType.OshAcc
            "1" -> isrCommission = ExternalTransferPresenter.ActionType.TransferAcc
            "2" -> isrCommission = ExternalTransferPresenter.ActionType.TransferAmount
        }
        // Mirrors getAbroadCommissionCode. Values other than "B" and "F" leave abroadCommission
        // unchanged.
        when (draft?.abroadBankCommission) {
            "B" -> abroadCommission = ExternalTransferPresenter.ActionType.BeneficiaryAcc
            "F" -> abroadCommission = ExternalTransferPresenter.ActionType.MyAcc
        }
        // Only the codes are restored. Display texts are empty strings, so summaries built from
        // these items show no names until they are replaced.
        transferCategory = CategoryItem("", draft?.transferCat)
        transferPurpose = PurposeItem("", draft?.transferPurpose, null, null)
        transferSubPurpose = CategoryItem("", draft?.transferSubPurpose)
        // Reads the code written by getTaxClearingCode: "0" is tax free, "1" is taken from the
        // transfer amount, and any other non-null value is added to the amount. Null stays null.
        taxClearingType = createTaxClearingType(draft?.taxClearingType, context)
        taxAccountNumber = draft?.taxClearingAccount
        vatClearingType = createVatClearingType(draft?.vatClearingType, context)
        note1 = draft?.Note1
        note2 = draft?.Note2
        note3 = draft?.Note3
        note4 = draft?.Note4
        beneficiaryName = draft?.beneficiaryName
        // getString needs a valid string resource id, so displayResForCode must return one even
        // when the draft has no beneficiary type.
        beneficiaryTypeName = context.resources.getString(
            BeneficiaryOptions.BeneficiaryType.displayResForCode(draft?.beneficiaryType)
        )
        beneficiaryCountry = draft?.beneficiaryCountry
        beneficiaryCity = draft?.beneficiaryCity
        beneficiaryStreet = draft?.beneficiaryStreet
        beneficiaryStatus = draft?.beneficiaryStatus
        // Only "TRUE" or "true" reads as true; anything else, including null, reads as false.
        myAccountOtherBank = parseFlag(draft?.isMyAccInOtherBank)
    }

    // ---------- Data requests ----------
    private fun sendInfoAndBalanceRequest() {
        // The result comes back through InfoAndBalanceListener, which caches it and then posts it.
        val request = InfoAndBalanceRequest(InfoAndBalanceListener())
        request.setParams(DiscountApplication.cacheManager.getCurrentAccountId())
        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun requestActivities() {
        // The LiveData is passed to the request itself instead of a listener, so this class never
        // writes the activities result to the cache.
        val request = ActivitiesRegistrationRequest(activitiesLiveData)
        request.setParams(DiscountApplication.cacheManager.getCurrentAccountId())
        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun requestCaLinkedAccounts() {
        val request = CALinkedAccountsDetailsRequest(CaLinkedAccountsListener())
        request.setParams(
            ForeignAccountsRequest(
                DiscountApplication.cacheManager.getCurrentAccountId(), null, null
            )
        )
        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun requestCountries() {
        // countriesLiveData!! holds only because getCountriesLiveData creates the LiveData before
        // calling this.
        val request = ForeignCountriesRequest(countriesLiveData!!)
        request.setParams("")
        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun requestCurrencies() {
        val request = ForeignCurrencyRequest(currencyLiveData)
        request.setParams("")
        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun requestBeneficiaries() {
        val request = ForeignBeneficiariesRequest(beneficiariesLiveData)
        val params = ForeignBeneficiariesParams(
            "N",
            DiscountApplication.cacheManager.getCurrentAccountId(),
            "A"
        )
        request.setParams(params)
        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun requestCodeInquiry(iban: String) {
        val request = ForeignCodeInquiryRequest(codeInquiryLiveData)
        // The response supplies the bank and branch codes used by the draft, the SWIFT and
        // national ID codes used by the simulation, and the names shown by
        // getLocalizedSimulations.
        request.setParams(ForeignCodeInquiryParams("Iban", iban, "IL"))
        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun requestBeneficiaryDisplay(beneficiary: ForeignBeneficiaryEntry) {
        // The response supplies the beneficiary type, status, state, city and street, which the
        // purposes request, the simulation and the draft read later from transferDisplayLiveData.
        val request = ForeignTransferDisplayRequest(transferDisplayLiveData)
        val params = TransferDisplayParams(
            beneficiary.RecallNumber,
            DiscountApplication.cacheManager.getCurrentAccountId()
        )
        request.setParams(params)
        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun requestComments() {
        // Sends whatever is in the iban field at call time, so iban must be set before
        // getCommentsLiveData is called.
        val request = ForeignCommentsRequest(commentsLiveData)
        request.setParams(
            ForeignCommentsParams(
                "IL",
                DiscountApplication.cacheManager.getCurrentAccountId(),
                iban, null, null
            )
        )
        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun requestPurposes() {
        // Depends on earlier steps: the beneficiary status from the display response and the
        // selected currency code. The linked account number is included only when the chosen
        // account is a linked one.
        val request = ForeignPurposesRequest(purposesLiveData)
        val params = ForeignPurposesParams(
            DiscountApplication.cacheManager.getCurrentAccountId(),
            selectedAccount?.takeIf { it.isSelected }?.accountNumber,
            "N",
            transferDisplayLiveData.value?.data?.ForeignTransfer?.BeneficieryStatusCode,
            selectedCurrency?.Code
        )
        request.setParams(params)
        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun requestTransferLimits() {
        // Sends the selected currency's CurrencyID, not its Code as the purposes request does.
        val request = ForeignTransferLimitsRequest(limitsLiveData)
        request.setParams(
            ForeignTransferLimitsParams(
                DiscountApplication.cacheManager.getCurrentAccountId(),
                selectedAccount?.takeIf { it.isSelected }?.accountNumber,
                selectedCurrency?.CurrencyID
            )
        )
        DiscountApplication.networkManager.sendAsync(request)
    }

    private fun requestTransferSimulation(details: ForeignTransferSimulationParams?) {
        // Params passed in (as from a restored transfer) are used unchanged. Otherwise they are
        // built from the current fields. Either way they are stored in transferDetails for
        // execution and localization.
        val request = ForeignTransferSimulationRequest(simulateLiveData)
        val selectedAccountNumber = selectedAccount?.takeIf { it.isSelected }?.accountNumber

        // Positional arguments, so their order must match the params constructor. The values read
        // from the display and code-inquiry LiveData are their current values, so both fetches
        // must have finished or those fields go out as null.
        transferDetails = details ?: ForeignTransferSimulationParams(
            "Israel Transfer",
            DiscountApplication.cacheManager.getCurrentAccountId(),
            selectedAccountNumber,
            beneficiary?.BeneficiaryName,
            toOtherBankFlag(),
            transferDisplayLiveData.value?.data?.ForeignTransfer?.BeneficiaryType,
            transferDisplayLiveData.value?.data?.ForeignTransfer?.BeneficieryStatusCode,
            transferDisplayLiveData.value?.data?.ForeignTransfer?.BeneficieryStateCode,
            transferDisplayLiveData.value?.data?.ForeignTransfer?.BeneficieryCity,
            transferDisplayLiveData.value?.data?.ForeignTransfer?.BeneficieryStreet,
            selectedCurrency?.Code,
            amount,
            "IL",
            "",
            iban,
            codeInquiryLiveData.value?.data?.ForeignCodeInquiry?.SwiftCode,
            codeInquiryLiveData.value?.data?.ForeignCodeInquiry?.NatlIDCode,
            codeInquiryLiveData.value?.data?.ForeignCodeInquiry?.BankCode,
            codeInquiryLiveData.value?.data?.ForeignCodeInquiry?.BranchCode,
            getIsrCommissionFlag(),
            getIsrCommissionAccount(),
            getAbroadCommissionCode(),
            transferPurpose?.code,
            transferSubPurpose?.code,
            getTaxIncludedFlag(),
            getTaxStatusFlag(),
            getTaxAccountOrDefault(),
            getVatTreatmentCode(),
            note1,
            note2,
            note3,
            note4,
            beneficiary?.RecallNumber, null, null, null, null, null, null, null,
            null, null, buildApprovals()
        )

        // The !! holds because transferDetails was assigned a non-null value just above.
        request.setParams(transferDetails!!)
        DiscountApplication.networkManager.sendAsync(request)
    }

    // Approval check boxes the user ticked, sent with the transfer
    private fun buildApprovals(): CheckBoxBlock {
        // All seven fields start null. Only ticked approvals become "Y"; unticked ones stay null
        // rather than "N".
        val approvals = CheckBoxBlock(null, null, null, null, null, null, null)
        if (myAccountOtherBank) {
            approvals.TransferToMyOwnAccInOtherIsraeliBankApproval = "Y"
        }
        if (taxExemptApproval) {
            approvals.TaxExemptApproval = "Y"
        }
        if (nonPaymentCriminalApproval) {
            approvals.NonPaymentTaxIsCriminalOffenseApprove = "Y"
        }
        return approvals
    }

    private fun requestTransferExecution() {
        // Requires a prior simulateTransfer. The stored params object is updated in place with the
        // URN values from the last simulation response, so transferDetails carries them afterwards
        // too.
        val request = ForeignTransferExecutionRequest(executeLiveData)
        val params = transferDetails
        val simulation = simulateLiveData.value?.data?.ForeignTransfer
        params?.UrnCommision = simulation?.UrnCommision
        params?.UrnConversion = simulation?.UrnConversion
        params?.URN = simulation?.SolbelioModeInfo?.URN
        params?.URNFlag = simulation?.SolbelioModeInfo?.URNFlag
        // When the simulation reports ForeignCommissionSwitch "Y", the foreign commission sent is
        // "O" whatever the user chose. For example, a "B" from getAbroadCommissionCode is replaced
        // by "O".
        if (simulation?.ForeignCommissionSwitch == "Y" && params != null) {
            params.ForeignCommission = "O"
        }
        request.setParams(params)
        DiscountApplication.networkManager.sendAsync(request)
    }

    fun getSimulationResult(): ForeignTransferSimulationData? {
        return simulateLiveData.value?.data
    }

    fun getExecutionResult(): ForeignTransferSimulationData? {
        return executeLiveData.value?.data
    }

    /**
     * A fresh LiveData on each call means an earlier execution result is never replayed to a new
     * observer. removeExecutionObserver affects only the latest instance.
     */
    fun executeTransfer(): LiveData<ResponseHolder<ForeignTransferSimulationData>> {
        executeLiveData = MutableLiveData<ResponseHolder<ForeignTransferSimulationData>>()
        requestTransferExecution()
        return executeLiveData
    }

    /**
     * Writes display names into transferDetails in place and then asks it for the summary rows.
     * The result is null when no simulation params exist yet.
     */
    fun getLocalizedSimulations(context: Context): ArrayList<ArrayList<WizardSimulation>>? {
        val params = transferDetails
        // Each enum constant is compared with the params' code. On a match the localized name is
        // set; with no match the name keeps whatever value it had.
        BeneficiaryOptions.BeneficiaryType.values().forEach {
            if (it.code == params?.BeneficiaryType && params != null) {
                params.beneficiaryTypeName = context.resources.getString(it.displayRes)
            }
        }
        BeneficiaryOptions.BeneficiaryStatus.values().forEach {
            if (it.code == params?.BeneficiaryStatus && params != null) {
                params.beneficiaryStatusName = context.resources.getString(it.displayRes)
            }
        }
        params?.isrBankCommissionName = isrCommission?.let { context.resources.getString(it.displayRes) }
        params?.abroadBankCommissionName = abroadCommission?.let { context.resources.getString(it.displayRes) }
        params?.transferCatName = transferCategory?.text
        params?.transferCat = transferCategory?.code
        params?.transferPurposeName = transferPurpose?.displayName
        params?.transferSubPurposeName = transferSubPurpose?.text
        params?.BeneficiaryCountryName =
            transferDisplayLiveData.value?.data?.ForeignTransfer?.BeneficieryStateName
        val israelParams = codeInquiryLiveData.value?.data?.ForeignCodeInquiry
        // Built as branch name, dash, branch code, comma, bank name. Kotlin templates print a
        // missing value as the text "null", so a response with no branch name gives
        // "null-<code>,<bank>".
        params?.israelBankDetails =
            "${israelParams?.BranchName}-${israelParams?.BranchCode},${israelParams?.BankName}"
        return params?.getWorkFlowSimulation()
    }

    private fun getTaxStatusFromDetails(
        details: ForeignTransferSimulationParams?,
        context: Context
    ): ForeignTransferPurposePresenter.Tax {
        // Uses the same three-way mapping as createTaxClearingType. For example TaxIncluded "Y"
        // with TaxStatus "N" gives From_Transfer_Amount, while null details fall through to
        // Plus_Transfer_Amount.
        val taxStatus = details?.TaxStatus
        val taxIncluded = details?.TaxIncluded
        return if (taxIncluded == "N" && taxStatus == "C") {
            ForeignTransferPurposePresenter.Tax(
                "N", "C", "Tax_Free",
                context.resources.getString(R.string.tax_free) + "\n" +
                        context.resources.getString(R.string.tax_free_info)
            )
        } else if (taxIncluded == "Y" && taxStatus == "N") {
            ForeignTransferPurposePresenter.Tax(
                "Y", "N", "From_Transfer_Amount",
                context.resources.getString(R.string.from_amount_tax)
            )
        } else {
            ForeignTransferPurposePresenter.Tax(
                "N", "N", "Plus_Transfer_Amount",
                context.resources.getString(R.string.plus_amount_tax)
            )
        }
    }

    /**
     * Refills the wizard fields from stored simulation params. It then publishes a display result
     * built from those params, so code that reads transferDisplayLiveData finds the beneficiary
     * data without a network call.
     */
    fun loadTransferDetails(details: ForeignTransferSimulationParams?, context: Context) {
        var linkedAccountNumber = details?.LinkedAccountNumber
        var isLinkedAccount = false
        // A linked account number with text wins and the account is marked as linked. Otherwise
        // AccountNumber is used and the account is marked as not linked, matching the isSelected
        // rule used by the requests.
        if (FormatUtils.hasText(linkedAccountNumber)) {
            isLinkedAccount = true
        } else {
            linkedAccountNumber = details?.AccountNumber
        }
        selectedAccount = AccountItem("", linkedAccountNumber, "", "", "", "")
            .apply { isSelected = isLinkedAccount }
        beneficiary = ForeignBeneficiaryEntry(
            "",
            "",
            "",
            "",
            details?.BeneficiaryName,
            "",
            ""
        )
        iban = details?.BeneficiaryIBAN
        amount = details?.TransferAmount
        selectedCurrency = CurrencyEntry(details?.CurrencyCode, "", 0, "", false)

        // The commission is recovered by comparing the stored label with the current localized
        // strings. It matches only when the label was produced in the same locale by
        // getLocalizedSimulations; with no match isrCommission is left unchanged.
        val isrLabel = details?.isrBankCommissionName
        isrCommission = when {
            isrLabel == context.resources.getString(ExternalTransferPresenter.ActionType.OshAcc.displayRes) ->
                ExternalTransferPresenter.ActionType.OshAcc
            isrLabel == context.resources.getString(ExternalTransferPresenter.ActionType.TransferAcc.displayRes) ->
                ExternalTransferPresenter.ActionType.TransferAcc
            isrLabel == context.resources.getString(ExternalTransferPresenter.ActionType.TransferAmount.displayRes) ->
                ExternalTransferPresenter.ActionType.TransferAmount
            else -> isrCommission
        }

        when (details?.ForeignCommission) {
            "B" -> abroadCommission = ExternalTransferPresenter.ActionType.BeneficiaryAcc
            "F" -> abroadCommission = ExternalTransferPresenter.ActionType.MyAcc
        }

        transferCategory = CategoryItem(details?.transferCatName, details?.transferCat)
        transferPurpose = PurposeItem(details?.transferPurposeName, details?.TransferPurpose, null, null)
        transferPurpose?.displayName = details?.transferPurposeName
        transferSubPurpose = CategoryItem(details?.transferSubPurposeName, details?.TransferSubPurpose)
        taxClearingType = getTaxStatusFromDetails(details, context)
        taxAccountNumber = details?.TaxAccountNumber
        // Unlike createVatClearingType, the paid option here carries the extra info line in its
        // text.
        vatClearingType = createVatTreatment(details, context)
        note1 = details?.NoteLine1
        note2 = details?.NoteLine2
        note3 = details?.NoteLine3
        note4 = details?.NoteLine4

        // publishTransferResult uses setValue, so this method must run on the main thread.
        publishTransferResult(buildForeignTransfer(details))
    }

    private fun requestRestrictionSigns(account: String) {
        val request = RestrictionSignsRequest(restrictionLiveData)
        request.setParams(account)
        DiscountApplication.networkManager.sendAsync(request)
    }

    fun simulateTransfer(details: ForeignTransferSimulationParams?): LiveData<ResponseHolder<ForeignTransferSimulationData>> {
        // A fresh LiveData on each call, so an old simulation result is not replayed to a new
        // observer.
        simulateLiveData = MutableLiveData<ResponseHolder<ForeignTransferSimulationData>>()
        requestTransferSimulation(details)
        return simulateLiveData
    }

    fun publishTransferResult(data: TransferDisplayData) {
        // setValue updates synchronously and must be called on the main thread, unlike the
        // postValue calls elsewhere in this class.
        transferDisplayLiveData.setValue(ResponseHolder(data))
    }

    fun fetchRestrictionSigns(account: String): LiveData<ResponseHolder<ForeignAccountRestrictionResponse>> {
        restrictionLiveData = MutableLiveData<ResponseHolder<ForeignAccountRestrictionResponse>>()
        requestRestrictionSigns(account)
        return restrictionLiveData
    }

    fun fetchTransferDisplay(beneficiary: ForeignBeneficiaryEntry): LiveData<ResponseHolder<TransferDisplayData>> {
        // Replacing the instance drops earlier observers and any value set by
        // publishTransferResult, so getTransferDisplayData returns null until the new response
        // arrives.
        transferDisplayLiveData = MutableLiveData<ResponseHolder<TransferDisplayData>>()
        requestBeneficiaryDisplay(beneficiary)
        return transferDisplayLiveData
    }

    fun removeDisplayObserver(lifecycleOwner: LifecycleOwner) {
        transferDisplayLiveData.removeObservers(lifecycleOwner)
    }

    fun getTransferDisplayData(): TransferDisplayData? = transferDisplayLiveData.value?.data

    fun fetchCodeInquiry(iban: String): LiveData<ResponseHolder<ForeignCodeData>> {
        // The new instance clears the previous lookup, so the simulation and draft see no bank
        // codes until this response arrives.
        codeInquiryLiveData = MutableLiveData<ResponseHolder<ForeignCodeData>>()
        requestCodeInquiry(iban)
        return codeInquiryLiveData
    }

    fun getSessionInfo(): AccountBalanceResponse? = infoAndBalanceLiveData.value?.data
    /**
     * Prefers the cached session and falls back to the network. postValue delivers later, so
     * getSessionInfo can still return null right after this call returns.
     */
    fun getSessionInfoLiveData(): LiveData<ResponseHolder<AccountBalanceResponse>> {
        val balance = DiscountApplication.cacheManager.getAccountSession()
        if (balance == null) {
            sendInfoAndBalanceRequest()
        } else {
            infoAndBalanceLiveData.postValue(ResponseHolder(balance))
        }
        return infoAndBalanceLiveData
    }

    fun getActivitiesLiveData(): LiveData<ResponseHolder<ActivitiesData>> {
        // Same cache-first pattern, but a result fetched from the network is not saved to the
        // cache here.
        val activities = DiscountApplication.cacheManager.getActivities()
        if (activities == null) {
            requestActivities()
        } else {
            activitiesLiveData.postValue(ResponseHolder(activities))
        }
        return activitiesLiveData
    }

    fun removeActivitiesObserver(lifecycleOwner: LifecycleOwner) {
        activitiesLiveData.removeObservers(lifecycleOwner)
    }

    fun removeInfoObserver(lifecycleOwner: LifecycleOwner) {
        infoAndBalanceLiveData.removeObservers(lifecycleOwner)
    }

    fun getCaAccountsLiveData(): LiveData<ResponseHolder<CALinkedAccountsDetailsData>> {
        // Same cache-first pattern. Linked accounts fetched from the network are not saved to the
        // cache by CaLinkedAccountsListener.
        val details = DiscountApplication.cacheManager.getForeignLinkedAccounts()
        if (details == null) requestCaLinkedAccounts()
        else caAccountsLiveData.postValue(ResponseHolder(details))
        return caAccountsLiveData
    }

    fun getCaLinkedAccountsDetails(): CALinkedAccountsDetailsData? = caAccountsLiveData.value?.data
    fun removeCaAccountsObserver(lifecycleOwner: LifecycleOwner) {
        caAccountsLiveData.removeObservers(lifecycleOwner)
    }

    fun getBeneficiariesLiveData(): LiveData<ResponseHolder<ForeignBeneficiariesData>> {
        val cached = DiscountApplication.cacheManager.getForeignBeneficiaries()
        if (cached == null) {
            requestBeneficiaries()
        } else {
            beneficiariesLiveData.postValue(ResponseHolder(cached))
        }
        return beneficiariesLiveData
    }

    fun removeBeneficiariesObserver(lifecycleOwner: LifecycleOwner) {
        beneficiariesLiveData.removeObservers(lifecycleOwner)
    }

    fun removeCountriesObserver(lifecycleOwner: LifecycleOwner) {
        countriesLiveData?.removeObservers(lifecycleOwner)
    }

    fun getCountriesData(): ForeignCountriesData? = countriesLiveData?.value?.data
    fun getCountriesLiveData(): LiveData<ResponseHolder<ForeignCountriesData>> {
        // Created and requested only once; later calls return the same LiveData without sending
        // again.
        if (countriesLiveData == null) {
            countriesLiveData = MutableLiveData<ResponseHolder<ForeignCountriesData>>()
            requestCountries()
        }
        return countriesLiveData!!
    }

    fun getCurrencyData(): ForeignCurrencyData? = currencyLiveData.value?.data
    fun getCurrencyLiveData(): LiveData<ResponseHolder<ForeignCurrencyData>> {
        // Cache-first; a currency list fetched from the network is not saved to the cache here.
        val currencies = DiscountApplication.cacheManager.getForeignCurrency()
        if (currencies == null) {
            requestCurrencies()
        } else {
            currencyLiveData.postValue(ResponseHolder(currencies))
        }
        return currencyLiveData
    }

    fun removeCurrencyObserver(lifecycleOwner: LifecycleOwner) {
        currencyLiveData.removeObservers(lifecycleOwner)
    }

    fun removeCodeInquiryObserver(lifecycleOwner: LifecycleOwner) {
        codeInquiryLiveData.removeObservers(lifecycleOwner)
    }

    fun getCommentsData(): ForeignCommentsData? = commentsLiveData.value?.data
    fun getCommentsLiveData(): LiveData<ResponseHolder<ForeignCommentsData>> {
        // Comments are always fetched fresh, with no cache check, because the request depends on
        // the current IBAN.
        commentsLiveData = MutableLiveData<ResponseHolder<ForeignCommentsData>>()
        requestComments()
        return commentsLiveData
    }

    fun removeCommentsObserver(lifecycleOwner: LifecycleOwner) {
        commentsLiveData.removeObservers(lifecycleOwner)
    }

    fun getLimitsLiveData(): LiveData<ResponseHolder<ForeignTransferLimitsData>> {
        // Always fetched fresh, since the limits depend on the currently selected account and
        // currency.
        limitsLiveData = MutableLiveData<ResponseHolder<ForeignTransferLimitsData>>()
        requestTransferLimits()
        return limitsLiveData
    }

    fun removeLimitsObserver(lifecycleOwner: LifecycleOwner) {
        limitsLiveData.removeObservers(lifecycleOwner)
    }

    fun getPurposesData(): ForeignPurposesData? = purposesLiveData.value?.data
    fun getPurposesLiveData(): LiveData<ResponseHolder<ForeignPurposesData>> {
        // Always fetched fresh, since the purposes depend on the current account, beneficiary
        // status and currency.
        purposesLiveData = MutableLiveData<ResponseHolder<ForeignPurposesData>>()
        requestPurposes()
        return purposesLiveData
    }

    fun removePurposesObserver(lifecycleOwner: LifecycleOwner) {
        purposesLiveData.removeObservers(lifecycleOwner)
    }

    fun removeSimulationObserver(lifecycleOwner: LifecycleOwner) {
        simulateLiveData.removeObservers(lifecycleOwner)
    }

    fun removeExecutionObserver(lifecycleOwner: LifecycleOwner) {
        executeLiveData.removeObservers(lifecycleOwner)
    }

    fun removeRestrictionObserver(lifecycleOwner: LifecycleOwner) {
        restrictionLiveData.removeObservers(lifecycleOwner)
    }

    // ---------- Forwarder builders ----------
    private fun buildForeignTransfer(details: ForeignTransferSimulationParams?): TransferDisplayData {
        // Fills only the beneficiary type, city, country code and name, status and street from the
        // params; every other positional slot is null. The approvals come from the current flags
        // through buildApprovals, not from the params.
        val transfer = ForeignTransfer(null, null, null, details?.BeneficiaryType, null, null,
            null, null, null, null, null, details?.BeneficiaryCity, null,
            details?.CountryCode, details?.BeneficiaryCountryName,
            details?.BeneficiaryStatus, null, null,
            details?.BeneficiaryStreet, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            buildApprovals())
        return TransferDisplayData(transfer)
    }

    // ---------- Flag helpers ----------
    private fun getNonPaymentCriminalApprovalFlag(): String? {
        // Gives null when approvalRequired is false, otherwise the value of myAccountOtherBank as
        // "true" or "false".
        if (!approvalRequired) return null
        return when (myAccountOtherBank) {
            true -> "true"
            false -> "false"
        }
    }
    /**
     * "Y" only for TransferAmount; every other choice, null included, gives "N".
     */
    private fun getIsrCommissionFlag(): String =
        if (isrCommission == ExternalTransferPresenter.ActionType.TransferAmount) "Y" else "N"
    /**
     * Gives null when no abroad commission is chosen, so the draft stores nothing for it.
     */
    private fun getAbroadCommissionCode(): String? = when (abroadCommission) {
        ExternalTransferPresenter.ActionType.BeneficiaryAcc -> "B"
        ExternalTransferPresenter.ActionType.MyAcc -> "F"
        else -> null
    }
    private fun getTaxClearingCode(): String? {
        // The inverse of createTaxClearingType: ("N","C") gives "0", ("Y","N") gives "1", and any
        // other pair gives "2". For example TaxIncluded "N" with TaxStatus "N" gives "2".
        val type = taxClearingType ?: return null
        return if (type.TaxIncluded == "N" && type.TaxStatus == "C") "0"
        else if (type.TaxIncluded == "Y" && type.TaxStatus == "N") "1"
        else "2"
    }
    private fun getVatClearingCode(): String? {
        // "N" gives "0" and any other code gives "1"; createVatClearingType turns "0" back into
        // "N" and everything else into "P".
        val vat = vatClearingType ?: return null
        return if (vat.code == "N") "0" else "1"
    }
    /**
     * These three default to "N" when nothing has been chosen, so the simulation always sends a
     * value.
     */
    private fun getTaxStatusFlag(): String = taxClearingType?.TaxStatus ?: "N"
    private fun getTaxIncludedFlag(): String = taxClearingType?.TaxIncluded ?: "N"
    private fun getVatTreatmentCode(): String = vatClearingType?.code ?: "N"
    /**
     * TransferAmount and TransferAcc charge the selected account, OshAcc charges the current
     * account id from the cache, and no choice gives null.
     */
    private fun getIsrCommissionAccount(): String? = when (isrCommission) {
        ExternalTransferPresenter.ActionType.TransferAmount -> selectedAccount?.accountNumber
        ExternalTransferPresenter.ActionType.OshAcc -> DiscountApplication.cacheManager.getCurrentAccountId()
        ExternalTransferPresenter.ActionType.TransferAcc -> selectedAccount?.accountNumber
        else -> null
    }

    private fun parseFlag(value: String?): Boolean = when (value) {
        "TRUE", "true" -> true
        "FALSE" -> false
        else -> false
    }

    private fun createTaxClearingType(value: String?, context: Context): ForeignTransferPurposePresenter.Tax? = when (value) {
        null -> null
        "0" -> ForeignTransferPurposePresenter.Tax("N", "C", "Tax_Free",
                context.resources.getString(R.string.tax_free) + "\n" +
                context.resources.getString(R.string.tax_free_info))
        "1" -> ForeignTransferPurposePresenter.Tax("Y", "N", "From_Transfer_Amount",
                context.resources.getString(R.string.from_amount_tax))
        else -> ForeignTransferPurposePresenter.Tax("N", "N", "Plus_Transfer_Amount",
                context.resources.getString(R.string.plus_amount_tax))
    }
    /**
     * A tax account with no text falls back to the current account id.
     */
    private fun getTaxAccountOrDefault(): String? =
        if (!FormatUtils.hasText(taxAccountNumber)) DiscountApplication.cacheManager.getCurrentAccountId()
        else taxAccountNumber
    private fun toOtherBankFlag(): String = if (myAccountOtherBank) "Y" else "N"
    /**
     * Null stays null, "0" gives not paid with code "N", and any other value gives paid with code
     * "P".
     */
    private fun createVatClearingType(value: String?, context: Context): CategoryItem? = when (value) {
        null -> null
        "0" -> CategoryItem(context.resources.getString(R.string.vat_not_paid), "N")
        else -> CategoryItem(context.resources.getString(R.string.vat_paid), "P")
    }
    /**
     * Only "N" gives not paid. Anything else, including null details, gives paid with its info
     * text appended.
     */
    private fun createVatTreatment(details: ForeignTransferSimulationParams?, context: Context): CategoryItem {
        val vatTreatment = details?.VatTreatment
        val paidText = context.resources.getString(R.string.vat_paid) + "\n" +
                context.resources.getString(R.string.vat_paid_info)
        if (vatTreatment == "N") {
            return CategoryItem(context.resources.getString(R.string.vat_not_paid), "N")
        }
        return CategoryItem(paidText, "P")
    }

    // ---------- Response Listeners ----------
    inner class InfoAndBalanceListener : InfoAndBalanceRequest.InfoAndBalanceRequestListener {
        /**
         * Saves to the cache before posting, so later getSessionInfoLiveData calls skip the
         * network. A null response throws at the !! below.
         */
        override fun onInfoAndBalanceRequestReceived(accountBalanceResponse: AccountBalanceResponse?) {
            DiscountApplication.cacheManager.saveAccountSession(accountBalanceResponse)
            infoAndBalanceLiveData.postValue(ResponseHolder(accountBalanceResponse!!))
        }
        override fun onInfoAndBalanceRequestFailed(discountResponseError: BaseResponseData.DiscountResponseError) {
            infoAndBalanceLiveData.postValue(ResponseHolder(discountResponseError))
        }
    }

    inner class CaLinkedAccountsListener : CALinkedAccountsDetailsRequest.CALinkedAccountsDetailsListener {
        override fun onCALinkedAccountsDetailsReceived(caLinkedAccountsDetailsData: CALinkedAccountsDetailsData?) {
            // Posts without caching, so every getCaAccountsLiveData call with an empty cache sends
            // the request again. A null response throws at the !!.
            caAccountsLiveData.postValue(ResponseHolder(caLinkedAccountsDetailsData!!))
        }
        override fun onCALinkedAccountsDetailsFailed(discountResponseError: BaseResponseData.DiscountResponseError) {
            caAccountsLiveData.postValue(ResponseHolder(discountResponseError))
        }
    }
}
