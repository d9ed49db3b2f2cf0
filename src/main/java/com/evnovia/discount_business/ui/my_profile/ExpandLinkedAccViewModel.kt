package com.evnovia.discount_business.ui.my_profile

import account.settings.AccountsRequest
import account.settings.CellularTokenData
import account.settings.DeleteFromCellularTokenParams
import account.settings.ForeignCommentData
import account.settings.ForeignIbanData
import account.settings.GetOutOfOfficeData
import account.settings.GetOutOfOfficeParams
import account.settings.GetSMSData
import account.settings.IbanData
import account.settings.ReceiveSMSForWFParams
import account.settings.SetOutOfOfficeParams
import account.settings.SetOutOfOfficeResponse
import account.settings.SetReceiveSMSForWFParams
import account.settings.SetRecieveSMSData
import account.settings.UpdateAccountsData
import account.settings.UserInWFCompanyData
import account.settings.UserInWFCompanyParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.ResponseHolder
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData
import com.evnovia.discount_business.data.loans.EmptyLoansResponse
import com.evnovia.discount_business.data.loans.LoanCustomization
import com.evnovia.discount_business.data.session.UserAccountData
import com.evnovia.discount_business.data.about.AboutData
import com.evnovia.discount_business.data.about.ContactDetails
import com.evnovia.discount_business.data.about.ContactInfoData
import com.evnovia.discount_business.network.requests.about.GetUserEmailPhoneRequest
import com.evnovia.discount_business.network.requests.about.UpdateUserEmailPhoneRequest
import com.evnovia.discount_business.network.requests.Foreign.CALinkedAccountsDetailsRequest
import com.evnovia.discount_business.network.requests.loans.UserNickNamesUpdateRequest
import com.evnovia.discount_business.network.requests.personal_profile.CalculateForeignIBANRequest
import com.evnovia.discount_business.network.requests.personal_profile.CalculateIBANRequest
import com.evnovia.discount_business.network.requests.personal_profile.ForeignCommentRequest
import com.evnovia.discount_business.network.requests.personal_profile.DeleteFromCellularTokenRequest
import com.evnovia.discount_business.network.requests.personal_profile.GetOutOfOfficeRequest
import com.evnovia.discount_business.network.requests.personal_profile.ReceiveSMSForWFRequest
import com.evnovia.discount_business.network.requests.personal_profile.SetOutOfOfficeRequest
import com.evnovia.discount_business.network.requests.personal_profile.SetReceiveSMSForWFRequest
import com.evnovia.discount_business.network.requests.personal_profile.UpdateAccountsRequest
import com.evnovia.discount_business.network.requests.personal_profile.UserInWFCompanyRequest
import com.evnovia.discount_business.network.requests.session.UserAccountDataRequest
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction
import com.evnovia.discount_business.ui.account_change.Account
import com.evnovia.discount_business.ui.account_change.Company
import com.evnovia.discount_business.ui.my_profile.definitions_lobby.AccountAndCAs
import com.evnovia.discount_business.ui.my_profile.definitions_lobby.ExpandAccount

/**
 * Shared by the my-profile screens (activity scope). Holds the company and account the user is
 * viewing in the default-view pickers, apart from the current ones (the last applied on the
 * server), so that a failed switch or update can put the view back. It also runs the requests of
 * the account lobby and of the linked-accounts tab and its account details sheet.
 */
class ExpandLinkedAccViewModel : ViewModel() {

    private val switchAccountData = MutableLiveData<ResponseHolder<UpdateAccountsData>>()
    private val updateAccountData = MutableLiveData<ResponseHolder<UpdateAccountsData>>()
    private val phoneUpdated = MutableLiveData<Boolean>()
    private val selectedCompany = MutableLiveData<Company?>()
    private val selectedAccount = MutableLiveData<Account?>()
    private var contactDetailsData = MutableLiveData<ResponseHolder<ContactInfoData>>()
    private val userAccounts = MutableLiveData<ResponseHolder<UserAccountData>>()
    private val reloadRequested = MutableLiveData<Boolean>()
    private var nickNameUpdateData = MutableLiveData<ResponseHolder<EmptyLoansResponse>>()
    private var accountsUpdateData = MutableLiveData<ResponseHolder<UpdateAccountsData>>()

