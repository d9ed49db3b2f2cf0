package com.evnovia.discount_business.ui.account_change;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AccountChangeHolderBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;

import java.util.ArrayList;
import java.util.List;

import tracing.ClickTracer;

/**
 * The accounts of one company in the account switcher. A tap on an account chooses it; in
 * selection mode (with the header row) a tap ticks or clears it instead, and the header row ticks
 * or clears them all.
 */
public class AccountSelectionAdapter extends RecyclerView.Adapter<AccountSelectionAdapter.ViewHolder> {

    public interface SelectionListener {
        /** Called after each change of the ticked set; isEnabled is true while one or more is ticked. */
        void onSelectionChanged(boolean isEnabled);

        void onAccountClicked(Account selectedAccount);
    }

    private final List<Account> accounts;
    private final SelectionListener listener;
    private final Context context;
    private final ArrayList<Account> selectedAccounts = new ArrayList<>();
    private boolean hasHeader;

    /** Accounts of preselectedAccounts that are in this list start ticked (matched by account ID). */
    public AccountSelectionAdapter(List<Account> accounts, SelectionListener listener, Context context, List<Account> preselectedAccounts) {
        this.accounts = accounts;
        this.listener = listener;
        this.context = context;
        if (preselectedAccounts != null) {
            for (Account account : accounts) {
                for (Account preselected : preselectedAccounts) {
                    if (account.getAccountID().equals(preselected.getAccountID())) {
                        selectedAccounts.add(account);
                    }
                }
            }
        }
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public void deselectAll() {
        selectedAccounts.clear();
        listener.onSelectionChanged(false);
    }

    /** The ticked accounts, in list order. */
    public ArrayList<Account> getSelectedAccounts() {
        ArrayList<Account> list = new ArrayList<>();
        for (Account account : accounts) {
            if (selectedAccounts.contains(account)) {
                list.add(account);
            }
        }
        return list;
    }

    @Override
    public int getItemCount() {
        return accounts.size() + (hasHeader ? 1 : 0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AccountChangeHolderBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AccountChangeHolderBinding binding = holder.binding;
        if (hasHeader && position == 0) {
            binding.thirdText.setVisibility(View.VISIBLE);
            binding.buttonsLayout.setVisibility(View.GONE);
            binding.firstText.setVisibility(View.GONE);
            updateCheckbox(binding, selectedAccounts.size() == accounts.size());
            binding.getRoot().setOnClickListener(new SelectAllClickListener());
            return;
        }
        Account account = accounts.get(hasHeader ? position - 1 : position);
        binding.thirdText.setVisibility(View.GONE);
        binding.buttonsLayout.setVisibility(View.VISIBLE);
        binding.firstText.setVisibility(View.VISIBLE);
        binding.firstText.setText(account.getAccountID());
        binding.secondText.setText(account.getName());
        // The account in use is marked.
        binding.secondIcon.setVisibility(account.getAccountID().equals(DiscountApplication.cacheManager.getSelectedAccountId()) ? View.VISIBLE : View.GONE);
        if (hasHeader) {
            updateCheckbox(binding, selectedAccounts.contains(account));
        } else {
            binding.firstIcon.setVisibility(View.GONE);
        }
        binding.getRoot().setOnClickListener(new AccountClickListener(account));
    }

    private void updateCheckbox(AccountChangeHolderBinding binding, boolean full) {
        binding.firstIcon.setVisibility(View.VISIBLE);
        binding.firstIcon.setImageResource(full ? R.drawable.dec_checkbox_full : R.drawable.dec_checkbox_empty);
        binding.firstIcon.setContentDescription(context.getString(full ? R.string.checkbox_aac_full : R.string.checkbox_aac_empty));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final AccountChangeHolderBinding binding;

        ViewHolder(AccountChangeHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class SelectAllClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                boolean all = selectedAccounts.size() == accounts.size();
                selectedAccounts.clear();
                if (!all) {
                    selectedAccounts.addAll(accounts);
                }
                notifyDataSetChanged();
                listener.onSelectionChanged(!selectedAccounts.isEmpty());
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class AccountClickListener implements View.OnClickListener {
        private final Account account;

        AccountClickListener(Account account) {
            this.account = account;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                if (!hasHeader) {
                    listener.onAccountClicked(account);
                    return;
                }
                if (!selectedAccounts.remove(account)) {
                    selectedAccounts.add(account);
                }
                notifyDataSetChanged();
                listener.onSelectionChanged(!selectedAccounts.isEmpty());
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
