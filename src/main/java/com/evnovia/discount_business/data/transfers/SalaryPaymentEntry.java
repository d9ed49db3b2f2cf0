/*
 * One beneficiary line of a salary payment, convertible both ways to a list of WizardSimulation
 * key/value pairs. The argument constructor normalizes input (bank and branch padded, account
 * trimmed, ID number checked, commas stripped from the amount). The no-argument constructor and
 * the two static getEntry… factories rebuild an entry from key/value pairs through the setters,
 * without that normalization. getSalaryEntrySimulationArrqay goes the other way, rebuilding
 * simulationsList from the current fields on each call; TransferParams uses both directions for
 * each entry in its payment block.
 */
package com.evnovia.discount_business.data.transfers;

import app.format.FormatUtils;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.utils.NumberValidator;

import java.util.ArrayList;

public class SalaryPaymentEntry {
    private String BankName;
    private String BeneficiaryAccount;
    private String BeneficiaryBank;
    private String BeneficiaryBranch;
    private String BeneficiaryComment;
    private String BeneficiaryID;
    private String BeneficiaryIDNumber;
    private String BeneficiaryName;
    private String BeneficiarySalaryAmount;
    private String BeneficiarySerialNumber;
    private String HighestInFile;
    private String PaymentDescription;
    private String TotalEventAmount;
    
    
    /**
     * Normalizes each argument before storing it; beneficiaryAccount must be non-null because its
     * length is read directly, while a null salary amount is tolerated and leaves the field null.
     */
    public SalaryPaymentEntry(String beneficiarySerialNumber, String beneficiaryBank, String beneficiaryBranch,
            String beneficiaryAccount, String beneficiaryName, String beneficiarySalaryAmount,
            String beneficiaryComment,String beneficiaryIdNumber,String beneficiaryId) {
        
        BeneficiarySerialNumber = beneficiarySerialNumber;
        // Bank and branch codes shorter than four characters get leading zeros, e.g. bank "12"
        // becomes "0012" and branch "345" becomes "0345".
        BeneficiaryBank = paddWithZeros(beneficiaryBank,4);
        BeneficiaryBranch= paddWithZeros(beneficiaryBranch,4);
        // Only the last ten characters of a longer account are kept, e.g. "00123456789012" becomes
        // "3456789012".
        BeneficiaryAccount=beneficiaryAccount.length()>10?beneficiaryAccount.substring(beneficiaryAccount.length()-10):beneficiaryAccount;;
        // BeneficiaryIDNumber keeps the given value only when it has text, is not a zero amount
        // per FormatUtils and passes NumberValidator.isValidNumber; in every other case the fixed
        // literal "1234" is stored instead.
        if(FormatUtils.hasText(beneficiaryIdNumber) && !FormatUtils.isZeroAmount(beneficiaryIdNumber)){
        	if(NumberValidator.isValidNumber(beneficiaryIdNumber))
        		BeneficiaryIDNumber = beneficiaryIdNumber;
        	else
        		BeneficiaryIDNumber = "1234";
        }
        else{
        	BeneficiaryIDNumber = "1234";
        }
        // BeneficiaryID always gets the raw argument, so it can differ from BeneficiaryIDNumber
        // when the latter was replaced.
        BeneficiaryID = beneficiaryIdNumber;
        BeneficiaryName = beneficiaryName;
        // Thousands separators are removed, e.g. "12,500.00" becomes "12500.00".
        if(beneficiarySalaryAmount!=null)
            BeneficiarySalaryAmount = beneficiarySalaryAmount.replace(",", "");
        // A comment without text is stored as null, so it is later left out of the simulation
        // list.
        BeneficiaryComment = FormatUtils.hasText(beneficiaryComment)? beneficiaryComment:null;
    }
    
    /**
     * Package-private and rebuilt by getSalaryEntrySimulationArrqay on each call;
     * addSimulationField writes into it, so that method only works after the list has been created
     * there.
     */
    ArrayList<WizardSimulation> simulationsList;
    
    /**
     * Appends one key/value pair only when the value has text per FormatUtils.hasText, so null or
     * blank fields produce no pair.
     */
    private void addSimulationField(String key, String value){
        if(FormatUtils.hasText(value)){
            WizardSimulation simulation = new WizardSimulation(key, value);
            simulationsList.add(simulation);
        }
    }
    
