/*
 * Shows one credit-card debits lobby, either past or future as chosen by PastOrFutureType. The
 * type selects the title, the cached totals, the info text and the extras sent to detail screens.
 * loadData renders cached totals at once; otherwise it observes the view model's totals LiveData
 * and renders or shows an empty state when the result comes. Rendering builds a CreditCardsAdapter
 * from sorted external, bank and cancelled card lists, and DebitsActions turns taps on it into
 * activity launches.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.CreditCardPastOrFutureDebitTotalData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.credit_cards_nabat.credit_card_nabat_framework.CreditCardNabatFrameworksCreditActivity;
import com.evnovia.discount_business.ui.credit_cards_nabat.non_bank_credit_card_expand.ExternalBankCardExpandActivity;
import com.evnovia.discount_business.ui.views.NoResultsView;
import com.evnovia.discount_business.ui.views.TextInfoFragment;

import app.attrs.PilotScreenMapper;
import app.livedata.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

public class DebitsLobby extends CreditCardsBaseLobby {

	/**
	 * Chooses the title, the cache entry read, the info text and the "F"/"P" or Next/Last extras
	 * passed to detail screens.
	 */
	public enum PastOrFutureType {
		PAST,
		FUTURE,
	}

	private androidx.lifecycle.LifecycleOwner lifecycleOwner;
	private Context context;
	private PastOrFutureType lobbyType;
	private CreditCardsLobbyViewModel viewModel;

	public DebitsLobby(BaseLobby.LobbyHost host, CreditCardsLobbyViewModel viewModel, androidx.lifecycle.LifecycleOwner lifecycleOwner, Context context, LobbyCallback callback,
			PastOrFutureType type) {
		super(host, context, callback, viewModel, lifecycleOwner);
		this.viewModel = viewModel;
		this.lifecycleOwner = lifecycleOwner;
		this.context = context;
		this.lobbyType = type;
	}

	/**
	 * Nothing is kept across recreation: the bundle is ignored and getState returns null.
	 */
	@Override
	public void restoreState(Bundle savedInstanceState) {
	}

	@Override
	public int getTitleResource() {
		return lobbyType == PastOrFutureType.FUTURE ? R.string.next_charge : R.string.last_charge;
	}

	@Override
	public NoResultsView createEmptyView(Context context) {
		return createNoResultsView(context).setImageResId(R.mipmap.pic_credit_card_open_drawer)
				.setActionButtonText(R.string.move_to_external).setActionButtonListener(new RetryClickListener()).setNoResultText(R.string.no_cards_lobby)
				.build();
	}

	@Override
	public NoResultsView createSearchEmptyView(Context context, String search) {
		return null;
	}

	@Override
	public Bundle getState() {
		return null;
	}

	@Override
	public void hideProgress() {
		// Hides only the host loading indicator; the lobby loading view is hidden separately in
		// the totals observer.
		host.setLoadingVisibility(View.INVISIBLE);
	}

	@Override
	public int getHeaderType() {
		return 0;
	}

	@Override
	public String getSubtitle() {
		return null;
	}

	@Override
	public void loadData() {
		host.setLoadingVisibility(View.VISIBLE);
		host.setInfoIconListener(new InfoClickListener(), true);

		// With cached totals the lobby renders directly, and no totals request or observer is
		// set up.
		CreditCardPastOrFutureDebitTotalData cachedTotals = lobbyType == PastOrFutureType.FUTURE
				? DiscountApplication.cacheManager.getFutureDebitTotal() : DiscountApplication.cacheManager.getPastDebitTotal();
		if (cachedTotals != null) {
			showLobbyData(cachedTotals);
			showBankCards(cachedTotals);
		} else {
			host.showLobbyLoading();

			// Old observers are removed first because loadData runs again on every onShown, and
			// stacked observers would render the same result more than once.
			viewModel.getDebitTotalLiveData(lobbyType).removeObservers(lifecycleOwner);
			viewModel.getDebitTotalLiveData(lobbyType).observe(lifecycleOwner, new ResponseObserver<>(new ResponseObserver.ResultListener<CreditCardPastOrFutureDebitTotalData>() {
				@Override
				public void onFail(BaseResponseData.DiscountResponseError error, CreditCardPastOrFutureDebitTotalData response) {
					host.hideLobbyLoading();
					// Returned codes RET010014, RET010012 and RET010011 show the empty lobby; any
					// other error shows the no-results view.
					if (error.getReturnedCode().equals("RET010014") || error.getReturnedCode().equals("RET010012")
							|| error.getReturnedCode().equals("RET010011")) {
						host.showLobbyEmpty();
					} else {
						host.showLobbyNoResults();
					}
				}

				@Override
				public void onSuccess(CreditCardPastOrFutureDebitTotalData response) {
					if (response != null) {
						showLobbyData(response);
						showBankCards(response);
					} else {
						host.showLobbyEmpty();
					}
					// Loading is hidden after rendering, on both the data path and the null path.
					host.hideLobbyLoading();
				}
			}));
		}

	}

	/**
	 * Detail screens learn the lobby type from extras: "F" or "P" for external cards, and
	 * Lobby.Next or Lobby.Last for bank-card screens.
	 */
	private class DebitsActions implements CreditCardsAdapter.CreditCardsActions {

		@Override
		public void onExternalCardClick(String tagNumber) {
			Intent intent = new Intent(context, ExternalBankCardExpandActivity.class);
			intent.putExtra("ChosenExternalCardID", tagNumber);
			intent.putExtra("PastOrFuture", lobbyType == PastOrFutureType.FUTURE ? "F" : "P");
			host.startActivity(intent);
		}

		@Override
		public void onAddCardClick() {
			loadExternalCardLinks();
		}

		@Override
		public void onCardLimitClick() {
			Intent intent = new Intent(context, CreditCardNabatFrameworksCreditActivity.class);
			host.startActivity(intent);
		}

		@Override
		public void onCancelCardClick(String cardNumber) {
			Intent intent = new Intent(context, BankCreditCardExpandActivity.class);
			intent.putExtra("card", cardNumber);
			intent.putExtra("lobby",
					lobbyType == PastOrFutureType.FUTURE ? CreditCardPresenter.Lobby.Next : CreditCardPresenter.Lobby.Last);
			host.startActivity(intent);
		}

		@Override
		public void onBankCardClick(String cardNumber, String bigBaseNumber, String creditCardOnLineType) {
			Intent intent = new Intent(context, BankCreditCardExpandActivity.class);
			intent.putExtra("card", cardNumber);
			intent.putExtra("fam", bigBaseNumber);
			intent.putExtra("type", creditCardOnLineType);
			intent.putExtra("lobby",
					lobbyType == PastOrFutureType.FUTURE ? CreditCardPresenter.Lobby.Next : CreditCardPresenter.Lobby.Last);
			host.startActivity(intent);
		}

		@Override
		public void onDealClick() {
			Intent intent = new Intent(context, BankCreditCardExpandActivity.class);
			// "all_cards" is passed in place of a card number for the deal view.
			intent.putExtra("card", "all_cards");
			intent.putExtra("lobby",
					lobbyType == PastOrFutureType.FUTURE ? CreditCardPresenter.Lobby.Next : CreditCardPresenter.Lobby.Last);
			host.startActivity(intent);
		}
	}

	/**
	 * The adapter gets external, bank and cancelled cards, each sorted by amount. The add-external
	 * button follows the pilot flag for external cards, and noCards comes from the totals'
	 * external-cards error flag.
	 */
	private void showLobbyData(CreditCardPastOrFutureDebitTotalData data) {
		CreditCardsAdapter adapter;
		if (!hasAnyCards(data)) {
			host.showLobbyEmpty();
		} else {
			CreditCardsData adapterData = new CreditCardsData();
			adapterData.summary = data.getCardsPastOrFutureDebitTotal().getTotalsBlock();
			adapterData.externalCards = sortByAmount(data.getExternalCardList());
			adapterData.showAddExternalButton = PilotScreenMapper
					.isPilotEnabled(ActionBannerTab.MenuAction.ExternalCards);
			adapterData.noCards = data.getCardsPastOrFutureDebitTotal().getTotalsBlock().getExternalCardsDebitsErrorFlag();
			adapterData.bankCards = sortByAmount(data.getBankCardList());
			adapterData.cancelCards = sortByAmount(data.getCancelCardList());
			adapter = new CreditCardsAdapter(adapterData, new DebitsActions(), context);
			host.onLobbyChanged(adapter);
		}
	}

	/** Its tab picked, the lobby shows its cards (from the cached totals, or loaded). */
	@Override
	public void onShown() {
		loadData();
	}

	private void showBankCards(CreditCardPastOrFutureDebitTotalData data) {
		if (!hasAnyCards(data)) {
			host.showLobbyEmpty();
		} else {
			// Shows the account debit total from the cache once the totals show at least one card.
			showDebitsTotals(DiscountApplication.cacheManager.getAccountFutureDebitsTotal());
		}
	}

	/**
	 * The first clause simplifies to "external list non-null and non-empty", and a non-empty bank
	 * card entry list is enough on its own. For example, with a null external list and one card
	 * entry, the first clause is false and the second is true, so the result is true.
	 */
	private boolean hasAnyCards(CreditCardPastOrFutureDebitTotalData data) {
		List<CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.ExternalCardsEntryBean> externalCards =
				data
						.getCardsPastOrFutureDebitTotal().getExternalCardsEntry();
		return (externalCards == null || !externalCards.isEmpty()) && (externalCards != null) || !data
				.getCardsPastOrFutureDebitTotal().getCardsBlock().getCardsEntry().isEmpty();
	}

	@Override
	public ArrayList<SearchCriteria> getSearchCriteria() {
		return null;
	}

	public class InfoClickListener implements View.OnClickListener {

		public InfoClickListener() {
		}

		@Override
		public void onClick(View v) {
			// Enter and exit wrap the handler in try/finally, so onClickExit runs even if building
			// the fragment throws.
			tracing.ClickTracer.onClickEnter(v);
			try {
				String title = context.getResources().getString(getTitleResource());
				String descriptionTitle =
						context.getResources().getString(R.string.credit_cards_info_title, title);
				String description = lobbyType == PastOrFutureType.FUTURE ? context.getResources()
						.getString(R.string.next_charge_info) : context.getResources()
						.getString(R.string.last_charge_info);
				TextInfoFragment fragment = TextInfoFragment.newInstance(descriptionTitle, new StringBuilder().append(description));
				host.pushFragment(fragment);
				host.refreshCurrentLobby();
			} finally {
				tracing.ClickTracer.onClickExit();
			}
		}
	}

	/**
	 * Nothing is held to clear; the view model and cache manager keep the loaded data.
	 */
	@Override
	public void clearData() {
	}
}
