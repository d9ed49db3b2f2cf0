/*
 * Shows one step of a deposit wizard where the user enters an amount and picks a term and a debit
 * option. Taps are forwarded to the presenter for term and debit choices, or to the hosting
 * activity for back. The presenter answers through PresenterCallbacks, which redraws the selection
 * cards, fills the summary rows and shows errors, and hands navigation, messages and progress to
 * the host. The amount is edited in a keyboard top view that a global layout listener shows when
 * the soft keyboard opens and hides when it closes, and submitted text goes back to the presenter.
 * The presenter is rebuilt with each view from a view model scoped to the activity, while the host
 * reference is held only between onAttach and onDetach.
 */
package app.deposit3;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.KeyboardVisibilityListener;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToPersonalCustomizationDepositsActivity.PersonalCustomizationDepositDetailsActivity;
import com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToPersonalCustomizationDepositsActivity.PersonalCustomizationDepositViewModel;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;

import app.databinding.WelviToPersonalizationBinding;
import tracing.ClickTracer;

/**
 * The hosting activity must implement HostCallbacks and also be the activity type cast in
 * onCreateView, or attaching or creating the view throws ClassCastException.
 */
public class DepositAmountFragment extends Fragment {


    /**
     * None means no debit option is chosen: both checks are hidden and nothing is announced.
     */
    public enum DebitType {None, SingleDebit, DirectDebit}

    /**
     * None clears all three term cards and, like DebitType.None, produces no accessibility
     * announcement.
     */
    public enum TermType {None, ShortTerm, MediumTerm, LongTerm}

    /**
     * Assigned in onCreateView; every helper and callback below reads views through it, so none of
     * them may run before the view is created.
     */
    private WelviToPersonalizationBinding binding;

    /**
     * Non-null only between onAttach and onDetach; back taps and the presenter's navigation,
     * message and progress requests all go through it.
     */
    private HostCallbacks host;
    /**
     * Set in setupKeyboard; used to show the soft keyboard on amount taps and to hide it when the
     * presenter asks.
     */
    private InputMethodManager inputManager;
    /**
     * Created again for each view; it supplies the amount input type, text watcher and filters,
     * and drives the screen through PresenterCallbacks.
     */
    private CustomizedDepositPresenter presenter;
    /**
     * Kept so onDestroyView can remove the same instance it added to the view tree observer.
     */
    private KeyboardVisibilityListener keyboardLayoutHelper;

    /**
     * The arguments bundle is empty; the step's data comes from the activity-scoped view model
     * instead.
     */
    public static DepositAmountFragment newInstance() {
        DepositAmountFragment fragment = new DepositAmountFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent using the fragment's context rather than the passed inflater;
        // the fragment manager attaches the returned root.
        binding = WelviToPersonalizationBinding.inflate(LayoutInflater.from(getContext()));
        binding.amountText.setOnClickListener(new FocusAmountClickListener());
        binding.backButton.setOnClickListener(new BackClickListener());
        binding.shortTermOption.setOnClickListener(new ShortTermClickListener());
        binding.mediumTermOption.setOnClickListener(new MediumTermClickListener());
        binding.longTermOption.setOnClickListener(new LongTermClickListener());
        binding.singleDebitOption.setOnClickListener(new SingleDebitClickListener());
        binding.directDebitOption.setOnClickListener(new DirectDebitClickListener());
        // Scoped to the activity, so fragments of the same activity share one instance of this
        // view model.
        PersonalCustomizationDepositViewModel model =
                ViewModelProviders.of(getActivity())
                        .get(PersonalCustomizationDepositViewModel.class);
        // The presenter reaches this fragment's views only through the PresenterCallbacks instance
        // passed here.
        presenter = new CustomizedDepositPresenter(model, (PersonalCustomizationDepositDetailsActivity) getActivity(), new PresenterCallbacks());
        // Runs after binding is assigned, because PresenterCallbacks methods read views from it.
        presenter.initView();
        // Must come after the presenter exists, since it reads the input type, text watcher and
        // filters from it.
        setupKeyboard();
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the activity does not implement HostCallbacks.
        host = (HostCallbacks) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment stops referring to the activity; host calls after this point
        // would throw NullPointerException.
        host = null;
    }

