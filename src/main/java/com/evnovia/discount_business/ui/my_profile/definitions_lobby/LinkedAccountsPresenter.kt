/*
 * Loads the user's accounts, keeps those of the selected company, gets their linked foreign
 * accounts, and hands a sorted LinkedAccountsAdapter to the view. A tap on an account runs a fixed
 * chain: store the selected account, work out its IBAN, load the user's nicknames and comments,
 * then navigate to the account details screen. The IBAN and nickname steps move on even when they
 * fail, so navigation still happens, only with less data. The view model's selected account is the
 * shared state that each later callback reads and fills in. A reload flag in the view model clears
 * the cached accounts and asks for them again.
 */
package com.evnovia.discount_business.ui.my_profile.definitions_lobby

import account.settings.ForeignAccount
import account.settings.ForeignCommentData
import account.settings.ForeignIbanData
import account.settings.IbanData
import account.settings.SubjectEntry
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.livedata.ResponseObserver
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.session.UserAccountData
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.my_profile.ExpandLinkedAccViewModel
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import java.util.Collections

class LinkedAccountsPresenter(private val context: Context, private val listener: PresenterView, private val viewModel: ExpandLinkedAccViewModel, private val lifecycleOwner: LifecycleOwner){

    /**
     * The reload flag is set to false before it is observed, so the first value its observer gets
     * causes no reload.
     */
    init {
        listener.showLoading()
        viewModel.getReloadRequested().value = false
        viewModel.getUserAccounts().observe(lifecycleOwner, ResponseObserver(UserAccountsCallback()))
        viewModel.getReloadRequested().observe(lifecycleOwner, LoadingObserver())
    }

    interface PresenterView {
        fun setAdapter(adapter: LinkedAccountsAdapter)
        fun showLoading()
        fun hideLoading()
        fun navigateTo(to: Int)
    }

    private fun showAccounts(accounts: ArrayList<AccountAndCAs>?) {
        // When the list is null nothing runs, so the loading indicator stays shown.
        accounts?.let {
            // Sorts in place in ascending getSortOrder; for example, orders 3 and 1 put the
            // account with 1 first.
            val comp = Comparator<AccountAndCAs> { a: AccountAndCAs, b: AccountAndCAs -> a.getSortOrder() - b.getSortOrder() }
            Collections.sort(accounts, comp)
            val adapter = LinkedAccountsAdapter(accounts, context, AccountSelectionListener())
            listener.setAdapter(adapter)
            listener.hideLoading()
        }
    }
    inner class UserAccountsCallback: ResponseObserver.ResultListener<UserAccountData> {
        override fun onFail(e: BaseResponseData.DiscountResponseError?, result: UserAccountData?) {
            listener.hideLoading()
            val message = context.resources.getString(R.string.general_error)
            showError(message)
        }

        override fun onSuccess(result: UserAccountData?) {
            // The result is cached before it is processed, so the adapter's branch lookups and
            // later screens can read it.
            DiscountApplication.cacheManager.setUserAccountData(result)
            processUserAccounts(result)
        }
    }

    inner class LoadingObserver: Observer<Any?> {
        override fun onChanged(value: Any?) {
            onLoadingChanged(value as Boolean)
        }
        private fun onLoadingChanged(isLoading: Boolean) {
            // Only true starts a reload; false, including the initial value set in init, does
            // nothing.
            if (isLoading) {
                listener.showLoading()
                // The cached account data is cleared before asking again, so the reload fetches
                // fresh data instead of reusing the cache.
                DiscountApplication.cacheManager.setUserAccountData(null)
                // The observer added in init stays on this same LiveData, so asking again is
                // enough; observing again would stack callbacks and replay the old accounts.
                viewModel.getUserAccounts()
            }
        }
    }

    private fun processUserAccounts(result: UserAccountData?) {
        val selectedCompanyId = DiscountApplication.cacheManager.getSelectedCompany().companyIdentityNumber
        val originalList = result?.userAccountsData?.userAccounts

        val filteredList = ArrayList<UserAccountData.UserAccountsBean>()

        originalList?.let {
            for (account in originalList) {
                // Only accounts whose company identity number equals the selected company's are
                // kept, and an empty result still produces an adapter.
                if (account.newAccountInfo.companyIdentityNumber.equals(selectedCompanyId))
                    filteredList.add(account)
            }
        }
        // The filtered accounts are turned into groups with their linked accounts, and each
        // emitted list rebuilds the adapter.
        viewModel.loadLinkedAccounts(filteredList).observe(
            lifecycleOwner,
            Observer<ArrayList<AccountAndCAs>>{
                accountsList -> showAccounts(accountsList)
            }
        )
    }

    inner class AccountSelectionListener: LinkedAccountsAdapter.SelectionListener {
        override fun onAccountSelected(account: ExpandAccount) {
            listener.showLoading()
            // The account is stored before the request starts, because every later callback in the
            // chain reads and updates it.
            viewModel.setSelectedAccount(account)
            // A main account's IBAN is requested by accNumber, while a foreign account's below is
            // requested by ilsAccNumber.
            viewModel.calculateIban(account.accNumber).observe(
                lifecycleOwner,
                ResponseObserver(IbanCallback())
            )
        }

        override fun onForeignAccountSelected(account: ExpandAccount) {
            listener.showLoading()
            viewModel.setSelectedAccount(account)
            viewModel.calculateForeignAccountsIban(account.ilsAccNumber).observe(
                lifecycleOwner,
                ResponseObserver(ForeignAccountsCallback())
            )
        }
    }

