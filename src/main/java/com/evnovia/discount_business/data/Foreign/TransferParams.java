/*
 * Holds the fields of a transfer and converts them to and from a list-of-lists of WizardSimulation
 * key/value pairs. getWorkFlowSimulation rebuilds that list on each call, adding one single-item
 * inner list per field that has text, in a fixed key order, with two extra values passed as
 * arguments. createParamsFromJson goes the other way, building a new instance from any such list
 * by matching key names to setters, so output of the first can be fed to the second to rebuild the
 * fields.
 */
package com.evnovia.discount_business.data.Foreign;

import app.format.FormatUtils;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;

import java.util.ArrayList;

public class TransferParams {
    /**
     * Set only through its setter or createParamsFromJson; getWorkFlowSimulation reads its
     * accountCurrencySymbol argument rather than this field, and treats CreditBankName the same
     * way.
     */
    private String AccountCurrencySymbol;
    private String AccountNumber;
    private String BusinessDate;
    private String DebitAccountNumber;
    private String TransferAmount;
    private String TransferCurrencySymbol;
    private String TransferComment;
    private String CreditCurrencySymbol;
    private String CreditBranchID;
    private String CreditAccountNumber;
    private String CreditAccountName;
    private String CreditBankName;
    private String IsMyAccounts;
    private String IsPredefinedBeneficiary;
    private String URNFlag;
    private String URN;
    /**
     * Working list shared by getWorkFlowSimulation and addSimulationField; null until the first
     * getWorkFlowSimulation call and replaced by a new list on each one.
     */
    private ArrayList<ArrayList<WizardSimulation>> simulations;

    /**
     * Takes fourteen Strings in an order that differs from the field order, so the compiler cannot
     * catch swapped arguments; it leaves AccountCurrencySymbol and CreditBankName null.
     */
    public TransferParams(String accountNumber, String debitAccountNumber, String creditCurrrencySymbol, String creditBranchID,
                          String creditAccountNumber, String creditAccountName, String transferAmount, String transferCurrencySymbol, String isMyAccounts, String isPredefinedBeneficiary, String transferComment, String UrnFlag, String urn, String businessDate) {
        AccountNumber = accountNumber;
        DebitAccountNumber = debitAccountNumber;
        CreditCurrencySymbol = creditCurrrencySymbol;
        CreditBranchID = creditBranchID;
        CreditAccountNumber = creditAccountNumber;
        CreditAccountName = creditAccountName;
        TransferAmount = transferAmount;
        TransferCurrencySymbol = transferCurrencySymbol;
        IsMyAccounts = isMyAccounts;
        IsPredefinedBeneficiary = isPredefinedBeneficiary;
        TransferComment = transferComment;
        URNFlag = UrnFlag;
        URN = urn;
        BusinessDate = businessDate;
    }

    /**
     * Leaves every field null; createParamsFromJson starts from this and fills only the keys it
     * finds.
     */
    public TransferParams() {
    }

    // Adds the key/value pair only when the value has text
    private void addSimulationField(String key, String value) {
        // Needs simulations to be non-null, which getWorkFlowSimulation ensures before its first
        // call; each accepted pair becomes its own one-element inner list.
        if (FormatUtils.hasText(value)) {
            ArrayList<WizardSimulation> simulationField = new ArrayList<>();
            simulationField.add(new WizardSimulation(key, value));
            simulations.add(simulationField);
        }
    }

    public ArrayList<ArrayList<WizardSimulation>> getWorkFlowSimulation(String accountCurrencySymbol, String creditBankName) {
        // A fresh list per call keeps repeated calls from piling up duplicate entries; the
        // returned list is the same object stored in the field until the next call.
        simulations = new ArrayList<>();
        // Key order here fixes the order of the output; with only AccountNumber and TransferAmount
        // having text, the result is two one-item lists, AccountNumber first, then TransferAmount.
        addSimulationField("AccountNumber", AccountNumber);
        addSimulationField("CreditBranchID", CreditBranchID);
        addSimulationField("CreditAccountNumber", CreditAccountNumber);
        addSimulationField("CreditCurrencySymbol", CreditCurrencySymbol);
        addSimulationField("CreditAccountName", CreditAccountName);
        addSimulationField("TransferAmount", TransferAmount);
        addSimulationField("TransferCurrencySymbol", TransferCurrencySymbol);
        addSimulationField("TransferComment", TransferComment);
        addSimulationField("BusinessDate", BusinessDate);
        addSimulationField("IsMyAccounts", IsMyAccounts);
        addSimulationField("IsPredefinedBeneficiary", IsPredefinedBeneficiary);
        addSimulationField("URNFlag", URNFlag);
        addSimulationField("URN", URN);
        addSimulationField("DebitAccountNumber", DebitAccountNumber);
        // These two come from the arguments, not from the AccountCurrencySymbol and CreditBankName
        // fields.
        addSimulationField("AccountCurrencySymbol", accountCurrencySymbol);
        addSimulationField("CreditBankName", creditBankName);

        return simulations;
    }

