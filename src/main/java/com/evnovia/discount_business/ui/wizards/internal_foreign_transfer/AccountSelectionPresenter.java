/*
 * Loads the accounts the user can charge, shows them through an AccountSelectionView and, once one
 * is chosen, decides which wizard steps follow by whether the user has saved beneficiaries.
 * loadAccounts starts the linked-accounts request; its callback builds the list, caches it in the
 * view model, hands an adapter to the view and scrolls near the chosen debit account.
 * onChargeAccountSelected then loads beneficiaries, adds either the manual-entry steps or the
 * beneficiary step, and tells the view to move on. All state lives in the shared
 * ForeignInternalTransferViewModel, so a rebuilt fragment reuses the cached list and selection.
 */
package com.evnovia.discount_business.ui.wizards.internal_foreign_transfer;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.BeneficiariesData;
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import java.util.ArrayList;
import java.util.List;

import app.format.FormatUtils;
import app.livedata.ResponseHolder;
import app.livedata.ResponseObserver;
import transfer.recipient.AccountItem;
import transfer.recipient.DebitAccountAdapter;

public class AccountSelectionPresenter {

    private final LifecycleOwner lifecycleOwner;
    private final Context context;
    private final AccountSelectionView view;
    private final ForeignInternalTransferViewModel viewModel;

    public interface AccountSelectionView {
        void hideProgress();

        void scrollToPosition(int position);

        void setAdapter(DebitAccountAdapter debitAccountAdapter);

        void moveToNextStep();

        DebitAccountAdapter getAdapter();

        void finish();

        void dismissProgress();
    }

    public AccountSelectionPresenter(Context context, AccountSelectionView view, LifecycleOwner owner, ForeignInternalTransferViewModel viewModel) {
        this.context = context;
        this.view = view;
        this.viewModel = viewModel;
        lifecycleOwner = owner;
    }

    /**
     * The current account is always added first, from the info-and-balance data and the cached
     * account id, so index 0 is the main account; a null linkedAccounts gives a one-item list. The
     * result is stored in the view model for showAccountList to reuse.
     */
    private ArrayList<AccountItem> buildAccountList(CALinkedAccountsDetailsData linkedAccounts) {
        ArrayList<AccountItem> accountItems = new ArrayList();

        AccountBalanceResponse mainAccountInfo = viewModel.getInfoAndBalanceData();

        String nickname = DiscountApplication.cacheManager.getUserAccountData().getCurrAccountNickname();
        // A cached nickname wins; the balance response's nickname is used only when the cached one
        // is empty.
        if (!FormatUtils.hasText(nickname))
            nickname = mainAccountInfo.getNickName();

        accountItems.add(new AccountItem(mainAccountInfo.getCurrency(), DiscountApplication.cacheManager.getCurrentAccountId(), nickname, mainAccountInfo.getAccountBalance(), mainAccountInfo.getAccountAvailableBalance(),mainAccountInfo.getCurrencyDescription()));

        if (linkedAccounts != null) {
            List<CALinkedAccountsDetailsData.LinkedAccountEntryClass> caAccounts = linkedAccounts.getCAAccounts();
            for (CALinkedAccountsDetailsData.LinkedAccountEntryClass caAccount : caAccounts)
                accountItems.add(new AccountItem(caAccount.getAccountCurrencySymbol(), caAccount.getNewAccountInfo().getAccountID(),
                        caAccount.getAccountNickName(),
                        caAccount.getAccountBalance(), caAccount.getAccountAvailableBalance(),caAccount.getCurrencyLongDesc()));
        }
        viewModel.setAccountList(accountItems);
        return accountItems;
    }

    /**
     * True only when the response has no error and an empty list; a failed response counts as
     * having beneficiaries, so updateSteps then adds the beneficiary selection step.
     */
    private boolean hasNoBeneficiaries() {
        ResponseHolder<BeneficiariesData> beneficiariesResponse = viewModel.getBeneficiaries();
        if (beneficiariesResponse.getError() == null) {
            BeneficiariesData beneficiariesData = beneficiariesResponse.getData();
            return beneficiariesData.getBeneficiariesList().size() == 0;
        }
        return false;
    }
    private void showAccountList(CALinkedAccountsDetailsData linkedAccountsInfo) {
        // check if list already built
        ArrayList<AccountItem> accounts = viewModel.getAccountList();
        // Built once; later calls reuse the cached list even when new linked-account data arrives.
        if(accounts == null)
            accounts = buildAccountList(linkedAccountsInfo);
        // Replaces the stored debit account with the list entry of the same account number, so the
        // stored selection and the adapter's item are the same object.
        if(viewModel.getDebitAccount()!=null){
            for(AccountItem account: accounts){
                if(account.getAccountNumber().equals(viewModel.getDebitAccount().getAccountNumber()))
                    viewModel.setDebitAccount(account);
            }
        }
        DebitAccountAdapter adapter = new DebitAccountAdapter(accounts, context,viewModel);
        view.setAdapter(adapter);

        selectCurrentAccount(accounts);
    }

    /**
     * Runs after updateSteps in both beneficiary outcomes, so the added steps exist when the host
     * advances.
     */
    private void finishLoading() {
        view.dismissProgress();
        viewModel.observeBeneficiaries(lifecycleOwner);
        view.moveToNextStep();
    }

