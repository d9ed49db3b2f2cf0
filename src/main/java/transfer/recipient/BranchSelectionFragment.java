/*
 * Runs the wizard step where the user picks the beneficiary's branch from a searchable list. View
 * creation builds the list from the branches already held in the activity-scoped view model.
 * setBusy then sizes the step and attaches a search watcher, which prefills a saved branch and
 * filters the adapter on each keystroke. The adapter reports whether any branch matches, which
 * switches between the list and the empty message. Tapping a branch stores it, releases the input
 * and completes the step.
 */
package transfer.recipient;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BranchSelectionForeignBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.wizards.internal_foreign_transfer.ForeignInternalTransferViewModel;
import com.evnovia.discount_business.ui.wizards.single_transfer.BranchSearchAdapter;

import recycler.RecyclerSnapHelper;

import wizard.WizardStepFragment;

public class BranchSelectionFragment extends WizardStepFragment
        implements BranchSelectionPresenter.BranchSelectionView {

    private ForeignInternalTransferViewModel viewModel;
    private BranchSelectionPresenter presenter;
    private BranchSelectionForeignBinding binding;

    public static WizardStepFragment newInstance() {
        return new BranchSelectionFragment();
    }

    @Override
    public BranchSearchAdapter getBranchAdapter() {
        // Returns null until the runnable posted by setBranchAdapter has run, so callers check for
        // null.
        return (BranchSearchAdapter) binding.recyclerList.getAdapter();
    }

    @Override
    public void setBranchAdapter(
            final BranchSearchAdapter adapter
    ) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.recyclerList.setAdapter(adapter);
                    // Overridden so that rows take the full width and wrap their content's height.
                    binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()) {
                        @Override
                        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                            return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                    RecyclerView.LayoutParams.WRAP_CONTENT);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void showBranchList() {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.recyclerList.setVisibility(View.VISIBLE);
                    // The list and the empty-message container are shown one at a time;
                    // showEmptyMessage reverses both.
                    binding.containerLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void showEmptyMessage() {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.recyclerList.setVisibility(View.GONE);
                    binding.containerLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void goToNextStep() {
        host.onStepCompleted();
    }

    @Override
    public void setInputText(String title) {
        host.setInputText(title);
    }

    @Override
    public void close() {
        host.setContinueButtonVisibility(View.INVISIBLE);
        host.setInputText("");
        host.clearInputError();
    }

    @Override
    public void removeSearchWatcher(BranchSelectionPresenter.BranchSearchWatcher watcher) {
        host.removeTextWatcher(watcher);
    }

    @Override
    public void addSearchWatcher(BranchSelectionPresenter.BranchSearchWatcher watcher) {
        host.addTextWatcher(watcher);
        host.setKeyboardListener(new KeyboardListener());
        // Stays hidden here, because the step ends when a branch is tapped rather than through the
        // continue button.
        host.setContinueButtonVisibility(View.INVISIBLE);
    }

    @Override
    public void closeWizard() {
        host.hideKeyboard();
    }

    @Override
    public void initStep() {
        // Clears the shared input and removes this step's watcher before the step starts.
        presenter.release();
    }

    @Override
    public String getStepSubtitle() {
        return getString(R.string.branch_search);
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    public boolean isStepValid() {
        return true;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return presenter.createInputFilters();
    }

    @Override
    public void applyStepText(String text) {
    }

    @Override
    public int getStepTitleRes() {
        return R.string.branch_selection_foreign;
    }

    @Override
    protected void performContinue() {
    }

    @Override
    public void setBusy(int inputTop, int pagerTop, int keyboardHeight) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Root height is inputTop minus pagerTop; with 500 and 100 it becomes 100
                    // less than inputTop, 400.
                    int layoutDelta = inputTop - pagerTop;
                    // Changes the root's current layout params, so the root must already have
                    // them; requestLayout applies the new height.
                    binding.getRoot().getLayoutParams().height = layoutDelta;
                    binding.getRoot().requestLayout();
                }
            });
        }
        // Runs at once on the calling thread, outside the isAdded guard, so the watcher and
        // prefill may come before the resize runnable runs.
        presenter.setupSearch();
    }

    @Override
    public void loadStepData() {
        presenter.dismissKeyboard();
    }

    @Override
    public void onPostStepShow() {
        host.hideKeyboard();
    }

    @Override
    public void onStepPaused() {
        presenter.dismissKeyboardDelayed();
    }

    @Override
    protected View createStepContent(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {
        binding =
                BranchSelectionForeignBinding.inflate(getLayoutInflater());
        // Draws a vertical divider between rows.
        binding.recyclerList.addItemDecoration(
            new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        new RecyclerSnapHelper().attachToRecyclerView(binding.recyclerList);
        // Works because onCreate has already built the presenter. It reads whatever branch list
        // the view model holds at this moment, and the name step advances only after its branch
        // lookup succeeds.
        presenter.loadBranches();
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity())
                .get(ForeignInternalTransferViewModel.class);
        presenter = new BranchSelectionPresenter(getContext(), this, this, viewModel);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes the search watcher and resets the shared input when the fragment leaves its
        // activity.
        presenter.release();
    }

}
