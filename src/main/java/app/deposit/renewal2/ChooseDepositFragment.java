/*
 * Wizard step that lists the user's renewable deposits and lets the user pick one before
 * continuing. createStepContent builds a DepositRenewalController over the activity-scoped
 * DepositsViewModel. The controller reports back through DepositControllerListener, which either
 * fills the RecyclerView or shows the no-results view. On continue, canContinue asks the
 * controller whether a row is selected and shows a popup error if none is, and performContinue
 * stores the chosen deposit in the shared view model. Taps on the footer link are forwarded to the
 * host activity through ChooseDepositHost.
 */
package app.deposit.renewal2;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.RecyclerNoResultsBinding;
import app.deposits.viewmodel.DepositsViewModel;

import recycler.RecyclerSnapHelper;

import wizard.ErrorContinueView;
import wizard.WizardStepFragment;

import tracing.ClickTracer;

public class ChooseDepositFragment extends WizardStepFragment {
    public static final String TAG = ChooseDepositFragment.class.getCanonicalName();

    private DepositsViewModel viewModel;
    private RecyclerNoResultsBinding binding;
    /**
     * Set in onAttach and cleared in onDetach, so link clicks that arrive while the fragment is
     * detached are dropped.
     */
    private ChooseDepositHost depositHost;
    private ErrorContinueView contentView;

    private DepositRenewalController presenter;

    public static ChooseDepositFragment newInstance() {
        ChooseDepositFragment f = new ChooseDepositFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Override
    protected void performContinue() {
        presenter.renewSelected();
    }

    @Override
    protected boolean canContinue() {
        // The selection lives in the adapter, so when no adapter exists (no renewable deposits)
        // this is false and the step cannot be passed.
        boolean hasSelection = presenter.hasSelection();
        if (!hasSelection) {
            String message = getResources().getString(R.string.choose_renewal_deposit_popup);
            contentView.showError(message);
        }
        return hasSelection;
    }

    @Override
    protected View createBottomButtonView(Context context, boolean isActionBanner) {
        contentView = new ErrorContinueView(context, isActionBanner);
        contentView.setOnClickListener(new NextClickListener());
        return contentView;
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // binding must be assigned before loadDeposits, because the controller may call showError
        // or onAdapterReady synchronously and both of them touch binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_renewal_deposit, null, false);

        // Scoped to the activity, so the deposit written by performContinue is visible to anything
        // else that gets DepositsViewModel from the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(DepositsViewModel.class);
        presenter = new DepositRenewalController(getActivity(), this, viewModel, new DepositControllerListener());
        presenter.loadDeposits();

        // Rows get full width and wrap-content height by default, so each deposit card spans the
        // list.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        binding.recyclerView.setLayoutManager(manager);
        RecyclerSnapHelper snapHelper = new RecyclerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ChooseDepositHost, or this cast throws
        // ClassCastException when the fragment attaches.
        this.depositHost = (ChooseDepositHost) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        depositHost = null;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        // With no input filters and a TYPE_NULL keyboard, this step accepts only taps and no typed
        // text.
        return new InputFilter[0];
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    public void initStep() {

    }

    @Override
    public int getStepTitleRes() {
        return R.string.deposit_withdrawl_step1_title;
    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    @Override
    public void loadStepData() {

    }

    @Override
    public void applyStepText(String s) {

    }

    private class NextClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The finally block keeps the tracer's enter and exit calls paired even if proceed
            // throws.
            ClickTracer.onClickEnter(view);
            try {
                proceed();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class DepositControllerListener implements DepositRenewalController.RenewalCallbacks {

        @Override
        public void onLinkClicked() {
            if (depositHost != null) {
                depositHost.onDepositChosen();
            }
        }

        @Override
        public void onLoading() {
            binding.noResultsView.setVisibility(View.GONE);
        }

        @Override
        public void onAdapterReady(DepositRenewalAdapter adapter) {
            // Posted to the UI thread so setAdapter runs there whatever thread the controller
            // calls from. The adapter is null when no renewable deposits were found, which leaves
            // the list empty.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.recyclerView.setAdapter(adapter);
                }
            });

        }

        @Override
        public void showError(String errorMessage) {
            // Shows the message without the action button. This is used both when the server
            // response is missing and when the renewable list is empty.
            binding.noResultsView.setActionButtonVisibility(false);
            binding.noResultsView.setVisibility(View.VISIBLE);
            binding.noResultsView.setTextToNoResultText(errorMessage);

        }
    }

    public interface ChooseDepositHost {
        void onDepositChosen();
    }
}
