/*
 * Backs one salary-payment event in an expandable list: it formats the event's date, title and
 * amount, builds detail rows, and fetches more data through chained asynchronous network calls.
 * loadData builds the rows from the event entry and requests the event details. When those details
 * arrive or fail, a search starts for the matching company transfer request, first among completed
 * requests and then among those rejected by a clerk, using cached lists when present. The search
 * ends with a message to the callback carrying the beneficiary name. The listener from
 * getLongClickListener then fetches history, request details and signers, and reports them once
 * both branches finish.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.GetCompanyTransDataWF;
import com.evnovia.discount_business.data.actionsStatus.GetHistoryTransData;
import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData;
import com.evnovia.discount_business.data.actionsStatus.TransRequestParams;
import com.evnovia.discount_business.data.actionsStatus.TransStatusRequest;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsDetailsData;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsQueryData;
import com.evnovia.discount_business.data.currentAccount.EventDetails;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.network.requests.actionsStatus.GetAllSignersRequest;
import com.evnovia.discount_business.network.requests.actionsStatus.GetCompanyTransRequestsWF;
import com.evnovia.discount_business.network.requests.actionsStatus.GetHistoryTransRequest;
import com.evnovia.discount_business.network.requests.actionsStatus.GetTransReqestDetailsWFRequest;
import com.evnovia.discount_business.network.requests.currentAccount.SalariesEventDetailsRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.contextual_options.SalariesContextualExpand;
import com.evnovia.discount_business.utils.DateHelper;
import app.format.FormatUtils;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Each asynchronous response comes back through one of the inner listener classes, which write
 * into the shared fields below and then call the next step.
 */
public class SalaryExpand implements ExpandableItem, Parcelable {
    /**
     * The company transfer request whose reference number equals the event's short URN; it stays
     * null until findMatchingRequest finds one.
     */
    private GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean matchedEntry;
    private GetCompanyTransDataWF completedWf;
    private GetCompanyTransDataWF rejectedWf;
    private GetTransReqestDetailsWFData transDetails;
    private GetHistoryTransData history;
    private List<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> signers;
    /**
     * Counts the finished branches of a refresh; onDataLoaded reports at 2, and
     * RefreshClickListener resets it to 0 before each round.
     */
    private int pendingRequests;
    /**
     * Set by addDetailItems from the event entry; fetchSalaryDetails reads its "urn",
     * "eventStatus" and "eventStatusDesc" keys, so it must be filled first.
     */
    private Bundle detailParams;
    private String beneficiaryName;
    private SalariesContextualExpand contextualOptions;
    private SalariesEventsQueryData.SalariesEventEntryClass eventEntry;
    /**
     * Set through setListener; every network path ends in a call on it, so it must be set before
     * loadData's responses arrive.
     */
    private ExpandableItemCallback callback;
    private String date;
    private String title;
    private String amount;
    private ArrayList<ItemInformation> itemInfos;
    private Context context;
    private SalariesEventsDetailsData detailsData;
    /**
     * False until the salary-details call returns (the details screen asks isSelectable as it opens).
     */
    private Boolean detailsLoaded = false;
    private ArrayList<ActionBannerTab.MenuAction> contextualItems;
    private String shortUrn;
    /**
     * Copied from the matched request and sent by the history, details and signers requests; it
     * stays 0 when no request matched.
     */
    private int requestId;
    /**
     * Becomes true only on a match and is what isExpandable returns.
     */
    private Boolean requestFound = false;

    /**
     * The date is converted from yyyyMMdd to dd/MM/yy, and the title is the trimmed name plus a
     * fixed suffix; loadData later replaces the context given here.
     */
    public SalaryExpand(SalariesEventsQueryData.SalariesEventEntryClass salariesEventEntry, Context context, SalariesContextualExpand salariesContextualExpand, ArrayList<ActionBannerTab.MenuAction> arrayList) {
        date = DateHelper.convertDate(salariesEventEntry.getDate(), "yyyyMMdd", "dd/MM/yy");
        title = FormatUtils.trimLeadingZerosAndSpaces(salariesEventEntry.getName()) + " מוטבים";
        amount = salariesEventEntry.getAmount();
        eventEntry = salariesEventEntry;
        this.context = context;
        contextualOptions = salariesContextualExpand;
        contextualItems = arrayList;
    }

