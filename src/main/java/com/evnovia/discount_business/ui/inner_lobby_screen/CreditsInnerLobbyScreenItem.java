/*
 * Supplies the inner-lobby screen for one card's future credits, with a monthly tab (index 0) and
 * a daily tab (index 1). The host must call setCallback before attachActivity or selectLobby,
 * because both push content through the callback. attachActivity shows the daily list first, and
 * selectLobby switches tabs only when the index differs from currentTab. Each tab shows an adapter
 * over its entries, or the no-results view from getCustomView, whose button opens the calendar
 * URL. Only the card entry is written to a Parcel, so a restored instance gets a context only
 * through attachActivity.
 */
package com.evnovia.discount_business.ui.inner_lobby_screen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.creditCards.CardFutureCreditsData.CardFutureCreditsBean.CardCreditsBlockBean;
import com.evnovia.discount_business.data.creditCards.CardFutureCreditsData.CardFutureCreditsBean.CardCreditsBlockBean.CardCreditEntryBean;
import com.evnovia.discount_business.data.creditCards.CardFutureCreditsData.CardFutureCreditsBean.CardCreditsBlockBean.CardCreditEntryBean.DailyInfoBlockBean;
import com.evnovia.discount_business.data.creditCards.CardFutureCreditsData.CardFutureCreditsBean.CardCreditsBlockBean.CardCreditEntryBean.MonthlyInfoBlockBean;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.credit_cards.DayCreditsAdapter;
import com.evnovia.discount_business.ui.credit_cards.MonthCreditsAdapter;
import com.evnovia.discount_business.ui.views.NoResultsView;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.List;

public class CreditsInnerLobbyScreenItem implements InnerLobbyScreenItem {

    public static final Creator<CreditsInnerLobbyScreenItem> CREATOR = new Creator<CreditsInnerLobbyScreenItem>() {
        @Override
        public CreditsInnerLobbyScreenItem createFromParcel(Parcel in) {
            return new CreditsInnerLobbyScreenItem(in);
        }

        @Override
        public CreditsInnerLobbyScreenItem[] newArray(int size) {
            return new CreditsInnerLobbyScreenItem[size];
        }
    };
    /**
     * These are compile-time constant fields, which lets selectLobby use them as case labels.
     */
    private final int monthlyTab = 0;
    private final int dailyTab = 1;
    private final CardCreditsBlockBean.CardCreditEntryBean cardCreditEntry;
    private ScreenCallback callback;
    private Context context;

    /**
     * Starts at 0, so a selectLobby(0) before attachActivity does nothing.
     */
    private int currentTab;

    public CreditsInnerLobbyScreenItem(CardCreditsBlockBean.CardCreditEntryBean cardCredit, Context context) {
        cardCreditEntry = cardCredit;
        this.context = context;
    }

    @Override
    public void reset() {
    }

    @Override
    public int getLobbyNamesResId() {
        return R.array.credits_lobbies;
    }

    @Override
    public int getDefaultLobbyIndex() {
        return 0;
    }

    @Override
    public void restoreSearchData(Bundle savedInstanceState) {

    }

    @Override
    public void selectLobby(InnerLobbyScreenActivity activity, int lobby) {
        // Example: after attachActivity currentTab is 1, so selectLobby(0) shows monthly credits
        // and stores 0, while selectLobby(1) is ignored. An index other than 0 or 1 shows nothing
        // but is still stored.
        if (currentTab != lobby) {
            switch (lobby) {
                case monthlyTab:
                    showMonthlyCredits();
                    break;
                case dailyTab:
                    showDailyCredits();
                    break;

            }

            currentTab = lobby;
        }
    }

    private void showMonthlyCredits() {
        boolean showCalendar = false;

        // With a null entry showCalendar stays false, so neither an adapter nor the custom content
        // is shown.
        if (cardCreditEntry != null) {
            // anything short of a non-empty month list shows the custom content
            showCalendar = true;
            MonthlyInfoBlockBean monthlyInfoBlock = cardCreditEntry.getMonthlyInfoBlock();

            if (monthlyInfoBlock != null) {
                MonthlyInfoBlockBean.MonthBlockBean monthBlock = monthlyInfoBlock.getMonthBlock();

                if (monthBlock != null) {
                    List<MonthlyInfoBlockBean.MonthBlockBean.MonthEntryBean> monthEntry = monthBlock.getMonthEntry();

                    // Example: a month list of three entries gets a MonthCreditsAdapter; an empty
                    // or null list leaves showCalendar true and leads to showCustomContent.
                    if (monthEntry != null && monthEntry.size() > 0) {
                        MonthCreditsAdapter monthAdapter = new MonthCreditsAdapter(monthEntry);
                        callback.showAdapter(monthAdapter);

                        showCalendar = false;
                    } else {
                        showCalendar = true;
                    }

                }
            }
        }

        if (showCalendar == true){
            callback.showCustomContent();
        }


    }

