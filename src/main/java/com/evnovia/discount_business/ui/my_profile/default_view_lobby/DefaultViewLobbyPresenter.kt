/*
 * Connects ExpandLinkedAccViewModel to the lobby view. It keeps the company and account shown
 * there in step with the server's replies to account switch and update requests. init registers
 * LiveData observers tied to the lifecycle owner. loadDefaults seeds the view model and the view
 * from the cache manager. An account chosen while selection is enabled sends a switch request, and
 * a successful switch is saved as the cached default. updateAccount sends an update request and
 * watches its reply with a per-call observer. The public flags are shared state between these
 * callbacks.
 */
package com.evnovia.discount_business.ui.my_profile.default_view_lobby

import account.settings.AccountsRequest
import account.settings.UpdateAccountsData
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.ui.account_change.Account
import com.evnovia.discount_business.ui.account_change.Company
import com.evnovia.discount_business.ui.my_profile.ExpandLinkedAccViewModel
import com.evnovia.discount_business.ui.views.GenericPopupFragment

class DefaultViewLobbyPresenter(
        private val lifecycleOwner: LifecycleOwner,
        val context : Context,
        val viewModel: ExpandLinkedAccViewModel,
        val listener : DefaultViewLobbyView) {

    /**
     * Set true only after a failed switch; CompanyChangeObserver uses it for a single resync of
     * the company index and then clears it.
     */
    var pendingAccountSync = false
    /**
     * Gates AccountChangeObserver. Within this class it is set true only when a switch fails, and
     * loadDefaults and the update callbacks clear it.
     */
    var accountSelectionEnabled = false
    var companySelectionPending = true
    /**
     * Keeps AccountsUpdateCallback from stacking error dialogs until ErrorDialogCallback sees the
     * dialog cancelled.
     */
    var errorDialogShown = false
    private var reloadNeeded = true
    private var selectedCompanyIndex = -1
    private val accountTypeCode = "2"
    /**
     * The extra observer added by the last updateAccount call, kept so the next call can remove
     * it.
     */
    private var defaultAccountObserver: ResponseObserver<UpdateAccountsData>? = null

    interface DefaultViewLobbyView {
        fun showLoading()
        fun setCompanyName(name: String?)
        fun showCompanies(companies: ArrayList<Company>, index: Int)
        fun showSingleCompany()
        fun setCompaniesList(companies: ArrayList<Company>, selectedIndex: Int)
        fun showMessageWithCallback(message: String, callback: GenericPopupFragment.PopupCallback)
        fun showErrorWithCallback(message: String?, callback: GenericPopupFragment.PopupCallback)
        fun showSingleAccount()
        fun showAccountPicker()
        fun setAccountId(accountId: String?)
        fun onAccountChosen(account: Account)
        fun setCompanyIndex(index: Int)
        fun hideLoading()
    }

    /**
     * LiveData delivers to these observers only while lifecycleOwner is active and drops them when
     * it is destroyed. updateAccountResponse gains a second observer each time updateAccount is
     * called.
     */
    init {
        viewModel.switchAccountResponse().observe(lifecycleOwner,
            ResponseObserver(AccountsLoadCallback()))
        viewModel.selectedCompany().observe(lifecycleOwner, CompanyChangeObserver())
        viewModel.updateAccountResponse().observe(lifecycleOwner,
            ResponseObserver(AccountsUpdateCallback()))
        viewModel.selectedAccount().observe(lifecycleOwner, AccountChangeObserver())
    }

    /**
     * Handles the reply to viewModel.switchAccount, which AccountChangeObserver sends.
     */
    inner class AccountsLoadCallback : ResponseObserver.ResultListener<UpdateAccountsData> {
        /**
         * Re-enables selection and arms pendingAccountSync, so the next non-null company emission
         * resets the view's company index.
         */
        override fun onFail(e: DiscountResponseError, data: UpdateAccountsData?) {
            accountSelectionEnabled = true
            pendingAccountSync = true
            viewModel.onSwitchAccountFailed()
            showAccountUpdateError(e)
            listener.hideLoading()
        }

        override fun onSuccess(data: UpdateAccountsData?) {
            // Only the first entry is read. When data is null, error and accountId are both null,
            // so no account matches and only loading is hidden.
            val accountsEntry = data?.accountsBlock?.accountsEntry?.get(0)
            val error = accountsEntry?.error
            if (error == null) {
                val accountId = accountsEntry?.accountNumber
                val company = viewModel.currentCompany()
                val companies = viewModel.companies()
                // If the current company is not in the list, setCompanyIndex is not called and the
                // view keeps its old index.
                var index = 0
                val numCompanies = companies.size
                while (index < numCompanies) {
                    if (company?.companyIdentityNumber == companies[index].companyIdentityNumber) {
                        listener.setCompanyIndex(index)
                        break
                    }
                    index++
                }
                // Matches by accountID in the current company only. If nothing matches, nothing is
                // applied or cached.
                var matchedAccount: Account? = null
                for (account in company!!.accounts) {
                    if (account.accountID == accountId) {
                        matchedAccount = account
                        break
                    }
                }
                if (matchedAccount != null) {
                    viewModel.applyAccount(matchedAccount)
                    DiscountApplication.cacheManager.saveDefaultAccount(matchedAccount)
                    DiscountApplication.cacheManager.setDefaultCompany(company)
                    listener.setCompanyName(company.companyName)
                    routeAfterCompanyChange(company)
                }
            } else {
                // onFail already hides loading, so hideLoading below runs a second time on this
                // path.
                onFail(error, data)
            }
            listener.hideLoading()
        }
    }

    /**
     * With exactly one account, for example a company with 1 account, the single-account view is
     * shown; with 0 or 3 accounts, the picker is shown.
     */
    private fun routeAfterCompanyChange(company: Company) {
        if (company.accounts.size == 1) {
            listener.showSingleAccount()
        } else {
            listener.showAccountPicker()
        }
    }

    /**
     * Searches the cached companies list, not viewModel.companies(). If there is no match it
     * returns 0, the same as a match at index 0; for example, with [A, B], an unknown company
     * gives 0.
     */
    private fun indexOfCompany(company: Company): Int {
        var index = 0
        val companies = DiscountApplication.cacheManager.companies
        val numCompanies = companies.size
        var i = 0
        while (i < numCompanies) {
            if (companies[i].companyIdentityNumber == company.companyIdentityNumber) {
                index = i
                break
            }
            i++
        }
        return index
    }

    /**
     * Shows the shared update-error text. Its ErrorDialogCallback clears errorDialogShown when the
     * dialog is cancelled.
     */
    private fun showAccountUpdateError(error: DiscountResponseError) {
        val message = context.getString(
                R.string.update_account_or_company_error)
        listener.showErrorWithCallback(message, ErrorDialogCallback())
    }

    /**
     * Resets the flags so that view-model emissions caused by the seeding below do not trigger a
     * switch or a resync. It then pushes the cached default company and account to both the view
     * model and the view. showSingleCompany runs only for exactly one company, and
     * showSingleAccount only for exactly one account; there is no picker fallback here.
     */
    fun loadDefaults() {
        pendingAccountSync = false
        accountSelectionEnabled = false
        companySelectionPending = true
        val company = DiscountApplication.cacheManager.defaultCompany
        listener.setCompanyName(company.companyName)
        viewModel.setCompany(DiscountApplication.cacheManager.defaultCompany)
        viewModel.setDefaultCompany(DiscountApplication.cacheManager.defaultCompany)
        listener.setAccountId(DiscountApplication.cacheManager.defaultAccount.accountID)
        viewModel.setDefaultAccount(DiscountApplication.cacheManager.defaultAccount)
        val companies = DiscountApplication.cacheManager.companies
        val defaultIndex = indexOfCompany(company)
        val account = DiscountApplication.cacheManager.defaultAccount
        viewModel.initDefaults(company, defaultIndex, account)
        listener.showCompanies(companies, defaultIndex)
        listener.setCompaniesList(companies, defaultIndex)
        if (companies.size == 1) {
            listener.showSingleCompany()
        }
        if (company.accounts.size == 1) {
            listener.showSingleAccount()
        }
    }

    fun markReloadNeeded() {
        reloadNeeded = true
    }

    /**
     * Acts only once per failed switch. If the company is not in viewModel.companies(), index
     * stays -1 and the view is left unchanged.
     */
    inner class CompanyChangeObserver : Observer<Company?> {
        override fun onChanged(company: Company?) {
            if (pendingAccountSync && company != null) {
                pendingAccountSync = false
                companySelectionPending = true
                selectedCompanyIndex = -1
                val companies = viewModel.companies()
                var index = -1
                val numCompanies = companies.size
                var i = 0
                while (i < numCompanies) {
                    if (company.companyIdentityNumber == companies[i].companyIdentityNumber) {
                        index = i
                        break
                    }
                    i++
                }
                if (index >= 0) {
                    listener.setCompanyIndex(index)
                }
            }
        }
    }

    /**
     * Fires on each account emission, but sends a switch request only while selection is enabled
     * and the account is non-null. If either company is null, the type is "1".
     */
    inner class AccountChangeObserver : Observer<Account?> {
        override fun onChanged(account: Account?) {
            if (accountSelectionEnabled && account != null) {
                val request = AccountsRequest()
                val currentCompany = viewModel.currentCompany()
                val viewedCompany = viewModel.viewedCompany()
                // "2" when both companies are the same one, "1" otherwise
                val accountType =  if (currentCompany != null &&
                        viewedCompany != null &&
                        currentCompany.companyIdentityNumber == viewedCompany.companyIdentityNumber) "2" else "1"
                request.setInput(account.accountID, accountType, account.nickname, account.extraInfo)
                listener.showLoading()
                viewModel.switchAccount(request)
            }
        }
    }

    /**
     * Always sends accountTypeCode, not the "1"/"2" rule used for switches.
     */
    fun updateAccount(newAccount: Account) {
        val request = AccountsRequest()
        request.setInput(newAccount.accountID, accountTypeCode, newAccount.nickname, newAccount.extraInfo)
        viewModel.updateAccount(request)
        // Only the latest account's SetDefaultAccountCallback observes: the previous one is
        // removed, and the view model has cleared the earlier response, so the new one gets this
        // request's answer only; AccountsUpdateCallback from init also fires.
        defaultAccountObserver?.let { viewModel.updateAccountResponse().removeObserver(it) }
        defaultAccountObserver = ResponseObserver(SetDefaultAccountCallback(newAccount))
        viewModel.updateAccountResponse().observe(lifecycleOwner, defaultAccountObserver!!)
    }

    /**
     * The permanent observer registered in init. On failure it rolls the view back to the view
     * model's current company index, company name and account.
     */
    inner class AccountsUpdateCallback : ResponseObserver.ResultListener<UpdateAccountsData> {
        override fun onFail(e: DiscountResponseError, data: UpdateAccountsData?) {
            accountSelectionEnabled = false
            pendingAccountSync = false
            companySelectionPending = false
            viewModel.onUpdateAccountFailed()
            listener.setCompanyIndex(viewModel.currentCompanyIndex())
            val company = viewModel.currentCompany()
            listener.setCompanyName(company?.companyName)
            val account = viewModel.currentAccount()
            listener.setAccountId(account?.accountID)
            // Shows the error only if no error dialog is open since the last cancel.
            if (!errorDialogShown) {
                errorDialogShown = true
                showAccountUpdateError(e)
            }
            listener.hideLoading()
        }

        override fun onSuccess(data: UpdateAccountsData?) {
            // On success the view shows the returned accountNumber and the current company's name;
            // the company index is not touched.
            accountSelectionEnabled = false
            val accountsEntry = data?.accountsBlock?.accountsEntry?.get(0)
            val error = accountsEntry?.error
            if (error == null) {
                accountSelectionEnabled = false
                val accountId = accountsEntry?.accountNumber
                listener.setAccountId(accountId)
                val company = viewModel.currentCompany()
                listener.setCompanyName(company?.companyName)
            } else {
                onFail(error, data)
            }
            listener.hideLoading()
        }
    }

    /**
     * Observer for a single updateAccount call. It carries the account so the view can be told
     * about it after the user confirms.
     */
    inner class SetDefaultAccountCallback constructor(private val account: Account) : ResponseObserver.ResultListener<UpdateAccountsData> {
        /**
         * Uses AccountDialogCallback(false, null), so closing this error dialog notifies nothing.
         */
        override fun onFail(e: DiscountResponseError, data: UpdateAccountsData?) {
            listener.hideLoading()
            val message = context.getString(R.string.update_account_or_company_error)
            listener.showErrorWithCallback(message, AccountDialogCallback(false, null))
        }

        /**
         * The success message's callback carries the account, so cancelling or a right click
         * reports it to the view through onAccountChosen.
         */
        override fun onSuccess(data: UpdateAccountsData?) {
            // An error inside a successful response is a failed update, as in AccountsUpdateCallback.
            val error = data?.accountsBlock?.accountsEntry?.firstOrNull()?.error
            if (error != null) {
                onFail(error, data)
                return
            }
            listener.hideLoading()
            val message = context.getString(R.string.my_profile_choose_default_account_changed_msg)
            listener.showMessageWithCallback(message, AccountDialogCallback(true, account))
        }
    }

    /**
     * Reports the account only when shouldNotify is set and the account is non-null, on cancel or
     * right click; a left click does nothing.
     */
    inner class AccountDialogCallback constructor(private var shouldNotify: Boolean,
                                                  private val account: Account?)
        : GenericPopupFragment.PopupCallback {

        override fun onPopupCancelled() {
            notifyAccountChosen()
        }

        override fun onLeftClick() {
        }

        override fun onRightClick() {
            notifyAccountChosen()
        }

        private fun notifyAccountChosen() {
            if (shouldNotify && account != null) {
                listener.onAccountChosen(account)
            }
        }
    }

    /**
     * Only cancelling clears errorDialogShown. After a button click the flag stays set, and
     * AccountsUpdateCallback shows no further error dialogs.
     */
    inner class ErrorDialogCallback : GenericPopupFragment.PopupCallback {
        override fun onPopupCancelled() {
            errorDialogShown = false
        }

        override fun onLeftClick() {}

        override fun onRightClick() {}
    }

    companion object

}