    /**
     * Recomputes beneficiaryName on every call. It is empty when details are missing or when the
     * event has zero or several payments; otherwise it is the first name, a space and the last
     * name, each passed through trimLeadingZerosAndSpaces. Because the field is cleared first, an
     * earlier name never survives a later call.
     */
    public String buildBeneficiaryName() {
        beneficiaryName = "";
        String str = "";
        if (detailsData == null) {
            return str;
        }
        List<SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean> salaryPaymentEntry = detailsData.getSalariesEventDetails().getSalaryPaymentBlock().getSalaryPaymentEntry();
        // A name is shown only when the event pays a single beneficiary
        if (salaryPaymentEntry.size() == 1) {
            SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean salaryPaymentEntryBean = salaryPaymentEntry.get(0);
            String trimLeadingZerosAndSpaces = FormatUtils.trimLeadingZerosAndSpaces(salaryPaymentEntryBean.getBeneficiaryLastName());
            beneficiaryName = FormatUtils.trimLeadingZerosAndSpaces(salaryPaymentEntryBean.getBeneficiaryFirstName()) + " " + trimLeadingZerosAndSpaces;
        }
        return beneficiaryName;
    }

    /**
     * Always Salary; its name is sent as the "beneficiariesViewType" extra by the click listener.
     */
    private SalaryItemView.SalaryItemType getBeneficiariesViewType() {
        return SalaryItemView.SalaryItemType.Salary;
    }

    /**
     * A cached completed list is searched at once; otherwise it is fetched, and
     * CompanyTransListener resumes the search with the same status.
     */
    private void loadCompanyTrans() {
        if ((completedWf = DiscountApplication.cacheManager.getCompletedTransRequests()) != null) {
            findMatchingRequest("COMPLETED");
        } else {
            fetchCompanyTrans("COMPLETED");
        }
    }

    /**
     * The status travels with the listener, so the response goes into the matching cache slot and
     * the search continues at that status.
     */
    private void fetchCompanyTrans(String requestStatus) {
        TransStatusRequest transStatusRequest = new TransStatusRequest(DiscountApplication.cacheManager.getCurrentAccountId(), requestStatus, "365");
        GetCompanyTransRequestsWF getCompanyTransRequestsWF = new GetCompanyTransRequestsWF(new CompanyTransListener(requestStatus));
        getCompanyTransRequestsWF.setParams(transStatusRequest);
        DiscountApplication.networkManager.sendAsync(getCompanyTransRequestsWF);
    }

    /**
     * Searches the list for the given status and keeps the first entry whose reference number
     * equals the event's short URN, together with its request ID. A miss in the completed list
     * moves the search to the rejected list, from cache or the network. Any other outcome sends
     * the name to the callback. Example: a hit among completed requests sends the message at once;
     * a miss in both lists leaves requestFound false and sends it after the second scan.
     */
    private void findMatchingRequest(String requestStatus) {
        shortUrn = eventEntry.getShortURN();
        for (GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean getCompanyTransRequestsEntryBean : Objects.equals(requestStatus, "COMPLETED") ? completedWf.getGetCompanyTransRequestsWF().getGetCompanyTransRequestsBlock().getGetCompanyTransRequestsEntry() : rejectedWf.getGetCompanyTransRequestsWF().getGetCompanyTransRequestsBlock().getGetCompanyTransRequestsEntry()) {
            if (getCompanyTransRequestsEntryBean.getReferenceNum().equals(shortUrn)) {
                matchedEntry = getCompanyTransRequestsEntryBean;
                requestId = getCompanyTransRequestsEntryBean.getRequestID();
                requestFound = true;
                break;
            }
        }
        // Not among the completed requests: look in the ones rejected by a clerk
        if (!requestFound && Objects.equals(requestStatus, "COMPLETED")) {
            if ((rejectedWf = DiscountApplication.cacheManager.getRejectedTransRequests()) != null) {
                findMatchingRequest("RejectedByClerk");
            } else {
                fetchCompanyTrans("RejectedByClerk");
            }
        } else {
            // Reached on a hit at either status, or after the rejected list has also been scanned,
            // so one search sends one message.
            callback.onMessage(buildBeneficiaryName());
        }
    }

