package com.evnovia.discount_business.ui.itemExpand;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.branches.BranchesData;
import com.evnovia.discount_business.data.loans.CheckIdentification;
import com.evnovia.discount_business.data.loans.CheckImageData;
import com.evnovia.discount_business.data.loans.PostponedChecksData;
import com.evnovia.discount_business.data.transfers.BankListData;
import com.evnovia.discount_business.network.requests.branches.BranchesRequest;
import com.evnovia.discount_business.network.requests.loans.CheckImageRequest;
import com.evnovia.discount_business.network.requests.transfers.BanksListRequest;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.utils.DateHelper;

import app.format.FormatUtils;
import app.loans.lobby.CheckListAdapter;
import app.loans.lobby.CheckPreviewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Expanded detail view for one postponed check. Fields are copied from the check entry and the
 * list row at construction; the detail rows are built only after both the check image and the bank
 * list are settled.
 */
public class ConcessionsExpand implements ExpandableItem , Parcelable {
    private CheckListAdapter.CheckViewHolder detailsBinding;
    private Context context;
    private ExpandableItemCallback listener;
    private String accountType;
    private String statusCode;
    private String title;
    private String amount;
    private Bundle args;
    private String checkType;
    private ArrayList<ItemInformation> informationItems;
    private String identifyCheckImage;
    private String identifySeqCheck;
    private String identifyProcessDate;
    private String identifyCreditBank;
    private String checkBankNumber;
    private String pictureId;
    private String pictureKey;
    private String checkDate;
    private String checkAccountNumber;
    private String checkNumber;
    private String depositDate;
    private String branchNumber;
    private String bankName;
    private PostponedChecksData.ChecksDetails.ChecksDetailsBlock.CheckEntry checkData;
    /**
     * Counts settled lookups (check image and bank list), whether served from cache, received or
     * failed. The rows are built when it reaches exactly 2, so each lookup must increment it once
     * and only once.
     */
    private int pendingRequests = 0;

    public ConcessionsExpand(Context context, CheckListAdapter.CheckViewHolder detailsBinding, PostponedChecksData.ChecksDetails.ChecksDetailsBlock.CheckEntry checkData,String statusCode, String accountType){
        this.accountType = accountType;
        this.statusCode = statusCode;
        checkType = "PostponedChecks";
        this.detailsBinding = detailsBinding;
        this.checkData = checkData;
        this.context = context;
        identifyCheckImage = checkData.getIdentifyCheckImage();
        identifySeqCheck = checkData.getIdentifySeqCheck() ;
        identifyProcessDate = checkData.getIdentifyProcessDate();
        identifyCreditBank = checkData.getIdentifyCreditBank();
        checkBankNumber = checkData.getCheckBankNumber() ;
        pictureId = checkData.getPictureID() ;
        pictureKey = checkData.getPictureKey();
        // Must run after detailsBinding and checkData are set, since it reads both.
        loadFields();
    }

    private void addDepositDate(String depositDate) {

        String depositDateInfo = null;

        if(depositDate != null && !depositDate.isEmpty()){
            // The deposit date row is shown only when accountType is "0"; for any other type the
            // value stays null and addInfoIfValid drops the row.
            if(accountType.equals("0")) {
                depositDateInfo = depositDate;
            }
        }

        addInfoIfValid(context.getString(R.string.concession_expand_deposite_date), depositDateInfo);
    }

    /**
     * Adds a row only when txt has text; empty or null values produce no row.
     */
    private void addInfoIfValid(String desc, String txt) {

        if(FormatUtils.hasText(txt)) {
            ItemInformation i = new ItemInformation(desc, txt, false, null);
            informationItems.add(i);
        }
    }

    /**
     * Always adds a row, with an empty value when txt has no text, so the label still shows.
     */
    private void addInfo(String desc, String txt) {

        String info  = "";

        if(FormatUtils.hasText(txt)){
            info = txt;
        }

        ItemInformation i = new ItemInformation(desc, info, false, null);
        informationItems.add(i);
    }

