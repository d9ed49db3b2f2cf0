/*
 * Turns the deposits-details response held in DepositsViewModel into a list of renewable deposits
 * and an adapter for that list, reporting outcomes to the screen through RenewalCallbacks.
 * loadDeposits must run first: it reads the response, filters it and triggers getAdapter.
 * getAdapter either reports a no-results error or builds the adapter and restores any deposit
 * previously stored in the view model. Afterwards, hasSelection reads the adapter's selection, and
 * renewSelected reads it and writes it back to the view model.
 */
package app.deposit.renewal2;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;

import app.deposits.viewmodel.DepositsViewModel;
import app.livedata.ResponseHolder;

import java.util.ArrayList;
import java.util.List;

public class DepositRenewalController {

    /**
     * Compared case-sensitively with each deposit's renewal flag.
     */
    private final String trueValue = "True";

    private Context context;
    private LifecycleOwner owner;
    private DepositsViewModel wizardData;
    private RenewalCallbacks callbacks;

    /**
     * Created once, lazily, in getAdapter; it stays null while there are no renewable deposits.
     */
    private DepositRenewalAdapter adapter;

    private ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean> renewableEntries;

    public DepositRenewalController(Context context, LifecycleOwner owner, DepositsViewModel viewModel, RenewalCallbacks callbacks) {
        this.context = context;
        this.owner = owner;
        this.wizardData = viewModel;
        this.callbacks = callbacks;
    }

    private ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean> filterRenewable(List<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> data) {
        ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean> renewable = new ArrayList<>();
        // Account entries without a details block or deposit list are skipped. For each deposit
        // whose flag equals "True", the account's new term account number is copied onto the
        // deposit, so the returned objects are the response's own entries, modified in place.
        for (DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean entry : data) {
            if (entry.getDepositDetailsBlock() == null || entry.getDepositDetailsBlock().getDepositEntry() == null) {
                continue;
            }
            for (DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntry : entry.getDepositDetailsBlock().getDepositEntry()) {
                if (depositEntry.getIsRenewalAllowed().equals(trueValue)) {
                    depositEntry.setTermNewAccountNumber(entry.getTermNewAccountNumber());
                    renewable.add(depositEntry);
                }
            }
        }
        return renewable;
    }


    private void notifyAdapterReady() {
        DepositRenewalAdapter adapter = getAdapter();
        callbacks.onAdapterReady(adapter);
    }

    public DepositRenewalAdapter getAdapter() {
        if (adapter == null) {
            ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean> deposits = renewableEntries;

            // If the list is empty or was never loaded, the error is reported and null is
            // returned. The adapter field stays null, so a later call checks again.
            if (deposits == null || deposits.isEmpty()) {
                String noResults = context.getResources().getString(R.string.renewal_wizard_no_results_error);
                callbacks.showError(noResults);
                return adapter;
            } else {
                // Hides the no-results view before the list appears.
                callbacks.onLoading();
            }

            // Restores the deposit already stored in the view model, so a recreated step shows the
            // earlier choice as selected.
            String selection = (wizardData.getSelectedDeposit() != null) ? wizardData.getSelectedDeposit().getDepositID() : null;
            adapter = new DepositRenewalAdapter(context, deposits, new AdapterLinkListener());

            if (selection != null) {
                adapter.selectDeposit(selection);
            }
        }

        return adapter;
    }

    public DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean getSelectedDeposit() {
        return adapter.getSelectedDeposit();
    }

    public void loadDeposits() {
        // Reads only the current LiveData value. If no response has arrived yet, the no-results
        // error is shown, and nothing here reacts to later updates.
        ResponseHolder holder = (ResponseHolder) wizardData.getDepositsDetailsResult().getValue();
        DepositsDetailsData responseData = holder != null ? (DepositsDetailsData) holder.getData() : null;
        // Each level of the response may be null, and any null at any level leads to the
        // no-results error.
        if (responseData != null && responseData.getDepositsDetails() != null
                && responseData.getDepositsDetails().getDepositAccountBlock() != null
                && responseData.getDepositsDetails().getDepositAccountBlock().getDepositAccountEntry() != null) {

            List<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> entries = responseData.getDepositsDetails()
                    .getDepositAccountBlock()
                    .getDepositAccountEntry();

            this.renewableEntries = filterRenewable(entries);
            this.notifyAdapterReady();
            return;
        }
        String error = context.getResources().getString(R.string.renewal_wizard_no_results_error);
        callbacks.showError(error);
    }

    public void renewSelected() {
        DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean selected = getSelectedDeposit();
        // Stores whatever is selected, which may be null.
        wizardData.setSelectedDeposit(selected);
    }

    public boolean hasSelection() {
        // False both before any adapter exists and after the user clears the selection back to -1.
        return adapter != null && adapter.getSelectedPosition() >= 0;
    }

    private class AdapterLinkListener implements DepositRenewalAdapter.AdapterListener {

        @Override
        public void onLinkClicked() {
            DepositRenewalController.this.callbacks.onLinkClicked();
        }
    }

    public interface RenewalCallbacks {
        void onLinkClicked();
        void onLoading();
        void onAdapterReady(DepositRenewalAdapter adapter);
        void showError(String errorMessage);
    }
}
