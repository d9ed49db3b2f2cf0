package com.evnovia.discount_business.ui.my_profile

import account.settings.AccountsRequest
import account.settings.UpdateAccountsData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.ResponseHolder
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.about.AboutData
import com.evnovia.discount_business.data.about.ContactDetails
import com.evnovia.discount_business.network.requests.about.UpdateUserEmailPhoneRequest
import com.evnovia.discount_business.network.requests.personal_profile.UpdateAccountsRequest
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
