/*
 * A wizard step where the user picks which checks of a series to cancel from a list; it has no
 * text input, so it returns no filters and a null keyboard type. onViewCreated sets up the list
 * and then creates a CheckSelectionPresenter, which builds the adapter and hands it back through
 * setAdapter. Continuing is allowed only while at least one check is ticked, and performContinue
 * stores the ticks in the shared view model.
 */
package app.checkcancel;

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

import app.base.CheckCancellationStepFragment;
import app.databinding.ChecksCancelSelectionBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationViewModel;

import recycler.RecyclerSnapHelper;

public class CheckSelectionFragment extends CheckCancellationStepFragment
        implements CheckSelectionPresenter.CheckSelectionScreen {

    /**
     * Canonical class name, for use as a tag.
     */
    public final static String TAG = CheckSelectionFragment.class.getCanonicalName();
    private ChecksCancelSelectionBinding binding;
    private CheckSelectionPresenter presenter;

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    public int getStepTitleRes() {
        return R.string.check_cancellation_series_checks_selection_step_title;
    }

    @Override
    public void initStep() {

    }

    @Override
    public void applyStepText(String text) {

    }

    @Override
    protected void performContinue() {
        presenter.applySelection();
    }

    @Override
    protected boolean canContinue() {
        // Reads the adapter's ticks on each call, so unticking every row blocks continuing.
        return presenter.hasSelection();
    }

    @Override
    public void finish() {

    }

    @Override
    public boolean isStepValid() {
        // Returns false whatever the ticks are.
        return false;
    }

    @Override
    public void loadStepData() {

    }

    private void setupRecycler() {
        // Overrides the default params so each row spans the list's width and wraps its height,
        // since the row bindings are inflated without a parent.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        binding.itemsList.setLayoutManager(manager);
        binding.itemsList.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));
        RecyclerSnapHelper snapHelper = new RecyclerSnapHelper();
        snapHelper.attachToRecyclerView(binding.itemsList);
    }

    public static CheckSelectionFragment newInstance() {
        Bundle args = new Bundle();
        CheckSelectionFragment fragment = new CheckSelectionFragment();
        // Empty arguments; the step reads its data from the activity's view model.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String[] getErrorCodes() {
        return getContext().getResources().getStringArray(R.array.cancellation_check_wizard_info_array_2);
    }

    @Override
    public String getErrorMessage() {
        return getContext().getResources().getString(R.string.cancellation_check_wizard_info_array_2_title);
    }

    @Override
    public CheckSelectionAdapter getAdapter() {
        // Null until the presenter has called setAdapter during onViewCreated.
        return (CheckSelectionAdapter) binding.itemsList.getAdapter();
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because setupRecycler, getAdapter and setAdapter all reach
        // binding.itemsList.
        binding = ChecksCancelSelectionBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the same instance is returned to anything else that asks that
        // activity for it.
        CheckCancellationViewModel viewModel = ViewModelProviders.of(getActivity()).get(CheckCancellationViewModel.class);
        // Runs before the presenter, whose constructor calls setAdapter at once, so the list
        // already has its layout manager and divider when the adapter arrives.
        setupRecycler();
        presenter = new CheckSelectionPresenter(viewModel, getContext(), this);
    }

    @Override
    public void setAdapter(CheckSelectionAdapter adapter) {
        binding.itemsList.setAdapter(adapter);
    }
}
