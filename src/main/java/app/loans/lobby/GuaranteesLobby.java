/*
 * Shows the total of all guarantee types in the lobby header rather than a list of items. loadData
 * shows loading and an info dialog, then either uses the GuaranteesInfoData held by the cache
 * manager or sends one async request. That request's GuaranteesInfoListener caches the data and
 * shows the total. Header updates go through showGuaranteesSummary on the UI thread. restoreState,
 * refreshData and refreshAdapter do nothing and getState returns null, so no lobby state is
 * carried across a restore.
 */
package app.loans.lobby;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.loans.GuaranteesInfoData;
import com.evnovia.discount_business.network.requests.loans.GuaranteesInfoRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.views.NoResultsView;

import decoration.ForeignMarginDecoration;
import app.format.FormatUtils;

import java.util.ArrayList;

class GuaranteesLobby extends BaseLoansLobby {
    /**
     * Status code values that createEmptyView matches against statusCode to pick the empty-view
     * text.
     */
    private final String codeSomeNotPresented = "2";
    private final String codeNoGuarantees = "4";
    private final String codeNoResults = "5";

    private final Context context;
    private String header;
    private String subtitle;
    /**
     * Set to empty in the constructor; the empty-view switch reads this value.
     */
    private String statusCode;


    public GuaranteesLobby(LobbyHost host, Context context, LobbyView view){
        super(host, view);
        this.context = context;
        this.header = context.getString(R.string.guarantees_label_header);
        this.subtitle = context.getString(R.string.guarantees_label_subtitle);
        this.statusCode = "";
    }


    private void showGuaranteesTotal(GuaranteesInfoData guaranteesInfoData){
        // A null data object gives a null amount, which makes showGuaranteesSummary hide the
        // summary details. For non-null data, the nested getters must all return non-null.
        String guaranteesTotal = guaranteesInfoData != null ? guaranteesInfoData.getGuaranteesDetails().getGuaranteesTotalsInfo().getTotalOfAllGuaranteesType() : null;
        // The note is null, so the summary note is hidden.
        showGuaranteesSummary(header, guaranteesTotal, "ILS", subtitle, null);
        host.hideLobbyLoading();
    }

