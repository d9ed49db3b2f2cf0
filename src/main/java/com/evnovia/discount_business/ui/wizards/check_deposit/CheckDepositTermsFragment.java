/*
 * Shows the terms step of the check deposit wizard: an info text and the account type from the
 * activity-scoped CheckDepositViewModel, a toggleable checkbox icon, and an accept view at the
 * bottom. Clicks are forwarded to a CheckDepositTermsPresenter. The presenter keeps the checkbox
 * state and calls back through TermsCallbacks to redraw the icon, manage progress and move on
 * through the inherited proceed. Progress handling and the account number come from the wizard
 * host.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.checkDeposit.CheksInfoData;
import com.evnovia.discount_business.data.checkDeposit.CheksTemrsData;

import java.util.Objects;

import app.databinding.IconTextRowBinding;
import tracing.ClickTracer;
import wizard.WizardStepFragment;

public class CheckDepositTermsFragment extends WizardStepFragment implements CheckDepositTermsPresenter.TermsCallbacks {

    public static final String TAG = CheckDepositTermsFragment.class.getCanonicalName();
    private CheckDepositViewModel viewModel;
    private IconTextRowBinding binding;
    private CheckDepositTermsPresenter presenter;
    private CheksTemrsData terms;
    private CheksInfoData info;

    private class CheckboxClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(android.view.View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.onCheckboxClick();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class AcceptClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.onAcceptClick();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
    /**
     * The terms and info parcelables travel in the arguments and are read back in onCreate under
     * the same keys.
     */
    public static WizardStepFragment newInstance(CheksInfoData info, CheksTemrsData terms) {
        CheckDepositTermsFragment checkDepositTermsFragment = new CheckDepositTermsFragment();
        final Bundle args = new Bundle();
        args.putParcelable("checksTerms", terms);
        args.putParcelable("checksInfo", info);
        checkDepositTermsFragment.setArguments(args);
        return checkDepositTermsFragment;
    }

    private void bindTitle() {
        binding.footerText.setText(viewModel.getAccountType());
    }

    private void bindInfoText() {
        String infoText = viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Info);
        binding.valueText.setText(infoText);
    }

    @Override
    public void showCheckboxOn() {
        // Checked before posting, since getActivity is only non-null while the fragment is added.
        // The check repeats inside the runnable because the fragment may detach before it runs.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        binding.iconImage.setImageResource(R.drawable.ic_zise_checked);
                        // The content description is rebuilt so accessibility services announce
                        // the new on state.
                        binding.iconImage.setContentDescription(getString(R.string.dont_display_again_cheakbox) + " " +
                                getString(R.string.dont_display_again_cheakbox_on));
                    }
                }
            });
        }

    }

    @Override
    public void showCheckboxOff() {
        // Uses the same two isAdded guards as showCheckboxOn, but sets the unchecked icon and the
        // off description.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        binding.iconImage.setImageResource(R.drawable.ic_zise_unchecked);
                        binding.iconImage.setContentDescription(getString(R.string.dont_display_again_cheakbox) + " " +
                                getString(R.string.dont_display_again_cheakbox_off));
                    }
                }
            });
        }
    }
    @Override
    public void onProceed() {
        // Moves the wizard on through the proceed method inherited from WizardStepFragment.
        proceed();
    }
    @Override
    public void hideProgress() {
        host.hideProgress();
    }

    @Override
    public void dismissProgress() {
        host.dismissProgress();
    }

    @Override
    public String getAccountNumber() {
        return host.getAccountNumber();
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override
    protected void performContinue() {

    }

    @Override
    public int getStepTitleRes() {
        return R.string.check_deposit;
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    public void loadStepData() {
        // Clearing errors is skipped when no host is set.
        if (host != null) {
            host.clearErrors();
        }
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    protected View createBottomButtonView(Context context, boolean b) {
        // The bottom view is a CheckDepositView whose accept click goes to the presenter.
        return new CheckDepositView(context,new AcceptClickListener());
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.check_deposit_terms,null,false);
        binding.iconImage.setOnClickListener(new CheckboxClickListener());
        // The icon starts in the off state, matching the presenter's checked flag, which also
        // starts false.
        binding.iconImage.setContentDescription(getString(R.string.dont_display_again_cheakbox) + " "
                + getString(R.string.dont_display_again_cheakbox_off));
        // The presenter is created here, after the click listener is set; clicks can only arrive
        // once the view is shown, and by then the presenter exists.
        presenter = new CheckDepositTermsPresenter(getContext(),this);
        bindInfoText();
        bindTitle();
        return binding.getRoot();
    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    @Override
    public void applyStepText(String s) {

    }

    @Override
    public void initStep() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity-scoped, so the info text and account type are the same values the activity's
        // other fragments see.
        viewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(CheckDepositViewModel.class);
        final Bundle args = getArguments();
        terms = args.getParcelable("checksTerms");
        info = args.getParcelable("checksInfo");
    }
}