    @Override
    public void onDestroyView() {
        // The null checks cover a view whose setup never finished; removing the listener stops
        // keyboard callbacks from reaching a destroyed layout.
        if (binding != null && keyboardLayoutHelper != null) {
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutHelper);
        }
        super.onDestroyView();
    }

    private void setupKeyboard() {
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        ArrayList<View> notAllowedViews = new ArrayList<>();
        notAllowedViews.add(binding.keyboardTopView);
        keyboardLayoutHelper =
                new KeyboardVisibilityListener(binding.getRoot(), notAllowedViews);
        keyboardLayoutHelper.setListener(new KeyboardLayoutListener());
        // The global layout listener is added here and removed in onDestroyView.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutHelper);
        // Submitted text reaches presenter.onAmountChanged through KeyboardTextListener.
        binding.keyboardTopView.setListener(new KeyboardTextListener());
        // This error check accepts any input, so range errors on this screen come from the
        // presenter through showAmountRangeError.
        binding.keyboardTopView.setKeyBoardTopViewForErrorListener(new NoopKeyboardErrorListener());
        // The input type, watcher and filters all come from the presenter, so amount formatting
        // and validation rules live there, not here.
        binding.keyboardTopView.setInputType(presenter.getInputType());
        binding.keyboardTopView.addTextWatcher(presenter.getAmountTextWatcher());
        binding.keyboardTopView.setHint(getString(R.string.deposit_how_amount), R.color.blue_grey);
        binding.keyboardTopView.setFilters(presenter.getAmountInputFilters());
        binding.keyboardTopView.setContinueButtonText(getContext().getString(R.string.approval));
    }


    /**
     * Redraws the three term cards for one choice: the chosen card gets a visible check and the
     * teal shadow, and the others get an invisible check and the ice blue shadow. All three
     * content descriptions are rewritten. For example, MediumTerm shows only mediumTermCheck,
     * tints only mediumTermCard, and announces the medium option's text followed by the selected
     * string.
     */
    private void updateTermSelection(TermType termType) {
        // Stays empty for None, which suppresses the announcement at the end.
        String selectedOptionName = "";
        switch (termType) {
            case None: {
                binding.shortTermCheck.setVisibility(View.INVISIBLE);
                binding.mediumTermCheck.setVisibility(View.INVISIBLE);
                binding.longTermCheck.setVisibility(View.INVISIBLE);
                binding.shortTermCard.setShadowColor(getContext().getResources().getColor(R.color.ice_blue));
                binding.mediumTermCard.setShadowColor(getContext().getResources().getColor(R.color.ice_blue));
                binding.longTermCard.setShadowColor(getContext().getResources().getColor(R.color.ice_blue));
                break;
            }
            case ShortTerm: {
                selectedOptionName = binding.shortTermOption.getText().toString();
                binding.shortTermCheck.setVisibility(View.VISIBLE);
                binding.mediumTermCheck.setVisibility(View.INVISIBLE);
                binding.longTermCheck.setVisibility(View.INVISIBLE);
                binding.shortTermCard.setShadowColor(getContext().getResources().getColor(R.color.greenish_teal_55));
                binding.mediumTermCard.setShadowColor(getContext().getResources().getColor(R.color.ice_blue));
                binding.longTermCard.setShadowColor(getContext().getResources().getColor(R.color.ice_blue));
                break;
            }
            case MediumTerm: {
                selectedOptionName = binding.mediumTermOption.getText().toString();
                binding.shortTermCheck.setVisibility(View.INVISIBLE);
                binding.mediumTermCheck.setVisibility(View.VISIBLE);
                binding.longTermCheck.setVisibility(View.INVISIBLE);
                binding.shortTermCard.setShadowColor(getContext().getResources().getColor(R.color.ice_blue));
                binding.mediumTermCard.setShadowColor(getContext().getResources().getColor(R.color.greenish_teal_55));
                binding.longTermCard.setShadowColor(getContext().getResources().getColor(R.color.ice_blue));
                break;
            }
            case LongTerm: {
                selectedOptionName = binding.longTermOption.getText().toString();
                binding.shortTermCheck.setVisibility(View.INVISIBLE);
                binding.mediumTermCheck.setVisibility(View.INVISIBLE);
                binding.longTermCheck.setVisibility(View.VISIBLE);
                binding.shortTermCard.setShadowColor(getContext().getResources().getColor(R.color.ice_blue));
                binding.mediumTermCard.setShadowColor(getContext().getResources().getColor(R.color.ice_blue));
                binding.longTermCard.setShadowColor(getContext().getResources().getColor(R.color.greenish_teal_55));
                break;
            }
        }
        String selected = getString(R.string.accessibility_selected);
        String unSelected = getString(R.string.accessibility_unselected);
        // Each option reads as its label, a comma, then selected or unselected, so screen readers
        // hear the state even when no announcement is made.
        binding.shortTermOption.setContentDescription(binding.shortTermOption.getText().toString() + ", "
                + ((termType == DepositAmountFragment.TermType.ShortTerm) ? selected : unSelected));
        binding.mediumTermOption.setContentDescription(binding.mediumTermOption.getText().toString() + ", "
                + ((termType == DepositAmountFragment.TermType.MediumTerm) ? selected : unSelected));
        binding.longTermOption.setContentDescription(binding.longTermOption.getText().toString() + ", "
                + ((termType == DepositAmountFragment.TermType.LongTerm) ? selected : unSelected));
        if (!selectedOptionName.isEmpty()) {
            AccessibilityHelper.announce(selectedOptionName + " " + selected, getContext());
        }
    }

    /**
     * Uses the same scheme as updateTermSelection for the two debit cards; None clears both and
     * announces nothing.
     */
    private void updateDebitSelection(DebitType debitType) {
        String selectedOptionName = "";
        String optionChoseMessage = getContext().getResources().getString(R.string.depose_to_deposit_wizard_accessibility_option_is_chosen);
        switch (debitType) {
            case SingleDebit: {
                selectedOptionName = binding.singleDebitOption.getText().toString();
                binding.singleDebitCheck.setVisibility(View.VISIBLE);
                binding.directDebitCheck.setVisibility(View.INVISIBLE);
                binding.singleDebitCard.setShadowColor(getContext().getResources().getColor(R.color.greenish_teal_55));
                binding.directDebitCard.setShadowColor(getContext().getResources().getColor(R.color.ice_blue));
                break;
            }
            case None: {
                binding.singleDebitCheck.setVisibility(View.INVISIBLE);
                binding.directDebitCheck.setVisibility(View.INVISIBLE);
                binding.singleDebitCard.setShadowColor(getContext().getResources().getColor(R.color.ice_blue));
                binding.directDebitCard.setShadowColor(getContext().getResources().getColor(R.color.ice_blue));
                break;
            }
            case DirectDebit: {
                selectedOptionName = binding.directDebitOption.getText().toString();
                binding.singleDebitCheck.setVisibility(View.INVISIBLE);
                binding.directDebitCheck.setVisibility(View.VISIBLE);
                binding.singleDebitCard.setShadowColor(getContext().getResources().getColor(R.color.ice_blue));
                binding.directDebitCard.setShadowColor(getContext().getResources().getColor(R.color.greenish_teal_55));
                break;
            }
        }
        String selected = getString(R.string.accessibility_selected);
        String unSelected = getString(R.string.accessibility_unselected);
        binding.singleDebitOption.setContentDescription(binding.singleDebitOption.getText().toString() + ", "
                + ((debitType == DepositAmountFragment.DebitType.SingleDebit) ? selected : unSelected));
        binding.directDebitOption.setContentDescription(binding.directDebitOption.getText().toString() + ", "
                + ((debitType == DepositAmountFragment.DebitType.DirectDebit) ? selected : unSelected));
        if (!selectedOptionName.isEmpty()) {
            AccessibilityHelper.announce(selectedOptionName + " " + selected, getContext());
        }
    }

    /**
     * Moves the cursor to the end of the existing text so typing appends to the current amount,
     * then asks the input method to show the keyboard for that edit text.
     */
    private void focusAmountField() {
        binding.keyboardTopView.getEditText().requestFocus();
        binding.keyboardTopView.getEditText().setSelection(binding.keyboardTopView.getEditText().getText().length());
        inputManager.showSoftInput(binding.keyboardTopView.getEditText(), InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The inline error container stays visible until PresenterCallbacks.clearErrorState hides it
     * with GONE.
     */
    private void showError(String message) {
        binding.errorText.setText(message);
        binding.errorContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Matches PresenterCallbacks.hideKeyboard except that it leaves the soft keyboard alone,
     * because it runs after the keyboard has already closed.
     */
    private void hideAmountInput() {
        binding.keyboardTopView.setKeyboardForced(false, null);
        binding.keyboardTopView.setVisibility(View.INVISIBLE);
    }

    /**
     * Only changes visibility; onKeyboardShown sets the text before calling this.
     */
    private void showAmountInput() {
        binding.keyboardTopView.setVisibility(View.VISIBLE);
    }

    //region root view click listeners classes
    private class FocusAmountClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Every listener brackets its work with ClickTracer enter and exit, and the finally
            // block makes the exit run even if the handler throws.
            ClickTracer.onClickEnter(v);
            try {
                focusAmountField();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Goes straight to the host rather than the presenter, so the presenter is not
                // told about the back tap.
                host.navigateBack();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ShortTermClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // The tap itself changes no view; the term cards are redrawn only when the
                // presenter calls setPeriodType.
                presenter.onPeriodTypeSelected(DepositAmountFragment.TermType.ShortTerm);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class MediumTermClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.onPeriodTypeSelected(DepositAmountFragment.TermType.MediumTerm);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class LongTermClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.onPeriodTypeSelected(DepositAmountFragment.TermType.LongTerm);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class SingleDebitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // As with the term options, the debit cards change only when the presenter calls
                // setDebitType.
                presenter.onDebitTypeSelected(DepositAmountFragment.DebitType.SingleDebit);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class DirectDebitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.onDebitTypeSelected(DepositAmountFragment.DebitType.DirectDebit);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
    //endregion root view click listeners classes

    private class PresenterCallbacks implements CustomizedDepositPresenter.CustomizedDepositView {

        /**
         * Does what hideAmountInput does and also closes the soft keyboard, using the amount
         * text's window token.
         */
        public void hideKeyboard() {
            binding.keyboardTopView.setKeyboardForced(false, null);
            binding.keyboardTopView.setVisibility(View.INVISIBLE);
            inputManager.hideSoftInputFromWindow(binding.amountText.getWindowToken(),
                    0);
        }

        @Override
        public void setDebitType(DebitType debitType) {
            updateDebitSelection(debitType);
        }

        public void setKeyboardText(String currentAmount) {
            binding.keyboardTopView.setKeyboardText(currentAmount);
        }

        public void navigateBack() {
            host.navigateBack();
        }

        public void showDepositNameMessage(String depositName) {
            host.showMessage(depositName);
        }

        /**
         * Range errors appear inside the keyboard top view; clearError and onAmountEdited remove
         * them with hideError.
         */
        @Override
        public void showAmountRangeError(String error) {
            binding.keyboardTopView.showError(error);
        }

        /**
         * Only releases the forced keyboard; unlike hideKeyboard, the top view stays visible.
         */
        public void closeKeyboardView() {
            binding.keyboardTopView.setKeyboardForced(false, null);
        }

        @Override
        public void showDepositOptions() {
            // Moving to the deposit options step is done by the host, not by this fragment.
            host.navigateNext();
        }

        public void finishWizard() {
            host.finishWizard();
        }

        public void showToolbar() {
            host.setToolbarVisible(true);
        }

        @Override
        public void clearErrorState() {
            // GONE rather than INVISIBLE, so the cleared container takes no space in the layout.
            binding.errorContainer.setVisibility(View.GONE);
        }

        /**
         * The container's description becomes the label text, a colon and the amount, so the row
         * is read as one phrase.
         */
        @Override
        public void showBalance(String amount) {
            binding.summaryAmountValue.setText(amount);
            String  accessibility = binding.summaryAmountLabel.getText().toString();
            binding.summaryAmountContainer.setContentDescription(accessibility
                    + ": " + amount);
        }

        @Override
        public void showStepError(String message) {
            showError(message);
        }

        @Override
        public void showAvailableBalance(String fullName) {
            // Writes the given text into the full name row, and its description uses the same
            // label-colon-value form as showBalance.
            binding.fullNameValue.setText(fullName);
            String accessibility = binding.fullNameLabel.getText().toString();
            binding.fullNameContainer.setContentDescription(accessibility
                    + ": " + fullName);
        }

        @Override
        public void setPeriodType(TermType termType) {
            updateTermSelection(termType);
        }

        @Override
        public void setAmount(String amount) {
            binding.amountText.setText(amount);
        }

        /**
         * Dialog errors, plain errors and deposit name messages all become host messages; only
         * showStepError uses the inline error container.
         */
        @Override
        public void showErrorDialog(String error) {
            host.showMessage(error);
        }

        @Override
        public void showError(String errorMsg) {
            host.showMessage(errorMsg);
        }

        @Override
        public void clearError() {
            binding.keyboardTopView.hideError();
        }

        @Override
        public void onAmountEdited() {
            binding.keyboardTopView.hideError();
        }

        @Override
        public void announceAmount(String amount) {
            // Speaks the amount aloud without changing any view.
            AccessibilityHelper.announce(amount, getContext());
        }

        @Override
        public void showLoading() {
            // Progress is shown by the host activity, not inside this layout.
            host.showProgress();
        }

        @Override
        public void hideLoading() {
            host.hideProgress();
        }

        // The summary rows are filled by showBalance and showAvailableBalance.
        @Override
        public void updateSummary() {
        }
    }

    /**
     * Keeps the amount top view in step with the soft keyboard: it is shown with fresh text when
     * the keyboard opens and hidden when it closes.
     */
    private class KeyboardLayoutListener implements KeyboardVisibilityListener.KeyboardVisibilityCallback {

        @Override
        public void onKeyboardShift(int heightDiff, Rect focusedViewPosition, int scrollTo) {
        }

        @Override
        public void onKeyboardHidden(final int visibleWindowTopLocation, final Rect focusedViewPosition) {
            hideAmountInput();
        }

        @Override
        public void onKeyboardShown(int scrollTarget, final Rect focusedViewPosition) {
            // Removes the shekel sign and all commas so the editor gets plain digits; for example
            // "₪1,250" becomes "1250", and other characters pass through unchanged.
            final String keyboardText = binding.amountText.getText().toString()
                    .replace("₪", "").replace(",", "");
            binding.keyboardTopView.setKeyboardText(keyboardText);
            // The text is set first so the view does not appear showing an old value.
            showAmountInput();
        }
    }

    private class KeyboardTextListener implements KeyBoardTopView.TextSubmitListener {
        @Override
        public void onTextSubmitted(final String amount) {
            // Passes the raw submitted text; any parsing and range checks are done by the
            // presenter.
            presenter.onAmountChanged(amount);
        }
    }

    private class NoopKeyboardErrorListener implements KeyBoardTopView.ErrorCheckListener {
        @Override
        public boolean isInputValid() {
            return true;
        }
    }

    /**
     * A callback interface that all activities containing this fragment must
     * implement.
     */
    public interface HostCallbacks {
        /**
         * Receives presenter dialog errors, plain errors and deposit name messages alike.
         */
        void showMessage(String message);

        void navigateNext();

        void finishWizard();

        void setToolbarVisible(boolean showToolbar);

        /**
         * Reached both from the back button and from the presenter's navigateBack.
         */
        void navigateBack();

        void showProgress();

        void hideProgress();
    }
}
