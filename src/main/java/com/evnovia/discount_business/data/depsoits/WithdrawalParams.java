/*
 * Collects the inputs of a deposit withdrawal workflow step as Strings and converts them to and
 * from the key/value form held in WizardSimulation objects. createParamsFromJson reads a nested
 * list of WizardSimulation pairs into a new instance by key name. getWorkFlowSimulation writes the
 * set fields back out as a nested list under the same key names, so the output of one can be read
 * by the other. setIsSimulation also sets the wording type, so the order of setter calls decides
 * which wording type is kept. The shared workflowSimulations field is rebuilt on each
 * getWorkFlowSimulation call and filled by addSimulationField.
 */
package com.evnovia.discount_business.data.depsoits;

import app.format.FormatUtils;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;

import java.util.ArrayList;

public class WithdrawalParams
{
    /* workflow values */
    private String accountNumber;
    /**
     * Holds "True" or "False" once setIsSimulation has run, and null before that. getIsSimulation
     * returns this string, not a boolean.
     */
    private String isSimulation;
    private String withdrawalAmount;
    private String placementNumber;
    private String solbelioWordingType;
    private String withdrawalType;
    private String productLongName;
    private String businessDate;
    private String maturityValue;
    private String currencyCode;


    private String termDepositAccountNumber;
    /**
     * Unlike the other fields, these two start as empty strings rather than null, until setUrnFlag
     * or setUrn replaces them.
     */
    private String urnFlag = "";
    private String urn = "";
    /* workflow values */

    ArrayList<ArrayList<WizardSimulation>> workflowSimulations;

    public enum WithdrawalMode
    {
        FullWithdraw,
        PartialWithdraw
    }

    /**
     * Goes through the outer and inner lists in order and picks the setter by each key name. When
     * a key repeats, its last value wins, and unknown keys are ignored. A null key name makes the
     * String switch throw NullPointerException, and a null items list throws on the first loop.
     * Keys are case-sensitive, so "urn" does not match "Urn".
     */
    public static WithdrawalParams createParamsFromJson(ArrayList<ArrayList<WizardSimulation>> items)
    {
        WithdrawalParams params = new WithdrawalParams();

        for (ArrayList<WizardSimulation> item : items)
        {
            for (WizardSimulation i : item)
            {
                switch (i.getKeyFieldName())
                {
                    case "WithdrawalType":
                        params.setWithdrawalType(i.getKeyFieldValue());
                        break;

                    case "WithdrawalAmount":
                        params.setWithdrawalAmount(i.getKeyFieldValue());
                        break;

                    case "BusinessDate":
                        params.setBusinessDate(i.getKeyFieldValue());
                        break;

                    case "AccountNumber":
                        params.setAccountNumber(i.getKeyFieldValue());
                        break;

                    case "Urn":
                        params.setUrn(i.getKeyFieldValue());
                        break;

                    case "SolbelioWordingType":
                        params.setSolbelioWordingType(i.getKeyFieldValue());
                        break;

                    case "PlacementNumber":
                        params.setPlacementNumber(i.getKeyFieldValue());
                        break;

                    case "MaturityValue":
                        params.setMaturityValue(i.getKeyFieldValue());
                        break;

                    // Any value other than the exact string "True", including null, counts as
                    // false. The setter also overwrites solbelioWordingType, so a SolbelioWordingType
                    // key read earlier is replaced. A SolbelioWordingType key read later keeps its
                    // own value.
                    case "IsSimulation":
                        params.setIsSimulation(i.getKeyFieldValue() != null && i.getKeyFieldValue().equals("True"));
                        break;

                    case "CurrencyCode":
                        params.setCurrencyCode(i.getKeyFieldValue());
                        break;

                    case "ProductLongName":
                        params.setProductLongName(i.getKeyFieldValue());
                        break;

                    case "UrnFlag":
                        params.setUrnFlag(i.getKeyFieldValue());
                        break;

                    case "TermDepositAccountNumber":
                        params.setTermDepositAccountNumber(i.getKeyFieldValue());
                        break;

                    default:
                        break;
                }
            }
        }

        return params;
    }

    public String getAccountNumber()
    {
        return accountNumber;
    }

    public String getBusinessDate()
    {
        return businessDate;
    }

    public String getCurrencyCode()
    {
        return currencyCode;
    }

    public String getSolbelioWordingType()
    {
        return solbelioWordingType;
    }

    /**
     * Returns the stored "True" or "False" string, or null if setIsSimulation was never called.
     */
    public String getIsSimulation()
    {
        return isSimulation;
    }

