/*
 * Draft-account search card: a type choice maps index 0, 1 and 2 to type codes "6", "3" and "2",
 * and the accounts of that type are read from the shared cache or fetched over the network and
 * then cached. currentAccountType records the type asked for last, so a reply to an older request
 * still fills the cache but replaces the shown list only while its type is current.
 * populateAccounts builds the labels on the UI thread and resets the selection, and saveState
 * reports the selected label.
 */
package com.evnovia.discount_business.ui.advanceSearch;

import android.os.Bundle;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.DraftAccountsResponse;
import com.evnovia.discount_business.network.requests.currentAccount.DraftAccountRequest;
import com.evnovia.discount_business.ui.BaseLobby;

import java.util.ArrayList;

public class DraftAccountSearchFragment extends AdvanceSearchSelectFragment {

    /**
     * Type code of the latest request; starts as "3" and is compared against each reply's type.
     */
    private String currentAccountType;
    /**
     * Labels shown in the list, rebuilt by populateAccounts; null until the first build.
     */
    private ArrayList<String> accountLabels;
    private ArrayList<DraftAccountsResponse.DraftAccounts.DraftAccountsBlock.DraftAccountEntry> accounts =
            new ArrayList<>();

    /**
     * The card starts on type "3", matching the list onViewCreated loads.
     */
    public static DraftAccountSearchFragment newInstance3(BaseLobby.SearchCriteria r) {
        DraftAccountSearchFragment dasf = new DraftAccountSearchFragment();
        dasf.criteria = r;
        dasf.currentAccountType = "3";
        return dasf;
    }

