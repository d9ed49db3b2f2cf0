/*
 * A RecyclerView adapter that shows the login shortcut actions as rows, sets each row's icon and
 * label from its LoginAction, and passes row taps to LoginActionListener. Rows read actionsList by
 * position at bind time, so changes to the list show only after the adapter is notified. The first
 * row shows its divider briefly, and a delayed task hides it after LoginShortcutsFragment's
 * scrollDelay.
 */
package com.evnovia.discount_business.ui.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.login.LoginActionsHelper.LoginAction
import app.databinding.LoginActionsItemBinding
import tracing.ClickTracer

/**
 * actionsList and listener are public vars and can be swapped after construction; context is
 * copied into a private field in init.
 */
class LoginActionsAdapter(var actionsList: ArrayList<LoginAction>, context: Context, var listener: LoginActionListener) : RecyclerView.Adapter<LoginActionsAdapter.LoginActionViewHolder>() {
    private val context: Context
    override fun getItemCount(): Int {
        return actionsList.size
    }

    override fun onBindViewHolder(holder: LoginActionViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginActionViewHolder {
        val binding = LoginActionsItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return LoginActionViewHolder(binding)
    }

    interface LoginActionListener {
        fun onActionSelected(action: LoginAction)

    }

    inner class LoginActionViewHolder(private val binding: LoginActionsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // Horizontal padding is set on every bind, keeping the top and bottom padding from the
            // layout.
            val sidePadding = context.resources.getDimensionPixelSize(R.dimen.margin_10)
            val rootLayout: LinearLayout = binding.actionsLayout
            rootLayout.setPadding(sidePadding, rootLayout.paddingTop, sidePadding, rootLayout.paddingBottom)
            if (position == 0) {
                binding.dividerView.setVisibility(View.VISIBLE)
                // The hide task is posted on this row's view and runs after scrollDelay whatever
                // the list has done meanwhile.
                binding.root.postDelayed(Runnable { hideBadge() }, LoginShortcutsFragment.Companion.scrollDelay)
            }

            val currentAction = actionsList[position]
            // The click lambda captures this bind's action, so a recycled holder reports the
            // action it was last bound to.
            rootLayout.setOnClickListener { view -> onItemClicked(currentAction, view) }
            // The default color is reset on every bind because EmergencyInfo overrides it; without
            // this, a recycled emergency row would keep its color.
            binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.dark_sea_green))
            // Actions not listed here get no icon or label set.
            when (currentAction) {
                LoginAction.Buissnes_Case -> {
                    binding.iconImage.setImageResource(R.drawable.tile_icons_login_tic)
                    binding.labelText.setText(R.string.tic_new_login)
                }
                LoginAction.Find_Branch -> {
                    binding.iconImage.setImageResource(R.drawable.tile_icons_login_branches)
                    binding.labelText.setText(R.string.find_new_login)
                }
                LoginAction.SingleTransfer -> {
                    binding.iconImage.setImageResource(R.drawable.tile_icons_login_transfers)
                    binding.labelText.setText(R.string.transfer_new_login)
                }
                LoginAction.CheckDeposit -> {
                    binding.iconImage.setImageResource(R.drawable.tile_icons_login_check)
                    binding.labelText.setText(R.string.check_new_login)
                }
                LoginAction.Status -> {
                    binding.iconImage.setImageResource(R.drawable.tile_icons_login_status)
                    binding.labelText.setText(R.string.status_new_login)
                }
                LoginAction.CashWithdrawWithoutCard -> {
                    binding.iconImage.setImageResource(R.drawable.tile_icons_login_atm)
                    binding.labelText.setText(R.string.case_new_login)
                }
                LoginAction.EmergencyInfo -> {
                    binding.iconImage.setImageResource(R.drawable.ic_emergency_new_login)
                    binding.labelText.setText(R.string.emergency_new_login)
                    binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.trout))
                }
                else -> {}
            }
        }

        private fun hideBadge() {
            binding.dividerView.setVisibility(View.GONE)
        }

        /**
         * The finally block pairs onClickExit with onClickEnter even if the listener throws.
         */
        private fun onItemClicked(action: LoginAction, view: View) {
            ClickTracer.onClickEnter(view)
            try {
                listener.onActionSelected(action)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    init {
        this.context = context
    }
}
