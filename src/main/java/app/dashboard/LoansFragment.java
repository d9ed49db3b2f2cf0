/*
 * Shows a loans summary card. Loan details are requested first. On success the card shows the
 * total balance and, if any loan is in arrears, a warning that opens an information popup. On
 * failure the error is kept in lastError and the loan balance request is observed instead. That
 * path shows a no-data layout with an immediate-loan link whose text, visibility and click
 * handling depend on account entitlement, the stored error code and whether the ImmediateLoan
 * action is available. Each UI change is posted to the UI thread and guarded by isAdded, and
 * clicking the link sends an analytics event before opening the immediate-loan action.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.analytics.AnalyticsEvent;
import app.attrs.GoogleAnalyticsTracker;
import app.databinding.AmountRowBinding;
import app.databinding.TitledListBinding;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.dashboard.LoansBalanceResponse;
import com.evnovia.discount_business.data.loans.LoansResponse;
import com.evnovia.discount_business.data.view_models.dashboard.LoansDashboardViewModel;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.dashboard.BaseDashboardFragment;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

/**
 * Loans summary for the dashboard
 *
 */
public class LoansFragment extends BaseDashboardFragment {
    /**
     * The returned code compared against errors from both the details and the balance requests to
     * decide whether the immediate-loan link is shown.
     */
    public static String loansUnavailableCode = "RET010325";
    private AmountRowBinding loansBinding;
    private TitledListBinding noDataBinding;
    /**
     * Written by the details failure before observeLoanBalance runs, so the balance success
     * handler can read it. The balance failure overwrites it.
     */
    private BaseResponseData.DiscountResponseError lastError;
    private LoansDashboardViewModel viewModel;
    
    /**
     * Registered only from the loan-details failure path, so the balance request is observed just
     * when details could not be loaded.
     */
    private void observeLoanBalance() {
        viewModel.getloansBalanceLiveData().observe(this, new
                ResponseObserver<>(new ResponseObserver.ResultListener<LoansBalanceResponse>() {
            @Override
            public void onFail(BaseResponseData.DiscountResponseError error, LoansBalanceResponse data) {
                // A failed balance request still shows the no-data layout, and its link line is
                // visible only when the returned code matches loansUnavailableCode.
                if (isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                lastError = error;
                                if (loansUnavailableCode.equals(error.getReturnedCode())) {
                                    noDataBinding.titleTextView.setVisibility(View.VISIBLE);
                                } else if (lastError != null &&
                                        loansUnavailableCode.equals(lastError.getReturnedCode())) {
                                    noDataBinding.titleTextView.setVisibility(View.VISIBLE);
                                } else {
                                    noDataBinding.titleTextView.setVisibility(View.GONE);
                                }

                                showContentView(noDataBinding);
                            }
                        }
                    });
                    // Called on the callback's thread right after posting, so it may run before
                    // the posted Runnable.
                    showLoadedContent();
                }
            }

