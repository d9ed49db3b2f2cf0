/*
 * Shows the confirmation step of a multi-beneficiary salary transfer and submits it. The two
 * factories pack the simulation, notes, beneficiaries and signer data into the arguments bundle.
 * onCreate reads them back, picks the bottom button and builds a ConfirmationStepPresenter, which
 * must exist before createStepContent asks it for totals and lists. The presenter answers through
 * the view methods, which post to the UI thread and fill the binding's two RecyclerViews. Pressing
 * continue hands the submit to the presenter, and its outcome reaches the activity through
 * ConfirmationStepListener; getStepImage renders both lists into one white-backed bitmap.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.data.transfers.CreateSalaryEventData;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;

import java.util.ArrayList;

import app.databinding.AmountListBinding;
import com.evnovia.discount_business.ui.wizards.single_transfer.TransferSummaryHeaderAdapter;
import app.salary.transfer.SalaryTransferState;

import app.analytics.AnalyticsEvent;

import recycler.RecyclerSnapHelper;

import wizard.BitmapUtils;
import wizard.SolbelioViewModel;
import wizard.WizardStepFragment;

import tracing.ClickTracer;

/*
    Confirmation step of the multiple transfer wizard. Shows the total transfer amount and the list of beneficiaries.
 */
public class ConfirmationStepFragment extends WizardStepFragment implements ConfirmationStepPresenter.MultipleTransferView {

    public final static String TAG = ConfirmationStepFragment.class.getCanonicalName();
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment of the same activity that
     * asks for SalaryTransferState gets this instance; it also builds the analytics event in
     * onStepRestored.
     */
    private SalaryTransferState viewModel;

    // Last operation simulation from previous step.
    private CreateSalaryEventData simulatedData;

    // Binding for step view.
    private AmountListBinding binding;

    // Mediator between view and data.
    private ConfirmationStepPresenter presenter;
    // Operation notes.
    private String notes;
    // List of beneficiaries.
    private ArrayList<BeneficiaryEntryBean> beneficiaries;
    // Employer profile.
    private MultipleTransferWizardActivity.EmployerType employerType;
    // Associated listener.
    private ConfirmationStepListener listener;
    /**
     * Passed through to the presenter; null when the bundle lacks the key.
     */
    private String nickName;

    /**
     * True in the signer workflow flow; it selects the plain continue button and is handed to the
     * presenter.
     */
    private boolean workflow;

    //Watch signer details.
    private ActionsStatusItemClass signingData;

