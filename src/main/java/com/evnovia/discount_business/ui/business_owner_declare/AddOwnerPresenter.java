/*
 * Drives a form for declaring an account owner: first name, last name, ID and phone fields, each
 * given its own input filters, plus a read-only account number. `init` must run first. It
 * registers the keyboard callbacks, clears and configures the fields, then prefills them from the
 * shared `NewOwnerViewModel`. On submit, every validator runs, the field values are written back
 * into the view model and it is asked to add the owner, and a popup reports the result. A separate
 * path binds whichever field is active to an on-screen top keyboard. All popups cast `context` to
 * `ActionBannerTab`.
 */
package com.evnovia.discount_business.ui.business_owner_declare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.BusinessOwnerActions.AddAccountOwnerData;
import com.evnovia.discount_business.network.requests.BusinessOwnerActions.AddAccountOwnerRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries.NewBeneficiaryInfoView;
import com.evnovia.discount_business.utils.NumberValidator;

import app.accountowner.NewOwnerViewModel;
import app.format.FormatUtils;

public class AddOwnerPresenter {
    protected final Context context;
    private final DeclareView view;
    private final LifecycleOwner lifecycleOwner;
    /**
     * Holds the form values between screens and performs the add request; shared with the
     * subclass, which also reads it in its own submit path.
     */
    protected final NewOwnerViewModel formStore;
    /**
     * Field currently bound to the top keyboard; null until `attachBeneficiaryView` is called, and
     * `bindTopKeyboard` does nothing while it is null.
     */
    private NewBeneficiaryInfoView beneficiaryView;
    /**
     * Watcher currently registered on the view, kept so it can be removed before the next field's
     * watcher is added.
     */
    private TextWatcher textWatcher;

    /**
     * Chooses what happens when the success popup closes: true calls `onSaveCompleted`, false
     * finishes the screen. When false, it also lets `handleSubmitError` pick the owner-exists
     * message.
     */
    protected boolean editMode;

    private final int firstNameInputKind = 8;
    private final int lastNameInputKind = 9;
    private final int idInputKind = 10;

