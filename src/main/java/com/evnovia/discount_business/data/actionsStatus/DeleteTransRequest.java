/*
 * Builds the body of a request that marks one transaction request as deleted, filling it from a
 * single ActionsStatusItemClass row plus the sender value. Most fields are copied from the row.
 * FLGTransRequestFix and IsSLA are set to "N", and SLADate, RuleID, Amount and CurrencyCode are
 * left as empty strings. StatusAction is always "DELETED". The class has no getters, so its
 * private fields are its whole content once the constructor returns.
 */
package com.evnovia.discount_business.data.actionsStatus;

import app.format.FormatUtils;

import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;

import java.util.ArrayList;

public class DeleteTransRequest{
    private String AccountNumber;
    private String DebitAccount;
    private String Description;
    private String TransRequestType;
    private String FLGTransRequestFix;
    private String Remarks;
    private String IsSLA;
    private ArrayList<ApproverEntry> IdApproverEntry;
    private String SLADate;
    private String RuleID;
    private String Amount;
    private String CurrencyCode;
    private int CurrentSignerGroup;
    private String StatusAction;
    private String BusinessDay;
    private ArrayList<GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.GetTransReqestDetailsBlockBean.GetTransReqestDetailsEntryBean> InsertTransRequestDetailsWFEntry;
    private int TransRequestID;

    public DeleteTransRequest(ActionsStatusItemClass asic, String SendMessageBy){
        this.AccountNumber = asic.getAccountNumber();
        // DebitAccount is filled from the same getter as AccountNumber, so the two always hold the
        // same value.
        this.DebitAccount = asic.getAccountNumber();
        this.Description = asic.getDescription();
        this.TransRequestType = asic.getTransferType();
        this.FLGTransRequestFix = "N";
        this.Remarks = asic.getRemarks();
        this.IsSLA = "N";
        // The row's latest group id feeds both the approver's ParticipatingGroups and
        // CurrentSignerGroup below, so a non-numeric id throws here, before CurrentSignerGroup is
        // reached.
        ApproverEntry AE = new ApproverEntry(asic.getApproverIdType(), asic.getApproverId(), asic.getLatestGroupId(), SendMessageBy);
        this.IdApproverEntry = new ArrayList<DeleteTransRequest.ApproverEntry>();
        this.IdApproverEntry.add(AE);
        this.SLADate = "";
        this.RuleID = "";
        this.Amount = "";
        this.CurrencyCode = "";
        // A null or blank group id leaves CurrentSignerGroup at 0. Text "3" becomes 3, and
        // non-numeric text throws NumberFormatException.
        String CurrentSignerGroup = asic.getLatestGroupId();
        if (FormatUtils.hasText(CurrentSignerGroup))
            this.CurrentSignerGroup = Integer.valueOf(CurrentSignerGroup);
        this.StatusAction = "DELETED";
        this.BusinessDay = asic.getBusinessDay();
        this.InsertTransRequestDetailsWFEntry = new ArrayList<>();
        // The draft id gets no text check: null, blank or non-numeric text throws
        // NumberFormatException, so the row must carry a numeric draft id.
        this.TransRequestID = Integer.valueOf(asic.getDraftId());
    }

    private class ApproverEntry {
        private String IDtypeApprover;
        private String IdApprover;
        private int ParticipatingGroups;

        private String SendMessageBy;

        /**
         * A null or blank group id leaves ParticipatingGroups at 0. Non-numeric text
         * throws NumberFormatException.
         */
        ApproverEntry(String IDtypeApprover, String IdApprover, String ParticipatingGroups, String SendMessageBy){
            this.IDtypeApprover = IDtypeApprover;
            this.IdApprover = IdApprover;
            if (FormatUtils.hasText(ParticipatingGroups))
                this.ParticipatingGroups = Integer.valueOf(ParticipatingGroups);
            this.SendMessageBy = SendMessageBy;
        }
    }
}
