/*
 * Holds the fields of one local bank transfer and converts them to and from the key/value lists
 * the transfer workflow uses. getWorkFlowSimulation and getFutureTransferSimulations each reset
 * the shared simulations list, then append one single-entry inner list per non-empty field through
 * addSimulationField, so that helper must run only after such a reset. createParamsFromJson works
 * the other way, mapping key names, including alternatives such as BankID and FirstPaymentDate,
 * onto setters. Ten of the string fields are written to and read from a Parcel in matching order.
 */
package com.evnovia.discount_business.data.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import app.format.FormatUtils;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;

import java.util.ArrayList;

/**
 * A class the represents a local transfer.
 */
public class LocalTransferParams implements Parcelable {

    private String AccountNumber;
    private String CreditBank;
    private String CreditBranch;
    private String CreditAccountNumber;
    private String CreditAccountName;
    private String BusinessDate;
    private String Amount;
    private String Comment;
    private String CheckIfSimilarTransferExecutedToday;
    private String TransferType;
    private String PaymentID;


    /**
     * Scratch output of the two builder methods. It is null until one of them runs and is replaced
     * by a new list on every call, so lists handed out earlier are left untouched.
     */
    private ArrayList<ArrayList<WizardSimulation>> simulations;
    private String URN;
    private String URNFlag;


    /**
     * Interface used to notify that the params have changed
     */
    public interface ParamsChangeListener {
        void onParamsChanged(LocalTransferParams params);
    }


    /**
     * creditAccountNumber must be non-null because checkCreditAccNum calls length() on it. Bank
     * and branch are stored as given here, whereas setCreditBank and setCreditBranch trim them.
     */
    public LocalTransferParams(String accountNumber, String creditBank, String creditBranch, String creditAccountNumber,
            String creditAccountName, String businessDate, String amount, String comment,
            String checkIfSimilarTransferExecutedToday) {
        AccountNumber = accountNumber;
        CreditBank = creditBank;
        CreditBranch = creditBranch;
        CreditAccountNumber = creditAccountNumber;
        checkCreditAccNum();
        CreditAccountName = creditAccountName;
        BusinessDate = businessDate;
        Amount = amount;
        Comment = comment;
        CheckIfSimilarTransferExecutedToday = checkIfSimilarTransferExecutedToday;
    }

    /**
     * Add a field to WizardSimulation in case that the value has a text.
     *
     * @param fieldName  the field name to add
     * @param fieldValue the field value to add
     */
    private void addSimulationField(String fieldName, String fieldValue) {
        // Values rejected by FormatUtils.hasText are dropped, so the output has no key for them at
        // all. Each accepted pair becomes its own one-element inner list, appended to simulations,
        // which must already be non-null.
        if (FormatUtils.hasText(fieldValue)) {
            ArrayList<WizardSimulation> wizardSimulation = new ArrayList<>();
            WizardSimulation fleld = new WizardSimulation(fieldName, fieldValue);
            wizardSimulation.add(fleld);
            simulations.add(wizardSimulation);
        }
    }

    /**
     * Checks the credit account number, if it's longer than 10 characters, it will truncate the prefix,
     * and leave only the last 10 characters
     */
    private void checkCreditAccNum() {
        // E.g. the 12-character "123456789012" gives offset 2 and keeps "3456789012"; numbers of
        // 10 characters or fewer stay unchanged.
        if (CreditAccountNumber.length() > 10) {
            int offset = this.CreditAccountNumber.length() - 10;
            this.CreditAccountNumber = CreditAccountNumber.substring(offset);
        }
    }

