/*
 * Response data carrying one DraftFileInfo with the draft's date, id and name as strings. Unlike
 * the other response classes shown, both it and its nested class have setters, so the info can be
 * built or replaced in code as well as read.
 */
package com.evnovia.discount_business.data.drafts;

import com.evnovia.discount_business.data.BaseResponseData;

public class InsertDraftResponse extends BaseResponseData
{
    private DraftFileInfo InsertDraftFile;

    public DraftFileInfo getInsertDraftFile()
    {
        return InsertDraftFile;
    }

    public void setInsertDraftFile(DraftFileInfo insertDraftFile)
    {
        InsertDraftFile = insertDraftFile;
    }

    /**
     * Static, so it can be created without an InsertDraftResponse instance, for example before
     * passing it to setInsertDraftFile.
     */
    public static class DraftFileInfo
    {
        private String DraftDate;

        private String DraftID;

        private String DraftName;


        /* Getters and setters */
        public String getDraftDate()
        {
            return DraftDate;
        }

        public String getDraftID()
        {
            return DraftID;
        }

        public String getDraftName()
        {
            return DraftName;
        }

        public void setDraftDate(String draftDate)
        {
            DraftDate = draftDate;
        }

        public void setDraftID(String draftID)
        {
            DraftID = draftID;
        }

        public void setDraftName(String draftName)
        {
            DraftName = draftName;
        }
    }
}
