/*
 * Shows the deposit accounts of one category in a lobby, using the deposits details held by
 * DiscountApplication.cacheManager and fetching them only when needed. When shown, it clears its
 * entries and hides the listener's deposits. It then filters the cached details down to this
 * category, stores the result in that category's cache list, and loads that list. A loaded list is
 * shown with the disclaimers through a new adapter. When the list is missing, it requests the
 * details again after a recorded failure, or else shows no results. The network callback caches
 * the new details, sets the disclaimers and reruns the same filter.
 */
package app.deposits;

import android.content.Context;
import android.os.Bundle;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.network.requests.deposits.DepositsDetailsRequest;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.views.NoResultsView;

import java.util.ArrayList;
import java.util.Iterator;

public class DepositsCategoryLobby extends DepositsLobby
{
    /**
     * String resource that is returned as the lobby title and is also resolved to text as the
     * adapter's last constructor argument.
     */
    private int titleResId;
    /**
     * Category whose entries this lobby keeps; it also picks which per-category cache list is read
     * and written.
     */
    private DepositsAdapter.DepositViewType category;

    public DepositsCategoryLobby(BaseLobby.LobbyHost host, Context context, int titleResId, DepositsAdapter.DepositViewType cat, DepositsListener listener)
    {
        super(host, context, listener);
        this.titleResId = titleResId;
        category = cat;
    }