    public AddOwnerPresenter(Context context, LifecycleOwner lifecycleOwner, DeclareView view, NewOwnerViewModel formStore) {
        this.context = context;
        this.view = view;
        this.formStore = formStore;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Any context that is not an `ActionBannerTab` throws `ClassCastException` here.
     */
    private void showMessage(String message) {
        GenericPopupFragment.PopupBuilder builder = new GenericPopupFragment.PopupBuilder(context)
                .setMessage(message)
                .setRightButtonRes(R.string.close);
        GenericPopupFragment popup = builder.build();
        popup.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }

    private void submitIfValid() {
        // Each failing validator has already shown its own error, so the method just returns
        // without saving or sending.
        if (!this.isFormValid()) {
            return;
        }
        // Writes the field values into the view model before the request, so the request sees what
        // is on screen now.
        saveFormData();
        formStore.addAccountOwner(new AddOwnerListener());
    }

    /**
     * Starts from the generic failure message and replaces it only in add mode, when the server's
     * returned code matches the owner-exists code.
     */
    private void handleSubmitError(BaseResponseData.DiscountResponseError error) {
        String msg = context.getResources().getString(R.string.finish_owner_error);
        if (editMode) {
            msg = context.getResources().getString(R.string.finish_owner_error);
        } else {
            if (error.getReturnedCode().equals("RET011835")) {
                msg = context.getResources().getString(R.string.owner_exist);
            }
        }
        showMessage(msg);
    }

    private void showAddSuccess() {
        // Marks the store enabled, which `finishWithResult` checks before returning `RESULT_OK` to
        // the caller.
        formStore.setEnabled(true);
        GenericPopupFragment.PopupBuilder builder = new GenericPopupFragment.PopupBuilder(context)
                .setTitle(context.getResources().getString(R.string.add_owner_success))
                .setIcon(R.drawable.popup_success_icon)
                .setRightButtonRes(R.string.close);
        GenericPopupFragment popup = builder.build();

        // Both the close button and cancelling the popup go through `onDialogClosed`.
        popup.setListener(new DialogActionListener());
        popup.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }

    private void onDialogClosed() {
        if (editMode) {
            view.onSaveCompleted();
        } else {
            finishWithResult();
        }
    }

    private void fillAccountNumber() {
        // The account number comes from the app cache, not from the form store, and is shown with
        // leading zeros and spaces trimmed.
        String accountNumber = DiscountApplication.cacheManager.getAccountNumber();
        accountNumber = FormatUtils.trimLeadingZerosAndSpaces(accountNumber);
        view.setOwnerNumber(accountNumber);
    }

    private void setupFirstNameField() {
        // Filters
        InputFilter[] filters = new InputFilter[3];

        // Filters run in array order, so an edit must pass the 35-character limit, the
        // Hebrew-letter check and the leading-space check to be accepted.
        filters[0] = new InputFilter.LengthFilter(35);
        filters[1] = new HebrewNameFilter();
        filters[2] = new NoLeadingSpaceFilter();

        view.setFirstNameField(524432, filters, context.getResources().getString(R.string.first_name));
    }

    private void setupIdField() {
        // Filters
        InputFilter[] filters = new InputFilter[2];

        // An ID may hold only digits and at most 10 of them; the check digit is verified at
        // submit, not while typing.
        filters[0] = new DigitsOnlyFilter();
        filters[1] = new InputFilter.LengthFilter(10);

        view.setIdField(2, filters, context.getResources().getString(R.string.what_id));
    }

    private void setupFields() {
        // Clears first so that the configuration and account number below start from empty fields;
        // `prefillFields` has to run after this or its values would be wiped.
        view.clearFields();

        setupFirstNameField();
        setupLastNameField();
        setupIdField();
        setupPhoneField();

        fillAccountNumber();
    }

    private void setupKeyboardListener() {
        KeyboardVisibilityListener keyboardVisibilityListener = new KeyboardVisibilityListener();
        view.setKeyboardListener(keyboardVisibilityListener);
    }

    private void bindTopKeyboard(String savedText) {
        if (beneficiaryView == null) {
            return;
        }

        // Removes the previous field's watcher so keyboard input does not keep updating that field
        // as well.
        if (textWatcher != null) {
            view.removeTextWatcher(textWatcher);
        }

        textWatcher = beneficiaryView.getTextWatcher();
        view.addTextWatcher(textWatcher);

        int inputType = beneficiaryView.getTopKeyboardViewInputType();
        // An input type of 0 leaves the keyboard's current type unchanged.
        if (inputType != 0) {
            view.setKeyboardInputType(inputType);
        }

        InputFilter[] filters = beneficiaryView.getTopKeyboardViewFilters();
        // A field without filters gets an empty array, which clears the previous field's filters
        // instead of keeping them.
        if (filters != null) {
            view.setFilters(filters);
        } else {
            view.setFilters(new InputFilter[0]);
        }

        // Resets the input before loading the field's text; a null text becomes an empty string.
        view.resetInput();
        if (savedText == null) {
            view.setInputText("");
        } else {
            view.setInputText(savedText);
        }
        view.setKeyboardHint(this.beneficiaryView.getKeyboardHint());
    }

    private void setupLastNameField() {
        // Filters
        InputFilter[] filters = new InputFilter[3];

        // Same limits as the first name: 35 characters, Hebrew-range letters plus space, dash and
        // quote marks, and no leading whitespace.
        filters[0] = new InputFilter.LengthFilter(35);
        filters[1] = new HebrewNameFilter();
        filters[2] = new NoLeadingSpaceFilter();

        view.setLastNameField(524432, filters, context.getResources().getString(R.string.last_name));
    }

    private void setupPhoneField() {
        // Filters
        InputFilter[] filters = new InputFilter[2];

        // `PhoneNumberFilter` checks the shape and the length filter caps it at 11 characters,
        // enough for "052-1234567".
        filters[0] = new PhoneNumberFilter();
        filters[1] = new InputFilter.LengthFilter(11);

        view.setPhoneField(2, filters, context.getResources().getString(R.string.what_phone));
    }

    private void prefillFields() {
        // Only values with text are pushed to the view, so empty stored values leave the cleared
        // fields untouched.
        String name = formStore.getFirstName();
        if (FormatUtils.hasText(name)) {
            view.setFirstNameValue(name);
        }

        name = formStore.getLastName();
        if (FormatUtils.hasText(name)) {
            view.setLastNameValue(name);
        }

        name = formStore.getEmail();
        // The ID is kept in the store's email slot; `saveFormData` writes it there too.
        if (FormatUtils.hasText(name)) {
            view.setIdValue(name);
        }

        name = formStore.getPhoneNumber();
        if (FormatUtils.hasText(name)) {
            // A stored phone without a dash at index 3 gets one after three digits, so "0521234567"
            // shows as "052-1234567", which is the form the phone filter accepts at 11 characters.
            if (name.length() > 3 && name.charAt(3) != '-') {
                name = name.substring(0, 3) + "-" + name.substring(3);
            }

            view.setPhoneValue(name);
        }
    }

    private boolean validateFirstName() {
        String name = view.getFirstNameValue();

        // Fails when there is no text or fewer than two characters, so a single letter is
        // rejected.
        if (!FormatUtils.hasText(name) || name.length() < 2) {
            view.showFirstNameError(context.getResources().getString(R.string.first_name_error));

            return false;
        }

        return true;
    }

    private boolean validateId() {
        String id = view.getIdValue();
        // The whole ID string is judged by `NumberValidator`'s check-digit rule.
        boolean valid = NumberValidator.isValidCheckDigit(id);
        if (!valid) {
            view.showIdError(context.getResources().getString(R.string.id_error));
        }

        return valid;
    }

    private boolean validateLastName() {
        String name = view.getLastNameValue();

        if (!FormatUtils.hasText(name) || name.length() < 2) {
            view.showLastNameError(context.getResources().getString(R.string.last_name_error));

            return false;
        }

        return true;
    }

    private boolean validatePhone() {
        String phone = view.getPhone();

        if (!FormatUtils.hasText(phone)) {
            view.showPhoneError(context.getResources().getString(R.string.phone_error2));

            return false;
        }

        // Given the phone filter, an 11-character value can only be three digits, a dash and seven
        // digits, for example "052-1234567"; anything shorter fails.
        if (phone.length() < 11) {
            view.showPhoneError(context.getResources().getString(R.string.phone_error2));

            return false;
        }

        return true;
    }

    public void saveAndClose() {
        // Set before submitting, so closing the success popup calls `onSaveCompleted` instead of
        // finishing the screen.
        editMode = true;
        submitIfValid();
    }

    public void finishWithResult() {
        // Returns `RESULT_OK` with the "update" extra only after a successful save has enabled the
        // store; otherwise the screen finishes with no result set.
        if (formStore.isEnabled()) {
            Intent intent = new Intent();
            intent.putExtra("update", true);
            view.setResult(Activity.RESULT_OK, intent);
        }
        view.finish();
    }

    public void saveAndContinue() {
        // Set before submitting, so closing the success popup finishes the screen with a result.
        editMode = false;
        submitIfValid();
    }

    public void goBack() {
        view.returnToList();
    }

    public void formatPhoneText(NewBeneficiaryInfoView fieldView, String text) {
        // Inserts a dash after the third character when one is missing, so "0521234" becomes
        // "052-1234". Text of three characters or fewer is set unchanged.
        if (text.length() > 3) {
            if (text.length() >= (3 + 1) && text.substring(3, (3 + 1)).equals("-")) {
                fieldView.setText(text);
            } else {
                fieldView.setText(text.substring(0, 3) + "-" + text.substring(3));
            }
        } else {
            fieldView.setText(text);
        }
    }

    public void setPlainText(NewBeneficiaryInfoView view, String text) {
        view.setText(text);
    }

    /**
     * Rejects any edit whose result would start with whitespace by returning the replaced slice of
     * `dest`; returning null accepts the edit as typed. Typing " " into an empty field is refused,
     * while "a b" is allowed.
     */
    private class NoLeadingSpaceFilter implements InputFilter {
        /* (non-Javadoc)
         * @see android.text.InputFilter#filter(java.lang.CharSequence, int, int, android.text.Spanned, int, int)
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Take the original dest and replace the new text with the unfiltered source
            StringBuilder finalSource = new StringBuilder(dest);
            // Builds the text as it would look after the edit, so the check covers pastes and
            // mid-string inserts, not only the last key typed.
            finalSource.replace(dstart, dend, source.subSequence(start, end).toString());

            if (finalSource.toString().matches("[\\s].*")) {
                return dest.subSequence(dstart, dend);
            }

            return null;
        }
    }

    private class HebrewNameFilter implements InputFilter {
        /* (non-Javadoc)
         * @see android.text.InputFilter#filter(java.lang.CharSequence, int, int, android.text.Spanned, int, int)
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Take the original dest and replace the new text with the unfiltered source
            StringBuilder finalSource = new StringBuilder(dest);
            finalSource.replace(dstart, dend, source.subSequence(start, end).toString());

            // Accepts only if the whole resulting text consists of characters U+0590–U+05FE,
            // whitespace, dash, double quote or apostrophe. A paste that contains a Latin letter
            // is refused entirely, not partly. An empty result matches, so deleting is always
            // allowed.
            if (finalSource.toString().matches("([\\u0590-\\u05fe]|(\\s|-|\"|'))*")) {
                return null;
            }

            return dest.subSequence(dstart, dend);
        }
    }

    public void attachBeneficiaryView(NewBeneficiaryInfoView beneficiaryView) {
        // Takes the field's current text so the keyboard input starts with what the field already
        // shows, then refreshes the keyboard once the binding is complete.
        this.beneficiaryView = beneficiaryView;
        String text = this.beneficiaryView.getTextString();
        bindTopKeyboard(text);
        view.refreshKeyboard();
    }

    private class KeyboardVisibilityListener implements com.evnovia.discount_business.ui.KeyboardVisibilityListener.KeyboardVisibilityCallback {
        @Override
        public void onKeyboardShown(int height, Rect keypadRect) {
            // Scrolls the bound field into view when one exists; the panel is shown either way.
            if (beneficiaryView != null) {
                view.scrollToView(height, beneficiaryView);
            }

            view.showKeyboardPanel();
        }

        @Override
        public void onKeyboardHidden(int height, Rect keypadRect) {
            // Hides the panel before restoring the scroll position that `scrollToView` changed.
            view.hideKeyboardPanel();
            view.restoreScroll();
        }

        @Override
        public void onKeyboardShift(int height, Rect keypadRect, int shiftPixels) {
        }
    }

    /**
     * Checks the text the edit would produce. An empty result is accepted. Under three characters,
     * the text must be all digits. From three characters on, the first three must be digits and
     * everything from index 4 must be digits. Index 3 is checked only at exactly 11 characters,
     * where it must be '-'. Examples: "05a" is refused, "052-123" is accepted, and typing an 11th
     * digit onto "0521234567" is refused because index 3 is '1'.
     */
    private class PhoneNumberFilter implements InputFilter {

        /* (non-Javadoc)
         * @see android.text.InputFilter#filter(java.lang.CharSequence, int, int, android.text.Spanned, int, int)
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Take the original dest and replace the new text with the unfiltered source
            StringBuilder finalSource = new StringBuilder(dest);
            finalSource.replace(dstart, dend, source.subSequence(start, end).toString());

            if (finalSource.toString().equals("")) {
                return null;
            }

            CharSequence newReplacement = dest.subSequence(dstart, dend);

            if (finalSource.length() >= 3) {
                // check area
                String start2 = finalSource.substring(0, 3);
                if (start2.matches("([0-9])*")) {
                    // valid start
                    // check first -
                    if (finalSource.length() == 11) {
                        String middle = finalSource.substring(3, (3 + 1));
                        if (!middle.equals("-")) {
                            return newReplacement;
                        }
                    }

                    if (finalSource.length() > 4) {
                        String end2 = finalSource.substring(4, finalSource.length());
                        if (end2.matches("([0-9])*")) {
                            return null;
                        } else {
                            return newReplacement;
                        }
                    }
                    return null;
                } else {
                    return newReplacement;
                }
            }

            // check numbers
            // Check value against our requirement
            if (finalSource.toString().matches("([0-9])*")) {
                return null;
            }

            return newReplacement;
        }
    }

    /**
     * Accepts an empty result or one made only of ASCII digits; any other edit is refused as a
     * whole by returning the replaced slice.
     */
    private class DigitsOnlyFilter implements InputFilter {

        /* (non-Javadoc)
         * @see android.text.InputFilter#filter(java.lang.CharSequence, int, int, android.text.Spanned, int, int)
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Take the original dest and replace the new text with the unfiltered source
            StringBuilder finalSource = new StringBuilder(dest);
            finalSource.replace(dstart, dend, source.subSequence(start, end).toString());

            if (finalSource.toString().equals("")) {
                return null;
            }

            if (finalSource.toString().matches("([0-9])*")) {
                return null;
            }

            return dest.subSequence(dstart, dend);
        }
    }

    /**
     * Protected so the edit presenter's success popup can reuse it; both the close button and
     * cancelling lead to `onDialogClosed`.
     */
    protected class DialogActionListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onRightClick() {
            onDialogClosed();
        }

        @Override
        public void onLeftClick() {
            // not used
        }

        @Override
        public void onPopupCancelled() {
            onDialogClosed();
        }
    }

    /**
     * Receives the outcome of `formStore.addAccountOwner`; a failure shows an error message, a
     * success shows the success popup.
     */
    private class AddOwnerListener implements AddAccountOwnerRequest.AddAccountOwnerRequestListenr {

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error) {
            handleSubmitError(error);
        }

        @Override
        public void onSuccess(AddAccountOwnerData data) {
            showAddSuccess();
        }
    }

    public void focusIfFilled(String content, NewBeneficiaryInfoView fieldView) {
        // Focuses the field only when the given content has text.
        if (FormatUtils.hasText(content)) {
            view.focusView(fieldView);
        }
    }

    public void init() {
        // Order matters: the callbacks come first, then `setupFields` clears and configures the
        // fields, then the stored values are filled in.
        setupKeyboardListener();
        setupFields();
        prefillFields();
    }

    protected boolean isFormValid() {
        // All four validators run before the results are combined, with no short-circuit, so every
        // invalid field shows its error at once.
        boolean firstNameValid = validateFirstName();
        boolean lastNameValid = validateLastName();
        boolean idValid = validateId();
        boolean phoneValid = validatePhone();

        return firstNameValid && lastNameValid && idValid && phoneValid;
    }

    protected void saveFormData() {
        formStore.setFirstName(view.getFirstNameValue());
        formStore.setLastName(view.getLastNameValue());
        // The ID value goes into the store's email slot, where `prefillFields` and the edit
        // presenter also read and write it.
        formStore.setEmail(view.getIdValue());
        formStore.setPhoneNumber(view.getPhone());
    }

    public void saveDraft() {
        // Keeps the current values in the store without validating or sending anything.
        saveFormData();
    }

    /**
     * Screen contract; the filters and input kinds passed to the field setters come from this
     * presenter.
     */
    public interface DeclareView {
        String getFirstNameValue();

        void setFirstNameValue(String value);

        void showFirstNameError(String message);

        void setFirstNameField(int inputKind, InputFilter[] filters, String hint);

        String getLastNameValue();

        void setLastNameValue(String value);

        void showLastNameError(String message);

        void setLastNameField(int inputKind, InputFilter[] filters, String hint);

        String getIdValue();

        void setIdValue(String value);

        void showIdError(String message);

        void setIdField(int inputKind, InputFilter[] filters, String hint);

        void setPhoneValue(String phone);

        void showPhoneError(String message);

        void setPhoneField(int inputType, InputFilter[] filters, String hint);

        String getPhone();

        void setOwnerNumber(String number);

        void setKeyboardInputType(int inputKind);

        void setFilters(InputFilter[] filters);

        void setKeyboardListener(com.evnovia.discount_business.ui.KeyboardVisibilityListener.KeyboardVisibilityCallback listener);

        void addTextWatcher(TextWatcher textWatcher);

        void removeTextWatcher(TextWatcher textWatcher);

        void clearFields();

        void refreshKeyboard();

        void resetInput();

        void scrollToView(int offset, NewBeneficiaryInfoView view);

        void restoreScroll();

        void focusView(NewBeneficiaryInfoView view);

        void setInputText(String inputText);

        void setKeyboardHint(String hint);

        void showKeyboardPanel();

        void hideKeyboardPanel();

        void onSaveCompleted();

        void finish();

        void returnToList();

        void setResult(int resultCode, Intent data);
    }
}
