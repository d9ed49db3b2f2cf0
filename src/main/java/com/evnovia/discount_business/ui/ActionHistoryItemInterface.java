/*
 * Describes one entry of an action history as a read-only set of fields. Through Parcelable, an
 * entry can be written into a Parcel and so carried in an Intent or Bundle between screens. Most
 * fields come back as String, including amounts, counts, dates and several flags. Only
 * isPaymentRequestFlag and isOpenBank are boolean, and a few return a category, a list or nested
 * workflow beans. Two methods take a Context and hand back text instead of a stored field.
 */
package com.evnovia.discount_business.ui;

import android.content.Context;
import android.os.Parcelable;

import com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;

import java.util.ArrayList;
import java.util.List;

public interface ActionHistoryItemInterface extends Parcelable {

    /**
     * A flag kept as String rather than boolean, like getFutureFlag further down; the interface
     * fixes no set of values, so callers compare against whatever the implementation stores.
     */
    String getAllAccountsFlag();

    String getTotalChecksNumber();

    String getBeneficiaryCountryDesc();

    String getPaymentType();

    String getHighestInFile();

    String getRejectReasonText();

    String getSecondaryText();

    String getTaxDeclaration();

    String getAuthorizedUserPhone();

    String getExpirationDate();

    String getDebitAccount();

    String getAmountText();

    String getInterestDescription();

    String getDealGroup();

    String getRawDate();

    /**
     * The only field typed as ActionsStatusItemClass.ActionCategory instead of text.
     */
    ActionsStatusItemClass.ActionCategory getActionCategory();

    String getTransDataReference();

    String getBankCountryDesc();

    String getTransferComment();

    /**
     * Amounts such as this one are Strings, so any sum or comparison means parsing them first, in
     * whatever format the implementation returns.
     */
    String getTransferAmount();

    String getTransferType();

    String getBeneficiaryName();

    String getBeneficiaryId();

    String getBankSwiftCode();

    String getSuspendEndDate();

    String getTransferCurrencySymbol();

    String getCapitalAccount();

    String getRefNo();

    String getCancellationReasonCode();

    String getPayAmount();

    String getBeneficiaryIban2();

    String getIsAuthorizedForCardsInfo();

    String getClientName();

    String getCheckCancelMessage();

    String getNumOfAccounts();

    String getInterestTypeDescription();

    /**
     * Returns the signer entries directly in the workflow response's nested bean type, so
     * implementations and callers share that bean's shape.
     */
    List<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean.GetAllSignersBlockEntryBean> getSigners();

    String getNewPaymentDate();

    String getPaymentDetails();

    String getBeneficiaryDetails();

    String getMonthlyPlacementDate();

    String getMaturityValue();

    String getDepositAmount();

    String getCheckNumberDetail();

    String getBeneficiaryHebrewName();

    String getIsAuthorizedForMailInfo();

    String getTaxAmount();

    String getVatDeclaration();

    String getBeneficiaryIdNumber();

    String getPaymentRequestTimestamp();

    String getBeneficiaryIban4();

    String getBeneficiaryIban1();

    String getCommissionByDesc();

    String getCommissionCurrency();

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

    String getDealPurpose();

    String getTransRequestDetailsCount();

    String getRemitterDetails();

    String getCommissionAccount();

    String getDebitAccountName();

    String getInstitutionCode();

    String getPreviousPaymentDate();

    String getReference();

    String getOppositeBank();

    String getFileName();

    String getDurationType();

    String getInstitutionShortName();

    /**
     * getBeneficiaryIban and the numbered getBeneficiaryIban1 to getBeneficiaryIban6 are seven
     * separate String getters; nothing here joins or orders them.
     */
    String getBeneficiaryIban();

    String getBeneficiaryAddress();

    String getCurrencyCode();

    String getTaxGrossUp();

    String getOrderType();

    String getBusinessDay();

    String getOppositeBranch();

    /**
     * Takes a Context so an implementation can build the returned text, for example from Android
     * string resources, instead of returning a stored field; callers must pass a usable Context.
     */
    String getAuthorizationForInfoText(Context context);

    /**
     * Uses a Context for the same reason as getAuthorizationForInfoText.
     */
    String getAuthorizationForDataEntryText(Context context);

    /**
     * Exposes the details block of the transfer-request workflow data in its bean type;
     * getTransRequestDetailsCount is a separate String field, and the interface does not tie the
     * two together.
     */
    GetTransReqestDetailsWFData.GetTransReqestDetailsWFBean.TransReqestDetailsArrayBlockBean getTransRequestDetailsArrayBlock();

    String getPaymentName();

    String getMaxDebitAmount();

    String getBeneficiaryIban6();

    String getCompanyId();

    String getFirstPaymentDate();

    String getDraftId();

    String getBeneficiaryBankCountry();

    String getPaymentDescription();

    String getTotalEventAmount();

    String getCreationBusinessDate();

    String getLastDueForApproval();

    String getComments();

    String getProductCategory();

    String getInterestTypeCode();

    String getAuthorizedUserEngFirstName();

    String getBankAddress();

    /**
     * Declared as ArrayList rather than List, unlike getSigners, so the result can go straight to
     * APIs that want an ArrayList, such as Bundle.putStringArrayList.
     */
    ArrayList<String> getAuthorizedAccounts();

    String getAuthorizedUserId();

    boolean isOpenBank();

    String getProductLongName();

    String getBeneficiaryAccount();

    String getBeneficiaryBank();

    String getBeneficiaryBranch();

    String getCompanyName();

    String getFutureFlag();

    String getBeneficiaryIban5();

    /**
     * Takes no Context, unlike getAuthorizationForDataEntryText; any link between the two values
     * is left to the implementation.
     */
    String getAuthorizationForDataEntry();

    String getAuthorizedUserEngLastName();

    String getAuthorizedUserHebFirstName();

    String getBeneficiaryAccountNumber();

    String getDetailAccountNumber();

    String getCheckCancelType();

    String getClientOwnerName();

    String getCreditProxyValue();

    String getDepositName();

    String getDealNature();

    String getCustomerPhoneNumber();

    String getBeneficiaryIban3();

    String getTransferPurposeName();

    String getCreditAccountName();

    String getOppositeAccount();

    String getTaxPercent();

    String getAuthorizedUserHebLastName();

    String getAmountOfChecks();

    String getInvoiceRecordsNumber();

    String getBankName();

    String getComment();

    String getDepositDate();

    String getNumOfPayments();

    String getURN();
}
