package com.evnovia.discount_business.ui.credit_cards_nabat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.attrs.PilotScreenMapper;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;
import tracing.ClickTracer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.creditCards.ExternalCreditCardProvidersResponse;
import com.evnovia.discount_business.data.creditCards.FutureDebitsTotalData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.views.NoResultsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Base lobby for the credit cards screens.
 */
public abstract class CreditCardsBaseLobby extends BaseLobby {

    /**
     * Application context.
     */
    private final Context context;
    /**
     * View model needed for API call.
     */
    private CreditCardsLobbyViewModel viewModel;
    /**
     * Host / listener for callbacks.
     */
    protected LobbyCallback callback;
    /**
     * Instance of {@link LifecycleOwner} to invoke calls.
     */
    private androidx.lifecycle.LifecycleOwner lifecycleOwner;

    /**
     * Constructor.
     *
     * @param config The lobby configuration instance.
     * @param context The application context.
     * @param callback The callback instance.
     * @param viewModel The view model instance.
     * @param lifecycleOwner The lifecycle owner.
     */
    public CreditCardsBaseLobby(LobbyHost config, Context context, LobbyCallback callback, CreditCardsLobbyViewModel viewModel, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(config);
        this.context = context;
        this.callback = callback;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }
    

    
    /**
     * Opens the cal_url link with an ACTION_VIEW intent.
     */
    protected void openCalendarUrl() {
        Intent salaryIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.cal_url)));
        // Uses host rather than context to start the activity.
        host.startActivity(salaryIntent);
    }

    /**
     * Gets the user's external cards links.
     */
    protected void loadExternalCardLinks() {
        host.showLobbyLoading();
        // The observer is tied to lifecycleOwner, so results arriving after that owner is
        // destroyed are not delivered. The progress indicator is hidden on both success and
        // failure.
        viewModel.loadExternalSiteLinks().observe(lifecycleOwner, new ResponseObserver<>(new ResponseObserver.ResultListener<ExternalCreditCardProvidersResponse>() {
            @Override
            public void onFail(BaseResponseData.DiscountResponseError errCode, ExternalCreditCardProvidersResponse externalCreditCardProvidersResponse) {
                host.hideLobbyLoading();
                host.showLobbyMessage(context.getString(R.string.get_extrenal_card_link_error));
            }

            @Override
            public void onSuccess(ExternalCreditCardProvidersResponse response) {
                host.hideLobbyLoading();
                // The response is cached before the emptiness check, so an empty link list is
                // cached too.
                DiscountApplication.cacheManager.setExternalCardProviders(response);
                if (!response.getGetExternalCreditCardProvidersSiteLinks().isEmpty()) {
                    callback.onLinksReceived(response);
                } else {
                    host.showLobbyMessage(context.getString(R.string.get_extrenal_card_link_error));
                }
            }
        }));
    }

    /**
     * Shows the totals of the next debit on the main thread.
     * When no totals are given, the callback is notified instead.
     *
     * @param debitsTotals The total object to parse.
     */
    public void showDebitsTotals(FutureDebitsTotalData debitsTotals) {
        // Update the title, subtitle and amounts
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                host.setTitleText(context.getString(R.string.credit_cards_label));
                host.setSubtitleText(context.getString(R.string.totalAmount));
                if (debitsTotals != null) {
                    FutureDebitsTotalData.FutureDebitsTotal.DebitsAndTotals totals = debitsTotals.getDebitsAndTotalsForNextDebit();
                    if (totals != null) {
                        String monthlyNISDebitSum = totals.getMonthlyNISDebitSum();

                        // When the ExternalCards pilot is enabled, the total sum replaces the
                        // regular monthly ILS sum.
                        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.ExternalCards)) {
                            monthlyNISDebitSum = totals.getTotalMonthlyNISDebitSum();
                        }
                        if (monthlyNISDebitSum != null) {
                            host.setSummaryAmount(monthlyNISDebitSum, "ILS");
                        }
                        // Holds the foreign currency footer: USD first, then EUR, joined by " | ",
                        // with each part shown only when its amount is non-zero. Example: "$12.5 |
                        // €3".
                        String dollar = "";
                        String temp = totals.getMonthlyUSDDebitSum();

                        // hasText must be checked first, since parseDouble throws on null and
                        // throws NumberFormatException on any other non-numeric text.
                        if (FormatUtils.hasText(temp) && Double.parseDouble(temp) != 0) {
                            dollar = Currency.getCurrencySymbol("USD") + temp;
                        }

                        temp = totals.getMonthlyEURDebitSum();
                        if (FormatUtils.hasText(temp) && Double.parseDouble(temp) != 0) {
                            if (dollar.isEmpty()) {
                                dollar = Currency.getCurrencySymbol("EUR") + temp;
                            } else {
                                dollar = dollar + " | " + Currency.getCurrencySymbol("EUR") + temp;
                            }
                        }
                        if (!dollar.isEmpty()) {
                            host.setSecondAmount(dollar);

                        }
                    }
                } else {
                    // Only a null debitsTotals reaches onNoLinks; a non-null object with null
                    // totals changes nothing past the title and subtitle.
                    callback.onNoLinks();
                }
            }
        });

    }

    /**
     * Sorting functionality.
     * Each list is sorted such that larger amounts appear before smaller amounts, null items last.
     * If the amounts are equal - the default order is maintained.
     *
     * @param items The list of {@link CreditCardsData.CardItem} items which requires sorting.
     * 
     * @return The sorted list.
     */
    public ArrayList<CreditCardsData.CardItem> sortByAmount(ArrayList<CreditCardsData.CardItem> items) {
        // The list is sorted in place and the same instance is returned. Collections.sort is
        // stable, so fully equal items keep their order.
        Collections.sort(items, new AmountComparator());
        return items;
    }

    @Override
    public NoResultsView createEmptyView(Context context) {
        // When cached credit cards exist, no action button is added; otherwise the button offers
        // to load external card links.
        boolean shouldAddRetryButton = DiscountApplication.cacheManager.hasCreditCards();
        NoResultsView.Builder builder = createNoResultsView(context);
        // Drawable resource id
        builder.setImageResId(R.drawable.no_credit_cards_image);
        if (shouldAddRetryButton) {
            builder.setNoResultText(R.string.no_credit_cards);
        } else {
            builder.setNoResultText(R.string.no_charges);
            builder.setActionButtonText(R.string.move_to_external)
                .setActionButtonListener(new RetryClickListener());
            builder.setActionButtonDescription(R.string.move_to_external);
        }

        return builder.build();
    }

    @Override
    public NoResultsView createErrorView(Context context) {
        boolean shouldAddRetryButton = DiscountApplication.cacheManager.hasCreditCards();
        NoResultsView.Builder builder = createNoResultsView(context);
        // Drawable resource id
        builder.setImageResId(R.drawable.credit_cards_error_image);

        if (shouldAddRetryButton) {
            builder.setNoResultText(R.string.no_credit_cards);
        } else {
            builder.setNoResultText(R.string.general_error);
        }

        return builder.build();
    }

    @Override
    public void onContextualAction(ContextualItemInterface item, ActionBannerTab.MenuAction action) {
        // For lobby, no action expected.
    }

    /**
     * Loads the external card links when clicked.
     */
    protected class RetryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // stop runs in finally, so tracing always ends even when loading throws.
            ClickTracer.onClickEnter(v);
            try {
                loadExternalCardLinks();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Comparator for the amount sorting.
     */
    private class AmountComparator implements Comparator<CreditCardsData.CardItem> {

        @Override
        public int compare(CreditCardsData.CardItem left, CreditCardsData.CardItem right) {
            // Order: null items last, then compare by NIS amount, then dollar, then euro, each one
            // descending.
            if (left == null && right == null) {
                return 0;
            }

            if (left == null) {
                return 1;
            }

            if (right == null) {
                return -1;
            }
            Double so1 = FormatUtils.parseLocalizedDouble(left.getNisAmount());
            Double so2 = FormatUtils.parseLocalizedDouble(right.getNisAmount());

            // If exactly one amount is null, the item with the null amount sorts after the other.
            if (!((so1 == null && so2 == null) || (so1 != null && so2 != null && so1.compareTo(so2) == 0))) {
                if (so1 == null || (so2 != null && so1.compareTo(so2) == -1)) {
                    return 1;
                }
                return -1;
            }

            so1 = FormatUtils.parseLocalizedDouble(left.getDolarAmount());
            so2 = FormatUtils.parseLocalizedDouble(right.getDolarAmount());

            // Dollar amounts are compared only when the NIS amounts are equal or both null, and
            // euro amounts only when the dollar amounts also tie.
            if ((so1 == null && so2 == null) || (so1 != null && so2 != null && so1.compareTo(so2) == 0)) {
                so1 = FormatUtils.parseLocalizedDouble(left.getEuroAmount());
                so2 = FormatUtils.parseLocalizedDouble(right.getEuroAmount());
                if (!((so1 == null && so2 == null) || (so1 != null && so2 != null && so1.compareTo(so2) == 0))) {
                    if (so1 == null || (so2 != null && so1.compareTo(so2) == -1)) {
                        return 1;
                    }
                    return -1;
                }

            } else {


                if (so1 == null || (so2 != null && so1.compareTo(so2) == -1)) {
                    return 1;
                }
                return -1;
            }

            return 0;
        }
    }

    /**
     * Callback to pass specific expected results to host.
     */
    public interface LobbyCallback {

        /**
         * Shows progress.
         */
        void showProgress();

        /**
         * When external links are received and not empty.
         *
         * @param response The {@link ExternalCreditCardProvidersResponse} instance retrieved.
         */
        void onLinksReceived(ExternalCreditCardProvidersResponse response);

        /**
         * When no debits totals are available.
         */
        void onNoLinks();
    }
}
