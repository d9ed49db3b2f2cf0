/*
 * Shows bank branches in a RecyclerView, narrows them to the branches that match search text, and
 * reports a tapped branch to a listener. The branches list passed in is kept unchanged. Each
 * filter call rebuilds filteredBranches from that list, so searches are independent rather than
 * cumulative. When a filter finds matches, it calls notifyDataSetChanged and then onBranchesFound;
 * when it finds none, it calls onNoBranchesFound alone. Binding and the item count both read
 * filteredBranches.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.data.branches.BranchesData.BankBranchesListBean.BranchInfoEntryBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.databinding.BankHolderBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

public class BranchSearchAdapter extends RecyclerView.Adapter {
    private final List<BranchInfoEntryBean> branches;
    private final Context context;
    private ArrayList<BranchInfoEntryBean> filteredBranches;
    private BranchSelectionListener listener;

    public interface BranchSelectionListener {
        void onBranchSelected(BranchInfoEntryBean branchInfoEntryBean);

        void onBranchesFound();

        void onNoBranchesFound();
    }

    private class BranchClickListener implements View.OnClickListener {
        private final BranchInfoEntryBean branch;

        public BranchClickListener(BranchInfoEntryBean branch) {
            this.branch = branch;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            // The finally block pairs onClickExit with onClickEnter even if the listener throws.
            try {
                BranchSearchAdapter.this.listener.onBranchSelected(this.branch);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class BranchViewHolder extends RecyclerView.ViewHolder {
        public final BankHolderBinding binding;

        public BranchViewHolder(BankHolderBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public BranchSearchAdapter(List<BranchInfoEntryBean> branches, Context context, BranchSelectionListener listener) {
        this.branches = branches;
        this.context = context;
        this.listener = listener;
        // This is a copy, so clearing filteredBranches leaves the caller's list intact.
        this.filteredBranches = new ArrayList();
        this.filteredBranches.addAll(branches);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater holdLayout = LayoutInflater.from(parent.getContext());
        return new BranchViewHolder(BankHolderBinding.inflate(holdLayout));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BranchViewHolder vh = (BranchViewHolder) holder;
        BranchInfoEntryBean branch = this.filteredBranches.get(position);
        String branchName = branch.getBranchName();
        if (FormatUtils.hasText(branchName)) {
            vh.binding.titleText.setText(branchName);
        } else {
            // Recycled rows need empty text set explicitly so that an earlier branch's name does
            // not remain.
            vh.binding.titleText.setText("");
        }
        String branchNum = branch.getBranchIDResponse();
        if (FormatUtils.hasText(branchNum)) {
            // The branch number from getBranchIDResponse, after trimLeadingZerosAndSpaces, is
            // shown in parentheses with a space before the closing one.
            vh.binding.valueText.setText("(" + FormatUtils.trimLeadingZerosAndSpaces(branchNum) + " )");
        } else {
            vh.binding.valueText.setText("");
        }
        // The click listener is set on each bind so that a recycled row reports the branch it now
        // shows.
        vh.binding.getRoot().setOnClickListener(new BranchClickListener(branch));
    }

    @Override
    public int getItemCount() {
        return this.filteredBranches.size();
    }

    public void filter(String text) {
        // The list is rebuilt from the full branch list on every call.
        this.filteredBranches = new ArrayList();
        this.filteredBranches.addAll(this.branches);
        ArrayList<BranchInfoEntryBean> nlist = new ArrayList();
        Iterator it = this.filteredBranches.iterator();
        while (it.hasNext()) {
            BranchInfoEntryBean mWords = (BranchInfoEntryBean) it.next();
            if (mWords != null) {
                String branchName = mWords.getBranchName();
                String branchNum = mWords.getBranchIDResponse();
                // A branch matches when its name is non-empty and the text equals the trimmed
                // name, is contained in the name, or is contained in the trimmed branch number.
                // Unlike the bank search, the name check here is case-sensitive, so "tel" does not
                // match a name that contains only "Tel".
                if (branchName.length() > 0 && (FormatUtils.trimLeadingZerosAndSpaces(branchName).equals(text) || branchName.contains(text) || FormatUtils.trimLeadingZerosAndSpaces(branchNum).contains(text))) {
                    nlist.add(mWords);
                }
            }
        }
        // The working copy is cleared and refilled with the matches, leaving filteredBranches as
        // the result list.
        this.filteredBranches.clear();
        this.filteredBranches.addAll(nlist);
        if (this.filteredBranches.size() == 0) {
            this.listener.onNoBranchesFound();
        } else {
            // The list is told to redraw before the listener reacts to the new results.
            notifyDataSetChanged();
            this.listener.onBranchesFound();
        }
    }
}
