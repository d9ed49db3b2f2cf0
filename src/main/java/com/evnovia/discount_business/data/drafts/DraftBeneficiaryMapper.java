/*
 * Static helpers that move transfer drafts between the app and the server, and between JSON text
 * and typed objects. Each network helper builds a request around a listener and fills its params
 * with the current account id from cacheManager. It then hands the request to
 * networkManager.sendAsync, so results arrive only through listeners. deleteDraftIfNeed chains two
 * requests: it first reads a preference, and the answer decides whether the draft's date is
 * updated or the draft is deleted. The JSON helpers write multi-transfer and Pelva drafts as Gson
 * maps, and read drafts back either into data classes or from the draft's hash map, so writer and
 * reader key names must agree.
 */
package com.evnovia.discount_business.data.drafts;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileParams;
import com.evnovia.discount_business.data.actionsStatus.DraftDeleteFileData;
import com.evnovia.discount_business.data.actionsStatus.DraftDeleteRequest;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData;
import com.evnovia.discount_business.data.actionsStatus.DraftViewFileData.DraftViewFileBean;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.network.requests.actionsStatus.DraftDeleteFileRequest;
import com.evnovia.discount_business.network.requests.actionsStatus.DraftDeleteFileRequest.DraftDeleteFileRequestListener;
import com.evnovia.discount_business.network.requests.actionsStatus.DraftViewFileRequest;
import com.evnovia.discount_business.network.requests.drafts.DraftInsertFileRequest;
import com.evnovia.discount_business.network.requests.drafts.DraftInsertFileRequest.DraftInsertFileRequestListenr;
import com.evnovia.discount_business.network.requests.drafts.RemoveDraftsPrefValueRequest;
import com.evnovia.discount_business.network.requests.drafts.UpdateDraftDateRequest;
import com.evnovia.discount_business.network.requests.drafts.UpdateDraftDateRequest.DraftUpdateFileRequestListener;
import app.format.FormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Helpers for loading, saving and deleting transfer drafts
 */
public class DraftBeneficiaryMapper {

    /**
     * Draft types
     */
    public enum DraftType {

        /**
         * getDrafts sends name() of the chosen constant to the server, so renaming a constant
         * changes the value sent, not just the label.
         */
        ALL_TRANSFERS, OSH_SALARY_ALTAMIRA, DRF_MULTIPLE_TRANSFER, internalPayment,
        DRF_BETWEEN_ACCOUNT_TRANSFER, DRF_SINGLE_TRANSFER, DRF_FUTURE_TRANSFER,
        DRF_GOLD_TRANSFER, DRF_RECURRING_TRANSFER,
        FOREIGN_ISRAEL_BANKING_TRANSFER,
        DEBIT_AUTHORIZATION_NEW, DEBIT_AUTHORIZATION_TRANSFER, DEBIT_AUTHORIZATION_CANCELLATION, DEBIT_AUTHORIZATION_FREEZE,
        LOANS_REQUEST,
        FOREIGN_INTERNAL_TRANSFER, FOREIGN_EXTERNAL_TRANSFER,
        FOREIGN_INTERNAL_TRANSFER_DRAFT_DATA, FOREIGN_ISRAEL_BANKING_TRANSFER_DRAFT_DATA, FOREIGN_EXTERNAL_TRANSFER_DRAFT_DATA;