    /**
     * Reads every pair of every inner list, so it accepts inner lists of any size, not just the
     * single-item ones getWorkFlowSimulation makes; the simulations field of the result stays
     * null.
     */
    public static TransferParams createParamsFromJson(ArrayList<ArrayList<WizardSimulation>> simulations) {
        TransferParams params = new TransferParams();

        // Throws NullPointerException if the outer list or any inner list is null.
        for (ArrayList<WizardSimulation> fields : simulations) {
            for (WizardSimulation field : fields) {
                // Unknown keys fall through and are ignored, a repeated key leaves the last value,
                // and a missing key leaves its field null; a null key name makes the String switch
                // throw NullPointerException.
                switch (field.getKeyFieldName()) {
                    case "AccountNumber":
                        params.setAccountNumber(field.getKeyFieldValue());
                        break;
                    case "DebitAccountNumber":
                        params.setDebitAccountNumber(field.getKeyFieldValue());
                        break;
                    case "CreditCurrencySymbol":
                        // The setter keeps the triple-r spelling but writes the
                        // CreditCurrencySymbol field, matching the CreditCurrencySymbol key.
                        params.setCreditCurrrencySymbol(field.getKeyFieldValue());
                        break;
                    case "CreditBranchID":
                        params.setCreditBranchID(field.getKeyFieldValue());
                        break;
                    case "URNFlag":
                        params.setURNFlag(field.getKeyFieldValue());
                        break;
                    case "URN":
                        params.setURN(field.getKeyFieldValue());
                        break;
                    case "CreditAccountNumber":
                        params.setCreditAccountNumber(field.getKeyFieldValue());
                        break;
                    case "CreditAccountName":
                        params.setCreditAccountName(field.getKeyFieldValue());
                        break;
                    case "TransferAmount":
                        params.setTransferAmount(field.getKeyFieldValue());
                        break;
                    case "TransferCurrencySymbol":
                        params.setTransferCurrencySymbol(field.getKeyFieldValue());
                        break;
                    case "TransferComment":
                        params.setTransferComment(field.getKeyFieldValue());
                        break;
                    case "IsMyAccounts":
                        params.setIsMyAccounts(field.getKeyFieldValue());
                        break;
                    case "IsPredefinedBeneficiary":
                        params.setIsPredefinedBeneficiary(field.getKeyFieldValue());
                        break;
                    case "AccountCurrencySymbol":
                        params.setAccountCurrencySymbol(field.getKeyFieldValue());
                        break;
                    case "BusinessDate":
                        params.setBusinessDate(field.getKeyFieldValue());
                        break;
                    case "CreditBankName":
                        params.setCreditBankName(field.getKeyFieldValue());
                        break;
                }
            }
        }

        return params;
    }

    /**
     * Getters return fields exactly as stored, including null for anything never set.
     */
    public String getAccountCurrencySymbol() {
        return AccountCurrencySymbol;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getBusinessDate() {
        return BusinessDate;
    }

    public String getCreditAccountName() {
        return CreditAccountName;
    }

    public String getCreditAccountNumber() {
        return CreditAccountNumber;
    }

    public String getCreditBranchID() {
        return CreditBranchID;
    }

    /**
     * Returns CreditCurrencySymbol; only the method name carries the extra r.
     */
    public String getCreditCurrrencySymbol() {
        return CreditCurrencySymbol;
    }

    public String getDebitAccountNumber() {
        return DebitAccountNumber;
    }

    public String getIsMyAccounts() {
        return IsMyAccounts;
    }

    public String getIsPredefinedBeneficiary() {
        return IsPredefinedBeneficiary;
    }

    public String getTransferAmount() {
        return TransferAmount;
    }

    public String getTransferComment() {
        return TransferComment;
    }

    public String getTransferCurrencySymbol() {
        return TransferCurrencySymbol;
    }

    /**
     * URN and URNFlag are plain strings here; nothing in this class checks that they agree.
     */
    public String getURN() {
        return URN;
    }

    public String getURNFlag() {
        return URNFlag;
    }

    /**
     * Setters overwrite without checks; createParamsFromJson calls one per matching key.
     */
    public void setAccountCurrencySymbol(String accountCurrencySymbol) {
        AccountCurrencySymbol = accountCurrencySymbol;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setBusinessDate(String businessDate) {
        BusinessDate = businessDate;
    }

    public void setCreditAccountName(String creditAccountName) {
        CreditAccountName = creditAccountName;
    }

    public void setCreditAccountNumber(String creditAccountNumber) {
        CreditAccountNumber = creditAccountNumber;
    }

    public void setCreditBankName(String creditBankName) {
        CreditBankName = creditBankName;
    }

    public void setCreditBranchID(String creditBranchID) {
        CreditBranchID = creditBranchID;
    }

    public void setCreditCurrrencySymbol(String creditCurrrencySymbol) {
        CreditCurrencySymbol = creditCurrrencySymbol;
    }

    public void setDebitAccountNumber(String debitAccountNumber) {
        DebitAccountNumber = debitAccountNumber;
    }

    public void setIsMyAccounts(String isMyAccounts) {
        IsMyAccounts = isMyAccounts;
    }

    public void setIsPredefinedBeneficiary(String isPredefinedBeneficiary) {
        IsPredefinedBeneficiary = isPredefinedBeneficiary;
    }

    public void setTransferAmount(String transferAmount) {
        TransferAmount = transferAmount;
    }

    public void setTransferComment(String transferComment) {
        TransferComment = transferComment;
    }

    public void setTransferCurrencySymbol(String transferCurrencySymbol) {
        TransferCurrencySymbol = transferCurrencySymbol;
    }

    /**
     * Any value, including null or empty, is stored; getWorkFlowSimulation later drops it if it
     * has no text.
     */
    public void setURN(String urn) {
        URN = urn;
    }

    public void setURNFlag(String urnFlag) {
        URNFlag = urnFlag;
    }
}
