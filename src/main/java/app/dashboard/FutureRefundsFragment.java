/*
 * Shows the selected account's future refunds: a row for post-dated check totals and a row for
 * card future credits. loadContent observes three view-model requests (account balance,
 * draft-check totals and card future credits) and counts each completion. Rendering waits until
 * the completed count matches the started count. The check and credit callbacks record a DataState
 * for their row, and updateContent reads those states and the view model's cached responses on the
 * UI thread. From them it shows values, shows an error text, or hides the row. When neither row
 * ends up visible, the fragment calls notifyResumed instead of leaving an empty card.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.Optional;

import app.databinding.DiscountAmountsBinding;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.CardFutureCreditsData;
import com.evnovia.discount_business.data.currentAccount.DraftChecksTotalsResponse;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.data.view_models.dashboard.AccountDashboardViewModel;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.dashboard.BaseDashboardFragment;

/**
 * Displays a summary of future refunds for the selected account
 *
 */
public class FutureRefundsFragment extends BaseDashboardFragment {
    private DiscountAmountsBinding refundsBinding;
    private AccountDashboardViewModel viewModel;
    /**
     * Together with requestsCompleted this forms a completion counter checked by tryRender, and
     * loadContent resets both before each load.
     */
    private int requestsStarted = 0;
    private int requestsCompleted = 0;
    /**
     * Stays null until a check callback runs, and updateContent treats null the same as
     * dataUnavailable, so the row shows the error text.
     */
    private DataState checksState;
    private DataState creditsState;

    /**
     * noData hides a row, dataUnavailable shows the general error message in it, and dataReceived
     * renders the amounts from the view model.
     */
    public enum DataState {
        noData, dataUnavailable, dataReceived
    }

    /**
     * After loadContent, requestsStarted is 3, so the callbacks that bring requestsCompleted to 1
     * and 2 do nothing and only the third triggers updateContent.
     */
    private void tryRender() {
        if (requestsStarted == requestsCompleted) {
            updateContent();
        }
    }

    /**
     * Runs right after checksState is set to dataReceived and downgrades it only when both fields
     * are exactly the string "0". A value such as "0.00" keeps dataReceived and is caught later by
     * FormatUtils.isZeroAmount in updateContent.
     */
    private void markChecksNoData(DraftChecksTotalsResponse response) {
        if (response.getDraftChecksTotals().getTotalChecksNumber().equals("0") &&
                response.getDraftChecksTotals().getTotalChesksAmount().equals("0")) {
            checksState = DataState.noData;
        }
    }

    /**
     * Four specific return codes count as "nothing to show". Any other code, including null
     * (equals on a literal returns false), marks the checks row as unavailable.
     */
    private void handleChecksError(String code) {
        if ("T1000075".equals(code) || "T1000041".equals(code) ||
                "RET000047".equals(code) || "RET010297".equals(code)) {
            checksState = DataState.noData;
        } else {
            checksState = DataState.dataUnavailable;
        }
    }

    /**
     * Starts from dataUnavailable and switches to noData only for returned code "1" with severity
     * "9". The null checks keep equals from being called on a missing code.
     */
    private void handleCreditsError(BaseResponseData.DiscountResponseError firstResponseError) {
        creditsState = DataState.dataUnavailable;
        if (firstResponseError.getReturnedCode() != null &&
                firstResponseError.getSeverityCode() != null &&
                firstResponseError.getReturnedCode().equals("1") &&
                        firstResponseError.getSeverityCode().equals("9")) {
            creditsState = DataState.noData;
        }
    }

