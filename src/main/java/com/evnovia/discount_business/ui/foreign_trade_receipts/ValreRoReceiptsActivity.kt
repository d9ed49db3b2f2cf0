/*
 * Runs the foreign trade receipts screen by first making sure the cached account matches the
 * account key passed in the launching intent, then loading data through a fixed chain of requests
 * before the receipts navigation graph is shown. If the account must change, selectMatchingAccount
 * updates the cache and broadcasts "changeAccountEvent". The registered AccountChangeReceiver then
 * runs an AccountSwitcher, whose onAllLoaded resumes the chain. The chain runs activities
 * registration, restriction signs, receipts list, information, the rate table and finally
 * setupNavGraph. Each callback removes its own LiveData observer before starting the next step,
 * and every error dialog in the chain closes the screen.
 */
package com.evnovia.discount_business.ui.foreign_trade_receipts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError
import com.evnovia.discount_business.data.Foreign.ActivitiesData
import com.evnovia.discount_business.data.Foreign.ForeignAccountRestrictionResponse
import com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoTable
import com.evnovia.discount_business.data.foreign_trade_receipts.ReceiptsEntry
import com.evnovia.discount_business.data.foreign_trade_receipts.ReceiptsListData
import com.evnovia.discount_business.network.requests.information.InformationRequest
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction
import com.evnovia.discount_business.ui.account_change.Account
import com.evnovia.discount_business.ui.account_change.AccountSwitcher
import com.evnovia.discount_business.ui.account_change.Company
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchActivity
import com.evnovia.discount_business.ui.foreign_trade_receipts.accept_receipts.QuanoRoAcceptWizardActivity
import com.evnovia.discount_business.ui.foreign_trade_receipts.reject_receipts.QuanoRoRejectWizardActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.views.GenericPopupFragment.PopupCallback
import com.evnovia.discount_business.utils.InfoTextHelper
import app.attrs.PilotScreenMapper
import app.databinding.ValreRoReceiptsBinding
import app.format.FormatUtils
import app.livedata.ResponseObserver
import app.content.DropalData
import quanoro.QuanoRoViewModel
import kotlinx.coroutines.launch

class ValreRoReceiptsActivity : ActionBannerTab(), NavController.OnDestinationChangedListener {

    /**
     * Request codes for the three child screens; they must stay distinct so onActivityResult can
     * route each result.
     */
    companion object {
        private const val KEY_SEARCH = 9999
        private const val KEY_ACCEPT_WIZARD = 19824
        private const val KEY_REJECT_WIZARD = 29724
    }

    private lateinit var navController: NavController
    /**
     * Kept so onDestroy can unregister the same instance; it is null before onCreate registers it
     * and after onDestroy has run.
     */
    private var accountChangeReceiver: AccountChangeReceiver? = null

    private val viewModel: QuanoRoViewModel by viewModels()