    private void selectCurrentAccount(ArrayList<AccountItem> accounts) {
        AccountItem debitAccount = viewModel.getDebitAccount();
        if(debitAccount!=null) {
            int index = 0;
            int selected = -1;
            for(AccountItem item : accounts){
                if(item.getAccountNumber().equals(debitAccount.getAccountNumber())){
                    selected = index;
                }
                index++;
            }
            // The target moves up to two rows past the match, never beyond the last index. Five
            // accounts, match at 1: 1<4 gives 2, 2<3 gives 3, scroll to 3; a match at 4 stays 4.
            // With no match, -1 becomes 0, then 1 when there are more than three accounts; -1
            // survives only for an empty list.
            if (selected < accounts.size() - 1)
                selected++;
            if (selected < accounts.size() - 2)
                selected++;
            if (selected!=-1)
                view.scrollToPosition(selected);
        }
    }

    private void showErrorDialog(String title, String msgText, GenericPopupFragment.PopupCallback listener) {
        GenericPopupFragment genericPopupFragment = new GenericPopupFragment.PopupBuilder(context).setTitle(title).setMessage(msgText).setIcon(R.drawable.popup_error_icon).build();
        genericPopupFragment.setListener(listener);
        // Casts the context to ActionBannerTab for its fragment manager, so the presenter must be
        // created with a context of that activity type.
        genericPopupFragment.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
    }
    private void updateSteps() {
        if (hasNoBeneficiaries()) {
            // add name, branch and account number steps
            viewModel.addItem(InternalForeignTransferPresenter.WizardStep.NameSelectionStep);
            viewModel.addItem(InternalForeignTransferPresenter.WizardStep.BranchSelectionStep);
            viewModel.addItem(InternalForeignTransferPresenter.WizardStep.AccountNumberSelectionStep);
        } else {
            // skip above steps, add beneficiary selection step
            viewModel.addItem(InternalForeignTransferPresenter.WizardStep.AccountToTransferSelectionStep);
        }
    }

    public void onChargeAccountSelected() {
        viewModel.setShowConfirmation(false);

        // With no debit account only an error dialog without a listener is shown and no steps
        // change.
        if(viewModel.getDebitAccount()!=null) {
            view.hideProgress();
            // Success and failure both run updateSteps and finishLoading, so the wizard advances
            // either way.
            viewModel.loadBeneficiaries().observe(lifecycleOwner, new ResponseObserver<>(new StepResultCallback()));
        }else{
            showErrorDialog("", this.context.getResources().getString(R.string.no_charge_account), null);
        }
    }

    public void loadAccounts() {
        view.hideProgress();
        // Lets a later change of the charge account, signalled through the reset trigger, redraw
        // the list and rescroll.
        viewModel.getResetTrigger().observe(lifecycleOwner, new ChargeAccountObserver());
        viewModel.loadLinkedAccounts().observe(lifecycleOwner, new ResponseObserver<>(new AccountsResponseCallback()));
    }

    public void resetSteps() {
        // Removes all four steps either branch of updateSteps can add, so a repeat pass keeps
        // nothing from the earlier choice.
        viewModel.removeItem(InternalForeignTransferPresenter.WizardStep.NameSelectionStep);
        viewModel.removeItem(InternalForeignTransferPresenter.WizardStep.BranchSelectionStep);
        viewModel.removeItem(InternalForeignTransferPresenter.WizardStep.AccountNumberSelectionStep);
        viewModel.removeItem(InternalForeignTransferPresenter.WizardStep.AccountToTransferSelectionStep);
    }

    private class AccountsResponseCallback implements ResponseObserver.ResultListener<CALinkedAccountsDetailsData> {
        AccountsResponseCallback() {
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, CALinkedAccountsDetailsData data) {
            view.dismissProgress();
            // The code "RET010145" still shows the list with whatever data came back, possibly
            // null, leaving only the main account; any other code shows the error, and cancelling
            // that dialog finishes the activity.
            if (error.getReturnedCode().equals("RET010145"))
                showAccountList(data);
            else
                showErrorDialog("", error.getMsgText(), new ErrorDialogListener());

            viewModel.observeLinkedAccounts(lifecycleOwner);
        }

        @Override
        public void onSuccess(CALinkedAccountsDetailsData caLinkedAccounts) {
            view.dismissProgress();
            showAccountList(caLinkedAccounts);

            viewModel.observeLinkedAccounts(lifecycleOwner);
        }
    }

    private class ErrorDialogListener implements GenericPopupFragment.PopupCallback {
        ErrorDialogListener() {
        }

        @Override
        public void onPopupCancelled() {
            view.finish();
        }

        @Override
        public void onLeftClick() {
        }

        @Override
        public void onRightClick() {
        }
    }

    private class StepResultCallback implements ResponseObserver.ResultListener<BeneficiariesData> {
        StepResultCallback() {
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, BeneficiariesData data) {
            updateSteps();
            finishLoading();
        }

        @Override
        public void onSuccess(BeneficiariesData data) {
            updateSteps();
            finishLoading();
        }
    }

    private class ChargeAccountObserver implements Observer<Boolean> {
        @Override
        public void onChanged(Boolean refreshView) {
            // Only true triggers work; the cached list is redrawn and rescrolled, not rebuilt.
            if (refreshView) {
                RecyclerView.Adapter adapter = view.getAdapter();
                if(adapter!=null) {
                    adapter.notifyDataSetChanged();
                    selectCurrentAccount(viewModel.getAccountList());
                }
            }
        }
    }
}
