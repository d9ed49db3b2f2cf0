/*
 * Collects the parameters of a transfer between a debit and a credit account and converts them to
 * and from the nested WizardSimulation lists that the workflow uses. Instances come either from
 * the public constructor, built from two ForeignAccount objects, or from createParamsFromJson,
 * which reads key and value pairs from earlier simulation steps. getWorkFlowSimulation rebuilds
 * the shared simulations list on every call, adding one single-entry inner list per field that has
 * text, then display-only copies of some fields. Both creation paths leave DebitAccountNumber null
 * when it matches AccountNumber.
 */
package com.evnovia.discount_business.data.Foreign;

import app.format.FormatUtils;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.wizards.ForeignExchange.ForeignAccount;
import com.evnovia.discount_business.utils.DateHelper;

import java.util.ArrayList;

public class ForeignTransferParams {
    /**
     * These four start as empty strings rather than null; the other fields stay null until set.
     */
    private String IsMyAccounts = "";
    private String URNFlag = "";
    private String IsPredefinedBeneficiary = "";
    private String URN = "";
    private String AccountNumber;
    private String DebitAccountNumber;
    private String CreditBranchID;
    private String CreditAccountNumber;
    private String CreditCurrencySymbol;
    private String TransferAmount;
    private String TransferCurrencySymbol;
    private String CreditAccountName;
    private String TransferComment;
    private String BusinessDate;

    /**
     * Filled only by getWorkFlowSimulation, which replaces it with a new list on each call, so a
     * list returned by an earlier call is not touched by later ones; null before the first call.
     */
    private ArrayList<ArrayList<WizardSimulation>> simulations;

    /**
     * Relies on simulations already being set, which getWorkFlowSimulation does first; a value
     * that fails FormatUtils.hasText adds nothing, so the output has no entry for that field.
     */
    private void addSimulationField(String name, String value) {
        if (!FormatUtils.hasText(value)) {
            return;
        }

        // Each field gets its own inner list of one WizardSimulation, so the outer list holds one
        // step per field.
        ArrayList<WizardSimulation> list = new ArrayList<>();
        list.add(new WizardSimulation(name, value));
        simulations.add(list);
    }

    private ForeignTransferParams() {}