    @Override
    public void onIndexChanged(int newIndex) {

        // A new list each time, so the current type starts from an empty list.
        accounts = new ArrayList<>();
        String accountType = "";

        // An index outside 0 to 2 leaves the type empty, so the second switch matches nothing:
        // accounts is then empty but the shown list is not rebuilt.
        switch (newIndex) {

            case 0:
                accountType = "6";
                break;
            case 1:
                accountType = "3";
                break;
            case 2:
                accountType = "2";
                break;
        }

        switch (accountType) {

            case "6":
                currentAccountType = "6";
                // A cached list is shown at once; a null cache starts a fetch whose reply calls
                // populateAccounts.
                if (DiscountApplication.cacheManager.getDebitDraftAccounts() != null) {
                    accounts = DiscountApplication.cacheManager.getDebitDraftAccounts();
                    populateAccounts();
                } else {
                    fetchDraftAccounts("6");
                }
                break;
            case "3":
                currentAccountType = "3";
                if (DiscountApplication.cacheManager.getCreditDraftAccounts() != null) {
                    accounts = DiscountApplication.cacheManager.getCreditDraftAccounts();
                    populateAccounts();
                } else {
                    fetchDraftAccounts("3");
                }
                break;
            case "2":
                currentAccountType = "2";
                if (DiscountApplication.cacheManager.getForeignDraftAccounts() != null) {
                    accounts = DiscountApplication.cacheManager.getForeignDraftAccounts();
                    populateAccounts();
                } else {
                    fetchDraftAccounts("2");
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);
        // The first load is always type "3"; the progress indicator shown here is hidden again
        // inside populateAccounts.
        if (DiscountApplication.cacheManager.getCreditDraftAccounts() != null) {
            accounts = DiscountApplication.cacheManager.getCreditDraftAccounts();
            setProgressVisible(true);
            populateAccounts();
        } else {
            fetchDraftAccounts("3");
        }
    }

    private void populateAccounts() {

        // The work is posted to the UI thread because it is also called from network callbacks;
        // isAdded is checked again inside since the fragment can be detached before the runnable
        // runs.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        // Labels are rebuilt on each call; a null accounts list yields an empty
                        // array.
                        accountLabels = new ArrayList<String>();
                        if (accounts != null) {
                            addAccountLabels(accounts);
                        }
                        CharSequence[] accountArray = new CharSequence[accountLabels.size()];
                        accountArray = accountLabels.toArray(accountArray);
                        controllerView.setItems(accountArray);
                        // Selection always returns to the first item, which is the all-accounts
                        // entry when there are two or more accounts.
                        controllerView.setSelectedIndex(0);
                        if (accountArray.length > 0) {
                            binding.subtitle.setText(accountArray[0]);
                        }
                        setProgressVisible(false);
                    }
                }
            });
        }
    }

    private void addAccountLabels(ArrayList<DraftAccountsResponse.DraftAccounts.DraftAccountsBlock.DraftAccountEntry> draftAccounts) {

        // The all-accounts entry is added only for two or more accounts, so two accounts give
        // three labels with index 0 meaning all, while one account gives just its own label.
        if (draftAccounts.size() > 1) {
            String text = getContext().getResources().getString(R.string.all_accounts);
            accountLabels.add(text);
        }

        for (int i = 0; i < draftAccounts.size(); i++) {

            // Each label is the account ID, a space, then the description.
            String label = draftAccounts.get(i).getDraftAccountInfo().getDraftAccountID()
                    + " " + draftAccounts.get(i).getDraftAccountInfo().getDraftAccountDescription();

            accountLabels.add(label);
        }
    }

    private void fetchDraftAccounts(final String accountType) {

        // Progress stays visible until populateAccounts hides it, on success and on failure alike.
        setProgressVisible(true);

        DraftAccountRequest<DraftAccountsResponse> request =
                new DraftAccountRequest<>(new DraftAccountResponseListener(accountType));
        request.setParams(accountType);
        DiscountApplication.networkManager.sendAsync(request);
    }

    @Override
    public Bundle saveState() {
        Bundle saveState = new Bundle();
        int chosenIndex = controllerView.getSelectedIndex();

        // The key is "selected" plus the filter plus the "chosenTypeStandart" extra, or that
        // literal when absent.
        saveState.putInt("" +
                "selected" + criteria.getFilter() + criteria.getExtras().getString("chosenTypeStandart", "chosenTypeStandart"), chosenIndex);
        // With no labels the result falls back to the all-accounts string; otherwise the label at
        // the chosen index is used.
        saveState.putString("result", accountLabels != null && accountLabels.size() > 0
                ? accountLabels.get(chosenIndex)
                : getActivity().getResources().getString(R.string.all_accounts));
        return saveState;
    }

    private class DraftAccountResponseListener implements DraftAccountRequest.DraftAccountListener {

        /**
         * Type this request was sent for, kept so the reply is cached under it and compared with
         * the current type.
         */
        private final String accountType;

        DraftAccountResponseListener(String accountType) {
            this.accountType = accountType;
        }

        @Override
        public void DraftAccountReceived(DraftAccountsResponse response) {


            // Fills a new list for the requested type. The result is cached by that
            // type, and any unknown type is cached as "3".
            ArrayList<DraftAccountsResponse.DraftAccounts.DraftAccountsBlock.DraftAccountEntry> fetched =
                    new ArrayList<>(response.getDraftAccounts().getDraftAccountsBlock().getDraftAccountEntry());


            if (accountType.equals("6")) {
                DiscountApplication.cacheManager.setDebitDraftAccounts(fetched);
            } else if (accountType.equals("2")) {
                DiscountApplication.cacheManager.setForeignDraftAccounts(fetched);
            } else {
                DiscountApplication.cacheManager.setCreditDraftAccounts(fetched);
            }

            // Only a reply for the current type replaces the shown list, so switching types before
            // a reply arrives leaves the newer choice on screen.
            if (accountType.equals(currentAccountType)) {
                accounts = fetched;
                populateAccounts();
            }
        }

        @Override
        public void DraftAccountFailed(BaseResponseData.DiscountResponseError error) {
            // On failure the list is rebuilt from whatever accounts holds, which also hides the
            // progress indicator.
            populateAccounts();
        }
    }
}