    // The linked account opened in the account details sheet, and what the sheet last stored.
    private var expandAccount: ExpandAccount? = null
    private var nickname: String? = null
    private var comments: String? = null
    private var accountChanged = false
    private var saving = false

    private var currentCompany: Company? = null
    private var currentAccount: Account? = null
    private var currentCompanyIndex = 0
    private var defaultCompany: Company? = null
    private var defaultAccount: Account? = null
    private var lobby: MyProfileActivity.LobbyType? = null
    private var lobbyChanged = false

    fun getLobby(): MyProfileActivity.LobbyType? = lobby

    fun setLobby(lobbyType: MyProfileActivity.LobbyType?) {
        lobby = lobbyType
    }

    fun setLobbyChanged(changed: Boolean) {
        lobbyChanged = changed
    }

    fun switchAccountResponse(): LiveData<ResponseHolder<UpdateAccountsData>> = switchAccountData

    fun updateAccountResponse(): LiveData<ResponseHolder<UpdateAccountsData>> = updateAccountData

    fun selectedCompany(): LiveData<Company?> = selectedCompany

    fun selectedAccount(): LiveData<Account?> = selectedAccount

    fun phoneUpdatedEvent(): MutableLiveData<Boolean> = phoneUpdated

    fun companies(): ArrayList<Company> = DiscountApplication.cacheManager.companies

    fun currentCompany(): Company? = currentCompany

    fun currentAccount(): Account? = currentAccount

    fun currentCompanyIndex(): Int = currentCompanyIndex

    /** The company shown in the picker. */
    fun viewedCompany(): Company? = selectedCompany.value

    /** A company picked in the company chooser. */
    fun selectCompany(company: Company?) {
        selectedCompany.value = company
    }

    /** An account picked in the account chooser. */
    fun selectAccount(account: Account?) {
        selectedAccount.value = account
    }

    fun setCompany(company: Company?) {
        selectedCompany.value = company
    }

    fun setDefaultCompany(company: Company?) {
        defaultCompany = company
    }

    fun setDefaultAccount(account: Account?) {
        defaultAccount = account
        selectedAccount.value = account
    }

    fun initDefaults(company: Company?, index: Int, account: Account?) {
        currentCompany = company
        currentCompanyIndex = index
        currentAccount = account
    }

    /** A switch went through: the viewed company and the given account become the current ones. */
    fun applyAccount(account: Account) {
        val company = selectedCompany.value ?: currentCompany
        currentCompany = company
        currentAccount = account
        val index = companies().indexOfFirst { it.companyIdentityNumber == company?.companyIdentityNumber }
        if (index >= 0) {
            currentCompanyIndex = index
        }
    }

    /** The picker goes back to the current company. */
    fun onSwitchAccountFailed() {
        selectedCompany.value = currentCompany
    }

    /** The picker goes back to the current company and account. */
    fun onUpdateAccountFailed() {
        selectedCompany.value = currentCompany
        selectedAccount.value = currentAccount
    }

    fun switchAccount(request: AccountsRequest?) {
        val updateAccountsRequest = UpdateAccountsRequest(switchAccountData)
        updateAccountsRequest.setParams(request)
        DiscountApplication.networkManager.sendAsync(updateAccountsRequest)
    }

    fun updateAccount(request: AccountsRequest?) {
        // The earlier answer is cleared, so an observer added for this request waits for its own.
        updateAccountData.value = null
        val updateAccountsRequest = UpdateAccountsRequest(updateAccountData)
        updateAccountsRequest.setParams(request)
        DiscountApplication.networkManager.sendAsync(updateAccountsRequest)
    }

    /** Each update answers in its own LiveData, so a later dialog does not get an earlier update's answer. */
    fun updatePhone(phone: String?, email: String?): LiveData<ResponseHolder<AboutData>>? {
        val data = MutableLiveData<ResponseHolder<AboutData>>()
        val request = UpdateUserEmailPhoneRequest(UpdatePhoneListener(data))
        request.setParams(ContactDetails(phone, email, null, DiscountApplication.cacheManager.currentAccountId))
        DiscountApplication.networkManager.sendAsync(request)
        return data
    }

