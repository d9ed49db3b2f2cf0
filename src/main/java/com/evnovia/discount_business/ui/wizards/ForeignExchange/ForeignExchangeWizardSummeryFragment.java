/*
 * Confirmation step of the foreign-exchange wizard. createStepContent inflates the summary layout
 * and builds a ForeignExchangeConfirmPresenter from the activity-scoped transfer and Solbelio view
 * models. It then calls showConfirmation, and the presenter answers through SummaryPresenterView,
 * which fills the layout, shows popups, drives the host's progress indicator and forwards
 * navigation to the listener. The listener is first taken from the activity in onAttach, then
 * replaced from the arguments in onCreate, since Android calls onAttach before onCreate. Pressing
 * continue reaches canContinue, which starts the presenter's confirmation and returns false.
 * Moving on is left to the presenter's success callback, which calls goNext.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.ForeignExchangeSummaryBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;

import java.util.HashMap;

import wizard.SolbelioViewModel;
import wizard.WizardStepFragment;

import tracing.ClickTracer;

public class ForeignExchangeWizardSummeryFragment extends WizardStepFragment {

    public final static String TAG = ForeignExchangeWizardSummeryFragment.class.getCanonicalName();

    private ForeignExchangeWizardSummeryListener listener;
    private ForeignExchangeConfirmPresenter confirmPresenter;
    private ForeignExchangeSummaryBinding summaryBinding;
    private ForeignExchangeWizardViewModel transferViewModel;

    /**
     * Extends Parcelable so that newInstance can place the listener in the fragment's argument
     * Bundle.
     */
    public interface ForeignExchangeWizardSummeryListener extends Parcelable {
        void goNext();

        void onAmountSelected(ForeignExchangeWizardLogic.WizardStep step);

        void onCancelled();
    }

    /**
     * The listener is stored under the "listener" key, and onCreate reads it back from there.
     */
    public static ForeignExchangeWizardSummeryFragment newInstance(ForeignExchangeWizardSummeryListener listener) {
        ForeignExchangeWizardSummeryFragment fragment = new ForeignExchangeWizardSummeryFragment();
        Bundle args = new Bundle();
        args.putParcelable("listener", listener);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends presenter callbacks to the binding, the stored listener and the wizard host. The
     * binding is filled in createStepContent before showConfirmation runs, so these callbacks can use
     * it.
     */
    private class SummaryPresenterView implements ForeignExchangeConfirmPresenter.ConfirmView {

        @Override
        public void showSolbelioText(String title) {
            summaryBinding.summaryLabel.setText(title);
        }

        @Override
        public void showSimulationSuccess() {
            listener.goNext();
        }

        @Override
        public void goToStep(ForeignExchangeWizardLogic.WizardStep step) {
            listener.onAmountSelected(step);
        }

        @Override
        public void goBack() {
            listener.onCancelled();
        }

        /**
         * For both amount views, the currency is set before the text.
         */
        @Override
        public void showSimulatedRates(String totalAmount, String totalCurrency, String footerText, String amount, String amountCurrency, String rate) {

            summaryBinding.summaryTotal.setCurrency(totalCurrency);
            summaryBinding.summaryTotal.setText(totalAmount);
            summaryBinding.summaryFooter.setText(footerText);
            summaryBinding.summaryAmount.setCurrency(amountCurrency);
            summaryBinding.summaryAmount.setText(amount);
            summaryBinding.summaryRate.setText(rate);
            summaryBinding.summaryAmount.setText(amount);
        }

        @Override
        public void showConfirmationValues(HashMap<String, String> cardItems) {
            // When rates are already loaded, the scroll view's top margin is set to 3.
            // LayoutParams margins are in pixels, not dp.
            if (transferViewModel.isRateLoaded()) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) summaryBinding.summaryScroll.getLayoutParams();
                params.topMargin = 3;
                summaryBinding.summaryScroll.setLayoutParams(params);
            }

            // The map keys do not follow row order. For example, row0 shows creditAmount and row3
            // shows debitAccount, so a new row needs both its key and its row index matched.
            summaryBinding.summaryCard.row3Value.setText(cardItems.get("debitAccount"));
            summaryBinding.summaryCard.row0Value.setText(cardItems.get("creditAmount"));
            summaryBinding.summaryCard.row1Value.setText(cardItems.get("clientBenefit"));
            summaryBinding.summaryCard.row2Value.setText(cardItems.get("creditAccount"));
            summaryBinding.summaryCard.row4Value.setText(cardItems.get("rateAfterBenefit"));
            summaryBinding.summaryCard.row6Value.setText(cardItems.get("valueDate"));
            summaryBinding.summaryCard.row5Value.setText(cardItems.get("transactionRate"));

            // Each row is read aloud as "label value" by accessibility services
            summaryBinding.summaryCard.row3.setContentDescription(summaryBinding.summaryCard.row3Label.getText() + " " + summaryBinding.summaryCard.row3Value.getText());
            summaryBinding.summaryCard.row0.setContentDescription(summaryBinding.summaryCard.row0Label.getText() + " " + summaryBinding.summaryCard.row0Value.getText());
            summaryBinding.summaryCard.row1.setContentDescription(summaryBinding.summaryCard.row1Label.getText() + " " + summaryBinding.summaryCard.row1Value.getText());
            summaryBinding.summaryCard.row2.setContentDescription(summaryBinding.summaryCard.row2Label.getText() + " " + summaryBinding.summaryCard.row2Value.getText());
            summaryBinding.summaryCard.row4.setContentDescription(summaryBinding.summaryCard.row4Label.getText() + " " + summaryBinding.summaryCard.row4Value.getText());
            summaryBinding.summaryCard.row6.setContentDescription(summaryBinding.summaryCard.row6Label.getText() + " " + summaryBinding.summaryCard.row6Value.getText());
            summaryBinding.summaryCard.row5.setContentDescription(summaryBinding.summaryCard.row5Label.getText() + " " + summaryBinding.summaryCard.row5Value.getText());
        }

        @Override
        public void hideLoading() {
            host.hideProgress();
        }

        @Override
        public void dismissProgress() {
            host.dismissProgress();
        }

        @Override
        public void showLoading() {
            host.showProgress();
        }

        /**
         * The button text is passed as righButton, and the callback is attached after build. The
         * popup goes through the activity's fragment manager, so getActivity must be non-null
         * here.
         */
        @Override
        public void showPopup(String message, GenericPopupFragment.PopupCallback callback, String righButton) {

            GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(getContext())
                    .setIcon(R.drawable.exceptionicon)
                    .setMessage(message)
                    .setRightButton(righButton)
                    .build();

            popup.setListener(callback);
            popup.showDialog(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * The qualified super call runs WizardStepFragment's proceed. The finally block makes sure
     * ClickTracer.onClickExit runs even if proceed throws.
     */
    private class ContinueClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                ForeignExchangeWizardSummeryFragment.super.proceed();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    @Override
    public int getStepTitleRes() {
        return R.string.confirm;
    }

    @Override
    protected int getKeyboardInputType() {
        return InputType.TYPE_NULL;
    }

    @Override
    public void applyStepText(String text) {

    }

    @Override
    protected InputFilter[] createInputFilters() {
        return new InputFilter[0];
    }

    @Override
    public void initStep() {

    }

    @Override
    public boolean shouldShowProgress() {
        return true;
    }

    @Override
    public boolean isStepValid() {
        return false;
    }

    /**
     * A continue press is turned into a confirm request to the presenter. Returning false gives
     * the step no continue result of its own; advancing only happens later, through
     * showSimulationSuccess.
     */
    @Override
    protected boolean canContinue() {
        confirmPresenter.onConfirm();
        return false;
    }

    @Override
    protected void performContinue() {

    }

    /**
     * A null view model, or a WF transfer, gets a plain continue button with its own click
     * listener, and shouldShowProgress is ignored in that branch. Every other case uses the base
     * class widget.
     */
    @Override
    protected View createBottomButtonView(Context context, boolean shouldShowProgress) {

        if (null == transferViewModel || transferViewModel.isWfTransfer()) {
            BottomContinueButtonView btn = new BottomContinueButtonView(context, false);
            btn.setOnClickListener(new ContinueClickListener());
            return btn;
        }
        return createBottomButtonWidget(context, shouldShowProgress);
    }

    @Override
    public void loadStepData() {

        // WF transfers pass false for progress; the WF branch of createBottomButtonView does not
        // use it either way.
        if (transferViewModel.isWfTransfer()) {
            host.setBottomButtonView(createBottomButtonView(getContext(), false));
        } else {
            host.setBottomButtonView(createBottomButtonView(getContext(), shouldShowProgress()));
        }
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        // The layout is inflated with the fragment's own inflater and is not attached to parent;
        // the returned root is the step content.
        summaryBinding = ForeignExchangeSummaryBinding.inflate(getLayoutInflater());
        // Scoped to the activity, so this fragment gets the same Solbelio view model instance as
        // other fragments of that activity.
        SolbelioViewModel solbelioViewModel = ViewModelProviders.of(getActivity()).get(SolbelioViewModel.class);

        confirmPresenter = new ForeignExchangeConfirmPresenter(getContext(), new SummaryPresenterView(), transferViewModel, solbelioViewModel);

        // Runs only after summaryBinding is assigned, because the presenter's callbacks write into
        // it.
        confirmPresenter.showConfirmation();

        return summaryBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If the activity does not implement the listener interface, the cast fails and the
        // listener stays null.
        try {
            listener = (ForeignExchangeWizardSummeryListener) getActivity();
        } catch (ClassCastException e) {
            listener = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When arguments exist, the stored listener overwrites the one from onAttach.
        // Bundle.getParcelable returns null when the key is missing, so that case also overwrites
        // it.
        Bundle args = getArguments();
        if(args != null) {
            listener = args.getParcelable("listener");
        }

        // Scoped to the activity, so each fragment of that activity that asks for this class gets
        // the same instance.
        transferViewModel = ViewModelProviders.of(getActivity()).get(ForeignExchangeWizardViewModel.class);
    }
}
