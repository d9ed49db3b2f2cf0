package com.evnovia.discount_business.ui.current_account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.currentAccount.CurrentAccountLastTransactionsResponse;
import com.evnovia.discount_business.data.currentAccount.OutgoingTransferDetailsData;
import com.evnovia.discount_business.data.currentAccount.TransactionCategoriesResponse;
import com.evnovia.discount_business.data.currentAccount.TransactionDetailsData;
import com.evnovia.discount_business.data.currentAccount.TransactionDetailsData.TransactionDetails;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.requests.currentAccount.LastTransactionsRequest;
import com.evnovia.discount_business.network.requests.currentAccount.LastTransactionsRequest.LastTransactionsRequestListener;
import com.evnovia.discount_business.network.requests.currentAccount.LastTransactionsRequest.eRetrieveType;
import com.evnovia.discount_business.network.requests.currentAccount.OutgoingTransferDetailsRequest;
import com.evnovia.discount_business.network.requests.currentAccount.OutgoingTransferDetailsRequest.OutgoingTransferDetailsRequestListener;
import com.evnovia.discount_business.network.requests.currentAccount.TransactionCategoriesListRequest;
import com.evnovia.discount_business.network.requests.currentAccount.TransactionCategoriesListRequest.TransactionCategoriesListRequestListener;
import com.evnovia.discount_business.network.requests.currentAccount.TransactionDetailsRequest;
import com.evnovia.discount_business.network.requests.currentAccount.TransactionDetailsRequest.TransactionDetailsRequestListener;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchActivity.SearchType;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.contextual_options.LastTransactionsContextualExpand;
import com.evnovia.discount_business.ui.itemExpand.LastTransactionsSimilarTransactions;
import com.evnovia.discount_business.ui.views.NoResultsView;

import app.attrs.PilotScreenMapper;
import app.format.FormatUtils;
import app.standingorders.ui.TransactionsListAdapter;
import app.status.StatusMessage;

import java.util.ArrayList;

class CurrentAccountLastTransactionsLobby extends BaseLobby {

		public CurrentAccountLastTransactionsLobby(LobbyHost config, Context context) {
		super(config);
		this.context = context;
	}
	
	Context context;
	// current account related instance variables
	private boolean futureOnly = false;// opening the transactions for future

	// search criteria
	private ArrayList<SearchCriteria> searchCriteria;

	private void addAmountCriteria() {
		Bundle b = new Bundle();
		b.putInt("title", R.string.oshAmount);
		b.putString("fromAmount", "FromAmount");
		b.putString("toAmount", "ToAmount");
		addSearchCriteria(searchCriteria, b,
				SearchType.Amount);
	}

	private void addDateCriteria() {
		Bundle b = new Bundle();
		b.putInt("title", R.string.byDate);
		b.putStringArray("itemsList", context.getResources().getStringArray(
				R.array.dateTypes));
		b.putInt("chosenIndex", 1);
		b.putInt("specific", 6); // index of the specific range
		b.putInt("yearsToSubtractMin", PilotScreenMapper.isPilotEnabled(MenuAction.TransactionsSevenYears) ? 7 : 1);

		b.putInt("daysToSubtractMin", -3);
		b.putInt("daysToSubtractDeafult", 30);
		b.putInt("daysToSubtractMax", 365);

		b.putString("chosenTypeDate", "retrieveType");
		// from and to date keys
		b.putString("fromDate", "FromDate");
		b.putString("toDate", "ToDate");
		// build results array list
		ArrayList<String> items = new ArrayList<String>();
		// The order of these names must match the order of R.array.dateTypes, since a chosen index
		// in itemsList selects the entry at the same index here; index 6 (ByDate) is the one the
		// "specific" key points to.
		items.add(eRetrieveType.byFutureOnly.name());
		items.add(eRetrieveType.ByTransaction.name());
		items.add(eRetrieveType.ByLastDay.name());
		items.add(eRetrieveType.ByThisMonth.name());
		items.add(eRetrieveType.ByLastThreeMonths.name());
		items.add(eRetrieveType.ByLastSixMonths.name());
		items.add(eRetrieveType.ByDate.name());
		// adding the items to the bundle
		b.putStringArrayList("results", items);
		addSearchCriteria(searchCriteria, b, SearchType.Date);
	}

