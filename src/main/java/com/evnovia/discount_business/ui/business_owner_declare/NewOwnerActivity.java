/*
 * Form screen for adding an owner, with four fields (secondInfo first name, fourthInfo last name,
 * thirdInfo id, fifthInfo phone) and one keyboardView shared by all of them. The activity is a
 * passive view for AddOwnerPresenter, which onCreate builds with the view model and then
 * initialises. From there the presenter drives the screen through the DeclareView callbacks: field
 * values, keyboard types, filters and hints, errors, keyboard visibility and scrolling. Most of
 * these callbacks go through runOnUiThread. User input flows back through the inner listeners, and
 * onStop saves a draft. inputMethodManager is assigned only in setKeyboardListener, so that call
 * has to come before refreshKeyboard or onSaveCompleted.
 */
package com.evnovia.discount_business.ui.business_owner_declare;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModelProviders;

import app.databinding.NewOwnerLayoutBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.KeyboardVisibilityListener;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries.NewBeneficiaryInfoView;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;

import app.accountowner.NewOwnerViewModel;

public class NewOwnerActivity extends ActionBannerTab implements AddOwnerPresenter.DeclareView {

    protected NewOwnerLayoutBinding binding;
    protected AddOwnerPresenter presenter;
    /**
     * Obtained through ViewModelProviders, so it is scoped to this activity and outlives a
     * configuration change.
     */
    protected NewOwnerViewModel viewModel;
    private InputMethodManager inputMethodManager;
    /**
     * Limits the screen to one delayed accessibility focus; once it is true nothing in this class
     * resets it, so later errors do not move focus.
     */
    protected boolean focusScheduled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is obtained before initPresenter, because the presenter is built with it.
        viewModel = ViewModelProviders.of(this).get(NewOwnerViewModel.class);
        binding = (NewOwnerLayoutBinding) inflateBinding(R.layout.new_owner_layout);
        // The header views map to back (finishWithResult), labelText to saveAndContinue and
        // titleText to saveAndClose.
        binding.iconImage.setOnClickListener(new BackClickListener());
        binding.labelText.setOnClickListener(new ConfirmClickListener());
        binding.titleText.setOnClickListener(new AddClickListener());
        initPresenter();
    }

    /**
     * Overridable; it runs at the end of onCreate, after binding and viewModel are set.
     */
    protected void initPresenter(){
        presenter = new AddOwnerPresenter(this, this, this,viewModel);
        presenter.init();
    }

    @Override
    public void onBackPressed() {
        // Back first pops any fragment on the back stack; the presenter finishes the screen only
        // when the stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            presenter.finishWithResult();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A draft is saved on every stop, including when another activity covers this one, not
        // only when the screen closes.
        presenter.saveDraft();
    }

    /**
     * The back icon behaves like the back key with an empty fragment stack.
     */
    private class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            tracing.ClickTracer.onClickEnter(v);
            try{
                presenter.finishWithResult();
            }finally {
                tracing.ClickTracer.onClickExit();
            }
        }
    }

    private class AddClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            tracing.ClickTracer.onClickEnter(v);
            try{
                presenter.saveAndClose();
            }finally {
                tracing.ClickTracer.onClickExit();
            }
        }
    }

    private class ConfirmClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            tracing.ClickTracer.onClickEnter(v);
            try{
                presenter.saveAndContinue();
            }finally {
                tracing.ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Shows the id error. When accessibility is on and no focus has been scheduled yet, it also
     * moves focus to the field after 300 ms. For example, if the id and then the phone errors are
     * reported, only the id field gets focus.
     */
    @Override
    public void showIdError(String message) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.thirdInfo.showError(message);
                if (!focusScheduled && AccessibilityHelper.isAccessibilityEnabled(NewOwnerActivity.this)){
                    focusScheduled = true;
                    // The focus request is posted to the field's own queue with a 300 ms delay, so
                    // it runs after the error has been set.
                    binding.thirdInfo
                            .postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.thirdInfo.getFocus();
                                }
                            }, 300);
                }
            }
        });
    }

    /**
     * The same error-and-focus pattern as showIdError, here for the first-name field.
     */
    @Override
    public void showFirstNameError(String message) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.secondInfo.showError(message);
                if (!focusScheduled && AccessibilityHelper.isAccessibilityEnabled(NewOwnerActivity.this)){
                    focusScheduled = true;
                    binding.secondInfo
                            .postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.secondInfo.getFocus();
                                }
                            }, 300);
                }
            }
        });
    }

    /**
     * The same pattern, here for the last-name field.
     */
    @Override
    public void showLastNameError(String message) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.fourthInfo.showError(message);
                if (!focusScheduled && AccessibilityHelper.isAccessibilityEnabled(NewOwnerActivity.this)){
                    focusScheduled = true;
                    binding.fourthInfo
                            .postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.fourthInfo.getFocus();
                                }
                            }, 300);
                }
            }
        });
    }

    /**
     * The same pattern, here for the phone field.
     */
    @Override
    public void showPhoneError(String message) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.fifthInfo.showError(message);
                if (!focusScheduled && AccessibilityHelper.isAccessibilityEnabled(NewOwnerActivity.this)){
                    focusScheduled = true;
                    binding.fifthInfo
                            .postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.fifthInfo.getFocus();
                                }
                            }, 300);
                }
            }
        });
    }

    /**
     * The value setters post to the UI thread, so the presenter may call them from a background
     * thread.
     */
    @Override
    public void setLastNameValue(String name) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.fourthInfo.setText(name);
            }
        });
    }

    @Override
    public void setOwnerNumber(String ownerString) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.valueText.setText(ownerString);
            }
        });
    }

    @Override
    public void setFirstNameValue(String name) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.secondInfo.setText(name);
            }
        });
    }

    @Override
    public void setIdValue(String idNumber) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.thirdInfo.setText(idNumber);
            }
        });
    }

    @Override
    public void setPhoneValue(String phone) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.fifthInfo.setText(phone);
            }
        });
    }

    /**
     * Unlike the setters, the getters read the view straight away with no thread hop and return
     * whatever the field holds at that moment.
     */
    @Override
    public String getIdValue() {
        return binding.thirdInfo.getTextString();
    }

    @Override
    public String getFirstNameValue() {
        return binding.secondInfo.getTextString();
    }

    @Override
    public String getLastNameValue() {
        return binding.fourthInfo.getTextString();
    }

    @Override
    public String getPhone() {
        return binding.fifthInfo.getTextString();
    }

    /**
     * Wires each child of topLayout except the last one with a click listener and a title watcher.
     * For example, with 5 children, indexes 0 to 3 are wired; with no children the bound is -1 and
     * nothing runs. Any wired child that is not a NewBeneficiaryInfoView throws a
     * ClassCastException at the cast.
     */
    @Override
    public void clearFields() {
        // every child except the last one is a field view
        for (int i = 0; i < binding.topLayout.getChildCount() - 1; i++) {
            NewBeneficiaryInfoView newBeneficiaryInfoView = (NewBeneficiaryInfoView) binding.topLayout.getChildAt(i);
            newBeneficiaryInfoView.setClickListener(new BeneficiaryClickListener(newBeneficiaryInfoView));
            newBeneficiaryInfoView.setTitleTextWatcher(new TitleTextWatcher(newBeneficiaryInfoView));
        }
    }

    /**
     * Empties all four fields on the UI thread.
     */
    @Override
    public void returnToList() {
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        binding.secondInfo.setText("");
                        binding.fourthInfo.setText("");
                        binding.thirdInfo.setText("");
                        binding.fifthInfo.setText("");
                    }
                }
        );
    }

    @Override
    public void hideKeyboardPanel() {
        // Removes the bottom padding that scrollToView adds. It runs on the caller's thread.
        binding.scrollView.setPadding(0, 0, 0, 0);
    }

    @Override
    public void showKeyboardPanel() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.keyboardView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void refreshKeyboard() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Focus goes to keyboardView first, then the soft input is requested for its inner
                // edit text; inputMethodManager must already be set.
                binding.keyboardView.requestFocus();
                inputMethodManager.showSoftInput(binding.keyboardView.getEditText(), InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    @Override
    public void resetInput() {
        // Runs on the caller's thread, unlike refreshKeyboard.
        binding.keyboardView.requestFocus();
    }

    @Override
    public void onSaveCompleted() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The soft keyboard is hidden through the edit text's window token. INVISIBLE,
                // unlike GONE, keeps keyboardView's space in the layout.
                inputMethodManager.hideSoftInputFromWindow(binding.keyboardView.getEditText().getWindowToken(),0);
                binding.keyboardView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void setKeyboardListener(KeyboardVisibilityListener.KeyboardVisibilityCallback callback) {
        // The only place inputMethodManager is assigned.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        ArrayList<View> exclusions = new ArrayList<>();
        exclusions.add(binding.keyboardView);
        KeyboardVisibilityListener keyboardVisibilityListener = new KeyboardVisibilityListener(binding.getRoot(), exclusions);
        keyboardVisibilityListener.setListener(callback);
        // The keyboard's submit action is routed to presenter.goBack through KeyboardDoneListener.
        binding.keyboardView.setListener(new KeyboardDoneListener());
        ViewTreeObserver observer = binding.getRoot().getViewTreeObserver();
        // As a global layout listener on the root, it is called on every layout pass of the view
        // tree.
        observer.addOnGlobalLayoutListener(keyboardVisibilityListener);
    }

    @Override
    public void scrollToView(int availableSpace, NewBeneficiaryInfoView view) {
        // Posted so it runs after pending layout. The extra bottom padding gives the scroll view
        // room to bring the field's top up. For example, with an availableSpace of 400, the
        // padding becomes 400 px and the view scrolls to view.getTop().
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                binding.scrollView.setPadding(0, 0, 0, availableSpace);
                binding.scrollView.scrollTo(0, view.getTop());
            }
        });
    }

    @Override
    public void focusView(NewBeneficiaryInfoView view) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only clears the field's error; focus itself is not requested here.
                view.hideError();
            }
        });
    }

    @Override
    public void setInputText(String text) {
        binding.keyboardView.setKeyboardText(text);
    }

    /**
     * Sets up the id field's keyboard type, filters and hint. Its keyboard text goes to
     * presenter.setPlainText through FieldKeyboardListener.
     */
    @Override
    public void setIdField(int inputType, InputFilter[] filters, String hint) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.thirdInfo.setKeyBoardInputType(inputType);
                binding.thirdInfo.setKeyboardFilters(filters);
                binding.thirdInfo.setKeyboardListener(new FieldKeyboardListener(binding.thirdInfo));
                binding.thirdInfo.setKeyboardHint(hint);
            }
        });
    }

    @Override
    public void setFirstNameField(int inputType, InputFilter[] filters, String hint) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.secondInfo.setKeyBoardInputType(inputType);
                binding.secondInfo.setKeyboardFilters(filters);
                binding.secondInfo.setKeyboardListener(new FieldKeyboardListener(binding.secondInfo));
                binding.secondInfo.setKeyboardHint(hint);
            }
        });
    }

    @Override
    public void setLastNameField(int inputType, InputFilter[] filters, String hint) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.fourthInfo.setKeyBoardInputType(inputType);
                binding.fourthInfo.setKeyboardFilters(filters);
                binding.fourthInfo.setKeyboardListener(new FieldKeyboardListener(binding.fourthInfo));
                binding.fourthInfo.setKeyboardHint(hint);
            }
        });
    }

    @Override
    public void setPhoneField(int inputType, InputFilter[] filters, String hint) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.fifthInfo.setKeyBoardInputType(inputType);
                binding.fifthInfo.setKeyboardFilters(filters);
                // Only the phone field uses PhoneKeyboardListener, so its text goes through
                // presenter.formatPhoneText; the other three fields use setPlainText.
                binding.fifthInfo.setKeyboardListener(new PhoneKeyboardListener(binding.fifthInfo));
                binding.fifthInfo.setKeyboardHint(hint);
            }
        });
    }

    @Override
    public void setKeyboardInputType(int inputType) {
        // Changes the shared keyboardView on the caller's thread, as setFilters and addTextWatcher
        // also do.
        binding.keyboardView.setInputType(inputType);
    }

    @Override
    public void setKeyboardHint(String hint) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.keyboardView.setHint(hint, R.color.grey_blue);
            }
        });
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        binding.keyboardView.setFilters(filters);
    }

    @Override
    public void addTextWatcher(TextWatcher textWatcher) {
        binding.keyboardView.addTextWatcher(textWatcher);
    }

    @Override
    public void removeTextWatcher(TextWatcher textWatcher) {
        // Removal is posted, while addTextWatcher acts at once; off the UI thread, the watcher may
        // still fire after this returns.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.keyboardView.removeTextWatcher(textWatcher);
            }
        });
    }

    /**
     * Only hides keyboardView; the scroll padding is left as it is.
     */
    @Override
    public void restoreScroll() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.keyboardView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Only afterTextChanged acts: it passes the field's full text and its view to
     * presenter.focusIfFilled.
     */
    private class TitleTextWatcher implements TextWatcher {

        private final NewBeneficiaryInfoView beneficiaryView;

        public TitleTextWatcher(NewBeneficiaryInfoView beneficiaryView) {
            this.beneficiaryView = beneficiaryView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(final Editable s) {
            presenter.focusIfFilled(s.toString(), beneficiaryView);
        }
    }

    /**
     * Protected so subclasses can attach it to their own fields; it sends typed text to
     * presenter.setPlainText for its field.
     */
    protected class FieldKeyboardListener implements NewBeneficiaryInfoView.KeyboardListener {

        private final NewBeneficiaryInfoView beneficiaryView;

        public FieldKeyboardListener(NewBeneficiaryInfoView beneficiaryView) {
            this.beneficiaryView = beneficiaryView;
        }

        @Override
        public void onKeyboardText(String text) {
            presenter.setPlainText(beneficiaryView, text);
        }
    }

    private class PhoneKeyboardListener implements NewBeneficiaryInfoView.KeyboardListener {

        private final NewBeneficiaryInfoView beneficiaryView;

        public PhoneKeyboardListener(NewBeneficiaryInfoView beneficiaryView) {
            this.beneficiaryView = beneficiaryView;
        }

        @Override
        public void onKeyboardText(String text) {
            presenter.formatPhoneText(beneficiaryView, text);
        }
    }


    /**
     * Hands the tapped field to presenter.attachBeneficiaryView, with ClickTracer wrapped around
     * the call as in the other click listeners.
     */
    private class BeneficiaryClickListener implements View.OnClickListener {

        private final NewBeneficiaryInfoView beneficiaryView;

        public BeneficiaryClickListener(NewBeneficiaryInfoView beneficiaryView) {
            this.beneficiaryView = beneficiaryView;
        }

        @Override
        public void onClick(View view) {
            tracing.ClickTracer.onClickEnter(view);
            try{
                presenter.attachBeneficiaryView(beneficiaryView);
            }finally {
                tracing.ClickTracer.onClickExit();
            }
        }
    }

    private class KeyboardDoneListener implements KeyBoardTopView.TextSubmitListener{

        /**
         * The submitted text is ignored; submitting only calls presenter.goBack.
         */
        @Override
        public void onTextSubmitted(String text) {
            presenter.goBack();
        }
    }

}
