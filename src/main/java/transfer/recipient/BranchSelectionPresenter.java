/*
 * Drives the branch search step: it builds a BranchSearchAdapter over the view model's branch
 * list, filters it as the user types, and records the tapped branch as the credit branch. The
 * watcher skips filtering while the view has no adapter yet, so typing only narrows the list once
 * setBranchAdapter has taken effect. release removes the watcher before the view clears the input,
 * so that clearing does not filter the list again.
 */
package transfer.recipient;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwner;

import app.format.FormatUtils;

import com.evnovia.discount_business.data.branches.BranchesData;
import com.evnovia.discount_business.ui.wizards.internal_foreign_transfer.ForeignInternalTransferViewModel;
import com.evnovia.discount_business.ui.wizards.single_transfer.BranchSearchAdapter;

import java.util.List;

class BranchSelectionPresenter {

    private final Context context;
    private final BranchSelectionView view;
    private final ForeignInternalTransferViewModel viewModel;
    private final LifecycleOwner owner;
    /**
     * Null until setupSearch runs; each setupSearch call replaces it with a new watcher.
     */
    private BranchSearchWatcher searchWatcher;

    public BranchSelectionPresenter(Context context, BranchSelectionView view, LifecycleOwner owner,
                                    ForeignInternalTransferViewModel viewModel) {
        this.context = context;
        this.view = view;
        this.viewModel = viewModel;
        this.owner = owner;
    }

    public InputFilter[] createInputFilters() {
        // Characters are checked first, and then the text is cut to 35 characters.
        return new InputFilter[]{new AllowedCharsFilter(), new InputFilter.LengthFilter(35)};
    }

    public void loadBranches() {
        List<BranchesData.BankBranchesListBean.BranchInfoEntryBean> branches = viewModel.getBranchList();
        BranchSearchAdapter adapter = new BranchSearchAdapter(
                branches,
                context,
                new BranchSelectListener()
        );
        view.setBranchAdapter(adapter);
    }

    /**
     * Adds the watcher before setting the saved text, so the prefill filters the list to that
     * branch at once.
     */
    public void setupSearch() {
        searchWatcher = new BranchSearchWatcher();
        view.addSearchWatcher(searchWatcher);

        BranchesData.BankBranchesListBean.BranchInfoEntryBean selectedBranch =
                viewModel.getCreditBranch();
        if (selectedBranch != null) {
            String branchName = selectedBranch.getBranchName();
            // Uses the branch name when it has text, and otherwise the branch ID string; with
            // neither, the input is left as it is.
            if (FormatUtils.hasText(branchName)) {
                view.setInputText(branchName);
            } else if (FormatUtils.hasText(selectedBranch.getBranchIDResponse())) {
                view.setInputText(selectedBranch.getBranchIDResponse());
            }
        }
    }

    public void dismissKeyboardDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.closeWizard();
            }
        }, 200);
    }

    public void dismissKeyboard() {
        view.closeWizard();
    }

    public void release() {
        if (searchWatcher != null) {
            view.removeSearchWatcher(searchWatcher);
        }
        view.close();
    }

    public interface BranchSelectionView {
        BranchSearchAdapter getBranchAdapter();
        void setBranchAdapter(BranchSearchAdapter adapter);
        void addSearchWatcher(BranchSearchWatcher watcher);
        void removeSearchWatcher(BranchSearchWatcher watcher);
        void setInputText(String title);
        void showBranchList();
        void showEmptyMessage();
        void goToNextStep();
        void close();
        void closeWizard();
    }

    private class BranchSelectListener implements BranchSearchAdapter.BranchSelectionListener {
        @Override
        public void onNoBranchesFound() {
            view.showEmptyMessage();
        }

        @Override
        public void onBranchSelected(BranchesData.BankBranchesListBean.BranchInfoEntryBean branchData) {
            // Stores the branch first so later steps can read it, then clears the input before
            // completing the step.
            viewModel.setCreditBranch(branchData);
            release();
            view.goToNextStep();
        }

        @Override
        public void onBranchesFound() {
            view.showBranchList();
        }
    }

    public class BranchSearchWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            BranchSearchAdapter adapter = view.getBranchAdapter();
            if (adapter != null) {
                adapter.filter(s.toString());
                // Followed by a full redraw of the rows.
                adapter.notifyDataSetChanged();
            }
        }
    }

    // Keeps the previous text when the edit would introduce characters outside Latin, digits, space, dash and Hebrew.
    private class AllowedCharsFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Builds the text as it would look after the edit: with dest "ab" and source "c" at
            // dstart=dend=1, the result is "acb".
            StringBuilder updated = new StringBuilder(dest);
            updated.replace(dstart, dend, source.subSequence(start, end).toString());

            // Accepts an edit that empties the field.
            if (updated.toString().equals("")) {
                return null;
            } else if (!updated.toString().matches("([a-zA-Z0-9 \\-\\u0590-\\u05fe])*")) {
                // Returning the replaced slice of dest undoes the edit. Inserting "!" into "ab"
                // returns the empty slice, so nothing is added, and a paste with one bad character
                // is rejected whole.
                return dest.subSequence(dstart, dend);
            } else {
                return null;
            }
        }
    }
}