    /**
     * The UI work is posted with runOnUiThread and isAdded is checked again inside the Runnable,
     * because the fragment may detach before it runs. showLoadedContent is called on the calling
     * thread right after posting.
     */
    private void updateContent() {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        boolean shouldHide = true;
                        // Accumulates the accessibility text: the title plus the title and amount
                        // of each row actually shown, each part followed by "\n. ".
                        String contentDescription = getTitle() + "\n. ";
                        // With both sections empty, nothing is bound or shown, and the fragment
                        // only calls notifyResumed.
                        if(creditsState == DataState.noData &&
                                checksState == DataState.noData){

                            notifyResumed();
                        } else {
                            refundsBinding.dividerTop.setVisibility(View.VISIBLE);
                            refundsBinding.dividerBottom.setVisibility(View.VISIBLE);

                            DraftChecksTotalsResponse draftChecksTotalsData = viewModel.getDraftChecksTotalsData();
                            AccountBalanceResponse accountBalanceData = viewModel.getInfoAndBalanceDetails();
                            // Stays null when the balance request failed or returned no account
                            // details. The same code is applied to both the checks and the credits
                            // amounts.
                            String currencyCode = null;
                            if (accountBalanceData != null) {
                                Optional<AccountBalanceResponse.AccountInfoAndBalance> accountDetailsOpt =
                                        Optional.ofNullable(accountBalanceData.getAccountInfoAndBalance());
                                if (accountDetailsOpt.isPresent()) {
                                    currencyCode = accountDetailsOpt.get().getAccountCurrencyCode();
                                }
                            }

                            if (checksState == DataState.dataReceived && draftChecksTotalsData != null &&
                                    draftChecksTotalsData.getDraftChecksTotals() != null) {

                                String amount = draftChecksTotalsData.getDraftChecksTotals().getTotalChesksAmount();
                                String elementsCount = draftChecksTotalsData.getDraftChecksTotals().getTotalChecksNumber();

                                // Zero count and zero amount hide the footer and top divider and
                                // leave shouldHide true, so this row does not keep the card
                                // visible.
                                if(FormatUtils.isZeroAmount(amount) && FormatUtils.isZeroAmount(elementsCount)){
                                    refundsBinding.footerLayout.setVisibility(View.GONE);
                                    refundsBinding.dividerTop.setVisibility(View.GONE);
                                } else {
                                    refundsBinding.footerAmountText.setCurrency(currencyCode);
                                    refundsBinding.footerAmountText.setText(amount);
                                    refundsBinding.footerTitleText.setText(getString(R.string.postDatedChecks, elementsCount));
                                    refundsBinding.footerLayout.setOnClickListener(new FutureRefundsFragment.CheckLobbyClickListener());
                                    refundsBinding.footerLayout.setVisibility(View.VISIBLE);
                                    shouldHide = false;
                                    contentDescription += refundsBinding.footerTitleText.getText() + " " + refundsBinding.footerAmountText.getText() + "\n. ";
                                }
                            } else {
                                // Also reached when checksState is dataReceived but the cached
                                // response or its totals are null. That case is not noData, so it
                                // falls through to the error text.
                                if (checksState == DataState.noData) {
                                    refundsBinding.footerLayout.setVisibility(View.GONE);
                                    refundsBinding.dividerTop.setVisibility(View.GONE);
									refundsBinding.dividerBottom.setVisibility(View.GONE);
                                } else {
                                    // Error case: the amount is hidden and the footer title
                                    // carries the general error message instead.
                                    refundsBinding.footerAmountText.setVisibility(View.GONE);
                                    refundsBinding.footerTitleText.setVisibility(View.VISIBLE);
                                    refundsBinding.footerTitleText.setText(getContext().getString(R.string.dashboard_refunds_general_error_message));
                                    refundsBinding.dividerTop.setVisibility(View.VISIBLE);
									refundsBinding.dividerBottom.setVisibility(View.VISIBLE);
                                }
                            }

                            // The credits row follows the same three-way pattern as the checks
                            // row, but it has no zero-amount test, so any received total is shown.
                            CardFutureCreditsData creditCardsData = viewModel.getCardFutureCreditsData();
                            if (creditsState == DataState.dataReceived && creditCardsData != null &&
                                    creditCardsData.getCardFutureCredits() != null) {
                                String amount = creditCardsData.getCardFutureCredits().getTotalVoucherAmount();

                                refundsBinding.amountText.setCurrency(currencyCode);
                                refundsBinding.amountText.setText(amount);
                                refundsBinding.container.setOnClickListener(new FutureRefundsFragment.CreditCardsClickListener());
                                refundsBinding.titleText.setText(getString(R.string.credit_cards_refunds));
                                refundsBinding.container.setVisibility(View.VISIBLE);
                                contentDescription += refundsBinding.titleText.getText() + " " + refundsBinding.amountText.getText() + "\n. ";
                                shouldHide = false;
                            } else {
                                // noData for credits hides the container and both dividers, which
                                // also affects dividers set visible by the checks branch above.
                                if (creditsState == DataState.noData) {
                                    refundsBinding.container.setVisibility(View.GONE);
                                    refundsBinding.dividerTop.setVisibility(View.GONE);
                                    refundsBinding.dividerBottom.setVisibility(View.GONE);
                                } else {
                                    // Error case: the row stays visible with the error message in
                                    // its title, and no click listener is attached.
                                    refundsBinding.container.setVisibility(View.VISIBLE);
                                    refundsBinding.dividerTop.setVisibility(View.VISIBLE);
                                    refundsBinding.dividerBottom.setVisibility(View.VISIBLE);
                                    refundsBinding.titleText.setText(getString(R.string.dashboard_refunds_general_error_message));
                                }
                            }

                            refundsBinding.rowLayout.setContentDescription(contentDescription);
                            showContentView(refundsBinding);

                            // shouldHide is cleared whenever either row is visible, error rows
                            // included. Example: zero check totals hide the footer and credits
                            // noData hides the container, so shouldHide stays true and
                            // notifyResumed is called.
                            if(refundsBinding.container.getVisibility() == View.VISIBLE ||
                                    refundsBinding.footerLayout.getVisibility() == View.VISIBLE){
                                shouldHide = false;
                            }

                            if (shouldHide) {
                                notifyResumed();
                            }
                        }
                    }
                }
            });
            showLoadedContent();
        }
    }

    /**
     * Opens the postponed-checks tab with the same DefaultCriteria 0 argument that
     * getNavigationArgs returns. ClickTracer exit sits in finally so it runs even if navigation
     * throws.
     */
    private class CheckLobbyClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            tracing.ClickTracer.onClickEnter(view);
            try {
                Bundle args = new Bundle();
                args.putInt("DefaultCriteria", 0);
                notifyItemSelected(ActionBannerTab.MenuAction.CURRENT_ACCOUNT_WORLD_CHECKS_LOBBY_POSPONED_TAB, args);
            } finally {
                tracing.ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Opens the credit-cards credits lobby with no arguments, bracketed by ClickTracer like the
     * checks listener.
     */
    private class CreditCardsClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            tracing.ClickTracer.onClickEnter(view);
            try {
                notifyItemSelected(ActionBannerTab.MenuAction.CREDIT_CARDS_WORLD_CREDITS_LOBBY, null);
            } finally {
                tracing.ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Each request increments requestsStarted before it is observed, and every success or failure
     * callback increments requestsCompleted before calling tryRender, so the counts match only
     * when all three have answered.
     */
    @Override
    protected void loadContent() {
        requestsStarted = 0;
        requestsCompleted = 0;
        viewModel = new AccountDashboardViewModel();
        requestsStarted++;
        // The balance callbacks only count completion. Its data is read later in updateContent
        // through getInfoAndBalanceDetails for the currency code.
        viewModel.getInfoAndBalanceDetailsLiveData().observe(this, new
                ResponseObserver<>(new ResponseObserver.ResultListener<AccountBalanceResponse>() {
            @Override
            public void onFail(BaseResponseData.DiscountResponseError error, AccountBalanceResponse data) {
                requestsCompleted++;
                tryRender();
            }

            @Override
            public void onSuccess(AccountBalanceResponse data) {
                requestsCompleted++;
                tryRender();
            }
        }));

        requestsStarted++;
        viewModel.getCheckDetailsLiveData().observe(this, new
                ResponseObserver<>(new ResponseObserver.ResultListener<DraftChecksTotalsResponse>() {
            @Override
            public void onFail(BaseResponseData.DiscountResponseError error, DraftChecksTotalsResponse data) {
                // The count is bumped before the state is set, which is safe because tryRender
                // runs last in every callback.
                requestsCompleted++;
                handleChecksError(error.getReturnedCode());
                tryRender();
            }

            @Override
            public void onSuccess(DraftChecksTotalsResponse data) {
                requestsCompleted++;
                // Order matters here: dataReceived is set first so that markChecksNoData can
                // downgrade it to noData for an all-zero response.
                checksState = DataState.dataReceived;
                markChecksNoData(data);
                tryRender();
            }
        }));

        requestsStarted++;
        viewModel.getCardFutureCreditsLiveData().observe(this, new
                ResponseObserver<>(new ResponseObserver.ResultListener<CardFutureCreditsData>() {
            @Override
            public void onFail(BaseResponseData.DiscountResponseError error, CardFutureCreditsData data) {
                requestsCompleted++;
                handleCreditsError(error);
                tryRender();
            }

            @Override
            public void onSuccess(CardFutureCreditsData data) {
                requestsCompleted++;
                // Any successful credits response counts as received data, and its content is
                // checked for null only in updateContent.
                creditsState = DataState.dataReceived;
                tryRender();
            }
        }));
    }

    @Override
    protected String getInfoUrl() {
        return getString(R.string.dashboard_future_refunds_info);
    }

    @Override
    protected ActionBannerTab.MenuAction getNavigationItem() {
        return ActionBannerTab.MenuAction.CURRENT_ACCOUNT_WORLD_CHECKS_LOBBY_POSPONED_TAB;
    }

    @Override
    protected Bundle getNavigationArgs() {
        // The same arguments as CheckLobbyClickListener, so the base class's navigation and the
        // footer click open the same tab state.
        Bundle args = new Bundle();
        args.putInt("DefaultCriteria", 0);
        return args;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.dashboard_future_refunds);
    }

    @Override
    protected int getPlaceholderImageRes() {
        return R.drawable.placeholder_banshir2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The refunds layout is inflated without a parent and returned nowhere here. It is handed
        // to showContentView once data is rendered, while the base binding's root is what the
        // fragment returns.
        refundsBinding = DataBindingUtil.inflate(inflater, R.layout.dashboard_content_future_refunds, null, false);
        return binding.getRoot();
    }
}