    private void requestGuarantees(){
        // Loading is shown before sending, and each listener outcome hides it again.
        host.showLobbyLoading();
        GuaranteesInfoRequest request = new GuaranteesInfoRequest<>(new GuaranteesInfoListener());
        // The request takes no parameters from this lobby.
        request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
    }

//    show no guarantees view when we get an error from the server
    private void showNoGuarantees(){
        // Posting to the main looper keeps these view changes on the UI thread. The amount becomes
        // "--" with no currency, and both subtitles are cleared.
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                host.setSummaryAmount("--", null);
                host.setSubtitleText("");
                host.setOptionalSubtitle("");
            }
        });
    }


    @Override
    public void restoreState(Bundle bundle) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public Bundle getState() {
        return null;
    }

    @Override
    public void refreshAdapter() {

    }

    @Override
    public int getTitleResource(){
        return R.string.guarantees_summery_title;
    }

    @Override
    public int getColumnCount() {
        return 4;
    }

    @Override
    public ArrayList<BaseLobby.SearchCriteria> getSearchCriteria() {
        return null;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Posts all header changes through runOnUiThread. An amount of "--" is shown without a
     * currency, and a missing currency or amount hides the summary details. An empty label hides
     * the subtitle. A null note hides the note, while an empty one still shows it.
     */
    public void showGuaranteesSummary(final String title, final String amount, final String currency, final String label, final String note) {
        host.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                host.setTitleText(title);

                if (FormatUtils.hasText(currency) && FormatUtils.hasText(amount)) {
                    if(amount.equals("--")){
                        host.setSummaryAmount(amount,"");
                        host.showSummaryDetailsView();
                    }
                    else{
                        host.setSummaryAmount(amount, currency);
                        host.showSummaryDetailsView();
                    }
                } else {
                    host.hideSummaryDetails();
                }

                if (FormatUtils.hasText(label)) {
                    host.setSubtitleText(label);
                    host.showSummary();
                } else {
                    host.hideSubtitle();
                }

                if (note != null) {
                    host.setOptionalSubtitle(note);
                    host.showSummaryNote();
                } else {
                    host.hideSummaryNote();
                }
            }
        });
    }

    /**
     * The empty text is chosen by the status code.
     */
    @Override
    public NoResultsView createEmptyView(Context context) {
        NoResultsView.Builder builder = createNoResultsView(context)
                .setImageResId(R.drawable.no_search_results_image)
                .setActionButtonText(null)
                ;

        // Every branch of the switch below, including the default, replaces this text. Example:
        // with the empty statusCode from the constructor, the default branch chooses
        // no_guarantees.
        builder.setNoResultText(R.string.no_credits_lobby);
        switch (statusCode){
            case codeSomeNotPresented:
                builder.setNoResultText(R.string.some_guarantees_are_not_presented);
                break;
            case codeNoGuarantees:
                builder.setNoResultText(R.string.no_guarantees);
                break;
            case codeNoResults:
                builder.setNoResultText(R.string.no_results_guarantees);
                break;
            default:
                builder.setNoResultText(R.string.no_guarantees);
        }

        return builder.build();
    }

    @Override
    public NoResultsView createErrorView(Context context) {
        return createNoResultsView(context)
                .setImageResId(R.drawable.osh_pop_error_icon)
                .setActionButtonText(null)
                .setNoResultText(R.string.request_failed_lobbies)
                .build();
    }

    @Override
    public NoResultsView createSearchEmptyView(Context context, String query) {
        // A non-null query replaces the default no-results text.
        String text = query == null ? context.getString(R.string.no_results_guarantees) : query;

        return createNoResultsView(context)
                .setImageResId(R.drawable.no_search_results_image)
                .setActionButtonText(R.string.clear_search)
                .setActionButtonListener(new ClearSearchListener())
                .setNoResultText(text)
                .build();
    }

    @Override
    public void onContextualAction(ContextualItemInterface item, ActionBannerTab.MenuAction action) {
        host.openAction(action, null);
    }

    @Override
    public void onHide() {
        // Turns off the view's loading indicator that loadData switched on.
        view.hideLoading();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration(Context context) {
        // Item spacing uses the foreign_transactions_margin dimension.
        return new ForeignMarginDecoration(context, R.dimen.foreign_transactions_margin);
    }

    @Override
    public void loadData() {

        // Two loading indicators are in play: the view's, turned off in onHide, and the host's,
        // turned on by requestGuarantees and off by the listener or showGuaranteesTotal.
        view.showLoading();
        String headerTitle = context.getString(R.string.guarantees_label_header);
        String infoText = context.getString(R.string.guarantee_info_responsibility_disclaim);
        view.showInfoDialog(headerTitle, infoText);

        GuaranteesInfoData guaranteesInfoData = DiscountApplication.cacheManager.getGuaranteesInfo();
        if(guaranteesInfoData == null) {
            requestGuarantees();
        } else {
            // The header is first posted with no amount, which hides the details.
            // showGuaranteesTotal then posts it again with the cached total, and runOnUiThread
            // keeps that order.
            showGuaranteesSummary(header, null, null, subtitle, null);
            showGuaranteesTotal(guaranteesInfoData);
        }
    }

    private class GuaranteesInfoListener implements GuaranteesInfoRequest.GuaranteesInfoRequestListener{
        @Override
        public void onGuaranteesInfoRequestFailed(BaseResponseData.DiscountResponseError error) {
            // On failure the header goes blank first, then showNoGuarantees posts the "--" amount
            // and clears the subtitles.
            showGuaranteesSummary(header, null, null, subtitle, null);
            showNoGuarantees();
            host.hideLobbyLoading();
        }

        @Override
        public void onGuaranteesInfoRequestReceived(GuaranteesInfoData guaranteesInfoData) {
            showGuaranteesSummary(header, null, null, subtitle, null);
            if(guaranteesInfoData != null) {
                // Only a non-null result is written to the cache.
                DiscountApplication.cacheManager.setGuaranteesInfo(guaranteesInfoData);
                showGuaranteesTotal(guaranteesInfoData);
            }
            else {
                // A null result shows the empty lobby, with the header left without an amount.
                host.showLobbyEmpty();
                host.hideLobbyLoading();
            }
        }
    }
}