    private lateinit var receiptsBinding: ValreRoReceiptsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        receiptsBinding = ValreRoReceiptsBinding.inflate(layoutInflater)
        setContentView(receiptsBinding.root)
        // verify pilot
        val reqst = intent.extras?.getString("reqst")
        // The screen closes only when the pilot is off and an account key was passed in. With the
        // pilot off and no key, the screen stays open. After finish() the method returns, so the
        // rest of onCreate does not run.
        if (!PilotScreenMapper.isPilotEnabled(MenuAction.ValreRoReceipts)) {
            if (!reqst.isNullOrEmpty()) {
                finish()
                return
            }
        }
        // Stores the raw extra, which may be null; checkAccountAndLoad later compares
        // getAccountKey with the first three characters of the current account number.
        viewModel.setAccountId(reqst)

        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.foreign_trade_receipts_nav_host_fragment)
                    as NavHostFragment

        navController = navHostFragment.navController

        // Listens for the same action that selectMatchingAccount broadcasts, so an account switch
        // made here, or one sent by any other sender of this action, restarts loading through
        // AccountSwitcher.
        val intentFilter = IntentFilter()
        intentFilter.addAction("changeAccountEvent")

        accountChangeReceiver = AccountChangeReceiver()
        DiscountApplication.registerReceiverCompat(
            this@ValreRoReceiptsActivity,
            accountChangeReceiver,
            intentFilter
        )

        // Starts loading through checkAccountAndLoad, so the receiver must already be registered
        // to catch a broadcast from an account switch.
        setupHeader()
    }

    /**
     * Last step of the load chain, reached after the rate table request either succeeds or fails.
     * It runs again after each wizard returns, because refreshAfterWizard restarts the chain.
     */
    private fun setupNavGraph() {
        hideProgress()

        val navGraph =
            navController.navInflater.inflate(R.navigation.foreign_trade_receipts_nav_graph)
        navGraph.setStartDestination(R.id.valreRoReceiptsLobbyFragment)
        navController.graph = navGraph
        navController.addOnDestinationChangedListener(this)

        setupSearchButtons()
        // The action extra is only read when the view model reports a selected receipt; otherwise
        // it stays on the intent.
        viewModel.selectCreditCoverageEntry()
        val selectedReceipt: ReceiptsEntry? = viewModel.getSelectedReceipt()
        if (selectedReceipt != null) {
            val action: String? = intent?.extras?.getString("foreign_trade_receipts_action")
            // The extra is removed after it is read, so a later run of this method, such as after
            // the wizard returns, does not open the same wizard again.
            intent?.removeExtra("foreign_trade_receipts_action")
            when (action) {
                MenuAction.ValreRoReceiptsAccept.getActionPageKey() ->
                    openAcceptWizard(selectedReceipt)
                MenuAction.ValreRoReceiptsReject.getActionPageKey() ->
                    openRejectWizard(selectedReceipt)
            }
        }
    }

    /**
     * Clearing the field after unregistering keeps a second call from unregistering the receiver
     * twice.
     */
    override fun onDestroy() {
        accountChangeReceiver?.let {
            unregisterReceiver(it)
            accountChangeReceiver = null
        }
        super.onDestroy()
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {

    }

    // Switches to the account whose first three digits match the requested account key
    private fun selectMatchingAccount() {
        showProgress()
        // The cache is cleared before the account and company lists are read, so they are read
        // after the clear.
        DiscountApplication.cacheManager.clearAccountData()
        var selectedAccount: Account = DiscountApplication.cacheManager.selectedAccount
        val companies = DiscountApplication.cacheManager.companies
        val shrinkedCompanies = arrayListOf<Any>()
        // Only the first matching account in each company is taken. When several companies match,
        // selectedAccount ends up holding the match from the last company, but the else branch
        // below discards it.
        for (company in companies) {
            var shrinked = false
            val accounts = company.accounts
            for (account in accounts) {
                val accountID = account.accountID
                val branchNumber = accountID.take(3)
                if (branchNumber == viewModel.getAccountKey()) {
                    shrinked = true
                    selectedAccount = account
                    break
                }
            }
            if (shrinked) {
                shrinkedCompanies.add(company)
            }
        }
        var selectedCompany: Company = DiscountApplication.cacheManager.selectedCompany
        // Only a single matching company is applied. For example, with key "123", if company A has
        // "123…" and company B has "123…" as well, two companies match and the current selection
        // is kept. If only A matches, A and its matching account become selected. With no match,
        // the current selection is also kept.
        if (shrinkedCompanies.size == 1) {
            selectedCompany = shrinkedCompanies[0] as Company
        } else {
            selectedAccount = DiscountApplication.cacheManager.selectedAccount
        }

        DiscountApplication.cacheManager.selectedAccount = selectedAccount
        DiscountApplication.cacheManager.selectedCompany = selectedCompany
        // The event is broadcast even when the selection did not change. The receiver then reloads
        // through AccountSwitcher, which calls onAllLoaded and does not return to
        // checkAccountAndLoad.
        DiscountApplication.waitingTransNotifier.refresh()

        val intent = Intent()
        intent.action = "changeAccountEvent"
        sendBroadcast(intent)
    }

    /**
     * runOnUiThread lets AccountSwitcher start on the UI thread whatever thread delivers the
     * broadcast.
     */
    inner class AccountChangeReceiver : BroadcastReceiver() {
        override fun onReceive(contex: Context?, intent: Intent?) {
            runOnUiThread {
                val accountSwitcher =
                    AccountSwitcher(
                        AccountChangeCallback(),
                        this@ValreRoReceiptsActivity
                    )
                accountSwitcher.start()
            }
        }
    }

    inner class AccountChangeCallback : AccountSwitcher.ViewCallbacks {
        override fun showProgress() {
            this@ValreRoReceiptsActivity.showProgress()
        }

        override fun hideProgress() {
            this@ValreRoReceiptsActivity.hideProgress()
        }

        override fun showDialog(bundle: Bundle?) {

        }

        /**
         * Resumes the load chain at the same point checkAccountAndLoad would reach when no switch
         * is needed.
         */
        override fun onAllLoaded() {
            updateAccountName()
            sendActivitiesRegistrationInfoRequest()
        }
    }

    /**
     * The click listener is set only when non-empty text comes back for the list state stored by
     * InformationCallback; otherwise the icon has no listener from this method.
     */
    private fun setupInfoButton() {
        val infoText: String =
            InfoTextHelper.getInfoText(viewModel.getListState(), "AcceptForeignCurrencyReceipts.ScreensInfo")
        if (infoText.isNotEmpty()) {
            runOnUiThread {
                receiptsBinding.iconView.setOnClickListener {
                    showInfoDialog(infoText)
                }
            }
        }
    }

    private fun setupSearchButtons() {
        // The search indicator starts unapplied each time the graph is built.
        setSearchProperties(false)
        receiptsBinding.searchButton.apply {
            setSearchButtonClickListener {
                val intent = Intent(
                    this@ValreRoReceiptsActivity,
                    AdvanceSearchActivity::class.java
                )
                val title = this@ValreRoReceiptsActivity
                    .getString(R.string.foreign_trade_receipts_search_title)
                intent.putExtra("title", title)
                intent.putExtra("hint", R.string.by_beneficiary_name)

                intent.putParcelableArrayListExtra(
                    "searchCriterias",
                    viewModel.buildSearchCriteria(this@ValreRoReceiptsActivity)
                )
                // The current filter bundle is passed so the search screen can show the criteria
                // already chosen.
                intent.putExtra("savedSearchData", viewModel.getFilterBundle())

                startActivityForResult(intent, KEY_SEARCH)
            }
            // Clearing drops the filter and republishes the full unfiltered list without null
            // entries; if no list data is loaded, null is posted.
            setCleanButtonClickListener {
                this@ValreRoReceiptsActivity.setSearchProperties(false)
                viewModel.setFilterBundle(null)
                viewModel.getFilteredEntriesLive().postValue(
                    viewModel.getReceiptsListData()?.ReceiptsList?.ReceiptsListEntry?.filterNotNull()
                )
            }
        }
    }

    /**
     * Hides progress first, because the dialog can be opened while a request is still showing the
     * loading view.
     */
    private fun showInfoDialog(info: String) {
        hideProgress()
        GenericPopupFragment.PopupBuilder(this@ValreRoReceiptsActivity)
            .setMessage(info)
            .build()
            .showDialog(supportFragmentManager)
    }

    private fun setupHeader() {
        receiptsBinding.subtitleText.text =
            getString(R.string.foreign_trade_receipts_title)
        receiptsBinding.arrowIcon.setOnClickListener {
            finish()
        }
        checkAccountAndLoad()
    }

    fun updateAccountName() {
        val accountName = DiscountApplication.cacheManager.accountNumber
        runOnUiThread {
            receiptsBinding.titleText.text = FormatUtils.trimLeadingZeros(accountName)
        }
    }

    /**
     * A null message falls back to the general error string. The listener is attached only when
     * one is given, and the load chain always passes DialogCloseCallback so that any button or
     * cancel closes the screen.
     */
    fun showErrorDialog(
        error: String? = null,
        cancellationListener: PopupCallback? = null
    ) {
        hideProgress()
        GenericPopupFragment.PopupBuilder(this@ValreRoReceiptsActivity)
            .setIcon(R.drawable.popup_error_icon)
            .setMessage(error ?: getString(R.string.general_error3))
            .setRightButtonRes(R.string.general_approval)
            .build().apply {
                cancellationListener?.let {
                    setListener(it)
                }
            }
            .showDialog(supportFragmentManager)
    }

    /**
     * The progress view is driven through the handler's loading listener while its request runs.
     */
    fun showReceiptActions(selectedListEntry: ReceiptsEntry?) {
        val loadingListener = object : QuanoRoSwiftHandler.LoadingListener {
            override fun hideLoading() {
                this@ValreRoReceiptsActivity.hideProgress()
            }

            override fun showLoading() {
                this@ValreRoReceiptsActivity.showProgress()
            }
        }

        QuanoRoSwiftHandler(
            this@ValreRoReceiptsActivity, loadingListener, selectedListEntry
        ).sendRequest()
    }

    fun showMessageDialog(selectedListEntry: ReceiptsEntry?, title: String, text: String) {
        GenericPopupFragment.PopupBuilder(this@ValreRoReceiptsActivity)
            .setTitle(title)
            .setMessage(text)
            .build()
            .showDialog(supportFragmentManager)
    }

    /**
     * The entry may be null and is passed as the "receiptsListData" extra; any result from the
     * wizard triggers refreshAfterWizard.
     */
    fun openAcceptWizard(selectedListEntry: ReceiptsEntry?) {
        val intent = Intent(this@ValreRoReceiptsActivity, QuanoRoAcceptWizardActivity::class.java)
        intent.putExtra("receiptsListData", selectedListEntry)
        startActivityForResult(intent, KEY_ACCEPT_WIZARD)

    }

    fun openRejectWizard(selectedListEntry: ReceiptsEntry?) {
        val intent = Intent(
            this@ValreRoReceiptsActivity, QuanoRoRejectWizardActivity::class.java
        )
        intent.putExtra("receiptsListData", selectedListEntry)
        startActivityForResult(intent, KEY_REJECT_WIZARD)
    }

    /**
     * Both progress methods can be called from callbacks on any thread; runOnUiThread runs the
     * change at once on the UI thread and posts it from other threads.
     */
    fun hideProgress() {
        runOnUiThread {
            receiptsBinding.loadingView.visibility = View.INVISIBLE
        }
    }

    fun showProgress() {
        runOnUiThread {
            receiptsBinding.loadingView.visibility = View.VISIBLE
        }
    }

    /**
     * The view model is cleared before reloading, so the whole chain, including the account check,
     * runs again from the start.
     */
    fun refreshAfterWizard() {
        showProgress()
        viewModel.clear()
        checkAccountAndLoad()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            KEY_SEARCH -> {
                if (resultCode == RESULT_OK) {
                    // The search indicator shows as applied only when the result carries extras,
                    // and the entries are then filtered with those extras.
                    setSearchProperties(data?.extras != null)
                    viewModel.filterEntries(data?.extras, this@ValreRoReceiptsActivity)
                }
            }
            // Both wizards reload on any result code, including a cancel.
            KEY_ACCEPT_WIZARD, KEY_REJECT_WIZARD -> {
                refreshAfterWizard()
            }
        }
    }

    fun sendActivitiesRegistrationInfoRequest() {
        showProgress()
        viewModel.loadActivitiesRegistration()
        // Observing inside lifecycleScope ties the observer to this activity's lifecycle, and each
        // result callback removes it so a later run of the chain adds only one observer.
        lifecycleScope.launch {
            viewModel.getActivitiesRegistrationLive().observe(
                this@ValreRoReceiptsActivity,
                ResponseObserver(ActivitiesStatusCallback())
            )
        }
    }

    inner class ActivitiesStatusCallback : ResponseObserver.ResultListener<ActivitiesData> {
        override fun onFail(error: DiscountResponseError?, data: ActivitiesData?) {
            hideProgress()
            // Observers are removed first, so a value posted later to the same LiveData cannot run
            // the callback again.
            viewModel.getActivitiesRegistrationLive().removeObservers(this@ValreRoReceiptsActivity)
            showErrorDialog(
                getString(R.string.error_try_later), DialogCloseCallback()
            )
        }

        override fun onSuccess(response: ActivitiesData?) {
            hideProgress()
            viewModel.getActivitiesRegistrationLive().removeObservers(this@ValreRoReceiptsActivity)
            // The first entry with code "04" decides access. A missing block, a missing entry or
            // any status other than "1" leads to the no-permission dialog, which closes the
            // screen.
            val statusEntry = response?.ActivitiesRegistrationInfo
                ?.ActivitiesSubscriptionStatusBlock?.ActivitiesSubscriptionStatusEntry?.find {
                it.ActivityCode == "04"
            }
            if (statusEntry?.ActivitySubscriptionStatus == "1") {
                sendRestrictionSignsRequest()
            } else {
                showErrorDialog(
                    getString(R.string.error_no_permission_try_at_your_branch), DialogCloseCallback()
                )
            }
        }
    }

    /**
     * The rate table request is the last request in the chain. Both of its outcomes continue to
     * setupNavGraph.
     */
    fun sendValreRoTableRequest() {
        showProgress()
        viewModel.loadValreRoTable()
        lifecycleScope.launch {
            viewModel.getValreRoTableLive().observe(
                this@ValreRoReceiptsActivity,
                ResponseObserver(ForeignTableCallback())
            )
        }
    }

    fun sendReceiptsListRequest() {
        showProgress()
        viewModel.loadReceiptsList()
        lifecycleScope.launch {
            viewModel.getReceiptsListLive().observe(
                this@ValreRoReceiptsActivity,
                ResponseObserver(ReceiptsListCallback())
            )
        }
    }

    /**
     * The restriction check comes before the receipts list, so the list is only requested once
     * access is confirmed.
     */
    fun sendRestrictionSignsRequest() {
        showProgress()
        viewModel.loadRestrictionSigns()
        lifecycleScope.launch {
            viewModel.getRestrictionSignsLive().observe(
                this@ValreRoReceiptsActivity,
                ResponseObserver(RestrictionSignsCallback())
            )
        }
    }

    inner class RestrictionSignsCallback : ResponseObserver.ResultListener<ForeignAccountRestrictionResponse> {
        override fun onFail(error: DiscountResponseError?, data: ForeignAccountRestrictionResponse?) {
            viewModel.getRestrictionSignsLive().removeObservers(this@ValreRoReceiptsActivity)
            // No message is passed here, so the general error text is shown; showErrorDialog also
            // hides the progress view.
            showErrorDialog(cancellationListener = DialogCloseCallback())
        }

        override fun onSuccess(response: ForeignAccountRestrictionResponse?) {
            hideProgress()
            viewModel.getRestrictionSignsLive().removeObservers(this@ValreRoReceiptsActivity)
            // Only an explicit true flag continues; a null response or a false flag shows the
            // no-permission dialog and closes the screen.
            if (response?.isForeignFlag == true) {
                sendReceiptsListRequest()
            } else {
                showErrorDialog(
                    getString(R.string.error_no_permission),
                    DialogCloseCallback()
                )
            }
        }
    }

    inner class ReceiptsListCallback : ResponseObserver.ResultListener<ReceiptsListData> {
        override fun onFail(error: DiscountResponseError?, data: ReceiptsListData?) {
            viewModel.getReceiptsListLive().removeObservers(this@ValreRoReceiptsActivity)
            // The server message is shown when the error carries one; otherwise showErrorDialog
            // uses the general error text.
            showErrorDialog(error?.msgText, DialogCloseCallback())
        }

        override fun onSuccess(response: ReceiptsListData?) {
            viewModel.getReceiptsListLive().removeObservers(this@ValreRoReceiptsActivity)
            // The list is stored before the information fetch, so later steps and the clean-search
            // button can read it.
            viewModel.setReceiptsListData(response)
            viewModel.fetchInformation(
                this@ValreRoReceiptsActivity,
                InformationCallback()
            )
        }
    }

    /**
     * The information step is optional: on failure the chain still goes on to the rate table, but
     * without a list state or an info button.
     */
    inner class InformationCallback : InformationRequest.InformationRequestListener {
        override fun onSuccess(response: DropalData) {
            viewModel.setListState(response)
            setupInfoButton()
            sendValreRoTableRequest()
        }

        override fun onFail(error: DiscountResponseError) {
            sendValreRoTableRequest()
        }
    }

    /**
     * A failed rate table does not stop the screen. setupNavGraph still runs, just without calling
     * setTableList.
     */
    inner class ForeignTableCallback : ResponseObserver.ResultListener<ValreRoTable> {
        override fun onFail(error: DiscountResponseError?, data: ValreRoTable?) {
            viewModel.getValreRoTableLive().removeObservers(this@ValreRoReceiptsActivity)
            setupNavGraph()
        }

        override fun onSuccess(response: ValreRoTable?) {
            viewModel.getValreRoTableLive().removeObservers(this@ValreRoReceiptsActivity)
            viewModel.setTableList(response)
            setupNavGraph()
        }
    }

    /**
     * Called from both the UI thread and result handlers, so the update is routed through
     * runOnUiThread.
     */
    fun setSearchProperties(isApplied: Boolean = false) {
        runOnUiThread {
            receiptsBinding.searchButton.setSearchProperties(isApplied)
        }
    }

    /**
     * Every way of dismissing the dialog, including cancelling it, finishes the activity.
     */
    inner class DialogCloseCallback : PopupCallback {
        override fun onLeftClick() {
            finish()
        }

        override fun onRightClick() {
            finish()
        }

        override fun onPopupCancelled() {
            finish()
        }
    }

    /**
     * With no account key, the current account is used as is. For example, with key "123" and
     * current account "4560001", "456" differs from "123", so selectMatchingAccount runs and
     * loading continues later through the broadcast.
     */
    fun checkAccountAndLoad() {
        val currentAccount = DiscountApplication.cacheManager.accountNumber
        // The return keeps this method from also starting the load chain, which onAllLoaded will
        // start once the switch finishes.
        if (viewModel.getAccountKey() != null) {
            if (currentAccount.take(3) != viewModel.getAccountKey()) {
                selectMatchingAccount()
                return
            }
        }
        updateAccountName()
        sendActivitiesRegistrationInfoRequest()
    }
}
