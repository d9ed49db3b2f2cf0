package com.evnovia.discount_business.ui;

import android.content.Context;
import android.os.Parcelable;

import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract for one row of the action history list. It extends Parcelable, so any implementation
 * must write and read every field it backs in the same order, or a row passed between screens
 * comes back shifted.
 */
public interface ActionHistoryItemInterface extends Parcelable {

    String getActionTypeName();

    String getActionDescription();

    String getStatusText();

    ArrayList<String> getApproverNames();

    String getDebitAccountNumber();

    String getDebitBranchNumber();

    String getDebitBankNumber();

    String getExecutionDate();

    String getRequestDate();

    String getRequestTime();

    String getInitiatorName();

    String getAmountText();

    String getAmount();

    String getCurrencyName();

    String getRequestNumber();

    ActionsStatusItemClass.ActionCategory getActionCategory();

    String getStatusCode();

    String getStatusDescription();

    String getTransferComment();

    String getTransferAmount();

    String getTransferType();

    String getBeneficiaryName();

    String getBeneficiaryId();

    String getBeneficiaryAccountName();

    String getPurposeCode();

    String getPurposeDescription();

    String getSignatureStatus();

    String getRequiredSignatures();

    String getExistingSignatures();

    String getRejectReason();

    String getRejectingUser();

    String getCancelReason();

    String getCancellingUser();

    String getApprovalDate();

    String getApprovalTime();

    String getExecutionTime();

    /**
     * Returns the nested signer beans straight from the workflow response type, so implementations
     * are tied to that data class's shape.
     */
    List<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> getSigners();

    String getSignerName();

    String getSignerRole();

    String getRuleDescription();

    String getRuleName();

    String getChannelName();

    String getDepositAmount();

    String getDepositAccount();

    String getDepositType();

    String getInterestRate();

    String getTaxAmount();

    String getPeriod();

    String getMaturityDate();

    String getExchangeRate();

    String getForeignAmount();

    String getForeignCurrencyCode();

    String getCommissionAmount();

    String getCommissionCurrency();

    /**
     * One of only two boolean accessors here. Almost every other field is a String, even amounts,
     * dates and counts, so callers parse or format them themselves.
     */
    boolean isPaymentRequestFlag();

    String getFutureDate();

    String getBank();

    String getInstituteName();

    String getBranch();

    String getCheckAccountNumber();

    String getCheckBranchNumber();

    String getCheckBankNumber();

    String getCheckNumber();

    String getName();

    String getCheckStatus();

    String getCheckType();

    String getDate();

    String getTotalNumOfBeneficiaries();

    String getNumberOfChecks();

    String getBillAmount();

    String getLoanAccountID();

    String getCreditAccountNumber();

    String getLoanAmount();

    String getPaymentMethod();

    String getPaymentDate();

    String getValueDate();

    String getNumOfTransfers();

    String getPayeeName();

    String getPayeeAccount();

    String getPayeeBank();

    String getPayeeBranch();

    String getCustomerReference();

    String getInstitutionCode();

    String getPaymentCount();

    String getReference();

    String id();

    String getFileName();

    String getFileDate();

    String getFileStatus();

    String getTotalAmount();

    String getNetAmount();

    String getCurrencyCode();

    String getGrossAmount();

    String getOrderType();

    String getBusinessDay();

    String getOrderStatus();

    /**
     * Takes a Context because the result is built with resources or locale. It is meant for
     * display, not for storage or comparison.
     */
    String getFormattedDate(Context context);

    /**
     * Uses a Context for the same reason as getFormattedDate. getAmount stays the unformatted
     * value.
     */
    String getFormattedAmount(Context context);

    /**
     * Exposes the raw workflow detail block, for screens that need fields this interface does not
     * list.
     */
    GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean getTransRequestDetails();

    String getProductName();

    String getProductCode();

    String getLoanPurpose();

    String getLoanPeriod();

    String getFirstPaymentDate();

    String getLastPaymentDate();

    String getPaymentAmount();

    String getPaymentDescription();

    String getTotalEventAmount();

    String getCreationBusinessDate();

    String getLastDueForApproval();

    String getComments();

    String getProductCategory();

    String getInterestTypeCode();

    String getInterestType();

    String getInterestMargin();

    String getPrimeRate();

    String getEffectiveRate();

    /**
     * Second boolean accessor, alongside isPaymentRequestFlag.
     */
    boolean isOpenBank();

    String getProductLongName();

    String getBeneficiaryAccount();

    String getBeneficiaryBank();

    String getBeneficiaryBranch();

    String getCompanyName();

    String getFutureFlag();

    String getIndexType();

    String getLinkageType();

    String getCardNumber();

    String getCardType();

    String getCardHolderName();

    String getChargeDate();

    String getChargeAmount();

    String getSalaryMonth();

    String getEmployeeCount();

    String getSupplierName();

    String getSupplierNumber();

    String getInvoiceNumber();

    String getSubjectText();

    String getCreatedBy();

    String getCreationDate();

    String getUpdatedBy();

    String getUpdateDate();

    String getAccountNickname();

    String getAccountNumber();

    String getBranchName();

    String getBankName();

    String getComment();

    String getDepositDate();

    String getNumOfPayments();

    String getURN();
}
