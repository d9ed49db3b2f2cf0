/*
 * Wizard step where the user picks the transfer currency by tapping one of two cards: the account
 * card, with an account nickname and currency, or the currency card, with a currency symbol and
 * description. Taps go to a CreditAccountPresenter built in onCreate over the shared
 * ForeignInternalTransferViewModel; the presenter fills and highlights the cards when the content
 * is created and advances the wizard after a choice. The step takes no typed input, so it has no
 * filters, a null keyboard type and no bottom button.
 */
package com.evnovia.discount_business.ui.wizards.internal_foreign_transfer;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.CurrencySelectionBinding;
import wizard.WizardStepFragment;
import tracing.ClickTracer;

public class CreditAccountFragment extends WizardStepFragment implements CreditAccountPresenter.CreditAccountView {
    private CurrencySelectionBinding binding;
    private ForeignInternalTransferViewModel viewModel;
    private CreditAccountPresenter presenter;

    private class CreditAccountClickListener implements View.OnClickListener {
        CreditAccountClickListener() {
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            // The finally makes ClickTracer.onClickExit run even when the presenter throws.
            try {
                presenter.onCreditAccountClicked();
            }finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CurrencyClickListener implements View.OnClickListener {
        CurrencyClickListener() {
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.onCurrencyClicked();
            }finally {
                ClickTracer.onClickExit();
            }
        }
    }

    public static WizardStepFragment newInstance() {
        return new CreditAccountFragment();
    }

    @Override
    public void setCreditAccount(final String accountNickname, final String accountCurrency) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.text2.setText(accountNickname);
                    binding.text1.setText(accountCurrency);
                }
            });
        }
    }

    @Override
    protected void performContinue() {
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    @Override
    public int getStepTitleRes() {
        return R.string.coin_type;
    }

    @Override
    public void initStep() {
        // With the stored currency cleared, loadCreditAccount highlights neither card, since it
        // highlights only when a currency is set.
        this.viewModel.setTransferCurrency("");
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    public void moveToNextStep() {
        this.host.onStepCompleted();
    }

    @Override
    public void setCurrencyDetails(final String currencySymbol, final String currencyLongDesc) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.text4.setText(currencySymbol);
                    binding.text3.setText(currencyLongDesc);
                }
            });
        }
    }

    @Override
    public void loadStepData() {
        // Removes the amount step so that only a card tap adds it back.
        this.presenter.resetAmountStep();
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = CurrencySelectionBinding.inflate(getLayoutInflater());
        this.binding.card1.setOnClickListener(new CreditAccountClickListener());
        this.binding.card2.setOnClickListener(new CurrencyClickListener());
        // Both listeners and the binding are set before the presenter fills and highlights the
        // cards.
        this.presenter.loadCreditAccount();
        return this.binding.getRoot();
    }

    @Override
    public void highlightAccountCard() {
        // Writes to the binding with no UI-thread post, so it must run on the main thread, as it
        // does when called from createStepContent.
        this.binding.card1.setBackgroundColor(requireContext().getResources().getColor(R.color.light_blue_grey));
        this.binding.text2.setFont(R.string.rubik_bold);
        this.binding.text1.setFont(R.string.rubik_bold);
        this.binding.text1.setTextColor(requireContext().getResources().getColor(R.color.trout));
    }

    @Override
    protected View createBottomButtonView(Context context, boolean set) {
        // Null gives this step no bottom button; it moves on through the card taps, which call
        // moveToNextStep.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = ViewModelProviders.of(getActivity()).get(ForeignInternalTransferViewModel.class);
        this.presenter = new CreditAccountPresenter(getContext(), this, this, this.viewModel);
    }

    @Override
    public void highlightCurrencyCard() {
        this.binding.card2.setBackgroundColor(requireContext().getResources().getColor(R.color.light_blue_grey));
        this.binding.text4.setFont(R.string.rubik_bold);
        this.binding.text3.setFont(R.string.rubik_bold);
        this.binding.text3.setTextColor(requireContext().getResources().getColor(R.color.trout));
    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    @Override
    public void applyStepText(String text) {

    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }
}
