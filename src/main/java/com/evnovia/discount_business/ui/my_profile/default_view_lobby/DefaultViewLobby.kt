/*
 * Fragment in the profile screen that lists companies and their accounts with the current account
 * marked. It hands account changes to a DefaultViewLobbyPresenter, built in onCreate with this
 * fragment as its view and the activity-scoped ExpandLinkedAccViewModel. Defaults load once the
 * view exists, and setCompaniesList fills binding.lobbyList. A tap on an account reaches the
 * presenter through onAccountSelected, and onAccountChosen rebuilds the list with the new account
 * marked. The hosting activity draws loading and popups.
 */
package com.evnovia.discount_business.ui.my_profile.default_view_lobby

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.account_change.Account
import com.evnovia.discount_business.ui.account_change.Company
import com.evnovia.discount_business.ui.my_profile.ExpandLinkedAccViewModel
import com.evnovia.discount_business.ui.my_profile.MyProfileActivity
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import app.databinding.DefaultLobbyBinding

class DefaultViewLobby : Fragment(), DefaultViewLobbyPresenter.DefaultViewLobbyView, CompanyListAdapter.AccountPickListener {

    interface DefaultViewHost

    private lateinit var binding: DefaultLobbyBinding
    private val viewModel: ExpandLinkedAccViewModel by activityViewModels()
    lateinit var logic: DefaultViewLobbyPresenter
    lateinit var host: DefaultViewHost

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a MyProfileActivity; any other context throws ClassCastException here.
        host = context as MyProfileActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built in onCreate, so it exists before onViewCreated and onResume use it.
        logic = DefaultViewLobbyPresenter(this, requireContext(), viewModel, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DefaultLobbyBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, which comes after loadDefaults in
        // onViewCreated.
        logic.markReloadNeeded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading waits until the view is inflated, because the results are shown in
        // binding.lobbyList.
        logic.loadDefaults()
    }

    /**
     * Walks every account of every cached company. It sets alias "Y" where the ID equals the given
     * account's and "N" on all others, then returns the list the cache manager gave.
     */
    private fun markSelectedAccounts(account: Account) : ArrayList<Company> {
        val x = DiscountApplication.cacheManager.getCompanies()
        for (item in x) {
            for (ii in item.getAccounts()) {
                if (ii.getAccountID() == account.getAccountID()) {
                    ii.setAlias("Y")
                } else {
                    ii.setAlias("N")
                }
            }
        }

        return x
    }

    private fun showPopup(msgText: String?, icon: Int, button: String?, callback: GenericPopupFragment.PopupCallback) {
        val builder = GenericPopupFragment.PopupBuilder(context)
            .setIcon(icon)
            .setMessage(msgText)
        // Without a button text, the popup gets no right button.
        if (button != null) {
            builder.setRightButton(button)
        }
        builder.build()
            .apply {
                setListener(callback)
                // The activity must be a BaseActivity, because its fragment manager shows the
                // dialog.
                showDialog((this@DefaultViewLobby.activity as BaseActivity).supportFragmentManager)
            }
    }

    override fun showLoading() {
        (activity as MyProfileActivity).showLoading()
    }

    override fun hideLoading() {
        (activity as MyProfileActivity).hideLoading()
    }

    override fun setAccountId(accountId: String?) {}

    override fun showAccountPicker() {

    }

    override fun showCompanies(companies: ArrayList<Company>, defaultIndex: Int) {

    }

    override fun setCompanyIndex(index: Int) {

    }

    override fun showSingleCompany() {

    }

    override fun showSingleAccount() {

    }

    override fun setCompanyName(companyName: String?) {

    }

    /**
     * After the user chooses the account, this will handle the reload
     */
    override fun onAccountChosen(newAccount: Account) {
        val x = markSelectedAccounts(newAccount)
        // A new adapter replaces the old one instead of refreshing it, so every row rebinds with
        // the updated aliases.
        binding.lobbyList.adapter = CompanyListAdapter(requireContext(), this, x)
    }

    /**
     * Handle an account selection
     */
    override fun onAccountSelected(newAccount: Account) {
        // Only the spinner is shown here; nothing in this method hides it.
        showLoading()

        logic.updateAccount(newAccount)
    }

    override fun setCompaniesList(companies: ArrayList<Company>, defaultAccountIndex: Int) {
        binding.lobbyList.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = CompanyListAdapter(requireContext(), this, companies)
        }
    }

    override fun showMessageWithCallback(error: String, listener: GenericPopupFragment.PopupCallback) {
        // Message popups carry the end-string button; error popups below carry none.
        showPopup(error, R.drawable.popup_message_icon, getString(R.string.end), listener)
    }

    override fun showErrorWithCallback(error: String?, listener: GenericPopupFragment.PopupCallback) {
        showPopup(error, R.drawable.popup_error_icon, null, listener)
    }
}