    /**
     * The settings and services the more-settings tab lists: the settings world's actions that
     * the other tabs of this screen don't show, those the user may open.
     */
    fun getSettingsAndServicesActions(): ArrayList<MenuAction> {
        val actions = arrayListOf(
            MenuAction.ThirdPartPermission,
            MenuAction.MyChannls,
            MenuAction.CompanyAuthorization,
            MenuAction.CommisionsTrack,
            MenuAction.ActivitiesSubscription,
            MenuAction.MobilityRequestReceive,
            MenuAction.MobilityRequestLobby
        )
        return ArrayList(actions.filter { it.isActionAvailable() })
    }

    /** Whether the user works in a work-flow (WF) company; null when no account is selected. */
    fun userInWfCompany(): LiveData<ResponseHolder<UserInWFCompanyData>>? {
        val accountNumber = DiscountApplication.cacheManager.currentAccountId ?: return null
        val data = MutableLiveData<ResponseHolder<UserInWFCompanyData>>()
        val request = UserInWFCompanyRequest(data)
        request.setParams(UserInWFCompanyParams(accountNumber, "", "", ""))
        DiscountApplication.networkManager.sendAsync(request)
        return data
    }

    /**
     * The user's phone and email. A loaded answer is given again unless isRefresh asks the server
     * anew (after the phone or email was updated).
     */
    fun contactDetails(isRefresh: Boolean): LiveData<ResponseHolder<ContactInfoData>>? {
        if (!isRefresh && contactDetailsData.value?.data != null) {
            return contactDetailsData
        }
        val data = MutableLiveData<ResponseHolder<ContactInfoData>>()
        contactDetailsData = data
        val request = GetUserEmailPhoneRequest(ContactDetailsListener(data))
        request.setParams(DiscountApplication.cacheManager.currentAccountId)
        DiscountApplication.networkManager.sendAsync(request)
        return data
    }

    inner class ContactDetailsListener(private val data: MutableLiveData<ResponseHolder<ContactInfoData>>) :
        GetUserEmailPhoneRequest.GetUserEmailPhoneRequestListener {
        override fun onGetUserEmailPhoneRequestReceived(contactInfoData: ContactInfoData?) {
            data.postValue(ResponseHolder(contactInfoData))
        }

        override fun onGetUserEmailPhoneRequestFailed(discountResponseError: BaseResponseData.DiscountResponseError?) {
            data.postValue(ResponseHolder(discountResponseError))
        }
    }

    /** The out-of-office (signature unavailable) state of the current account. */
    fun outOfOffice(): LiveData<ResponseHolder<GetOutOfOfficeData>> {
        val data = MutableLiveData<ResponseHolder<GetOutOfOfficeData>>()
        val request = GetOutOfOfficeRequest(data)
        request.setParams(GetOutOfOfficeParams(DiscountApplication.cacheManager.currentAccountId))
        DiscountApplication.networkManager.sendAsync(request)
        return data
    }

    /** Whether the current account receives SMS alerts for work-flow actions. */
    fun receiveSmsForWf(): LiveData<ResponseHolder<GetSMSData>> {
        val data = MutableLiveData<ResponseHolder<GetSMSData>>()
        val request = ReceiveSMSForWFRequest(data)
        request.setParams(ReceiveSMSForWFParams(DiscountApplication.cacheManager.currentAccountId))
        DiscountApplication.networkManager.sendAsync(request)
        return data
    }

    /** Stores the out-of-office state; the flags are sent as "Y" / "N". */
    fun setOutOfOffice(isOutOfOffice: Boolean): LiveData<ResponseHolder<SetOutOfOfficeResponse>> {
        val data = MutableLiveData<ResponseHolder<SetOutOfOfficeResponse>>()
        val request = SetOutOfOfficeRequest(data)
        request.setParams(SetOutOfOfficeParams(DiscountApplication.cacheManager.currentAccountId, if (isOutOfOffice) "Y" else "N"))
        DiscountApplication.networkManager.sendAsync(request)
        return data
    }

