/*
 * Shows a one-field form for renaming an item, sends the new name to the server and reports it
 * back to the calling screen. onStart fills the form from the "extraInfoBundle" intent extra and
 * attaches the filters and watchers that keep the save button enabled only for a changed,
 * non-empty name. It also wires the click listeners. A save press sends either a credit card or a
 * user nickname request, chosen by the "otherRequest" extra, and the request listeners then switch
 * the layout to a success or an error view. The back, close and save paths share resultChanged,
 * itemIndex and newName, and they return RESULT_OK with the index and name only after a success.
 */
package com.evnovia.discount_business.ui.contextual_options;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.NewCardRequest;
import com.evnovia.discount_business.data.loans.EmptyLoansResponse;
import com.evnovia.discount_business.data.loans.LoanCustomization;
import com.evnovia.discount_business.network.requests.creditCards.UpdateCreditCardNicknameRequest;
import com.evnovia.discount_business.network.requests.loans.UserNickNamesUpdateRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.FormCardBinding;
import app.format.FormatUtils;
import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;
import app.ui.animation.LoadingDialogHelper;
import tracing.ClickTracer;

public class EditNickNameActivity extends ActionBannerTab {

    private FormCardBinding binding;
    /**
     * Filled from the input when a request is sent, and returned to the caller as "newName".
     */
    private String newName;
    private int itemIndex;
    /**
     * Set only by showSuccess. It decides whether leaving the screen returns RESULT_OK or
     * RESULT_CANCELED.
     */
    private boolean resultChanged;
    private String originalName;
    private String errorText;
    private Integer errorIcon;
    private int maxLetters;
    private Bundle extraInfoBundle;
    /**
     * False until the end of the first onStart. It guards the one-time steps, so a later onStart
     * neither adds the text watchers again nor overwrites what the user typed with the original
     * name.
     */
    private boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (FormCardBinding) inflateBinding(R.layout.edit_loan_name_layout);
        FadeInAnimation.apply(binding.getRoot());
    }

    @Override
    public void onBackPressed() {
        // Same result rules as CloseClickListener but without the fade-out: after a successful
        // update the caller gets the row index and the new name, otherwise a cancel.
        if (resultChanged) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("itemInRecycler", itemIndex);
            resultIntent.putExtra("newName", newName);
            setResult(Activity.RESULT_OK, resultIntent);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }

        finish();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The focus and keyboard request runs from the layout listener, so the input is laid out
        // before it takes focus. The listener removes itself after the first global layout, so
        // this runs once per start.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener());
        binding.actionButton.setEnabled(true);
        binding.leftIcon.setOnClickListener(new ClearClickListener());
        // Watchers stack on the EditText, so each one is added only on the first start.
        if (!started) {
            binding.input.addTextChangedListener(new NicknameTextWatcher());
        }
        binding.actionButton.setAlpha(1);
        // A no-op listener makes the header consume its own taps, so only taps on the container or
        // the photo close the screen.
        binding.header.setOnClickListener(new NoOpClickListener());
        binding.container.setOnClickListener(new CloseClickListener());
        binding.photo.setOnClickListener(new CloseClickListener());


        // The extras are read in onStart, not onCreate, so they are applied again each time the
        // screen becomes visible, except the initial input text, which is set only on the first
        // start. A missing "extraInfoBundle" or "extraDataBundle" throws here.
        extraInfoBundle = getIntent().getBundleExtra("extraInfoBundle");
        binding.caption.setText(extraInfoBundle.getString("TITLE"));
        String hint = extraInfoBundle.getString("HINT");
        if (FormatUtils.hasText(hint)) {
            binding.input.setHint(hint);
        }
        // A missing CARD_NAME gives null, which skips the prefill and makes the later equals
        // checks compare against null.
        originalName = extraInfoBundle.getBundle("extraDataBundle").getString("CARD_NAME");
        if (!started && FormatUtils.hasText(originalName)) {
            binding.input.setText(originalName);
            binding.input.setSelection(binding.input.getText().length());
        }
        String confirmText = extraInfoBundle.getString("CONFIRM_TEXT");
        if (FormatUtils.hasText(confirmText)) binding.actionButton.setText(confirmText);

        errorText = extraInfoBundle.getString("ErrorText");
        errorIcon = extraInfoBundle.getInt("ErrorIcon");
        // Defaults to -1 when the caller passed no index, and that value is sent back unchanged.
        itemIndex = extraInfoBundle.getInt("ITEM_INDEX_IN_RECYCLER", -1);

        // getInt returns 0 for a missing key, so an absent or zero limit falls back to 50
        // characters.
        maxLetters = extraInfoBundle.getInt("MAX_LETTERS");
        if (maxLetters == 0) {
            maxLetters = 50;
        }
        // The pattern filter runs first and may reject the whole edit; the length filter then
        // trims what is left to maxLetters. setFilters replaces the array, so repeated starts do
        // not pile up filters.
        binding.input.setFilters(new InputFilter[]{new EditNickNameActivity.NicknameInputFilter(), new InputFilter.LengthFilter(maxLetters)});
        if (!started) {
            binding.input.addTextChangedListener(new NicknameChangeWatcher());
        }
        // The button follows the current text, so it starts disabled. It is enabled only when the
        // text differs from originalName and is not empty. Setting the original text above did
        // not trigger this, because this watcher is added afterwards.
        String currentText = binding.input.getText().toString();
        binding.actionButton.setEnabled(!currentText.isEmpty() && !currentText.equals(originalName));
        binding.actionButton.setOnClickListener(new SaveClickListener());
        started = true;
    }

    /**
     * Called from NicknameInputFilter on each edit. runOnUiThread runs the change at once when
     * already on the UI thread, and otherwise posts it.
     */
    private void setInputTextColor(final int color) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.input.setTextColor(color);
            }
        });
    }

    /**
     * Runs from the request listeners. It swaps the form for a confirmation that shows the message
     * resource from "successMassage" and the saved name, then announces both texts for
     * accessibility after a 600 ms delay.
     */
    private void showSuccess() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // From here on, back, close and save presses all return RESULT_OK.
                resultChanged = true;
                // SaveClickListener checks this hidden input to turn the next button press into a
                // plain finish instead of another request.
                binding.input.setVisibility(View.INVISIBLE);
                binding.caption.setVisibility(View.INVISIBLE);
                binding.leftIcon.setVisibility(View.INVISIBLE);
                binding.arrow.setVisibility(View.INVISIBLE);
                binding.clearIcon.setVisibility(View.VISIBLE);
                binding.subtitle.setVisibility(View.VISIBLE);
                binding.subtitle.setText(extraInfoBundle.getInt("successMassage"));
                binding.title.setVisibility(View.VISIBLE);
                binding.title.setText(binding.input.getText().toString());
                AccessibilityHelper.announceDelayed(binding.subtitle.getText() + " " + binding.title.getText(), EditNickNameActivity.this, 600);
            }
        });
    }

    /**
     * Runs once per start from LayoutListener, after layout. SHOW_IMPLICIT only asks for the
     * keyboard as a hint.
     */
    private void focusInputField() {
        binding.input.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.input, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Shows the loading dialog, stores the typed text in newName, and sends a card nickname
     * request built from the current account id and the card fields in "extraDataBundle".
     * CreditCardUpdateListener hides the dialog when a reply arrives.
     */
    private void sendCreditCardNicknameUpdate() {
        LoadingDialogHelper.show(EditNickNameActivity.this);

        Bundle bundle = extraInfoBundle.getBundle("extraDataBundle");
        newName = binding.input.getText().toString();
        UpdateCreditCardNicknameRequest request = new UpdateCreditCardNicknameRequest(new CreditCardUpdateListener());
        request.setParams(new NewCardRequest(DiscountApplication.cacheManager.getCurrentAccountId(), newName, bundle.getString("CARD_NUMBER"), bundle.getString("Card_Validity_Date"), bundle.getString("Card_Type_Code")));
        DiscountApplication.networkManager.sendAsync(request);

    }

    /**
     * Same flow as the card update, but builds a LoanCustomization from the subject, field and
     * value strings in "extraDataBundle" plus the new name, with null as the last argument.
     */
    private void sendUserNicknameUpdate() {
        LoadingDialogHelper.show(EditNickNameActivity.this);

        Bundle bundle = extraInfoBundle.getBundle("extraDataBundle");
        newName = binding.input.getText().toString();
        UserNickNamesUpdateRequest request = new UserNickNamesUpdateRequest(new UserNicknameUpdateListener());

        request.setParams(new LoanCustomization(DiscountApplication.cacheManager.getCurrentAccountId(), bundle.getString("SUBJECT_NAME"), bundle.getString("FIELD_TO_CUSTOM"), bundle.getString("VALUE_TO_CUSTOM"), newName, null));
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Shows the footer with the caller's error text and icon when given and hides the header. Taps
     * on the badge or the container then close the screen with the current result, while taps on
     * the footer do nothing.
     */
    private void showError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.footer.setVisibility(View.VISIBLE);
                if (FormatUtils.hasText(errorText)) {
                    binding.label.setText(errorText);
                }
                if (errorIcon != null) {
                    binding.rightIcon.setImageResource(errorIcon);
                }
                binding.header.setVisibility(View.GONE);
                binding.footer.setOnClickListener(new NoOpClickListener());
                binding.badge.setOnClickListener(new CloseClickListener());
                binding.container.setOnClickListener(new CloseClickListener());
            }
        });
    }

    /**
     * Same result rules as onBackPressed, plus a fade-out before finishing. The try/finally keeps
     * the ClickTracer enter and exit calls paired even if a step throws.
     */
    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                if (resultChanged) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("itemInRecycler", itemIndex);
                    resultIntent.putExtra("newName", newName);
                    setResult(Activity.RESULT_OK, resultIntent);
                } else {
                    setResult(Activity.RESULT_CANCELED);
                }
                FadeOutAnimation.apply(binding.getRoot());
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }

    }

    /**
     * Empties the input. The watchers then hide this icon and disable the save button, and the
     * filter sets the blue_grey colour.
     */
    private class ClearClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.input.setText("");
                    }
                });
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class SaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // The input stays visible until a success. So its visibility separates the first
                // press, which sends a request, from a press after success, which returns the
                // result and closes.
                if (binding.input.getVisibility() == View.VISIBLE) {
                    Intent intent = getIntent();
                    // Only the exact value "creditCards" selects the card request. Any other
                    // value, or no extra at all, sends the user nickname request.
                    String uuid = intent.getStringExtra("otherRequest");
                    if (uuid != null) {
                        if (uuid.equals("creditCards")) {
                            sendCreditCardNicknameUpdate();
                        } else {
                            sendUserNicknameUpdate();
                        }
                    } else {
                        sendUserNicknameUpdate();
                    }
                } else {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("itemInRecycler", itemIndex);
                    resultIntent.putExtra("newName", newName);
                    setResult(Activity.RESULT_OK, resultIntent);

                    finish();
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class NoOpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            ClickTracer.onClickExit();
        }
    }

    /**
     * Keeps the save button enabled only for non-empty text that differs from originalName, the
     * same rule onStart applies once. Example: with original "Main", typing "Main2" enables the
     * button, and deleting back to "Main" disables it.
     */
    private class NicknameChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().isEmpty() || s.toString().equals(originalName)) {
                binding.actionButton.setEnabled(false);
            } else {
                binding.actionButton.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Shows the clear icon while the input has text and hides it when the input is empty.
     */
    private class NicknameTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (FormatUtils.hasText(s.toString()))
                binding.leftIcon.setVisibility(View.VISIBLE);
            else
                binding.leftIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both outcomes hide the loading dialog. showError and showSuccess apply their view changes
     * through runOnUiThread, so they do not depend on the thread these callbacks run on.
     */
    private class CreditCardUpdateListener implements UpdateCreditCardNicknameRequest.UpdateCreditCardNicknameListener {
        @Override
        public void onUpdateCreditCardNicknameFailed(BaseResponseData.DiscountResponseError error) {
            LoadingDialogHelper.hide();
            showError();
        }

        @Override
        public void onUpdateCreditCardNicknameReceived() {
            showSuccess();
            LoadingDialogHelper.hide();
        }
    }

    private class UserNicknameUpdateListener implements UserNickNamesUpdateRequest.UserNickNamesUpdateRequestListener {
        @Override
        public void onUserNickNamesUpdateRequestFailed(BaseResponseData.DiscountResponseError error) {
            LoadingDialogHelper.hide();
            showError();
        }

        @Override
        public void onUserNickNamesUpdateRequestReceived(EmptyLoansResponse response) {
            showSuccess();
            LoadingDialogHelper.hide();
        }
    }

    /**
     * Builds the text as it would be after the edit, sets the text colour by whether that text is
     * empty, then checks it against the allowed pattern. Returning null accepts the edit.
     * Returning the replaced span of dest keeps the old text, so the whole edit is dropped.
     */
    private class NicknameInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder newStr = new StringBuilder(dest);
            newStr.replace(dstart, dend, source.subSequence(start, end).toString());
            if (newStr.length() > 0) {
                setInputTextColor(getResources().getColor(R.color.trout));
            } else {
                setInputTextColor(getResources().getColor(R.color.blue_grey));
            }
            String moreText = newStr.toString();
            // Allows empty text, or 1 to maxLetters characters drawn from digits, space, hyphen,
            // Latin letters, the Hebrew block U+0590–U+05FF, double and single quotes and
            // whitespace. With maxLetters 50 the tail is {0,49}, so 50 characters is the longest
            // match.
            String regEx1 = "(([0-9 \\-a-zA-Z\\u0590-\\u05FF\"'\\s]{1})([0-9 \\-a-zA-Z\\u0590-\\u05FF\"'\\s]{0," + (maxLetters - 1) + "})?)?";

            // Example: typing "@" after "Ab" gives "Ab@", which fails the pattern, so "Ab" stays
            // as it was.
            if (!moreText.matches(regEx1)) {
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    }

    private class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            focusInputField();
        }
    }
}