    /**
     * Converts a "yyyyMMdd" string to "dd/MM/yy", e.g. "20240315" becomes "15/03/24". Null or
     * empty input gives "".
     */
    private String formatDate(String dateString){
        if (dateString == null || dateString.isEmpty()){
            return "";
        }

        String dateToShow = DateHelper.convertDate(dateString, "yyyyMMdd", "dd/MM/yy");

        return dateToShow;
    }

    private void loadFields(){

        args = new Bundle();

        checkAccountNumber = checkData.getCheckAccountNumber();
        checkNumber = checkData.getCheckNumber();

        depositDate = formatDate(checkData.getDepositDate());

        branchNumber = FormatUtils.trimLeadingZerosAndSpaces(checkData.getCheckBranchNumber());
        // Overwrites the raw bank number set in the constructor with a trimmed one. This trimmed
        // value is then used for the bank-name match and the image request.
        checkBankNumber = FormatUtils.trimLeadingZerosAndSpaces(checkData.getCheckBankNumber());
        checkDate = formatDate(checkData.getCheckValueDate());
        title = detailsBinding.binding.titleText.getText().toString();
        amount = detailsBinding.binding.amountText.getText().toString();
    }

    /**
     * Rebuilds the row list from scratch on each call. It reads the cached bank list, so it must
     * run only after that lookup has settled.
     */
    private void buildInformation(){
        informationItems = new ArrayList<>();
        addInfoIfValid(context.getString(R.string.concession_expand_check_date),checkDate);
        addInfo(context.getString(R.string.concession_expand_check_account_number_checks_lobby),checkAccountNumber);
        addInfo(context.getString(R.string.concession_expand_check_serialize_number),checkNumber);

        addDepositDate(depositDate);
        addInfoIfValid(context.getString(R.string.concession_expand_account_number),checkAccountNumber);
        addInfoIfValid(context.getString(R.string.concession_expand_branch_number),branchNumber);
        BankListData bankListData = DiscountApplication.cacheManager.getBanks();

        if (bankListData != null) {
            List<BankListData.BankInfoList.BankInfo> banksList = bankListData.getBanksList();
            // Later matches overwrite earlier ones, so if bank IDs repeat, the last match wins.
            for (BankListData.BankInfoList.BankInfo bankInfo : banksList) {
                if(bankInfo == null)
                    continue;
                String bankCode = bankInfo.getBankID();
                if(checkBankNumber != null && checkBankNumber.equals(bankCode)){
                    bankName = bankInfo.getBankName();
                }
            }
        }

        String __bankTxt = bankName;
        // Shows "number - name" when a name was found, e.g. "11 - Name"; otherwise it shows the
        // bare number.
        if(!FormatUtils.hasText(bankName)){
            __bankTxt = checkBankNumber;
        }
        else{
            __bankTxt = checkBankNumber + " - " + bankName;
        }


        addInfoIfValid(context.getString(R.string.concession_expand_bank_number),__bankTxt);
    }

    /**
     * Called after each lookup settles. Only the call that brings the count to 2 builds the rows
     * and notifies the listener.
     */
    private void finishIfReady() {
        // both the check image and the banks list have been handled
        if (pendingRequests == 2) {
            buildInformation();
            listener.onMessage("");
        }
    }

    private void applyCheckImage(CheckImageData imgData) {
        byte[] decodedFrontalImage = imgData.getDecodedFrontalImage() ;
        byte[] decodedBackImage = imgData.getDecodedBackImage();

        DiscountApplication.cacheManager.setDepositFrontImage(decodedFrontalImage);
        DiscountApplication.cacheManager.setDepositBackImage(decodedBackImage);

        finishIfReady();
    }

    /**
     * Starts the two parallel lookups. A cache hit counts at once; a miss leaves the count for the
     * response listener to bump.
     */
    private void loadNextData(){

        CheckImageData object = DiscountApplication.cacheManager.getCheckImage(pictureKey);
        if(object != null){
            pendingRequests++;
            applyCheckImage(object);
        } else {
            requestCheckImage();
        }

        Object banks = DiscountApplication.cacheManager.getBanks();
        if (banks != null) {
            pendingRequests++;
            finishIfReady();
        } else {
            requestBanksList();
        }
    }

