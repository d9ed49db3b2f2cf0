/*
 * Shows the securities part of the dashboard balances as one dashboard card: a total with a
 * timestamp label, a no-data panel, or an error layout. loadContent creates a view model and
 * observes its balances response through a ResponseObserver, which splits each result into onFail
 * and onSuccess. Both content bindings are inflated up front in onCreateView, and each callback
 * hands exactly one of them, or the error layout, to showContentView. The no-data binding is
 * reused across responses, so every branch that shows it sets its text and link visibility again.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.AmountTextPairBinding;
import app.databinding.TwoTextLinearLayoutBinding;
import app.livedata.ResponseObserver;
import app.attrs.GoogleAnalyticsTracker;

import app.analytics.AnalyticsEvent;
import tracing.ClickTracer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.dashboard.DashboardBalancesResponse;
import com.evnovia.discount_business.data.view_models.dashboard.ForeignAccountsViewModel;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.dashboard.BaseDashboardFragment;
import com.evnovia.discount_business.utils.DateHelper;

public class SecuritiesBalanceFragment extends BaseDashboardFragment {

    /**
     * Replaced with a new instance on every loadContent call, and a new observer is registered
     * each time.
     */
    private ForeignAccountsViewModel viewModel;
    /**
     * Inflated with no parent so that the inherited showContentView can place it later; it is
     * filled only by showSecuritiesBalance.
     */
    private AmountTextPairBinding contentBinding;
    /**
     * Shared by the failure path and by the "E" and "N" status paths, which is why each path
     * rewrites its text and its left-text visibility.
     */
    private TwoTextLinearLayoutBinding noDataBinding;

    @Override
    protected String getTitle() {
        return getString(R.string.dashboard_securities_fragment_title);
    }

    @Override
    protected String getInfoUrl() {
        return getString(R.string.dashboard_securities_fragment_info);
    }

    @Override
    protected int getPlaceholderImageRes() {
        return R.drawable.dashboard_securities_icon;
    }

    @Override
    protected ActionBannerTab.MenuAction getNavigationItem() {
        return ActionBannerTab.MenuAction.CapitalMarket;
    }

    @Override
    protected Bundle getNavigationArgs() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by super.onCreateView is ignored; the inherited binding's root is
        // returned, and the two content bindings wait until a response picks one.
        super.onCreateView(inflater, container, savedInstanceState);
        contentBinding = (AmountTextPairBinding) DataBindingUtil.inflate(inflater, R.layout.dashboard_content_securities, null, false);
        noDataBinding = (TwoTextLinearLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.dashboard_content_securities_no_data, null, false);
        return binding.getRoot();
    }

    @Override
    protected void loadContent() {
        viewModel = new ForeignAccountsViewModel();
        viewModel.getForeignAccountsBalance().observe(this, new ResponseObserver<>(new ResponseObserver.ResultListener<DashboardBalancesResponse>() {
            @Override
            public void onFail(BaseResponseData.DiscountResponseError errorCode, DashboardBalancesResponse result) {
                // The response can arrive after the fragment has left its host; without this guard
                // getString and getTitle would throw IllegalStateException.
                if (isAdded()) {
                    showLoadedContent();
                    // Reads rightText as it currently stands, which may be the layout's default or
                    // the text set by an earlier response.
                    noDataBinding.container.setContentDescription(getTitle() + "\n. " + noDataBinding.rightText.getText() + ". ");
                    // One returned code swaps in the error layout; any other failure code reports
                    // this fragment as stopped to the listener.
                    switch (errorCode.getReturnedCode()) {
                        case "RET000002":
                            showContentView(inflateErrorLayout());
                            break;

                        default:
                            listener.onStopped(SecuritiesBalanceFragment.this);
                            break;
                    }
                }
            }

            @Override
            public void onSuccess(DashboardBalancesResponse data) {
                if (isAdded()) {
                    showLoadedContent();
                    // If the securities block is null, only showLoadedContent runs and no content
                    // view is chosen.
                    DashboardBalancesResponse.DashboardBalancesBlock.SecuritiesBalance securitiesBalanceObject = data.getDashboarBalances().getSecuritiesBalance();
                    if (securitiesBalanceObject != null) {
                        // "E" shows the unavailable message without the link, "N" shows the
                        // no-data message with a clickable link to trading, and any other status
                        // shows the balance.
                        switch (securitiesBalanceObject.getSecuritiesStatus()) {
                            case "E":
                                noDataBinding.rightText.setText(getString(R.string.dashboard_securities_content_unavailable));
                                // With title "Securities" and message "None", the description
                                // becomes "Securities\n. None. ".
                                noDataBinding.container.setContentDescription(getTitle() + "\n. " + noDataBinding.rightText.getText() + ". ");
                                // Hidden explicitly because the "N" branch may have made the same
                                // reused view visible on an earlier response.
                                noDataBinding.leftText.setVisibility(View.GONE);
                                showContentView(noDataBinding);
                                break;

                            case "N":
                                noDataBinding.rightText.setText(getString(R.string.dashboard_securities_fragment_no_data));
                                noDataBinding.container.setContentDescription(getTitle() + "\n. " + noDataBinding.rightText.getText() + ". ");
                                noDataBinding.leftText.setVisibility(View.VISIBLE);
                                // A new listener replaces any earlier one, so repeated "N"
                                // responses never stack clicks.
                                noDataBinding.leftText.setOnClickListener(new TradeClickListener());
                                showContentView(noDataBinding);
                                break;

                            default:
                                showSecuritiesBalance(data);
                                break;
                        }
                    }
                }
            }
        }));
    }

    /**
     * The null check repeats the caller's check so the method holds up when called with data that
     * lacks the block; the caller only reaches this from the default status branch.
     */
    private void showSecuritiesBalance(DashboardBalancesResponse data) {
        String description = getTitle() + "\n. ";
        if (data == null || data.getDashboarBalances().getSecuritiesBalance() == null) {
            return;
        }
        DashboardBalancesResponse.DashboardBalancesBlock.SecuritiesBalance balance = data.getDashboarBalances().getSecuritiesBalance();
        // The description then reads amountText.getText() back, so it contains what the view
        // displays after the currency is applied, not the raw amount string.
        contentBinding.amountText.setCurrency(data.getDashboarBalances().getAccountCurrencyCode());
        String amount = balance.getTotalSecuritiesBalance();
        contentBinding.amountText.setText(amount);
        description += contentBinding.amountText.getText() + "\n. ";
        contentBinding.amountText.setContentDescription(description);

        //label text
        String currentHour = DateHelper.currentTimeHourMinute();
        String currentDate = DateHelper.todayFullDate();
        // The message format receives the date first and the hour second.
        String balanceDateText = getResources().getString(R.string.dashboard_securities_content_delay_message, currentDate, currentHour);
        contentBinding.labelText.setText(balanceDateText);
        showContentView(contentBinding);
    }

    /**
     * Sends an analytics event describing the call-to-action, then opens the CapitalMarket
     * section; the finally block makes sure ClickTracer.onClickExit runs even when sending or
     * navigation throws.
     */
    private class TradeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                AnalyticsEvent event = new AnalyticsEvent("dashboard", "dashboardCTA", "dashboard");
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), "dashboard");
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CTA_TYPE.getValue(), "dashboardCTA");
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CTA_TEXT.getValue(), getString(R.string.go_to_securities_trade));
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CTA_INFO.getValue(), getTitle());
                // requireContext throws if the fragment has been detached by the time the click is
                // handled.
                DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), event);
                listener.openAction(ActionBannerTab.MenuAction.CapitalMarket, null);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
