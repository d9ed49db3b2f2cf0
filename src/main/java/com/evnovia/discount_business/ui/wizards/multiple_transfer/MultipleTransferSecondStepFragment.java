/*
 * Runs the second step of a multiple-transfer wizard: it lists the beneficiaries with their
 * amounts and notes, forwards user actions to MultipleTransferSecondStepPresenter, and draws
 * whatever the presenter pushes back through the view interface. newInstance stores the inputs as
 * arguments, onCreate reads them, and createStepContent then builds the binding, the
 * activity-scoped SalaryTransferState and the presenter, in that order, before handing the
 * beneficiaries over. Edits of the name, the notes and the beneficiaries happen in child
 * activities started for a result, and onActivityResult routes each request code back to the
 * presenter or the host. The host is reached through WizardHostCallbacks and the inherited host
 * field. Salary entries and flags live in the shared view model, so every fragment of the same
 * activity sees them.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvent;
import app.databinding.ListSectionBinding;
import recycler.RecyclerSnapHelper;
import tracing.ClickTracer;
import app.salary.transfer.SalaryTransferState;
import app.attrs.GoogleAnalyticsTracker;
import wizard.WizardStepFragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData;
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData.CreateSalaryEventBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean;
import com.evnovia.discount_business.data.transfers.TransferParams;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemActivity;
import com.evnovia.discount_business.ui.contextual_options.MultipleTransferContextual;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.beneficiaries_list.BeneficiariesListActivity;
import com.evnovia.discount_business.utils.TextInputFilters;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Wizard step that acts as the presenter's view; the presenter holds the list logic, and this
 * class turns its callbacks into UI changes, dialogs and child activities.
 */