    /**
     * Rebuilds an entry from one list of key/value pairs: nine beneficiary keys are read, any
     * other key is ignored, and a key that appears twice keeps its last value. Values go through
     * the setters as given, so no padding, trimming or comma removal happens here.
     */
    public static SalaryPaymentEntry getEntryFromJson(ArrayList<WizardSimulation> payment){
        SalaryPaymentEntry toRet = new SalaryPaymentEntry();
        
        for(WizardSimulation simulation : payment){
            // A null key name makes this String switch throw NullPointerException.
            switch(simulation.getKeyFieldName()){
                case "BeneficiarySerialNumber":
                    toRet.setBeneficiarySerialNumber(simulation.getKeyFieldValue());
                    break;
                case "BeneficiaryBank":
                    toRet.setBeneficiaryBank(simulation.getKeyFieldValue());
                    break;
                case "BeneficiaryBranch":
                    toRet.setBeneficiaryBranch(simulation.getKeyFieldValue());
                    break;
                case "BeneficiaryAccount":
                    toRet.setBeneficiaryAccount(simulation.getKeyFieldValue());
                    break;
                case "BeneficiaryIDNumber":
                    toRet.setBeneficiaryIDNumber(simulation.getKeyFieldValue());
                    break;
                case "BeneficiaryID":
                    toRet.setBeneficiaryID(simulation.getKeyFieldValue());
                    break;
                case "BeneficiaryName":
                    toRet.setBeneficiaryName(simulation.getKeyFieldValue());
                    break;
                case "BeneficiarySalaryAmount":
                    toRet.setBeneficiarySalaryAmount(simulation.getKeyFieldValue());
                    break;
                case "BeneficiaryComment":
                    toRet.setBeneficiaryComment(simulation.getKeyFieldValue());
                    break;
            }
        }

        
        
        return toRet;
    }
    
    
    /**
     * Same mapping as getEntryFromJson but over twelve keys: it also reads HighestInFile,
     * TotalEventAmount, BankName and PaymentDescription, and it does not read BeneficiaryID.
     */
    public static SalaryPaymentEntry getEntryFromTransferBankerApproveJson(ArrayList<WizardSimulation> payment){
        SalaryPaymentEntry toRet = new SalaryPaymentEntry();
        
        for(WizardSimulation simulation : payment){
            switch(simulation.getKeyFieldName()){
                case "BeneficiarySerialNumber":
                    toRet.setBeneficiarySerialNumber(simulation.getKeyFieldValue());
                    break;
                case "BeneficiaryBank":
                    toRet.setBeneficiaryBank(simulation.getKeyFieldValue());
                    break;
                case "BeneficiaryBranch":
                    toRet.setBeneficiaryBranch(simulation.getKeyFieldValue());
                    break;
                case "BeneficiaryAccount":
                    toRet.setBeneficiaryAccount(simulation.getKeyFieldValue());
                    break;
                case "BeneficiaryIDNumber":
                    toRet.setBeneficiaryIDNumber(simulation.getKeyFieldValue());
                    break;
                case "BeneficiaryName":
                    toRet.setBeneficiaryName(simulation.getKeyFieldValue());
                    break;
                case "BeneficiarySalaryAmount":
                    toRet.setBeneficiarySalaryAmount(simulation.getKeyFieldValue());
                    break;
                case "BeneficiaryComment":
                    toRet.setBeneficiaryComment(simulation.getKeyFieldValue());
                    break;
                case "HighestInFile":
                    toRet.setHighestInFile(simulation.getKeyFieldValue());
                    break;
                case "TotalEventAmount":
                    toRet.setTotalEventAmount(simulation.getKeyFieldValue());
                    break;
                case "BankName":
                    toRet.setBankName(simulation.getKeyFieldValue());
                    break;
                case "PaymentDescription":
                    toRet.setPaymentDescription(simulation.getKeyFieldValue());
                    break;
            }
        }
        
        
        
        return toRet;
    }
    
    /**
     * Empty constructor, used when building an instance from JSON fields
     */
    public SalaryPaymentEntry(){}
    
    /**
     * Left-pads with zeros up to length; values without text or already at least length long are
     * returned unchanged, e.g. ("7", 4) gives "0007" while ("12345", 4) stays "12345".
     */
    private String paddWithZeros(String fieldValue,int length) {
        String toRet =  fieldValue;
        if(FormatUtils.hasText(fieldValue) && fieldValue.length() < length) {
            int paddZeros = length - fieldValue.length();
            String zeros = "";
            for(int i=0;i<paddZeros;i++)zeros+="0";
            toRet = zeros + toRet;
        }
        return toRet;
}

