/*
 * Drives the wizard step where the user builds a list of checks to cancel. Keystrokes in the
 * host's shared input are limited to digits by two filters and passed to a presenter, and the
 * checks appear in a list above a footer with two actions. The presenter is created when the
 * content is built, over a view model shared through the activity. It reaches this fragment's
 * views and host through an inner callback object. Through those callbacks it completes the step,
 * shows progress, errors and popups, or opens a separate screen for a partial cancellation, whose
 * return is handled in onActivityResult.
 */
package app.checkcancel.wizard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.CheckCancellationStepFragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationViewModel;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity;
import com.evnovia.discount_business.ui.wizards.check_cancellation.SingleCheckCancellationProcess.SingleCheckCancellationUncancellable.SingleCheckCancellationUncancellableActivity;

import app.databinding.CheckCancellationSingleCheckBinding;

public class CheckCancellationSingleCheckFragment extends CheckCancellationStepFragment {
    /**
     * Public, static and not final, so one value is shared by every instance and any code can
     * reassign it.
     */
    public static int stepNumber = 5;
    /**
     * Null until createStepContent runs, so presenter calls made before the content is built would
     * fail.
     */
    CheckCancellationPresenter presenter;
    CheckCancellationSingleCheckBinding binding;

    private InputActionView checkView;

    public static CheckCancellationSingleCheckFragment newInstance() {
        Bundle args = new Bundle();
        CheckCancellationSingleCheckFragment fragment = new CheckCancellationSingleCheckFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createBottomButtonView(Context context, boolean hasSavedValues) {
        // Kept in a field so the presenter's callbacks can later show and hide the footer's
        // message area.
        checkView = new InputActionView(context, new CancellationActionHandler());
        return checkView;
    }

    private class CancellationActionHandler implements InputActionView.InputActionListener {
        /**
         * The continue action: the listed checks are kept, the input closes and the step continues
         * (the presenter decides, through the pre-simulation).
         */
        @Override
        public void onFirstAction() {
            presenter.saveChecks();
            host.hideKeyboard();
            proceed();
        }

        @Override
        public void onSecondAction() {
            // The second footer action goes to the presenter, which answers through
            // CancellationViewCallbacks.
            presenter.onAddCheck();
        }
    }

    @Override
    protected boolean canContinue() {
        // The step moves on only when the presenter's onContinue returns true; isStepValid always
        // returns true, so this is the gate in this class.
        return this.presenter.onContinue();
    }

    @Override
    public boolean isStepValid() {
        return true;
    }

    @Override
    protected int getKeyboardInputType() {
        // A numeric keyboard is requested; the filters below still enforce the content.
        return InputType.TYPE_CLASS_NUMBER;
    }

    @Override
    protected InputFilter[] createInputFilters() {
        // Both filters test the same proposed text. The first allows at most ten digits, and the
        // second refuses text that starts with three zeros, so a third leading 0 typed after "00"
        // is dropped.
        return new InputFilter[]{
                new DigitsInputFilter(),
                new CheckNumberFilter(),
        };
    }

    @Override
    public String getErrorMessage() {
        return getContext().getResources().getString(R.string.cancellation_check_wizard_info_array_1_title);
    }

    @Override
    public void loadStepData() {
        this.presenter.ensureChecksNotEmpty();
    }

    /**
     * Continuing is decided by the presenter in canContinue, which moves on through its own
     * callbacks, so nothing is left to do here.
     */
    @Override
    protected void performContinue() {
    }

    @Override
    public void onStepShown() {
        super.onStepShown();
        this.presenter.onAttachView();
    }

    @Override
    public int getStepTitleRes() {
        return R.string.check_cancellation_wizard_single_check_step1_title;
    }

    @Override
    public void applyStepText(String checkNumber) {
        // Text from the host's input goes straight to the presenter, which decides what to do with
        // the entered check number.
        presenter.onCheckNumberEntered(checkNumber);
    }

    @Override
    public String getStepSubtitle() {
        return getString(R.string.check_cancellation_wizard_single_check_step1_place_holder_hint);
    }

    @Override
    public String[] getErrorCodes() {
        return getContext().getResources().getStringArray(R.array.cancellation_check_wizard_info_array_1);
    }

    @Override
    protected View createStepContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and without a parent; the root becomes the
        // step content for the base class.
        this.binding = CheckCancellationSingleCheckBinding.inflate(getLayoutInflater());
        // The view model is scoped to the activity, so every step that asks for it from the same
        // activity gets the same instance and its state.
        CheckCancellationViewModel sharedModel = ViewModelProviders.of(getActivity()).get(CheckCancellationViewModel.class);
        // The cast requires the host to be a CheckCancellationWizardActivity; any other activity
        // throws ClassCastException here.
        this.presenter = new CheckCancellationPresenter((CheckCancellationWizardActivity) getActivity(), sharedModel, new CancellationViewCallbacks());
        this.presenter.attachAdapter();
        return binding.getRoot();
    }

