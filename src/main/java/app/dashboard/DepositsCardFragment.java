/*
 * Shows the deposits card on the dashboard. loadContent observes a view model's deposit data. A
 * success with a details object fills the amount binding with the total current value and a spoken
 * description. Any other result shows the no-data row. onCreateView must run before any result
 * arrives, because it inflates both bindings the callbacks write into and attaches the no-data
 * row's click handler, which navigates to the deposit action and sends an analytics event. The
 * remaining overrides supply the base card's title, info text, icon and navigation target.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.attrs.GoogleAnalyticsTracker.AnalyticsParam;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.data.view_models.dashboard.DepositsViewModel;
import com.evnovia.discount_business.ui.dashboard.BaseDashboardFragment;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import app.databinding.AmountLinearBinding;
import app.databinding.DashboardContentDepositsAndSavingsNoDataBinding;
import app.analytics.AnalyticsEvent;
import app.livedata.ResponseObserver;
import tracing.ClickTracer;

public class DepositsCardFragment extends BaseDashboardFragment {
    // Returned code for which the default no-data text is kept
    private static String ignoredErrorCode = "RET010451";

    AmountLinearBinding contentBinding;
    DashboardContentDepositsAndSavingsNoDataBinding noDataBinding;

    @Override
    protected void loadContent() {
        DepositsViewModel viewModel = new DepositsViewModel();

        // A new view model is created on each loadContent call, and its observer is tied to this
        // fragment's lifecycle. Each callback checks isAdded first because a result can arrive
        // after the fragment has detached, when getString and the bindings can no longer be used.
        viewModel.getDepositeData().observe(this, new ResponseObserver<>(new ResponseObserver.ResultListener<DepositsDetailsData>() {
            @Override
            public void onSuccess(DepositsDetailsData depositsData) {
                if (isAdded()) {
                    showLoadedContent();
                    // A success without a details object counts as having no deposits. The no-data
                    // row gets the no-deposits title, and its value view is set VISIBLE again,
                    // since an earlier failure may have left it INVISIBLE.
                    if (depositsData.getDepositsDetails() != null) {
                        showDeposits(depositsData);
                    } else {
                        noDataBinding.rowTitle.setText(getString(R.string.no_deposits_dashboard));
                        noDataBinding.rowValue.setVisibility(View.VISIBLE);
                        showContentView(noDataBinding);
                    }
                }
            }

            @Override
            public void onFail(BaseResponseData.DiscountResponseError errorData, DepositsDetailsData depositsData) {
                if (isAdded()) {
                    // Any other code replaces the title with the general error message and makes
                    // the value INVISIBLE, which keeps its space in the row but hides the
                    // clickable text.
                    if (!ignoredErrorCode.equalsIgnoreCase(errorData.getReturnedCode())) {
                        noDataBinding.rowTitle.setText(getString(R.string.general_dashboard_error_message));
                        noDataBinding.rowValue.setVisibility(View.INVISIBLE);
                    }
                    showLoadedContent();
                    showContentView(noDataBinding);
                }
            }
        }));
    }

    @Override
    protected String getInfoUrl() {
        return getString(R.string.dashboard_deposits_info);
    }

    @Override
    protected MenuAction getNavigationItem() {
        return MenuAction.DEPOSITS_WORLD;
    }

    @Override
    protected int getPlaceholderImageRes() {
        return R.drawable.dashboard_deposits_icon;
    }

    @Override
    protected Bundle getNavigationArgs() {
        return null;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.dashboard_deposits_fragment_title);
    }

    /**
     * Posts the binding work to the UI thread and checks isAdded again inside the runnable,
     * because the fragment may detach between posting and running.
     */
    private void showDeposits(final DepositsDetailsData depositsData) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        // The spoken description is built from the title and then the amount text
                        // as the amount view renders it, each followed by "\n. ". For example,
                        // title T and shown text A give "T\n. A\n. ".
                        String description = getTitle() + "\n" + ". ";
                        // The currency is fixed to ILS here rather than taken from the response.
                        contentBinding.amountText.setCurrency("ILS");
                        contentBinding.amountText.setText(String.valueOf(depositsData.getDepositsDetails().getTotalDepositsCurrentValue()));
                        description += contentBinding.amountText.getText() + "\n" + ". ";
                        contentBinding.row.setContentDescription(description);
                        showContentView(contentBinding);
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Both layouts are inflated with no parent and not attached. showContentView later decides
        // which one the card displays, while the returned view is the base card's root.
        contentBinding = DataBindingUtil.inflate(inflater, R.layout.dashboard_content_deposits_and_savings, null, false);
        noDataBinding = DataBindingUtil.inflate(inflater, R.layout.dashboard_content_deposits_and_savings_no_data, null, false);

        // Only the no-data row's value is clickable. It leads to the deposit action, so the empty
        // state offers a way to open a deposit.
        noDataBinding.rowValue.setOnClickListener(new DepositsClickListener());
        return binding.getRoot();
    }

    private class DepositsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            // ClickTracer enter and exit are paired with try/finally so the exit call still runs
            // if navigation or tracking throws.
            try {
                notifyItemSelected(MenuAction.DeposeToDeposit, null);
                // The event uses fixed category and action strings, plus four fixed parameters
                // keyed by the tracker's parameter names, and is sent with the fragment's context.
                AnalyticsEvent event = new AnalyticsEvent("dashboard", "dashboardCTA", "dashboard");
                event.addParameter(AnalyticsParam.PROCESS_NAME.getValue(), "dashboard");
                event.addParameter(AnalyticsParam.CTA_TYPE.getValue(), "dashboardCTA");
                event.addParameter(AnalyticsParam.CTA_TEXT.getValue(), "להפקדה לפיקדון");
                event.addParameter(AnalyticsParam.CTA_INFO.getValue(), "פקדונות וחסכונות");
                DiscountApplication.googleAnalyticsTracker.trackEvent(requireContext(), event);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