	private void addDebitOrCreditCriteria() {
		Bundle b = new Bundle();
		b.putInt("title", R.string.titleDebitOrCredit);
		b.putStringArray("itemsList", context.getResources().getStringArray(
				R.array.debitOrCredit));
		b.putInt("chosenIndex", 0);
		b
				.putString("chosenTypeStandart",
						"CreditOrDebitAmount");

		// build results array list
		ArrayList<String> items = new ArrayList<String>();
		// The null entry lines up with the first label of R.array.debitOrCredit, which is the
		// default (chosenIndex 0), so no debit/credit filter is sent unless "C" or "D" is picked.
		items.add(null);
		items.add("C");
		items.add("D");
		// adding the items to the bundle
		b.putStringArrayList("results", items);
		addSearchCriteria(searchCriteria, b, SearchType.Standart);
	}

	private void addMovementTypeCriteria() {
		Bundle b = new Bundle();
		b.putInt("title", R.string.byMovementType);
		addSearchCriteria(searchCriteria, b, SearchType.MovementType);
	}

	/**
	 * show the account balance
	 */
	private void showAccountBalance() {
		// showing the balance item

				
		

		host.setTitleText(context.getString(R.string.osh_title));

		AccountBalanceResponse abr = DiscountApplication.cacheManager
				.getAccountSession();

		if (abr != null) {

			String availableBalance = FormatUtils.formatUpToTwoDecimals(abr
					.getAccountInfoAndBalance().getAccountBalance());
			String currencyText = abr.getAccountInfoAndBalance()
					.getAccountCurrencyCode();
			;

			// check the currency
			String nis = Currency
					.getCurrencySymbol(abr.getAccountInfoAndBalance()
							.getAccountCurrencyCode());

			// set balance
			if (!FormatUtils.hasText(availableBalance))
				availableBalance = "";

			// When the account has no currency code, "ILS" is used as the default for the balance
			// and limit texts.
			if (currencyText == null) {

				currencyText = "ILS";
			}

			// only show this if there is value to show
			if (!availableBalance.isEmpty())
				host.setSummaryAmount(availableBalance, currencyText);

			// clear the available text
			host.setSubtitleText("");

			// set the available balance
			host.onAmountChanged(abr.getAccountInfoAndBalance()
					.getTotalAccountLimit(), currencyText);
		}
	}

	private void openBeneficiaryDetails(MenuAction whichLobby,
			String newAccNumber, String newBank, String newBranch,
			String newName, String actionType) {
		// preparing data to transfer
		Bundle b = new Bundle();
		// Leading zeros and spaces are stripped from every field, the name included, before the
		// values go to the next lobby.
		b.putString("account", FormatUtils
				.trimLeadingZerosAndSpaces(newAccNumber));
		b.putString("bank", FormatUtils.trimLeadingZerosAndSpaces(newBank));
		b.putString("branch", FormatUtils
				.trimLeadingZerosAndSpaces(newBranch));
		b.putString("name", FormatUtils.trimLeadingZerosAndSpaces(newName));
		b.putString("action", actionType);

		// opening the relevant lobby as defined
		host.openAction(whichLobby, b);
	}

	private void handleTransactionsResult(
			CurrentAccountLastTransactionsResponse resp, boolean fromSearch) {

		// check if the response isn't null
		if (resp != null) {

			// Any operation or future entry is enough to show the list; if both are empty the
			// empty state is shown. A null response shows neither, and only hides the loading
			// layout.
			if (resp.getOperationEntry().size() > 0
					|| resp.getFutureTransactionEntry().size() > 0) {

				// if we've been called by the future transactions option then we
				// should
				// add it to the lobby already as the future option (include it
				// in the response)
				if (futureOnly)
					resp.setFutureOnly();

				// create adapter and handle response
				TransactionsListAdapter tla = new TransactionsListAdapter(
						context, resp, fromSearch, false);

				// The balance is posted to the main looper because this method is also reached
				// from the network listeners, which may run off the UI thread.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						showAccountBalance();
					}
				});

				// set the adapter to the list view
				host.onLobbyChanged(tla);