            @Override
            public void onSuccess(LoansBalanceResponse data) {
                // A null success response shows the no-data layout without the link.
                if (isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                if (data == null) {
                                    noDataBinding.titleTextView.setVisibility(View.GONE);
                                    showContentView(noDataBinding);
                                    return;
                                }
                                // The maximum loan amount is formatted as a whole number and
                                // inserted into the link string, which also serves as the CTA text
                                // for analytics.
                                String loanMaxAmount = FormatUtils.formatWholeStrict(data.getLoanMaxAmount());
                                String linkText = getString(R.string.dashboard_loans_immediate_loan_link,
                                        loanMaxAmount);
                                noDataBinding.titleTextView.setText(linkText);

                                String contentDescription = getTitle() +
                                        "\n " + noDataBinding.subtitleTextView.getText() + " ";
                                // For an entitled account the link is clickable and spoken. The
                                // subtitle switches to the no-data text only when the details
                                // request failed with loansUnavailableCode.
                                if (data.IsAccountEntitledToTakeLoan()) {
                                    noDataBinding.titleTextView.setOnClickListener(new LoanLinkClickListener(linkText));
                                    contentDescription += noDataBinding.titleTextView.getText();
                                    if (lastError != null &&
                                            loansUnavailableCode.equals(lastError.getReturnedCode())) {
                                        noDataBinding.subtitleTextView.setText(getContext().getResources()
                                                .getString(R.string.dashboard_loans_no_data));
                                    }
                                } else {
                                    // For an account that is not entitled, the subtitle is
                                    // shortened and the link is shown without a click listener,
                                    // and only when the stored error carries loansUnavailableCode.
                                    noDataBinding.subtitleTextView.setText(getContext().getResources()
                                            .getString(R.string.dashboard_loans_no_data_short_text));

                                    if (lastError != null &&
                                            loansUnavailableCode.equals(lastError.getReturnedCode())) {
                                        noDataBinding.titleTextView.setVisibility(View.VISIBLE);
                                        contentDescription += noDataBinding.titleTextView.getText();
                                    } else {
                                        noDataBinding.titleTextView.setVisibility(View.GONE);
                                    }
                                }

                                // The action's availability overrides the earlier branches: when
                                // ImmediateLoan is unavailable the link is hidden and the
                                // container keeps its previous content description.
                                if(!ActionBannerTab.MenuAction.ImmediateLoan.isActionAvailable()){
                                    noDataBinding.titleTextView.setVisibility(View.GONE);
                                } else {
                                    noDataBinding.containerLayout.setContentDescription(contentDescription);
                                }

                                showContentView(noDataBinding);
                            }
                        }
                    });
                    showLoadedContent();
                }
            }
        }));
    }

    /**
     * Builds an informational popup with a single right button. Its listener ignores every
     * callback, so closing it has no side effects.
     */
    private void showArrearsWarning() {
        GenericPopupFragment popupFragment = new GenericPopupFragment.PopupBuilder(getContext())
                .setIcon(R.drawable.ic_info_source_24dp)
                .setTitleRes(R.string.dashboard_loans_warning_popup_title)
                .setMessageRes(R.string.dashboard_loans_warning_popup_msg)
                .setRightButtonRes(R.string.dashboard_loans_warning_popup_button)
                .build();
        popupFragment.setListener(new EmptyDialogListener());
        popupFragment.showDialog(getActivity().getSupportFragmentManager());
    }

    private class EmptyDialogListener implements GenericPopupFragment.PopupCallback {
        @Override
        public void onPopupCancelled() {
        }

        @Override
        public void onLeftClick() {
        }

        @Override
        public void onRightClick() {
        }
    }

    /**
     * With a summary, the card shows the total balance in the summary's currency and scans the
     * sorted loan entries. The first entry in arrears reveals the warning area on the left. A null
     * response or summary falls back to the no-data layout. No showLoadedContent call is made
     * here, because loadContent's success callback makes it before calling this method.
     */
    private void renderLoansSummary(LoansResponse response) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        String contentDescription = getTitle() + "\n " ;
                        if (response != null && response.getSummary() != null) {
                            loansBinding.amountText.setCurrency(
                                    response.getSummary().getTotalBalanceCurrency());
                            loansBinding.amountText.setText(response.getSummary().getTotalBalance());

                            contentDescription += loansBinding.amountText.getText() + " ";
                            loansBinding.rightLayout.setContentDescription(contentDescription);
                            List<LoansResponse.LoanEntry> loans = response.getLoanEntryArrySorted();
                            for (LoansResponse.LoanEntry loan : loans) {
                                if (loan.isLoanInArrears()) {
                                    loansBinding.leftLayout.setVisibility(View.VISIBLE);
                                    loansBinding.labelText.setText(R.string.dashboard_loans_arrears_warning);
                                    loansBinding.iconImage.setBackgroundResource(R.drawable.dash_attention);

                                    loansBinding.leftLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tracing.ClickTracer.onClickEnter(v);
                                            try {
                                                showArrearsWarning();
                                            } finally {
                                                tracing.ClickTracer.onClickExit();
                                            }
                                        }
                                    });
                                    // One loan in arrears is enough to show the warning, so the
                                    // scan stops at the first match.
                                    break;
                                }
                            }
                            showContentView(loansBinding);
                            return;
                        }

                        // The fallback accessibility text reuses whatever the no-data layout
                        // currently holds in its subtitle and title.
                        contentDescription += noDataBinding.subtitleTextView.getText() +
                                " " + noDataBinding.titleTextView.getText();
                        noDataBinding.containerLayout.setContentDescription(contentDescription);
                        showContentView(noDataBinding);
                    }
                }
            });

        }
    }

    /**
     * Loads the loans details
     */
    @Override
    protected void loadContent() {
        // Only the details request is observed here. The balance request is chained from its
        // onFail, so the two are never rendered together.
        viewModel = new LoansDashboardViewModel();
        viewModel.getLoansDetailsLiveData().observe(this, new
                ResponseObserver<>(new ResponseObserver.ResultListener<LoansResponse>() {
            @Override
            public void onFail(BaseResponseData.DiscountResponseError error, LoansResponse data) {
                // The error must be stored before observeLoanBalance, because the balance success
                // handler uses it to choose the subtitle and link visibility.
                lastError = error;
                observeLoanBalance();
            }

            @Override
            public void onSuccess(LoansResponse data) {
                showLoadedContent();
                renderLoansSummary(data);
            }
        }));
    }

    @Override
    protected String getInfoUrl() {
        return getString(R.string.loan_info_cube);
    }

    @Override
    protected ActionBannerTab.MenuAction getNavigationItem() {
        return ActionBannerTab.MenuAction.LOANS_WORLD;
    }

    @Override
    protected Bundle getNavigationArgs() {
        // No arguments are passed when the base class navigates to the loans world.
        return null;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.dashboard_loans_fragment_title);
    }

    @Override
    protected int getPlaceholderImageRes() {
        return R.drawable.placeholder_creditcard1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Both layouts are inflated without a parent, and the response handlers later choose which
        // one to pass to showContentView. The base binding's root is what the fragment returns.
        loansBinding = DataBindingUtil.inflate(inflater, R.layout.dashboard_content_loans, null, false);
        noDataBinding = DataBindingUtil.inflate(inflater, R.layout.dashboard_content_loans_no_data, null,
                false);
        return binding.getRoot();
    }

    /**
     * Keeps the formatted link text so the click can report it as the CTA text.
     */
    private class LoanLinkClickListener implements View.OnClickListener {
        private String ctaText;

        public LoanLinkClickListener(String ctaText) {
            this.ctaText = ctaText;
        }

        @Override
        public void onClick(View view) {
            tracing.ClickTracer.onClickEnter(view);
            try {
                // Sends an analytics event carrying the process name, CTA type, link text and card
                // title, then asks the base class listener to open the ImmediateLoan action with
                // no arguments.
                AnalyticsEvent event = new AnalyticsEvent("dashboard", "dashboardCTA", "dashboard");
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(),
                        "dashboard");
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CTA_TYPE.getValue(),
                        "dashboardCTA");
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CTA_TEXT.getValue(),
                        ctaText);
                event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.CTA_INFO.getValue(),
                        getTitle());

                DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), event);
                listener.openAction(ActionBannerTab.MenuAction.ImmediateLoan, null);
            } finally {
                tracing.ClickTracer.onClickExit();
            }
        }
    }
}
