/*
 * Wizard step where the user types the deposit term. onCreate builds a DepositTermPresenter from
 * the step number and the period type stored in the shared view model, and that presenter drives
 * the screen through WizardPresenterView, which forwards to the host's input field, keyboard and
 * continue button and to the period tabs. The selected tab's content is a child PeriodFragment
 * placed in frameLayout and replaced whenever the period type changes. Typed text reaches the
 * presenter through applyStepText, and values it posts through setEnteredValue go into the view
 * model's message LiveData, which the child fragment observes. The host activity must implement
 * StepNavigator.
 */
package app.wizards.period;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.PeriodControllerView;
import com.evnovia.discount_business.ui.views.PeriodTabItemView;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToActivity.DeposeToWelviToViewModel;

import app.databinding.FragmentDeposeToDepositPeriodBinding;
import app.format.FormatUtils;
import app.ui.input.DeposeToWelviToStepFragment;

public class PeriodStepFragment extends DeposeToWelviToStepFragment {

    public static final String TAG = PeriodStepFragment.class.getCanonicalName();
    private DeposeToWelviToViewModel wizardViewModel;
    private FragmentDeposeToDepositPeriodBinding binding;
    /**
     * Set by the presenter through setSummaryVisible and passed to every PeriodFragment created
     * afterwards, so it must be set before a period type is applied to reach the child.
     */
    private boolean onlyOnePeriodType = false;
    private DepositTermPresenter presenter;
    private StepNavigator listener;
    /**
     * Compared with the stored period type in setPeriodType to decide whether the days tab is
     * selected.
     */
    private final String periodCode = "D";

    /**
     * Maps the stored code to a tab type: "M" gives MONTH and "Y" gives YEAR, while "D", null,
     * empty or any unknown code gives DAYS.
     */
    private PeriodTabItemView.Period getPeriodType() {
        PeriodTabItemView.Period periodType = PeriodTabItemView.Period.DAYS;
        String period = wizardViewModel.getPeriodType();
        if (!FormatUtils.isNullOrEmpty(period)) {
            switch (period) {
                case "D":
                    periodType = PeriodTabItemView.Period.DAYS;
                    break;
                case "M":
                    periodType = PeriodTabItemView.Period.MONTH;
                    break;
                case "Y":
                    periodType = PeriodTabItemView.Period.YEAR;
                    break;
            }
        }
        return periodType;
    }

    private void initPresenter() {
        presenter.refreshPeriodUi();
    }