    /**
     * Failure path for fetching either list; the item stays non-expandable and the callback still
     * gets the name, so every search ends in a message.
     */
    private void onRequestNotFound() {
        requestFound = false;
        callback.onMessage(buildBeneficiaryName());
    }

    // Both the history and the signers chains report here; the result goes out once both are done
    private void onDataLoaded() {
        pendingRequests++;
        // The two arrivals are one from HistoryListener and one from the details chain, which
        // reports either its own failure or the signers outcome. Failures count too, so history,
        // transDetails or signers may be null, or left from an earlier round, when passed on.
        if (pendingRequests == 2) {
            callback.onHistoryAction(history, new LobbiesActionHistoryItemClass(matchedEntry, transDetails, signers));
        }
    }

    /**
     * Uses requestId from the last search, so it is 0 when nothing matched.
     */
    private void fetchHistory() {
        String accountId = DiscountApplication.cacheManager.getCurrentAccountId();
        GetHistoryTransRequest getHistoryTransRequest = new GetHistoryTransRequest(new HistoryListener());
        getHistoryTransRequest.setParams(String.valueOf(requestId), accountId);
        DiscountApplication.networkManager.sendAsync(getHistoryTransRequest);
    }

    private void fetchTransDetails() {
        String accountId = DiscountApplication.cacheManager.getCurrentAccountId();
        GetTransReqestDetailsWFRequest getTransReqestDetailsWFRequest = new GetTransReqestDetailsWFRequest(new DetailsListener());
        getTransReqestDetailsWFRequest.setParams(String.valueOf(requestId), accountId);
        DiscountApplication.networkManager.sendAsync(getTransReqestDetailsWFRequest);
    }

    /**
     * Depends on detailParams; loadData calls addDetailItems before this for that reason.
     */
    private void fetchSalaryDetails() {
        String urn = detailParams.getString("urn");
        String eventStatus = detailParams.getString("eventStatus");
        String eventStatusDesc = detailParams.getString("eventStatusDesc");
        EventDetails eventDetails = new EventDetails(urn, eventStatus, eventStatusDesc, "2");
        SalariesEventDetailsRequest salariesEventDetailsRequest = new SalariesEventDetailsRequest(new SalaryDetailsListener());
        salariesEventDetailsRequest.setParams(eventDetails);
        DiscountApplication.networkManager.sendAsync(salariesEventDetailsRequest);
    }

    /**
     * Runs only from DetailsListener's success path, after transDetails is assigned. It combines
     * the current company's code and identity number with the request's type, amount and currency
     * and with requestId.
     */
    private void fetchAllSigners() {
        String companyCode = DiscountApplication.cacheManager.getCurrentCompany().getCode();
        String companyIdentityNumber = DiscountApplication.cacheManager.getCurrentCompany().getCompanyIdentityNumber();
        GetAllSignersRequest getAllSignersRequest = new GetAllSignersRequest(new SignersListener());
        String transRequestType = transDetails.getGetTransReqestDetailsWF().getTransRequestType();
        double transAmount = transDetails.getGetTransReqestDetailsWF().getAmount();
        String currencyCode = transDetails.getGetTransReqestDetailsWF().getCurrencyCode();
        TransRequestParams transRequestParams = new TransRequestParams(companyCode, companyIdentityNumber, transRequestType, transAmount, currencyCode, requestId);
        getAllSignersRequest.setParams(transRequestParams);
        DiscountApplication.networkManager.sendAsync(getAllSignersRequest);
    }

    public SalariesEventsDetailsData getDetailsData() {
        return detailsData;
    }

    @Override
    public ContextualItemInterface getContextualItem() {
        return contextualOptions;
    }

    @Override
    public String getFooter() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public int getItemType() {
        return R.string.beneficiariesList;
    }

