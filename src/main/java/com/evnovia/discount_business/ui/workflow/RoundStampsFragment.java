/*
 * A wizard step screen for a stamps round that only displays state and forwards user actions to
 * StampsRoundStepLogic. The step logic calls back through the StampsRoundView methods to change
 * visibility, texts, dialogs and the bottom button. newInstance packs the step arguments into a
 * Bundle and puts the simulation lists in the application cache manager rather than the Bundle.
 * The framework then calls onAttach, which binds the activity as RoundStampsHost, and onCreate,
 * which builds the step logic from the Bundle. createStepContent then inflates the layout, wires
 * the click listeners and hands the activity-scoped summary view model to the step logic.
 */
package com.evnovia.discount_business.ui.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.workflow.InsOrUpdTransResponse;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import java.util.ArrayList;

import app.databinding.CardsListBinding;

import tracing.ClickTracer;

import wizard.LinkTextView;
import wizard.WizardStepFragment;
import wizard.SolbelioViewModel;

/**
 * Most view callbacks post their UI work with runOnUiThread, so the step logic can call them from
 * any thread. Several of them first check isAdded, because getActivity returns null once the
 * fragment is detached.
 */
public class RoundStampsFragment extends wizard.WizardStepFragment implements StampsRoundStepLogic.StampsRoundView {
    public static final String TAG = RoundStampsFragment.class.getCanonicalName();
    /**
     * Assigned only in createStepContent. Every method that touches views relies on it having run
     * first.
     */
    private CardsListBinding dataBinding;
    /**
     * Created in onCreate from the argument Bundle. Every listener and dialog callback delegates
     * to it.
     */
    private StampsRoundStepLogic stepLogic;
    /**
     * Set in onAttach by casting the attached context, so the activity must implement
     * RoundStampsHost. Otherwise onAttach throws ClassCastException.
     */
    private RoundStampsHost activityHost;
    /**
     * Obtained with the activity as scope, so other fragments of the same activity that ask for
     * the same class share this instance.
     */
    private SolbelioViewModel summaryViewModel;

