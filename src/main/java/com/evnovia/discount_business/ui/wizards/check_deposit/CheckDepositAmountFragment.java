/*
 * Wizard step where the user enters the check amount: a CheckDepositAmountPresenter validates the
 * amount, and this fragment applies each result to the view. newInstance packs terms, info, max
 * amount, starting amount and mode into the arguments, and onCreate copies them into the
 * presenter. createStepContent must run after onCreate because it uses the view model and
 * presenter created there. Entered text reaches presenter.submitAmount through proceed or
 * applyStepText. The presenter answers through showValidAmount, showAmountError, setAmountText or
 * clearWarning, and a valid amount is saved to the field, the arguments and the shared view model
 * before the step advances.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.checkDeposit.CheksInfoData;
import com.evnovia.discount_business.data.checkDeposit.CheksTemrsData;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import app.databinding.CheckDepositAmountBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;
import wizard.WizardStepFragment;

import java.util.Objects;

public class CheckDepositAmountFragment
        extends WizardStepFragment
        implements CheckDepositAmountPresenter.AmountView
{
    public static final String TAG = CheckDepositAmountFragment.class.getCanonicalName();

    private CheckDepositAmountPresenter presenter;
    private CheckDepositAmountBinding binding;
    private Listener listener;
    /**
     * Last amount accepted through showValidAmount, and the value performContinue hands to the
     * listener; it stays null until the presenter accepts an amount.
     */
    private String amount;
    /**
     * Scoped to the hosting activity, so the activity and its other steps get this same instance
     * from ViewModelProviders.
     */
    private CheckDepositViewModel viewModel;

    /**
     * The argument keys set here must match the ones read in onCreate, resetAmount and
     * showValidAmount; the mode is stored under "step" and later passed to presenter.setMode.
     */
    public static CheckDepositAmountFragment newInstance(CheksTemrsData termsResponse, CheksInfoData infoResponse, String maxAmount, String amount, int mode)
    {
        CheckDepositAmountFragment amountPage = new CheckDepositAmountFragment();

        Bundle args = new Bundle();
        args.putParcelable("terms", termsResponse);
        args.putParcelable("info", infoResponse);
        args.putString("max", maxAmount);
        args.putString("amount", amount);
        args.putInt("step", mode);

        amountPage.setArguments(args);
        return amountPage;
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with no parent and not attached; the root is returned for the wizard base class
        // to place.
        binding = DataBindingUtil.inflate(inflater, R.layout.check_deposit_amount, null, false);

        String infoText = viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.AmountInfo);

        // With no amount info text, the info link and its card are hidden rather than left empty;
        // clearWarning checks the same text before showing them again.
        if (!FormatUtils.hasText(infoText))
        {
            binding.valueText.setVisibility(View.GONE);
            binding.cardView.setVisibility(View.GONE);
        } else
        {
            binding.detailText.setText(infoText);
            binding.valueText.setOnClickListener(new InfoClickListener());
        }
        binding.amountText.setOnClickListener(new CancelClickListener());

        // The pending amount from the arguments is written into the field and flushed before
        // attachTextWatcher runs, so the watcher is only added once the starting text is in place.
        String pendingAmount = presenter.getPendingAmount();

        if (FormatUtils.hasText(pendingAmount))
        {
            binding.amountText.setText(pendingAmount);
        }

        host.setContinueButtonVisibility(View.VISIBLE);
        presenter.flushPendingAmount();
        presenter.attachTextWatcher();

        return binding.getRoot();
    }

    @Override
    protected boolean canContinue()
    {
        // Always true, because the amount is checked only when proceed submits it to the
        // presenter.
        return true;
    }

    @Override
    protected InputFilter[] createInputFilters()
    {
        return presenter.getAmountFilters();
    }

    protected int getInputType()
    {
        return presenter.getInputType();
    }

    /**
     * The mode is passed straight through as a View visibility constant, so callers must send
     * VISIBLE, INVISIBLE or GONE.
     */
    @Override
    public void setSelection(int mode)
    {
        host.setContinueButtonVisibility(mode);
    }

    @Override
    public void proceed()
    {
        // Does not advance by itself: the step moves on only when the presenter accepts the text
        // and calls showValidAmount, which then calls super.proceed.
        presenter.submitAmount(binding.amountText.getText().toString());
    }

    @Override
    public boolean isStepValid()
    {
        return true;
    }

    @Override
    protected void performContinue()
    {
        // listener is the activity as cast in onAttach.
        listener.onAmountEntered(amount);
    }

    /**
     * Zero because the content is inflated in createStepContent.
     */
    @Override
    protected int getKeyboardInputType()
    {
        return InputType.TYPE_NULL;
    }

    @Override
    public int getStepTitleRes()
    {
        return R.string.check_amount2;
    }

    @Override
    public void initStep()
    {

    }

    @Override
    public void applyStepText(String amountText)
    {
        // Typed text goes through the same submit path that proceed uses.
        presenter.submitAmount(amountText);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // If the activity does not implement Listener, listener is left null instead of failing
        // the attach.
        try
        {
            listener = (Listener) getActivity();
        } catch (ClassCastException cce)
        {
            listener = null;
        }
    }

    @Override
    public void closeWizard()
    {
        // Only asks the host for the keyboard; showAmountError and onStepPaused call it so the
        // user can type again.
        host.requestKeyboard();
    }

    public void onExitRequested()
    {
        listener.onExitRequested();
    }

    @Override
    public void clearErrors()
    {
        host.clearErrors();
    }

    // Shows the fragment in the overlay frame.
    @Override
    public void showFragment(Fragment fragment)
    {
        // Same overlay transaction as the activity's showFragment, then the host hides its
        // keyboard.
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("")
                .add(R.id.mainOverlayFrame, fragment)
                .commit();

        host.hideKeyboard();
    }

    @Override
    public void onFragmentClosed()
    {
        // Pairs with showFragment, which hid the keyboard when the overlay opened.
        host.requestKeyboard();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        // Throws NullPointerException at once if the fragment has no activity, before the view
        // model lookup.
        Objects.requireNonNull(activity);
        viewModel = ViewModelProviders.of(activity).get(CheckDepositViewModel.class);
        // The presenter exists only from this point, so every method that uses it depends on
        // onCreate having run.
        presenter = new CheckDepositAmountPresenter(getContext(), viewModel, this);

        Bundle args = getArguments();
        // Arguments are expected to have been set by newInstance.
        presenter.setPendingAmount(args.getString("amount"));
        CheksTemrsData terms = args.getParcelable("terms");
        CheksInfoData info = args.getParcelable("info");
        String max = args.getString("max");
        presenter.setTerms(terms);
        presenter.setInfo(info);
        presenter.setMaxAmount(max);
        presenter.setMode(args.getInt("step"));
    }

    @Override
    public void setAmountText(String amountText)
    {
        // Returns early once the fragment is detached, because getActivity would no longer give an
        // activity; otherwise the update is posted to the UI thread.
        if (!isAdded())
        {
            return;
        }
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                host.resetView();
                binding.amountText.setTextColor(getContext().getResources().getColor(R.color.trout));
                binding.amountText.setText(amountText);
            }
        });
    }

    /**
     * Shows again the amount the step was opened with (mode 1 keeps the amount fixed).
     */
    @Override
    public void resetAmount()
    {
        // showValidAmount writes each accepted amount back into the arguments, so after a valid
        // entry this shows that amount rather than the one the step started with.
        setAmountText(getArguments().getString("amount"));
    }

    @Override
    public void clearWarning()
    {
        if (!isAdded())
        {
            return;
        }
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Checked again because the fragment can be detached between posting the runnable
                // and running it.
                if (isAdded())
                {
                    // Restores the info views only when there is info text, matching the check in
                    // createStepContent, and hides the error icon and title that showAmountError
                    // showed.
                    if (FormatUtils.hasText(viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.AmountInfo)))
                    {
                        binding.cardView.setVisibility(View.VISIBLE);
                        binding.detailText.setVisibility(View.VISIBLE);
                        binding.valueText.setVisibility(View.VISIBLE);
                    }

                    binding.iconImage.setVisibility(View.GONE);
                    binding.titleText.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showValidAmount(String amount)
    {
        // The amount is stored three times: in the field for performContinue, in the arguments for
        // resetAmount, and in the view model for the activity.
        this.amount = amount;
        Bundle args = getArguments();
        args.putString("amount", amount);
        setArguments(args);
        viewModel.setAmount(amount);
        super.proceed();
    }

    @Override
    public void loadStepData()
    {
        // Does nothing when no host is set.
        WizardHost host = CheckDepositAmountFragment.this.host;
        if (host != null)
        {
            host.hideBottomButton();
        }
    }

    @Override
    public void attachWatcher(CheckDepositAmountPresenter.AmountTextWatcher watcher)
    {
        // The continue label and visibility are reset each time a watcher is attached.
        host.setContinueLabel(getContext().getResources().getString(R.string.continue_action));
        host.setContinueButtonVisibility(View.VISIBLE);
        host.addTextWatcher(watcher);
    }

    @Override
    public void showAmountError(String error)
    {
        if (!isAdded())
        {
            return;
        }
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (isAdded())
                {
                    // Error state, which clearWarning reverses: the info views are hidden, the
                    // icon and title show the error, the keyboard is requested, and the error is
                    // announced for accessibility.
                    binding.cardView.setVisibility(View.GONE);
                    binding.detailText.setVisibility(View.GONE);
                    binding.valueText.setVisibility(View.GONE);
                    binding.iconImage.setVisibility(View.VISIBLE);
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.titleText.setText(error);
                    closeWizard();
                    AccessibilityHelper.announce(error, getContext());
                }
            }
        });
    }

    @Override
    public void onStepPaused()
    {
        // closeWizard runs 200 ms later on the looper of the thread that called this method.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                closeWizard();
            }
        }, 200);
    }

    @Override
    public boolean shouldAutoAdvance()
    {
        return presenter.isAmountEditable();
    }

    @Override
    public String getStepSubtitle()
    {
        return presenter.getMaxAmountMessage();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onPreStepShow()
    {
        presenter.onStepResumed();
    }

    /**
     * Implemented by the hosting activity; onAmountEntered receives the amount stored by
     * showValidAmount.
     */
    public interface Listener
    {
        void onExitRequested();

        void onAmountEntered(String amount);
    }

    private class InfoClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            ClickTracer.onClickEnter(v);

            // ClickTracer.onClickExit is in finally so the trace is closed even if the presenter
            // throws.
            try {
                presenter.goToInfo();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CancelClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            ClickTracer.onClickEnter(v);

            try {
                presenter.onCancelClicked();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