    /**
     * create the params from the workflow simulation steps.
     */
    public static ForeignTransferParams createParamsFromJson(ArrayList<ArrayList<WizardSimulation>> wizardSimulation) {
        ForeignTransferParams foreignTransferParams = new ForeignTransferParams();
        for (ArrayList<WizardSimulation> wizardSimulations : wizardSimulation) {
            for (WizardSimulation entry : wizardSimulations ) {
                // A switch on a String throws NullPointerException when the key is null. Keys that
                // match no case, such as the onlyDisplay_ names written by getWorkFlowSimulation,
                // are skipped. When a key repeats, the last value wins.
                switch (entry.getKeyFieldName()) {
                    case "AccountNumber":
                        foreignTransferParams.setAccountNumber(entry.getKeyFieldValue());
                        break;
                    case "DebitAccountNumber":
                        foreignTransferParams.setDebitAccountNumber(entry.getKeyFieldValue());
                        break;
                    case "CreditBranchID":
                        foreignTransferParams.setCreditBranchID(entry.getKeyFieldValue());
                        break;
                    case "CreditAccountNumber":
                        foreignTransferParams.setCreditAccountNumber(entry.getKeyFieldValue());
                        break;
                    case "CreditCurrencySymbol":
                        foreignTransferParams.setCreditCurrencySymbol(entry.getKeyFieldValue());
                        break;
                    case "URN":
                        // The incoming URN value is not used; the field is set to an empty string,
                        // and URNFlag below is handled the same way.
                        foreignTransferParams.setURN("");
                        break;
                    case "TransferAmount":
                        foreignTransferParams.setTransferAmount(entry.getKeyFieldValue());
                        break;
                    case "TransferCurrencySymbol":
                        foreignTransferParams.setTransferCurrencySymbol(entry.getKeyFieldValue());
                        break;
                    case "CreditAccountName":
                        foreignTransferParams.setCreditAccountName(entry.getKeyFieldValue());
                        break;
                    case "IsMyAccounts":
                        foreignTransferParams.setIsMyAccounts(entry.getKeyFieldValue());
                        break;
                    case "TransferComment":
                        foreignTransferParams.setTransferComment(entry.getKeyFieldValue());
                        break;
                    case "IsPredefinedBeneficiary":
                        foreignTransferParams.setIsPredefinedBeneficiary(entry.getKeyFieldValue());
                        break;
                    case "URNFlag":
                        foreignTransferParams.setURNFlag("");
                        break;
                    case "BusinessDate":
                        foreignTransferParams.setBusinessDate(entry.getKeyFieldValue());
                        break;
                }
            }
        }
        //reset DebitAccountNumber if it is equal to AccountNumber
        if (foreignTransferParams.getAccountNumber() != null
                && foreignTransferParams.getAccountNumber().equals(foreignTransferParams.getDebitAccountNumber())) {
            // Example: AccountNumber "100" with DebitAccountNumber "100" leaves the debit number
            // null, while "100" with "200" keeps "200"; a null AccountNumber skips the check.
            foreignTransferParams.setDebitAccountNumber(null);
        }
        return foreignTransferParams;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getDebitAccountNumber() {
        return DebitAccountNumber;
    }

    /**
     * Writes the real fields first in a fixed order, then onlyDisplay_ entries that repeat the
     * transfer currency, debit account, credit account and credit currency; with AccountNumber
     * "100", both the AccountNumber step and onlyDisplay_accountSelectedValue carry "100".
     */
    public ArrayList<ArrayList<WizardSimulation>> getWorkFlowSimulation(boolean isDialog) {
        // Turned into text so it can travel as the value of the final onlyDisplay_rightVal entry.
        String isDialogStr = isDialog ? "true" : "false";
        simulations = new ArrayList<>();
        addSimulationField("AccountNumber", AccountNumber);
        addSimulationField("DebitAccountNumber", DebitAccountNumber);
        addSimulationField("CreditBranchID", CreditBranchID);
        addSimulationField("CreditAccountNumber", CreditAccountNumber);
        addSimulationField("CreditCurrencySymbol", CreditCurrencySymbol);
        addSimulationField("CreditAccountName", CreditAccountName);
        addSimulationField("TransferAmount", TransferAmount);
        addSimulationField("TransferCurrencySymbol", TransferCurrencySymbol);
        addSimulationField("IsMyAccounts", IsMyAccounts);
        addSimulationField("TransferComment", TransferComment);
        addSimulationField("URNFlag", URNFlag);
        addSimulationField("BusinessDate", BusinessDate);
        addSimulationField("IsPredefinedBeneficiary", IsPredefinedBeneficiary);
        addSimulationField("URN", URN);
        addSimulationField("onlyDisplay_accountSelectedCurr", TransferCurrencySymbol);
        addSimulationField("onlyDisplay_accountSelectedValue", AccountNumber);
        addSimulationField("onlyDisplay_creditAccountSelectedValue", CreditAccountNumber);
        addSimulationField("onlyDisplay_creditAccountSelectedCurr", CreditCurrencySymbol);
        addSimulationField("onlyDisplay_rightVal", isDialogStr);
        return simulations;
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

    public void setCreditBranchID(String creditBranchID) {
        CreditBranchID = creditBranchID;
    }

    public void setCreditCurrencySymbol(String creditCurrencySymbol) {
        CreditCurrencySymbol = creditCurrencySymbol;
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

    public void setURN(String URN) {
        this.URN = URN;
    }

    public void setURNFlag(String URNFlag) {
        this.URNFlag = URNFlag;
    }

    /**
     * Throws NullPointerException if accountNumber, debitAccount or creditAccount is null, since
     * each is dereferenced without a check.
     */
    public ForeignTransferParams(ForeignAccount debitAccount,
                                 ForeignAccount creditAccount,
                                 String accountNumber,
                                 String transferAmount,
                                 String businessDate,
                                 String URNFlag,
                                 String URN,
                                 String currencySymbol) {
        AccountNumber = accountNumber;
        // DebitAccountNumber is set only when the debit account differs from accountNumber;
        // otherwise it stays null, the same rule createParamsFromJson applies after reading.
        if (!accountNumber.equals(debitAccount.getAccountNumber()))
            DebitAccountNumber = debitAccount.getAccountNumber();

        CreditBranchID = creditAccount.getBranchId();
        CreditAccountNumber = creditAccount.getAccountNumber();
        CreditCurrencySymbol = creditAccount.getCurrencyCode();
        TransferAmount = transferAmount;

        // The transfer currency comes from the currencySymbol argument, not from either account;
        // the credit currency comes from the credit account's currency code.
        TransferCurrencySymbol = currencySymbol;
        // These text fields are set to empty strings rather than taken from the accounts or
        // arguments.
        CreditAccountName = "";
        IsMyAccounts = "";
        TransferComment = "";
        IsPredefinedBeneficiary = "";

        this.URNFlag = URNFlag;
        this.URN = URN;
        // Rewrites the date from the dd/MM/yy pattern to yyyyMMdd; when DateHelper returns null
        // the original string is kept, so BusinessDate can hold either form.
        String converted = DateHelper.convertDate(businessDate, "dd/MM/yy", "yyyyMMdd");
        BusinessDate = converted != null ? converted : businessDate;
    }
}
