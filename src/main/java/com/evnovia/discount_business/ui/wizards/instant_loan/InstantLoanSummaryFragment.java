/*
 * Shows the summary step of the instant-loan wizard: the loan amount, info rows and a status row
 * filled by a ThirdStepPresenter. Below them sits a bottom message whose linked ranges open the
 * amortization schedule and, when loan documents exist, a confirmation link. createStepContent
 * reads the establish, confirmation, workflow and signing data from the arguments, stores the
 * execution data in the activity-scoped LoanWizardViewModel, and then builds the presenter.
 * Continue goes through canContinue to presenter.confirm and returns false, and the step completes
 * in showLoanData. The bottom button view is set on the host both by loadStepData and once after
 * the first layout.
 */
package com.evnovia.discount_business.ui.wizards.instant_loan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModelProviders;

import app.attrs.PilotScreenMapper;
import app.databinding.InstantLoanWizardThirdStepBinding;
import app.loan.viewmodel.LoanWizardViewModel;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.instantLoanWizard.AmortizationScheduleClass;
import com.evnovia.discount_business.data.instantLoanWizard.InstantLoanData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanEstablishData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.ui.itemExpand.InfoRowView;
import com.evnovia.discount_business.ui.itemExpand.ItemInformation;
import com.evnovia.discount_business.ui.loans.DischargeTableActivity;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;

import java.util.ArrayList;

import wizard.SolbelioViewModel;
import wizard.LinkTextView;
import wizard.WizardStepFragment;

import tracing.ClickTracer;

public class InstantLoanSummaryFragment extends WizardStepFragment implements ThirdStepPresenter.ThirdStepView {
    public static final String CLASS_NAME = InstantLoanSummaryFragment.class.getCanonicalName();
    /**
     * The hosting activity, which receives the confirmed establish data before the host completes
     * the step.
     */
    protected SummaryListener listener;
    private BottomButtonCallback bottomButtonCallback;
    /**
     * Chooses the kind of bottom view: a continue button carrying the message for a workflow,
     * otherwise a link text view.
     */
    private boolean isWorkflow;
    /**
     * Chooses which view-model data navigateBack reads the documents from.
     */
    private boolean isFinal;
    private ThirdStepPresenter presenter;
    private LoanWizardViewModel viewModel;
    private InstantLoanWizardThirdStepBinding binding;