    @Override
    public Fragment createFragment() {
        return null;
    }

    @Override
    public String getCurrentValueText() {
        return null;
    }

    @Override
    public void bindContextualOptions(ActionBannerTab.MenuAction menuAction, ContextualItemInterface contextualItemInterface) {
    }

    @Override
    public String getCurrencyCode() {
        return "ILS";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public void setListener(ExpandableItemCallback expandableItemCallback) {
        callback = expandableItemCallback;
    }

    @Override
    public int getStatusIconRes() {
        return R.string.dealHistory;
    }

    @Override
    public View.OnClickListener getClickListener() {
        return new BeneficiariesClickListener();
    }

    /**
     * Starts a new row list on each call, so rows are rebuilt rather than appended. The context
     * comes from the activity's base context.
     */
    @Override
    public void loadData(ExpandableItemActivity expandableItemActivity) {
        context = expandableItemActivity.getBaseContext();
        itemInfos = new ArrayList<>();
        addDetailItems();
        fetchSalaryDetails();
    }

    @Override
    public View.OnClickListener getLongClickListener() {
        return new RefreshClickListener();
    }

    @Override
    public String getDisclaimer() {
        return null;
    }

    @Override
    public ArrayList<ItemInformation> getInformation() {
        return itemInfos;
    }

    @Override
    public String getAmount() {
        // A null amount is replaced by "--", and the replacement is kept in the field; getDate and
        // getTitle follow the same pattern.
        if (amount == null) {
            amount = "--";
        }
        return amount;
    }

    @Override
    public String getDate() {
        if (date == null) {
            date = "--";
        }
        return date;
    }

    @Override
    public String getTitle() {
        if (title == null) {
            title = "--";
        }
        return title;
    }

    @Override
    public boolean isExpandable() {
        // True only after findMatchingRequest found a match and no later list fetch failed.
        return requestFound;
    }

    @Override
    public boolean isSelectable() {
        // True only after the salary-details call succeeded; a failed call sets it back to false.
        return detailsLoaded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(matchedEntry);
        parcel.writeValue(completedWf);
        parcel.writeValue(transDetails);
        parcel.writeValue(history);
        if (signers == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(signers);
        }
        parcel.writeInt(pendingRequests);
        parcel.writeValue(contextualOptions);
        parcel.writeValue(eventEntry);
        parcel.writeBundle(detailParams);
        if (requestFound == null) {
            parcel.writeByte((byte) 2);
        } else {
            parcel.writeByte((byte) (requestFound ? 1 : 0));
        }
        if (detailsLoaded == null) {
            parcel.writeByte((byte) 2);
        } else {
            parcel.writeByte((byte) (detailsLoaded ? 1 : 0));
        }
        parcel.writeValue(detailsData);
        parcel.writeString(beneficiaryName);
        parcel.writeString(date);
        parcel.writeString(title);
        parcel.writeString(amount);
        if (itemInfos == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(itemInfos);
        }
        if (contextualItems == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(contextualItems);
        }
        parcel.writeString(shortUrn);
        parcel.writeInt(requestId);
    }

    protected SalaryExpand(Parcel parcel) {
        // Stays null when the detailsLoaded byte is 2, which restores a null written by
        // writeToParcel.
        Boolean bool = null;
        matchedEntry = (GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean) parcel.readValue(GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean.class.getClassLoader());
        completedWf = (GetCompanyTransDataWF) parcel.readValue(GetCompanyTransDataWF.class.getClassLoader());
        transDetails = (GetTransReqestDetailsWFData) parcel.readValue(GetTransReqestDetailsWFData.class.getClassLoader());
        history = (GetHistoryTransData) parcel.readValue(GetHistoryTransData.class.getClassLoader());
        if (parcel.readByte() == 1) {
            signers = new ArrayList();
            parcel.readList(signers, GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean.class.getClassLoader());
        } else {
            signers = null;
        }
        pendingRequests = parcel.readInt();
        contextualOptions = (SalariesContextualExpand) parcel.readValue(SalariesContextualExpand.class.getClassLoader());
        eventEntry = (SalariesEventsQueryData.SalariesEventEntryClass) parcel.readValue(SalariesEventsQueryData.SalariesEventEntryClass.class.getClassLoader());
        detailParams = parcel.readBundle();
        byte readByte = parcel.readByte();
        this.requestFound = readByte == 2 ? null : Boolean.valueOf(readByte != 0);
        byte readByte2 = parcel.readByte();
        if (readByte2 != 2) {
            bool = Boolean.valueOf(readByte2 != 0);
        }
        this.detailsLoaded = bool;
        detailsData = (SalariesEventsDetailsData) parcel.readValue(SalariesEventsDetailsData.class.getClassLoader());
        beneficiaryName = parcel.readString();
        date = parcel.readString();
        title = parcel.readString();
        amount = parcel.readString();
        if (parcel.readByte() == 1) {
            itemInfos = new ArrayList();
            parcel.readList(itemInfos, ItemInformation.class.getClassLoader());
        } else {
            itemInfos = null;
        }
        if (parcel.readByte() == 1) {
            contextualItems = new ArrayList();
            parcel.readList(contextualItems, ActionBannerTab.MenuAction.class.getClassLoader());
        } else {
            contextualItems = null;
        }
        shortUrn = parcel.readString();
        requestId = parcel.readInt();
    }

    /**
     * Adds a row only when the value has text, so a missing field leaves out its row instead of
     * showing an empty one.
     */
    private void addItemInfo(String itemTitle, String value) {
        if (FormatUtils.hasText(value)) {
            itemInfos.add(new ItemInformation(itemTitle, value, false, null));
        }
    }

    /**
     * Fills detailParams before any row is added. The two value dates arrive as ddMMyyyy, unlike
     * the yyyyMMdd event date in the constructor, and both become dd/MM/yy.
     */
    private void addDetailItems() {
        detailParams = eventEntry.paramsForSalariesEventDetailsRequest();
        addItemInfo(context.getString(R.string.salaryStatus), eventEntry.getStatus());
        addItemInfo(context.getString(R.string.dayValueForDiscound), DateHelper.convertDate(eventEntry.getValueDate(), "ddMMyyyy", "dd/MM/yy"));
        addItemInfo(context.getString(R.string.dayValueForOtherBanks), DateHelper.convertDate(eventEntry.getExternalValueDate(), "ddMMyyyy", "dd/MM/yy"));
        addItemInfo(context.getString(R.string.transferReference), eventEntry.getShortURN());
        addItemInfo(context.getString(R.string.transferChannel), eventEntry.getTransferChannel());
        addItemInfo(context.getString(R.string.note), eventEntry.getPaymentDescription());
    }

    /**
     * Opens the beneficiaries list, passing this item itself as a Parcelable along with the
     * details, the view type name and a title.
     */
    private class BeneficiariesClickListener implements View.OnClickListener {
        private BeneficiariesClickListener() {
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                Intent intent = new Intent(view.getContext(), BeneficiariesListActivity.class);
                intent.putExtra("expandableItem", SalaryExpand.this);
                intent.putExtra("detailsData", SalaryExpand.this.detailsData);
                intent.putExtra("beneficiariesViewType", SalaryExpand.this.getBeneficiariesViewType().toString());
                // With no single-beneficiary name, the event title is used and stored in
                // beneficiaryName, so later clicks reuse it.
                if (!FormatUtils.hasText(SalaryExpand.this.beneficiaryName)) {
                    SalaryExpand salaryExpand = SalaryExpand.this;
                    salaryExpand.beneficiaryName = salaryExpand.title;
                }
                intent.putExtra("title", SalaryExpand.this.beneficiaryName);
                SalaryExpand.this.callback.startActivity(intent);
            } finally {
                // The exit call runs even if building or starting the intent throws.
                ClickTracer.onClickExit();
            }
        }
    }

