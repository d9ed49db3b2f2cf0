/*
 * Shows the selected deposit's details in one frame of the renewal summary step. onCreateView
 * inflates the layout, fetches the DepositsViewModel shared with the hosting activity and builds a
 * RenewPresenter. Attaching the inner DepositPresenterView makes the presenter render at once,
 * writing its texts straight into the binding. The wizard step overrides are empty or return fixed
 * values, and createStepContent returns null, so the visible view is the one from onCreateView.
 */
package app.ui.deposit;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.DepositDetailsBinding;
import app.deposits.viewmodel.DepositsViewModel;

import com.ideomobile.DiscountBusiness.R;

import deposit.details.InterestDialogBuilder;
import deposit.details.InterestTextFormatter;

import tracing.ClickTracer;

import wizard.WizardStepFragment;

public class DepositDetailFragment extends WizardStepFragment {

    public static final String TAG = DepositDetailFragment.class.getCanonicalName();
    private DepositDetailsBinding binding;
    private DepositsViewModel viewModel;
    private RenewPresenter presenter;

    /**
     * Must run after binding and viewModel are set, because attachDetailsView renders immediately
     * and the view writes into binding.
     */
    private void setupPresenter() {
        presenter = new RenewPresenter(getContext(), this, viewModel);
        presenter.attachDetailsView(new DepositPresenterView());
    }

    public static DepositDetailFragment newInstance() {
        DepositDetailFragment fragment = new DepositDetailFragment();
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and attachToParent false; the fragment framework attaches the
        // returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_deposit_detail, null, false);

        // Activity scope gives this fragment the same selected deposit the summary step and its
        // presenter read.
        viewModel = ViewModelProviders.of(getActivity()).get(DepositsViewModel.class);

        setupPresenter();
        return binding.getRoot();

    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }


    @Override
    protected void performContinue() {

    }

    @Override
    protected boolean canContinue() {
        return false;
    }

    @Override
    public void initStep() {

    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    @Override
    public int getStepTitleRes() {
        return 0;
    }

    @Override
    public void loadStepData() {

    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    public void applyStepText(String charSequence) {

    }


    private class DepositPresenterView implements RenewPresenter.DetailsView {

        @Override
        public void setTitle(String title) {
            binding.totalAmountText.setText(title);
        }

        @Override
        public void setActionButton(InterestTextFormatter.InterestInfo info) {

            // The icon is shown only when the info asks for interest details, but the click
            // listener is set either way and keeps this info for the dialog.
            binding.statusIcon.setVisibility(info.isShowInterestInfo() ? View.VISIBLE : View.GONE);
            binding.statusIcon.setOnClickListener(new DetailsClickListener(info));

        }

        @Override
        public void setValue(String value) {
            binding.amountText.setText(value);
        }

        @Override
        public void setSubtitle(String subtitle) {
            binding.descriptionText.setText(subtitle);
        }

        @Override
        public void setNote(CharSequence noteText) {
            binding.subtitleText.setText(noteText);
        }


        private class DetailsClickListener implements View.OnClickListener {

            private InterestTextFormatter.InterestInfo details;

            public DetailsClickListener(InterestTextFormatter.InterestInfo details) {
                this.details = details;
            }

            /**
             * The enter and exit tracing wraps the dialog so that onClickExit runs even if
             * building or showing the dialog throws.
             */
            @Override
            public void onClick(View v) {

                ClickTracer.onClickEnter(v);
                try {
                    // Uses the outer fragment's context and fragment manager as they are at click
                    // time.
                    new InterestDialogBuilder(details).createDialog(getContext()).showDialog(getFragmentManager());
                } finally {
                    ClickTracer.onClickExit();
                }


            }
        }
    }
}