        /**
         * Get draft type display name
         *
         * @return the string resource ID for the draft display name
         */
        public int getDisplayName() {

            // Three constants have no case here: DRF_SINGLE_TRANSFER, DRF_RECURRING_TRANSFER and
            // DEBIT_AUTHORIZATION_TRANSFER. They reach the fallback below.
            // FOREIGN_INTERNAL_TRANSFER and FOREIGN_INTERNAL_TRANSFER_DRAFT_DATA map to the same
            // string resource.
            switch (this) {
                case ALL_TRANSFERS:
                    return R.string.draft_sarch_all;
                case OSH_SALARY_ALTAMIRA:
                    return R.string.salary_payment;
                case DRF_MULTIPLE_TRANSFER:
                    return R.string.menu_action_multiple_transfer;
                case internalPayment:
                    return R.string.gov_elvevo_wizard_title;
                case DRF_BETWEEN_ACCOUNT_TRANSFER:
                    return R.string.my_accounts2;
                case DRF_FUTURE_TRANSFER:
                    return R.string.search_future_transfer;
                case DRF_GOLD_TRANSFER:
                    return R.string.menu_action_gold_transfer;
                case FOREIGN_ISRAEL_BANKING_TRANSFER:
                    return R.string.menu_action_foreign_currency_transfer_israel;
                case DEBIT_AUTHORIZATION_NEW:
                    return R.string.approval_to_charge_account;
                case DEBIT_AUTHORIZATION_CANCELLATION:
                    return R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_cancellation;
                case DEBIT_AUTHORIZATION_FREEZE:
                    return R.string.actions_status_handel_lobby_recycler_item_action_type_debit_authorization_freeze;
                case LOANS_REQUEST:
                    return R.string.menu_action_immediate_loan;
                case FOREIGN_INTERNAL_TRANSFER:
                    return R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_internal_transfer;
                case FOREIGN_EXTERNAL_TRANSFER:
                    return R.string.abroad_foreign_transfer;
                case FOREIGN_INTERNAL_TRANSFER_DRAFT_DATA:
                    return R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_internal_transfer;
                case FOREIGN_ISRAEL_BANKING_TRANSFER_DRAFT_DATA:
                    return R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_il_bank_transfer;
                case FOREIGN_EXTERNAL_TRANSFER_DRAFT_DATA:
                    return R.string.actions_status_handel_lobby_recycler_item_action_type_foreign_external_transfer;
            }

            //types without a dedicated name
            return R.string.draft_sarch_1;
        }

    }

    /**
     * Asks the server for the current account's drafts of exactly one process type. accountNum is
     * sent as its own value, next to the cached account id. The response is delivered only to
     * callback.
     */
    public static void getDrafts(DraftViewFileRequest.DraftViewFileRequestListener callback, String accountNum, DraftType type) {
        DraftViewFileRequest draftViewFileRequest = new DraftViewFileRequest(callback);

        //Account key
        String sessionKey = DiscountApplication.cacheManager.getCurrentAccountId();

        //build the json params
        ArrayList<DraftViewFileParams.DraftAccountEntry.DraftProcessEntry> draftListArray = new ArrayList<>();
        // The list always holds one entry. For example, DraftType.DRF_GOLD_TRANSFER is sent as the
        // text "DRF_GOLD_TRANSFER".
        DraftViewFileParams.DraftAccountEntry.DraftProcessEntry draftProcess = new DraftViewFileParams.DraftAccountEntry.DraftProcessEntry(type.name());
        draftListArray.add(draftProcess);

        DraftViewFileParams draftRequest = new DraftViewFileParams(sessionKey, accountNum, draftListArray);

        //set params
        draftViewFileRequest.setParams(draftRequest);

        // The call returns before any answer arrives, so callers must not expect drafts to be
        // loaded when getDrafts returns.
        DiscountApplication.networkManager.sendAsync(draftViewFileRequest);
    }