    private class RefreshClickListener implements View.OnClickListener {
        private RefreshClickListener() {
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Reset first so that this round's two reports bring the counter back to exactly
                // 2.
                SalaryExpand.this.pendingRequests = 0;
                SalaryExpand.this.fetchHistory();
                SalaryExpand.this.fetchTransDetails();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class SalaryDetailsListener implements SalariesEventDetailsRequest.SalariesEventDetailsRequestListener {
        private SalaryDetailsListener() {
        }

        @Override
        public void onSalariesEventDetailsRequestReceived(SalariesEventsDetailsData salariesEventsDetailsData) {
            // On both success and failure the search for the transfer request goes on; without
            // details, buildBeneficiaryName later returns an empty name.
            SalaryExpand.this.detailsData = salariesEventsDetailsData;
            SalaryExpand.this.detailsLoaded = true;
            SalaryExpand.this.loadCompanyTrans();
        }

        @Override
        public void onSalariesEventDetailsRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            SalaryExpand.this.detailsLoaded = false;
            SalaryExpand.this.loadCompanyTrans();
        }
    }

    private class CompanyTransListener implements GetCompanyTransRequestsWF.GetCompanyTransRequestsWFListener {
        private String requestType;

        CompanyTransListener(String requestStatus) {
            requestType = requestStatus;
        }

