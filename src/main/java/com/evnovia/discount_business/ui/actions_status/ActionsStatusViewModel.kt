/*
 * Holds the actions-status screen state: the selected tab, a filter, the loaded drafts and the
 * actions keyed by id. Company selection is kept in the application cache manager rather than
 * here, so the title and count helpers read `cacheManager.selectedCompanyItems` and give useful
 * results only after `initSelectCompanies` has filled that list. Per-action checks decide whether
 * an item is payable and whether multi-signature mode applies. The companion loads authorizations
 * and user profiles from the cache first. On a cache miss it sends async network requests, whose
 * listeners save the result to the cache and post it to LiveData, or post null on failure.
 */
package com.evnovia.discount_business.ui.actions_status

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEvent
import app.attrs.GoogleAnalyticsTracker
import app.attrs.PilotScreenMapper
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.authorizations.AccountAuthorizationsResponse
import com.evnovia.discount_business.data.drafts.DraftBeneficiaryMapper.DraftType
import com.evnovia.discount_business.data.session.UserProfileResponse
import com.evnovia.discount_business.network.requests.authorizations.AuthorizationsRequest
import com.evnovia.discount_business.network.requests.session.GetUserProfileRequest
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.account_change.Company
import com.evnovia.discount_business.ui.workflow.StampsRoundStepLogic.TransactionType

class ActionsStatusViewModel : ViewModel() {

    /**
     * Selected tab. `getProcessName` maps 0, 1 and 2 to names and any other value to "myActions".
     * `isMultiSignature` holds only when this is 3.
     */
    var tabIndex = 0

    var loading = false

    var expanded = true

    var multiCompany = false

    var drafts = arrayListOf<DraftType>()

    var actionsById = hashMapOf<String, ActionsStatusItemClass>()

    var filterType: ActionsStatusActivity.ActionsStatusAction? = null

    var accountId: String? = null

    fun setPersistedFlag(persistedFlag: Boolean) {
        DiscountApplication.cacheManager.savePersistedFlag(persistedFlag)
    }

    fun saveSelectedCompanies(selectedCompanies: ArrayList<SelectedCompanyItem>) {
        DiscountApplication.cacheManager.setSelectedCompanyItems(selectedCompanies)
    }

    /**
     * Compares identity numbers with leading zeros trimmed on both sides, so "00123" matches
     * "123". When nothing matches it falls back to the first cached company, and an empty company
     * list makes `companies[0]` throw.
     */
    fun findCompanyByIdentity(companyIdentity: String): Company {
        val companies = DiscountApplication.cacheManager.companies
        for (para in companies) {
            if (FormatUtils.trimLeadingZeros(para.companyIdentityNumber) == FormatUtils.trimLeadingZeros(companyIdentity)) {
                return para
            }
        }
        return companies[0]
    }

    /**
     * With the all-companies flag set it shows the all-companies label. With exactly one selected
     * company it shows that company's identity and name. Otherwise it shows the count and a label,
     * e.g. "3 " followed by the `number_campanys` string, and zero selected gives a "0 " prefix.
     */
    fun getTabTitle(context: Context): String {
        return if (isAllCompanies()) {
            context.getString(R.string.all_campanys)
        } else {
            if (countSelectedCompanies() == 1) {
                getSelectedCompanyLabel()
            } else {
                "${countSelectedCompanies()} ${context.getString(R.string.number_campanys)}"
            }
        }
    }

    /**
     * Returns the identity number and name of the first selected item, joined by a space, or an
     * empty string when nothing is selected.
     */
    fun getSelectedCompanyLabel(): String {
        for (item in getSelectCompanyList()) {
            if (item.isSelected) {
                return item.company.companyIdentityNumber + " " + item.company.companyName
            }
        }
        return ""
    }

    fun isAllCompanies(): Boolean {
        return DiscountApplication.cacheManager.isAllCompanies()
    }

    /**
     * Recounts the cached list on every call, and `getTabTitle` may call it twice.
     */
    fun countSelectedCompanies(): Int {
        var selectedCount = 0
        for (item in getSelectCompanyList()) {
            if (item.isSelected) {
                selectedCount++
            }
        }
        return selectedCount
    }

