package com.evnovia.discount_business.ui.itemExpand;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.format.FormatUtils;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.GetCompanyTransDataWF;
import com.evnovia.discount_business.data.actionsStatus.TransStatusRequest;
import com.evnovia.discount_business.data.branches.BranchesData;
import com.evnovia.discount_business.data.currentAccount.TransferListQueryData;
import com.evnovia.discount_business.data.currentAccount.TransfersDataInterface;
import com.evnovia.discount_business.network.requests.actionsStatus.GetCompanyTransRequestsWF;
import com.evnovia.discount_business.network.requests.branches.BranchesRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.contextual_options.TransfersContextualExpand;
import com.evnovia.discount_business.utils.DateHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Expandable detail view for one transfer entry. Loading runs two steps, the company-request
 * lookup and the details rows, and the screen is told it is loaded only after both have called
 * completeStep.
 */
public class SingleTransferExpand extends TransferExpandBase {

    private String branchName = "";
    private ArrayList<ActionBannerTab.MenuAction> items;
    private TransfersContextualExpand contextualOptions;
    protected TransferListQueryData.TransferEntryClass transferEntry;
    private final String scheduleType; // e.g. STND or FUTUR.


    public SingleTransferExpand(TransfersDataInterface item,
                                Context context,
                                ArrayList<ActionBannerTab.MenuAction> dropDownItems,
                                TransfersContextualExpand contextualOptions,
                                String scheduleType) {
        super(item, context);
        // The item must be a TransferEntryClass; any other TransfersDataInterface fails here with
        // a ClassCastException.
        this.transferEntry = ((TransferListQueryData.TransferEntryClass) item);
        this.items = dropDownItems;
        this.contextualOptions = contextualOptions;
        this.scheduleType = scheduleType;
    }

    @Override
    public String getDisclaimer() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public Fragment createFragment() {
        return null;
    }

    @Override
    public String getCurrencyCode() {
        return "ILS";
    }

    @Override
    public void setActivity(ExpandableItemActivity activity) {
        super.setActivity(activity);
    }

    /**
     * populate details section with the relevant information.
     */
    @Override
    protected void loadData() {
        // look for a request that holds this transfer's reference.
        loadCompletedTrans();
        // The branch name can be resolved only when the entry carries a bank ID; otherwise the
        // branch row shows the branch code followed by an empty name.
        final String bankID = transferEntry.getBankID();
        if (FormatUtils.hasText(bankID)){
            List<BranchesData.BankBranchesListBean.BranchInfoEntryBean> branchList =
                    DiscountApplication.cacheManager.getBranches(bankID);
            // Cached branches are used directly; on a cache miss the details are populated later
            // from the network callback, so populateDetails runs exactly once on every path.
            if (branchList != null){
                resolveBranchName(branchList);
                populateDetails(true);
            }
            else{
                fetchBranches(bankID);
            }
        }
        else{
            populateDetails(true);
        }
    }

    /**
     * The request asks for requests of the given type over a "365" period for the branch held in
     * the cache manager. The listener keeps the type so the response is stored in the matching
     * cache slot.
     */
    private void fetchCompanyTrans(String requestType){
            String branch = DiscountApplication.cacheManager.getCurrentAccountId();
            TransStatusRequest transactionStaties = new TransStatusRequest(
                    branch,
                    requestType,
                    "365");
            GetCompanyTransRequestsWF request =
                    new GetCompanyTransRequestsWF<>(new CompanyTransListener(requestType));
            request.setParams(transactionStaties);
            DiscountApplication.networkManager.sendAsync(request);
    }

