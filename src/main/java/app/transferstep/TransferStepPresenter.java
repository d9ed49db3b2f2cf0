/*
 * Drives the text field of the transfer step: it sets input filters, keeps the typed text
 * upper-cased in currentText, mirrors it to the header, and saves it to the view model as the
 * currency code when the user continues. The fragment calls restoreState on creation, initView
 * when the editor opens, onContinue with the final text and release on detach; initView and
 * release use one watcher instance so release removes what initView added.
 */
package app.transferstep;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;

import app.bravania.TransferViewModel;

public class TransferStepPresenter {

    private Context context;
    private LifecycleOwner lifecycleOwner;
    private TransferViewModel viewModel;
    private FieldTextWatcher textWatcher;
    private String currentText = "";

    private StepView view;
    private int stepNumber;

    public TransferStepPresenter(Context context,
                                 LifecycleOwner lifecycleOwner,
                                 TransferViewModel viewModel,
                                 StepView view,
                                 int stepNumber) {

            this.context = context;
            this.lifecycleOwner = lifecycleOwner;
            this.viewModel = viewModel;
            this.view = view;
            this.stepNumber = stepNumber;
    }




    /**
     * Filters apply only while nothing has been typed: a character filter plus a 35-character cap;
     * once currentText holds text an empty array is returned.
     */
    public InputFilter[] getInputFilters() {
        if (currentText == null || currentText.isEmpty()) {
            return new InputFilter[]{new AlphanumericFilter(), new InputFilter.LengthFilter(35)};
        } else {
            return new InputFilter[]{};
        }
    }

    public String getContinueLabel(){
        return context.getResources().getString(R.string.continue_action);
    }

    public void restoreState(){
        // The saved code is shown only when this step's number equals the host's step count;
        // otherwise the view just clears errors.
        if(stepNumber == view.getStepNumber()){
            String currencyCodeBi = viewModel.getCurrencyCode();

            if (currencyCodeBi != null && !currencyCodeBi.isEmpty()) {
                view.showHeaderText(currencyCodeBi);
                view.onTextEntered(currencyCodeBi);
            }
        }else{
            view.showStepContent();
        }
    }

    public void initView(){
        // Created lazily and kept, so repeated initView calls add the same watcher and release can
        // remove it.
        if(textWatcher == null) {
            textWatcher = new FieldTextWatcher();
        }

        view.openEditor(textWatcher);

        if (viewModel.getCurrencyCode() != null && !viewModel.getCurrencyCode().equals("")) {
            view.showHeaderText(viewModel.getCurrencyCode());
            view.onTextEntered(viewModel.getCurrencyCode());
        }

        view.showNextButton();
    }

    public void onContinue(String currencyCodeBi) {
        view.hideProgress();
        if (currencyCodeBi != null) {
            // Stored upper-cased, e.g. "usd" is saved as "USD"; a null text leaves the stored code
            // unchanged, but the step is still completed.
            viewModel.setCurrencyCode(currencyCodeBi.toUpperCase());
        }

        view.clearError();
    }



    public void release() {
        view.showSelection(textWatcher);
    }

    private class AlphanumericFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Builds the text as it would look after the edit, so the whole result is checked and
            // not only the inserted part.
            StringBuilder sb = new StringBuilder(dest);
            String replace = source.subSequence(start, end).toString();
            sb.replace(dstart, dend, replace);
            if(sb.toString().equals("")) {
                return null;
            }
            else if(!sb.toString().matches("[a-zA-Z0-9)(, ./-]*")){
                // Returning the replaced slice of dest discards the edit, e.g. typing "#" after
                // "AB" leaves "AB"; accepted characters are ASCII letters, digits, parentheses,
                // comma, space, period, slash and hyphen.
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    }

    public String getDefaultText() {
        return "";
    }

    public interface StepView {
        void hideProgress();

        int getStepNumber();

        void onTextEntered(String s);

        void showSelection(TransferStepPresenter.FieldTextWatcher textWatcher);

        void showHeaderText(String s);

        void clearError();

        void openEditor(TransferStepPresenter.FieldTextWatcher textWatcher);

        void showStepContent();

        void showNextButton();
    }

    public class FieldTextWatcher implements TextWatcher {

        private String previousText;
        private boolean isValid;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // previousText is captured before every change and isValid reset to true, so each edit
            // is judged on its own.
            previousText = s.toString();
            isValid =  true;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            if (charSequence == null || charSequence.toString().isEmpty()) {
                currentText = "";
                view.showHeaderText(currentText);
            } else {
                currentText = charSequence.toString().toUpperCase();
                view.showHeaderText(currentText);
                // Only the first character is checked: it must be an ASCII letter, a digit or a
                // character from U+0590 to U+05FE in the Hebrew block, so "-AB" fails.
                if(!Character.toString(charSequence.charAt(0)).matches("[a-zA-Z0-9\\u0590-\\u05fe]")) {
                    isValid = false;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!isValid) {
                // Hands the text from before the edit to the view, which in the fragment passes it
                // to the host's input value.
                view.onTextEntered(previousText);
            }
        }
    }
}