    /**
     * Builds params through the no-argument constructor and setters, so no credit-account
     * truncation happens, while bank and branch still get their setter trimming. Keys must match
     * exactly and unknown keys are ignored. When two keys feed one field, such as Amount and
     * TransferAmount, the one appearing later wins. A null key name throws NullPointerException in
     * the switch.
     */
    public static LocalTransferParams createParamsFromJson(ArrayList<ArrayList<WizardSimulation>> workFlow) {
        LocalTransferParams params = new LocalTransferParams();
        String fieldName;
        String fieldValue;
        for (ArrayList<WizardSimulation> wss : workFlow) {
            for (WizardSimulation ws : wss) {
                fieldName = ws.getKeyFieldName();

                switch (fieldName) {
                    // getFutureTransferSimulations writes the credit account number under this
                    // same key, so parsing its output puts that number into AccountNumber, not
                    // CreditAccountNumber.
                    case "AccountNumber":
                        fieldValue = ws.getKeyFieldValue();
                        params.setAccountNumber(fieldValue);
                        break;
                    case "CreditAccountName":
                        fieldValue = ws.getKeyFieldValue();
                        params.setCreditAccountName(fieldValue);
                        break;
                    case "CreditBank":
                        fieldValue = ws.getKeyFieldValue();
                        params.setCreditBank(fieldValue);
                        break;
                    case "CreditBranch":
                        fieldValue = ws.getKeyFieldValue();
                        params.setCreditBranch(fieldValue);
                        break;
                    // BankID and BranchID are the names getFutureTransferSimulations uses for the
                    // credit bank and branch, so both naming schemes fill the same fields.
                    case "BankID":
                        fieldValue = ws.getKeyFieldValue();
                        params.setCreditBank(fieldValue);
                        break;
                    case "BranchID":
                        fieldValue = ws.getKeyFieldValue();
                        params.setCreditBranch(fieldValue);
                        break;
                    case "BusinessDate":
                        fieldValue = ws.getKeyFieldValue();
                        params.setBusinessDate(fieldValue);
                        break;
                    // FirstPaymentDate, TransferAmount and CheckFlag below likewise mirror the
                    // future-transfer keys for BusinessDate, Amount and the similar-transfer
                    // check.
                    case "FirstPaymentDate":
                        fieldValue = ws.getKeyFieldValue();
                        params.setBusinessDate(fieldValue);
                        break;
                    case "Amount":
                        fieldValue = ws.getKeyFieldValue();
                        params.setAmount(fieldValue);
                        break;
                    case "TransferAmount":
                        fieldValue = ws.getKeyFieldValue();
                        params.setAmount(fieldValue);
                        break;
                    case "Comment":
                        fieldValue = ws.getKeyFieldValue();
                        params.setComment(fieldValue);
                        break;
                    case "CheckIfSimilarTransferExecutedToday":
                        fieldValue = ws.getKeyFieldValue();
                        params.setCheckIfSimilarTransferExecutedToday(fieldValue);
                        break;
                    case "CheckFlag":
                        fieldValue = ws.getKeyFieldValue();
                        params.setCheckIfSimilarTransferExecutedToday(fieldValue);
                        break;
                    case "TransferType":
                        fieldValue = ws.getKeyFieldValue();
                        params.setTransferType(fieldValue);
                        break;
                    case "CreditAccountNumber":
                        fieldValue = ws.getKeyFieldValue();
                        params.setCreditAccountNumber(fieldValue);
                        break;
                    default:
                        break;
                }

            }
        }
        return params;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getAmount() {
        return Amount;
    }

    public String getBusinessDate() {
        return BusinessDate;
    }

    public String getCheckIfSimilarTransferExecutedToday() {
        return CheckIfSimilarTransferExecutedToday;
    }

    public String getComment() {
        return Comment;
    }

    public String getCreditAccountName() {
        return CreditAccountName;
    }

    public String getCreditAccountNumber() {
        return CreditAccountNumber;
    }

    public String getCreditBank() {
        return CreditBank;
    }

    public String getCreditBranch() {
        return CreditBranch;
    }

    /**
     * Builds the list for a single future transfer. Its key names differ from
     * getWorkFlowSimulation's, it includes several constant entries, and it sends purposeName
     * twice, as StandingOrderNatureDescription and TransferPurposeName. Entries keep call order,
     * with empty values skipped.
     */
    public ArrayList<ArrayList<WizardSimulation>> getFutureTransferSimulations(String purposeCode, String purposeName) {

        simulations = new ArrayList<>();

        // Here the credit account, not the debit AccountNumber, goes under the AccountNumber key.
        addSimulationField("AccountNumber", CreditAccountNumber);
        addSimulationField("CreditAccountName", CreditAccountName);
        addSimulationField("BankID", CreditBank);
        addSimulationField("BranchID", CreditBranch);
        addSimulationField("FirstPaymentDate", BusinessDate);
        addSimulationField("StandingOrderNatureDescription", purposeName);
        addSimulationField("StandingOrderNatureCode", "99");
        addSimulationField("DurationType", "N");
        addSimulationField("NumOfTransfers", "1");
        addSimulationField("TransferAmount", Amount);
        String productCode;
        // This is an exact string comparison, so the configured bank number must match the form
        // FormatUtils.trimLeadingZerosAndSpaces produces for CreditBank.
        if (DiscountApplication.bankDetails.getBank().getBankNumber().equals(FormatUtils.trimLeadingZerosAndSpaces(CreditBank))) {
            //If the transfer is being done to the user's own bank
            productCode = "1401";
        } else {
            //If the transfer is being done to an external bank
            productCode = "1601";
        }
        addSimulationField("ProductCode", productCode);
        addSimulationField("WhoAmIFlag", "1");
        addSimulationField("CheckFlag", CheckIfSimilarTransferExecutedToday);
        addSimulationField("TransferType", TransferType);
        addSimulationField("TransferPurposeCode", purposeCode);
        addSimulationField("TransferPurposeName", purposeName);

        // The display amount is the ILS symbol from Currency.getCurrencySymbol followed by Amount
        // as formatted by FormatUtils.setDecimalsWithTrim. It is added alongside the raw
        // TransferAmount entry.
        addSimulationField("AmountFormat", Currency.getCurrencySymbol("ILS") + FormatUtils.setDecimalsWithTrim(Amount));
        addSimulationField("Comment", Comment);

        return simulations;
    }

    public String getTransferType() {
        return TransferType;
    }

    /**
     * Returns a list representation of this object.
     * Used to build the service workflow in the transfer process.
     *
     * @return ArrayList of WizardSimulation
     */
    public ArrayList<ArrayList<WizardSimulation>> getWorkFlowSimulation(String purposeCode, String purposeName) {
        // Uses the plain field names that createParamsFromJson reads back, so its output parses
        // into the same values. The exceptions are that bank and branch get trimmed by their
        // setters, the purpose code and name are ignored, and skipped empty values come back as
        // null.
        simulations = new ArrayList<>();
        addSimulationField("AccountNumber", AccountNumber);
        addSimulationField("CreditBank", CreditBank);
        addSimulationField("CreditBranch", CreditBranch);
        addSimulationField("CreditAccountNumber", CreditAccountNumber);
        addSimulationField("CreditAccountName", CreditAccountName);
        addSimulationField("BusinessDate", BusinessDate);
        addSimulationField("Amount", Amount);
        addSimulationField("Comment", Comment);
        addSimulationField("CheckIfSimilarTransferExecutedToday", CheckIfSimilarTransferExecutedToday);
        addSimulationField("TransferPurposeCode", purposeCode);
        addSimulationField("TransferPurposeName", purposeName);
        addSimulationField("TransferType", TransferType);
        return simulations;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setBusinessDate(String businessDate) {
        BusinessDate = businessDate;
    }

    public void setCheckIfSimilarTransferExecutedToday(String checkIfSimilarTransferExecutedToday) {
        CheckIfSimilarTransferExecutedToday = checkIfSimilarTransferExecutedToday;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setCreditAccountName(String creditAccountName) {
        CreditAccountName = creditAccountName;
    }

    /**
     * Stores the value as given, without the 10-character truncation the full constructor applies.
     */
    public void setCreditAccountNumber(String creditAccountNumber) {
        CreditAccountNumber = creditAccountNumber;
    }

    /**
     * Stored after FormatUtils.trimLeadingZerosAndSpaces; setCreditBranch below treats the branch
     * the same way.
     */
    public void setCreditBank(String creditBank) {
        CreditBank = FormatUtils.trimLeadingZerosAndSpaces(creditBank);
    }

    public void setCreditBranch(String creditBranch) {
        CreditBranch = FormatUtils.trimLeadingZerosAndSpaces(creditBranch);
    }

    public void setPaymentID(String paymentID) {
        PaymentID = paymentID;
    }

    public void setTransferType(String transferType) {
        TransferType = transferType;
    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes ten fields in the order the Parcel constructor reads them back. simulations is
        // not written; the builder methods rebuild it on demand.
        dest.writeString(this.AccountNumber);
        dest.writeString(this.CreditBank);
        dest.writeString(this.CreditBranch);
        dest.writeString(this.CreditAccountNumber);
        dest.writeString(this.CreditAccountName);
        dest.writeString(this.BusinessDate);
        dest.writeString(this.Amount);
        dest.writeString(this.Comment);
        dest.writeString(this.CheckIfSimilarTransferExecutedToday);
        dest.writeString(this.TransferType);
    }

    /**
     * Leaves every field null. createParamsFromJson starts from here and fills the params through
     * setters.
     */
    public LocalTransferParams() {
    }

    /**
     * Reads the ten strings in writeToParcel's order and restores them exactly as written,
     * bypassing checkCreditAccNum and the bank and branch trimming.
     */
    protected LocalTransferParams(Parcel in) {
        this.AccountNumber = in.readString();
        this.CreditBank = in.readString();
        this.CreditBranch = in.readString();
        this.CreditAccountNumber = in.readString();
        this.CreditAccountName = in.readString();
        this.BusinessDate = in.readString();
        this.Amount = in.readString();
        this.Comment = in.readString();
        this.CheckIfSimilarTransferExecutedToday = in.readString();
        this.TransferType = in.readString();
    }

    /**
     * Android's hook for rebuilding params from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<LocalTransferParams> CREATOR = new Parcelable.Creator<LocalTransferParams>() {
        @Override
        public LocalTransferParams createFromParcel(Parcel source) {
            return new LocalTransferParams(source);
        }

        @Override
        public LocalTransferParams[] newArray(int size) {
            return new LocalTransferParams[size];
        }
    };
}