    fun getProcessName() = when (tabIndex) {
        0 -> "finishedActions"
        1 -> "drafts"
        2 -> "followUpActions"
        else -> "myActions"
    }

    /**
     * New items start selected, so `initSelectCompanies` selects every company by default.
     */
    data class SelectedCompanyItem(
        val company: Company,
        var isSelected: Boolean = true
    )

    fun getSelectCompanyList(): ArrayList<SelectedCompanyItem> {
        return DiscountApplication.cacheManager.selectedCompanyItems
    }

    /**
     * Acts only when the selection list is empty, so an existing selection is kept. Otherwise it
     * adds one default-selected entry per cached company.
     */
    fun initSelectCompanies() {
        if (getSelectCompanyList().isEmpty()) {
            for (item in DiscountApplication.cacheManager.companies) {
                getSelectCompanyList().add(SelectedCompanyItem(item))
            }
        }
    }

    /**
     * True when the string exactly equals the name of any `DraftType` constant; the match is
     * case-sensitive.
     */
    fun isDraftAction(action: String) = DraftType.values().any { it.name == action }

    /**
     * Payable means `transferType` names one of the listed transaction types, the status is not
     * "SENT_TO_FIX", and the payment-request flag is off. For example, SALARY with status
     * "SENT_TO_FIX" is not payable.
     */
    fun isPayable(action: ActionsStatusItemClass): Boolean {
        val isSentToFix = action.status == "SENT_TO_FIX"
        val typeTrans = action.transferType
        return ((
                typeTrans == TransactionType.BENEFICIARY_TRANSFER.name ||
                    typeTrans == TransactionType.MY_ACCOUNTS_TRANSFER.name ||
                    typeTrans == TransactionType.PREDEFINED_TRANSFER.name ||
                    typeTrans == TransactionType.SINGLE_PAYMENT_CLERK_APPROVAL.name ||
                    typeTrans == TransactionType.SINGLE_PAYMENT_CLERK_APPROVAL_MY_ACCOUNTS.name ||
                    typeTrans == TransactionType.SINGLE_PAYMENT_CLERK_APPROVAL_PREDEFINED.name ||
                    typeTrans == TransactionType.RECURRING_TRANSFER.name ||
                    typeTrans == TransactionType.SUPPLIERS.name ||
                    typeTrans == TransactionType.SALARY.name ||
                    typeTrans == TransactionType.RTGS.name ||
                    typeTrans == TransactionType.RTGS_MY_ACCOUNTS.name ||
                    typeTrans == TransactionType.RTGS_PREDEFINED_TRANSFER.name ||
                    typeTrans == TransactionType.GOV_PAYMENT.name ||
                    typeTrans == TransactionType.PERSONAL_MONEY_ORDER.name ||
                    typeTrans == TransactionType.UPDATE_DRAFT_CHECK_PAYMENT_DATE.name ||
                    typeTrans == TransactionType.DRAFT_CHECKS_SUBSTRACTION.name) && !isSentToFix) && !action.isPaymentRequestFlag
    }

    fun noCompaniesSelected(): Boolean {
        return countSelectedCompanies() == 0
    }