    /** Stores the SMS-for-WF setting; the flag is sent as "Y" / "N". */
    fun setReceiveSmsForWf(isEnabled: Boolean): LiveData<ResponseHolder<SetRecieveSMSData>> {
        val data = MutableLiveData<ResponseHolder<SetRecieveSMSData>>()
        val request = SetReceiveSMSForWFRequest(data)
        request.setParams(SetReceiveSMSForWFParams(DiscountApplication.cacheManager.currentAccountId, if (isEnabled) "Y" else "N"))
        DiscountApplication.networkManager.sendAsync(request)
        return data
    }

    /** Cancels the user's discode: removes the account's cellular token. */
    fun deleteFromCellularToken(): LiveData<ResponseHolder<CellularTokenData>> {
        val data = MutableLiveData<ResponseHolder<CellularTokenData>>()
        val request = DeleteFromCellularTokenRequest(data)
        request.setParams(DeleteFromCellularTokenParams(DiscountApplication.cacheManager.currentAccountId))
        DiscountApplication.networkManager.sendAsync(request)
        return data
    }

    //region Linked accounts (definitions tab) and the account details sheet

    /** Set to true to make the linked-accounts list fetch the user's accounts again. */
    fun getReloadRequested(): MutableLiveData<Boolean> = reloadRequested

    /** The user's accounts: the session's copy when there is one, else asked from the server. */
    fun getUserAccounts(): LiveData<ResponseHolder<UserAccountData>> {
        val cached = DiscountApplication.cacheManager.userAccountData
        if (cached != null) {
            userAccounts.value = ResponseHolder(cached)
        } else {
            val request = UserAccountDataRequest<UserAccountData>(UserAccountsListener())
            request.setParams(null, "True")
            DiscountApplication.networkManager.sendAsync(request)
        }
        return userAccounts
    }

    inner class UserAccountsListener : UserAccountDataRequest.UserAccountDataRequestListener {
        override fun onUserAccountDataRequestFailed(error: BaseResponseData.DiscountResponseError?) {
            userAccounts.postValue(ResponseHolder(error))
        }

        override fun onUserAccountDataRequestReceived(userAccountData: UserAccountData?) {
            userAccounts.postValue(ResponseHolder(userAccountData))
        }
    }

    /**
     * Groups each account with its linked foreign-currency accounts, asked from the server one
     * account at a time; the list is posted once every account has been answered. An account whose
     * request fails gets no linked accounts.
     */
    fun loadLinkedAccounts(accounts: ArrayList<UserAccountData.UserAccountsBean>): LiveData<ArrayList<AccountAndCAs>> {
        val data = MutableLiveData<ArrayList<AccountAndCAs>>()
        val groups = arrayOfNulls<AccountAndCAs>(accounts.size)
        var answered = 0
        if (accounts.isEmpty()) {
            data.value = ArrayList()
        }
        accounts.forEachIndexed { index, account ->
            val request = CALinkedAccountsDetailsRequest(object : CALinkedAccountsDetailsRequest.CALinkedAccountsDetailsListener {
                override fun onCALinkedAccountsDetailsReceived(details: CALinkedAccountsDetailsData?) {
                    val linked = details?.getCALinkedAccountsDetails()?.getMainAccountBlock()?.getMainAccountEntry()
                        ?.firstOrNull()?.getLinkedAccountsBlock()?.getLinkedAccountEntry()
                    onAnswer(index, linked)
                }

                override fun onCALinkedAccountsDetailsFailed(error: BaseResponseData.DiscountResponseError?) {
                    onAnswer(index, null)
                }

                private fun onAnswer(position: Int, linked: List<CALinkedAccountsDetailsData.LinkedAccountEntryClass?>?) {
                    synchronized(groups) {
                        groups[position] = AccountAndCAs(account, linked, position)
                        answered++
                        if (answered == groups.size) {
                            data.postValue(ArrayList(groups.filterNotNull()))
                        }
                    }
                }
            })
            request.setParams(account.newAccountInfo.accountID, "True")
            DiscountApplication.networkManager.sendAsync(request)
        }
        return data
    }

    fun setSelectedAccount(account: ExpandAccount?) {
        expandAccount = account
    }

    fun getSelectedAccount(): ExpandAccount? = expandAccount

    /** The account the details sheet shows: the one picked in the linked-accounts list. */
    fun getExpandAccount(): ExpandAccount? = expandAccount

