/*
 * Response wrapper for a draft deletion: it extends BaseResponseData and carries one
 * DraftDeleteFileBean holding two numbers, read and written only through plain getters and
 * setters.
 */
package com.evnovia.discount_business.data.actionsStatus;

import com.evnovia.discount_business.data.BaseResponseData;

public class DraftDeleteFileData extends BaseResponseData {

    private DraftDeleteFileBean DraftDeleteFile;

    public DraftDeleteFileBean getDraftDeleteFile() {
        return DraftDeleteFile;
    }

    public void setDraftDeleteFile(DraftDeleteFileBean DraftDeleteFile) {
        this.DraftDeleteFile = DraftDeleteFile;
    }

    public static class DraftDeleteFileBean {

        /**
         * Both numbers are kept as the strings received. Nothing here parses them, so a caller
         * that compares them must convert them and handle null itself.
         */
        private String DrafRequestedNumber;
        private String DraftDeletedNumber;

        public String getDrafRequestedNumber() {
            return DrafRequestedNumber;
        }

        public void setDrafRequestedNumber(String DrafRequestedNumber) {
            this.DrafRequestedNumber = DrafRequestedNumber;
        }

        public String getDraftDeletedNumber() {
            return DraftDeletedNumber;
        }

        public void setDraftDeletedNumber(String DraftDeletedNumber) {
            this.DraftDeletedNumber = DraftDeletedNumber;
        }
    }
}