    /**
     * The Bundle keys written here must match the keys onCreate reads. The simulations go into the
     * shared cache manager, so each call replaces the lists stored by the previous call.
     */
    public static RoundStampsFragment newInstance(StampsRoundStepLogic.TransactionType type, String amount,
                                                  String currencyCode, String description,
                                                  String accountNumber, String debitAccount,
                                                  ArrayList<ArrayList<WizardSimulation>> simulationsList,
                                                  boolean isSignature, ActionsStatusItemClass signatureData,
                                                  boolean isEditing, String evaluationId) {
        RoundStampsFragment fragment = new RoundStampsFragment();
        Bundle args = new Bundle();
        args.putSerializable("TransRequestType", type);
        args.putString("Amount", amount);
        args.putString("CurrencyCode", currencyCode);
        args.putString("Description", description);
        args.putString("AccountNumber", accountNumber);
        args.putString("DebitAccount", debitAccount);
        args.putBoolean("signing", isSignature);
        args.putParcelable("signData", signatureData);
        args.putBoolean("isEdit", isEditing);
        args.putString("wfme", evaluationId);
        // Stored in the cache instead of the arguments. The step logic is expected to read the
        // simulations from there.
        DiscountApplication.cacheManager.setWizardSimulations(simulationsList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initStep() {
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and attachToParent false. The returned root is attached later by
        // whichever caller adds the view.
        dataBinding = DataBindingUtil.inflate(inflater,
                R.layout.workflow_round_stamps, null, false);
        // Go by the step-logic call each listener makes, not by its class name. The header icon
        // opens the date info dialog, itemDetails opens the note editor, the footer icon opens the
        // SMS info dialog, listIcon toggles SMS, actionContainer updates signers and itemContainer
        // opens signature composition.
        dataBinding.headerIcon.setOnClickListener(new OnCancelClickListener());
        dataBinding.itemDetails.setOnClickListener(new OnNextClickListener());
        dataBinding.footerIcon.setOnClickListener(new OnSubmitClickListener());
        dataBinding.listIcon.setOnClickListener(new OnDeleteClickListener());
        dataBinding.actionContainer.setOnClickListener(new OnNoteClickListener());
        dataBinding.itemContainer.setOnClickListener(new OnConfirmClickListener());

        // Uses activityHost, so it depends on onAttach having run, which the fragment lifecycle
        // guarantees before view creation.
        summaryViewModel = ViewModelProviders.of(getActivity()).get(
                activityHost.getSummaryClass());
        stepLogic.attachView(summaryViewModel);
        return dataBinding.getRoot();
    }

    @Override
    protected int getKeyboardInputType() {
        // TYPE_NULL means this step supplies no text input type for the wizard keyboard.
        return InputType.TYPE_NULL;
    }

    @Override
    public int getStepTitleRes() {
        return R.string.stamps_round;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    /**
     * This step always reports it cannot continue, and performContinue does nothing. Submission
     * goes through the bottom link button's OnSaveClickListener instead.
     */
    @Override
    protected boolean canContinue() {
        return false;
    }

    @Override
    protected void performContinue() {

    }

    @Override
    public boolean isStepValid() {
        // Always false, in line with canContinue.
        return false;
    }

    @Override
    public void applyStepText(String text) {
    }

    @Override
    public void showProgress() {
        // host comes from the wizard base class. These progress and accessibility calls just
        // forward to it.
        host.showProgress();
    }

    @Override
    public void dismissProgress() {
        host.dismissProgress();
    }

    @Override
    public void dismissFragment() {
        host.restoreAccessibility();
    }

    /**
     * When the host asks for an error dialog, shows a two-button popup whose choices are handled
     * by SimulationDialogCallback. Otherwise the response goes straight to the step logic as if
     * the user had acknowledged it.
     */
    @Override
    public void showBlockedDialog(InsOrUpdTransResponse insOrUpdTransResponse) {
        if (activityHost.needsErrorDialog()) {
            GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(requireContext())
                    .setIcon(R.drawable.popup_attention_icon)
                    .setMessage(getString(R.string.gov_elvevo_summary_error148))
                    .setShowCloseButton(false)
                    .setLeftButtonRes(R.string.gov_elvevo_summary_error148_confirm)
                    .setRightButtonRes(R.string.gov_elvevo_summary_error148_cancel)
                    .build();
            popup.setListener(new SimulationDialogCallback());
            popup.showDialog(requireActivity().getSupportFragmentManager());
        } else
            stepLogic.onTransactionResult(insOrUpdTransResponse);
    }

    @Override
    public void showReturnedDialog(InsOrUpdTransResponse insOrUpdTransResponse) {
        // Loading is stopped before any popup appears. When the host needs confirmation, the
        // response is only processed after the user presses the confirm button.
        host.stopLoading();
        if (activityHost.needsConfirmation()) {
            GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(getActivity())
                    .setMessageRes(R.string.customer_manager_error)
                    .setRightButtonRes(R.string.confirm)
                    .build();
            // The response is captured in the callback so it can be delivered later from
            // onRightClick.
            popup.setListener(new ErrorRetryCallback(insOrUpdTransResponse));
            popup.showDialog(getActivity().getSupportFragmentManager());
        } else
            stepLogic.onTransactionResult(insOrUpdTransResponse);
    }

    @Override
    public void finish() {
        requireActivity().finish();
    }

    @Override
    public void announceText(String message) {
        if (isAdded())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Setting the content description on the footer card is how this message
                    // reaches accessibility services.
                    dataBinding.footerCard.setContentDescription(message);
                }
            });
    }