    /**
     * Shows the host's loading state and sends the details request asynchronously;
     * DepositsDetailsCallback hides the loading state on both success and failure.
     */
    private void requestDeposits()
    {
        host.showLoading();
        DepositsDetailsRequest request = new DepositsDetailsRequest(new DepositsDetailsCallback());
        request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Builds a fresh adapter from the current depositEntries and disclaimers on every call and
     * hands it to the host, so both fields must be set before calling.
     */
    private void showDepositsScreen()
    {
        adapter = new DepositAccountsAdapter(depositEntries, context, disclaimers, context.getResources().getString(titleResId));
        host.onLobbyChanged(adapter);
    }

    // Keeps only the entries of this fragment's category; returns true when nothing was shown
    private boolean filterDepositEntries()
    {
        DepositsDetailsData data = DiscountApplication.cacheManager.getDepositsDetails();
        // A null at any level of the cached details, like an empty match, ends in the final return
        // true.
        if (data != null)
        {
            DepositsDetailsData.DepositsDetailsBean bean = data.getDepositsDetails();
            if (bean != null)
            {
                DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean depositAccountBlock = bean.getDepositAccountBlock();
                if (depositAccountBlock != null)
                {
                    // depositEntries briefly holds the unfiltered list, so distributeEntriesByFamily sees
                    // every entry before the filter runs.
                    depositEntries = depositAccountBlock.getDepositAccountEntry();
                    distributeEntriesByFamily();

                    ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> filteredList = new ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean>();

                    Iterator<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> iterator = depositEntries.iterator();
                    while (iterator.hasNext())
                    {
                        DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean entry = iterator.next();
                        String productFamily = entry.getProductFamily();
                        // Entries with a null or empty product family are dropped.
                        if (productFamily != null && !productFamily.isEmpty())
                        {
                            DepositsAdapter.DepositViewType type = DepositsAdapter.DepositViewType.ILS;
                            // The family is read as an enum ordinal; text that is not an integer
                            // makes parseInt throw NumberFormatException, and a negative value
                            // fails the array index below.
                            int family = Integer.parseInt(productFamily);
                            // Only ordinals below values().length - 2 map straight to their enum
                            // value; the rest fall back to ILS. For example, with eight values,
                            // family 3 maps to values()[3], while families 6 and 7 count as ILS.
                            if (family < DepositsAdapter.DepositViewType.values().length - 2)
                            {
                                type = DepositsAdapter.DepositViewType.values()[family];
                            }

                            if (type == category)
                            {
                                filteredList.add(entry);
                            }
                        }
                    }

                    // On a match the filtered list is saved to the category cache, replaces
                    // depositEntries and is shown. With no match, depositEntries keeps the full
                    // unfiltered list and the caller shows no results.
                    if (filteredList.size() > 0)
                    {
                        saveFilteredEntries(filteredList);
                        depositEntries = filteredList;
                        showDepositsScreen();
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Takes the disclaimers only when both the account block and the disclaimers block are
     * present, updating the field and the cache together; otherwise the previous disclaimers stay.
     */
    private void applyDisclaimers(DepositsDetailsData data)
    {
        if (data != null)
        {
            DepositsDetailsData.DepositsDetailsBean bean = data.getDepositsDetails();
            if (bean != null)
            {
                DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean depositAccountBlock = bean.getDepositAccountBlock();
                DepositsDetailsData.DepositsDetailsBean.DisclaimersBlockBean disclaimersBlock = bean.getDisclaimersBlock();
                if (depositAccountBlock != null)
                {
                    if (disclaimersBlock != null)
                    {
                        disclaimers = disclaimersBlock.getDisclaimerEntry();
                        DiscountApplication.cacheManager.setDisclaimers(disclaimers);
                    }
                }
            }
        }
    }

    private void loadEntries()
    {
        // ILS and ILS6 read the same cache list; a category outside these cases leaves
        // depositEntries as it was.
        switch(category)
        {
            case ILS:
            case ILS6:
                depositEntries = DiscountApplication.cacheManager.getIlsDeposits();
                break;
            case SAVINGS:
                depositEntries = DiscountApplication.cacheManager.getSavingsDeposits();
                break;
            case FOREIGN:
                depositEntries = DiscountApplication.cacheManager.getForeignDeposits();
                break;
            case STRUCTURED:
                depositEntries = DiscountApplication.cacheManager.getStructuredDeposits();
                break;
            case KEY:
                depositEntries = DiscountApplication.cacheManager.getKeyDeposits();
                break;
        }

        // A cached category list is shown at once; when full cached details exist,
        // showDepositsDetails receives them first.
        if (depositEntries != null)
        {
            disclaimers = DiscountApplication.cacheManager.getDisclaimers();
            DepositsDetailsData data = DiscountApplication.cacheManager.getDepositsDetails();
            if (data != null)
            {
                showDepositsDetails(data);
            }

            showDepositsScreen();
        }
        else if (DiscountApplication.cacheManager.getDepositsStatus() == DepositsDetailsRequest.Status.FAIL)
        {
            // Only a recorded FAIL status starts a new request; any other status without a cached
            // list ends in the no-results view.
            requestDeposits();
        }
        else
        {
            host.showNoResults(null);
        }

    }

    private void saveFilteredEntries( ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> list )
    {
        // Mirrors loadEntries: ILS and ILS6 write the same cache list, so saving for one replaces
        // what the other had stored.
        switch(category)
        {
            case ILS:
            case ILS6:
                DiscountApplication.cacheManager.setIlsDeposits(list);
                break;
            case SAVINGS:
                DiscountApplication.cacheManager.setSavingsDeposits(list);
                break;
            case FOREIGN:
                DiscountApplication.cacheManager.setForeignDeposits(list);
                break;
            case STRUCTURED:
                DiscountApplication.cacheManager.setStructuredDeposits(list);
                break;
            case KEY:
                DiscountApplication.cacheManager.setKeyDeposits(list);
                break;
        }
    }

    @Override
    public void restoreState(Bundle bundle)
    {
        // Restoring state only forwards the bundle to the listener's filters.
        listener.applyFilters(bundle);
    }

    @Override
    public void reloadDeposits()
    {
        // Without cached details the data comes from the network; with them, the disclaimers and
        // the filter are reapplied without a request.
        DepositsDetailsData data = DiscountApplication.cacheManager.getDepositsDetails();
        if (data == null)
        {
            requestDeposits();
        }
        else
        {
            applyDisclaimers(data);
            if (filterDepositEntries())
            {
                host.showNoResults(null);
            }
        }
    }

    @Override
    public int getTitleResource()
    {
        return titleResId;
    }

    @Override
    public NoResultsView createSearchEmptyView(Context context, String message)
    {
        // A null message falls back to the default no-search-results text.
        if (message == null)
        {
            message = context.getString(R.string.deposits_no__search_results2);
        }

        return createNoResultsView(context).setImageResId(R.drawable.ic_soon).setNoResultText(message).build();
    }

    @Override
    public void onShown()
    {
        // Entries from an earlier showing are dropped before the filter and the cache load refill
        // the field.
        depositEntries = null;
        listener.hideDeposits();
        // The filter may already show the screen from cached details; loadEntries then reads the
        // per-category list the filter just saved.
        filterDepositEntries();
        loadEntries();
    }

    private class DepositsDetailsCallback implements DepositsDetailsRequest.DepositsDetailsRequestListener
    {
        @Override
        public void onDepositsDetailsRequestFailed(BaseResponseData.DiscountResponseError error)
        {
            // A failure leaves the cached status untouched and shows the lobby-level no-results
            // view before hiding loading.
            host.showLobbyNoResults();
            host.hideLoading();
        }

        @Override
        public void onDepositsDetailsRequestReceived(DepositsDetailsData data)
        {
            // The status is set to SUCCESS before the null check, so even a null response counts
            // as success.
            DiscountApplication.cacheManager.setDepositsStatus(DepositsDetailsRequest.Status.SUCCESS);
            if (data != null)
            {
                DiscountApplication.cacheManager.setDepositsDetails(data);
                applyDisclaimers(data);

                if (filterDepositEntries())
                {
                    host.showNoResults(null);
                }
            }
            else
            {
                host.showNoResults(null);
            }

            host.hideLoading();
        }
    }
}
