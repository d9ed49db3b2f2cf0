package com.evnovia.discount_business.ui.my_profile

import account.settings.AccountsRequest
import account.settings.CellularTokenData
import account.settings.DeleteFromCellularTokenParams
import account.settings.GetOutOfOfficeData
import account.settings.GetOutOfOfficeParams
import account.settings.GetSMSData
import account.settings.ReceiveSMSForWFParams
import account.settings.SetOutOfOfficeParams
import account.settings.SetOutOfOfficeResponse
import account.settings.SetReceiveSMSForWFParams
import account.settings.SetRecieveSMSData
import account.settings.UpdateAccountsData
import account.settings.UserInWFCompanyData
import account.settings.UserInWFCompanyParams
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.ResponseHolder
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.about.AboutData
import com.evnovia.discount_business.data.about.ContactDetails
import com.evnovia.discount_business.data.about.ContactInfoData
import com.evnovia.discount_business.network.requests.about.GetUserEmailPhoneRequest
import com.evnovia.discount_business.network.requests.about.UpdateUserEmailPhoneRequest
import com.evnovia.discount_business.network.requests.personal_profile.DeleteFromCellularTokenRequest
import com.evnovia.discount_business.network.requests.personal_profile.GetOutOfOfficeRequest
import com.evnovia.discount_business.network.requests.personal_profile.ReceiveSMSForWFRequest
import com.evnovia.discount_business.network.requests.personal_profile.SetOutOfOfficeRequest
import com.evnovia.discount_business.network.requests.personal_profile.SetReceiveSMSForWFRequest
import com.evnovia.discount_business.network.requests.personal_profile.UpdateAccountsRequest
import com.evnovia.discount_business.network.requests.personal_profile.UserInWFCompanyRequest
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction
import com.evnovia.discount_business.ui.account_change.Account
import com.evnovia.discount_business.ui.account_change.Company

/**
 * Shared by the my-profile screens (activity scope). Holds the company and account the user is
 * viewing in the default-view pickers, apart from the current ones (the last applied on the
 * server), so that a failed switch or update can put the view back.
 */
class ExpandLinkedAccViewModel : ViewModel() {

    private val switchAccountData = MutableLiveData<ResponseHolder<UpdateAccountsData>>()
    private val updateAccountData = MutableLiveData<ResponseHolder<UpdateAccountsData>>()
    private val updatePhoneData = MutableLiveData<ResponseHolder<AboutData>>()
    private val phoneUpdated = MutableLiveData<Boolean>()
    private val selectedCompany = MutableLiveData<Company?>()
    private val selectedAccount = MutableLiveData<Account?>()
    private var contactDetailsData = MutableLiveData<ResponseHolder<ContactInfoData>>()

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
        val updateAccountsRequest = UpdateAccountsRequest(updateAccountData)
        updateAccountsRequest.setParams(request)
        DiscountApplication.networkManager.sendAsync(updateAccountsRequest)
    }

    fun updatePhone(phone: String?, email: String?): LiveData<ResponseHolder<AboutData>>? {
        val request = UpdateUserEmailPhoneRequest(UpdatePhoneListener())
        request.setParams(ContactDetails(phone, email, null, DiscountApplication.cacheManager.currentAccountId))
        DiscountApplication.networkManager.sendAsync(request)
        return updatePhoneData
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

    inner class UpdatePhoneListener : UpdateUserEmailPhoneRequest.UpdateUserEmailPhoneRequestListener {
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