    private void requestBanksList(){
        BanksListRequest bankesListeRequest = new BanksListRequest<>(new BanksListListener());
        bankesListeRequest.setParams(false);
        DiscountApplication.networkManager.sendAsync(bankesListeRequest);
    }

    private void requestBranches(){
        BranchesRequest branchesRequest = new BranchesRequest<>(new BranchesListener());
        String streetBranchID ;
        // The branch list is requested per bank, keyed by the trimmed bank number.
        streetBranchID = FormatUtils.trimLeadingZerosAndSpaces(checkBankNumber);
        branchesRequest.setParams(streetBranchID);
        DiscountApplication.networkManager.sendAsync(branchesRequest);
    }

    private void requestCheckImage(){
        CheckImageRequest request = new CheckImageRequest<>(new CheckImageListener());
        request.setParams(new CheckIdentification(checkType, identifyCheckImage, identifySeqCheck, identifyProcessDate, identifyCreditBank, checkBankNumber, pictureId));
        DiscountApplication.networkManager.sendAsync(request);
    }

    @Override
    public void setListener(ExpandableItemCallback listener) {
        this.listener = listener;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public View.OnClickListener getClickListener() {
        return null;
    }

    @Override
    public String getCurrentValueText() {
        return null;
    }

    @Override
    public int getItemType() {

        return 0;
    }

    @Override
    public void bindContextualOptions(MenuAction action, ContextualItemInterface actionInterface) {
        //nothing
    }

    @Override
    public View.OnClickListener getLongClickListener() {
        return null;
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public Fragment createFragment() {
        // args is created in loadFields or read from the parcel; the status code is added just
        // before the fragment is built.
        args.putString("statusCode",statusCode);
        return CheckPreviewFragment.newInstanceFrom(args);
    }

    /**
     * Resolves the branch name first, from cache or network, then continues with loadNextData.
     * Without both a branch and a bank number, it skips straight to loadNextData.
     */
    @Override
    public void loadData(ExpandableItemActivity accountHandler) {
        this.context = accountHandler.getBaseContext();
        if(FormatUtils.hasText(branchNumber) && FormatUtils.hasText(checkBankNumber)) {
            String bankName = DiscountApplication.cacheManager.getBranchName(FormatUtils.trimLeadingZerosAndSpaces(checkBankNumber), FormatUtils.trimLeadingZerosAndSpaces(branchNumber));
            if (FormatUtils.hasText(bankName)) {
                // Changes branchNumber into display form ("number - name"). Any later use expects
                // this form.
                branchNumber = branchNumber + " - " + bankName;
                loadNextData();
            } else {
                requestBranches();
            }
        } else{
            loadNextData();
        }
    }

    @Override
    public int getStatusIconRes() {
        return 0;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public ContextualItemInterface getContextualItem() {
        return null;
    }

    @Override
    public String getDisclaimer() {
        return null;
    }

    @Override
    public String getFooter() {
        return null;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public ArrayList<ItemInformation> getInformation() {
        return  informationItems;
    }

    @Override
    public String getAmount() {
        if (amount == null) {
            amount = "--";
        }
        return amount;
    }

    @Override
    public String getCurrencyCode() {
        return "";
    }

    @Override
    public String getDate() {
        if (checkDate == null) {
            checkDate = "--";
        }
        return checkDate;
    }

    @Override
    public String getTitle() {
        if (title == null) {
            title = "--";
        }
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly. Adding or reordering a field
     * requires the same change in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountType);
        dest.writeString(statusCode);
        dest.writeString(checkType);
        dest.writeString(checkDate);
        dest.writeString(title);
        dest.writeString(amount);
        dest.writeBundle(args);

        dest.writeString(identifyCheckImage);
        dest.writeString(identifySeqCheck);
        dest.writeString(identifyProcessDate);
        dest.writeString(identifyCreditBank);
        dest.writeString(checkBankNumber);
        dest.writeString(pictureId);
        dest.writeValue(listener);

        // A marker byte records whether the list is null, so the reader can restore null rather
        // than an empty list.
        if (informationItems == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(informationItems);
        }

        dest.writeString(checkAccountNumber);
        dest.writeString(checkNumber);
        dest.writeString(depositDate);
        dest.writeString(branchNumber);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. Fields not written, such as
     * context, checkData and detailsBinding, stay null after restoring.
     */
    protected ConcessionsExpand(Parcel in) {
        accountType = in.readString();
        statusCode = in.readString();
        checkType = in.readString();
        checkDate = in.readString();
        title = in.readString();
        amount = in.readString();
        args = in.readBundle();

        identifyCheckImage = in.readString();
        identifySeqCheck = in.readString();
        identifyProcessDate =  in.readString();
        identifyCreditBank =  in.readString();
        checkBankNumber = in.readString();
        pictureId = in.readString();
        listener = (ExpandableItemCallback) in.readValue(ExpandableItemCallback.class.getClassLoader());

        if (in.readByte() == 0x01) {
            informationItems = new ArrayList<>();
            in.readList(informationItems, ItemInformation.class.getClassLoader());
        } else {
            informationItems = null;
        }

        checkAccountNumber = in.readString();
        checkNumber = in.readString();
        depositDate = in.readString();
        branchNumber = in.readString();
    }

    public static final Parcelable.Creator<ConcessionsExpand> CREATOR = new Parcelable.Creator<ConcessionsExpand>() {
        @Override
        public ConcessionsExpand createFromParcel(Parcel in) {
            return new ConcessionsExpand(in);
        }

        @Override
        public ConcessionsExpand[] newArray(int size) {
            return new ConcessionsExpand[size];
        }
    };


    private class CheckImageListener implements CheckImageRequest.CheckImageRequestListener {
        @Override
        public void onCheckImageFailed(BaseResponseData.DiscountResponseError error) {
            pendingRequests++;
            finishIfReady();
        }

        @Override
        public void onCheckImageReceived(CheckImageData checkImageData) {
            pendingRequests++;
            applyCheckImage(checkImageData);
        }
    }

    private class BranchesListener implements BranchesRequest.BranchesRequestListener {
        @Override
        public void onBranchesRequestFailed(BaseResponseData.DiscountResponseError error) {
            // A branch lookup failure still continues the flow, just without a branch name.
            loadNextData();
        }

        @Override
        public void onBranchesRequestListenerRequestReceived(BranchesData res) {
            if(res != null){
                BranchesData.BankBranchesListBean bankBranchesList = res.getBankBranchesList();
                if(bankBranchesList != null){
                    List<BranchesData.BankBranchesListBean.BranchInfoEntryBean> branchInfoEntryBeanList = bankBranchesList.getBranchInfoEntry();
                    if(branchInfoEntryBeanList != null){
                        String bankID = FormatUtils.trimLeadingZerosAndSpaces(checkBankNumber);
                        DiscountApplication.cacheManager.putBranches(bankID,branchInfoEntryBeanList);
                        String bankName = DiscountApplication.cacheManager.getBranchName(FormatUtils.trimLeadingZerosAndSpaces(checkBankNumber),FormatUtils.trimLeadingZerosAndSpaces(branchNumber));
                        if(FormatUtils.hasText(bankName)){
                            branchNumber = branchNumber + " - " + bankName;
                        }
                    }
                }
            }
            loadNextData();
        }
    }

    private class BanksListListener implements BanksListRequest.BanksListRequestListener {

        @Override
        public void onBankesListRequestFailed(BaseResponseData.DiscountResponseError error) {
            pendingRequests++;
            finishIfReady();
        }

        @Override
        public void onBankesListRequestListenerRequestReceived(BankListData bankListData) {
            // The bank list is cached before the count is bumped, because buildInformation reads
            // it from the cache.
            DiscountApplication.cacheManager.setBanks(bankListData);
            pendingRequests++;
            finishIfReady();
        }
    }

}
