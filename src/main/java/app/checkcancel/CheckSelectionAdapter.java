/*
 * Lists checks for a multi-select step: row 0 is a description header, row 1 a select-all toggle,
 * and each later row one check with a tick box. A map from each entry to a Boolean holds the
 * ticks, and an allChecked flag drives the select-all box; the click listeners update both and
 * call notifyDataSetChanged so rows rebind. The owning presenter can replace the map from a saved
 * list through restoreSelection and setAllChecked, and reads the result back through
 * getSelectedChecks and isAllChecked.
 */
package app.checkcancel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CheckSelectAllBinding;
import app.databinding.CheckSelectionBinding;
import app.databinding.CheckSelectionDescriptionBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity;

import java.util.ArrayList;
import java.util.HashMap;

import tracing.ClickTracer;

public class CheckSelectionAdapter extends RecyclerView.Adapter {
    /**
     * Backing list; adapter position p shows checks.get(p - 2).
     */
    private final ArrayList<CheckCancellationWizardActivity.CheckEntry> checks;
    private final Context context;
    private final SelectionListener listener;
    /**
     * Every entry of checks gets a key in the constructor, restoreSelection, checkAll and
     * uncheckAll, which bindCheck relies on when it unboxes the value.
     */
    private HashMap<CheckCancellationWizardActivity.CheckEntry, Boolean> selection;
    /**
     * Becomes true only when checks is non-empty, since it is set inside the constructor loop; an
     * empty list leaves it false.
     */
    private boolean allChecked;

    public CheckSelectionAdapter(ArrayList<CheckCancellationWizardActivity.CheckEntry> checks, Context context, SelectionListener listener) {
        this.checks = checks;
        this.context = context;
        this.listener = listener;
        selection = new HashMap<>();
        for (CheckCancellationWizardActivity.CheckEntry check : checks) {
            selection.put(check, true);
            allChecked = true;
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus one per check; with 3 checks this is 5, and positions 2 to 4 show
        // list indices 0 to 2.
        return checks.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 is the header, 1 the select-all row, 2 a check row; onCreateViewHolder switches on the
        // same values.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return 2;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (position == 0) {
            // The header row has nothing to bind.
        } else if (position == 1) {
            bindFooter((FooterViewHolder) viewHolder);
        } else {
            bindCheck((CheckViewHolder) viewHolder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result;

        if (viewType == 0) {
            CheckSelectionDescriptionBinding binding = CheckSelectionDescriptionBinding
                    .inflate(LayoutInflater.from(parent.getContext()));

            result = new HeaderViewHolder(binding);
        } else if (viewType == 1) {
            CheckSelectAllBinding binding = CheckSelectAllBinding
                    .inflate(LayoutInflater.from(parent.getContext()));
            result = new FooterViewHolder(binding);
        } else {
            CheckSelectionBinding binding = CheckSelectionBinding
                    .inflate(LayoutInflater.from(parent.getContext()));
            result = new CheckViewHolder(binding);
        }

        return result;
    }

    public void bindCheck(CheckViewHolder viewHolder, int position) {
        // Subtracts the two fixed rows in front of the checks.
        CheckCancellationWizardActivity.CheckEntry check = checks.get(position - 2);
        CheckSelectionBinding binding = viewHolder.binding;
        binding.titleText.setText(check.getCheckNumber());
        binding.valueText.setText(check.getCheckStatusDescription());
        // The status text is set but kept invisible, so the row keeps its height.
        binding.valueText.setVisibility(View.INVISIBLE);

        if (selection.get(check)) {
            binding.iconImage.setImageResource(R.drawable.ic_check_box_blue);
        } else {
            binding.iconImage.setImageResource(R.drawable.ic_check_box_empty);
        }

        // A new listener per bind captures this row's entry, so a recycled view toggles the entry
        // it currently shows.
        binding.getRoot().setOnClickListener(new ItemClickListener(check));

    }

    private void bindFooter(FooterViewHolder viewHolder) {
        CheckSelectAllBinding binding = viewHolder.binding;

        if (allChecked) {
            binding.image.setImageResource(R.drawable.ic_check_box_blue);
        } else {
            binding.image.setImageResource(R.drawable.ic_check_box_empty);
        }

        binding.getRoot().setOnClickListener(new SelectAllListener());
    }


    /**
     * Matches by check number rather than by object, so an entry counts as present when any
     * element of checks has an equal number; the loop visits every element even after a match.
     */
    private boolean containsCheck(CheckCancellationWizardActivity.CheckEntry check,
                                  ArrayList<CheckCancellationWizardActivity.CheckEntry> checks) {
        boolean result = false;

        for (CheckCancellationWizardActivity.CheckEntry toTest : checks) {
            if (toTest.getCheckNumber().equals(check.getCheckNumber())) {
                result = true;
            }
        }

        return result;
    }

    public ArrayList<CheckCancellationWizardActivity.CheckEntry> getSelectedChecks() {
        ArrayList<CheckCancellationWizardActivity.CheckEntry> result = new ArrayList<>();
        for (CheckCancellationWizardActivity.CheckEntry check : checks) {
            // Null-checked here, so an entry missing from the map counts as not selected.
            Boolean value = selection.get(check);
            if (value != null && value) {
                result.add(check);
            }
        }

        return result;
    }

    public boolean isAllChecked() {
        return allChecked;
    }

    /**
     * Rebuilds the map over this adapter's own list, ticking an entry only when the given list has
     * one with the same number; entries found only in the given list are ignored. It neither
     * changes allChecked nor refreshes rows.
     */
    public void restoreSelection(ArrayList<CheckCancellationWizardActivity.CheckEntry> checks) {
        selection = new HashMap<>();

        for (CheckCancellationWizardActivity.CheckEntry check : this.checks) {
            boolean isChecked = containsCheck(check, checks);
            selection.put(check, isChecked);
        }
    }

    public void checkAll() {
        // A fresh map rather than an update in place; allChecked is set by the caller, not here.
        selection = new HashMap<>();
        for (CheckCancellationWizardActivity.CheckEntry check : checks) {
            selection.put(check, true);
        }

        notifyDataSetChanged();
    }

    public void uncheckAll() {
        selection = new HashMap<>();
        for (CheckCancellationWizardActivity.CheckEntry check : checks) {
            selection.put(check, false);
        }

        notifyDataSetChanged();
    }

    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final CheckSelectionDescriptionBinding binding;

        public HeaderViewHolder(CheckSelectionDescriptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class CheckViewHolder extends RecyclerView.ViewHolder {
        public final CheckSelectionBinding binding;

        public CheckViewHolder(CheckSelectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        public final CheckSelectAllBinding binding;

        public FooterViewHolder(CheckSelectAllBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class SelectAllListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // The flag is flipped first and every tick then follows it: tapping while true
                // clears all boxes, tapping while false ticks them all.
                allChecked = !allChecked;
                if (allChecked) {
                    checkAll();
                } else {
                    uncheckAll();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ItemClickListener implements View.OnClickListener {
        private final CheckCancellationWizardActivity.CheckEntry check;

        public ItemClickListener(CheckCancellationWizardActivity.CheckEntry check) {
            this.check = check;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                Boolean current = selection.get(check);
                // Flips this entry's tick.
                selection.put(check, !current);
                // Unticking any box clears allChecked; ticking one does not set it back, even when
                // every box is then ticked.
                if (current) {
                    allChecked = false;
                }

                notifyDataSetChanged();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Has no methods; the adapter keeps the reference it is given but never calls it.
     */
    public interface SelectionListener {

    }

}
