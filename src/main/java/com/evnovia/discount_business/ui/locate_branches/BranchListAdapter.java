/*
 * Feeds a RecyclerView with branch rows, keeping the unfiltered list beside a filtered copy that
 * filter rebuilds from it on each call. Binding a row numbers it from one and fills in the name,
 * address and distance. It colours the parts of the name and address that match the last query.
 * Clicks on the name or address go to the listener's onBranchAction, and clicks on the distance
 * texts or content area go to onBranchSelected. The offline flag, fixed at construction, hides the
 * distance part of every row.
 */
package com.evnovia.discount_business.ui.locate_branches;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LocateBranchHolderBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.locate_branches.BranchList.Branch;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BranchListAdapter extends RecyclerView.Adapter {

    private final Context context;
    private BranchAdapterListener listener;

    /**
     * Unfiltered source list; it may be null, which leaves the adapter empty.
     */
    private final ArrayList<Branch> branches;
    /**
     * Rows currently shown; the constructor starts it as a full copy and filter replaces it.
     */
    private ArrayList<Branch> filteredBranches;
    /**
     * Last text passed to filter; binding uses it to highlight, and it stays null until filter
     * first runs.
     */
    private String query;
    private final boolean offline;

    private class BranchViewHolder extends RecyclerView.ViewHolder {

          private final LocateBranchHolderBinding binding;

        public BranchViewHolder(LocateBranchHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public LocateBranchHolderBinding getBinding() {
            return binding;
        }
    }

    /**
     * Copies the branches instead of sharing the list, so filtering never changes the source; a
     * null list gives zero items.
     */
    public BranchListAdapter(ArrayList<Branch> branches, Context context, BranchAdapterListener listener, boolean offline) {
        this.branches = branches;
        this.context = context;
        this.listener = listener;
        filteredBranches = new ArrayList<>();
        if (branches != null) {
            filteredBranches.addAll(branches);
        }
        this.offline = offline;
    }

    /**
     * Runs on every bind because holders are recycled, so the online branch must restore any
     * visibility an earlier offline bind removed. In offline mode secondText is GONE while
     * fifthText is INVISIBLE and keeps its space, and both texts are emptied.
     */
    private void updateOfflineVisibility(LocateBranchHolderBinding binding) {
        if (offline) {
            binding.secondText.setVisibility(View.GONE);
            binding.fifthText.setVisibility(View.INVISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.secondText.setText("");
            binding.fifthText.setText("");
        } else {
            binding.secondText.setVisibility(View.VISIBLE);
            binding.fifthText.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called after the plain name and address are set, so a field that does not match keeps its
     * plain text from the bind and only matching fields get spanned text. A field matches when its
     * trimmed form equals the query or it contains the query ignoring case, the same test filter
     * uses.
     */
    private void highlightMatches(LocateBranchHolderBinding binding, final String title, final String address) {
        if (FormatUtils.hasText(query)) {
            if (FormatUtils.trimLeadingZerosAndSpaces(title).equals(query) || FormatUtils.containsIgnoreCase(title, query)) {
                SpannableStringBuilder builder = buildHighlightedText(title);
                binding.fourthText.setText(builder);
            }

            if (FormatUtils.trimLeadingZerosAndSpaces(address).equals(query) || FormatUtils.containsIgnoreCase(address, query)) {
                SpannableStringBuilder builder = buildHighlightedText(address);
                binding.firstText.setText(builder);
            }
        }
    }

    /**
     * Collects every occurrence of the query, overlaps included, and colours each one with a span.
     * After each hit the loop's increment moves the start one past the hit, so query "aa" in
     * "aaaa" gives the ranges [0,2], [1,3] and [2,4].
     */
    private SpannableStringBuilder buildHighlightedText(String address) {
        List<int[]> ranges = new ArrayList<>();

        for (int startPos = 0; startPos < address.length(); startPos++) {
            startPos = address.indexOf(query, startPos);
            if (startPos == -1) {
                break;
            }
            ranges.add(new int[] { startPos, startPos + query.length()});
        }

        // With more than two ranges, neighbours are merged in order: continuing the example, [1,3]
        // starts inside [0,2], so the first range becomes [0,3], then [2,4] extends it to [0,4],
        // leaving a single span.
        if (ranges.size() > 2) {
            Iterator<int[]> iter = ranges.iterator();
            int[] mainRange = iter.next();
            while (iter.hasNext()) {
                int[] curRange = iter.next();
                if (curRange[0] <= mainRange[1]) {
                    // Merge the overlapping range into the main range
                    mainRange[1] = curRange[1];
                    iter.remove();
                } else {
                    mainRange = curRange;
                }
            }
        }

        final SpannableStringBuilder sb = new SpannableStringBuilder(address);
        for (int[] range : ranges) {
            sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.snBlack)), range[0], range[1], 0);
        }
        return sb;
    }

    @Override
    public int getItemCount() {
        return filteredBranches.size();
    }

    /**
     * True when the last filter left no rows to show.
     */
    boolean isFilteredEmpty() {
        return filteredBranches.isEmpty();
    }

    /**
     * Always starts again from the full source list, so both narrowing and widening a query work,
     * and an empty text restores every branch. A branch is kept when its name plus branch number,
     * or its formatted address, equals the query after trimming or contains it ignoring case. For
     * example, query "12" keeps a branch whose name with number is "Center 12". Null entries are
     * dropped only when the text is not empty.
     */
    public void filter(String text) {
        query = text;
        filteredBranches = new ArrayList<>();
        if (branches != null) {
            filteredBranches.addAll(branches);
        }

        if (!text.isEmpty()) {
            ArrayList<Branch> tmpList = new ArrayList<>();

            for (Branch branch : filteredBranches) {
                if (branch == null) {
                    continue;
                }
                final String branchName = branch.getName() + " " + branch.getField_branch_num();
                final String address = branch.getFormattedAddress();
                if (FormatUtils.trimLeadingZerosAndSpaces(branchName).equals(text) || FormatUtils.containsIgnoreCase(branchName, text) ||
                        FormatUtils.trimLeadingZerosAndSpaces(address).equals(text) || FormatUtils.containsIgnoreCase(address, text)){
                    tmpList.add(branch);
                }
            }
            filteredBranches.clear();
            filteredBranches.addAll(tmpList);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocateBranchHolderBinding binding = ((BranchViewHolder) holder).getBinding();
        final Branch branch = filteredBranches.get(position);

        // Rows are numbered from one, and the same number chooses the icon from
        // LocateBranchMapPresenter.
        final int index = position + 1;

        final int icon = LocateBranchMapPresenter.getBranchIcon(index);
        final String distance = branch.getFormattedDistance();
        final String distanceUnit = LocateBranchMapPresenter.getDistanceUnit(context, branch);

        final String name = branch.getName() + " " + branch.getField_branch_num();
        final String address = branch.getFormattedAddress();

        binding.iconImage.setImageResource(icon);

        binding.thirdText.setText(String.valueOf(index));
        binding.secondText.setText(distance);
        binding.fifthText.setText(distanceUnit);

        // Plain text goes in first; highlightMatches may replace it with spanned copies.
        binding.fourthText.setText(name);
        binding.firstText.setText(address);

        highlightMatches(binding, name, address);

        // Set click listeners
        AccessibilityHelper.setAccessibilityButtonDescription(context, binding.firstText);
        // A new listener per bind captures this row's branch, so a recycled holder never reports
        // the branch it showed before.
        binding.firstText.setOnClickListener(new BranchActionListener(branch));

        AccessibilityHelper.setAccessibilityButtonDescription(context, binding.fourthText);
        binding.fourthText.setOnClickListener(new BranchActionListener(branch));

        binding.contentLayout.setOnClickListener(new BranchSelectListener(branch));
        binding.secondText.setOnClickListener(new BranchSelectListener(branch));
        binding.fifthText.setOnClickListener(new BranchSelectListener(branch));

        // Runs last so that offline mode hides the distance texts after they were filled.
        updateOfflineVisibility(binding);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so the root's layout params are ignored; the search screen's
        // layout manager supplies them.
        final LocateBranchHolderBinding binding = LocateBranchHolderBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new BranchViewHolder(binding);
    }

    public interface BranchAdapterListener {
        void onBranchSelected(Branch branch);
        void onBranchAction(Branch branch);
    }

    /**
     * Passes a name or address click to onBranchAction between ClickTracer enter and exit; the
     * finally block makes exit run even if the listener throws.
     */
    private class BranchActionListener implements View.OnClickListener {
        private final Branch branch;

        public BranchActionListener(Branch branch) {
            this.branch = branch;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                listener.onBranchAction(branch);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Same pattern for the distance texts and content area, routed to onBranchSelected.
     */
    private class BranchSelectListener implements View.OnClickListener {
        private final Branch branch;

        public BranchSelectListener(Branch branch) {
            this.branch = branch;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                listener.onBranchSelected(branch);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