    /**
     * onCreate builds the presenter only when these arguments are present, and most overrides
     * below call the presenter.
     */
    public static PeriodStepFragment newInstance(int stepNum) {
        PeriodStepFragment fragment = new PeriodStepFragment();
        Bundle args = new Bundle();
        args.putInt("stepNum", stepNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void performContinue() {
        // Clears the shared message, which the child presenter shows as its empty-input prompt.
        wizardViewModel.setMessageLiveData(null);
    }

    @Override
    public void proceed() {
        presenter.onContinue();
    }

    @Override
    public void initStep() {
        presenter.detachTextWatcher();
    }

    @Override
    protected InputFilter[] createInputFilters() {
        return presenter.createInputFilters();
    }

    @Override
    public String getStepSubtitle() {
        return presenter.getPeriodHint();
    }

    @Override
    public void setBusy(int inputTop, int pagerTop, int keyboardHeight) {
        super.setBusy(inputTop, pagerTop, keyboardHeight);
        // The presenter is told the view is ready only after the base class has laid out the busy
        // state.
        presenter.onViewReady();
    }

    @Override
    public void loadStepData() {
        host.showKeyboard();
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on onCreate having built the presenter, since onCreate runs before the view is
        // created.
        host.setContinueButtonText(presenter.getContinueLabel());
        return binding.getRoot();
    }

    @Override
    public void applyStepText(String text) {
        presenter.onPeriodEntered(text);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the activity does not implement StepNavigator.
        listener = (StepNavigator) context;
    }

    @Override
    protected View createBottomButtonView(Context context, boolean hasBottomButton) {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated in onCreate rather than onCreateView so that periodController and frameLayout
        // exist before the presenter is built and starts calling back into WizardPresenterView.
        binding = FragmentDeposeToDepositPeriodBinding.inflateLayout(getLayoutInflater());
        wizardViewModel = ViewModelProviders.of(getActivity())
                .get(DeposeToWelviToViewModel.class);

        Bundle args = getArguments();
        if (args != null) {
            int stepNum = args.getInt("stepNum");
            PeriodTabItemView.Period periodType = getPeriodType();
            presenter = new DepositTermPresenter(
                    wizardViewModel, getContext(), getActivity(), stepNum, periodType, new WizardPresenterView()
            );
            initPresenter();
        }
    }

    @Override
    public int getStepTitleRes() {
        return R.string.depodit_period_title;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // Hides the keyboard after detaching, and listener is already null by then.
        host.hideKeyboard();
    }

    @Override
    protected int getKeyboardInputType() {
        // Digit-only input suits the Integer.valueOf parsing in the period presenters.
        return InputType.TYPE_CLASS_NUMBER;
    }

    @Override
    public void onPostStepShow() {
        host.showKeyboard();
    }

    @Override
    public boolean isStepValid() {
        // Always valid here; validity is instead shown through setValid, which toggles the
        // continue button.
        return true;
    }

    @Override
    protected boolean canContinue() {
        return true;
    }

    private class WizardPresenterView implements DepositTermPresenter.DepositTermScreen {

        /**
         * Hides the keyboard before emptying the input.
         */
        public void clearInput() {
            host.hideKeyboard();
            host.setInputText("");
        }

        @Override
        public void setUnitLabel(String unitLabel) {
            binding.periodController.setTitleText(unitLabel);
        }

        @Override
        public void refreshInput() {
            host.clearInputError();
            host.hideKeyboard();
        }

        @Override
        public void showError(String error) {
            host.showError(error);
        }

        @Override
        public void setInputHint(String periodHint) {
            host.setInputHint(periodHint);
        }

        // The renewal choice is the wizard's next step.
        @Override
        public void showRenewalOptions() {
            host.onStepCompleted();
        }

        @Override
        public void resetPeriodFields() {
            // Returns the wizard to its first step.
            listener.navigateToStep(0);
        }

        /**
         * Shows the child fragment for the given type, reattaches the tab listener, selects the
         * days tab when the stored code is empty or "D", and restores the stored custom maturity
         * length into the input.
         */
        @Override
        public void setPeriodType(PeriodTabItemView.Period type) {
            presenter.setPeriodType(type);
            androidx.fragment.app.FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(binding.frameLayout.getId(), PeriodFragment.newInstance(
                    type,
                    onlyOnePeriodType,
                    String.valueOf(presenter.getMinPeriodDays()),
                    String.valueOf(presenter.getMaxPeriodDays())
            ));
            // commit throws IllegalStateException after state has been saved, so the state-loss
            // variant is used then; the check reads the parent fragment manager while the
            // transaction belongs to the child manager.
            if (getFragmentManager().isStateSaved()) {
                ft.commitAllowingStateLoss();
            } else {
                ft.commit();
            }
            binding.periodController.setListener(new TabChangeListener());
            String pType = wizardViewModel.getPeriodType();
            if (pType.isEmpty() || pType.equals(periodCode)) {
                binding.periodController.setDaysSelected(true);
            } else {
                binding.periodController.setDaysSelected(false);
            }

            host.showKeyboard();

            String clm = wizardViewModel.getCustomMaturityLength();

            // Refills the input after the keyboard is shown so that the restored value appears in
            // the active field.
            host.setInputText(clm);

        }

        /**
         * Sets the subtitle shown under the days tab.
         */
        public void setRangeDays(String convertDaysToMonths) {
            binding.periodController.setDaysSubTitleText(convertDaysToMonths);
        }

        @Override
        public void setValid(boolean isValid) {
            // INVISIBLE rather than GONE keeps the button's space in the layout while it is
            // hidden.
            if (isValid) {
                host.setContinueButtonVisibility(View.VISIBLE);
            } else {
                host.setContinueButtonVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void setEnteredValue(String value) {
            // Posted into the shared LiveData; PeriodFragment's InputObserver passes it on to its
            // days or months presenter.
            wizardViewModel.postMessage(value);
        }

        @Override
        public void setHintText(String hint) {
            host.showLoadingText(hint);
        }

        @Override
        public void setInitialValue(String customMaturityLength) {
            host.setInputText(customMaturityLength);
        }

        @Override
        public void clearError() {
            host.clearErrors();
        }

        @Override
        public void setSummaryVisible(boolean shouldDisplayOneTab) {
            // Only stores the flag; it takes effect when the next PeriodFragment is created.
            onlyOnePeriodType = shouldDisplayOneTab;
        }

        @Override
        public void setRangeCount(String convertMonthsToDays) {
            binding.periodController.setMonthsSubTitleText(convertMonthsToDays);
        }

        @Override
        public void setHintVisibility(int hintVisibility) {
            // Shows or hides the whole period tab control.
            binding.periodController.setVisibility(hintVisibility);
        }

        @Override
        public void setInputVisibility(int visibility) {
            // Shows or hides only the months tab.
            binding.periodController.setMonthVisibility(visibility);
        }

        @Override
        public void addTextWatcher(DepositTermPresenter.PeriodTextWatcher textWatcher) {
            // Besides attaching the watcher, it refreshes the continue label, shows the button and
            // reattaches the tab listener.
            host.setContinueButtonText(presenter.getContinueLabel());
            host.setContinueButtonVisibility(View.VISIBLE);
            host.addTextWatcher(textWatcher);
            binding.periodController.setListener(new TabChangeListener());
        }

        @Override
        public void removeTextWatcher(DepositTermPresenter.PeriodTextWatcher ptw) {
            host.removeTextWatcher(ptw);
        }

        @Override
        public int getTabIndex() {
            // Returns the step count from the activity, not a tab position.
            return listener.getStepCount();
        }

    }

    /**
     * Handles a tab switch: the presenter learns the new type before the child fragment is
     * replaced, because the new fragment's min and max are read from the presenter.
     */
    private class TabChangeListener implements PeriodControllerView.PeriodListener {
        @Override
        public void onPeriodSelected(PeriodTabItemView.Period periodType) {
            presenter.setPeriodType(periodType);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(binding.frameLayout.getId(), PeriodFragment.newInstance(
                    periodType,
                    onlyOnePeriodType,
                    String.valueOf(presenter.getMinPeriodDays()),
                    String.valueOf(presenter.getMaxPeriodDays())
            ));
            if (getFragmentManager().isStateSaved()) {
                ft.commitAllowingStateLoss();
            } else {
                ft.commit();
            }
            host.showKeyboard();
            // Clears the input because a value typed for one unit does not carry over to another.
            host.setInputText("");
        }
    }

    public interface StepNavigator {
        void navigateToStep(int step);

        int getStepCount();
    }

}
