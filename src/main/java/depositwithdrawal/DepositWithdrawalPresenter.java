/*
 * Connects the deposit list adapter to DepositDetailsViewModel for the deposit selection step.
 * getAdapter builds the adapter once, filling it from the cached deposit details with entries that
 * allow some kind of withdrawal. It preselects either the entry already stored in the view model
 * or, when renewal is enabled, the one named in the account parameters. applySelection writes the
 * chosen entry back and then resets or fills the deposit type and number depending on whether it
 * is the renewal placement. getSelectedDeposit and applySelection read the adapter field, so
 * getAdapter has to run first.
 */
package depositwithdrawal;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.format.FormatUtils;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.data.depsoits.WithdrawalParams;
import com.evnovia.discount_business.ui.wizards.deposit_withdrawl.DepositWithdrawlWizardActivity.DepositWithdrawlWizardActivity;
import deposit.viewmodel.DepositDetailsViewModel;

import java.util.ArrayList;
import java.util.List;

public class DepositWithdrawalPresenter {

    private Context context;
    private LifecycleOwner lifecycleOwner;
    private DepositDetailsViewModel viewModel;
    private DepositListAdapter adapter;
    private final NextStepListener listener;

    public DepositWithdrawalPresenter(DepositWithdrawlWizardActivity activity, DepositDetailsViewModel viewModel, NextStepListener listener) {
        this.context = activity;
        this.lifecycleOwner = activity;
        this.viewModel = viewModel;
        this.listener = listener;
    }

    /**
     * Collects, from the cached deposit details, every deposit entry that allows at least one
     * withdrawal kind. Missing top-level data gives an empty list. Accounts without a details
     * block or entry list are skipped.
     */
    private ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean> loadEntries() {
        ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean> entries = new ArrayList();
        DepositsDetailsData ddData = DiscountApplication.cacheManager.getDepositsDetails();
        if (ddData != null && ddData.getDepositsDetails() != null && ddData.getDepositsDetails().getDepositAccountBlock() != null) {
            List<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> termEntries = DiscountApplication.cacheManager.getDepositsDetails().getDepositsDetails().getDepositAccountBlock().getDepositAccountEntry();
            if (termEntries != null) {
                for (DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean entry : termEntries) {
                    if (entry.getDepositDetailsBlock() == null || entry.getDepositDetailsBlock().getDepositEntry() == null)
                        continue;
                    for (DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean term : entry.getDepositDetailsBlock().getDepositEntry()) {
                        // pass the term account number on to each deposit entry
                        term.setTermNewAccountNumber(entry.getTermNewAccountNumber());
                        String isFutureAllowed = term.getIsFutureWithdrawalAllowed();
                        String isPlacementAllowed = term.getIsPlacementWithdrawalAllowed();
                        String isUnRenewAllowed = term.getIsUnRenewalAllowed();
                        // Same exact-True rule the adapter uses at bind time; an entry is kept
                        // when any one of the three flags is set.
                        boolean futureAllowed  = !FormatUtils.isNullOrEmpty(isFutureAllowed) && isFutureAllowed.equals("True") ? true : false;
                        boolean placementAllowed = !FormatUtils.isNullOrEmpty(isPlacementAllowed) && isPlacementAllowed.equals("True") ? true : false;
                        boolean unRenewAllowed = !FormatUtils.isNullOrEmpty(isUnRenewAllowed) && isUnRenewAllowed.equals("True") ? true : false;

                        if (placementAllowed || futureAllowed || unRenewAllowed)
                            entries.add(term);
                    }
                }
            }
        }
        return entries;
    }

    /**
     * Lazy: the list and initial selection are computed on the first call only, and later calls
     * return the same adapter even if the view model has changed since.
     */
    DepositListAdapter getAdapter() {
        if (adapter == null) {
            ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean> entries = loadEntries();
            String depositId = null;
            String termAccountNumber = null;

            DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean selectedDeposit =
                    this.viewModel.getDepositEntry();
            // An entry already stored in the view model takes priority over the renewal
            // parameters.
            if (selectedDeposit != null) {
                depositId = selectedDeposit.getDepositID();
                termAccountNumber = selectedDeposit.getTermNewAccountNumber();
            }
            else if (viewModel.isRenewalEnabled()) {
                WithdrawalParams params = viewModel.getAccountParams();
                depositId = params.getPlacementNumber();
                termAccountNumber = params.getTermDepositAccountNumber();
            }
            adapter = new DepositListAdapter(context, entries, new AdapterCallbackImpl());
            // Preselection needs both keys. If either is null, or no listed entry matches, the
            // adapter starts with nothing chosen.
            if (depositId != null && termAccountNumber != null) {
                adapter.selectDeposit(termAccountNumber, depositId);
            }
        }
        return adapter;
    }

    /**
     * Reads straight from the adapter field, so it depends on getAdapter having been called.
     */
    public DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean getSelectedDeposit() {
        return this.adapter.getSelectedDeposit();
    }

    public void applySelection() {
        DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean selected = getSelectedDeposit();
        // Stored in the view model, where getAdapter looks for it first when it builds a new
        // adapter.
        this.viewModel.setDepositEntry(selected);
        boolean isRenew = false;
        // The choice counts as a renewal only when renewal is enabled and the chosen deposit ID
        // equals the placement number from the account parameters.
        if (viewModel.isRenewalEnabled()) {
            String placementNumber = viewModel.getAccountParams().getPlacementNumber();
            if (selected.getDepositID().equals(placementNumber)) {
                isRenew = true;
            }
        }
        // if user selected custom deposit then reset fields
        if (!isRenew) {
            // ExitOption comes from the DepositWithdrawalPresenter in the app.deposit.withdrawal
            // package, not from this class.
            this.viewModel.setDepositType(app.deposit.withdrawal.DepositWithdrawalPresenter.ExitOption.NONE);
            this.viewModel.setDepositNumber(null);
        }
        else {
            // For the renewal placement, the deposit number is taken from the account parameters'
            // withdrawal amount instead of being cleared.
            this.viewModel.setDepositNumber(viewModel.getAccountParams().getWithdrawalAmount());
        }
    }

    /**
     * Both checks read the adapter's stored index; a non-negative index counts as a selection.
     */
    public boolean hasSelection() {
        // If the adapter was never created, this reports no selection.
        return this.adapter != null && (adapter.getSelectedPosition() >= 0 || getSelectedDeposit() != null);
    }

    /**
     * Routes the footer link tap straight to the next-step listener, without going through the
     * fragment's canContinue check.
     */
    private class AdapterCallbackImpl implements DepositListAdapter.DepositListAdapterListener {
        @Override
        public void onLinkClicked() {
            listener.onNextRequested();
        }
    }

    /**
     * Implemented by the selection fragment to advance the wizard.
     */
    interface NextStepListener {
        void onNextRequested();
    }
}
