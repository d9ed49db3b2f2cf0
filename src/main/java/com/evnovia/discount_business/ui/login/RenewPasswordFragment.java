/*
 * Shows a form for choosing a new password, validates it, sends it to the server and reports the
 * result. newInstance packs the user id, discount code and old password into arguments, which
 * onViewCreated reads after wiring text watchers, input filters, visibility toggles and the submit
 * button. A policy flag from the view model selects the minimum length, the allowed characters and
 * the rules text. On submit both passwords are encrypted with the cached key and sent through
 * networkManager. RenewPasswordListener either maps failure codes to on-screen errors, or calls
 * the supplied callback, may store a password value and removes the fragment.
 */
package com.evnovia.discount_business.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;
import app.databinding.ChangePasswordBinding;
import app.databinding.DotAndTextLayoutBinding;
import app.crypto.RsaEncryptor;
import app.format.FormatUtils;
import app.legalnotice.SecureStorage;
import tracing.ClickTracer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.changePassword.ChangePasswordRequest;
import com.evnovia.discount_business.data.session.LoginRequestData;
import com.evnovia.discount_business.network.requests.changePassword.RenewPassowrdRequest;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RenewPasswordFragment extends Fragment {

    public static final String TAG = RenewPasswordFragment.class.getCanonicalName();

    private ChangePasswordBinding binding;
    private LoginScreenViewModel viewModel;

    private String uid;
    private String discountCode;

    /**
     * Server codes matched in RenewPasswordListener. Being final fields with literal values makes
     * them constants, which is what lets them serve as switch case labels.
     */
    private final String errorUserBlockedCode = "E100125";
    private final String errorInvalidNewPassCode = "E100135";
    private final String errorInvalidNewPassAltCode = "E100136";
    private final String errorInvalidOldPassCode = "E100137";
    private final String errorSameNewPassCode = "E100113";
    private final String errorRejectCode = "E100108";
    private final String errorRenewFailCode = "E100139";


    /**
     * Plain old password taken from the arguments; it is encrypted on submit and sent along with
     * the new one.
     */
    private String oldPassword;
    /**
     * Set only by newInstance, so it is null on an instance created any other way; the success
     * handler checks for that.
     */
    private PasswordRenewCallback renewCallback;

    /**
     * Receives the new password as typed in the field, plus the server's login data, after a
     * successful renewal.
     */
    public interface PasswordRenewCallback {
        void onPasswordRenewed(String password, LoginRequestData requestData);
    }


    /**
     * Marks the icon selected, which VisibilityClickListener reads so that the next tap hides the
     * text. Only the new-password case updates passwordVisible, which PasswordTextWatcher uses to
     * keep that field's input type.
     */
    private void showPassword(ImageView passwordVisibilty) {
        passwordVisibilty.setImageDrawable(getResources().getDrawable(R.drawable.icon_ic_info_line));
        passwordVisibilty.setSelected(true);
        switch (passwordVisibilty.getId()) {
            case R.id.eye_icon_new_pass:
                passwordVisible = true;
                binding.newPass.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                break;
            case R.id.eye_icon_repeat_pass:
                binding.repeatPass.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                break;
        }
    }

    /**
     * Tracks the visibility of the new-password field only; it starts out hidden.
     */
    private boolean passwordVisible = false;

    /**
     * The strings travel in the argument Bundle and are read back in onViewCreated, while the
     * callback is set directly on this instance.
     */
    public static RenewPasswordFragment newInstance(String uid, String directCode, PasswordRenewCallback callback, String oldPassword) {
        RenewPasswordFragment renewFragment = new RenewPasswordFragment();

        Bundle args = new Bundle();
        args.putString("uid", uid);
        args.putString("discode", directCode);
        args.putString("oldPassword", oldPassword);
        renewFragment.setArguments(args);

        renewFragment.renewCallback = callback;
        return renewFragment;
    }

    /**
     * Builds the change-password request from the first and third arguments plus a login id made
     * from uid and the discount code, then sends it asynchronously. The second argument goes only
     * to the listener, which may store it on success.
     */
    private void renewPassword(String newPlainTextPassword, String newEncryptedPassword, String oldPlainTextPassword) {
        RenewPassowrdRequest request = new RenewPassowrdRequest<>(new RenewPasswordListener(newEncryptedPassword));
        request.setParams(new ChangePasswordRequest(LoginChainController.buildLoginId(uid, getContext()), discountCode,
                newPlainTextPassword, oldPlainTextPassword));

        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Handles the renewal response, which may arrive off the main thread and after the fragment
     * has left the screen.
     */
    private class RenewPasswordListener implements RenewPassowrdRequest.RenewPassowrdRequestListener {

        private final String newEncryptedPassword;

        public RenewPasswordListener(String encryptedPassword) {
            newEncryptedPassword = encryptedPassword;
        }

        @Override
        public void onRenewPassowrdRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            String errorCode = discountResponseError.getReturnedCode();

            // isAdded is checked before posting and again inside the runnable, because the
            // fragment may be removed between the post and the run.
            if (isAdded()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            // Codes about the password's content also flag the new-password field
                            // and the requirement markers. The reject and renew-fail codes only
                            // show the top error, and any other code gets a popup.
                            switch (errorCode) {
                                case errorUserBlockedCode:
                                    showNewPassRequirementError();
                                    showTopError(getString(R.string.user_blocked));
                                    break;
                                case errorInvalidNewPassCode:
                                    showNewPassRequirementError();
                                    showTopError(getString(R.string.invalid_new_pass));
                                    break;
                                case errorInvalidNewPassAltCode:
                                    showNewPassRequirementError();
                                    showTopError(getString(R.string.invalid_new_pass));
                                    break;
                                case errorInvalidOldPassCode:
                                    showNewPassRequirementError();
                                    showTopError(getString(R.string.invalid_old_pass));
                                    break;
                                case errorSameNewPassCode:
                                    showNewPassRequirementError();
                                    showTopError(getString(R.string.same_new_pass));
                                    break;
                                case errorRejectCode:
                                    showTopError(getString(R.string.reject));
                                    break;
                                case errorRenewFailCode:
                                    showTopError(getString(R.string.failure_renew_pass));
                                    break;
                                default:
                                    new GenericPopupFragment.PopupBuilder(getActivity())
                                            .setIcon(R.drawable.popup_error_icon)
                                            .setMessageRes(R.string.failure_renew_pass)
                                            .setRightButtonRes(R.string.general_approval)
                                            .build()
                                            .showDialog(getActivity().getSupportFragmentManager());
                            }
                        }

                    }
                });
            }
        }

        @Override
        public void onRenewPassowrdRequestReceived(LoginRequestData loginRequestData) {
            // Nothing is done once the fragment has been removed, since the binding and context
            // below depend on it.
            if (!isAdded()) {
                return;
            }
            if (renewCallback != null) {
                renewCallback.onPasswordRenewed(binding.newPass.getText().toString(), loginRequestData);
            }
            // Reads the id kept in encrypted preferences; the password value is stored only when
            // that id belongs to this user.
            String idNumber = LoginChainController.getDecryptedPref(getContext().getResources().getString(R.string.id), getContext().getResources().getString(R.string.id_alias), getContext());
            // Both ids pass through the same trim before comparing, so differences that the trim
            // removes do not block the match.
            if (idNumber != null && FormatUtils.trimLeadingZerosAndSpaces(idNumber).equals(FormatUtils.trimLeadingZerosAndSpaces(uid))) {
                SecureStorage.saveUserPassword(newEncryptedPassword, getContext());
            }
            // The fragment removes itself once the renewal succeeds.
            getActivity().getSupportFragmentManager().beginTransaction().remove(RenewPasswordFragment.this).commit();
        }
    }

    /**
     * Rows are added on the UI thread and only while the fragment is attached. The chosen rules
     * string is split on newlines into one dot_and_text row per line, so "A\nB" yields two rows.
     * Each call appends rows without clearing the container.
     */
    private void loadRulesText() {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String rules = getContext().getResources().getString(R.string.rules_text);
                    if (viewModel.isNewPasswordPolicy(requireContext())) {
                        rules = getContext().getResources().getString(R.string.rules_text_new_policy);
                    }
                    String[] splittedRules = rules.split("\n");

                    for (String rule : splittedRules) {
                        DotAndTextLayoutBinding dotAndTextLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dot_and_text_layout, null, false);
                        dotAndTextLayoutBinding.descriptionText.setText(rule);

                        binding.rulesContainer.addView(dotAndTextLayoutBinding.getRoot());
                    }
                }
            });
        }
    }

    /**
     * Reverses showPassword: it clears the selection and switches the field back to a masked
     * password type.
     */
    private void hidePassword(ImageView passwordVisibilty) {
        passwordVisibilty.setImageDrawable(getResources().getDrawable(R.drawable.general_ic_eye));
        passwordVisibilty.setSelected(false);
        switch (passwordVisibilty.getId()) {
            case R.id.eye_icon_new_pass:
                passwordVisible = false;
                binding.newPass.setInputType(InputType.TYPE_CLASS_TEXT|
                        InputType.TYPE_TEXT_VARIATION_PASSWORD| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                break;
            case R.id.eye_icon_repeat_pass:
                binding.repeatPass.setInputType(InputType.TYPE_CLASS_TEXT|
                        InputType.TYPE_TEXT_VARIATION_PASSWORD| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                break;
        }
    }

    /**
     * Posts to the UI thread so network callbacks can call it. The error is hidden again when
     * either field's filter sees non-empty text.
     */
    private void showTopError(String error) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.topError.setText(error);
                binding.topError.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Puts the normal new-password title back, in error colour, and also marks the repeat-password
     * requirement.
     */
    private void showNewPassRequirementError() {
        showNewPassError(R.string.new_pass);
        highlightRequirement();
    }

    /**
     * Marks the new-password field as failed through its title text and colour, error icon and red
     * dotted line. The next edit that leaves the field non-empty resets these through that field's
     * input filter.
     */
    private void showNewPassError(int id) {
        binding.newPassTitle.setText(id);
        binding.newPassTitle.setTextColor(getResources().getColor(R.color.carnation));
        binding.newPassErrorIcon.setVisibility(View.VISIBLE);
        binding.newPassLine.setImageResource(R.drawable.dotted_red_line);
    }

    private void showNewPassErrorWithRequirement(int id) {
        showNewPassError(id);
        highlightRequirement();
    }

    /**
     * Applies the error styling to the repeat-password field's title, icon and line.
     */
    private void highlightRequirement() {
        binding.repeatPassTitle.setTextColor(getResources().getColor(R.color.carnation));
        binding.repeatPassErrorIcon.setVisibility(View.VISIBLE);
        binding.repeatPassLine.setImageResource(R.drawable.dotted_red_line);
    }

    /**
     * Sets the repeat field's title to the given message, then styles the field red.
     */
    private void showRepeatPassError(int id) {
        binding.repeatPassTitle.setText(id);
        highlightRequirement();
    }

    /**
     * Returns null when any of the listed crypto exceptions occurs; the submit handler treats null
     * as failure and stops before sending.
     */
    private String encryptPassword(String directoryCode, String password) {
        String encryptedPassword = null;
        try {
            encryptedPassword = RsaEncryptor.encrypt(directoryCode, password);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return encryptedPassword;
    }

    /**
     * Runs once per password field. Under the new policy the array has two slots, a length limit
     * and a live-feedback filter; otherwise a third slot holds an alphanumeric-only filter.
     * Filters run in array order, so input is cut to 14 characters before the others see it.
     */
    public  void setupPasswordFilters(DiscountFontEditText editText, ImageView imageView, DiscountFontTextView hintText, ImageView visibilityIcon) {
        InputFilter[] filters = new InputFilter[viewModel.isNewPasswordPolicy(requireContext()) ? 2 : 3];
        filters[0] = new InputFilter.LengthFilter(14);
        // Captured once so the original title can be restored after an error message has replaced
        // it.
        final CharSequence titleText = hintText.getText();
        filters[1] = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rebuilds the text as it would be after this edit. Typing "c" after "ab" gives
                // "abc", while deleting the only character gives an empty result.
                StringBuilder sb = new StringBuilder(dest);
                sb.replace(dstart, dend, source.subSequence(start, end).toString());
                // Any non-empty result clears the error styling: normal colours, the original
                // title, the fourth view hidden, a green line and no top error. onViewCreated
                // passes each field's error icon as that fourth view.
                if (sb.length() > 0) {
                    editText.setTextColor(RenewPasswordFragment.this.getResources().getColor(R.color.trout));
                    hintText.setTextColor(RenewPasswordFragment.this.getResources().getColor(R.color.dark_two));
                    hintText.setText(titleText);
                    visibilityIcon.setVisibility(View.GONE);
                    imageView.setImageResource(R.drawable.dotted_green_line);
                    RenewPasswordFragment.this.binding.topError.setVisibility(View.GONE);
                } else {
                    editText.setTextColor(RenewPasswordFragment.this.getResources().getColor(R.color.blue_grey));
                }
                // Returning null keeps the edit unchanged, because this filter only restyles.
                return null;
            }
        };

        if (!viewModel.isNewPasswordPolicy(requireContext())) {

            // Old policy only: accepts edits made of Latin letters and digits.
            filters[2] = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // isLetterOrDigit alone admits letters from any script, so the regex below
                    // narrows input to Latin. A deletion has an empty source that fails the regex,
                    // but returning "" then matches the deletion itself.
                    for (int i = start; i < end; i++) {
                        if (!Character.isLetterOrDigit(source.charAt(i))) {
                            return "";
                        }
                    }

                    // Check if the entire input contains only Latin letters and digits
                    if (!source.toString().matches("[a-zA-Z0-9]+")) {
                        return ""; // Return an empty string to reject the input if it contains disallowed characters
                    }

                    return null; // Return null to accept the input
                }
            };
        }


        editText.setFilters(filters);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is kept because every other method reaches the views through it.
        binding = ChangePasswordBinding.inflate(inflater, container, false);

        FadeInAnimation.apply(binding.getRoot());

        // The view model is scoped to this fragment, so it is not shared with the hosting
        // activity.
        viewModel = ViewModelProviders.of(this).get(LoginScreenViewModel.class);
        return binding.getRoot();


    }

    /**
     * Keeps the new-password field's input type in step with the visibility toggle and shows or
     * hides the toggle icon. Under the new policy it also reverts any edit containing a character
     * outside an allowed list.
     */
    private class PasswordTextWatcher implements TextWatcher {

        private EditText editText;
        private ImageView toggleVisibilityIcon;
        /**
         * Last text that passed the allowed-character check; it stays null until one does and is
         * restored when a bad character appears.
         */
        private String strCurrentEditFilter;
        private boolean isNewPassField;

        PasswordTextWatcher(EditText editText, ImageView toggleVisibilityIcon, boolean isNewPassField) {
            this.editText = editText;
            this.toggleVisibilityIcon = toggleVisibilityIcon;
            this.isNewPassField = isNewPassField;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {

                // With text present, the new-password field's type is changed only when it differs
                // from what passwordVisible calls for.
                if (isNewPassField && passwordVisible && editText.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                } else if (isNewPassField && !passwordVisible && editText.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                }

                toggleVisibilityIcon.setVisibility(View.VISIBLE);
                // Keeps the cursor at the end of the text.
                editText.setSelection(editText.getText().length());
            } else {
                // An empty new-password field goes back to the visible type it was given in
                // onViewCreated, and the toggle icon is hidden.
                if (isNewPassField) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                }
                toggleVisibilityIcon.setVisibility(View.GONE);
            }

            if (viewModel.isNewPasswordPolicy(requireContext())) {
                // Any character not in the list reverts the whole field to the last accepted text
                // and shows the wrong-character message on the edited field. The setText call runs
                // this watcher again with the restored text.
                for (int i = 0; i < s.length(); i++) {
                    String allowedChars = "0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM~!@#$%^&*)(_-\t+=}]{[:\",><?.;,./'";
                    if (!allowedChars.contains("" + s.charAt(i))) {
                        editText.setText(strCurrentEditFilter);
                        switch (editText.getId()) {
                            case R.id.new_pass:
                                showNewPassError(R.string.password_wrong_char);
                                break;
                            case R.id.repeat_pass:
                                showRepeatPassError(R.string.password_wrong_char);
                                break;
                        }
                        return;
                    }
                }

                // Saved only when every character passed, so the next revert goes back to this
                // text.
                strCurrentEditFilter = editText.getText().toString();
            }

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.backButton.setOnClickListener(new BackClickListener());
        binding.closeButton.setOnClickListener(new BackClickListener());

        // Setting a listener, even null, makes the layout clickable, so taps on the content are
        // consumed there instead of reaching views behind it.
        binding.contentLayout.setOnClickListener(null);

        // The new-password field starts with the visible type and the repeat field starts masked;
        // PasswordTextWatcher later adjusts the new-password field.
        binding.newPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD |
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        binding.repeatPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD |
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        binding.newPass.addTextChangedListener(new PasswordTextWatcher(binding.newPass, binding.eyeIconNewPass, true));
        binding.repeatPass.addTextChangedListener(new PasswordTextWatcher(binding.repeatPass, binding.eyeIconRepeatPass, false));

        binding.newPass.setHint(getString(R.string.insert_new_pass));

        // The last argument is each field's error icon, which the live-feedback filter hides.
        setupPasswordFilters(binding.newPass, binding.newPassLine, binding.newPassTitle, binding.newPassErrorIcon);
        setupPasswordFilters(binding.repeatPass, binding.repeatPassLine, binding.repeatPassTitle, binding.repeatPassErrorIcon);

        binding.submitButton.setOnClickListener(new SubmitClickListener());

        binding.eyeIconNewPass.setOnClickListener(new VisibilityClickListener(binding.eyeIconNewPass));
        binding.eyeIconRepeatPass.setOnClickListener(new VisibilityClickListener(binding.eyeIconRepeatPass));

        // The rules are built before the arguments are read because they depend only on the policy
        // flag.
        loadRulesText();

        // newInstance always sets these arguments, and uid, discountCode and oldPassword must be
        // in place before submit runs.
        Bundle args = getArguments();

        uid = args.getString("uid");
        discountCode = args.getString("discode");
        oldPassword = args.getString("oldPassword");
    }

    private class VisibilityClickListener implements View.OnClickListener {

        private ImageView imageView;

        private VisibilityClickListener(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Selection, set by showPassword and cleared by hidePassword, records whether the
                // field is currently shown.
                if (imageView.isSelected()) {
                    hidePassword(imageView);
                } else {
                    showPassword(imageView);
                }
            } finally {
                // The exit call sits in finally so it pairs with the enter call even if handling
                // throws.
                ClickTracer.onClickExit();
            }
        }

    }

    private class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Both back and close remove the fragment without sending anything.
                FadeOutAnimation.apply(v);
                getActivity().getSupportFragmentManager().beginTransaction().remove(RenewPasswordFragment.this).commit();
            } finally {
                ClickTracer.onClickExit();
            }
        }

    }

    private class SubmitClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                String newPassword = binding.newPass.getText().toString();
                String repeatPassword = binding.repeatPass.getText().toString();

                // Checks run in order, first the new password's validity and length, then its
                // match with the repeat, and the first failure shows its message and stops. The
                // minimum length is 8 under the new policy and 6 otherwise.
                if (viewModel.isNewPasswordPolicy(requireContext())) {
                    if (!FormatUtils.isValidPassword(newPassword) || newPassword.length() < 8) {
                        showNewPassErrorWithRequirement(R.string.error_short_pass_new_policy);
                        return;
                    } else if (!newPassword.equals(repeatPassword)) {
                        // On a mismatch, a short repeat gets the length message and a long enough
                        // one gets the mismatch message. New "abcd1234" with repeat "abcd123" (7
                        // characters) shows the short-password message.
                        if (repeatPassword.length() < 8) {
                            showNewPassErrorWithRequirement(R.string.error_short_pass_new_policy);
                        } else {
                            showNewPassErrorWithRequirement(R.string.what_repeat_pass);
                        }
                        return;
                    }

                } else {
                    if (!FormatUtils.isValidPassword(newPassword) || newPassword.length() < 6) {
                        showNewPassErrorWithRequirement(R.string.what_new_pass);
                        return;
                    } else if (!newPassword.equals(repeatPassword)) {
                        if (repeatPassword.length() < 6) {
                            showNewPassErrorWithRequirement(R.string.what_new_pass);
                        } else {
                            showNewPassErrorWithRequirement(R.string.what_repeat_pass);
                        }
                        return;
                    }
                }

                // The same cached key is used for both encryptions.
                String directoryCode = DiscountApplication.cacheManager.getStoredKey();


                String newEncryptedPassword = encryptPassword(directoryCode, newPassword);
                String oldEncryptedPassword = encryptPassword(directoryCode, oldPassword);

                // If either encryption fails, the method stops before any request is sent.
                if (newEncryptedPassword == null || oldEncryptedPassword == null) {
                    showTopError(getString(R.string.failure_renew_pass));
                    return;
                }

                renewPassword(newEncryptedPassword, newPassword, oldEncryptedPassword);
            } finally {
                ClickTracer.onClickExit();
            }
        }

    }
}