    @Override
    public void announceScreen() {
        if (isAdded())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Builds the footer card description from the footer title and the remove
                    // hint, for example "title" + " " + hint. The card's own click is then made to
                    // toggle SMS, the same action as listIcon.
                    String description = dataBinding.footerTitle.getText() + " " + getContext().getResources()
                            .getString(R.string.accessibility_double_click_to_remove);
                    dataBinding.footerCard.setContentDescription(description);
                    dataBinding.footerCard.setOnClickListener(new OnDeleteClickListener());
                }
            });
    }

    @Override
    public void showFutureWarning() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides the value, the date subtitle, the header icon and the right icon together,
                // so none of the date-related views stay visible.
                dataBinding.itemValue.setVisibility(View.GONE);
                dataBinding.headerSubtitle.setVisibility(View.GONE);
                dataBinding.headerIcon.setVisibility(View.GONE);
                dataBinding.rightIcon.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showSendButton() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // showSendButton and showConfirmButton set the header and footer cards to opposite
                // visibility states: VISIBLE here, GONE there.
                dataBinding.headerCard.setVisibility(View.VISIBLE);
                dataBinding.footerCard.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showConfirmButton() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dataBinding.headerCard.setVisibility(View.GONE);
                dataBinding.footerCard.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showUpdateButton() {
        if (isAdded())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // INVISIBLE keeps the container's space in the layout. showSignButton makes it
                    // VISIBLE again.
                    dataBinding.itemContainer.setVisibility(View.INVISIBLE);
                }
            });
    }

    @Override
    public void showPurposesError() {
        super.showPurposesError();
    }

    @Override
    public void showNextSignerPrompt(String tag, String signer) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The signer text is wrapped as a spannable so LinkTextView can style it. Tapping
                // the link submits through OnSaveClickListener.
                SpannableStringBuilder style = new SpannableStringBuilder(signer);
                LinkTextView linkTextView = new LinkTextView(tag, RoundStampsFragment.this.getContext(), new OnSaveClickListener(), style, 0);
                host.setBottomButtonView(linkTextView);
            }
        });
    }

    @Override
    public void showCreatorLabel() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dataBinding.headerIcon.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void setSignersAdapter(final ContextualActionAdapter adapter) {
        if (isAdded())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dataBinding.itemsList.setAdapter(adapter);
                    // The anonymous layout manager gives each row full width and content height by
                    // default.
                    dataBinding.itemsList.setLayoutManager(
                            new LinearLayoutManager(getContext()) {
                                @Override
                                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                                    return new RecyclerView.LayoutParams(
                                            RecyclerView.LayoutParams.MATCH_PARENT,
                                            RecyclerView.LayoutParams.WRAP_CONTENT
                                    );
                                }
                            }
                    );
                    // Nested scrolling is turned off so the list does not consume scroll events
                    // itself and moves with its enclosing scroll container.
                    androidx.core.view.ViewCompat.setNestedScrollingEnabled(dataBinding.itemsList, false);
                }
            });
    }

    @Override
    public void setNextButtonText(final String text) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces the host's bottom button with a link that marks the host processed and
                // then submits, via OnSaveClickListener.
                LinkTextView linkTextView = new LinkTextView(text, RoundStampsFragment.this.getContext(), new OnSaveClickListener());
                host.setBottomButtonView(linkTextView);
            }
        });
    }

    @Override
    public void setDate(final String date) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dataBinding.headerSubtitle.setText(date);
                // Click listeners are attached only when the step logic allows picking a date.
                // Otherwise the text is shown and no listener is set here.
                if (stepLogic.canPickDate()) {
                    dataBinding.headerSubtitle.setOnClickListener(new OnDateClickListener());
                    dataBinding.rightIcon.setOnClickListener(new OnDateClickListener());
                }
            }
        });
    }

    @Override
    public void setCreatorText(final String creator) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dataBinding.headerTitle.setText(creator);
            }
        });
    }

    @Override
    public void showTransactionJson(String transactionInfo) {
        // The transaction info string becomes the host's header.
        host.setHeader(transactionInfo);
    }

    @Override
    public void showSuccess(String title, String message) {
        // Completion is handed to the host, which receives the success title and message.
        host.onWorkflowCompleted(title, message);
    }

    @Override
    public void showSignButton() {
        if (isAdded())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dataBinding.itemContainer.setVisibility(View.VISIBLE);
                }
            });
    }

    @Override
    public void setSmsIcon(int iconRes) {
        if (isAdded())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // isAdded is checked again inside the runnable because the fragment can detach
                    // between posting and running it.
                    if (isAdded())
                        dataBinding.listIcon.setImageResource(iconRes);
                }
            });
    }

    @Override
    public void showFragment(Fragment fragment) {
        // The fragment is added over mainOverlayFrame and pushed on the back stack, so Back
        // removes it and reveals this step again.
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("")
                .add(R.id.mainOverlayFrame, fragment)
                .commit();
    }

    @Override
    public void loadStepData() {
        // Reloading the step's data means asking the step logic to retry the next button.
        stepLogic.retryNextButton();
    }

    @Override
    public void commitFragment() {
        host.hideFromAccessibility();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Requires the arguments set by newInstance. Both booleans default to false when their
        // keys are missing.
        stepLogic = new StampsRoundStepLogic
                (getContext(),
                        this,
                        (StampsRoundStepLogic.TransactionType) bundle.getSerializable("TransRequestType"),
                        bundle.getString("Amount"),
                        bundle.getString("CurrencyCode"),
                        bundle.getString("Description"),
                        bundle.getString("AccountNumber"),
                        bundle.getString("DebitAccount"),
                        bundle.getBoolean("signing", false),
                        bundle.getParcelable("signData"),
                        bundle.getBoolean("isEdit", false),
                        bundle.getString("wfme"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // 8888 returns an edited note under "newNote"; 6565 returns the signer list under
        // "signers". Both branches act only on success. Any other
        // request code goes to the base class.
        if (requestCode == 8888) {
            if (resultCode == Activity.RESULT_OK) {
                String note = resultData.getStringExtra("newNote");
                stepLogic.setNote(note);
            }
        } else if (requestCode == 6565) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<com.evnovia.discount_business.data.workflow.GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers =
                        resultData.getParcelableArrayListExtra("signers");
                stepLogic.setSignersList(signers);
            }
        } else
            super.onActivityResult(requestCode, resultCode, resultData);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This is the only place activityHost is set, and it must be set before createStepContent
        // and the dialogs use it.
        activityHost = (RoundStampsHost) context;
    }

    @Override
    public boolean shouldShowProgress() {
        return true;
    }

    /**
     * The contract the hosting activity must implement. It supplies the summary view model class,
     * the two flags that decide whether the blocked and returned dialogs appear, and a hook called
     * just before submission.
     */
    public interface RoundStampsHost {
        Class<? extends SolbelioViewModel> getSummaryClass();

        void markProcessed();

        boolean needsConfirmation();

        boolean needsErrorDialog();
    }

    private class OnNoteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Each listener brackets its step-logic call with ClickTracer enter and exit. The
            // finally block makes sure exit is recorded even if the call throws.
            ClickTracer.onClickEnter(v);
            try {
                stepLogic.showUpdateSigners();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class OnConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                stepLogic.openSignatureComposition();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class OnDeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                stepLogic.toggleSms();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class OnNextClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                stepLogic.openNoteEditor();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class OnSubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                stepLogic.showSmsInfoDialog();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class OnCancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                stepLogic.showDateInfoDialog();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class OnSaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // The host is marked processed before submitting, so the mark is set even if
                // submitTransaction fails.
                RoundStampsFragment.this.activityHost.markProcessed();
                stepLogic.submitTransaction();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class OnDateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                stepLogic.showDatePicker();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Handles the blocked-transaction popup. Cancelling or pressing the right button closes the
     * activity, and only the left button resubmits.
     */
    private class SimulationDialogCallback implements GenericPopupFragment.PopupCallback {
        @Override
        public void onPopupCancelled() {
            requireActivity().finish();
        }

        @Override
        public void onLeftClick() {
            // Turn off the RTGS availability check and resubmit
            ArrayList<ArrayList<WizardSimulation>> simulations = stepLogic.getSimulations();
            // Walks every entry in every simulation group and sets each entry keyed
            // CheckIfRtgsIsOpen to "N". For example, with two groups where only the second holds
            // that key, only that one entry changes and the rest stay as they were.
            for (ArrayList<WizardSimulation> simulationArrayList : simulations) {
                for (WizardSimulation simulation : simulationArrayList)
                    if (simulation.getKeyFieldName()
                            .equals("CheckIfRtgsIsOpen"))
                        simulation.setKeyFieldValue("N");
            }
            // The edited lists are written back before submitting, so the resubmission uses the
            // changed value.
            stepLogic.setSimulations(simulations);
            stepLogic.submitTransaction();
        }

        @Override
        public void onRightClick() {
            requireActivity().finish();
        }
    }

    /**
     * Handles the one-button returned-transaction popup. Only the right button does anything,
     * passing the stored response on to the step logic. Cancelling and the left button leave it
     * unprocessed.
     */
    private class ErrorRetryCallback implements GenericPopupFragment.PopupCallback {
        private InsOrUpdTransResponse response;

        public ErrorRetryCallback(InsOrUpdTransResponse response) {
            this.response = response;
        }

        @Override
        public void onPopupCancelled() {
        }

        @Override
        public void onLeftClick() {
        }

        @Override
        public void onRightClick() {
            stepLogic.onTransactionResult(response);
        }
    }
}
