/*
 * A manual entry form for cheque details, driven by ChequeScanPresenter, with this activity
 * serving as the ChequeScanView. Presenter callbacks that change a field's text, color or lock
 * state are posted through runOnUiThread, so they can be called from any thread, while the getters
 * read the fields directly. A global layout listener hides the proceed row while the soft keyboard
 * is shown, and moves focus away from the inputs when the keyboard hides. Taps on the form close
 * it, ask the presenter to validate the input bundle, or open the image display.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;

import java.util.ArrayList;

import app.databinding.CheckDepositFormBinding;
import tracing.ClickTracer;

public class CheckDepositMaunalActivity extends ActionBannerTab implements ChequeScanPresenter.ChequeScanView {

    private CheckDepositFormBinding binding;
    private ChequeScanPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflation has to come first, because both the click listeners and every presenter
        // callback dereference binding.
        binding = (CheckDepositFormBinding) inflateBinding(R.layout.check_deposit_manual_layout);

        // Two views close the form, dateLabel triggers validation through the presenter, and
        // iconNumber opens the scanned images.
        binding.iconDate.setOnClickListener(new CloseClickListener());
        binding.amountLabel.setOnClickListener(new CloseClickListener());
        binding.dateLabel.setOnClickListener(new CancelClickListener());
        binding.iconNumber.setOnClickListener(new ProceedClickListener());

        // The activity is passed as both presenter arguments; startScan runs on every onCreate,
        // including after recreation.
        presenter = new ChequeScanPresenter(this, this);
        presenter.startScan();

    }

    @Override
    public void showBankCodeError() {
        // runOnUiThread runs the action at once when already on the UI thread and otherwise posts
        // it to the UI thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Marks the bank input's label with the error color.
                binding.branchField.setErrorColor();
            }
        });
    }

    @Override
    public void markBranchValid() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Locking the branch input makes it read-only, and from then on getInputBundle
                // reports "branch" as true.
                binding.dateField.lock();
            }
        });
    }

    @Override
    public void setBankCodeText(final SpannableString text) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.branchField.setText(text);
            }
        });
    }

    @Override
    public void setAccountText(final SpannableString text) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.amountField.setText(text);
            }
        });
    }

    @Override
    public void markBankCodeValid() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After this, the bank input is read-only, and "bank" reads true in
                // getInputBundle.
                binding.branchField.lock();
            }
        });
    }

    @Override
    public void setBranchText(final SpannableString text) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The branch text goes into the same field that getBranch reads.
                binding.dateField.setText(text);
            }
        });
    }

    @Override
    public String getBranch() {
        // Read directly rather than posted, unlike the setters above.
        return binding.dateField.getText();
    }

    @Override
    public void onScanStart() {
        // Watches the root layout for keyboard changes, passing containerLayout as the one element
        // to track; each call registers another global layout listener.
        ArrayList<View> elementsArray = new ArrayList<>();
        elementsArray.add(binding.containerLayout);
        com.evnovia.discount_business.ui.KeyboardVisibilityListener listener = new com.evnovia.discount_business.ui.KeyboardVisibilityListener(binding.getRoot(), elementsArray);
        listener.setListener(new KeyboardVisibilityListener());
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    @Override
    public void showLineImage(final Bitmap image) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The cheque number-line image is shown in iconAmount.
                binding.iconAmount.setImageBitmap(image);
            }
        });
    }

    @Override
    public void showBranchError() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Marks the branch input's label with the error color.
                binding.dateField.setErrorColor();
            }
        });
    }

    /**
     * Field mapping used throughout: amountField is account, branchField bank, dateField branch,
     * numberField cheque (the binding's names follow its layout ids acc_num, bank, branch and
     * cheque_num).
     */
    @Override
    public void showFieldLabels(String accountLabel, String branchLabel, String bankLabel, String chequeLabel) {
        binding.amountField.setTitle(accountLabel);
        binding.dateField.setTitle(branchLabel);
        binding.branchField.setTitle(bankLabel);
        binding.numberField.setTitle(chequeLabel);
    }

    @Override
    public Bundle getInputBundle() {
        // Each key reports whether the field for that role has been locked; after
        // markBankCodeValid, "bank" is true and the others stay false unless they were locked too.
        Bundle bundle = new Bundle();
        bundle.putBoolean("acc", binding.amountField.isLocked());
        bundle.putBoolean("branch", binding.dateField.isLocked());
        bundle.putBoolean("bank", binding.branchField.isLocked());
        bundle.putBoolean("cheque", binding.numberField.isLocked());
        return bundle;
    }

    @Override
    public void showChequeNumberError() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Marks the cheque number input's label with the error color.
                binding.numberField.setErrorColor();
            }
        });
    }

    @Override
    public String getCheque() {
        return binding.numberField.getText();
    }

    @Override
    public String getAccount() {
        return binding.amountField.getText();
    }

    @Override
    public void configureScanner(int accNumMaxLetters, int branchMaxLetters, int bankMaxLetters, int chequeMaxLetters) {
        // Not posted like the setters above; each limit replaces that field's existing input
        // filters.
        binding.amountField.setMaxLetters(accNumMaxLetters);
        binding.dateField.setMaxLetters(branchMaxLetters);
        binding.branchField.setMaxLetters(bankMaxLetters);
        binding.numberField.setMaxLetters(chequeMaxLetters);
    }

    @Override
    public void setChequeNumberText(final SpannableString text) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.numberField.setText(text);
            }
        });
    }

    @Override
    public String getBank() {
        return binding.branchField.getText();
    }

    @Override
    public void showAccountError() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Marks the account input's label with the error color.
                binding.amountField.setErrorColor();
            }
        });
    }

    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                presenter.validateInputBundle();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ProceedClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                presenter.openImageDisplay();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private void setFieldsVisibility(final int visibility) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The number label and the proceed icon change together, so the proceed tap target
                // is gone while the keyboard is up.
                binding.numberLabel.setVisibility(visibility);
                binding.iconNumber.setVisibility(visibility);
            }
        });
    }

    private class KeyboardVisibilityListener implements com.evnovia.discount_business.ui.KeyboardVisibilityListener.KeyboardVisibilityCallback {
        @Override
        public void onKeyboardShown(int keyboardSize, Rect rect) {
            setFieldsVisibility(View.GONE);
        }

        @Override
        public void onKeyboardHidden(int keyboardSize, Rect rect) {
            // Restores the proceed row, then moves focus off the input that was being edited.
            setFieldsVisibility(View.VISIBLE);
            focusNextField();
        }

        /**
         * Keyboard shifts need no change on this form.
         */
        @Override
        public void onKeyboardShift(int keyboardSize, Rect rect, int distance) {

        }
    }

    /**
     * getCurrentFocus may be null when nothing has focus, and then nothing is cleared.
     */
    private void focusNextField() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View focused = getCurrentFocus();
                if (focused != null) {
                    focused.clearFocus();
                }
                // requestFocus succeeds only when refundLabel is focusable.
                binding.refundLabel.requestFocus();
            }
        });
    }


}