    private void fetchBranches(String bankID){
        BranchesRequest request = new BranchesRequest<>(
                new BranchesListener()
        );
        request.setParams(bankID);
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Matching is by exact string equality of branch IDs, so "012" and "12" do not match. If
     * nothing matches, or either ID is blank, branchName keeps its earlier value.
     */
    private void resolveBranchName(List<BranchesData.BankBranchesListBean.BranchInfoEntryBean> branchList){
        for (BranchesData.BankBranchesListBean.BranchInfoEntryBean branch: branchList) {
            String transferEntryBranch = transferEntry.getBranch();
            if (FormatUtils.hasText(transferEntryBranch) &&
                    FormatUtils.hasText(branch.getBranchIDResponse())){
                if (transferEntryBranch.equals(branch.getBranchIDResponse())){
                    // found it.
                    this.branchName = branch.getBranchName();
                    break;
                }
            }
        }
    }

    private void addExecutionDate() {
        // The execution date row is added only for the "STND" and "FUTUR" schedule types. For
        // example, "20240131" is shown as "31/01/24".
        if ("STND".equals(scheduleType) || "FUTUR".equals(scheduleType)){
            addInformation(context.getString(R.string.executionDate), DateHelper.convertDate(transferEntry.getExecutionDate(), "yyyyMMdd", "dd/MM/yy"));
        }
    }

    private class BranchesListener implements BranchesRequest.BranchesRequestListener{
        @Override
        public void onBranchesRequestFailed(BaseResponseData.DiscountResponseError error) {
            // Details are still populated on failure so the step counter reaches its target; the
            // branch name just stays empty.
            populateDetails(true);
        }

        @Override
        public void onBranchesRequestListenerRequestReceived(BranchesData response) {
            if (response != null) {
                BranchesData.BankBranchesListBean branchBeanList = response.getBankBranchesList();
                if (branchBeanList != null) {
                    List<BranchesData.BankBranchesListBean.BranchInfoEntryBean> branchList = branchBeanList.getBranchInfoEntry();
                    if (branchList != null) {
                        // The cache key is the bank ID with leading zeros and spaces trimmed,
                        // while loadData looks the cache up with the raw ID. The two keys agree
                        // only when the ID has no padding.
                        String bankID = FormatUtils.trimLeadingZerosAndSpaces(transferEntry.getBankID());
                        DiscountApplication.cacheManager.putBranches(bankID, branchList);
                        resolveBranchName(branchList);
                    }
                }
            }
            populateDetails(true);
        }
    }

    /**
     * Populates the transfer parameters.
     */
    protected void populateDetails(boolean load) {
        addInformation(context.getString(R.string.transferType), getKindDisplayName(transferEntry));
        addInformation(context.getString(R.string.transferStatus), transferEntry.getStatus());
        addInformation(context.getString(R.string.transferReference), transferEntry.getReference());
        addInformation(context.getString(R.string.transferValueDay), DateHelper.convertDate(transferEntry.getValueDate(), "yyyyMMdd", "dd/MM/yy"));
        addExecutionDate();
        addInformation(context.getString(R.string.transferHour), formatTime(transferEntry.getExecutionTime()));
        addInformation(context.getString(R.string.transferCreditAccountID), transferEntry.getCreditAccoundID());
        addInformation(context.getString(R.string.transferedToBank), transferEntry.getTransferedToBank());
        addInformation(context.getString(R.string.transferBranch), transferEntry.getBranch() + " - " + branchName);

        // add proxy value only if its different then account number!
        if (!Objects.equals(transferEntry.getProxyType(), "AccountNumber")){
            addInformation(context.getString(R.string.singleTransferAccountId), transferEntry.getProxyValue());
        }

        addInformation(context.getString(R.string.transferComment), transferEntry.getTransferComment());
        addInformation(context.getString(R.string.transferChannel), normalizeStatus(transferEntry.getTransferChannel()));
        addInformation(context.getString(R.string.requestNumber), transferEntry.getPaymentID());
        addInformation(context.getString(R.string.note), transferEntry.getPaymentDescription());

        // This is the second completion of the two loading steps.
        completeStep();
    }


    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getFooter() {
        return null;
    }

    @Override
    public String getCurrentValueText() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field write order must match the read order in the Parcel constructor exactly, after the
     * superclass fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.transferEntry, flags);
        dest.writeString(this.branchName);
        dest.writeList(this.items);
        dest.writeValue(this.contextualOptions);
        dest.writeString(this.scheduleType);
    }

    protected SingleTransferExpand(Parcel in) {
        super(in);
        this.transferEntry = in.readParcelable(TransferListQueryData.TransferEntryClass.class.getClassLoader());
        this.branchName = in.readString();
        // readList appends into an existing list, so an empty list is created first.
        this.items = new ArrayList<>();
        in.readList(this.items, ActionBannerTab.MenuAction.class.getClassLoader());
        this.contextualOptions = ((TransfersContextualExpand) in.readValue(TransfersContextualExpand.class.getClassLoader()));
        this.scheduleType = in.readString();
    }

    public static final Parcelable.Creator<SingleTransferExpand> CREATOR = new Parcelable.Creator<SingleTransferExpand>() {
        @Override
        public SingleTransferExpand createFromParcel(Parcel source) {
            return new SingleTransferExpand(source);
        }

        @Override
        public SingleTransferExpand[] newArray(int size) {
            return new SingleTransferExpand[size];
        }
    };

    @Override
    public ContextualItemInterface getContextualItem() {
        return this.contextualOptions;
    }

    @Override
    public void bindContextualOptions(ActionBannerTab.MenuAction action, ContextualItemInterface view) {

    }

    /**
     * Handles one company-request fetch. A success is cached by type, then searched for this
     * transfer's reference; a failure still completes the step.
     */
    private class CompanyTransListener implements GetCompanyTransRequestsWF.GetCompanyTransRequestsWFListener {

        private String requestType;
        CompanyTransListener(String requestType){
            this.requestType = requestType;
        }

        @Override
        public void onGetCompanyTransRequestsWFFailed(BaseResponseData.DiscountResponseError error) {
            markFailed();
        }

        @Override
        public void onGetCompanyTransRequestsWFReceived(GetCompanyTransDataWF response) {
            // Any type other than "COMPLETED" is treated as rejected-by-clerk data.
            if (requestType.equals("COMPLETED")){
                DiscountApplication.cacheManager.setCompletedTransRequests(response);
                companyTransDataCopy = response;
            }
            else{
                DiscountApplication.cacheManager.setRejectedTransRequests(response);
                companyTransData = response;
            }

            findRequest(requestType);
        }
    }

    /**
     * The transfer's reference is searched for first in the completed requests and then in the
     * rejected ones. The match supplies requestEntry and transactionId and makes the request
     * section visible. Whatever the path, completeStep is called exactly once.
     */
    private void findRequest(String requestType) {
        pendingText = transferEntry.getReference();
        visible = false;
        List<GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean> data =
                                                     (Objects.equals(requestType, "COMPLETED")) ?companyTransDataCopy.getGetCompanyTransRequestsWF().getGetCompanyTransRequestsBlock().getGetCompanyTransRequestsEntry():
                                                                                                   companyTransData.getGetCompanyTransRequestsWF().getGetCompanyTransRequestsBlock().getGetCompanyTransRequestsEntry();
        for (GetCompanyTransDataWF.GetCompanyTransRequestsWFBean.GetCompanyTransRequestsBlockBean.GetCompanyTransRequestsEntryBean request : data){
            // This compares the reference exactly and assumes every entry has a non-null reference
            // number.
            if (request.getReferenceNum().equals(pendingText)){
                this.requestEntry = request;
                this.transactionId = request.getRequestID();
                this.visible = true;
                break;
            }
        }

        // A miss in the completed list falls through to the rejected list, from the cache or the
        // network. A miss in the rejected list ends the step with visible left false.
        if (!this.visible && Objects.equals(requestType, "COMPLETED")){
            // try the other ones!
            // if no data load it.
            if ((companyTransData = DiscountApplication.cacheManager.getRejectedTransRequests()) != null) {
                findRequest("RejectedByClerk");
            }
            else {
                fetchCompanyTrans("RejectedByClerk");
            }
        }
        else{
            completeStep();
        }
    }

    private void markFailed(){
        this.visible = false;
        completeStep();
    }

    protected void loadCompletedTrans(){
        // This assigns from the cache and tests in one expression. On a cache hit the search runs
        // synchronously before the branch lookup starts.
        if ((companyTransDataCopy = DiscountApplication.cacheManager.getCompletedTransRequests()) != null) {
            findRequest("COMPLETED");
        }
        else {
            fetchCompanyTrans("COMPLETED");
        }
    }

    protected void completeStep(){
        // The count reaches 2 only after both the request lookup and the details have finished, in
        // either order. Later calls go past 2 and never fire the callback again.
        if (++itemIndex == 2) {
            actionListener.onMessage("");
        }
    }
}