    public String getMaturityValue()
    {
        return maturityValue;
    }

    public String getPlacementNumber()
    {
        return placementNumber;
    }

    public String getProductLongName()
    {
        return productLongName;
    }

    public String getTermDepositAccountNumber()
    {
        return termDepositAccountNumber;
    }

    public String getUrn()
    {
        return urn;
    }

    public String getUrnFlag()
    {
        return urnFlag;
    }

    public String getWithdrawalAmount()
    {
        return withdrawalAmount;
    }

    public String getWithdrawalType()
    {
        return withdrawalType;
    }

    /**
     * Emits the fields in a fixed order, each as its own single-pair inner list, and skips values
     * that FormatUtils.hasText rejects. IsSimulation comes before SolbelioWordingType, so reading
     * the result back with createParamsFromJson keeps the wording type that was emitted.
     */
    public ArrayList<ArrayList<WizardSimulation>> getWorkFlowSimulation()
    {
        workflowSimulations = new ArrayList<>();

        addSimulationField("AccountNumber", accountNumber);
        addSimulationField("IsSimulation", isSimulation);
        addSimulationField("WithdrawalAmount", withdrawalAmount);
        addSimulationField("PlacementNumber", placementNumber);
        addSimulationField("SolbelioWordingType", solbelioWordingType);
        addSimulationField("WithdrawalType", withdrawalType);
        addSimulationField("TermDepositAccountNumber", termDepositAccountNumber);
        addSimulationField("BusinessDate", businessDate);
        addSimulationField("UrnFlag", urnFlag);
        addSimulationField("Urn", urn);
        addSimulationField("MaturityValue", maturityValue);
        addSimulationField("ProductLongName", productLongName);
        addSimulationField("CurrencyCode", currencyCode);

        return workflowSimulations;
    }

    public void setAccountNumber(String accountNumber)
    {
        this.accountNumber = accountNumber;
    }

    public void setBusinessDate(String businessDate)
    {
        this.businessDate = businessDate;
    }

    public void setCurrencyCode(String currencyCode)
    {
        this.currencyCode = currencyCode;
    }

    public void setSolbelioWordingType(String solbelioWordingType)
    {
        this.solbelioWordingType = solbelioWordingType;
    }

    /**
     * Stored as "True" or "False", the same strings createParamsFromJson reads back. It also picks
     * the wording type, "WordingForApproval" for a simulation and "WordingForExecution" otherwise.
     * Calling setSolbelioWordingType afterwards replaces that choice.
     */
    public void setIsSimulation(boolean isSimulation)
    {
        this.isSimulation = isSimulation ? "True" : "False";
        solbelioWordingType = isSimulation ? "WordingForApproval" : "WordingForExecution";
    }

    public void setMaturityValue(String maturityValue)
    {
        this.maturityValue = maturityValue;
    }

    public void setPlacementNumber(String placementNumber)
    {
        this.placementNumber = placementNumber;
    }

    public void setProductLongName(String productLongName)
    {
        this.productLongName = productLongName;
    }

    public void setTermDepositAccountNumber(String termDepositAccountNumber)
    {
        this.termDepositAccountNumber = termDepositAccountNumber;
    }

    public void setUrn(String urn)
    {
        this.urn = urn;
    }

    public void setUrnFlag(String urnFlag)
    {
        this.urnFlag = urnFlag;
    }

    public void setWithdrawalAmount(String withdrawalAmount)
    {
        this.withdrawalAmount = withdrawalAmount;
    }

    /**
     * Stores the code as given, with no check. The WithdrawalMode overload, by contrast, only ever
     * stores "F" or "P".
     */
    public void setWithdrawalType(String withdrawalType)
    {
        this.withdrawalType = withdrawalType;
    }

    /**
     * A null mode is not FullWithdraw, so it also gives "P". For example,
     * setWithdrawalType((WithdrawalMode) null) stores "P".
     */
    public void setWithdrawalType(WithdrawalMode mode)
    {
        if (mode == WithdrawalMode.FullWithdraw)
        {
            this.withdrawalType = "F";
        } else
        {
            this.withdrawalType = "P";
        }
    }

    /**
     * A value that fails FormatUtils.hasText produces no entry at all. Its key is then absent from
     * the output rather than sent with that value.
     */
    private void addSimulationField(String keyFieldName, String keyFieldValue)
    {
        if (FormatUtils.hasText(keyFieldValue))
        {
            ArrayList<WizardSimulation> item = new ArrayList<>();
            item.add(new WizardSimulation(keyFieldName, keyFieldValue));
            workflowSimulations.add(item);
        }
    }
}
