/*
 * Collects the fields of a deposit request as text and converts them to and from the workflow
 * format, a list of lists of WizardSimulation key/value pairs. Callers fill an instance through a
 * constructor or the setters, or rebuild one from workflow data with createParamsFromJson.
 * getWorkFlowSimulation then writes each field that passes the text check as its own one-item
 * inner list under a fixed key. The simulation flag and the wording type are stored as text, so
 * their spelling is converted on the way out and parsed on the way in; output from
 * getWorkFlowSimulation therefore reads back with the same flag and wording type.
 */
package com.evnovia.discount_business.data.depsoits;

import app.format.FormatUtils;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;

import java.util.ArrayList;

public class DepositRequestParams {

    /**
     * The constant names are the exact text sent under the SolbelioWordingType key, so renaming a
     * constant changes the value in the workflow data and how createParamsFromJson reads it.
     */
    public static enum WordingType {
        WordingForApproval,

        WordingForExecution
    }

    /**
     * Walks every inner list and copies the value of each known key into a fresh instance through
     * the setters; keys must match exactly, case included, so "paymentDate" needs its lowercase p,
     * and unknown keys are ignored. If a key repeats, the last occurrence wins. A null key makes
     * the String switch throw NullPointerException, and so does a null value under IsSimulation or
     * SolbelioWordingType, because a method is called on it. Example:
     * [[AccountNumber,"123"],[IsSimulation,"True"],[Foo,"x"]] gives accountNumber "123",
     * isSimulation "true" and nothing for Foo.
     */
    public static DepositRequestParams createParamsFromJson(ArrayList<ArrayList<WizardSimulation>> workflowData) {
        DepositRequestParams depositRequestParams = new DepositRequestParams();

        for (ArrayList<WizardSimulation> simulationData : workflowData) {
            for (WizardSimulation simulationField : simulationData) {
                String symnKeyFieldName = simulationField.getKeyFieldName();
                switch (symnKeyFieldName) {
                    case "AccountNumber":
                        depositRequestParams.setAccountNumber(simulationField.getKeyFieldValue());
                        break;
                    case "IsSimulation":
                        // "true" in any letter case gives true, so "True", as written by
                        // getWorkFlowSimulation, reads back as true and a round trip keeps the flag.
                        depositRequestParams.setIsSimulation(simulationField.getKeyFieldValue().equalsIgnoreCase("true"));
                        break;
                    case "SettlementPeriodicity":
                        depositRequestParams.setSettlementPeriodicity(simulationField.getKeyFieldValue());
                        break;
                    case "DepositAmount":
                        depositRequestParams.setDepositAmount(simulationField.getKeyFieldValue());
                        break;
                    case "SolbelioWordingType":
                        // Anything other than the approval wording is treated as the execution wording.
                        depositRequestParams.setSolbelioWordingType(simulationField.getKeyFieldValue().equals(WordingType.WordingForApproval.name()) ?
                                DepositRequestParams.WordingType.WordingForApproval : DepositRequestParams.WordingType.WordingForExecution);
                        break;
                    case "RenewCode":
                        depositRequestParams.setRenewCode(simulationField.getKeyFieldValue());
                        break;
                    case "ProductCode":
                        depositRequestParams.setProductCode(simulationField.getKeyFieldValue());
                        break;
                    case "MaturityPeriodicityLength":
                        depositRequestParams.setMaturityPeriodicityLength(simulationField.getKeyFieldValue());
                        break;
                    case "MaturityPeriodicityType":
                        depositRequestParams.setMaturityPeriodicityType(simulationField.getKeyFieldValue());
                        break;
                    case "ProductCategory":
                        depositRequestParams.setProductCategory(simulationField.getKeyFieldValue());
                        break;
                    case "paymentDate":
                        depositRequestParams.setPaymentDate(simulationField.getKeyFieldValue());
                        break;
                    case "TermDepositAccountNumber":
                        depositRequestParams.setTermDepositAccountNumber(simulationField.getKeyFieldValue());
                        break;
                    case "BusinessDate":
                        depositRequestParams.setBusinessDate(simulationField.getKeyFieldValue());
                        break;
                    case "ProductLongName":
                        depositRequestParams.setProductLongName(simulationField.getKeyFieldValue());
                        break;
                    case "PeriodNum":
                        depositRequestParams.setPeriodNum(simulationField.getKeyFieldValue());
                        break;
                    case "UrnFlag":
                        depositRequestParams.setUrnFlag(simulationField.getKeyFieldValue());
                        break;
                    case "Urn":
                        depositRequestParams.setUrn(simulationField.getKeyFieldValue());
                        break;
                }
            }
        }

        return depositRequestParams;
    }

