/*
 * A wizard step that lets the user pick one deposit from a list before going on. createStepContent
 * builds the presenter from the activity-scoped DepositDetailsViewModel and hands its adapter to a
 * snapping RecyclerView. The continue button calls proceed, while canContinue asks the presenter
 * whether a deposit is chosen and performContinue stores that choice. The footer link in the list
 * reaches onNextStep on the activity through the presenter's listener. The host activity must
 * implement WizardStepCallbacks, because onAttach casts it.
 */
package depositwithdrawal;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DepositWithdrawalStepBinding;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.wizards.deposit_withdrawl.DepositWithdrawlWizardActivity.DepositWithdrawlWizardActivity;
import deposit.viewmodel.DepositDetailsViewModel;
import recycler.RecyclerSnapHelper;
import tracing.ClickTracer;
import wizard.ErrorContinueView;
import wizard.WizardStepFragment;

public class DepositSelectionFragment extends WizardStepFragment {

    private static final String TAG = DepositSelectionFragment.class.getCanonicalName();
    private WizardStepCallbacks callbacks;
    private ErrorContinueView messageView;
    private DepositWithdrawalStepBinding binding;
    private DepositWithdrawalPresenter presenter;

    public static DepositSelectionFragment newInstance() {
        Bundle args = new Bundle();
        DepositSelectionFragment fragment = new DepositSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DepositWithdrawalStepBinding.inflate(getLayoutInflater());
        // Scoped to the activity, so any fragment asking the same activity gets this instance, and
        // it outlives this fragment's view.
        DepositDetailsViewModel viewModel = ViewModelProviders.of(getActivity()).get(DepositDetailsViewModel.class);
        // The cast requires the host to be DepositWithdrawlWizardActivity; the presenter uses it
        // as both context and lifecycle owner.
        presenter = new DepositWithdrawalPresenter((DepositWithdrawlWizardActivity)getActivity(), viewModel, new WizardNextListener());
        // Overridden so rows created by this manager default to full width and wrap their height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        binding.stepList.setLayoutManager(layoutManager);
        binding.stepList.setAdapter(presenter.getAdapter());
        RecyclerSnapHelper snap = new RecyclerSnapHelper();
        snap.attachToRecyclerView(binding.stepList);
        // Clears any error state on the host when this step's content is built.
        host.clearErrors();
        return binding.getRoot();
    }

    @Override
    public void initStep() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the activity does not implement WizardStepCallbacks.
        callbacks = (WizardStepCallbacks) getActivity();
        // Reports this screen as progress step 4 each time the fragment attaches.
        callbacks.setProgressStep(4);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to the activity after detaching.
        callbacks = null;
    }

    @Override
    public void loadStepData() {

    }

    @Override
    public void applyStepText(String empty) { }

    @Override
    public int getStepTitleRes() {
        return R.string.deposit_withdrawl_step1_title;
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override
    protected void performContinue() {
        presenter.applySelection();
    }

    /**
     * On no selection, shows the error in the bottom view and blocks continuing. messageView comes
     * from createBottomButtonView, which must have run before this.
     */
    @Override
    protected boolean canContinue() {
        boolean result = presenter.hasSelection();
        if (!result) {
            String errorTxt = getResources().getString(R.string.no_deposit_for_withdrawal_selected);
            messageView.showError(errorTxt);
        }
        return result;
    }

    @Override
    protected View createBottomButtonView(Context context, boolean withBackButton) {
        // Kept in a field so canContinue can show its error in the same view.
        messageView = new ErrorContinueView(context, withBackButton);
        messageView.setOnClickListener(new ActionClickListener());
        return messageView;
    }

    public interface WizardStepCallbacks {
        void onNextStep();
        void setProgressStep(int progressStep);
    }

    private class ActionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Hands the tap to the base class's proceed flow.
                proceed();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class WizardNextListener implements DepositWithdrawalPresenter.NextStepListener {

        @Override
        public void onNextRequested() {
            // Called by the presenter when the footer link is tapped.
            callbacks.onNextStep();
        }
    }
}