    /**
     * Creates new ConfirmationStepFragment with a serialized data set.
     *
     * @param simulatedData    The last simulation
     * @param notes            The operation notes
     * @param nickName         The nickname
     * @param beneficiaries    The beneficiary list
     * @param employerType     The company profile
     * @param isWorkflowFlow   Watch signer flow indicator
     * @param actionsStatusItemClass The signing data
     * @return The ConfirmationStepFragment to the framework
     */
    public static ConfirmationStepFragment newInstance(CreateSalaryEventData simulatedData, String notes, String nickName, ArrayList<BeneficiaryEntryBean> beneficiaries, MultipleTransferWizardActivity.EmployerType employerType, boolean isWorkflowFlow, ActionsStatusItemClass actionsStatusItemClass) {

        ConfirmationStepFragment fragment = new ConfirmationStepFragment();

        // A newly constructed fragment has no arguments yet, so this branch always builds the
        // bundle; the key names here must match the ones onCreate reads.
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            args.putParcelable("simulatedData", simulatedData);
            args.putString("notes", notes);
            args.putString("nickName", nickName);
            args.putParcelableArrayList("beneficiaryList", beneficiaries);
            args.putSerializable("employerType", employerType);
            args.putBoolean("workflow", isWorkflowFlow);
            args.putParcelable("signingData", actionsStatusItemClass);
            args.putString("commentNote", notes);
        }
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Creates new ConfirmationStepFragment with a serialized data set and reference details.
     *
     * @param simulatedData    The last simulation
     * @param notes            The operation notes
     * @param nickName         The nickname
     * @param beneficiaries    The beneficiary list
     * @param employerType     The company profile
     * @param isWorkflowFlow   Watch signer flow indicator
     * @param actionsStatusItemClass The signing data
     * @param isReferenceStep  Reference step indicator
     * @param referenceNumber  The reference number
     * @param timeStamp        The operation time stamp
     * @return The ConfirmationStepFragment to the framework
     */
    public static ConfirmationStepFragment newInstanceWithReference(CreateSalaryEventData simulatedData, String notes, String nickName,
                                                                    ArrayList<BeneficiaryEntryBean> beneficiaries, MultipleTransferWizardActivity.EmployerType employerType,
                                                                    boolean isWorkflowFlow, ActionsStatusItemClass actionsStatusItemClass, boolean isReferenceStep,
                                                                    String referenceNumber, String timeStamp) {

        ConfirmationStepFragment fragment = new ConfirmationStepFragment();

        // Writes the same keys as newInstance plus isReferenceStep, referenceNumber and timeStamp.
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            args.putParcelable("simulatedData", simulatedData);
            args.putString("notes", notes);
            args.putString("nickName", nickName);
            args.putParcelableArrayList("beneficiaryList", beneficiaries);
            args.putSerializable("employerType", employerType);
            args.putBoolean("workflow", isWorkflowFlow);
            args.putParcelable("signingData", actionsStatusItemClass);
            args.putString("commentNote", notes);
            args.putBoolean("isReferenceStep", isReferenceStep);
            args.putString("referenceNumber", referenceNumber);
            args.putString("timeStamp", timeStamp);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    /**
     * Starts the submit through the presenter and returns false; the step is completed later in
     * showSuccess, which calls host.onStepCompleted once the presenter reports success.
     */
    @Override
    protected boolean canContinue() {
        presenter.submit();
        return  false;
    }

    @Override
    protected void performContinue() {

    }

    @Override
    public void applyStepText(String text) {
    }

    /**
     * Fills the lower list with the presenter's adapter. The work is posted to the UI thread
     * because views may only change there, and isAdded is checked again inside because the
     * fragment can detach before the runnable runs.
     */
    @Override
    public void showConfirmation(TransferSummaryAdapter adapter) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        binding.secondRecycler.setAdapter(adapter);
                        // The overridden default params make every row full width and as tall as
                        // its content; the adapter inflates rows without a parent, so RecyclerView
                        // uses these params for them.
                        binding.secondRecycler.setLayoutManager(new LinearLayoutManager(getContext()) {
                            @Override
                            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                        });
                        binding.secondRecycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                        RecyclerSnapHelper snapHelper = new RecyclerSnapHelper();
                        snapHelper.attachToRecyclerView(binding.secondRecycler);
                        // The progress indicator is dismissed only once the list is in place.
                        host.dismissProgress();
                    }
                }
            });
        }
    }

    /**
     * Fills the amount header on the UI thread, with the same double isAdded check as
     * showConfirmation.
     */
    @Override
    public void showTotals(final String amount, final String count) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        binding.amountText.setText(amount);
                        // For count "5" the label is the "for" string, then "5", a space, then the
                        // beneficiaries string.
                        binding.labelText.setText(getContext().getResources().getString(R.string.multi_transfer_wizard_third_step_for) + count + " " + getContext().getResources().getString(R.string.beneficiaries));
                        // Joins title, amount and label into one content description so a screen
                        // reader announces the header as a single sentence.
                        binding.containerLayout.setContentDescription(binding.titleText.getText() + " " + binding.amountText.getText() + " " + binding.labelText.getText() + "." + "\n ");
                    }
                }
            });
        }
    }

    @Override
    public void initStep() {
    }

    /**
     * Creates the step's content and asks the presenter to fill it.
     *
     * @param inflater           The inflater for the step's views
     * @param container          The parent container
     * @param savedInstanceState The saved instance state bundle
     * @return The new step view
     */
    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and returned for the caller to place; binding is assigned
        // before the presenter calls, because its callbacks write into it.
        binding = DataBindingUtil.inflate(inflater, R.layout.multi_transfer_wizard_third_step_layout, null, false);
        // The presenter already exists here because onCreate runs before the view is created.
        presenter.showAmountSummary();
        host.hideProgress();
        presenter.showConfirmation();

        return binding.getRoot();
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    /**
     * The hosting activity is expected to implement ConfirmationStepListener; if it does not, the
     * cast fails and listener is set to null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (ConfirmationStepListener) getActivity();
        } catch (ClassCastException e) {
            listener = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(SalaryTransferState.class);

        String referenceNumber = "";
        String timeStamp = "";
        boolean isReferenceStep = false;

        String finalStepReferenceTitle = "";

        // Arguments come from one of the two factories; a key missing from the bundle reads as
        // null, or false for booleans.
        Bundle args = getArguments();
        if (args != null) {
            simulatedData = args.getParcelable("simulatedData");
            notes = args.getString("notes");
            nickName = args.getString("nickName");
            beneficiaries = args.getParcelableArrayList("beneficiaryList");
            employerType = (MultipleTransferWizardActivity.EmployerType) args.getSerializable("employerType");
            workflow = args.getBoolean("workflow");
            signingData = args.getParcelable("signingData");

            // Only newInstanceWithReference writes these three keys; otherwise isReferenceStep
            // stays false and both strings come back null, replacing the empty defaults above.
            isReferenceStep = args.getBoolean("isReferenceStep", false);
            referenceNumber = args.getString("referenceNumber");
            timeStamp = args.getString("timeStamp");

            finalStepReferenceTitle = args.getString("FinalStepReferenceTitle");
        }

        // In the workflow flow the button is built without progress; otherwise shouldShowProgress
        // decides, and here it always returns true.
        if (workflow) {
            host.setBottomButtonView(createBottomButtonView(getContext(), false));
        } else {
            host.setBottomButtonView(createBottomButtonView(getContext(), shouldShowProgress()));
        }
        SolbelioViewModel solbelioViewModel = ViewModelProviders.of(getActivity()).get(SolbelioViewModel.class);
        viewModel = ViewModelProviders.of(getActivity()).get(SalaryTransferState.class);

        // Built last, after every field it takes has been read; createStepContent and canContinue
        // both rely on it.
        presenter = new ConfirmationStepPresenter(solbelioViewModel, viewModel, this, getContext(), simulatedData, notes, nickName, beneficiaries, employerType, workflow, signingData, isReferenceStep, referenceNumber, timeStamp, finalStepReferenceTitle);
    }

    /**
     * The workflow flow gets a plain BottomContinueButtonView whose clicks go through
     * ConfirmClickListener, ignoring showProgress; the other flow passes showProgress on to
     * createBottomButtonWidget.
     */
    @Override
    protected View createBottomButtonView(Context context, boolean showProgress) {
        if (workflow) {
            BottomContinueButtonView bottomView = new BottomContinueButtonView(context, false);
            bottomView.setOnClickListener(new ConfirmClickListener());
            return bottomView;
        } else {
            return createBottomButtonWidget(context, showProgress);
        }
    }

    /**
     * Rebuilds the bottom button and installs it on the host with the same choice as onCreate.
     */
    @Override
    public void loadStepData() {
        if (workflow) {
            host.setBottomButtonView(createBottomButtonView(getContext(), false));
        } else {
            host.setBottomButtonView(createBottomButtonView(getContext(), shouldShowProgress()));
        }
    }

    /**
     * Delegates to the wizard host.
     */
    @Override
    public String getAccountNumber() {
        return host.getAccountNumber();
    }

    /**
     * Going back triggers showPreviousStep on the listener.
     */
    @Override
    public void goBack() {
        listener.showPreviousStep();
    }

    /**
     * Public but not an override; tells the activity that the list was refreshed.
     */
    public void refreshList() {
        listener.onListRefreshed();
    }

    /**
     * InputType.TYPE_NULL marks the step as taking no text input.
     */
    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    public int getStepTitleRes() {
        return R.string.multi_transfer_wizard_third_step_confirmation_title;
    }

    /**
     * The activity hears onSubmitDone before onSimulationReady with the returned data, and only
     * then is the step marked complete on the host.
     */
    @Override
    public void showSuccess(CreateSalaryEventData data) {
        listener.onSubmitDone();
        listener.onSimulationReady(data);
        host.onStepCompleted();
    }

    /**
     * Shows a notice popup with a single approval button; no listener is set, so closing it
     * triggers nothing from this fragment.
     */
    @Override
    public void showErrorMessage(String message) {
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(getActivity())
                .setIcon(R.drawable.popup_notice_icon)
                .setMessage(message)
                .setRightButtonRes(R.string.general_approval)
                .build();
        popup.showDialog(getActivity().getSupportFragmentManager());
    }

    /**
     * Unlike showErrorMessage, this popup is wired to DialogListener, so confirming or cancelling
     * it sends the wizard back one step.
     */
    @Override
    public void showFatalError() {
        GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(getActivity())
                .setIcon(R.drawable.popup_error_icon)
                .setTitleRes(R.string.beneficiaries_error_title)
                .setMessageRes(R.string.beneficiaries_error_text)
                .setRightButtonRes(R.string.got_it_thanks)
                .build();
        DialogListener dialogListener = new DialogListener();
        popup.setListener(dialogListener);
        popup.showDialog(getActivity().getSupportFragmentManager());
    }

    /**
     * Pending approval is reported to the activity as onPreviousRequested; this fragment does
     * nothing else with it.
     */
    @Override
    public void showPendingApproval() {
        listener.onPreviousRequested();
    }

    /**
     * Forwards the three strings unchanged; the signer message becomes the listener's
     * approverMessage argument.
     */
    @Override
    public void showSummaryDetails(String signerMessage, String beneficiaryCount, String totalTransfersAmount) {
        listener.onConfirmRequested(signerMessage, beneficiaryCount, totalTransfersAmount);
    }

    /**
     * Fills the upper list with the header adapter, using the same UI-thread posting and double
     * isAdded check as showConfirmation.
     */
    @Override
    public void showSummary(TransferSummaryHeaderAdapter adapter) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        binding.firstRecycler.setAdapter(adapter);
                        binding.firstRecycler.setLayoutManager(new LinearLayoutManager(getContext()) {
                            @Override
                            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                            // Returning false keeps this list from scrolling by itself.
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        RecyclerSnapHelper snapHelper = new RecyclerSnapHelper();
                        snapHelper.attachToRecyclerView(binding.firstRecycler);
                    }
                }
            });
        }
    }

    /**
     * A manager message reaches the activity as an error report.
     */
    @Override
    public void showManagerMessage(String message) {
        listener.onErrorReported(message);
    }

    /**
     * Analytics step numbers are one-based, so restoring stepIndex 2 sends "3".
     */
    @Override
    protected void onStepRestored(int stepIndex) {

        AnalyticsEvent event = viewModel.buildProcessRequest("actionProcessStep", String.valueOf(stepIndex + 1));
        DiscountApplication.googleAnalyticsTracker.trackEvent(requireContext(), event);
    }

    @Override
    public void showConfirmationProgress() {
        host.showProgress();
    }

    /**
     * Public helper outside the view interface that dismisses the host's progress.
     */
    public void dismissLoading() {
        host.dismissProgress();
    }

    /**
     * Always true, so outside the workflow flow the bottom button is built with progress.
     */
    @Override
    public boolean shouldShowProgress() {
        return true;
    }

    @Override
    public void hideConfirmationProgress() {
        host.hideProgress();
    }

    /**
     * Snapshots both lists from their first row. Each is measured at its current width exactly and
     * with unbounded height, so it reports the height it asks for rather than its on-screen
     * height. The view must be laid out: Bitmap.createBitmap throws IllegalArgumentException when
     * the root width or a measured height is zero.
     */
    @Override
    public Bitmap getStepImage() {

        // Prime the view's layout before measuring
        binding.secondRecycler.scrollToPosition(0);
        binding.secondRecycler.measure(View.MeasureSpec.makeMeasureSpec(binding.secondRecycler.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));


        binding.firstRecycler.scrollToPosition(0);
        binding.firstRecycler.measure(View.MeasureSpec.makeMeasureSpec(binding.firstRecycler.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Each bitmap is as wide as the root view and as tall as its list's measured height; draw
        // paints the list as it is currently laid out.
        Bitmap firstRecyclerBitmap = Bitmap.createBitmap(binding.getRoot().getWidth(),
                binding.firstRecycler.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas firstCanvas = new Canvas(firstRecyclerBitmap);
        binding.firstRecycler.draw(firstCanvas);


        Bitmap secondRecyclerBitmap = Bitmap.createBitmap(binding.getRoot().getWidth(),
                binding.secondRecycler.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas secondCanvas = new Canvas(secondRecyclerBitmap);
        binding.secondRecycler.draw(secondCanvas);

        // BitmapUtils.combineBitmaps merges the two images, and the merged size sets the size of
        // the final bitmap.
        Bitmap combinedBitmaps = BitmapUtils.combineBitmaps(firstRecyclerBitmap, secondRecyclerBitmap);

        // Create a new bitmap with white background
        Bitmap whiteBackgroundBitmap = Bitmap.createBitmap(combinedBitmaps.getWidth(), combinedBitmaps.getHeight(), Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap starts fully transparent, so it is filled white before the
        // combined image is drawn at the origin, giving an opaque picture.
        Canvas canvas = new Canvas(whiteBackgroundBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(combinedBitmaps, 0f, 0f, null);

        return whiteBackgroundBitmap;
    }


    /**
     * Used to report data to the parent activity.
     */
    public interface ConfirmationStepListener {

        /**
         * Reports the simulated operation to the activity.
         *
         * @param simulated The filled bean received from the service.
         */
        void onSimulationReady(CreateSalaryEventData simulated);

        /**
         * Sent from showSummaryDetails with the signer message, beneficiary count and total amount
         * as strings.
         */
        void onConfirmRequested(String approverMessage, String beneficiaryCount, String totalTransfersAmount);

        /**
         * Sent from showManagerMessage.
         */
        void onErrorReported(String message);

        /**
         * Sent from showSuccess, just before onSimulationReady.
         */
        void onSubmitDone();

        /**
         * Sent from goBack.
         */
        void showPreviousStep();

        /**
         * Sent from refreshList.
         */
        void onListRefreshed();

        /**
         * Sent from showPendingApproval.
         */
        void onPreviousRequested();
    }


    /**
     * Set only on the workflow flow's continue button.
     */
    private class ConfirmClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            // The finally block pairs ClickTracer's exit with its enter even when proceed throws.
            try {
                proceed();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Both the right button and cancelling send the host back one step.
     */
    private class DialogListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onRightClick() {
            host.showPreviousStep();
        }

        @Override
        public void onPopupCancelled() {
            host.showPreviousStep();
        }

        /**
         * The fatal error popup is built with only a right button, so nothing is done here.
         */
        @Override
        public void onLeftClick() {
        }
    }
}