    /**
     * Every field is kept as text: once set, isSimulation holds "true" or "False" and
     * solbelioWordingType holds a WordingType name, while any field that is never set stays null.
     */
    private String accountNumber;
    private String isSimulation;
    private String settlementPeriodicity;
    private String depositAmount;
    private String solbelioWordingType;
    private String productCode;
    private String renewCode;
    private String paymentDate;
    private String termDepositAccountNumber;
    private String businessDate;
    private String productCategory;
    private String urnFlag;
    private String urn;

    private String maturityPeriodicityLength;
    private String maturityPeriodicityType;
    /**
     * Package-private list that getWorkFlowSimulation replaces with a new one on each call and
     * addSimulationField appends to, so lists returned earlier are not changed by later calls.
     */
    ArrayList<ArrayList<WizardSimulation>> workflowSimulations;

    private String productLongName;
    private String periodNum;

    /**
     * Leaves every field null; createParamsFromJson starts from this and fills only the keys it
     * finds.
     */
    public DepositRequestParams() {

    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Short form for a request that needs only the account, flag, amount and wording; the other
     * fields stay null, and a null wording type throws NullPointerException from name().
     */
    public DepositRequestParams(String accountNumber, boolean isSimulation,
                                String depositAmount, WordingType solbelioWordingType) {
        this.accountNumber = accountNumber;
        // The flag is stored as lowercase "true" or capitalised "False"; getWorkFlowSimulation
        // checks for exactly "true" before it sends "True", so other code that sets this field
        // must keep the same spelling.
        this.isSimulation = isSimulation ? "true" : "False";
        this.depositAmount = depositAmount;
        this.solbelioWordingType = solbelioWordingType.name();
    }

    /**
     * Full form including settlement periodicity and payment date; productLongName and periodNum
     * are not parameters, so they stay null unless they are set afterwards.
     */
    public DepositRequestParams(String accountNumber, boolean isSimulation,
                                String settlementPeriodicity, String depositAmount,
                                String termDepositAccountNumber, WordingType solbelioWordingType,
                                String businessDate, String renewCode,
                                String productCode, String maturityPeriodicityLength
            , String maturityPeriodicityType, String paymentDate,
                                String productCategory, String urnFlag
            , String urn) {
        this.accountNumber = accountNumber;
        this.settlementPeriodicity = settlementPeriodicity;
        this.isSimulation = isSimulation ? "true" : "False";
        this.depositAmount = depositAmount;
        this.solbelioWordingType = solbelioWordingType.name();
        this.termDepositAccountNumber = termDepositAccountNumber;
        this.businessDate = businessDate;
        this.renewCode = renewCode;
        this.productCode = productCode;
        this.maturityPeriodicityLength = maturityPeriodicityLength;
        this.maturityPeriodicityType = maturityPeriodicityType;
        this.paymentDate = paymentDate;
        this.productCategory = productCategory;
        this.urn = urn;
        this.urnFlag = urnFlag;
    }

    /**
     * Same as the full form but without settlement periodicity and payment date, which are set to
     * empty text rather than null; whether getWorkFlowSimulation writes them depends on
     * FormatUtils.hasText.
     */
    public DepositRequestParams(String accountNumber, boolean isSimulation,
                                String depositAmount,
                                String termDepositAccountNumber, WordingType solbelioWordingType,
                                String businessDate, String renewCode,
                                String productCode, String maturityPeriodicityLength
            , String maturityPeriodicityType
            , String productCategory
            , String urnFlag
            , String urn) {
        this.accountNumber = accountNumber;
        this.settlementPeriodicity = "";
        this.isSimulation = isSimulation ? "true" : "False";
        this.depositAmount = depositAmount;
        this.solbelioWordingType = solbelioWordingType.name();
        this.termDepositAccountNumber = termDepositAccountNumber;
        this.businessDate = businessDate;
        this.renewCode = renewCode;
        this.productCode = productCode;
        this.maturityPeriodicityLength = maturityPeriodicityLength;
        this.maturityPeriodicityType = maturityPeriodicityType;
        this.paymentDate = "";
        this.productCategory = productCategory;
        this.urn = urn;
        this.urnFlag = urnFlag;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    /**
     * Returns the WordingType name as text rather than the enum, or null if it was never set.
     */
    public String getSolbelioWordingType() {
        return solbelioWordingType;
    }

    /**
     * Returns "true", "False", or null when neither a constructor that takes the flag nor
     * setIsSimulation has run.
     */
    public String getIsSimulation() {
        return isSimulation;
    }

    public String getMaturityPeriodicityLength() {
        return maturityPeriodicityLength;
    }

    public String getMaturityPeriodicityType() {
        return maturityPeriodicityType;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPeriodNum() {
        return periodNum;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductLongName() {
        return productLongName;
    }

    public String getRenewCode() {
        return renewCode;
    }

    public String getSettlementPeriodicity() {
        return settlementPeriodicity;
    }

    public String getTermDepositAccountNumber() {
        return termDepositAccountNumber;
    }

    public String getUrn() {
        return urn;
    }

    public String getUrnFlag() {
        return urnFlag;
    }

    /**
     * Builds a new list on each call, with one single-item inner list per field in the fixed order
     * below, and leaves out any value that addSimulationField's text check rejects.
     */
    public ArrayList<ArrayList<WizardSimulation>> getWorkFlowSimulation() {
        workflowSimulations = new ArrayList<>();
        addSimulationField("AccountNumber", this.accountNumber);
        // isSimulation must be set first, because calling equals on null throws; a stored "true"
        // goes out as "True" and any other value goes out as "False".
        addSimulationField("IsSimulation", this.isSimulation.equals("true") ? "True" : "False");
        addSimulationField("SettlementPeriodicity", this.settlementPeriodicity);
        addSimulationField("DepositAmount", this.depositAmount);
        addSimulationField("SolbelioWordingType", this.solbelioWordingType);
        addSimulationField("RenewCode", this.renewCode);
        addSimulationField("ProductCode", this.productCode);
        addSimulationField("MaturityPeriodicityLength", this.maturityPeriodicityLength);
        addSimulationField("MaturityPeriodicityType", this.maturityPeriodicityType);
        addSimulationField("ProductCategory", this.productCategory);
        // The key is spelled with a lowercase p, as in createParamsFromJson, so the two must
        // change together.
        addSimulationField("paymentDate", this.paymentDate);
        addSimulationField("TermDepositAccountNumber", this.termDepositAccountNumber);
        addSimulationField("BusinessDate", this.businessDate);
        addSimulationField("ProductLongName", this.productLongName);
        addSimulationField("PeriodNum", this.periodNum);
        addSimulationField("UrnFlag", this.urnFlag);
        addSimulationField("Urn", this.urn);

        return workflowSimulations;
    }

    /**
     * Appends a one-item inner list holding the key and value only when FormatUtils.hasText
     * accepts the value, so a rejected field gets no entry at all. It must run after
     * getWorkFlowSimulation has created workflowSimulations, because it appends to that list.
     */
    private void addSimulationField(String fieldKeyName, String fieldValue) {
        if (FormatUtils.hasText(fieldValue)) {
            ArrayList<WizardSimulation> newSimulation = new ArrayList<>();
            newSimulation.add(new WizardSimulation(fieldKeyName, fieldValue));
            workflowSimulations.add(newSimulation);
        }
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    /**
     * Stores the constant's name, so a null argument throws NullPointerException.
     */
    public void setSolbelioWordingType(WordingType solbelioWordingType) {
        this.solbelioWordingType = solbelioWordingType.name();
    }

    public void setIsSimulation(boolean isSimulation) {
        // Uses the same "true"/"False" spelling as the constructors, which getWorkFlowSimulation
        // relies on.
        this.isSimulation = isSimulation ? "true" : "False";
    }

    public void setMaturityPeriodicityLength(String maturityPeriodicityLength) {
        this.maturityPeriodicityLength = maturityPeriodicityLength;
    }

    public void setMaturityPeriodicityType(String maturityPeriodicityType) {
        this.maturityPeriodicityType = maturityPeriodicityType;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    /**
     * Only this setter or createParamsFromJson fills periodNum; no constructor takes it.
     */
    public void setPeriodNum(String periodNum) {
        this.periodNum = periodNum;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Like periodNum, productLongName is filled only here or by createParamsFromJson.
     */
    public void setProductLongName(String productLongName) {
        this.productLongName = productLongName;
    }

    public void setRenewCode(String renewCode) {
        this.renewCode = renewCode;
    }

    public void setSettlementPeriodicity(String settlementPeriodicity) {
        this.settlementPeriodicity = settlementPeriodicity;
    }

    public void setTermDepositAccountNumber(String termDepositAccountNumber) {
        this.termDepositAccountNumber = termDepositAccountNumber;
    }

    public void setUrn(String urn) {
        this.urn = urn;
    }

    public void setUrnFlag(String urnFlag) {
        this.urnFlag = urnFlag;
    }

}