	public String getBankName() {
		return BankName;
	}

	public String getBeneficiaryAccount() {
		return BeneficiaryAccount;
	}

	public String getBeneficiaryBank() {
		return BeneficiaryBank;
	}

	public String getBeneficiaryBranch() {
		return BeneficiaryBranch;
	}

	public String getBeneficiaryComment() {
		return BeneficiaryComment;
	}

	public String getBeneficiaryID() {
		return BeneficiaryID;
	}

	public String getBeneficiaryIDNumber() {
		return BeneficiaryIDNumber;
	}

	public String getBeneficiaryName() {
		return BeneficiaryName;
	}

	public String getBeneficiarySalaryAmount() {
		return BeneficiarySalaryAmount;
	}

	public String getBeneficiarySerialNumber() {
		return BeneficiarySerialNumber;
	}

	public String getHighestInFile() {
		return HighestInFile;
	}

	public String getPaymentDescription() {
		return PaymentDescription;
	}

	/**
	 * Creates a fresh list on each call and appends the fields in a fixed order, skipping any
	 * without text; the thirteen possible keys are exactly those read by the two getEntry…
	 * factories combined, so the result can be parsed back by them.
	 */
	public ArrayList<WizardSimulation> getSalaryEntrySimulationArrqay() {
		simulationsList=new ArrayList<>();
		
		addSimulationField("BeneficiarySerialNumber", BeneficiarySerialNumber);
        addSimulationField("BeneficiaryBank", BeneficiaryBank);
        addSimulationField("BeneficiaryBranch", BeneficiaryBranch);
        addSimulationField("BeneficiaryAccount", BeneficiaryAccount);
        
        if(BeneficiaryIDNumber!=null && !BeneficiaryIDNumber.isEmpty())
        	addSimulationField("BeneficiaryIDNumber", BeneficiaryIDNumber);
        if(BeneficiaryID!=null && !BeneficiaryID.isEmpty())
        	addSimulationField("BeneficiaryID", BeneficiaryID);
        addSimulationField("BeneficiaryName", BeneficiaryName);
        addSimulationField("BeneficiarySalaryAmount", BeneficiarySalaryAmount);
        addSimulationField("BeneficiaryComment", BeneficiaryComment);
        addSimulationField("HighestInFile", HighestInFile);
        addSimulationField("TotalEventAmount", TotalEventAmount);
        addSimulationField("BankName", BankName);
        if(PaymentDescription!=null && !PaymentDescription.isEmpty())
        	addSimulationField("PaymentDescription", PaymentDescription);
        
		return simulationsList;
	}

	public String getTotalEventAmount() {
		return TotalEventAmount;
	}

	public void setBankName(String bankName) {
		BankName = bankName;
	}

	public void setBeneficiaryAccount(String beneficiaryAccount) {
		BeneficiaryAccount = beneficiaryAccount;
	}

	public void setBeneficiaryBank(String beneficiaryBank) {
		BeneficiaryBank = beneficiaryBank;
	}

	public void setBeneficiaryBranch(String beneficiaryBranch) {
		BeneficiaryBranch = beneficiaryBranch;
	}

	public void setBeneficiaryComment(String beneficiaryComment) {
		BeneficiaryComment = beneficiaryComment;
	}

	public void setBeneficiaryID(String beneficiaryID) {
		BeneficiaryID = beneficiaryID;
	}

	public void setBeneficiaryIDNumber(String beneficiaryIDNumber) {
		BeneficiaryIDNumber = beneficiaryIDNumber;
	}

	public void setBeneficiaryName(String beneficiaryName) {
		BeneficiaryName = beneficiaryName;
	}

	public void setBeneficiarySalaryAmount(String beneficiarySalaryAmount) {
		BeneficiarySalaryAmount = beneficiarySalaryAmount;
	}

	public void setBeneficiarySerialNumber(String beneficiarySerialNumber) {
		BeneficiarySerialNumber = beneficiarySerialNumber;
	}

	public void setHighestInFile(String highestInFile) {
		HighestInFile = highestInFile;
	}

	public void setPaymentDescription(String paymentDescription) {
		PaymentDescription = paymentDescription;
	}

	public void setTotalEventAmount(String totalEventAmount) {
		TotalEventAmount = totalEventAmount;
	}
        
}
