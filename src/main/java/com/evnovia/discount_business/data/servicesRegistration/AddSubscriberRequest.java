/*
 * Builds the body of an add-subscriber call: call type, sub-service, service code and flag
 * strings, plus a list of attribute entries. Each entry holds a branch, an account, an attribute
 * ID and a string value. Both constructors create the empty entry list, so the add methods can
 * append at once, and entries keep the order in which they are added. The snapshot and finance
 * methods decide which accounts qualify and append one entry per attribute ID.
 */
package com.evnovia.discount_business.data.servicesRegistration;

import com.evnovia.discount_business.data.session.SubscriberResponse.UserAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Request POJO to be used as the request object for the add subscriber services call
 */
public class AddSubscriberRequest {

    private static final String LAST_TRANSACTION_FLAG_VALUE = "True";

    /**
     * These are the defaults kept by the one-argument constructor. The eight-argument constructor
     * replaces all of them, and setCallType replaces only CallType.
     */
    String CallType = "AddSubscriber";
    String DeviceID;
    String SubService = "SnapShotAddSubscriber";
    String ServiceCode = "";

    String DeviceFlag = "1";
    String AccountFlag = "1";
    String ServiceFlag = "1";

    /**
     * Both constructors set this to a block holding an empty list, so it is not null after
     * construction.
     */
    InServiceAttributesBlock InServiceAtributesBlock;

    private static class InServiceAttributesBlock {
        ArrayList<InServiceAttribute> InServiceAtributesEntry;

        private static class InServiceAttribute {
            String BranchID = "";
            String AccountID = "";
            String AtributeID = "";
            String AtributeValue = "";

            public InServiceAttribute(String accountID, String atributeID, String atributeValue, String branchID) {
                this.AccountID = accountID;
                this.AtributeID = atributeID;
                this.BranchID = branchID;
                this.AtributeValue = atributeValue;
            }

            /**
             * Stores the boolean as the lowercase text "true" or "false" in AtributeValue.
             */
            public InServiceAttribute(String accountID, String atributeID, boolean atributeValue, String branchID) {
                this.AccountID = accountID;
                this.AtributeID = atributeID;
                this.BranchID = branchID;
                if (atributeValue) {
                    this.AtributeValue = "true";
                } else {
                    this.AtributeValue = "false";
                }

            }
        }

    }

    public AddSubscriberRequest(String deviceID) {
        DeviceID = deviceID;
        InServiceAtributesBlock = new InServiceAttributesBlock();
        InServiceAtributesBlock.InServiceAtributesEntry = new ArrayList<>();
    }

    /**
     * Adds four entries for each qualifying account, with attribute IDs "1" to "4" carrying
     * showBalanceInForegroundToken, showTransaction, callAccount and lastTransaction, in that
     * order.
     */
    public void addSnapshotBlock(ArrayList<UserAccount> userAccounts, HashSet<String> loginAccounts, HashMap<String, String> branchIDs,
                                 boolean lastTransaction, boolean showBalanceInForegroundToken, boolean showTransaction,
                                 boolean callAccount, boolean batchBranchTransaction) {

        for (UserAccount account : userAccounts) {
            String accountId = account.getAccountID();
            // An account with no key in branchIDs gets a null branch ID.
            String branchId = branchIDs.get(accountId);
            boolean checkBalance = loginAccounts.contains(accountId);

            boolean flag = false;
            // An account qualifies when it is a login account or is the only account, and
            // batchBranchTransaction makes every account qualify. For example, with accounts A and
            // B and loginAccounts {A}, only A gets four entries; with the batch flag set, all
            // eight are added.
            if (checkBalance || userAccounts.size() == 1) {
                flag = true;
            }
            if (flag || batchBranchTransaction) {
                InServiceAtributesBlock.InServiceAtributesEntry.add(new InServiceAttributesBlock.InServiceAttribute(
                        accountId, "1", showBalanceInForegroundToken, branchId));
                InServiceAtributesBlock.InServiceAtributesEntry.add(new InServiceAttributesBlock.InServiceAttribute(
                        accountId, "2", showTransaction, branchId));
                InServiceAtributesBlock.InServiceAtributesEntry.add(new InServiceAttributesBlock.InServiceAttribute(
                        accountId, "3", callAccount, branchId));
                InServiceAtributesBlock.InServiceAtributesEntry.add(new InServiceAttributesBlock.InServiceAttribute(
                        accountId, "4", lastTransaction, branchId));
            }
        }
    }

    public void setCallType(String callType) {
        CallType = callType;
    }

    /**
     * Appends one entry with a caller-chosen attribute ID, with no qualifying check.
     */
    public void addSnapshotBlock(String accountID, String attributeType, boolean attributeValue, String branchID) {
        InServiceAtributesBlock.InServiceAtributesEntry.add(new InServiceAttributesBlock.InServiceAttribute(accountID,
                attributeType, attributeValue, branchID));
    }

    /**
     * Adds two entries for choosedAccountID: ID "1" carrying loans and ID "2" carrying
     * yishuvPinuy.
     */
    public void addFinanceBlock(ArrayList<UserAccount> userAccounts, String choosedAccountID, HashMap<String, String> branchIDs,
                                boolean loans, boolean yishuvPinuy, boolean batchCollectionsAnBillDetailsTransaction) {
        boolean flag = false;
        // Entries are added when an account was chosen, when there is only one account, or when
        // the batch flag is set. In the last two cases choosedAccountID may be null, which gives
        // entries with a null account ID. HashMap accepts a null key, so the branch lookup below
        // returns null unless a null key was stored.
        if (choosedAccountID != null || userAccounts.size() == 1) {
            flag = true;
        }
        String branchID = branchIDs.get(choosedAccountID);
        if (flag || batchCollectionsAnBillDetailsTransaction) {
            InServiceAtributesBlock.InServiceAtributesEntry.add(new InServiceAttributesBlock.InServiceAttribute(choosedAccountID, "1", loans, branchID));
            InServiceAtributesBlock.InServiceAtributesEntry.add(new InServiceAttributesBlock.InServiceAttribute(choosedAccountID, "2", yishuvPinuy, branchID));
        }
    }

    public AddSubscriberRequest(String callType, String subService, String serviceCode, String deviceID,
                                String deviceFlag, String accountFlag, String serviceFlag, boolean init) {
        DeviceID = deviceID;
        CallType = callType;
        SubService = subService;
        ServiceCode = serviceCode;

        DeviceFlag = deviceFlag;
        AccountFlag = accountFlag;
        ServiceFlag = serviceFlag;

        //init attributes block and attrributes array
        InServiceAtributesBlock = new InServiceAttributesBlock();
        InServiceAtributesBlock.InServiceAtributesEntry = new ArrayList<>();
        // With init set to true, the list starts with one entry whose four fields are all empty
        // strings.
        if(init) {
            InServiceAtributesBlock.InServiceAtributesEntry.add(new InServiceAttributesBlock.InServiceAttribute(
                    "", "", "", ""));
        }
    }
}
