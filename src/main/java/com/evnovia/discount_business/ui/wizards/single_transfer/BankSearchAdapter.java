/*
 * Shows a list of banks in a RecyclerView, narrows it to the banks that match typed search text,
 * and reports a tapped bank to a listener. The full list given to the constructor is kept as
 * allBanks and is not changed here. filteredBanks is the list that binding and the item count
 * read. Each filter call rebuilds filteredBanks from allBanks, so searches do not narrow
 * cumulatively. After each filter the listener hears either onBanksFound or onNoBanksFound, and a
 * tapped row calls onBankSelected with that row's bank.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import app.databinding.BankHolderBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

import com.evnovia.discount_business.data.transfers.BankListData.BankInfoList.BankInfo;
import com.evnovia.discount_business.ui.ContextualActionAdapter;

public class BankSearchAdapter extends ContextualActionAdapter {
    private final ArrayList<BankInfo> allBanks;
    private final Context context;
    private ArrayList<BankInfo> filteredBanks;
    private BankSelectionListener listener;

    public interface BankSelectionListener {
        void onBankSelected(BankInfo bankInfo);

        void onBanksFound();

        void onNoBanksFound();
    }

    private class BankClickListener implements View.OnClickListener {
        private final BankInfo bank;

        public BankClickListener(BankInfo bank) {
            this.bank = bank;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            // The finally block runs onClickExit even when the listener throws, so every
            // onClickEnter is paired with an exit.
            try {
                // The listener is not null-checked here, so the constructor must be given a
                // non-null listener before any row is tapped.
                BankSearchAdapter.this.listener.onBankSelected(this.bank);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class BankViewHolder extends RecyclerView.ViewHolder {
        public final BankHolderBinding binding;

        public BankViewHolder(BankHolderBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public BankSearchAdapter(ArrayList<BankInfo> banksList, Context context, BankSelectionListener listener) {
        this.allBanks = banksList;
        this.context = context;
        this.listener = listener;
        // This is a separate list, so clearing or replacing filteredBanks never touches the
        // caller's list held in allBanks.
        this.filteredBanks = new ArrayList();
        this.filteredBanks.addAll(banksList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater holdLayout = LayoutInflater.from(parent.getContext());
        return new BankViewHolder(BankHolderBinding.inflate(holdLayout));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BankViewHolder vh = (BankViewHolder) holder;
        BankInfo bank = this.filteredBanks.get(position);
        String bankName = bank.getBankName();
        if (FormatUtils.hasText(bankName)) {
            vh.binding.titleText.setText(bankName);
        } else {
            // Rows are recycled, so an empty name must still overwrite text left over from a
            // previous bank.
            vh.binding.titleText.setText("");
        }
        String bankID = bank.getBankID();
        if (FormatUtils.hasText(bankID)) {
            // The id is shown as an open parenthesis, the id after trimLeadingZerosAndSpaces, a
            // space and a close parenthesis.
            vh.binding.valueText.setText("(" + FormatUtils.trimLeadingZerosAndSpaces(bankID) + " )");
        } else {
            vh.binding.valueText.setText("");
        }
        // A new listener is set on every bind so that a click reports the bank now shown in this
        // recycled row.
        vh.binding.getRoot().setOnClickListener(new BankClickListener(bank));
    }

    @Override
    public int getItemCount() {
        return this.filteredBanks.size();
    }

    public void filter(String text) {
        // Starting again from the full list keeps each search independent, so deleting characters
        // widens the results again.
        this.filteredBanks = new ArrayList();
        this.filteredBanks.addAll(this.allBanks);
        ArrayList<BankInfo> nlist = new ArrayList();
        Iterator it = this.filteredBanks.iterator();
        while (it.hasNext()) {
            BankInfo mWords = (BankInfo) it.next();
            if (mWords != null) {
                String bankName = mWords.getBankName();
                String bankID = mWords.getBankID();
                // A bank matches when its name is non-empty and the text equals the trimmed name,
                // appears anywhere in the name ignoring case, or appears in the trimmed id. For
                // example, text "12" matches a bank whose trimmed id is "123".
                if (bankName.length() > 0 && (FormatUtils.trimLeadingZerosAndSpaces(bankName).equals(text) || FormatUtils.containsIgnoreCase(bankName, text) || FormatUtils.trimLeadingZerosAndSpaces(bankID).contains(text))) {
                    nlist.add(mWords);
                }
            }
        }
        this.filteredBanks.clear();
        this.filteredBanks.addAll(nlist);
        // Exactly one of the two callbacks fires on each filter call.
        if (this.filteredBanks.size() == 0) {
            this.listener.onNoBanksFound();
        } else {
            this.listener.onBanksFound();
        }
    }
}