public class MultipleTransferSecondStepFragment extends WizardStepFragment
        implements MultipleTransferSecondStepPresenter.MultipleTransferView {

    public static final String CLASS_NAME = MultipleTransferSecondStepFragment.class.getCanonicalName();

    /**
     * Request codes for the child activities started below; they must stay distinct, because
     * onActivityResult chooses its branch by code alone.
     */
    private static final int REQUEST_EDIT_TITLE = 9999;

    private static final int REQUEST_ADD_BENEFICIARY = 7777;

    private static final int REQUEST_EDIT_BENEFICIARY = 1111;

    private static final int REQUEST_CONTEXTUAL_ACTION = 2222;

    private static final int REQUEST_EDIT_NOTE = 6666;
    private static final int REQUEST_EDIT_FILE_NOTE = 8888;

    /**
     * Filled from the "beneficiaryList" argument in onCreate; it is null when that argument is
     * missing and is passed as is to the presenter.
     */
    private ArrayList<BeneficiaryEntryBean> beneficiaries;
    public ListSectionBinding binding;

    private String fileName;
    private MultipleTransferWizardActivity.EmployerType employerType;
    /**
     * Row chosen in showBeneficiaryDetails, kept because the contextual menu and note editor
     * return later through onActivityResult and need to know which row they act on.
     */
    private int selectedPosition;

    private MultipleTransferSecondStepPresenter presenter;

    /**
     * Current note of the selected beneficiary, used to prefill the editor opened by goToNextStep.
     */
    private String beneficiaryNote;
    /**
     * File-level note; showSummary resets it to "" and a REQUEST_EDIT_FILE_NOTE result sets it.
     */
    private String fileNote;
    private SalaryTransferState viewModel;
    /**
     * Set when onStepRestored runs before onCreate has obtained the view model; pendingStepIndex
     * keeps the index to replay.
     */
    private boolean pendingFirstStep = false;
    private int pendingStepIndex = 0;

    /**
     * Set in onAttach; it stays null when the hosting activity does not implement
     * WizardHostCallbacks.
     */
    protected WizardHostCallbacks hostCallbacks;

    /**
     * A newly constructed fragment has no arguments, so getArguments() returns null and a fresh
     * bundle is filled here; the three keys must match the ones onCreate reads.
     */
    public static MultipleTransferSecondStepFragment newInstance(final ArrayList<BeneficiaryEntryBean> beneficiaries,
                                                                 final MultipleTransferWizardActivity.EmployerType employerType, final String fileName) {
        MultipleTransferSecondStepFragment fragment = new MultipleTransferSecondStepFragment();

        Bundle arguments = fragment.getArguments();

        if (arguments == null) {
            arguments = new Bundle();

            arguments.putParcelableArrayList("beneficiaryList", beneficiaries);
            arguments.putSerializable("employerType", employerType);
            arguments.putString("fileName", fileName);
        }

        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        try {
            // The cast throws ClassCastException when the activity does not implement the
            // interface, and that case is caught below.
            hostCallbacks = (WizardHostCallbacks) getActivity();

        } catch (final ClassCastException exception) {
            hostCallbacks = null;
        }
    }

    @Override
    protected View createStepContent(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without a parent and not attached, since the base class places the returned
        // root.
        binding = DataBindingUtil.inflate(inflater, R.layout.multi_transfer_wizard_second_step_layout, null, false);

        // The list is configured before the presenter exists; setBeneficiaryAdapter later only
        // attaches an adapter to this prepared RecyclerView.
        setupRecyclerView();

        // Scoped to the activity, so this returns the same instance onCreate already obtained.
        viewModel = ViewModelProviders.of(getActivity()).get(SalaryTransferState.class);

        // The presenter needs the view model, which is why it is built after the line above; the
        // summary is computed before the beneficiaries are added to it.
        presenter = new MultipleTransferSecondStepPresenter(this, getContext(), viewModel);
        presenter.updateSummary(employerType, beneficiaries, fileName);
        presenter.addBeneficiaries(beneficiaries);

        return binding.getRoot();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(getActivity()).get(SalaryTransferState.class);

        final Bundle arguments = getArguments();

        // Arguments are null only when the fragment was not created through newInstance; then the
        // fields keep their defaults.
        if (arguments != null) {
            beneficiaries = arguments.getParcelableArrayList("beneficiaryList");

            // The count is stored as a string and only for a non-empty list, so an empty or
            // missing list leaves the earlier value in the view model unchanged.
            if (beneficiaries != null && !beneficiaries.isEmpty()) {
                viewModel.setBeneficiaryCount(String.valueOf(beneficiaries.size()));
            }

            employerType = (MultipleTransferWizardActivity.EmployerType) arguments.getSerializable("employerType");
            fileName = arguments.getString("fileName");
        }

        // onStepRestored may fire before onCreate; it then sets this flag instead of sending the
        // event, and the deferred event is sent here with the step index saved then.
        if (pendingFirstStep) {
            onStepRestored(pendingStepIndex);
            pendingFirstStep = false;
        }
    }

    @Override
    protected int getKeyboardInputType() {
        // Delegates to the presenter, so it must not be called before createStepContent has built
        // it.
        return presenter.getInputType();
    }

    @Override
    public void initStep() {

    }

    @Override
    protected View createBottomButtonView(final Context context, final boolean isEditingEnabled) {
        // The primary button asks the presenter to reset the view; the secondary one validates and
        // logs the continue event.
        return new ActionButtonsView(context, new ContinueButtonCallback());
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return presenter.getAmountFilters();
    }

    @Override
    protected boolean canContinue() {
        // The step never continues on its own; it advances only through submitSalaryEvent calling
        // host.completeStep().
        return false;
    }

    @Override
    public int getCurrentStepIndex() {
        return super.getStepId();
    }

    @Override
    public int getStepTitleRes() {
        return R.string.multiple_transfer_wizard_second_step_title;
    }

    @Override
    public boolean isStepValid() {
        return true;
    }

    @Override
    public void onBeneficiariesEmpty() {

        // Presenter callbacks may arrive off the main thread; runOnUiThread runs at once when
        // already on it. This hides the list and shows the empty layout, the reverse of
        // onBeneficiariesChanged.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.itemList.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showMissingAmounts() {
        // Flags the submission in the shared state, makes the adapter mark rows without an amount,
        // rebinds every row and scrolls to the first one so the first problem is visible.
        viewModel.setSubmitting(true);
        final BeneficiaryListAdapter adapter = (BeneficiaryListAdapter) binding.itemList.getAdapter();
        adapter.enableAmountRequirement();
        adapter.notifyDataSetChanged();
        binding.itemList.smoothScrollToPosition(0);
    }

    @Override
    public void showError(final String errorMessage, final String errorTitle) {
        // Two builders differ only in setTitle, so a null title yields a popup without a title
        // rather than an empty one.
        final GenericPopupFragment.PopupBuilder builder = errorTitle != null
                ? new GenericPopupFragment.PopupBuilder(getActivity())
                .setIcon(R.drawable.popup_notice_icon)
                .setTitle(errorTitle).setMessage(errorMessage).setRightButtonRes(R.string.general_approval)
                : new GenericPopupFragment.PopupBuilder(getActivity())
                .setIcon(R.drawable.popup_notice_icon)
                .setMessage(errorMessage).setRightButtonRes(R.string.general_approval);
        builder.build().showDialog(getActivity().getSupportFragmentManager());
    }

    @Override
    public void showBeneficiaryDetails(final String beneficiaryId, final String beneficiaryName, final String maritalStatus,
                                       final int position, final String beneficiaryNote) {
        // Saved for the contextual menu result, which arrives later in onActivityResult and acts
        // on this row.
        this.selectedPosition = position;
        this.beneficiaryNote = beneficiaryNote;

        final Intent intent = new Intent(getContext(), ContextualItemActivity.class);

        // With a null or empty name the identifier is "", so the contextual screen shows no
        // beneficiary label.
        final String identifier = beneficiaryName != null && !beneficiaryName.isEmpty()
                ? getActivity().getResources().getString(R.string.contextual_options_beneficiery_identifier, beneficiaryName)
                : "";

        final MultipleTransferContextual contextualItem = new MultipleTransferContextual(beneficiaryId, maritalStatus, identifier);
        intent.putExtra("expandItem", contextualItem);
        startActivityForResult(intent, REQUEST_CONTEXTUAL_ACTION);
    }

    @Override
    public void applyStepText(final String newText) {
        // The adapter is changed at the presenter's selected index first, so the row shows the
        // text before the presenter updates its own amount and totals.
        final BeneficiaryListAdapter adapter = (BeneficiaryListAdapter) binding.itemList.getAdapter();
        adapter.updateTransferAmount(presenter.getSelectedIndex(), newText);
        adapter.notifyDataSetChanged();

        presenter.updateTransferAmount(newText);
    }

    @Override
    public void setSalaryEntries(final ArrayList<SalaryPaymentEntryBean> salaryEntries) {
        final BeneficiaryListAdapter adapter = (BeneficiaryListAdapter) binding.itemList.getAdapter();
        // Entries go into the view model before updateErrorCountSummary, which reads them back
        // from there and not from the parameter.
        viewModel.setSalaryEntries(salaryEntries);
        adapter.updateSalaryEntries(salaryEntries);
        adapter.notifyDataSetChanged();
        binding.itemList.smoothScrollToPosition(0);

        updateErrorCountSummary();
    }

    /**
     * Counts entries, not codes: an entry whose five error slots hold "OSE3118", "OSE3105",
     * "OSE3118", null, null adds one to each count and yields "(OSE3105: 1, OSE3118: 1)".
     * Objects.equals tolerates null slots, and a null list gives zero for both.
     */
    private void updateErrorCountSummary() {
        int errorCount3118 = 0;
        int errorCount3105 = 0;
        final ArrayList<SalaryPaymentEntryBean> salaryEntries = viewModel.getSalaryEntries();
        if (salaryEntries != null) {
            for (SalaryPaymentEntryBean entry : salaryEntries) {
                if (Objects.equals(entry.getBeneficiaryErrorCode1(), "OSE3118") ||
                        Objects.equals(entry.getBeneficiaryErrorCode2(), "OSE3118") ||
                        Objects.equals(entry.getBeneficiaryErrorCode3(), "OSE3118") ||
                        Objects.equals(entry.getBeneficiaryErrorCode4(), "OSE3118") ||
                        Objects.equals(entry.getBeneficiaryErrorCode5(), "OSE3118")) {
                    errorCount3118++;
                }
                if (Objects.equals(entry.getBeneficiaryErrorCode1(), "OSE3105") ||
                        Objects.equals(entry.getBeneficiaryErrorCode2(), "OSE3105") ||
                        Objects.equals(entry.getBeneficiaryErrorCode3(), "OSE3105") ||
                        Objects.equals(entry.getBeneficiaryErrorCode4(), "OSE3105") ||
                        Objects.equals(entry.getBeneficiaryErrorCode5(), "OSE3105")) {
                    errorCount3105++;
                }
            }
        }
        final String summary = "(OSE3105: " + errorCount3105 + ", OSE3118: " + errorCount3118 + ")";
        // requireActivity throws when the fragment is detached, and the cast requires the host to
        // be MultipleTransferWizardActivity.
        final MultipleTransferWizardActivity act = (MultipleTransferWizardActivity) requireActivity();
        act.setErrorSummary(summary);
    }

    @Override
    public void showSummary(final String beneficiaryName, final String beneficiaryCount, final String transferAmount) {
        // Checked once before posting and again inside the runnable, because the fragment may be
        // detached between posting and running.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        binding.footerText.setText(beneficiaryName);
                        hostCallbacks.onNameChanged(beneficiaryName);

                        binding.amountText.setText(transferAmount);

                        // Builds "<label> <count> <label>" from the two string resources;
                        // onActivityResult rebuilds it the same way after beneficiaries are added.
                        final String sumText = getResources().getString(R.string.multiple_transfer_wizard_second_step_summery_transfer_sum)
                                + " " + beneficiaryCount + " " + getResources().getString(R.string.beneficiaries);
                        binding.noteText.setText(sumText);

                        // Logo and footer both open the title editor through the presenter, while
                        // the title text calls presenter.goToPreviousStep.
                        binding.logoImage.setOnClickListener(new ConfirmClickListener());
                        binding.footerText.setOnClickListener(new ConfirmClickListener());
                        binding.titleText.setOnClickListener(new SaveClickListener());

                        // Every summary refresh clears the file note, so the file-note editor
                        // opens empty afterwards.
                        fileNote = "";

                        // Joins the three visible texts so accessibility services read the whole
                        // summary card as one item.
                        binding.bottomCardView.setContentDescription(binding.footerText.getText() + ".\n " + binding.amountText.getText() +
                                ".\n " + binding.noteText.getText());
                    }
                }
            });
        }
    }

    @Override
    public void setBeneficiaryAdapter(final BeneficiaryListAdapter beneficiaryListAdapter) {
        binding.itemList.setAdapter(beneficiaryListAdapter);
        // Switches the list back to visible right after the adapter is attached.
        onBeneficiariesChanged();
    }

    @Override
    public void onAmountCleared() {
        hostCallbacks.onListRefreshed();
    }

    @Override
    public void onBeneficiariesChanged() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.itemList.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showBeneficiaryErrors(final CreateSalaryEventData salaryData) {
        final GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(getActivity())
                .setIcon(R.drawable.popup_error_icon)
                .setTitleRes(R.string.beneficiaries_error_title).setMessageRes(R.string.beneficiaries_error_text)
                .setRightButtonRes(R.string.got_it_thanks)
                .build();
        popup.setListener(new SalaryErrorDialogCallback(salaryData));
        popup.showDialog(getActivity().getSupportFragmentManager());
    }

    @Override
    public void submitSalaryEvent(final CreateSalaryEventData simulationResult, final ArrayList<BeneficiaryEntryBean> beneficiaries) {
        // The host receives the simulation result and the updated list before the step completes.
        hostCallbacks.openSimulationResult(simulationResult);
        hostCallbacks.onBeneficiariesUpdated(beneficiaries);

        final Bundle arguments = getArguments();
        // Writing the list back into the arguments means a recreated fragment reads the updated
        // list in onCreate instead of the original one.
        arguments.putParcelableArrayList("beneficiaryList", beneficiaries);
        setArguments(arguments);

        if (host != null) {
            host.completeStep();
        }
    }

    @Override
    protected void onStepRestored(final int stepIndex) {
        super.onStepRestored(stepIndex);
        // A null viewModel means onCreate has not run yet, so the event is deferred and replayed
        // there.
        if (viewModel == null) {
            pendingFirstStep = true;
            pendingStepIndex = stepIndex;
        } else {
            // The step index is zero-based and is reported one-based; index 1 is sent as "2".
            final AnalyticsEvent buildProcessRequest = viewModel.buildProcessRequest("actionProcessStep", String.valueOf(stepIndex + 1));
            DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), buildProcessRequest);
        }
    }

    /**
     * Bottom-button handler; its secondary action is the continue path.
     */
    private class ContinueButtonCallback implements ActionButtonsView.ActionListener {

        @Override
        public void onPrimaryAction() {
            presenter.resetView();
        }

        @Override
        public void onSecondaryAction() {
            // The analytics event is sent right after validation starts, whatever the validation
            // finds.
            presenter.validateBeforeSubmit();
            final AnalyticsEvent buildProcessRequest = viewModel
                    .buildProcessRequest("actionProcessButtonContinue", String.valueOf(getStepId() + 1));
            buildProcessRequest.addParameter(
                    GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO.getValue(),
                    getString(R.string.continue_button_info)
            );
            DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), buildProcessRequest);
        }
    }

    /**
     * Keeps the server response that contains the per-beneficiary errors until the popup is
     * closed.
     */
    private class SalaryErrorDialogCallback implements GenericPopupFragment.PopupCallback {

        private CreateSalaryEventData salaryData;

        private SalaryErrorDialogCallback(final CreateSalaryEventData salaryData) {
            this.salaryData = salaryData;
        }

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onRightClick() {
            // Both the right button and cancelling load the entries, so the errors reach the list
            // however the popup is closed; the left button does nothing.
            presenter.loadSalaryEntries(salaryData);
        }

        @Override
        public void onPopupCancelled() {
            presenter.loadSalaryEntries(salaryData);
        }
    }

    private class ConfirmClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            // Enter and exit are paired with finally, so the tracer is closed even when the
            // presenter call throws.
            ClickTracer.onClickEnter(v);
            try {
                presenter.showSummaryEditTitle();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class SaveClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.goToPreviousStep();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    @Override
    public void updateTotalAmount(final String totalAmount) {
        // The host is told about the new total at once, even when detached; only the on-screen
        // text depends on isAdded.
        hostCallbacks.onSummaryChanged(totalAmount);
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        binding.amountText.setText(totalAmount);
                    }
                }
            });
        }
    }

    @Override
    public void setSimulationParams(final TransferParams transferParams) {
        hostCallbacks.setSimulationParams(transferParams);
    }

    @Override
    protected void performContinue() {
        host.enableKeyboardInput();
    }

    @Override
    public void goToPreviousStep() {
        // Opens the editor for the file-level note, limited by "maxle" 100 and prefilled with
        // fileNote; the result comes back as REQUEST_EDIT_FILE_NOTE.
        final Intent intent = new Intent(getContext(), AddNoteActivity.class);
        intent.putExtra("maxle", 100);
        intent.putExtra("oldNote", fileNote);
        intent.putExtra("def", getResources().getString(R.string.input_note_file));
        // The filter type is passed as an ordinal, so the receiver must map it back through the
        // same enum order.
        intent.putExtra("FilterType", TextInputFilters.InputFilterType.FilterType3.ordinal());
        startActivityForResult(intent, REQUEST_EDIT_FILE_NOTE);
    }

    @Override
    public void goToNextStep() {
        // Opens the note editor for the beneficiary picked in showBeneficiaryDetails; the result
        // is applied at selectedPosition.
        final Intent intent = new Intent(getContext(), AddNoteActivity.class);
        intent.putExtra("maxle", 100);
        intent.putExtra("FilterType", TextInputFilters.InputFilterType.FilterType3.ordinal());
        intent.putExtra("oldNote", beneficiaryNote);
        intent.putExtra("def", getResources().getString(R.string.input_note));
        startActivityForResult(intent, REQUEST_EDIT_NOTE);
    }

    @Override
    public void showScreenTitle(final String title) {
        // The editor is prefilled with the footer text currently shown, which holds the name set
        // by showSummary or setTitleText.
        final Intent intent = new Intent(getContext(), MultipleTransferEditNameActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("oldName", binding.footerText.getText().toString());
        startActivityForResult(intent, REQUEST_EDIT_TITLE);
    }

    @Override
    public void showAlert(final int iconResId, final String title, final String message) {
        final GenericPopupFragment fragment = new GenericPopupFragment.PopupBuilder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setIcon(iconResId)
                .setRightButtonRes(R.string.approval)
                .build();
        fragment.showDialog(getActivity().getSupportFragmentManager());

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Each branch except the add-beneficiary one acts only on RESULT_OK, so a cancelled child
        // activity changes nothing.
        if (requestCode == REQUEST_EDIT_TITLE) {
            if (resultCode == Activity.RESULT_OK) {
                // The new name replaces fileName, which is later passed to deleteBeneficiary, and
                // it is pushed to both the host and the footer.
                fileName = data.getStringExtra("newName");
                hostCallbacks.onNameChanged(fileName);
                setTitleText(fileName);
            }
        } else if (requestCode == REQUEST_EDIT_NOTE) {
            if (resultCode == Activity.RESULT_OK) {
                final String newNote = data.getStringExtra("newNote");
                presenter.updateNote(selectedPosition, newNote);
            }
        } else if (requestCode == REQUEST_CONTEXTUAL_ACTION) {
            if (resultCode == Activity.RESULT_OK) {
                final ActionBannerTab.MenuAction menuAction = (ActionBannerTab.MenuAction) data.getSerializableExtra("chosenAction");
                handleContextualAction(menuAction);
            }
        } else if (requestCode == REQUEST_EDIT_FILE_NOTE) {
            if (resultCode == Activity.RESULT_OK) {
                fileNote = data.getStringExtra("newNote");
                // The file note goes to the presenter through setFundingAccount and to the host,
                // and is kept for the next time the editor opens.
                presenter.setFundingAccount(fileNote);
                hostCallbacks.onNoteSaved(fileNote);
            }
        } else if (requestCode == REQUEST_ADD_BENEFICIARY) {
            // This branch does not check resultCode; it acts whenever the picker returns data.
            if (data != null) {
                final ArrayList<BeneficiaryEntryBean> newBeneficiaries = data.getParcelableArrayListExtra("chosenBeneficiaries");
                presenter.addBeneficiaries(newBeneficiaries);
                // The count is read after addBeneficiaries so the summary includes the newly
                // chosen rows, and the total is recomputed afterwards.
                int newSize = presenter.getBeneficiaryCount();
                final String sumText = getResources().getString(R.string.multiple_transfer_wizard_second_step_summery_transfer_sum)
                        + " " + newSize + " " + getResources().getString(R.string.beneficiaries);
                binding.noteText.setText(sumText);

                presenter.updateTotal();
            }
        } else if (requestCode == REQUEST_EDIT_BENEFICIARY) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    final ArrayList<BeneficiaryEntryBean> chosenBeneficiaries = data.getParcelableArrayListExtra("chosenBeneficiaries");
                    // Only the first chosen beneficiary is used, and posi is -1 when the extra is
                    // missing.
                    final int posi = data.getIntExtra("posi", -1);
                    presenter.replaceBeneficiary(chosenBeneficiaries.get(0), posi);
                }
            }
        }
    }

    private void setTitleText(final String fileName) {
        // Same double isAdded check as showSummary, for calls that arrive after detach.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        binding.footerText.setText(fileName);
                    }
                }
            });
        }
    }

    /**
     * Contract the hosting activity must implement; onAttach casts the activity to it and
     * otherwise leaves hostCallbacks null.
     */
    public interface WizardHostCallbacks {

        void onListRefreshed();

        void onNoteSaved(String note);

        void onNameChanged(String name);

        void onSummaryChanged(String summary);

        void onBeneficiariesUpdated(ArrayList<BeneficiaryEntryBean> updatedBeneficiaries);

        String getAccountNumber();

        void setSimulationParams(TransferParams params);

        void openSimulationResult(CreateSalaryEventData simulationResult);

        void onStepCompleted();
    }

    @Override
    public String getAccountNumber() {
        return hostCallbacks.getAccountNumber();
    }

    /**
     * Disables the host's keyboard input, then reloads the entries once when the state was read-only,
     * clearing the flag so this does not repeat.
     */
    @Override
    public void loadStepData() {
        // Reads the inherited host once, and only uses it when it is non-null.
        final WizardHost host = super.host;
        if (host != null) {
            host.disableKeyboardInput();
        }
        // The reload runs only when the state is read-only; it uses the salary event already
        // stored in the view model.
        if (viewModel != null && viewModel.getReadOnly()) {
            viewModel.setReadOnly(false);
            presenter.loadSalaryEntries(viewModel.getSalaryEvent());
        }
    }

    @Override
    public void onLeaveConfirmed() {
        hostCallbacks.onStepCompleted();
    }

    @Override
    public void onPreStepShow() {
        // Asks the presenter for its exit confirmation before the step is shown.
        presenter.confirmExit();
    }

    @Override
    public void hideProgress() {
        host.hideProgress();
    }

    /**
     * The host enables keyboard input after every detach, so any path that detaches this fragment also
     * re-enables it.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        host.enableKeyboardInput();
    }

    @Override
    public boolean shouldAutoAdvance() {
        return false;
    }

    /**
     * Actions other than these three fall through without effect; all three act on
     * selectedPosition saved before the menu opened.
     */
    private void handleContextualAction(final ActionBannerTab.MenuAction menuAction) {
        switch (menuAction) {

            case MultiTransferBeneficiaryNote:
                presenter.goToNextStep();
                break;

            case MultiTransferRemoveBeneficiary:
                // Passes fileName along with the row, so a renamed file uses the name from the
                // last title edit.
                presenter.deleteBeneficiary(selectedPosition, fileName);
                break;

            case MultiTransferEditBeneficiary:
                presenter.editBeneficiary(selectedPosition);
                break;
        }
    }

    private void setupRecyclerView() {

        // Overridden so every row fills the list's width and wraps its height.
        binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()) {

            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        DividerItemDecoration divider = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        binding.itemList.addItemDecoration(divider);
        // Attaches RecyclerSnapHelper to the list after the divider is added.
        RecyclerSnapHelper snapHelper = new RecyclerSnapHelper();
        snapHelper.attachToRecyclerView(binding.itemList);
    }

    @Override
    public void resetScreen() {
        // Opens the beneficiary picker with the employer type, account and wage flag; the chosen
        // rows return through REQUEST_ADD_BENEFICIARY.
        final Intent intent = new Intent(getContext(), BeneficiariesListActivity.class);
        intent.putExtra("employerType", employerType);
        intent.putExtra("accountNumber", getAccountNumber());
        intent.putExtra("isSalaryTransfer", viewModel.getWageTransfer());
        startActivityForResult(intent, REQUEST_ADD_BENEFICIARY);
    }

    @Override
    public void closeWizard() {
        host.requestKeyboard();
    }

    @Override
    public void onBeneficiaryRemoved(final int index) {
        // Removes the row in the adapter only; the presenter has already changed its own list
        // before calling this.
        final BeneficiaryListAdapter adapter = (BeneficiaryListAdapter) binding.itemList.getAdapter();
        adapter.removeBeneficiary(index);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoteUpdated(final int position, final String note) {
        // Updates one row's note, then rebinds the whole list.
        final BeneficiaryListAdapter adapter = (BeneficiaryListAdapter) binding.itemList.getAdapter();
        adapter.updateNote(position, note);
        adapter.notifyDataSetChanged();
    }

    public void dismissStepProgress() {
        // Hides the host's progress UI; it uses the inherited host without a null check.
        host.dismissProgress();
    }
}