    fun calculateIban(accountNumber: String?): LiveData<ResponseHolder<IbanData>> {
        val data = MutableLiveData<ResponseHolder<IbanData>>()
        val request = CalculateIBANRequest(data)
        request.setParams(accountNumber)
        DiscountApplication.networkManager.sendAsync(request)
        return data
    }

    fun calculateForeignAccountsIban(ilsAccountNumber: String?): LiveData<ResponseHolder<ForeignIbanData>> {
        val data = MutableLiveData<ResponseHolder<ForeignIbanData>>()
        val request = CalculateForeignIBANRequest(data)
        request.setParams(ilsAccountNumber)
        DiscountApplication.networkManager.sendAsync(request)
        return data
    }

    /** The user's nicknames and notes of the given account's foreign accounts. */
    fun loadUserNickNames(ilsAccountNumber: String?): LiveData<ResponseHolder<ForeignCommentData>> {
        val data = MutableLiveData<ResponseHolder<ForeignCommentData>>()
        val request = ForeignCommentRequest(data)
        request.setParams(ilsAccountNumber)
        DiscountApplication.networkManager.sendAsync(request)
        return data
    }

    /** Stores a foreign account's nickname and note. */
    fun updateLoanCustomization(loanCustomization: LoanCustomization): LiveData<ResponseHolder<EmptyLoansResponse>>? {
        val data = MutableLiveData<ResponseHolder<EmptyLoansResponse>>()
        nickNameUpdateData = data
        val request = UserNickNamesUpdateRequest(object : UserNickNamesUpdateRequest.UserNickNamesUpdateRequestListener {
            override fun onUserNickNamesUpdateRequestReceived(emptyLoansResponse: EmptyLoansResponse?) {
                data.postValue(ResponseHolder(emptyLoansResponse))
            }

            override fun onUserNickNamesUpdateRequestFailed(error: BaseResponseData.DiscountResponseError?) {
                data.postValue(ResponseHolder(error))
            }
        })
        request.setParams(loanCustomization)
        DiscountApplication.networkManager.sendAsync(request)
        return data
    }

    fun removeLoadingObserver(owner: LifecycleOwner) {
        nickNameUpdateData.removeObservers(owner)
    }

    /** Stores an ILS account's nickname and note. */
    fun updateAccounts(request: AccountsRequest?): LiveData<ResponseHolder<UpdateAccountsData>>? {
        val data = MutableLiveData<ResponseHolder<UpdateAccountsData>>()
        accountsUpdateData = data
        val updateAccountsRequest = UpdateAccountsRequest(data)
        updateAccountsRequest.setParams(request)
        DiscountApplication.networkManager.sendAsync(updateAccountsRequest)
        return data
    }

    fun removeAccountsObserver(owner: LifecycleOwner) {
        accountsUpdateData.removeObservers(owner)
    }

    /** The nickname the sheet shows, which a failed update puts back. */
    fun getOldNickname(): String? = nickname

    fun setNickname(nickname: String) {
        this.nickname = nickname
    }

    /** The note the sheet shows, which the note editor starts from. */
    fun getOldNote(): String? = comments

    fun setComments(comments: String?) {
        this.comments = comments
    }

    /**
     * Set true once a nickname or note was saved: the linked-accounts list is stale and is fetched
     * again (isRefreshRequired).
     */
    fun setEditable(changed: Boolean) {
        accountChanged = changed
    }

    fun isRefreshRequired(): Boolean = accountChanged

    fun setSaving(saving: Boolean) {
        this.saving = saving
    }

    fun isSaving(): Boolean = saving

    //endregion

    inner class UpdatePhoneListener(private val updatePhoneData: MutableLiveData<ResponseHolder<AboutData>>) :
        UpdateUserEmailPhoneRequest.UpdateUserEmailPhoneRequestListener {
        override fun onUpdateUserEmailPhoneRequestReceived(aboutData: AboutData?) {
            val holder = ResponseHolder<AboutData>()
            holder.data = aboutData
            updatePhoneData.postValue(holder)
        }

        override fun onUpdateUserEmailPhoneRequestFailed(discountResponseError: BaseResponseData.DiscountResponseError?) {
            updatePhoneData.postValue(ResponseHolder(discountResponseError))
        }
    }
}