    /**
     * Does not delete on its own. The server preference read first decides, inside
     * RemoveDraftsPrefCallback, between updating the draft's date and deleting it.
     */
    public static void deleteDraftIfNeed(DraftViewFileData.DraftViewFileBean.DraftInfoListBean currentDraft) {

        //New request
        RemoveDraftsPrefValueRequest request = new RemoveDraftsPrefValueRequest(new RemoveDraftsPrefCallback(currentDraft));
        String sessionKey = DiscountApplication.cacheManager.getCurrentAccountId();

        //set params
        request.setParams(sessionKey);

        //execute request
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Keeps the draft so the second request can be built once the preference answer arrives. When
     * the preference request fails, nothing more is sent and the draft is left untouched.
     */
    private static class RemoveDraftsPrefCallback implements RemoveDraftsPrefValueRequest.RemoveDraftsPrefeRequestListener {

        private DraftViewFileData.DraftViewFileBean.DraftInfoListBean draft;

        public RemoveDraftsPrefCallback(DraftViewFileData.DraftViewFileBean.DraftInfoListBean draft) {
            this.draft = draft;
        }

        @Override
        public void onRemoveDraftsPrefRequestFailed(BaseResponseData.DiscountResponseError error) {
        }

        @Override
        public void onRemoveDraftsPrefRequesttReceived(RemoveDraftsPrefValueResponse response) {
            // The comparison is exact and case-sensitive. Only "False" keeps the draft; any other
            // value, including "false" or null, leads to deletion.
            if ("False".equals(response.getRemoveDraftsPrefValue().getPrefValue())) {
                //drafts are kept: only update the draft date
                UpdateDraftDateRequest request = new UpdateDraftDateRequest(new DraftUpdateCallback());
                // DraftPageRef takes draft ID, then page key, then account, the same order
                // DraftDeleteRequest uses.
                DraftPageRef pageRef = new DraftPageRef(draft.getDraftID(),
                        draft.getDraftPageKey(),
                        DiscountApplication.cacheManager.getCurrentAccountId());
                request.setParams(pageRef);
                DiscountApplication.networkManager.sendAsync(request);
            } else {
                // Deletion goes through the public deleteDraft with a listener that ignores both
                // success and failure.
                deleteDraft(draft, new DraftDeleteCallback());
            }
        }
    }

    /**
     * Deletes one draft, identified by its ID and page key under the current account. The caller's
     * listener gets the outcome. deleteDraftIfNeed passes DraftDeleteCallback here, which ignores
     * it.
     */
    public static void deleteDraft(DraftViewFileData.DraftViewFileBean.DraftInfoListBean currentDraft, DraftDeleteFileRequestListener callback) {
        DraftDeleteFileRequest deleteRequest = new DraftDeleteFileRequest(callback);

        String key = DiscountApplication.cacheManager.getCurrentAccountId();
        String draftID = currentDraft.getDraftID();
        String draftPageID = currentDraft.getDraftPageKey();

        // Argument order is ID, page key, account. DraftIdentifier in saveDraft takes the
        // account first.
        DraftDeleteRequest requestParams = new DraftDeleteRequest(draftID, draftPageID, key);

        deleteRequest.setParams(requestParams);

        DiscountApplication.networkManager.sendAsync(deleteRequest);
    }

    /**
     * DraftDeleteCallback and DraftUpdateCallback give the chained requests in
     * RemoveDraftsPrefCallback a listener whose outcome is ignored.
     */
    private static class DraftDeleteCallback implements DraftDeleteFileRequestListener {

        @Override
        public void onDraftDeleteFileRequesttReceived(DraftDeleteFileData data) {
            //do nothing
        }

        @Override
        public void onDraftDeleteFileRequestFailed(BaseResponseData.DiscountResponseError error) {
            //do nothing
        }
    }

    private static class DraftUpdateCallback implements DraftUpdateFileRequestListener {

        @Override
        public void onDraftUpdateFileRequesttReceived(DraftResponseData data) {
        }

        @Override
        public void onDraftUpdateFileRequestFailed(BaseResponseData.DiscountResponseError error) {
        }
    }


    /**
     * Produces {"beneficiariesLeftList": {"0": {...}, "1": {...}}}. Each inner map is the bean's
     * getDraftMap(account), and the keys are list positions as strings. The LinkedHashMap writes
     * beneficiaries in list order. A null or empty list still yields the outer key with an empty
     * object, which getMultiTransferBeneficiariesFromDraft can read back.
     */
    public static String getMultiTransferDraft(ArrayList<BeneficiaryEntryBean> tempBeneficiaryList, String account) {
        Map<String, Map<String, Map<String, String>>> draftDataMap = new HashMap<>();
        Map<String, Map<String, String>> beneListMap = new LinkedHashMap<>();

        int i = 0;
        if (tempBeneficiaryList != null) {

            for (BeneficiaryEntryBean b : tempBeneficiaryList) {
                Map<String, String> beneficiaryMap = b.getDraftMap(account);
                beneListMap.put(String.valueOf(i), beneficiaryMap);
                i++;
            }
        }

        draftDataMap.put("beneficiariesLeftList", beneListMap);


        String draftJsonString = "";

        // If JsonSyntaxException is caught, the method returns the empty string it started with
        // instead of throwing.
        try {
            Gson gson = new Gson();
            draftJsonString = gson.toJson(draftDataMap);
        } catch (JsonSyntaxException e) {
        }

        return draftJsonString;
    }

    /**
     * dataToSave is the JSON string built by helpers such as getMultiTransferDraft or
     * getPelvaToDraft. pageKey selects the draft page it is stored under.
     */
    public static void saveDraft(String pageKey, String dataToSave, DraftInsertFileRequestListenr listener) {

        //new request
        DraftInsertFileRequest draftInsertRequest = new DraftInsertFileRequest(listener);

        //Account key
        String key = DiscountApplication.cacheManager.getCurrentAccountId();

        //build the params
        DraftIdentifier params = new DraftIdentifier(key, pageKey, dataToSave);

        //set params
        draftInsertRequest.setParams(params);

        //execute request
        DiscountApplication.networkManager.sendAsync(draftInsertRequest);
    }


    /**
     * Parses the draft's getDraftIDData() text into SingleTransferData. Malformed JSON gives null
     * instead of an exception, which is why the single-transfer getters below check for null.
     */
    public static SingleTransferData getSingleTransferDataFromDraft(DraftViewFileBean.DraftInfoListBean currDraft) {

        SingleTransferData draftDataObj = null;

        try {
            Gson gson = new Gson();
            draftDataObj = gson.fromJson(currDraft.getDraftIDData(), SingleTransferData.class);
        } catch (JsonSyntaxException e) {
        }
        return draftDataObj;
    }

    /**
     * Returns "" only when parsing fails. If the JSON simply lacks the field, the getter's null is
     * returned.
     */
    public static String getSingleTransferBeneficiary(DraftViewFileBean.DraftInfoListBean currDraft) {
        String resultString = "";

        SingleTransferData draftDataObj = getSingleTransferDataFromDraft(currDraft);

        if (draftDataObj != null) {
            resultString = draftDataObj.getBeneficiaryNameFilter();
        }

        return resultString;
    }

    /**
     * Same rule as the beneficiary getter above: "" on a parse failure, null when the amount field
     * is absent.
     */
    public static String getSingleTransferAmount(DraftViewFileBean.DraftInfoListBean currDraft) {
        String resultString = "";

        SingleTransferData draftDataObj = getSingleTransferDataFromDraft(currDraft);

        if (draftDataObj != null) {
            resultString = draftDataObj.getAmountInput();
        }

        return resultString;
    }

    /**
     * Same parse-or-null pattern, with CyclicTransferDraft as the target.
     */
    public static CyclicTransferDraft getCyclicTransferDraft(DraftViewFileBean.DraftInfoListBean currDraft) {

        CyclicTransferDraft draftDataObj = null;

        try {
            Gson gson = new Gson();
            draftDataObj = gson.fromJson(currDraft.getDraftIDData(), CyclicTransferDraft.class);
        } catch (JsonSyntaxException e) {
        }
        return draftDataObj;
    }

    /**
     * Same parse-or-null pattern, with ForeignAbroadTransferDraft as the target.
     */
    public static ForeignAbroadTransferDraft getForeignAbroadTransferDraft(DraftViewFileBean.DraftInfoListBean currDraft) {

        ForeignAbroadTransferDraft draftDataObj = null;

        try {
            Gson gson = new Gson();
            draftDataObj = gson.fromJson(currDraft.getDraftIDData(), ForeignAbroadTransferDraft.class);
        } catch (JsonSyntaxException e) {
        }
        return draftDataObj;
    }

    /**
     * Same parse-or-null pattern, except the parse error message is logged under tag "Draft"
     * before null is returned.
     */
    public static ForeignExternalTransferDraft getForeignExternalTransferDraft(DraftViewFileBean.DraftInfoListBean currDraft) {

        ForeignExternalTransferDraft draftDataObj;

        try {
            Gson gson = new Gson();
            draftDataObj = gson.fromJson(currDraft.getDraftIDData(), ForeignExternalTransferDraft.class);
        } catch (JsonSyntaxException e) {
            Log.d("Draft", e.getMessage());
            draftDataObj = null;
        }
        return draftDataObj;
    }

    /**
     * Same parse-or-null pattern, with ForeignInternalTransferDraft as the target.
     */
    public static ForeignInternalTransferDraft getForeignInternalTransferDraft(DraftViewFileBean.DraftInfoListBean currDraft) {

        ForeignInternalTransferDraft draftDataObj = null;

        try {
            Gson gson = new Gson();
            draftDataObj = gson.fromJson(currDraft.getDraftIDData(), ForeignInternalTransferDraft.class);
        } catch (JsonSyntaxException e) {
        }
        return draftDataObj;
    }

    /**
     * Reads the flat map written by getPelvaToDraft, so the key names must match there. A
     * missing key returns null, not "".
     */
    public static String getPelvaToBeneficiaryEnglishFilterFromDraft(DraftViewFileBean.DraftInfoListBean currDraft) {

        String resultString = "";

        // Reads the draft's hash map directly instead of parsing with Gson. The cast expects a
        // string value, which is what getPelvaToDraft writes.
        Map draftData = currDraft.getDraftHashMap();
        resultString = (String) draftData.get("beneficiaryEngNameFilter");

        return resultString;
    }


    /**
     * Reads the "beneficiaryNameFilter" key, the same one getPelvaToBeneficiary reads through
     * PelvaToDraftData. A missing key gives null.
     */
    public static String getPelvaToBeneficiaryHebrewFilterFromDraft(DraftViewFileBean.DraftInfoListBean currDraft) {

        String resultString = "";

        Map draftData = currDraft.getDraftHashMap();
        resultString = (String) draftData.get("beneficiaryNameFilter");

        return resultString;
    }

    /**
     * Joins the six stored blocks behind a literal "IL" prefix. For example, blocks "12", "34",
     * "56", "78", "90", "12" give "IL123456789012". A missing block is appended as the text "null"
     * by Java string concatenation.
     */
    public static String getPelvaToIbanFromDraft(DraftViewFileBean.DraftInfoListBean currDraft) {
        String iban = "";

        Map draftData = currDraft.getDraftHashMap();
        String iban1 = (String) draftData.get("IBAN1");
        String iban2 = (String) draftData.get("IBAN2");
        String iban3 = (String) draftData.get("IBAN3");
        String iban4 = (String) draftData.get("IBAN4");
        String iban5 = (String) draftData.get("IBAN5");
        String iban6 = (String) draftData.get("IBAN6");

        iban = "IL" + iban1 + iban2 + iban3 + iban4 + iban5 + iban6;

        return iban;
    }

    /**
     * The key is capitalized "BeneficiaryID", exactly as getPelvaToDraft writes it. A missing key
     * gives null.
     */
    public static String getPelvaToBeneficiaryIDFromDraft(DraftViewFileBean.DraftInfoListBean currDraft) {

        String resultString = "";

        Map draftData = currDraft.getDraftHashMap();
        resultString = (String) draftData.get("BeneficiaryID");

        return resultString;
    }


    /**
     * The key is capitalized "TransferPurpose", matching getPelvaToDraft and the PelvaToDraftData
     * field. A missing key gives null.
     */
    public static String getPelvaToPurposeFromDraft(DraftViewFileBean.DraftInfoListBean currDraft) {

        String resultString = "";

        Map draftData = currDraft.getDraftHashMap();
        resultString = (String) draftData.get("TransferPurpose");

        return resultString;
    }

    /**
     * Writes a flat JSON object. Its key names are what the gold getters above and the field names
     * of PelvaToDraftData rely on, so they must stay identical, capitalization included.
     */
    public static String getPelvaToDraft(String beneficiaryEngName, String beneficiaryName, String iban1, String iban2, String iban3, String iban4, String iban5, String iban6,
                                              String amountInput, String amountFormat, String transferPurpose, String beneficiaryId) {
        // A plain HashMap leaves key order in the JSON unspecified. Every reader looks values up
        // by key, so order does not matter.
        Map<String, String> draftDataMap = new HashMap<>();

        draftDataMap.put("beneficiaryEngNameFilter", beneficiaryEngName);
        draftDataMap.put("beneficiaryNameFilter", beneficiaryName);
        draftDataMap.put("IBAN1", iban1);
        draftDataMap.put("IBAN2", iban2);
        draftDataMap.put("IBAN3", iban3);
        draftDataMap.put("IBAN4", iban4);
        draftDataMap.put("IBAN5", iban5);
        draftDataMap.put("IBAN6", iban6);
        draftDataMap.put("amountInput", amountInput);
        draftDataMap.put("amountFormat", amountFormat);
        draftDataMap.put("TransferPurpose", transferPurpose);
        draftDataMap.put("BeneficiaryID", beneficiaryId);


        String draftJsonString = "";

        try {
            Gson gson = new Gson();
            draftJsonString = gson.toJson(draftDataMap);
        } catch (JsonSyntaxException e) {
        }

        return draftJsonString;
    }

    /**
     * Parses the same JSON written by getPelvaToDraft into a typed object. Malformed JSON yields
     * null. The getPelvaTo...FromDraft methods above read the same keys from the hash map instead.
     */
    public static PelvaToDraftData getPelvaToDataFromDraft(DraftViewFileBean.DraftInfoListBean currDraft) {

        PelvaToDraftData draftDataObj = null;

        try {
            Gson gson = new Gson();
            draftDataObj = gson.fromJson(currDraft.getDraftIDData(), PelvaToDraftData.class);
        } catch (JsonSyntaxException e) {
        }
        return draftDataObj;
    }

    /**
     * Returns "" when parsing fails, but null when the JSON has no beneficiaryNameFilter.
     */
    public static String getPelvaToBeneficiary(DraftViewFileBean.DraftInfoListBean currDraft) {
        String resultString = "";

        PelvaToDraftData draftDataObj = getPelvaToDataFromDraft(currDraft);

        if (draftDataObj != null) {
            resultString = draftDataObj.getBeneficiaryNameFilter();
        }

        return resultString;
    }

    /**
     * Returns "" when parsing fails, but null when the JSON has no amountInput.
     */
    public static String getPelvaToAmount(DraftViewFileBean.DraftInfoListBean currDraft) {
        String resultString = "";

        PelvaToDraftData draftDataObj = getPelvaToDataFromDraft(currDraft);

        if (draftDataObj != null) {
            resultString = draftDataObj.getAmountInput();
        }

        return resultString;
    }


    /**
     * Returns a BeneficiaryEntryBean ArrayList with the beneficiary details in a MultiTransfer draft data.
     */
    public static ArrayList<BeneficiaryEntryBean> getMultiTransferBeneficiariesFromDraft(DraftViewFileBean.DraftInfoListBean draftUnfiltered) {

        ArrayList<BeneficiaryEntryBean> resultBeneList = new ArrayList<>();

        // Expects "beneficiariesLeftList" to be present as a map, as written by
        // getMultiTransferDraft. The order of the returned list follows this map's keySet order.
        Map draftDataMap = draftUnfiltered.getDraftHashMap();
        Map beneficiariesLeftMap = (Map) draftDataMap.get("beneficiariesLeftList");

        for (Object key : beneficiariesLeftMap.keySet()) {

            // The cast expects string keys, such as the "0", "1", ... positions that
            // getMultiTransferDraft writes.
            Map currentBeneMap = (Map) beneficiariesLeftMap.get((String) key);

            // Each stored map becomes a bean again through the BeneficiaryEntryBean map
            // constructor.
            BeneficiaryEntryBean currBene = new BeneficiaryEntryBean(currentBeneMap);

            resultBeneList.add(currBene);
        }

        return resultBeneList;
    }


    /**
     * Sums the beneficiaries' transfer amounts after removing commas. For example, "1,200.50" and
     * "300" give 1500.50, which is passed to formatUpToTwoDecimals. Amounts without text are
     * skipped. Text that BigDecimal cannot parse makes its constructor throw
     * NumberFormatException.
     */
    public static String getMultiTransferTotalAmount(DraftViewFileBean.DraftInfoListBean currentDraft) {
        BigDecimal total = BigDecimal.ZERO;
        ArrayList<BeneficiaryEntryBean> beneList = getMultiTransferBeneficiariesFromDraft(currentDraft);

        if (beneList != null) {
            for (BeneficiaryEntryBean currentBene : beneList) {

                if (currentBene != null) {
                    String transferAmount = currentBene.getTransferAmount();

                    if (FormatUtils.hasText(transferAmount)) {

                        transferAmount = FormatUtils.removeCommas(transferAmount);
                        BigDecimal currentAmountBigD = new BigDecimal(transferAmount);
                        total = total.add(currentAmountBigD);
                    }
                }

            }
        }

        // compareTo ignores scale, so a total of 0.00 counts as zero. A zero total, whether from
        // no amounts or from amounts that cancel out, returns "" instead of a formatted zero.
        return (total.compareTo(BigDecimal.ZERO)) != 0 ? FormatUtils.formatUpToTwoDecimals(total) : "";
    }


}