    /**
     * True only when the LoansPDF pilot is enabled, the view model exists and the establish data
     * carries a non-empty document list. This gates both the confirmation link and the footer
     * text.
     */
    private boolean hasLoanDocuments() {
        new PilotScreenMapper();

        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.LoansPDF) && viewModel != null) {
            ArrayList<LoanEstablishData.EstablishLoanBean.LoanAgreementsDocsBean.DocEntryBean> docs =
                    viewModel.getEstablishData().getEstablishLoan().getDocs();
            return docs != null && docs.size() > 0;
        }
        return false;
    }

    /**
     * The keys stored here are read back in createStepContent, not in onCreate.
     */
    public static InstantLoanSummaryFragment newInstance(LoanEstablishData initEstablishData,
                                                         InstantLoanData confirmationData, boolean isWorkflow,
                                                         ActionsStatusItemClass actionsStatusItemClass,
                                                         boolean isFinal, LoanEstablishData execData) {

        InstantLoanSummaryFragment fragment = new InstantLoanSummaryFragment();
        Bundle args = new Bundle();
        args.putParcelable("initData", initEstablishData);
        args.putParcelable("confirmationData", confirmationData);
        args.putBoolean("workflow", isWorkflow);
        args.putParcelable("signingData", actionsStatusItemClass);
        args.putBoolean("is_final", isFinal);
        args.putParcelable("exec_data", execData);
        fragment.setArguments(args);


        return fragment;
    }

    @Override
    public void hideProgress() {
        host.hideProgress();
    }

    @Override
    protected void performContinue() {

    }

    @Override
    protected boolean canContinue() {
        // The presenter performs the confirmation. Returning false keeps the wizard from advancing
        // until showLoanData runs.
        presenter.confirm();
        return false;
    }

    @Override
    public boolean shouldShowProgress() {
        return true;
    }

    @Override
    public void dismissProgress() {
        host.dismissProgress();
    }

    /**
     * Does the same as dismissProgress and closes the host's progress.
     */
    @Override
    public void hideLoader() {
        host.dismissProgress();
    }

    @Override
    protected View createBottomButtonView(Context context, boolean shouldShowProgress) {
        // Character ranges of the links inside instant_loan_message
        SpannableStringBuilder message = new SpannableStringBuilder(context.getResources().getString(R.string.instant_loan_message));
        // The range 51 to 64 always gets colour, underline and the amortization click. The
        // resource text must therefore be at least 64 characters long, because setSpan rejects
        // ranges past the end of the text.
        message.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.dark_sea_green)), 51, 64, 18);
        message.setSpan(new UnderlineSpan(), 51, 64, 0);
        message.setSpan(new AmortizationSpan(), 51, 64, 18);

        // The range 38 to 49 becomes a confirmation link only when documents exist; otherwise that
        // text stays plain.
        if (hasLoanDocuments()) {
            message.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.dark_sea_green)), 38, 49, 18);
            message.setSpan(new UnderlineSpan(), 38, 49, 0);
            message.setSpan(new ConfirmSpan(), 38, 49, 18);
        }

        // Both branches route a click to ContinueClickListener. The workflow branch shows the
        // message on a continue button, and the other branch pairs the confirmation button text
        // with the message.
        if (isWorkflow) {
            BottomContinueButtonView continueButtonView = new BottomContinueButtonView(message, context, false);
            continueButtonView.setOnClickListener(new ContinueClickListener());
            return continueButtonView;
        } else {
            LinkTextView bottomButtonView = new LinkTextView(context.getResources().getString(R.string.instant_loan_wizard_confirmation_button_text),
                    context, new ContinueClickListener(), message, 4);
            return bottomButtonView;
        }
    }

    @Override
    public void showError() {
        host.dismissProgress();
        host.clearFocus();
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override
    public int getStepTitleRes() {
        return R.string.instant_loan_summary_step_title;
    }

    /**
     * Fills the extras from the establish data in the view model and passes the given schedule as
     * amortizeData, with the currency fixed to "NIS".
     */
    public void openAmortizationSchedule(AmortizationScheduleClass amortizationSchedule) {
        Intent intent = new Intent(getContext(), DischargeTableActivity.class);
        LoanEstablishData establishData = viewModel.getEstablishData();
        intent.putExtra("LoansName", establishData.getEstablishLoan().getAmortizationSchedule().getTitle());
        intent.putExtra("loanAccount", establishData.getEstablishLoan().getLoanAccountID());
        intent.putExtra("arrearsAccount", establishData.getEstablishLoan().getAmortizationSchedule().getArrearsAccountID());
        intent.putExtra("amortizeData", amortizationSchedule);
        intent.putExtra("currency", "NIS");
        startActivity(intent);
    }

    @Override
    public void showLoanAmount(String data) {
        binding.amountText.setText(data);
    }

    @Override
    public void showStatusRow(final String firstValue, final String secondValue, final String thirdValue) {
        // Returns when the fragment is detached, since getActivity has no activity then. The UI
        // updates are posted to the UI thread, so the presenter can call this from other threads.
        if (!isAdded()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.buttonLayout.setVisibility(View.VISIBLE);
                binding.secondLabel.setText(firstValue);
                binding.titleText.setText(secondValue);
                binding.thirdLabel.setText(thirdValue);
            }
        });
    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    @Override
    public void applyStepText(String questionText) {

    }

    @Override
    public void navigateBack() {
        // When isFinal is set, the documents come from the execution data stored in
        // createStepContent; otherwise they come from the establish data.
        Intent intent = new Intent(getContext(), LoansTermsActivity.class);
        if (isFinal) {
            intent.putParcelableArrayListExtra("docs", viewModel.getLoanEstablishData().getEstablishLoan().getDocs());
        } else {
            intent.putParcelableArrayListExtra("docs", viewModel.getEstablishData().getEstablishLoan().getDocs());
        }
        startActivity(intent);
    }

    @Override
    public void showEmptyResult() {
        // An empty result makes the step leave through the host.
        host.onStepLeft();
    }

    @Override
    public void onInfoClicked(String message) {
        // Shows the presenter's message in a popup with the status icon.
        GenericPopupFragment.PopupBuilder popup = new GenericPopupFragment.PopupBuilder(getActivity())
                .setIcon(R.drawable.ic_status_popup).setMessage(message);
        popup.build().showDialog(getActivity().getSupportFragmentManager());
    }

    @Override
    public void showInfoItems(ArrayList<ItemInformation> items) {
        // Each call appends one InfoRowView per item to contentLayout. A row shows the item's
        // lines when it has them, otherwise its single value, and highlighted items also get a
        // click listener and an optional icon description.
        if (!items.isEmpty()) {
            for (ItemInformation item : items) {
                InfoRowView infoRow = new InfoRowView(getActivity());
                infoRow.setTitleText(item.getTitle());

                ArrayList<CharSequence> lines = item.getLines();
                if (lines != null) {
                    infoRow.setValuesText(lines);
                } else {
                    infoRow.setValueText(item.getValue());
                }

                if (item.isHighlighted()) {
                    infoRow.setValueInfoClickListener(item.getClickListener());
                    String contentDescription = item.getSubtitle();
                    if (contentDescription != null) {
                        infoRow.setValueInfoIconContentDescription(contentDescription);
                    }
                }
                binding.contentLayout.addView(infoRow);
            }
        }
    }

    @Override
    public String getAccountNumber() {
        return host.getAccountNumber();
    }

    @Override
    public void loadStepData() {
        // Rebuilds the bottom view with the progress flag, which is true here, while the layout
        // listener uses false.
        if (host != null)
            host.setBottomButtonView(createBottomButtonView(getContext(), shouldShowProgress()));

        // Tells the activity that the bottom button has been set, when the activity implements the
        // callback.
        if (bottomButtonCallback != null)
            bottomButtonCallback.onBottomButtonNeeded();
    }

    @Override
    public void enableLoading() {
        // Reveals the subtitle and separator on the UI thread, and shows the footer text only when
        // loan documents exist.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.subtitleText.setVisibility(View.VISIBLE);
                    binding.separatorView.setVisibility(View.VISIBLE);
                    if (hasLoanDocuments()) {
                        binding.footerText.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = InstantLoanWizardThirdStepBinding.inflate(getLayoutInflater());
        LoanEstablishData initData = null;
        InstantLoanData confirmationData = null;
        ActionsStatusItemClass actionsStatusItemClass = null;

        Bundle bundle = getArguments();

        if (bundle != null) {
            initData = bundle.getParcelable("initData");
            confirmationData = bundle.getParcelable("confirmationData");
            isWorkflow = bundle.getBoolean("workflow");
            actionsStatusItemClass = (ActionsStatusItemClass) bundle.getParcelable("signingData");
            isFinal = bundle.getBoolean("is_final");
            LoanEstablishData execData = bundle.getParcelable("exec_data");
            // The execution data goes into the view model before the presenter is built, so
            // navigateBack with isFinal can read it later.
            viewModel.setLoanEstablishData(execData);
        }

        // A second view model, also scoped to the activity, which is passed to the presenter.
        SolbelioViewModel solbelioViewModel = ViewModelProviders.of(getActivity()).get(SolbelioViewModel.class);
        presenter = new ThirdStepPresenter(solbelioViewModel, this, initData, confirmationData,
                getContext(), isWorkflow, actionsStatusItemClass, isFinal, viewModel);
        // The presenter must exist before any click listener below can reach presenter.onClose.
        initialized = true;

        binding.subtitleText.setOnClickListener(new AmortizationClickListener());
        // The same ConfirmSpan type is used here as a view click listener and in the bottom
        // message as a span.
        binding.footerText.setOnClickListener(new ConfirmSpan());
        binding.footerLayout.setOnClickListener(new ToggleInfoClickListener());
        // Sets the bottom button view once, after the first layout pass.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new BottomButtonLayoutListener());

        return binding.getRoot();
    }

    @Override
    public void showLoanData(LoanEstablishData data) {
        // The activity receives the confirmed data before the host is told that the step is
        // complete.
        listener.onSummaryConfirmed(data);
        host.onStepCompleted();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            listener = (SummaryListener) getActivity();
            // Both casts sit in one try block, so a failure of either cast leaves both references
            // null.
            bottomButtonCallback = (BottomButtonCallback) getActivity();
        } catch (ClassCastException e) {
            listener = null;
            bottomButtonCallback = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(LoanWizardViewModel.class);
    }

    @Override
    public void initStep() {

    }

    /**
     * The span placed on range 51 to 64 of the bottom message; it opens the schedule from the
     * current establish data.
     */
    private class AmortizationSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            openAmortizationSchedule(viewModel.getEstablishData().getEstablishLoan().getAmortizationSchedule());
        }
    }

    /**
     * Wraps the base class's proceed in ClickTracer calls. The finally block runs onClickExit even
     * if proceed throws.
     */
    private class ContinueClickListener implements View.OnClickListener {

        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                proceed();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class AmortizationClickListener implements View.OnClickListener {

        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                openAmortizationSchedule(viewModel.getEstablishData().getEstablishLoan().getAmortizationSchedule());
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * One onClick(View) method serves both the span click and the view click, because the
     * signatures are identical. It asks the presenter to close.
     */
    private class ConfirmSpan extends ClickableSpan implements View.OnClickListener {
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.onClose();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Toggles the subtitle and the arrow icon. When the subtitle is shown, the scroll is posted so
     * that it runs after the newly visible text has been laid out.
     */
    private class ToggleInfoClickListener extends ClickableSpan implements View.OnClickListener {
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                if (binding.subtitleText.getVisibility() == View.GONE) {
                    binding.subtitleText.setVisibility(View.VISIBLE);
                    binding.iconImage.setImageResource(R.drawable.ic_arrow_up);
                    binding.scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.scrollView.fullScroll(130);
                        }
                    });
                } else {
                    binding.subtitleText.setVisibility(View.GONE);
                    binding.iconImage.setImageResource(R.drawable.ic_arrow_down);
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class BottomButtonLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // Waits until the fragment is attached and has a host, then removes itself so the
            // bottom view is set only once.
            if (isAdded() && host != null) {
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                host.setBottomButtonView(createBottomButtonView(getContext(), false));
            }

        }
    }

    public interface SummaryListener {
        void onSummaryConfirmed(LoanEstablishData establishData);
    }

    /**
     * Optional activity callback; onAttach leaves it null when the activity does not implement it.
     */
    public interface BottomButtonCallback {
        void onBottomButtonNeeded();
    }
}
