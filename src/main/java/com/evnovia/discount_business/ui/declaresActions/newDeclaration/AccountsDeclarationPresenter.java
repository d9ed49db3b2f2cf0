/*
 * Connects the account-amounts screen to the shared NewDeclarationViewModel. start() fills in the
 * header and bank name, then builds one editable amount row for each attachment held by the view
 * model. Tapping a row records its position in valueIndex and opens a numeric input whose
 * AmountTextWatcher writes typed text back into that row. submit() reads every row, rejects the
 * list when every amount is "0", and sends the amounts as an update when the view model's coupons
 * flag is set, or as a new record otherwise. DeclarationResponseCallback handles the reply to
 * either request.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import app.camera.ui.PlacementTerms;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.DeclaresActions.BankAccountInfo;
import com.evnovia.discount_business.data.DeclaresActions.DeclareMaxAmountPostData;
import com.evnovia.discount_business.data.DeclaresActions.QuadeDexResponse;
import com.evnovia.discount_business.ui.views.AmountInputView;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import java.math.BigDecimal;
import java.util.ArrayList;

class AccountsDeclarationPresenter {

    /**
     * Position of the row last tapped, set by AccountRowListener. AmountTextWatcher writes typed
     * text into this row, so only one row is edited at a time.
     */
    private int valueIndex;
    private Context context;
    private LifecycleOwner lifecycleOwner;
    /**
     * The watcher handed to the open value input. It is null when no input is pending, and
     * onResume detaches and clears it.
     */
    private AmountTextWatcher listener;
    private AccountsDeclarationView view;
    private NewDeclarationViewModel viewModel;

    AccountsDeclarationPresenter(Context context, AccountsDeclarationView view,
                                        NewDeclarationViewModel viewModel, LifecycleOwner lifecycleOwner) {
        this.view = view;
        this.context = context;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Row i gets an AccountRowListener holding i. Its index must therefore match the row's child
     * position in the accounts layout, which setRowValue and the total and submit loops rely on.
     */
    private void loadAccountRows() {
        ArrayList<PlacementTerms> selectedBranches = viewModel.getAttachments();

        for (int i = 0; i < selectedBranches.size(); i++) {
            PlacementTerms terms = selectedBranches.get(i);
            AmountInputView view = new AmountInputView(context);

            view.setListener(new AccountRowListener(i));

            view.setValue(terms.getRate());
            view.setImageRes(terms.getPeriod());
            // Rows start read-only. Values change only through the value input that onValueChanged
            // opens.
            view.setEditMode(false);
            view.setAmount(terms.getAmount().toString());

            this.view.addAccountRow(view);
        }
    }

    /**
     * Used when the coupons flag is off. The create request's LiveData is observed with the same
     * callback as the update path.
     */
    private void saveAccounts(ArrayList<String> amounts) {
        view.showLoading();

        viewModel.createQuadeDex(amounts, context)
                .observe(lifecycleOwner, new ResponseObserver<>(new DeclarationResponseCallback()));
    }

    /**
     * Used when the coupons flag is on, which the flow presenter sets when it opens an existing
     * entry.
     */
    private void saveAccountsByNumber(ArrayList<String> amounts) {
        view.showLoading();

        viewModel.updateQuadeDex(amounts, context)
                .observe(lifecycleOwner, new ResponseObserver<>(new DeclarationResponseCallback()));
    }

    private void showAccountHeader() {
        String branchNumberText = viewModel.getBranchNumber();
        view.setAccountNumber(branchNumberText);

        String accountName = viewModel.getAccountNum();
        view.setAccountLabel(accountName);
    }

    /**
     * Every child of accountsList must be an AmountInputView, or the cast throws. The sum starts
     * at zero, so an empty list gives "0".
     */
    void calculateTotal(LinearLayout accountsList) {
        BigDecimal total = new BigDecimal(0);
        // get total
        for (int i = 0; i < accountsList.getChildCount(); i++) {
            // Example: rows holding 100 and 250.5 give a total of 350.5. It is stored as the
            // string "350.5" through setBranchNumber and also shown on screen.
            total = total.add(((AmountInputView) accountsList.getChildAt(i)).binding.amountTextView.getBigDecimalNumber());
        }

        viewModel.setBranchNumber(total.toString());
        view.setTotalAmount(total);
    }

    /**
     * Rows are built before the coupons check. When the flag is set, the account number, bank and
     * branch of the selected declarant are sent for a maximum-amount lookup, with a loading
     * indicator that AccountDetailsCallback hides.
     */
    public void start() {
        showAccountHeader();
        String bankName = viewModel.getBankCode();
        view.setBankName(bankName);

        loadAccountRows();
        if (viewModel.hasCoupons()) {
            view.showLoading();
            BankAccountInfo details = new BankAccountInfo(viewModel.getSelectedDeclarant().getAccountNum(),
                                                    viewModel.getSelectedDeclarant().getBank(),
                                                    viewModel.getSelectedDeclarant().getAccountBranch());

            viewModel.getMaxAmountLiveData(details)
                    .observe(lifecycleOwner, new ResponseObserver<>(new AccountDetailsCallback()));
            // This runs right after the observer is registered, not from AccountDetailsCallback.
            onAccountsLoaded();
        }
    }

    /**
     * An empty accountsList leaves allEmpty true and shows the empty-amount error. Amounts are
     * collected in row order, so index i in the list sent matches row i.
     */
    void submit(LinearLayout accountsList) {
        boolean allEmpty = true;
        ArrayList<String> amounts = new ArrayList<>();

        // collect all amounts in the list of accounts
        for (int i = 0; i < accountsList.getChildCount(); i++) {
            String amount = FormatUtils.removeCommas(((AmountInputView) accountsList.getChildAt(i)).getValue());

            amounts.add(amount);

            // Only the exact string "0" counts as empty. A value such as "0.00" or "" marks the
            // list as filled.
            if (!amount.equals("0")) {
                allEmpty = false;
            }
        }

        if (allEmpty) {
            view.showEmptyAmountError();
        } else {
            if (viewModel.hasCoupons()) {
                saveAccountsByNumber(amounts);
            } else {
                saveAccounts(amounts);
            }
        }
    }

    /**
     * The pending watcher is detached and forgotten first, so it cannot write into the row at a
     * stale valueIndex after the fields are cleared.
     */
    void onResume() {
        if (listener != null) {
            view.removeTextWatcher(listener);
            listener = null;
        }

        view.clearFields();
        view.hideErrors();
    }


    public void onAccountsLoaded() {
        view.onLoaded();
    }

    /**
     * Each child must be an AmountInputView. The loop returns every row to read-only.
     */
    void disableEditMode(LinearLayout accountsList) {
        for (int i = 0; i < accountsList.getChildCount(); i++) {
            ((AmountInputView) accountsList.getChildAt(i)).setEditMode(false);
        }
    }

    class AmountTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Empty text writes "0" into the row and hides the progress indicator. Non-empty text is
         * copied into the row as typed and shows it. A null Editable only hides the indicator.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                String string = s.toString();

                if (string != null && !string.isEmpty()) {
                    view.setRowValue(string, valueIndex);
                    view.setProgressVisibility(View.VISIBLE);
                } else {
                    view.setRowValue("0", valueIndex);
                    view.setProgressVisibility(View.INVISIBLE);
                }
            } else {
                view.setProgressVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Both outcomes first call postQuadeDexResult and then hide the loading indicator. On success,
     * edit mode is switched on before the view is told the save succeeded.
     */
    class DeclarationResponseCallback implements ResponseObserver.ResultListener<QuadeDexResponse> {

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, QuadeDexResponse response) {
            viewModel.postQuadeDexResult(lifecycleOwner);
            view.hideLoading();
            // The first code shows a popup with a local string. The second shows the server's
            // message in the popup. Every other code shows an inline error message instead.
            if(error.getReturnedCode().equals("RET012371")){
                view.showErrorPopup(context.getString(R.string.RET012371Error), R.drawable.popup_attention_icon);
            }else if (error.getReturnedCode().equals("RET012764")) {
                view.showErrorPopup(error.getMsgText(), R.drawable.popup_attention_icon);
            } else {
                String errorText = context.getResources().getString(R.string.cash_declare_activity_summery_error_popup_text);
                // For these listed codes the server's message replaces the default text. Any other
                // code keeps the default resource string.
                if (error.getReturnedCode().equals("RET011877") ||
                        error.getReturnedCode().equals("RET011878") ||
                        error.getReturnedCode().equals("RET011879") ||
                        error.getReturnedCode().equals("1000515") ||
                        error.getReturnedCode().equals("1000516") ||
                        error.getReturnedCode().equals("1000517") ||
                        error.getReturnedCode().equals("1000518") ||
                            error.getReturnedCode().equals("RET012714")) {
                    errorText = error.getMsgText();
                }
                // This code also goes to reportError, in addition to showing its server message.
                if (error.getReturnedCode().equals("RET012714")) {
                    viewModel.reportError(context, "lobbyError", "NewStatement",
                            error.getReturnedCode(), error.getMsgText());
                }
                view.showErrorMessage(errorText);
            }
        }

        @Override
        public void onSuccess(QuadeDexResponse response) {
            viewModel.postQuadeDexResult(lifecycleOwner);
            viewModel.setEditMode(true);
            view.hideLoading();
            view.onSaveSuccess();
        }
    }

    /**
     * Screen contract the presenter drives. Rows are added in attachment order and are addressed
     * afterwards by index through setRowValue.
     */
    interface AccountsDeclarationView {
        void addAccountRow(AmountInputView view);

        void showValueInput(int type, AmountTextWatcher listener, String text);

        void hideErrors();

        void clearFields();

        void setAccountNumber(String accountNumberText);

        void setAccountLabel(String accountLabelNumberText);

        void showEmptyAmountError();

        void showLoading();
        void hideLoading();

        void showErrorMessage(String errorText);

        void onSaveSuccess();

        void setBankName(String bankName);

        void removeTextWatcher(TextWatcher listener);

        void setRowValue(CharSequence s, int valueIndex);

        void setTotalAmount(BigDecimal amount);

        void finish();

        void onLoaded();

        void setProgressVisibility(int visibility);

        void showErrorDialog(String text, GenericPopupFragment.PopupCallback callback);
        void showErrorPopup(String message, int image);
    }

    private class AccountRowListener implements AmountInputView.ValueListener {
        private int index;

        AccountRowListener(int index) {
            this.index = index;
        }

        /**
         * Each tap replaces both the shared row index and the shared watcher. Only the most
         * recently tapped row receives input.
         */
        @Override
        public void onValueChanged(String value) {
            valueIndex = index;
            listener = new AmountTextWatcher();

            view.showValueInput(android.text.InputType.TYPE_CLASS_NUMBER,
                    listener,
                    value);
        }
    }

    private class AccountDetailsCallback implements ResponseObserver.ResultListener<DeclareMaxAmountPostData> {

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, DeclareMaxAmountPostData response) {
            // A failed maximum-amount lookup shows an error dialog. Every way of closing that
            // dialog ends the screen.
            view.hideLoading();
            view.showErrorDialog(context.getString(R.string.case_declares_error), new FinishDialogListener());
        }

        @Override
        public void onSuccess(DeclareMaxAmountPostData response) {
            view.hideLoading();
        }
    }

    /**
     * Both buttons and cancellation call finish, so the dialog cannot be dismissed back into the
     * screen.
     */
    private class FinishDialogListener implements GenericPopupFragment.PopupCallback {

        @Override
        public void onLeftClick() {
            view.finish();
        }

        @Override
        public void onRightClick() {
            view.finish();

        }

        @Override
        public void onPopupCancelled() {
            view.finish();
        }
    }
}