				// try to show a message alert if needed
				showMessage(resp.Info, context);

			} else {
				host.showLobbyEmpty();
			}
		}
		// Runs for every path, including a null response, so the loading layout never stays on
		// screen after a result is handled.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// hide the loading layout
				host.hideLobbyLoading();
			}
		});

	}

	private class LastTransactionsListener implements
			LastTransactionsRequestListener {

		@Override
		public void onLastTransactionsRequestFailed(
				DiscountResponseError error) {
			// hide the loading layout
			host.hideLobbyLoading();

			// server error?
			if (error.getReturnedCode().equals(
					"T1000041")) {
				host.showLobbyNoResults();
			} else if (error.getReturnedCode().equals(
					"RET010297")) {
				// empty response
				host.showLobbyEmpty();
			} else
				host.showLobbyNoResults();
		}

		@Override
		public void onLastTransactionsRequestReceived(
				CurrentAccountLastTransactionsResponse resp) {

			// The response is cached before it is handled, so onLobbyEnter and refreshOnReturn can
			// show it again later without a new request. Search results are not cached, so
			// returning from a search shows this unfiltered list.
			DiscountApplication.cacheManager.setLastTransactions(resp);

			// response was received
			handleTransactionsResult(resp, false);

			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					// hide the loading layout
					host.hideLobbyLoading();

				}
			});
		}
	}

	/**
	 * make a request for the last transactions.
	 *
	 */
	private void fetchLastTransactions() {
		// showing the progress dialog
		host.showLobbyLoading();

		LastTransactionsRequest request = new LastTransactionsRequest<>(
				new LastTransactionsListener());

		request.setParams(DiscountApplication.cacheManager.getCurrentAccountId());

		DiscountApplication.networkManager.sendAsync(request);
	}

	private class TransactionCategoriesListListener implements
			TransactionCategoriesListRequestListener {

		@Override
		public void onTransactionCategoriesListRequestFailed(
				DiscountResponseError error) {
			// hide the loading layout
			host.hideLobbyLoading();
		}

		@Override
		public void onTransactionCategoriesListRequestReceived(
				TransactionCategoriesResponse resp) {

			host.hideLobbyLoading();

			if (resp != null) {

				// cache the response in the cache manager
				DiscountApplication.cacheManager
						.setTransactionCategories(resp);

			}
		}
	}

	private void fetchTransactionCategories() {

		// showing progress
		host.showLobbyLoading();

		TransactionCategoriesListRequest request = new TransactionCategoriesListRequest<>(
				new TransactionCategoriesListListener());

		// send request
		DiscountApplication.networkManager.sendAsync(request);

	}

	private class TransactionDetailsListener implements
			TransactionDetailsRequestListener {

		private final MenuAction movementType;

		public TransactionDetailsListener(MenuAction movementType) {
			this.movementType = movementType;
		}

		@Override
		public void onTransactionDetailsRequestFailed(DiscountResponseError error) {
			host.hideLobbyLoading();
			host.showLobbyNoResults();


		}

		@Override
		public void onTransactionDetailsRequestReceived(
				TransactionDetailsData resp) {

			// turn off the progress dialog
			host.hideLobbyLoading();

			// launch the next screen with the transaction's data
			TransactionDetails td = resp.getTransactionDetails();

			// Both detail listeners send the chosen menu action as the lobby to open. The "action"
			// value is fixed per request type: a transfer between accounts for transaction
			// details, a single transfer for outgoing transfer details.
			openBeneficiaryDetails(movementType,
					td.getBeneficiaryAccountNumber(), td
							.getBeneficiaryBankNumber(), td
							.getBeneficiaryBranchNumber(), td
							.getBeneficiaryAccountName(), MenuAction.TransferBetweenAccounts.toString());
		}
	}

	private class OutgoingTransferDetailsListener implements
			OutgoingTransferDetailsRequestListener {

		private final MenuAction movementType;

		public OutgoingTransferDetailsListener(MenuAction movementType) {
			this.movementType = movementType;
		}

		@Override
		public void onOutgoingTransferDetailsRequestFailed(
				DiscountResponseError error) {

			// turn off the progress dialog
			host.hideLobbyLoading();

			// show failed layout
			host.showLobbyNoResults();

		}

		@Override
		public void onOutgoingTransferDetailsRequestReceived(
				OutgoingTransferDetailsData resp) {

			// turn off the progress dialog
			host.hideLobbyLoading();

			openBeneficiaryDetails(movementType,
					resp.getBeneficiaryAccountID(), resp.getBeneficiaryBankID(),
					resp.getBeneficiaryBranchID(), resp.getBeneficiaryName(), MenuAction.SingleTransfer.toString());


		}

	}

	@Override
	public void restoreState(Bundle b) {
		// show progress dialog
		host.showLobbyLoading();

		// The bundle is kept so getSavedBundle can return the last search; refreshOnReturn and
		// onLobbyEnter clear it.
		savedState = b;
		// request for search request
		String retrieveType = savedState.getString("retrieveType");
		// Throws a NullPointerException if the bundle has no "retrieveType" entry, so every search
		// bundle must carry it. The flag is kept so handleTransactionsResult can mark the response
		// as future-only.
		futureOnly = retrieveType.equals(eRetrieveType.byFutureOnly.name());
		LastTransactionsRequest str = new LastTransactionsRequest<>(
				new SearchLastTransactionsListener());
		// set the params and send request
		// set the params, if its search for future transaction only then send
		// the session otherwise search by given bundle
		if (retrieveType.equals(eRetrieveType.byFutureOnly.name())) {
			str.setParams(DiscountApplication.cacheManager
					.getCurrentAccountId());
		} else {
			str.setParams(DiscountApplication.cacheManager
					.getCurrentAccountId(), savedState);
		}
		// send the request
		DiscountApplication.networkManager.sendAsync(str);

	}

	private class SearchLastTransactionsListener implements
			LastTransactionsRequestListener {
		@Override
		public void onLastTransactionsRequestFailed(
				final DiscountResponseError error) {

			// The search failure is handled on the main looper, while the plain fetch listener
			// above calls the host directly.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					// turn off progress dialog
					host.hideLobbyLoading();
					switch (error.getReturnedCode()) {
						case "T1000041":
							host.showLobbyNoResults();
							break;
						case "RET010297":
							host.showLobbyEmpty();
							break;
						// Only this code passes the server's own message text to the error view;
						// the server-error code shows the default text.
						case "RET012429":
							host.showLobbyMessage(error.getMsgText());
							break;
						default:
							host.showLobbyNoResults();
					}
				}
			});

		}

		@Override
		public void onLastTransactionsRequestReceived(
				CurrentAccountLastTransactionsResponse resp) {

			// show message
			if (resp != null) {
				// The message is shown here only when the response has no entries; otherwise
				// handleTransactionsResult shows it.
				StatusMessage message = resp.Info;

				if (resp.getOperationEntry().size() == 0
						&& resp.getFutureTransactionEntry().size() == 0)
					showMessage(message, context);

			}
			// handle the result
			handleTransactionsResult(resp, true);

		}
	}
	
	public Context getLobbyContext(){
		return context;
	}

	// /////////////////////////////////////////////////////////////////////////
	// ////////////////////// Override BaseLobby functions /////////////////////
	// /////////////////////////////////////////////////////////////////////////

	@Override
	public void refreshData() {
		// Clears the future-only mark so the cached full list is not flagged as future
		// transactions when it is shown again.
		futureOnly = false;
		// reset the view of the host
		host.hideContent();
		handleTransactionsResult(DiscountApplication.cacheManager.getLastTransactions(), false);

		savedState = null;
	}

	@Override
	public Bundle getState() {
		return savedState;
	}

	@Override
	public NoResultsView createEmptyView(Context context) {
			NoResultsView.Builder builder = createNoResultsView(context);
			return builder
			.setImageResId(R.drawable.ic_movements)
			.setNoResultText(R.string.no_movements).build();
	}

	@Override
	public NoResultsView createErrorView(Context context) {
			NoResultsView.Builder builder = createNoResultsView(context);
			return builder
			.setImageResId(R.drawable.osh_pop_error_icon)
			.setNoResultText(R.string.request_failed_lobbies).build();
	}

	// /////////////////////////////////////////////////////////////////////////
	// ////////////////////////// Advanced Search methods //////////////////////
	// /////////////////////////////////////////////////////////////////////////

	@Override
	public ArrayList<SearchCriteria> getSearchCriteria() {

		// instantiate the array list
		searchCriteria = new ArrayList<SearchCriteria>();

		// first criteria is amount
		addAmountCriteria();

		// next is movement type - credit/debit
		addDebitOrCreditCriteria();

		// general movement's type
		addMovementTypeCriteria();

		// last criteria is the date criteria
		addDateCriteria();

		return searchCriteria;

	}

	@Override
	public NoResultsView createSearchEmptyView(Context context, String message) {
			NoResultsView.Builder builder = createNoResultsView(context);
			// With no message from the caller, the default current-account no-results text is
			// used.
			if (message == null) {
					message = context.getString(R.string.current_account_no_results);
			}
			return builder
			.setImageResId(R.drawable.osh_search_no_items_icon)
			.setActionButtonText(R.string.clear_search)
			.setActionButtonListener(new ClearSearchListener())
			.setNoResultText(message).build();

	}

	@Override
	public String getTitle() {
		return getLobbyContext().getString(R.string.advanced_search_title_long);
	}

	// /////////////////////////////////////////////////////////////////////////
	// /////////////////////////// Lobby lifecycle methods /////////////////////
	// /////////////////////////////////////////////////////////////////////////

	@Override
	public void onShown() {

		host.hideContent();

		// mark the transactions as loading
		DiscountApplication.cacheManager.setTransactionsLoading(true);

		host.setInfoIcon(false, context.getResources().getString(
				getTitleResource()), context.getResources().getString(
				R.string.info_icon_osh), null, null);

		// check if the response is available in cache
		if (DiscountApplication.cacheManager.getLastTransactions() == null) {
			// otherwise fetch it
			fetchLastTransactions();
		} else {
			// handle the response
			handleTransactionsResult(DiscountApplication.cacheManager.getLastTransactions(), false);
		}

		// fetch categories if needed
		if (DiscountApplication.cacheManager.getTransactionCategories() == null) {
			fetchTransactionCategories();
		}

		savedState = null;

	}

	// /////////////////////////////////////////////////////////////////////////
	// /////////////////////// Remaining Virtual methods ///////////////////////
	// /////////////////////////////////////////////////////////////////////////

	@Override
	public void onHide() {
		super.onHide();
		// Clears the future-only mark when leaving, so the next visit does not flag cached results
		// as future-only.
		futureOnly = false;
	}

	@Override
	public void onContextualAction(ContextualItemInterface cii, MenuAction result) {

		if (result.equals(MenuAction.SimilarTransactions)) {
			Intent obdIntent = new Intent(context,
					SimilarTransactionsActivity.class);

			// Assumes every contextual item in this lobby is a LastTransactionsContextualExpand;
			// any other type fails with a ClassCastException.
			String Reference = ((LastTransactionsContextualExpand) cii).getReference();
			obdIntent.putExtra(SimilarTransactionsActivity.Companion.getExtraKey(),
					new LastTransactionsSimilarTransactions(Reference));
			host.startActivity(obdIntent);
		} else {
			LastTransactionsContextualExpand baseResp = (LastTransactionsContextualExpand) cii;

			// The secondary text decides which detail request to send. Transaction details are
			// requested by the description, outgoing transfers by the raw subtitle, and any other value
			// opens the action with no extras.
			switch (baseResp.getSecondaryText()) {

				case "TransactionDetails":
					fetchTransactionDetails(result, baseResp.getDescription());
					break;

				case "OutgoingTransferDetails":
					fetchOutgoingTransferDetails(result, baseResp.getRawSubtitle());
					break;

				default:
					host.openAction(result, null);
					break;
			}




		}
	}

	private void fetchTransactionDetails(final MenuAction result, String description) {
		// show loading
		host.showLobbyLoading();

		TransactionDetailsRequest movementDetails = new TransactionDetailsRequest<>(
				new TransactionDetailsListener(
						result));

		// set the parameters
		movementDetails.setParams(
				DiscountApplication.cacheManager.getCurrentAccountId(),
				description);
		// send the request
		DiscountApplication.networkManager.sendAsync(movementDetails);
	}

	private void fetchOutgoingTransferDetails(final MenuAction result, String subtitle2) {
		// show loading
		host.showLobbyLoading();
		// handle a transfer movement
		OutgoingTransferDetailsRequest otd = new OutgoingTransferDetailsRequest<>(
				new OutgoingTransferDetailsListener(result
				));
		// set the params
		otd.setParams(
				DiscountApplication.cacheManager.getCurrentAccountId(),
				subtitle2);
		// send the request
		DiscountApplication.networkManager.sendAsync(otd);
	}

	@Override
	public void onUserAccountEntered() {
		
	}

	@Override
	public void hideAccountBalance() {
		DiscountApplication.cacheManager.setTransactionsLoading(false);
	}

	@Override
	public int getTitleResource() {
		return R.string.current_account_last_transaction_lobby_name;
	}

	@Override
	public int getLobbyId() {
		// Fixed id of this lobby as returned to BaseLobby.
		return 32;
	}

	@Override
	public int getPlaceholderResId() {
		return R.string.freeOperationByName;
	}


}