    /**
     * Follows the same steps as showMonthlyCredits, using the daily blocks and DayCreditsAdapter.
     */
    private void showDailyCredits() {
        boolean showCalendar = false;

        if (cardCreditEntry != null) {
            // anything short of a non-empty day list shows the custom content
            showCalendar = true;
            DailyInfoBlockBean dailyInfoBlock = cardCreditEntry.getDailyInfoBlock();

            if (dailyInfoBlock != null) {
                DailyInfoBlockBean.DayBlockBean dayBlock = dailyInfoBlock.getDayBlock();

                if (dayBlock != null) {
                    List<DailyInfoBlockBean.DayBlockBean.DayEntryBean> dayEntry = dayBlock.getDayEntry();

                    if (dayEntry != null && dayEntry.size() > 0) {
                        DayCreditsAdapter dayAdapter = new DayCreditsAdapter(dayEntry);
                        callback.showAdapter(dayAdapter);

                        showCalendar = false;
                    } else {
                        showCalendar = true;
                    }

                }
            }
        }

        if (showCalendar == true){
            callback.showCustomContent();
        }
    }

    @Override
    public int getSearchHint() {
        return 0;
    }

    @Override
    public Fragment getContentFragment() {
        return CardCreditFragment.newInstance(cardCreditEntry);
    }

    @Override
    public Fragment getSecondaryFragment() {
        return null;
    }

    @Override
    public boolean shouldReplaceFragment() {
        return false;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean hasSearchButton() {
        return false;
    }

    @Override
    public ArrayList<BaseLobby.SearchCriteria> getSearchCriteria() {
        return null;
    }

    @Override
    public String getSearchTitle() {
        return null;
    }

    @Override
    public String getCurrency() {
        // Returns a fixed currency code, whatever the entry holds.
        return "ILS";
    }

    @Override
    public boolean isSearchVisible() {
        return false;
    }

    @Override
    public void attachActivity(ActionBannerTab activity) {
        this.context = activity;
        // Marks the daily tab as current before showing it, even though getDefaultLobbyIndex
        // reports 0.
        currentTab = 1;
        // showContent is called first; showDailyCredits then calls showAdapter or
        // showCustomContent.
        callback.showContent();
        showDailyCredits();
    }

    @Override
    public void setCallback(ScreenCallback callback) {
        this.callback = callback;
    }

    @Override
    public ContextualItemInterface getContextualItem() {
        return null;
    }

    @Override
    public boolean hasContextualMenu() {
        return false;
    }

    @Override
    public void performContextualAction(ContextualItemInterface clickedItem, final ActionBannerTab.MenuAction selectedAction, int position) {

    }

    @Override
    public void renameItem(int position, String newName) {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Callback, context and currentTab are not written, so the restored copy has them at their
        // defaults until setCallback and attachActivity run.
        dest.writeParcelable(cardCreditEntry, 0);
    }

    protected CreditsInnerLobbyScreenItem(Parcel in) {
        // Reads the entry with CardCreditEntryBean's class loader, matching writeToParcel; context
        // and callback stay null here.
        cardCreditEntry = in.readParcelable(CardCreditEntryBean.class.getClassLoader());
    }

    @Override
    public View getCustomView() {


        // Needs a non-null context. The button's spoken description joins the button text with the
        // link_acc string.
        View view = new NoResultsView.Builder(context)
                .setImageResId(R.drawable.no_results_view)
                .setActionButtonText(R.string.move_to_cal)
                .setActionButtonDescription(context.getString(R.string.move_to_cal) + " " + context.getString(R.string.link_acc))
                .setActionButtonListener(new CalendarClickListener())
                .setNoResultText(R.string.no_charges)
                .build();

        return view;
    }

    private void openCalendar() {
        // The URL comes from the cal_url string resource, and the intent is launched through the
        // callback rather than through the context.
        Intent calIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.cal_url)));
        callback.startActivity(calIntent);
    }

    private class CalendarClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // finally pairs onClickEnter with onClickExit, even if opening the calendar
                // throws.
                openCalendar();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
