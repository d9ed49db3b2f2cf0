package com.evnovia.discount_business.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.ui.login.LoginActionsHelper.LoginAction
import app.attrs.BankDetails
import app.databinding.LoginActionsBinding

/**
 * The login screen's shortcut tiles (business case, branches, transfer, check deposit, status,
 * cash without a card, emergency info). A pick goes to the login screen's view model, whose
 * login-state observer in LoginController acts on it.
 */
class LoginShortcutsFragment : Fragment(), LoginActionsAdapter.LoginActionListener {

    companion object {
        @JvmField val TAG: String = LoginShortcutsFragment::class.java.canonicalName ?: "LoginShortcutsFragment"

        /** How long the first tile's divider shows before the list is taken as seen, in ms. */
        const val scrollDelay: Long = 1500L
    }

    private var binding: LoginActionsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val actionsBinding = LoginActionsBinding.inflate(inflater, container, false)
        binding = actionsBinding
        val actions = arrayListOf(LoginAction.SingleTransfer, LoginAction.CheckDeposit, LoginAction.Status,
                LoginAction.CashWithdrawWithoutCard, LoginAction.Find_Branch, LoginAction.EmergencyInfo)
        // The business-case login belongs to the Discount bank's customers.
        if (DiscountApplication.bankDetails.bank == BankDetails.Bank.Discount) {
            actions.add(0, LoginAction.Buissnes_Case)
        }
        actionsBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        actionsBinding.recyclerView.adapter = LoginActionsAdapter(actions, requireContext(), this)
        return actionsBinding.root
    }

    override fun onActionSelected(action: LoginAction) {
        val viewModel = ViewModelProviders.of(requireActivity()).get(LoginScreenViewModel::class.java)
        viewModel.setLoginState(action)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
