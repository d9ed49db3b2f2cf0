/*
 * Drives the account-number step of a single-transfer wizard: it filters and watches the account
 * input, auto-fills a pending number, and on entry sends a beneficiary update before handing a
 * finished beneficiary back to the view. attach must run first, and it acts only while the view
 * reports this presenter's step. onAccountNumberEntered records the number and sends an
 * UpdateBeneficiaryRequest asynchronously. Whether that request succeeds or fails, the listener
 * dismisses progress and calls saveBeneficiary, which builds a SingleTransferBeneficiary and
 * passes it to onBeneficiarySaved. The shared SingleTransferViewModel supplies
 * pendingAccountNumber, which the auto-fill reads and saving clears.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

import app.format.FormatUtils;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.UpdateBeneficiaryResponse;
import com.evnovia.discount_business.data.transfers.WireTransferRequest;
import com.evnovia.discount_business.network.requests.transfers.UpdateBeneficiaryRequest;

public class BeneficiaryEditPresenter {
    public interface BeneficiaryEditView {
        void addTextWatcher(TextWatcher textWatcher);

        void applyAccountNumber(String str);

        void closeWizard();

        void dismissProgress();

        String getAccountNumber();

        int getStep();

        void hideProgress();

        void onBeneficiarySaved(SingleTransferBeneficiary singleTransferBeneficiary);

        void setAccountField(String str);

        void setBankFieldVisibility(int i);

        void setClearButtonVisibility(int i);

        void setInputValue(String str);
    }

    private class AccountNumberFilter implements InputFilter {
        private AccountNumberFilter() {
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Rebuilds the text the field would hold after this edit by splicing the new
            // characters into the current text.
            StringBuilder sb = new StringBuilder(dest);
            sb.replace(dstart, dend, source.subSequence(start, end).toString());
            // Returning null accepts the edit unchanged, so clearing the field is always allowed.
            if (sb.toString().equals("")) {
                return null;
            }
            // Any result made only of digits is accepted.
            if (sb.toString().matches("[0-9]*")) {
                return null;
            }
            // Returning the replaced slice of the current text keeps that text as it was, which
            // rejects the edit. For example, typing "a" after "12" gives "12a", which fails the
            // pattern, so the empty slice is returned and the field stays "12".
            return dest.subSequence(dstart, dend);
        }
    }

    public class AccountTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The first text change after construction with a beneficiary consumes it: the field
            // is reset to the beneficiary's account number and beneficiary becomes null, so later
            // changes take the normal path below.
            if (BeneficiaryEditPresenter.this.beneficiary != null) {
                String accountNumber = BeneficiaryEditPresenter.this.beneficiary.getAccountNumber();
                // The field is cleared before setAccountField is called, so if that call fires
                // this watcher again, the watcher takes the normal path rather than this branch.
                BeneficiaryEditPresenter.this.beneficiary = null;
                BeneficiaryEditPresenter.this.view.setAccountField(accountNumber);
                BeneficiaryEditPresenter.this.view.setInputValue(accountNumber);
                return;
            }
            String text = editable.toString();
            if (FormatUtils.hasText(text)) {
                // Invisible keeps the button's space in the layout.
                BeneficiaryEditPresenter.this.view.setClearButtonVisibility(View.VISIBLE);
            } else {
                BeneficiaryEditPresenter.this.view.setClearButtonVisibility(View.INVISIBLE);
            }
            // The text is forwarded on every normal change, including empty text.
            BeneficiaryEditPresenter.this.view.setInputValue(text);
        }
    }

    private class AutoFillTask implements Runnable {
        private AutoFillTask() {
        }

        @Override
        public void run() {
            // These conditions are checked when the delayed task runs, not when it is posted. A
            // number cleared by saveBeneficiary, or a move to another step in the meantime,
            // therefore stops the fill.
            if (FormatUtils.hasText(BeneficiaryEditPresenter.this.state.pendingAccountNumber) && BeneficiaryEditPresenter.this.step == BeneficiaryEditPresenter.this.view.getStep()) {
                BeneficiaryEditPresenter.this.view.applyAccountNumber(BeneficiaryEditPresenter.this.state.pendingAccountNumber);
            }
        }
    }

    private class UpdateListener implements UpdateBeneficiaryRequest.UpdateBeneficiaryRequestListener {
        private UpdateListener() {
        }

        @Override
        public void onUpdateBeneficiaryRequestReceived(UpdateBeneficiaryResponse response) {
            BeneficiaryEditPresenter.this.view.dismissProgress();
            BeneficiaryEditPresenter.this.saveBeneficiary();
        }

        @Override
        public void onUpdateBeneficiaryRequestFailed(BaseResponseData.DiscountResponseError error) {
            // Failure is handled the same way as success: the error is not inspected, and the
            // beneficiary is still saved and passed on.
            BeneficiaryEditPresenter.this.view.dismissProgress();
            BeneficiaryEditPresenter.this.saveBeneficiary();
        }
    }

    private String accountNumber;
    private SingleTransferBeneficiary beneficiary;
    private final String bankCode;
    private final String branchCode;
    private final Context context;
    private final String description;
    private final String name;
    private final int step;
    private final SingleTransferViewModel state;
    private AccountTextWatcher textWatcher;
    private final BeneficiaryEditView view;

    public BeneficiaryEditPresenter(BeneficiaryEditView view, Context context, int step, String name, String bankCode, String branchCode, SingleTransferBeneficiary beneficiary, String description, SingleTransferViewModel state) {
        this.context = context;
        this.view = view;
        this.step = step;
        this.name = name;
        this.bankCode = bankCode;
        this.branchCode = branchCode;
        this.beneficiary = beneficiary;
        this.description = description;
        this.state = state;
    }

    private void saveBeneficiary() {
        // Bank and branch codes are padded with padLeftZeros to width 4 for the saved beneficiary,
        // while updateBeneficiary sends the unpadded codes.
        String bank = FormatUtils.padLeftZeros(this.bankCode, 4);
        String branch = FormatUtils.padLeftZeros(this.branchCode, 4);
        String description = null;
        // beneficiary is still set only if the watcher has not yet consumed it; once it has, the
        // description passed on is null.
        if (this.beneficiary != null) {
            description = this.beneficiary.getDescription();
        }
        SingleTransferBeneficiary savedBeneficiary = new SingleTransferBeneficiary(this.name, bank, branch, this.accountNumber, description);
        // Clearing the pending number stops a still-queued AutoFillTask from filling the field
        // after the save.
        this.state.pendingAccountNumber = null;
        this.view.onBeneficiarySaved(savedBeneficiary);
    }

    private void updateBeneficiary() {
        this.view.hideProgress();
        UpdateBeneficiaryRequest request = new UpdateBeneficiaryRequest<>(new UpdateListener());
        // The request carries the account number just entered and, as its last parameter, whatever
        // the view's getAccountNumber returns at send time.
        request.setParams(new WireTransferRequest(this.bankCode, this.branchCode, this.accountNumber, this.name, "01", this.view.getAccountNumber()));
        DiscountApplication.networkManager.sendAsync(request);
    }

    public void attach() {
        // Only the presenter whose step is current installs a watcher; otherwise textWatcher stays
        // null and getTextWatcher returns null.
        if (this.step == this.view.getStep()) {
            this.textWatcher = new AccountTextWatcher();
            this.view.addTextWatcher(this.textWatcher);
            this.view.closeWizard();
        }
    }

    public void onAccountNumberEntered(String accountNumber) {
        this.accountNumber = accountNumber;
        updateBeneficiary();
    }

    public InputFilter[] getInputFilters() {
        // The digit filter runs first, then the cap of 10 characters.
        return new InputFilter[]{new AccountNumberFilter(), new InputFilter.LengthFilter(10)};
    }

    public AccountTextWatcher getTextWatcher() {
        return this.textWatcher;
    }

    public void updateVisibility() {
        // The bank field is shown only for bank code "10" and gone otherwise; bankCode must not
        // be null.
        if (this.bankCode.equals("10")) {
            this.view.setBankFieldVisibility(View.VISIBLE);
        } else {
            this.view.setBankFieldVisibility(View.GONE);
        }
    }

    public void scheduleAutoFill() {
        // The task is posted to the main looper with a 200 ms delay. A new Handler is made on each
        // call and earlier posts are not cancelled, so repeated calls queue repeated tasks, each
        // of which re-checks its conditions.
        new Handler(Looper.getMainLooper()).postDelayed(new AutoFillTask(), 200);
    }
}