    /**
     * Needs both tab 3 and the STATUS_MULTI_SIGNATURE pilot to be enabled.
     */
    fun isMultiSignature() =
        tabIndex == 3 && PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.STATUS_MULTI_SIGNATURE)

    /**
     * Requires at least two payable items as well as multi-signature mode, so a single payable
     * item returns false.
     */
    fun hasMultipleSignableItems(items: ArrayList<ActionsStatusItemClass>): Boolean {
        val signableItems = arrayListOf<ActionsStatusItemClass>()
        for (item in items) {
            if (isPayable(item)) {
                signableItems.add(item)
            }
        }
        return signableItems.size > 1 && isMultiSignature()
    }

    fun openTransaction(context: Context, action: String, parameters: Bundle?) {
        openTransactionScreen(context, action, null, parameters)
    }

    /**
     * Only sends an analytics event. The screen name is "transactionsManagement/<process>", plus
     * "/<itemId>" when an id is given; tab 1 with item "42" gives
     * "transactionsManagement/drafts/42". The event also carries the process name, the item id and
     * any extra bundle parameters.
     */
    fun openTransactionScreen(
        context: Context,
        action: String,
        itemId: String?,
        parameters: Bundle?
    ) {
        val screenName = StringBuilder("transactionsManagement/").append(getProcessName())
        itemId?.let {
            screenName.append("/").append(it)
        }
        val event =
            AnalyticsEvent("transactionsManagement", action, screenName.toString())
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.value, getProcessName())
        itemId?.let {
            event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.ITEM_INFO.value, it)
        }
        parameters?.let {
            event.addParameters(it)
        }
        DiscountApplication.googleAnalyticsTracker.sendEvent(context, event)
    }

    companion object ActionsStatusHelper {

        /**
         * Values arrive through `postValue`, so observers receive them later on the main thread,
         * never synchronously within this call.
         */
        fun loadAccountAuthorizations(
            accountId: String,
            authorizations: MutableLiveData<AccountAuthorizationsResponse>
        ) {
            DiscountApplication.cacheManager.getAuthorizations(accountId)?.let { accountAuthorizations ->
                authorizations.postValue(accountAuthorizations)
                // Leaves the function on a cache hit, so the `run` branch sends a request only
                // when nothing is cached for the account.
                return
            } ?: run {
                AuthorizationsRequest(AuthorizationsListener(accountId, authorizations)).apply {
                    setParams(accountId)
                    DiscountApplication.networkManager.sendAsync(this)
                }
            }
        }

        /**
         * Same cache-first pattern as `loadAccountAuthorizations`, applied to the user profile.
         */
        fun loadUserProfile(
            accountId: String,
            userProfile: MutableLiveData<UserProfileResponse>
        ) {
            DiscountApplication.cacheManager.getUserProfile(accountId)?.let { cachedUserProfile ->
                userProfile.postValue(cachedUserProfile)
                return
            } ?: run {
                GetUserProfileRequest<UserProfileResponse>(UserProfileListener(accountId, userProfile)).apply {
                    setParams(accountId)
                    DiscountApplication.networkManager.sendAsync(this)
                }
            }
        }

        /**
         * Authorized only when the profile number is 1 and the account authorizations allow the
         * action mapped from the transaction type. A null profile or null authorizations gives
         * false. `TransactionType.valueOf` throws `IllegalArgumentException` when `transferType`
         * names no constant.
         */
        fun isActionAuthorized(
            action: ActionsStatusItemClass,
            userProfile: UserProfileResponse?,
            accountAuthorizations: AccountAuthorizationsResponse?
        ): Boolean {
            val transactionType = TransactionType.valueOf(action.transferType)
            return (userProfile?.profileNo == 1) && accountAuthorizations?.run {
                isActionAuthorized(transactionType.actionByTransType)
            } ?: false
        }

        /**
         * Saves the response for the account before posting it, so a later load for the same
         * account can be served from the cache. On failure it posts null and saves nothing.
         */
        class AuthorizationsListener(
            private val accountId: String,
            private val authorizations: MutableLiveData<AccountAuthorizationsResponse>
        ) : AuthorizationsRequest.AuthorizationsRequestListener {
            override fun onAuthorizationsRequestReceived(response: AccountAuthorizationsResponse?) {
                DiscountApplication.cacheManager.saveAuthorizations(accountId, response)
                authorizations.postValue(response)
            }

            override fun onAuthorizationsRequestFailed(error: BaseResponseData.DiscountResponseError) {
                authorizations.postValue(null)
            }
        }

        /**
         * Saves then posts the profile, as `AuthorizationsListener` does. Failure posts null
         * without touching the cache.
         */
        class UserProfileListener(
            private val accountId: String,
            private val userProfile: MutableLiveData<UserProfileResponse>
        ) : GetUserProfileRequest.GetUserProfileRequestListener {
            override fun onGetUserProfileRequestReceived(response: UserProfileResponse?) {
                DiscountApplication.cacheManager.saveUserProfile(accountId, response)
                userProfile.postValue(response)
            }

            override fun onAGetUserProfileRequestFailed(error: BaseResponseData.DiscountResponseError) {
                userProfile.postValue(null)
            }
        }
    }
}
