/*
 * Fills the foreign-currency card from two view-model streams: foreign account balances and
 * currency rates. Each callback, on success or failure, sets its stream's loaded flag and calls
 * checkAllLoaded. Only when both flags are true does updateBalanceView read the balance response
 * and rate list back from the view model, so the order in which results arrive does not matter. A
 * balance failure is kept in lastError and swaps the card for the error layout. A rate failure
 * only affects the info badge, through getInfoUrl.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError;
import com.evnovia.discount_business.data.Foreign.CurrencyRatesData;
import com.evnovia.discount_business.data.dashboard.DashboardBalancesResponse;
import com.evnovia.discount_business.data.view_models.dashboard.ForeignAccountsViewModel;
import com.evnovia.discount_business.ui.dashboard.BaseDashboardFragment;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.utils.DateHelper;
import app.databinding.DashboardContentForeignCurrencyBinding;
import app.livedata.ResponseObserver;

import java.util.List;

public class ForeignCurrencyCardFragment extends BaseDashboardFragment
{
	private ForeignAccountsViewModel viewModel;
	private DashboardContentForeignCurrencyBinding contentBinding;
	/**
	 * Both flags are only ever set to true. Once both are set, every later callback from either
	 * stream redraws the card.
	 */
	private boolean foreignAccountsLoaded = false;
	private boolean currencyRatesLoaded = false;
	/**
	 * Only a balance failure is recorded; a rate failure just counts as loaded.
	 */
	private DiscountResponseError lastError;

	@Override
	protected void loadContent()
	{
		viewModel = new ForeignAccountsViewModel();
		viewModel.getForeignAccountsBalance().observe(this, new ResponseObserver<DashboardBalancesResponse>(
				new ResponseObserver.ResultListener<DashboardBalancesResponse>()
				{
					@Override
					public void onSuccess(DashboardBalancesResponse response)
					{
						foreignAccountsLoaded = true;
						checkAllLoaded();
					}

					@Override
					public void onFail(DiscountResponseError error, DashboardBalancesResponse response)
					{
						lastError = error;
						foreignAccountsLoaded = true;
						checkAllLoaded();
					}
				}));

		viewModel.getCurrencyRatesData().observe(this, new ResponseObserver<List<CurrencyRatesData.CurrencyEntryClass>>(
				new ResponseObserver.ResultListener<List<CurrencyRatesData.CurrencyEntryClass>>()
				{
					@Override
					public void onFail(DiscountResponseError error, List<CurrencyRatesData.CurrencyEntryClass> data)
					{
						currencyRatesLoaded = true;
						checkAllLoaded();
					}

					@Override
					public void onSuccess(List<CurrencyRatesData.CurrencyEntryClass> result)
					{
						currencyRatesLoaded = true;
						checkAllLoaded();
					}
				}));
	}

	private void checkAllLoaded()
	{
		if (currencyRatesLoaded && foreignAccountsLoaded)
		{
			updateBalanceView();
		}
	}

	@Override
	protected String getInfoUrl()
	{
		// The info text uses the representative exchange date of the last entry in the rate list,
		// shortened by DateHelper. A null or empty list returns null, which hides the badge in
		// updateBalanceView.
		List<CurrencyRatesData.CurrencyEntryClass> entryList = viewModel.getEntryList();
		if (entryList != null && !entryList.isEmpty())
		{
			return getString(R.string.dashboard_foreign_currency_info_string,
					DateHelper.compactToShortDate(entryList.get(entryList.size() - 1).getRepresentativeExchangeDate()));
		}
		return null;
	}

	@Override
	protected MenuAction getNavigationItem()
	{
		return MenuAction.FOREIGN_EXCHANGE_WORLD;
	}

	@Override
	protected Bundle getNavigationArgs()
	{
		return null;
	}

	@Override
	protected String getTitle()
	{
		return getString(R.string.dashboard_foreign_currency_title);
	}

	@Override
	protected int getPlaceholderImageRes()
	{
		return R.drawable.dashboard_foreign_currency_icon;
	}

	public void updateBalanceView()
	{
		if (isAdded())
		{
			getActivity().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					// The response is read from the view model, not from the callback argument. If
					// there is no error and no response, nothing is bound and the description
					// holds only the title.
					DashboardBalancesResponse response = viewModel.getDashboardBalanceData();
					String description = getTitle() + "\n" + ". ";
					if (lastError == null)
					{

						if (response != null)
						{
							String status = response.getDashboarBalances().getForeignAccountsBalance().getForeignAccountsStatus();
							String currency = response.getDashboarBalances().getForeignAccountsBalance().getForeignAccountCurrencyCode();
							// Only status "Y" shows an amount; any other status falls to
							// notifyResumed, a null status included.
							if("Y".equals(status))
							{
								contentBinding.amountText.setCurrency(currency);
								String total = response.getDashboarBalances().getForeignAccountsBalance().getForeignAccountsTotalAmount();
								contentBinding.amountText.setText(total);
								description += contentBinding.amountText.getText() + "\n" + ". ";
							}
							else
								notifyResumed();
						}
					}
					else
					{
						// On a balance failure the error layout replaces the content. The badge
						// and description steps below still run.
						showContentView(inflateErrorLayout());
					}

					String info = getInfoUrl();
					// The badge is shown only when getInfoUrl returns non-empty text, meaning the
					// rate list has at least one entry.
					if (info != null && !info.equals(""))
					{
						binding.badgeImage.setVisibility(View.VISIBLE);
					}
					else
					{
						binding.badgeImage.setVisibility(View.GONE);
					}

					// The description is set on every path. When no amount was bound it is just
					// the title followed by "\n. ".
					contentBinding.amountText.setContentDescription(description);

				}
			});
			// showLoadedContent is called after posting. On the UI thread runOnUiThread runs the
			// runnable at once, so the card is filled first; from another thread the loading state
			// may clear before the runnable runs.
			showLoadedContent();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		contentBinding = DataBindingUtil.inflate(inflater, R.layout.dashboard_content_foreign_currency, null, false);
		// The empty content binding is shown right away, before any data arrives, so
		// updateBalanceView can fill it in place later.
		showContentView(contentBinding);

		return binding.getRoot();
	}

}
