package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.KeyboardVisibilityObserver;

import java.util.ArrayList;

import app.databinding.CheckDepositFormBinding;
import tracing.ClickTracer;

/**
 * Manual cheque entry screen that the presenter fills from the scan and validates.
 */
public class CheckDepositMaunalActivity extends ActionBannerTab implements ChequeScanPresenter.ChequeScanView {

    private CheckDepositFormBinding binding;
    private ChequeScanPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (CheckDepositFormBinding) inflateBinding(R.layout.check_deposit_manual_layout);

        binding.iconTwo.setOnClickListener(new CloseClickListener());
        binding.labelOne.setOnClickListener(new CloseClickListener());
        binding.labelTwo.setOnClickListener(new CancelClickListener());
        binding.iconThree.setOnClickListener(new ProceedClickListener());

        presenter = new ChequeScanPresenter(this, this);
        presenter.startScan();

    }

    @Override
    public void showBankCodeError() {
        // Presenter callbacks may arrive off the main thread, so each view change is posted to the
        // UI thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.fieldTwo.setErrorColor();
            }
        });
    }

    @Override
    public void markBranchValid() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.fieldThree.lock();
            }
        });
    }

    @Override
    public void setBankCodeText(final SpannableString text) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.fieldTwo.setText(text);
            }
        });
    }

    @Override
    public void setAccountText(final SpannableString text) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.fieldOne.setText(text);
            }
        });
    }

    @Override
    public void markBankCodeValid() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.fieldTwo.lock();
            }
        });
    }

    @Override
    public void setBranchText(final SpannableString text) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.fieldThree.setText(text);
            }
        });
    }

    @Override
    public String getBranch() {
        return binding.fieldThree.getText();
    }

    /**
     * Registers a keyboard observer on the root layout; it runs directly rather than posted,
     * unlike the other callbacks.
     */
    @Override
    public void onScanStart() {
        ArrayList<View> elementsArray = new ArrayList<>();
        elementsArray.add(binding.containerLayout);
        KeyboardVisibilityObserver listener = new KeyboardVisibilityObserver(binding.getRoot(), elementsArray);
        listener.setListener(new KeyboardVisibilityListener());
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    @Override
    public void showLineImage(final Bitmap image) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.iconOne.setImageBitmap(image);
            }
        });
    }

    @Override
    public void showBranchError() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.fieldThree.setErrorColor();
            }
        });
    }

    /**
     * Field mapping used throughout: fieldOne is account, fieldTwo bank, fieldThree branch,
     * fieldFour cheque.
     */
    @Override
    public void showFieldLabels(String accountLabel, String branchLabel, String bankLabel, String chequeLabel) {
        binding.fieldOne.setTitle(accountLabel);
        binding.fieldThree.setTitle(branchLabel);
        binding.fieldTwo.setTitle(bankLabel);
        binding.fieldFour.setTitle(chequeLabel);
    }

    /**
     * Reports for each field whether it is locked, keyed acc, branch, bank and cheque.
     */
    @Override
    public Bundle getInputBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("acc", binding.fieldOne.isLocked());
        bundle.putBoolean("branch", binding.fieldThree.isLocked());
        bundle.putBoolean("bank", binding.fieldTwo.isLocked());
        bundle.putBoolean("cheque", binding.fieldFour.isLocked());
        return bundle;
    }

    @Override
    public void showChequeNumberError() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.fieldFour.setErrorColor();
            }
        });
    }

    @Override
    public String getCheque() {
        return binding.fieldFour.getText();
    }

    @Override
    public String getAccount() {
        return binding.fieldOne.getText();
    }

    /**
     * Sets the length limits, in the same field order as the labels.
     */
    @Override
    public void configureScanner(int accNumMaxLetters, int branchMaxLetters, int bankMaxLetters, int chequeMaxLetters) {
        binding.fieldOne.setMaxLetters(accNumMaxLetters);
        binding.fieldThree.setMaxLetters(branchMaxLetters);
        binding.fieldTwo.setMaxLetters(bankMaxLetters);
        binding.fieldFour.setMaxLetters(chequeMaxLetters);
    }

    @Override
    public void setChequeNumberText(final SpannableString text) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.fieldFour.setText(text);
            }
        });
    }

    @Override
    public String getBank() {
        return binding.fieldTwo.getText();
    }

    @Override
    public void showAccountError() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.fieldOne.setErrorColor();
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

    /**
     * Despite its name, this button runs validation through the presenter.
     */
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

    /**
     * Hides the proceed label and icon while the keyboard is shown and restores them when it
     * closes.
     */
    private void setFieldsVisibility(final int visibility) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.labelThree.setVisibility(visibility);
                binding.iconThree.setVisibility(visibility);
            }
        });
    }

    private class KeyboardVisibilityListener implements KeyboardVisibilityObserver.KeyboardVisibilityCallback {
        @Override
        public void onKeyboardShown(int keyboardSize, Rect rect) {
            setFieldsVisibility(View.GONE);
        }

        @Override
        public void onKeyboardHidden(int keyboardSize, Rect rect) {
            setFieldsVisibility(View.VISIBLE);
            focusNextField();
        }

        @Override
        public void onKeyboardShift(int keyboardSize, Rect rect, int distance) {

        }
    }

    /**
     * getCurrentFocus may be null when nothing has focus, and then this throws.
     */
    private void focusNextField() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getCurrentFocus().clearFocus();
                binding.labelFour.requestFocus();
            }
        });
    }


}
