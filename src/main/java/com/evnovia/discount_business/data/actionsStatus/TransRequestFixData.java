/*
 * Builds the request object that returns a pending transfer request to be fixed, filled from one
 * ActionsStatusItemClass row plus the user's remarks. The constructor copies the row's draft ID,
 * type, amount, signer group, business day and debit account, and sets fixed markers for the fix
 * action. It wraps the row's approver in a single ApproverEntry with message channel "SMS".
 * AccountNumber is filled from the application's cached account when the object is created, and
 * setAccountNumber can replace it afterwards.
 */
package com.evnovia.discount_business.data.actionsStatus;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;

import app.format.FormatUtils;

import java.util.ArrayList;

public class TransRequestFixData {

    private int TransRequestID;
    private String TransRequestType;
    private double Amount;
    private String Description;
    private String Remarks;
    private String CurrentSignerGroup;
    private String StatusAction;
    private ArrayList<ApproverEntry> IdApproverEntry;
    private String IsSLA;
    private String BusinessDay;
    private String SLADate = "";
    /**
     * This initializer runs before the constructor body, so DiscountApplication.cacheManager must
     * already exist when a request is built; the cached value passes through
     * FormatUtils.trimLeadingZerosAndSpaces first.
     */
    private String AccountNumber = FormatUtils.trimLeadingZerosAndSpaces(DiscountApplication.cacheManager.getAccountNumber());
    private String DebitAccount;
    private String CurrencyCode = "";
    private String FLGTransRequestFix;
    /**
     * Starts as an empty list in the constructor, so the request always carries an empty detail
     * list rather than null.
     */
    private ArrayList<GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.GetTransReqestDetailsBlockBean.GetTransReqestDetailsEntryBean> InsertTransRequestDetailsWFEntry;


    public TransRequestFixData(String remarks, ActionsStatusItemClass actionItem) {
        // Integer.valueOf throws NumberFormatException when the draft ID is not a decimal integer;
        // for example, "0123" becomes 123.
        TransRequestID = Integer.valueOf(actionItem.getDraftId());
        TransRequestType = actionItem.getTransferType();
        Amount = actionItem.getAmount();
        Description = "";
        Remarks = remarks;
        CurrentSignerGroup = actionItem.getLatestGroupId();
        // StatusAction and FLGTransRequestFix are the constant values that mark this request as a
        // send-to-fix action, and IsSLA is always "N".
        StatusAction = "SENT_TO_FIX";
        IsSLA = "N";
        BusinessDay = actionItem.getBusinessDay();
        DebitAccount = actionItem.getDebitAccount();
        ApproverEntry approver = new ApproverEntry(actionItem.getApproverIdType(), actionItem.getApproverId(), actionItem.getLatestGroupId(), "SMS" );
        IdApproverEntry = new ArrayList<>();
        IdApproverEntry.add(approver);
        FLGTransRequestFix = "Y";
        InsertTransRequestDetailsWFEntry = new ArrayList<>();
    }

    /**
     * Replaces the account number taken from the cache at construction; call it before the object
     * is used.
     */
    public void setAccountNumber(String accountNumber) {
        this.AccountNumber = accountNumber;
    }


    /**
     * Inner class holding one approver; the constructor always puts exactly one of these in
     * IdApproverEntry.
     */
    private class ApproverEntry {
        private String IDtypeApprover;
        private String IdApprover;
        private int ParticipatingGroups;
        private String SendMessageBy;

        ApproverEntry(String IDtypeApprover, String IdApprover, String ParticipatingGroups, String SendMessageBy) {
            this.IDtypeApprover = IDtypeApprover;
            this.IdApprover = IdApprover;
            // ParticipatingGroups is parsed only when the group ID has text; otherwise the int
            // field keeps its default of 0. Text that is not numeric makes Integer.valueOf throw.
            if (FormatUtils.hasText(ParticipatingGroups)) {
                this.ParticipatingGroups = Integer.valueOf(ParticipatingGroups);
            }
            this.SendMessageBy = SendMessageBy;
        }
    }
}