    inner class IbanCallback: ResponseObserver.ResultListener<IbanData> {
        override fun onSuccess(result: IbanData?) {
            viewModel.getSelectedAccount()?.let { account ->
                val iban = result?.CalculateIBAN?.IBAN
                // The IBAN is written onto the stored selected account, which the details screen
                // later reads.
                account.ibanNumber = iban
            }
            viewModel
                .loadUserNickNames(viewModel.getSelectedAccount()?.ilsAccNumber)
                .observe(
                    lifecycleOwner,
                    ResponseObserver(SubjectsCallback())
                )
        }
        /**
         * The nickname step still runs after a failure, leaving ibanNumber as it was.
         */
        override fun onFail(e: BaseResponseData.DiscountResponseError?, result: IbanData?) {
            viewModel
                .loadUserNickNames(viewModel.getSelectedAccount()?.ilsAccNumber)
                .observe( lifecycleOwner,
                    ResponseObserver(SubjectsCallback())
                )
        }
    }

    inner class ForeignAccountsCallback: ResponseObserver.ResultListener<ForeignIbanData> {
        override fun onSuccess(result: ForeignIbanData?) {
            val accounts = result?.CalculateForeignAccountsIBAN?.ForeignAccountList
            // Among the returned foreign accounts, the one whose number equals the selected
            // accNumber supplies the IBAN.
            applyForeignAccounts(accounts)
            viewModel.loadUserNickNames(
                viewModel.getSelectedAccount()?.ilsAccNumber).observe(
                lifecycleOwner,
                ResponseObserver(SubjectsCallback())
            )
        }
        override fun onFail(e: BaseResponseData.DiscountResponseError?, result: ForeignIbanData?) {
            viewModel.loadUserNickNames(viewModel.getSelectedAccount()
                ?.ilsAccNumber).observe(
                lifecycleOwner,
                ResponseObserver(SubjectsCallback())
                )
        }
    }

    inner class SubjectsCallback: ResponseObserver.ResultListener<ForeignCommentData> {
        override fun onSuccess(result: ForeignCommentData?) {
            applySubjects(result?.UserNickNames?.SubjectData?.SubjectEnrty)
            navigateToExpandAccount()
        }
        /**
         * Failure still navigates, just without a personal comment.
         */
        override fun onFail(e: BaseResponseData.DiscountResponseError?, result: ForeignCommentData?) {
            navigateToExpandAccount()
        }
    }

    private fun navigateToExpandAccount() {
        // The loading indicator is hidden before navigating, and this ends both selection chains.
        listener.hideLoading()
        listener.navigateTo(R.id.action_definitionsLobby_to_expand_linked_account)
    }

    /**
     * Every subject entry whose ValueToCustom contains, as substrings, the selected account's
     * oldAcc, oldBranchID, accountType and currencyID sets its PersonalComment on that account. If
     * several entries match, the last one wins. Example: "045-123-7-1" matches oldAcc "123",
     * branch "45", type "7" and currency "1".
     */
    private fun applySubjects(subjects: List<SubjectEntry>?) {
        subjects?.let { subjectsList ->
            for (subjectEntry in subjectsList) {
                val subjectAccountNumber = subjectEntry.ValueToCustom
                val accountNumber = viewModel.getSelectedAccount()?.oldAcc
                if (subjectAccountNumber.contains(accountNumber!!)) {
                    val subjectBranchId = subjectEntry.ValueToCustom
                    val branchId = viewModel.getSelectedAccount()?.oldBranchID
                    if (subjectBranchId.contains(branchId!!)) {
                        val subjectAccountType = subjectEntry.ValueToCustom
                        val accountType = viewModel.getSelectedAccount()?.accountType
                        if (subjectAccountType.contains(accountType!!)) {
                            val subjectAccountType2 = subjectEntry.ValueToCustom
                            val accountType2 = viewModel.getSelectedAccount()?.currencyID
                            if (subjectAccountType2.contains(accountType2!!)) {
                                viewModel.getSelectedAccount()?.let { account -> account.comments = subjectEntry.PersonalComment }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun applyForeignAccounts(accounts: List<ForeignAccount>?) {
        accounts?.let { accountsList ->
            for (account in accountsList) {
                val accountNumber = account.ForeignAccountNumber
                // An account number of null matches only when the selected accNumber is also null,
                // since equals is called safely.
                if (accountNumber.equals(viewModel.getSelectedAccount()?.accNumber)) {
                    viewModel.getSelectedAccount()?.let { selectedAccount ->
                        selectedAccount.ibanNumber = account.IBAN
                    }
                }
            }
        }
    }

    private fun showError(message: String) {
        val popup = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.ic_thumbs_down_ornage_48)
            .setMessage(message)
            .setRightButtonRes(R.string.general_approval)
            .build()
        // The context must be a BaseActivity, because its fragment manager hosts the popup.
        popup.showDialog((context as BaseActivity).supportFragmentManager)
    }
}
