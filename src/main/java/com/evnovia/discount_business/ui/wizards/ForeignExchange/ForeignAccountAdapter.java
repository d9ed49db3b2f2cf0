/*
 * Recycler adapter that draws one card per foreign account, showing its number, currency,
 * nickname, balance and available balance. The account equal to selectedAccount gets an icon and a
 * teal shadow. The adapter stores the selection only for drawing. Clicks go to
 * AccountSelectionListener, and BaseAccountPresenter's SelectionHandler decides whether to call
 * setSelectedAccount and notifyDataSetChanged. On every bind the row's accessibility description
 * is rebuilt from the bound texts and the chosen state.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.ForeignExchangeAccountHolderBinding;

import app.format.FormatUtils;

import tracing.ClickTracer;

import java.util.ArrayList;

class ForeignAccountAdapter extends RecyclerView.Adapter {
    private ArrayList<ForeignAccount> accounts;
    private AccountSelectionListener listener;
    private Context context;
    /**
     * Null means nothing is selected. Rows are matched with equals, not by identity.
     */
    private ForeignAccount selectedAccount;

    public ForeignAccountAdapter(ArrayList<ForeignAccount> accounts, AccountSelectionListener listener, Context context) {
        this.accounts = accounts;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Both branches set the icon and the shadow because a recycled holder keeps the last account's
     * look.
     */
    private void bindAccount(final AccountViewHolder holder, ForeignAccount account) {
        // bind title 1
        holder.binding.titleText.setText(context.getResources().getString(R.string.account) + " " + account.getAccountNumber());
        // bind title 2 as currency code and account name
        holder.binding.headerText.setText(account.getCurrencyCode());
        holder.binding.subtitleText.setText(account.getNickname());

        // bind account balance
        holder.binding.thirdText.setText(FormatUtils.formatWithPrefix(account.getBalance()));
        // bind account available balance
        holder.binding.firstText.setText(FormatUtils.formatWithPrefix(account.getAvailableBalance()));
        if (selectedAccount != null && selectedAccount.equals(account)) {
            holder.binding.iconImage.setVisibility(View.VISIBLE);
            holder.binding.shadowContainer.setShadowColor(context.getResources().getColor(R.color.greenish_teal_55));
            // A focus event is posted on the row 220 ms later; each bind of the selected row posts
            // another one.
            holder.binding.rootLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // let accessibility services announce the selected account
                    holder.binding.rootLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }, 220);
        } else {
            holder.binding.iconImage.setVisibility(View.GONE);
            holder.binding.shadowContainer.setShadowColor(context.getResources().getColor(R.color.white));
        }

        holder.itemView.setOnClickListener(new AccountClickListener(account));

        // Configure accessibility content description
        holder.binding.rootLayout.setContentDescription(context.getString(R.string.currency) + " " +
                holder.binding.headerText.getText() +
                " " + context.getString(R.string.accountNumberExpand) + " " + account.getAccountNumber() + " " +
                context.getString(R.string.account_name) + " " + account.getNickname() + " " +
                holder.binding.footerText.getText() + " " + holder.binding.thirdText.getText() + " " + holder.binding.secondText.getText() + " " + holder.binding.firstText.getText() + " " +
                ((holder.binding.iconImage.getVisibility() == View.VISIBLE) ? context.getString(R.string.account_chosen) : context.getString(R.string.account_not_chosen)) + " " +
                context.getString(R.string.accessibility_double_click_to_choose));
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    boolean hasSelectedAccount() {
        return selectedAccount != null;
    }

    /**
     * Only stores the value; the caller must notify the adapter for the rows to redraw.
     */
    void setSelectedAccount(ForeignAccount selectedAccount) {
        this.selectedAccount = selectedAccount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only AccountViewHolder instances.
        ForeignAccount account = accounts.get(position);
        bindAccount(((AccountViewHolder) holder), account);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without a parent, so the list's layout manager supplies the row size.
        ForeignExchangeAccountHolderBinding holderBinding = ForeignExchangeAccountHolderBinding.inflate(inflater);
        return new AccountViewHolder(holderBinding);
    }

    // View holder
    private class AccountViewHolder extends RecyclerView.ViewHolder {
        public ForeignExchangeAccountHolderBinding binding;

        AccountViewHolder(ForeignExchangeAccountHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // Click listener
    private class AccountClickListener implements View.OnClickListener {
        private ForeignAccount account;

        AccountClickListener(ForeignAccount account) {
            this.account = account;
        }

        @Override
        public void onClick(View view) {
            // The finally block pairs onClickExit with onClickEnter even if the listener throws.
            ClickTracer.onClickEnter(view);
            try {
                listener.onAccountSelected(account);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    interface AccountSelectionListener {
        void onAccountSelected(ForeignAccount account);
    }
}
