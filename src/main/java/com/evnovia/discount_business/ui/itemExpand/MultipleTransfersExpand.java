/*
 * Models a transfer made to several beneficiaries, built from a salaries event entry.
 * loadData(activity) runs the base load and then requests the event's details asynchronously.
 * Whether or not that request succeeds, its callback sets the visible and hidden flags and starts
 * a request-status lookup. The lookup searches completed requests first and rejected ones second,
 * taking each from the cache or, when the cache is empty, from the network. Each lookup ends by
 * sending the header text from buildHeaderText to actionListener. That callback, the inherited
 * visible and hidden flags and the two company-trans data fields are the state these steps share.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.format.FormatUtils;
import tracing.ClickTracer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.GetCompanyTransDataWF;
import com.evnovia.discount_business.data.actionsStatus.TransStatusRequest;
import com.evnovia.discount_business.data.currentAccount.EventDetails;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsDetailsData;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsQueryData;
import com.evnovia.discount_business.data.currentAccount.TransfersDataInterface;
import com.evnovia.discount_business.network.requests.actionsStatus.GetCompanyTransRequestsWF;
import com.evnovia.discount_business.network.requests.currentAccount.SalariesEventDetailsRequest;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.contextual_options.TransfersContextualExpand;
import com.evnovia.discount_business.ui.itemExpand.SalaryItemView.SalaryItemType;
import com.evnovia.discount_business.utils.DateHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MultipleTransfersExpand extends TransferExpandBase {

    /*Contextual menu fields*/
    private ArrayList<MenuAction> contextualItems;
    private TransfersContextualExpand contextualOptions;
    /**
     * The constructor's data argument, cast to this type; it supplies the information rows, the
     * details request parameters and the short URN used for matching.
     */
    private SalariesEventsQueryData.SalariesEventEntryClass salariesEventEntry;
    /**
     * Null until the details request succeeds; while it is null, buildHeaderText returns "".
     */
    private SalariesEventsDetailsData salariesEventDetails;

    private String headerText;
    private String headerTitle;
    private Bundle detailsParams;

    /**
     * Opens BeneficiariesListActivity, passing this item, the details data, the view type name and
     * a title through the actionListener.
     */
    private class BeneficiariesClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // click instrumentation wraps the whole handler
            ClickTracer.onClickEnter(view);
            try {
                final Intent intent = new Intent(view.getContext(), BeneficiariesListActivity.class);
                intent.putExtra("expandableItem", MultipleTransfersExpand.this);
                intent.putExtra("detailsData", MultipleTransfersExpand.this.salariesEventDetails);
                intent.putExtra("beneficiariesViewType", getBeneficiariesViewType().toString());
                // With zero or several beneficiaries, buildHeaderText leaves headerTitle empty, so
                // the item's title is used instead.
                if (!FormatUtils.hasText(headerTitle)) {
                    headerTitle = title;
                }
                intent.putExtra("title", headerTitle);
                MultipleTransfersExpand.this.actionListener.startActivity(intent);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Holds the request type it was created for, so one class can serve both the completed and the
     * rejected lookups.
     */
    private class CompanyTransRequestsCallback implements GetCompanyTransRequestsWF.GetCompanyTransRequestsWFListener {
        private String requestType;

        CompanyTransRequestsCallback(String requestType) {
            this.requestType = requestType;
        }

        @Override
        public void onGetCompanyTransRequestsWFFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            onRequestFailed();
        }

        @Override
        public void onGetCompanyTransRequestsWFReceived(GetCompanyTransDataWF data) {
            // Completed results go to companyTransDataCopy and any other type to companyTransData,
            // which are the fields findRequest reads for each type.
            if (requestType.equals("COMPLETED")) {
                DiscountApplication.cacheManager.setCompletedTransRequests(data);
                companyTransDataCopy = data;
            } else {
                DiscountApplication.cacheManager.setRejectedTransRequests(data);
                companyTransData = data;
            }
            findRequest(requestType);
        }
    }

    private class SalariesDetailsCallback implements SalariesEventDetailsRequest.SalariesEventDetailsRequestListener {
        @Override
        public void onSalariesEventDetailsRequestFailed(final BaseResponseData.DiscountResponseError discountResponseError) {
            // On failure the item stays expandable but is not selectable, and the request lookup
            // still runs.
            visible = true;
            hidden = false;
            fetchRequestsOrDetails();
        }

        @Override
        public void onSalariesEventDetailsRequestReceived(final SalariesEventsDetailsData serviceResult) {
            salariesEventDetails = serviceResult;
            visible = true;
            hidden = true;
            // The lookup starts before the beneficiary name is updated; when the cache holds data,
            // onMessage fires before the name changes.
            fetchRequestsOrDetails();

            updateBeneficiaryName();
        }
    }

    public MultipleTransfersExpand(final TransfersDataInterface data, final Context context, ArrayList<MenuAction> contextualItems, TransfersContextualExpand contextualOptions) {
        super(data, context);

        // The displayed title uses the trimmed name, while the name field keeps the raw value
        // until updateBeneficiaryName replaces it.
        this.title = context.getResources().getString(R.string.transfer_to) + " " + FormatUtils.trimLeadingZerosAndSpaces(data.getName()) + " מוטבים";
        this.name = data.getName();
        // The data argument must be a SalariesEventEntryClass, or this cast throws
        // ClassCastException.
        this.salariesEventEntry = (SalariesEventsQueryData.SalariesEventEntryClass) data;

        /*Init contextual menu properties*/
        this.contextualItems = contextualItems;
        this.contextualOptions = contextualOptions;
    }

    @Override
    protected void loadData() {
        // detailsParams is assigned only here and in the Parcel constructor, and
        // fetchSalariesDetails reads it.
        detailsParams = salariesEventEntry.paramsForSalariesEventDetailsRequest();
        // The value date arrives as ddMMyyyy and is shown as dd/MM/yyyy.
        addInformation(context.getString(R.string.transferValueDate), DateHelper.convertDate(salariesEventEntry.getValueDate(), "ddMMyyyy", "dd/MM/yyyy"));
        addInformation(context.getString(R.string.transferStatus), salariesEventEntry.getStatus());
        addInformation(context.getString(R.string.transferReference), salariesEventEntry.getReference());
        addInformation(context.getString(R.string.transferType), getKindDisplayName(salariesEventEntry));
        addInformation(context.getString(R.string.transferChannel), normalizeStatus(salariesEventEntry.getTransferChannel()));
        addInformation(context.getString(R.string.note), salariesEventEntry.getPaymentDescription());
    }

    @Override
    public void loadData(final ExpandableItemActivity activity) {
        super.loadData(activity);
        // Runs after the base load; the details request then drives the rest of the flow.
        fetchSalariesDetails();
    }

    public SalariesEventsDetailsData getSalariesEventDetails() {
        return salariesEventDetails;
    }

    @Override
    public View.OnClickListener getClickListener() {
        return new BeneficiariesClickListener();
    }

    @Override
    public ContextualItemInterface getContextualItem() {
        return contextualOptions;
    }

    private SalaryItemType getBeneficiariesViewType() {
        return SalaryItemType.MultiTransfer;
    }

    protected void fetchRequestsOrDetails() {
        // A cached completed list avoids a network call; otherwise the callback stores the fetched
        // list and calls findRequest.
        companyTransDataCopy = DiscountApplication.cacheManager.getCompletedTransRequests();
        if (companyTransDataCopy != null) {
            findRequest("COMPLETED");
        } else {
            fetchRequests("COMPLETED");
        }
    }

    private void fetchRequests(final String requestType) {
        TransStatusRequest params = new TransStatusRequest(DiscountApplication.cacheManager.getSelectedAccountId(), requestType, "365");
        GetCompanyTransRequestsWF request = new GetCompanyTransRequestsWF(new CompanyTransRequestsCallback(requestType));
        request.setParams(params);
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void findRequest(final String requestType) {
        // The first request whose reference number equals the entry's short URN supplies
        // requestEntry and transactionId and sets visible.
        pendingText = salariesEventEntry.getShortURN();
        visible = false;
        List<GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean> requests =
                Objects.equals(requestType, "COMPLETED") ? companyTransDataCopy.getGetCompanyTransRequestsWF().getGetCompanyTransRequestsBlock().getGetCompanyTransRequestsEntry() : companyTransData.getGetCompanyTransRequestsWF().getGetCompanyTransRequestsBlock().getGetCompanyTransRequestsEntry();
        for (GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean request : requests) {
            if (request.getReferenceNum().equals(pendingText)) {
                requestEntry = request;
                transactionId = request.getRequestID();
                visible = true;
                break;
            }
        }
        // The search runs at most twice. If nothing matches among completed requests, it tries
        // "RejectedByClerk". That pass takes the else branch whatever it finds, so onMessage is
        // sent exactly once per lookup.
        if (!visible && Objects.equals(requestType, "COMPLETED")) {
            companyTransData = DiscountApplication.cacheManager.getRejectedTransRequests();
            if (companyTransData != null) {
                findRequest("RejectedByClerk");
            } else {
                fetchRequests("RejectedByClerk");
            }
        } else {
            actionListener.onMessage(buildHeaderText());
        }
    }

    private void onRequestFailed() {
        // A failed status request makes the item non-expandable but still sends the header text.
        visible = false;
        actionListener.onMessage(buildHeaderText());
    }

    private void fetchSalariesDetails() {
        // Needs detailsParams, so loadData() must have run first; otherwise it is null here.
        String urn = detailsParams.getString("urn");
        String status = detailsParams.getString("eventStatus");
        String statusDesc = detailsParams.getString("eventStatusDesc");
        EventDetails params = new EventDetails(urn, status, statusDesc, "1");
        SalariesEventDetailsRequest request = new SalariesEventDetailsRequest(new SalariesDetailsCallback());
        request.setParams(params);
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void updateBeneficiaryName() {
        List<SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean> entries =
                salariesEventDetails.getSalariesEventDetails().getSalaryPaymentBlock().getSalaryPaymentEntry();
        // Only a single beneficiary replaces the name, as "first last" with leading zeros and
        // spaces trimmed; with several beneficiaries the name stays unchanged.
        if (entries.size() == 1) {
            SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean entry = entries.get(0);
            String lastName = FormatUtils.trimLeadingZerosAndSpaces(entry.getBeneficiaryLastName());
            String firstName = FormatUtils.trimLeadingZerosAndSpaces(entry.getBeneficiaryFirstName());
            this.name = firstName + " " + lastName;
        }
    }

    @Override
    public boolean isExpandable() {
        return visible;
    }

    @Override
    public boolean isSelectable() {
        return hidden;
    }

    public String buildHeaderText() {
        // Reset on every call, so a header from an earlier single-beneficiary result never
        // persists.
        headerTitle = "";

        if (salariesEventDetails == null) {
            return "";
        }

        List<SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean> entries =
                salariesEventDetails.getSalariesEventDetails().getSalaryPaymentBlock().getSalaryPaymentEntry();
        int count = entries.size();
        // E.g. one entry with first name F and last name L gives the move_to string followed by "F
        // L"; any other count leaves the header empty.
        if (count == 1) {
            SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean entry = entries.get(0);

            String lastName = FormatUtils.trimLeadingZerosAndSpaces(entry.getBeneficiaryLastName());
            String firstName = FormatUtils.trimLeadingZerosAndSpaces(entry.getBeneficiaryFirstName());
            headerTitle = context.getString(R.string.move_to) + firstName + " " + lastName;

        }

        headerText = headerTitle;
        return headerText;
    }

    @Override
    public void setListener(ExpandableItem.ExpandableItemCallback callback) {
        actionListener = callback;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(salariesEventDetails, flags);
        dest.writeString(headerTitle);
        dest.writeBundle(detailsParams);
        dest.writeValue(visible);
        dest.writeValue(hidden);
        dest.writeParcelable(salariesEventEntry, flags);
        dest.writeString(headerText);
        dest.writeList(contextualItems);
        dest.writeValue(contextualOptions);
    }

    protected MultipleTransfersExpand(Parcel in) {
        super(in);
        this.salariesEventDetails = in.readParcelable(SalariesEventsDetailsData.class.getClassLoader());
        this.headerTitle = in.readString();
        this.detailsParams = in.readBundle();
        this.visible = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hidden = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.salariesEventEntry = in.readParcelable(SalariesEventsQueryData.SalariesEventEntryClass.class.getClassLoader());
        this.headerText = in.readString();
        // Always creates a fresh list before reading, so contextualItems is non-null after
        // restoring.
        contextualItems = new ArrayList<>();
        in.readList(contextualItems, MenuAction.class.getClassLoader());
        contextualOptions = (TransfersContextualExpand) in.readValue(TransfersContextualExpand.class.getClassLoader());
    }

    public static final Parcelable.Creator<MultipleTransfersExpand> CREATOR = new Parcelable.Creator<MultipleTransfersExpand>() {
        @Override
        public MultipleTransfersExpand createFromParcel(Parcel in) {
            return new MultipleTransfersExpand(in);
        }

        @Override
        public MultipleTransfersExpand[] newArray(int size) {
            return new MultipleTransfersExpand[size];
        }
    };

    @Override
    public String getSubtitle() {
        return null;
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
    public String getCurrencyCode() {
        return "ILS";
    }

    @Override
    public String getFooter() {
        return null;
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getDisclaimer() {
        return null;
    }


    @Override
    public void bindContextualOptions(MenuAction option, ContextualItemInterface itemViewHolder) {

    }


    @Override
    public int describeContents() {
        return 0;
    }
}
