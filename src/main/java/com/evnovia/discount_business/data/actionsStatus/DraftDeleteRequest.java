/*
 * Builds a draft deletion request whose list always holds exactly one item, made from the
 * constructor's draft id, page key and account number.
 */
package com.evnovia.discount_business.data.actionsStatus;

import java.util.ArrayList;

public class DraftDeleteRequest {
    /**
     * The list is created at declaration, so it exists before the constructor adds its single
     * item.
     */
    private ArrayList<DraftDeleteFileItem> DraftDeleteFileList = new ArrayList<DraftDeleteRequest.DraftDeleteFileItem>();

    public DraftDeleteRequest(String DraftID, String DraftPageKey, String AccountNumber){
        DraftDeleteFileList.add(new DraftDeleteFileItem(DraftID, DraftPageKey, AccountNumber));
    }

    private class DraftDeleteFileItem {
        private String DraftID;
        private String DraftPageKey;
        private String AccountNumber;

        public DraftDeleteFileItem(String DraftID, String DraftPageKey, String AccountNumber){
            this.DraftID = DraftID;
            this.DraftPageKey = DraftPageKey;
            this.AccountNumber = AccountNumber;
        }
    }
}