    @Override
    public void onStepPaused() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 45855 is the request code sent by showPartialCancellation, so only that screen's return
        // is handled; the result code and data are not read.
        if (requestCode == 45855) {
            // The step completes only when the presenter holds more than one check. With zero or
            // one check the user stays on this step after returning.
            if (presenter.getCheckCount() > 1) {
                host.onStepCompleted();
            }
        }
    }


    @Override
    public void setBusy(int inputTop, int pagerTop, int keyboardHeight) {
        super.setBusy(inputTop, pagerTop, keyboardHeight);

        // Each call attaches the presenter's text watcher after the base implementation has run.
        this.presenter.attachTextWatcher();
    }

    @Override
    public void initStep() {
    }

    private class CancellationViewCallbacks implements CheckCancellationPresenter.CheckCancellationView {
        @Override
        public void attachCheckNumberWatcher(CheckCancellationPresenter.CheckNumberWatcher textWatcherListener) {
            host.addTextWatcher(textWatcherListener);
        }

        @Override
        public void showAddCheckInput() {
            host.clearInputError();
            // The input's error is cleared first, then the header's current text is copied into
            // the input for the user to edit.
            host.setInputText(binding.header.getText().toString());
        }

        @Override
        public void showProgress() {
            CheckCancellationSingleCheckFragment.this.showProgress();
        }

        @Override
        public void showError(String message) {
            // Errors appear in the footer's message area rather than on the host's input;
            // refreshCheckList hides that area again.
            checkView.showMessage(message);
        }

        public void resetInput() {
            host.clearInputError();
        }

        @Override
        public void setCheckNumberWatcher(CheckCancellationPresenter.CheckNumberWatcher textWatcherListener) {
            host.addTextWatcher(textWatcherListener);
            host.setContinueButtonText(getContext().getResources().getString(R.string.continue_action));
            host.setContinueButtonVisibility(View.VISIBLE);
        }

        @Override
        public void setCheckNumberText(String checkNumberText) {
            binding.header.setText(checkNumberText);
        }

        @Override
        public void setCheckListAdapter(CheckListAdapter adapter) {
            // The override gives rows that have no layout parameters of their own full width and
            // wrapped height.
            LinearLayoutManager layoutManager = new LinearLayoutManager(CheckCancellationSingleCheckFragment.this.getActivity()) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            };
            binding.list.setLayoutManager(layoutManager);
            // The divider follows the layout manager's orientation, vertical by default, and is
            // drawn with the app's horizontal line drawable.
            DividerItemDecoration itemDecoration = new DividerItemDecoration(binding.list.getContext(), layoutManager.getOrientation());
            itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.blue_divider_horizontal_line));
            binding.list.addItemDecoration(itemDecoration);
            binding.list.setAdapter(adapter);
            // An empty list starts hidden from accessibility services; onCheckAdded switches this
            // as the count rises above zero or falls back to it.
            if (adapter.getItemCount() == 0) {
                binding.list.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        }

        @Override
        public void showPartialCancellation(int numOfCheck) {
            Intent i = new Intent(CheckCancellationSingleCheckFragment.this.getActivity(), SingleCheckCancellationUncancellableActivity.class);
            // The extra carries how many checks the user asked to cancel; the request code must
            // match the one tested in onActivityResult.
            i.putExtra("numOfChecksUserWantedToCancel", numOfCheck);
            CheckCancellationSingleCheckFragment.this.startActivityForResult(i, 45855);
        }

        @Override
        public void finish() {
            // isAdded guards the case where the fragment is detached and getActivity would return
            // null.
            if (CheckCancellationSingleCheckFragment.this.isAdded()) {
                CheckCancellationSingleCheckFragment.this.getActivity().finish();
            }
        }

        @Override
        public void refreshCheckList() {
            checkView.hideMessage();
        }

        @Override
        public void showPopup(String title, String message, String rightButton, GenericPopupFragment.PopupCallback listener) {
            GenericPopupFragment popup = new GenericPopupFragment.PopupBuilder(getContext())
                    .setIcon(R.drawable.ic_not_approved_yellow)
                    .setTitle(title)
                    .setMessage(message)
                    .setRightButton(rightButton)
                    .build();
            popup.setListener(listener);
            // The popup has a fixed warning icon and only a right button, and the presenter's
            // listener gets its clicks; it is shown with an empty tag.
            popup.show(getFragmentManager(), "");
        }

        @Override
        public void onAllChecksCancellable() {
            host.onStepCompleted();
        }

        public void setInputVisibility(int visibility) {
            // Any value other than View.VISIBLE, including INVISIBLE, hides the keyboard.
            if (visibility == View.VISIBLE) {
                host.showKeyboard();
            } else {
                host.hideKeyboard();
            }
        }

        @Override
        public void onCheckAdded(int size) {
            // A non-empty list is exposed to accessibility services again; an empty one stays hidden.
            binding.list.setImportantForAccessibility(size > 0
                    ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        @Override
        public void onPopupClosed() {
            CheckCancellationSingleCheckFragment.this.host.disableKeyboardInput();
        }

        @Override
        public int getRetryCode() {
            // The host's current step serves as the retry code, and retryWithCode passes a code
            // back to the host unchanged.
            return CheckCancellationSingleCheckFragment.this.host.getCurrentStep();
        }

        @Override
        public void retryWithCode(int retryCode) {
            CheckCancellationSingleCheckFragment.this.host.retryWithCode(retryCode);
        }

        /**
         * Dismissing the error closes the wizard, as the other check cancellation steps do.
         */
        @Override
        public void dismiss() {
            CheckCancellationSingleCheckFragment.this.host.requestKeyboard();
        }

        @Override
        public void hideProgress() {
            CheckCancellationSingleCheckFragment.this.hideProgress();
        }
    }
}
