/*
 * Shows a foreign account's last transactions. attachActivity and refresh request them with all
 * filters empty. restoreState turns advanced-search extras into a new filtered request: amount
 * with its operator, date period, beneficiary and debit/credit choice. Each request's LiveData
 * gets a new LastTransactionsObserver, which dismisses the view and then shows an adapter of past
 * and future transactions, a no-results state or an error state. getSearchCriteria builds the
 * amount, debit/credit and date criteria bundles once. searchRequested decides whether an empty
 * answer shows a message or just completes. attachActivity must run first, since context is
 * dereferenced and cast to ActionBannerTab elsewhere.
 */
package foreign.lobby;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData;
import com.evnovia.discount_business.data.Foreign.FALastTransactionsResponse;
import com.evnovia.discount_business.data.currentAccount.FutureTransactionEntrySingle;
import com.evnovia.discount_business.data.currentAccount.OperationEntrySingle;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchActivity;
import com.evnovia.discount_business.ui.inner_lobby_screen.ForeignInnerLobbyScreenItem;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.NoResultsView;
import com.evnovia.discount_business.utils.DateHelper;

import app.status.StatusMessage;
import app.livedata.ResponseHolder;
import app.attrs.PilotScreenMapper;
import app.foreign.transactions.ForeignTransactionsAdapter;
import app.format.FormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class LastTransactionsLobbyItem implements ForeignInnerLobbyScreenItem.LobbyContent {

    private Context context;
    private ForeignInnerLobbyScreenItem.LobbyCallbacks view;
    private ArrayList<BaseLobby.SearchCriteria> searchCriteria;
    private ArrayList<OperationEntrySingle> operations;
    private ForeignAccountViewModel viewModel;

    /**
     * True only after restoreState; attachActivity and refresh clear it, so an empty plain load
     * completes quietly while an empty search shows a message.
     */
    private boolean searchRequested;
    private ForeignTransactionsAdapter report;

    /**
     * Compared with the error's returned code: this one is treated like an empty answer, and
     * errorMessageCode shows the server's message text.
     */
    private final String noResultsCode = "RET010297";
    private final String errorMessageCode = "RET012429";

    /**
     * Overwritten by each response, like operations.
     */
    ArrayList<FutureTransactionEntrySingle> futureTransactions;

    public LastTransactionsLobbyItem(ForeignAccountViewModel viewModel, ForeignInnerLobbyScreenItem.LobbyCallbacks view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    /**
     * Appends to searchCriteria, so it needs the list to exist; getSearchCriteria creates it
     * first.
     */
    private void addAmountCriteria() {
        Bundle data = new Bundle();
        int title = R.string.oshAmount;
        data.putInt("title", title);
        addCriteria(searchCriteria, data, AdvanceSearchActivity.SearchType.Amount);
    }

    private void addDateCriteria() {
        Bundle data = new Bundle();
        int title = R.string.byDate;
        data.putInt("title", title);
        String[] typesArray = context.getResources().getStringArray(R.array.foreignDatesSearch);
        data.putStringArray("itemsList", typesArray);
        data.putInt("chosenIndex", 0);
        data.putInt("specific", 5);
        // The minimum search span is 7 years when the pilot flag for this menu action is on,
        // otherwise 1.
        int searchPeriod = PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.TransactionsSevenYearsForeign)
                ? 7 : 1;
        data.putInt("yearsToSubtractMin", searchPeriod);
        data.putInt("daysToSubtractMin", -3);
        data.putInt("daysToSubtractDeafult", 30);
        data.putInt("daysToSubtractMax", 362);
        // The results are the TransactionPeriod names in declaration order; resolveFromDate parses
        // "chosenTypeDate" back with valueOf, so the chosen value must be one of these names.
        ArrayList<String> results = new ArrayList<>();
        ForeignInnerLobbyScreenItem.TransactionPeriod[] tPeriods = ForeignInnerLobbyScreenItem.TransactionPeriod.values();
        for (ForeignInnerLobbyScreenItem.TransactionPeriod item : tPeriods) {
            results.add(item.name());
        }
        data.putStringArrayList("results", results);
        addCriteria(searchCriteria, data, AdvanceSearchActivity.SearchType.Date);
    }

    private void addDebitOrCreditCriteria() {
        Bundle data = new Bundle();
        int title = R.string.titleDebitOrCredit;
        data.putInt("title", title);
        String[] typesArray = context.getResources().getStringArray(R.array.debitOrCredit);
        data.putStringArray("itemsList", typesArray);
        data.putInt("chosenIndex", 0);
        ArrayList<String> results = new ArrayList<>();
        // With chosenIndex 0 the default choice maps to the empty string; the next two map to "C"
        // and "D".
        results.add("");
        results.add("C");
        results.add("D");
        data.putStringArrayList("results", results);
        addCriteria(searchCriteria, data, AdvanceSearchActivity.SearchType.Standart);
    }

    private void addCriteria(ArrayList<BaseLobby.SearchCriteria> criteria, Bundle data, AdvanceSearchActivity.SearchType type) {
        BaseLobby.SearchCriteria searchCriteria = new BaseLobby.SearchCriteria();
        searchCriteria.setFilter(type);
        searchCriteria.setExtras(data);
        criteria.add(searchCriteria);
    }

    private String formatDate(Calendar calendar) {
        // Produces a compact eight-digit year-month-day string in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(calendar.getTime());
    }

    private String resolveFromDate(Bundle searchExtras) {
        Calendar calendar = Calendar.getInstance(Locale.forLanguageTag("he"));
        String value;
        String fromDate = searchExtras.getString("chosenTypeDate");
        // valueOf needs "chosenTypeDate" to hold a TransactionPeriod name; a null or unknown
        // string throws.
        switch (ForeignInnerLobbyScreenItem.TransactionPeriod.valueOf(fromDate)) {
            case LastDay: {
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                value = formatDate(calendar);
                break;
            }
            case Last6Months: {
                calendar.add(Calendar.MONTH, -6);
                value = formatDate(calendar);
                break;
            }
            case Last3Months: {
                calendar.add(Calendar.MONTH, -3);
                value = formatDate(calendar);
                break;
            }
            // Keeps the current month and year and moves to day 1, so any day in a month gives
            // that month's first day.
            case ThisMonth: {
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                value = formatDate(calendar);
                break;
            }
            case SpecificDates: {
                value = searchExtras.getString("fromDate");
                break;
            }
            // Any other period gives an empty start date.
            default: {
                value = "";
            }
        }
        return value;
    }

    private AmountOperator amountOperatorAt(int index) {
        // -1 means nothing selected and gives null; otherwise the index picks by declaration
        // order, so 0 is Bigger, 1 Smaller and 2 Equal, and a larger index throws.
        return index != -1 ? AmountOperator.values()[index] : null;
    }

    private String resolveToDate(Bundle searchExtras) {
        String toDate;
        String fromDate = searchExtras.getString("chosenTypeDate");
        switch (ForeignInnerLobbyScreenItem.TransactionPeriod.valueOf(fromDate)) {
            case SpecificDates: {
                toDate = searchExtras.getString("toDate");
                break;
            }
            default: {
                // Every preset period ends today; only SpecificDates takes its end from the
                // extras.
                toDate = DateHelper.todayCompact();
            }
        }
        return toDate;
    }

    private void showResults(ArrayList<OperationEntrySingle> operations, ArrayList<FutureTransactionEntrySingle> futureTransactions) {

        CALinkedAccountsDetailsData.LinkedAccountEntryClass linkedAccount = viewModel.getLinkedAccount();
        String currencySymbol = linkedAccount.getAccountCurrencySymbol();
        // Either list may be null; the adapter receives them as passed.
        report = new ForeignTransactionsAdapter(operations, context, currencySymbol, futureTransactions, false, linkedAccount.getNewAccountInfo());
        view.showProgress();
        view.showScreen(report);
        // Runs after the screen is shown, so a status message stored by the observer pops over the
        // results.
        showMessage();
    }

    private void showNoResults(boolean searchRequested) {
        if (searchRequested) {
            view.showMessage(context.getResources().getString(R.string.foreign_no_search_results));
        } else {
            view.onActionComplete();
        }
    }

    @Override
    public void attachActivity(ActionBannerTab activity) {
        context = activity;
        view.hideProgress();
        searchRequested = false;
        // Each call makes a new LiveData, so each load needs its own observer; earlier observers
        // stay on their own instances.
        viewModel.loadLastTransactions("", "", "", "", "", "")
                .observe(activity, new LastTransactionsObserver());
    }

    @Override
    public View getView() {
        View view = new NoResultsView.Builder(context)
                .setImageResId(R.drawable.img_foreign_bw)
                .setNoResultText(R.string.no_foreign)
                .setActionButtonText(null)
                .build();
        return view;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public void refresh() {
        searchRequested = false;
        view.onError();
        // Casts context to ActionBannerTab, so attachActivity must already have run with one.
        viewModel.loadLastTransactions("", "", "", "", "", "")
                .observe((ActionBannerTab) context, new LastTransactionsObserver());
    }

    protected void showMessage() {
        StatusMessage message = viewModel.getMessage();
        if (message != null) {
            String msgText = message.getMsgText();
            // The popup appears only when there is a message with text; a null message or empty
            // text shows nothing.
            if (FormatUtils.hasText(msgText)) {
                GenericPopupFragment fragment =
                        new GenericPopupFragment.PopupBuilder(context)
                                .setMessage(msgText)
                                .setRightButtonRes(R.string.got_it_thanks)
                                .build();
                fragment.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
            }
        }
    }

    @Override
    public void restoreState(Bundle searchExtras) {
        view.hideProgress();
        searchRequested = true;
        String sum = searchExtras.getString("amount");
        int selection = searchExtras.getInt("selected" + AdvanceSearchActivity.SearchType.Amount, -1);
        AmountOperator operator = amountOperatorAt(selection);
        // An amount without an operator, or an operator without an amount, sends an empty sum.
        if (operator == null || !FormatUtils.hasText(sum)) {
            sum = "";
        }
        String operationNameCode = "";
        if (operator != null) {
            // Worked cases for amount "500": Smaller moves it to operationNameCode and clears sum;
            // Equal copies it there and falls through into the empty Bigger/default branch, so
            // both hold "500"; Bigger leaves sum "500" and operationNameCode "".
            switch (operator) {
                case Smaller: {
                    operationNameCode = sum;
                    sum = "";
                    break;
                }
                case Equal: {
                    operationNameCode = sum;
                }
                case Bigger:
                default: {
                }
            }
        }
        String fromDate = resolveFromDate(searchExtras);
        String toDate = resolveToDate(searchExtras);
        String transactionCode = searchExtras.getString("beneficiaryName");
        String debitCredit = searchExtras.getString("chosenTypeStandart");
        // Each search gets its own LiveData and observer, so a response to an earlier request
        // still reaches its own observer.
        viewModel.loadLastTransactions(fromDate, toDate, sum, operationNameCode, transactionCode, debitCredit)
                .observe((ActionBannerTab) context, new LastTransactionsObserver());
    }

    @Override
    public ArrayList<BaseLobby.SearchCriteria> getSearchCriteria() {
        // Built once and then reused, in the order amount, debit/credit, date; it needs context
        // for the string arrays.
        if (searchCriteria == null) {
            searchCriteria = new ArrayList<>();
            addAmountCriteria();
            addDebitOrCreditCriteria();
            addDateCriteria();
        }
        return searchCriteria;
    }

    @Override
    public String getSubtitle() {
        return context.getString(R.string.advanced_search_title_long);
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    private class LastTransactionsObserver implements Observer<ResponseHolder<FALastTransactionsResponse>> {
        @Override
        public void onChanged(ResponseHolder<FALastTransactionsResponse> response) {
            // If the holder carries neither data nor error, only dismiss runs.
            FALastTransactionsResponse foreignAccountData = response.getData();
            BaseResponseData.DiscountResponseError error = response.getError();
            view.dismiss();
            if (foreignAccountData != null) {
                // Stores the response's status message so showResults can pop it after the list is
                // shown.
                viewModel.setMessage(foreignAccountData.Info);
                // Expects the transactions block and its future-transactions block to be present;
                // a null there throws before the checks below.
                operations =
                        foreignAccountData.getFALastTransactions()
                                .getOperationEntry();
                futureTransactions = foreignAccountData
                        .getFALastTransactions()
                        .getFutureTransactionsBlock()
                        .getFutureTransactionEntry();
                // Results are shown when any present list has at least one entry, and a missing
                // list is passed as null; for example, no operations and an empty future list lead
                // to the no-results path.
                if (operations != null && futureTransactions != null) {
                    if (operations.size() > 0 || futureTransactions.size() > 0) {
                        showResults(operations, futureTransactions);
                    } else {
                        showNoResults(searchRequested);
                    }
                } else if (operations != null && futureTransactions == null) {
                    if (operations.size() > 0) {
                        showResults(operations, null);
                    } else {
                        showNoResults(searchRequested);
                    }
                } else if (operations == null && futureTransactions != null) {
                    if (futureTransactions.size() > 0) {
                        showResults(null, futureTransactions);
                    } else {
                        showNoResults(searchRequested);
                    }
                } else {
                    showNoResults(searchRequested);
                }
            } else if (error != null) {
                // The returned code is dereferenced, so an error must carry one; codes other than
                // the two constants show the empty state.
                if (error.getReturnedCode().equals(noResultsCode)) {
                    showNoResults(searchRequested);
                } else if (error.getReturnedCode().equals(errorMessageCode)) {
                    view.showMessage(error.getMsgText());
                } else {
                    view.onEmpty();
                }
                view.showProgress();
            }
        }


    }
    /**
     * Declaration order matters, because amountOperatorAt maps a selection index to
     * values()[index].
     */
    private enum AmountOperator {
        Bigger,
        Smaller,
        Equal
    }

    @Override
    public int getSelectedIndex() {
        return R.string.freeOperationByName;
    }
}