        @Override
        public void onGetCompanyTransRequestsWFReceived(GetCompanyTransDataWF getCompanyTransDataWF) {
            // The response is cached by status in the shared cache manager, so later items can
            // skip the fetch in loadCompanyTrans or findMatchingRequest.
            if (requestType.equals("COMPLETED")) {
                DiscountApplication.cacheManager.setCompletedTransRequests(getCompanyTransDataWF);
                SalaryExpand.this.completedWf = getCompanyTransDataWF;
            } else {
                DiscountApplication.cacheManager.setRejectedTransRequests(getCompanyTransDataWF);
                SalaryExpand.this.rejectedWf = getCompanyTransDataWF;
            }
            SalaryExpand.this.findMatchingRequest(requestType);
        }

        @Override
        public void onGetCompanyTransRequestsWFFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            // A failure at either status ends the search as not found.
            SalaryExpand.this.onRequestNotFound();
        }
    }

    private class HistoryListener implements GetHistoryTransRequest.GetHistoryTransRequestListener {
        private HistoryListener() {
        }

        @Override
        public void onGetHistoryTransRequestReceived(GetHistoryTransData getHistoryTransData) {
            SalaryExpand.this.history = getHistoryTransData;
            SalaryExpand.this.onDataLoaded();
        }

        @Override
        public void onGetHistoryTransRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            // A failure still counts toward the two reports onDataLoaded waits for.
            SalaryExpand.this.onDataLoaded();
        }
    }

    private class DetailsListener implements GetTransReqestDetailsWFRequest.GetTransReqestDetailsWFRequestListener {
        private DetailsListener() {
        }

        @Override
        public void onGetTransReqestDetailsWFRequestReceived(GetTransReqestDetailsWFData getTransReqestDetailsWFData) {
            SalaryExpand.this.transDetails = getTransReqestDetailsWFData;
            // Success does not count yet; the signers outcome reports for this branch.
            SalaryExpand.this.fetchAllSigners();
        }

        @Override
        public void onGetTransReqestDetailsWFRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            // Failure counts here in place of the signers step, which is skipped.
            SalaryExpand.this.onDataLoaded();
        }
    }

    private class SignersListener implements GetAllSignersRequest.GetAllSignersRequestListener {
        private SignersListener() {
        }

        @Override
        public void onGetAllSignersRequestReceived(GetAllSignersData getAllSignersData) {
            SalaryExpand.this.signers = getAllSignersData.getAllSignersDefaultList();
            // Success and failure both report once, completing the details branch.
            SalaryExpand.this.onDataLoaded();
        }

        @Override
        public void onGetAllSignersRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            SalaryExpand.this.onDataLoaded();
        }
    }

    public static final Creator<SalaryExpand> CREATOR = new Creator<SalaryExpand>() {
        @Override
        public SalaryExpand createFromParcel(Parcel source) {
            return new SalaryExpand(source);
        }

        @Override
        public SalaryExpand[] newArray(int size) {
            return new SalaryExpand[size];
        }
    };
}
