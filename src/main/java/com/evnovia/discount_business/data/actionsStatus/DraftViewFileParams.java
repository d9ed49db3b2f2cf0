package com.evnovia.discount_business.data.actionsStatus;

import java.util.ArrayList;

/**
 * Builds parameters for viewing draft files: a request type and a list holding one account entry,
 * which carries the caller's list of draft page keys.
 */
public class DraftViewFileParams {
    private String RequestType;
    private ArrayList<DraftAccountEntry> DraftAccountNumberList;

    public DraftViewFileParams(String AccountNumber, String RequestType, ArrayList<DraftAccountEntry.DraftProcessEntry> DraftProcessIDList) {
        this.RequestType = RequestType;
        DraftAccountNumberList = new ArrayList<>();
        // The caller's process list is stored as is, not copied, so later changes to it show up in
        // these parameters.
        DraftAccountNumberList.add(new DraftAccountEntry(AccountNumber, DraftProcessIDList));
    }

    public static class DraftAccountEntry{
        String AccountNumber;
        private ArrayList<DraftProcessEntry> DraftProcessIDList;

        DraftAccountEntry(String AccountNumber, ArrayList<DraftProcessEntry> DraftProcessIDList){
            this.AccountNumber = AccountNumber;
            this.DraftProcessIDList = DraftProcessIDList;
        }

        /**
         * This class is public while DraftAccountEntry's constructor is package-private, so
         * outside callers can build the page key list and hand it to the outer constructor.
         */
        public static class DraftProcessEntry{
            String DraftPageKey;

            public DraftProcessEntry(String DraftPageKey) {
                this.DraftPageKey = DraftPageKey;
            }
        }
    }
}
