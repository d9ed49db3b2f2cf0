/*
 * Shows a dashboard card with estimated credit-card debit totals and a prompt for cards waiting
 * for activation. loadContent starts two view-model requests and counts them in pendingRequests.
 * Once both have reported, by success or failure, onRequestFinished calls refreshContent and
 * showLoadedContent. refreshContent reads the cached results from the view model on the UI thread
 * and inflates either the empty layout or the amounts layout. It then points the activation button
 * at whichever layout is current and builds a spoken description from the visible texts.
 * emptyBinding and fullBinding work as a pair, and the button helpers choose between them.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError;
import com.evnovia.discount_business.data.creditCards.CardListForActivationData;
import com.evnovia.discount_business.data.creditCards.CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity;
import com.evnovia.discount_business.data.creditCards.CreditCardPastOrFutureDebitTotalData;
import com.evnovia.discount_business.data.view_models.dashboard.CreditCardViewModel;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.dashboard.BaseDashboardFragment;

import java.util.List;
import java.util.Locale;

import app.analytics.AnalyticsEvent;
import app.attrs.GoogleAnalyticsTracker.AnalyticsParam;
import app.attrs.PilotScreenMapper;
import app.databinding.AmountsSummaryBinding;
import app.databinding.TwoTextBinding;
import app.livedata.ResponseObserver;
import app.livedata.ResponseObserver.ResultListener;
import tracing.ClickTracer;
import app.format.FormatUtils;

public class CreditCardsFragment extends BaseDashboardFragment {


    /**
     * Created in loadContent, and refreshContent reads its cached data, so refreshContent must run
     * only after loadContent.
     */
    private CreditCardViewModel viewModel;
    /**
     * After each refresh exactly one of these two bindings is non-null. Before the first refresh
     * both are null, so the button helpers below must not run earlier, because they would
     * dereference emptyBinding.
     */
    private TwoTextBinding emptyBinding;
    private AmountsSummaryBinding fullBinding;

    /**
     * Set from the totals request: cleared to empty strings on success, or set to the failure's
     * code and message.
     */
    private String errorCode;
    private String errorMessage;

    /**
     * If errorCode has no text by FormatUtils.hasText, it takes the code from the view model's
     * stored totals error and writes it back into the field. Two codes map to the
     * no-cards-for-account string, one maps to the no-debits string, and any other code falls back
     * to errorMessage. For example, after a successful totals request errorCode is "", so if the
     * view model error carries "RET010014" the no-debits text is returned. If errorCode is still
     * null, the result is "".
     */
    private String resolveErrorText() {
        String errorText = "";
        if (!FormatUtils.hasText(errorCode)) {
            DiscountResponseError error =
                    viewModel.getPastOrFutureDebitTotalDataError();
            if (error != null) {
                errorCode = error.getReturnedCode();
            }
        }
        if (errorCode != null) {
            String code = errorCode;
            switch (code) {
                case "RET010011":
                case "RET010012":
                    errorText = getActivity().getString(R.string.credits_error_message_no_cards_for_account);
                    break;
                case "RET010014":
                    errorText = getActivity().getString(R.string.dashboard_creditCards_no_debits_found);
                    break;
                default:
                    errorText = errorMessage;
                    break;
            }
        }
        return errorText;
    }

    /**
     * In the amounts layout the button is totalLabel, and in the empty layout it is secondaryText.
     * The same routing applies to the text and visibility helpers.
     */
    private void setButtonClickListener(OnClickListener listener) {
        if (fullBinding != null)
            fullBinding.totalLabel.setOnClickListener(listener);
        else
            emptyBinding.secondaryText.setOnClickListener(listener);
    }

    private void setButtonText(String text) {
        if (fullBinding != null)
            fullBinding.totalLabel.setText(text);
        else
            emptyBinding.secondaryText.setText(text);
    }

    private void setButtonVisibility(int visibility) {
        if (fullBinding != null)
            fullBinding.totalLabel.setVisibility(visibility);
        else
            emptyBinding.secondaryText.setVisibility(visibility);
    }

    /**
     * Rebuilt from scratch on every refresh and used as the content description of the current
     * layout.
     */
    private String accessibilityText = "";

    /**
     * The fragment may detach between posting and running the Runnable, so isAdded is checked
     * again inside it before getActivity or view-model data is touched.
     */
    private void refreshContent() {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        CreditCardPastOrFutureDebitTotalData data = viewModel.getPastOrFutureDebitTotalData();
                        // No totals block at all means the request failed or returned nothing, so
                        // the empty layout shows the text chosen by resolveErrorText.
                        if (data == null || data.getCardsPastOrFutureDebitTotal() == null) {
                            fullBinding = null;
                            emptyBinding = DataBindingUtil.inflate(
                                    getLayoutInflater(),
                                    R.layout.dashboard_content_credit_cards_no_data,
                                    null,
                                    false);
                            String text = resolveErrorText();
                            emptyBinding.primaryText.setText(text);
                        } else {
                            // The NIS total is the deciding amount. When the ExternalCards pilot
                            // is enabled, the all-cards total replaces the card-only total.
                            Double NISEstimatedDebitAmount = data.getCardsPastOrFutureDebitTotal().getTotalsBlock().getNISCardEstimatedTotalDebitDouble();

                            if(PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.ExternalCards)) {
                                NISEstimatedDebitAmount = data.getCardsPastOrFutureDebitTotal().getTotalsBlock().getNISAllCardsEstimatedTotalDebitDouble();
                            }

                            // A null or zero NIS total shows the no-debits text with the button
                            // hidden. The activation step below may make the button visible again.
                            if (NISEstimatedDebitAmount == null || NISEstimatedDebitAmount == 0) {
                                emptyBinding = DataBindingUtil.inflate(
                                        getLayoutInflater(),
                                        R.layout.dashboard_content_credit_cards_no_data,
                                        null,
                                        false);
                                fullBinding = null;
                                String text = getActivity().getString(R.string.dashboard_creditCards_no_debits_found);
                                emptyBinding.primaryText.setText(text);
                                setButtonVisibility(View.GONE);
                            } else {
                                emptyBinding = null;
                                fullBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dashboard_content_credit_cards, null,
                                        false);
                                // The amounts use Locale.US with two decimals, so 1234.5 becomes
                                // "1234.50" with a dot whatever the device locale.
                                fullBinding.secondAmount.setText(String.format(Locale.US, "%.2f", NISEstimatedDebitAmount));
                                fullBinding.firstAmount.setText(String.format(Locale.US, "%.2f", data.getCardsPastOrFutureDebitTotal().getTotalsBlock()
                                        .getEURCardEstimatedTotalDebitDouble()));
                                fullBinding.thirdAmount.setText(String.format(Locale.US, "%.2f", data.getCardsPastOrFutureDebitTotal().getTotalsBlock()
                                        .getUSDCardEstimatedTotalDebitDouble()));
                                // A currency row stays visible only if its amount is non-null and
                                // non-zero. If either the EUR or the USD row is hidden, the bottom
                                // divider is hidden too.
                                boolean eurValid = fullBinding.firstAmount != null && !fullBinding.firstAmount.getText().toString().equals("") && data.getCardsPastOrFutureDebitTotal().getTotalsBlock()
                                        .getEURCardEstimatedTotalDebitDouble() != null && data.getCardsPastOrFutureDebitTotal().getTotalsBlock()
                                        .getEURCardEstimatedTotalDebitDouble() != 0;
                                showContentView(fullBinding);
                                boolean usdValid = fullBinding.thirdAmount != null && !fullBinding.thirdAmount.getText().toString().equals("") && data.getCardsPastOrFutureDebitTotal().getTotalsBlock()
                                        .getUSDCardEstimatedTotalDebitDouble() != null && data.getCardsPastOrFutureDebitTotal().getTotalsBlock()
                                        .getUSDCardEstimatedTotalDebitDouble() != 0;
                                if (!eurValid) {
                                    fullBinding.firstAmount.setVisibility(View.GONE);
                                    fullBinding.bottomDivider.setVisibility(View.GONE);
                                }
                                if (!usdValid) {
                                    fullBinding.thirdAmount.setVisibility(View.GONE);
                                    fullBinding.bottomDivider.setVisibility(View.GONE);
                                }
                            }
                        }

                        // Read whichever layout was chosen, so the activation button can appear
                        // even on the empty layout.
                        CardListForActivationData cardActivationData =
                                viewModel.getCardsForActivationData();

                        if (cardActivationData != null) {

                            final List<CardEntryEntity> cardList =
                                    cardActivationData.getCardEntryList();

                            // getCardEntryList must not return null when the data object exists.
                            // For three cards the text is the waiting-for-activation2 string
                            // formatted with 3, and for one card it is the singular string.
                            if (!cardList.isEmpty()) {
                                setButtonVisibility(View.VISIBLE);

                                String text;
                                if (cardList.size() == 1) {
                                    text = getString(R.string.dashboard_creditCards_one_card_is_waiting_for_activation);
                                } else {
                                    text = getString(R.string.dashboard_creditCards_waiting_for_activation2, cardList.size());
                                }

                                setButtonText(text);
                                // The listener keeps the button text so the analytics event can
                                // report exactly what the user tapped.
                                setButtonClickListener(new ActivationClickListener(text));
                            } else {
                                setButtonVisibility(View.GONE);
                            }
                        } else {
                            setButtonVisibility(View.GONE);
                        }
                        // The title, a newline, then the visible amounts in the order NIS, USD,
                        // EUR and the button text. The description goes on amountsLayout.
                        accessibilityText = getTitle() + "\n";
                        if (fullBinding != null) {
                            if (fullBinding.secondAmount.getVisibility() == View.VISIBLE)
                                accessibilityText = accessibilityText + " " + fullBinding.secondAmount.getText();
                            if (fullBinding.thirdAmount.getVisibility() == View.VISIBLE)
                                accessibilityText = accessibilityText + " " + fullBinding.thirdAmount.getText();
                            if (fullBinding.firstAmount.getVisibility() == View.VISIBLE)
                                accessibilityText = accessibilityText + " " + fullBinding.firstAmount.getText();
                            if (fullBinding.totalLabel.getVisibility() == View.VISIBLE)
                                accessibilityText = accessibilityText + " " + fullBinding.totalLabel.getText();
                            fullBinding.amountsLayout.setContentDescription(accessibilityText);
                            showContentView(fullBinding);
                        } else {
                            showContentView(emptyBinding);
                            // The empty layout reads the title, the primary text and the secondary
                            // text. The secondary text is included even when the button is hidden.
                            accessibilityText = accessibilityText + " " + emptyBinding.primaryText.getText() + " " + emptyBinding.secondaryText.getText();
                            emptyBinding.primaryText.setContentDescription(accessibilityText);

                        }
                    }
                }
            });
        }
    }

    // Number of requests still running; the content is shown once all of them have finished.
    private int pendingRequests = 0;

    /**
     * Runs after every callback but refreshes only when the counter hits zero. loadContent raises
     * it to 2, the first callback brings it to 1 and does nothing, and the second brings it to 0
     * and triggers the refresh.
     */
    private void onRequestFinished() {
        if (pendingRequests == 0) {
            refreshContent();
            showLoadedContent();
        }
    }

    @Override
    protected void loadContent() {
        // Each counter is raised before its observe call, so the count cannot reach zero before
        // the matching callback has run.
        viewModel = new CreditCardViewModel();
        pendingRequests++;
        viewModel.getCreditCardTotalLiveData().observe(this, new ResponseObserver<>(new ResultListener<CreditCardPastOrFutureDebitTotalData>() {
            @Override
            public void onSuccess(CreditCardPastOrFutureDebitTotalData data) {
                // Clearing the fields makes resolveErrorText fall back to the view model's stored
                // error.
                errorCode = "";
                errorMessage = "";
                pendingRequests--;
                onRequestFinished();
            }

            @Override
            public void onFail(DiscountResponseError e, CreditCardPastOrFutureDebitTotalData data) {
                // The failure's code and message are kept for resolveErrorText, which picks a
                // localized string or shows this message.
                errorCode = e.getReturnedCode();
                errorMessage = e.getMsgText();
                pendingRequests--;
                onRequestFinished();
            }
        }));

        pendingRequests++;
        viewModel.getCardsForActivationLiveData().observe(this, new ResponseObserver<>(new ResultListener<CardListForActivationData>() {
            @Override
            public void onSuccess(CardListForActivationData data) {
                // The activation request only counts down here, because refreshContent reads its
                // result from the view model. A failure also counts down, so the card still
                // renders.
                pendingRequests--;
                onRequestFinished();
            }

            @Override
            public void onFail(DiscountResponseError e, CardListForActivationData data) {
                pendingRequests--;
                onRequestFinished();
            }
        }));

    }

    @Override
    protected ActionBannerTab.MenuAction getNavigationItem() {
        return ActionBannerTab.MenuAction.CREDIT_CARDS_WORLD;
    }

    @Override
    protected Bundle getNavigationArgs() {
        return null;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.dashboard_credit_cards_fragment_title);
    }

    @Override
    protected int getPlaceholderImageRes() {
        return R.drawable.dashboard_credit_cards_icon;
    }

    @Override
    protected String getInfoUrl() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return binding.getRoot();
    }

    /**
     * Sends a dashboard CTA analytics event with the button text and the card title, then asks the
     * host to navigate to card activation with empty arguments.
     */
    private class ActivationClickListener implements OnClickListener {

        String ctaText;

        ActivationClickListener(String ctaText) {
            this.ctaText = ctaText;
        }

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            // try/finally makes ClickTracer.onClickExit run even if the analytics call or the
            // navigation throws.
            try {
                AnalyticsEvent event = new AnalyticsEvent("dashboard", "dashboardCTA", "dashboard");
                event.addParameter(AnalyticsParam.PROCESS_NAME.getValue(), "dashboard");
                event.addParameter(AnalyticsParam.CTA_TYPE.getValue(),"dashboardCTA");
                event.addParameter(AnalyticsParam.CTA_TEXT.getValue(), ctaText);
                event.addParameter(AnalyticsParam.CTA_INFO.getValue(), getTitle());
                DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), event);
                Bundle args = new Bundle();
                notifyItemSelected(ActionBannerTab.MenuAction.CreditCardActivasion, args);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

}
