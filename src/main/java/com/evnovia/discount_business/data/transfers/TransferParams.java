/*
 * Parameters of a salary-style transfer: header fields such as URN, employer type, beneficiary
 * count, total amount and event flags, plus a SalaryPaymentBlock holding one SalaryPaymentEntry
 * per beneficiary. The two getWorkFlowSimulation… methods flatten this into a list of lists of
 * WizardSimulation pairs, each header field as its own single-pair list followed by one list per
 * entry, and the two createParamsFromJson… factories parse such a structure back. The simulations
 * field is shared scratch state, reset at the start of each getWorkFlowSimulation… call and filled
 * by addSimulationField and addSimulationArray, which therefore only work after that reset.
 */
package com.evnovia.discount_business.data.transfers;

import app.format.FormatUtils;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;

import java.util.ArrayList;

public class TransferParams {
    /**
     * URNFlag and URN start as empty strings and, like every header value, pass through
     * FormatUtils.hasText before a pair is written.
     */
    private String URNFlag = "";
    private String URN = "";
    /**
     * Held as text; setEmployerType(int) converts the parsed number back, so "07" read from pairs
     * is stored as "7".
     */
    private String EmployerType;
    /**
     * Kept as an int, so the emitted count is always digits, such as "0" when never set.
     */
    private int TotalNumOfBeneficiaries;
    private String TotalEventAmount;
    private String IsEventInLast10Days;
    private String IsSameEventFlag;
    private String AccountNumber;
    private SalaryPaymentBlock SalaryPaymentBlock;
    private String PaymentDescription;
    private String PaymentID;
    
    private String SinglePaymentClerkApprovalFlag;
    private String CreditAccountName;
    /**
     * Each getWorkFlowSimulation… call assigns a new outer list, so lists returned by earlier
     * calls are not touched.
     */
    private ArrayList<ArrayList<WizardSimulation>> simulations;
    
    /**
     * Integer.valueOf throws NumberFormatException unless totalNumOfBeneficiaries is a plain
     * integer, e.g. "3" works but "3.0" fails. A null description becomes "" and the clerk
     * approval flag starts at "N".
     */
    public TransferParams(String employerType, String totalNumOfBeneficiaries, String totalEventAmount, SalaryPaymentBlock salaryPaymentBlock,
            String isEventInLast10Days, String isSameEventFlag,String paymentDescription,String fromAccountNumber) {
        AccountNumber=fromAccountNumber;
        EmployerType = employerType;
        TotalNumOfBeneficiaries = Integer.valueOf(totalNumOfBeneficiaries);
        TotalEventAmount = totalEventAmount;
        IsEventInLast10Days = isEventInLast10Days;
        IsSameEventFlag = isSameEventFlag;
        SalaryPaymentBlock = salaryPaymentBlock;
        PaymentDescription=paymentDescription;
        
        if(PaymentDescription==null)PaymentDescription="";
        SinglePaymentClerkApprovalFlag="N";
    }
    
    /**
     * Each entry contributes one inner list built by getSalaryEntrySimulationArrqay, in block
     * order.
     */
    private void addSimulationArray(ArrayList<SalaryPaymentEntry> entries){
        for(SalaryPaymentEntry entry:entries){
            ArrayList<WizardSimulation> salaryEntrySimulationArrqay = entry.getSalaryEntrySimulationArrqay();
            simulations.add(salaryEntrySimulationArrqay);
        }
    }
    /**
     * Wraps one pair in its own inner list and adds it only if the value has text, e.g. ("URN",
     * "U1") appends [URN=U1].
     */
    private void addSimulationField(String key,String value){
        if(FormatUtils.hasText(value)){
            ArrayList<WizardSimulation> list = new ArrayList<>();
            list.add(new WizardSimulation( key, value));
            simulations.add(list);}
    }
    
    /**
     * Seeds defaults (empty URN fields and description, both event flags "Y", clerk flag "N", the
     * given account), then overrides them from every pair in every inner list. Any inner list
     * holding a BeneficiaryName key is parsed whole by SalaryPaymentEntry.getEntryFromJson and
     * added to the block; lists without it yield no entry. A header key found inside an entry list
     * also sets the header field, e.g. a TotalEventAmount or PaymentDescription pair there
     * replaces the header value.
     */
    public static TransferParams createParamsFromJson(ArrayList<ArrayList<WizardSimulation>> simulations, String fromAccountNumber){
        
        TransferParams toRet = new TransferParams();
        ArrayList<SalaryPaymentEntry> resultArray = new ArrayList<>();
        toRet.URNFlag = "";
        toRet.URN = "";
        toRet.PaymentDescription="";
        toRet.setIsSameEventFlag("Y");
        toRet.setIsEventInLast10Days("Y");
        toRet.setSinglePaymentClerkApprovalFlag("N");
        toRet.AccountNumber=fromAccountNumber;
        for(ArrayList<WizardSimulation> createJsonTransfersCommon : simulations){
            for(WizardSimulation simulation : createJsonTransfersCommon ){
                switch(simulation.getKeyFieldName()){
                    case "URNFlag":
                        toRet.setUrnFlag(simulation.getKeyFieldValue());
                        break;
                    case "URN":
                        toRet.setUrn(simulation.getKeyFieldValue());
                        break;
                    case "EmployerType":
                        // Integer.parseInt throws NumberFormatException for non-integer text, so a
                        // malformed EmployerType or TotalNumOfBeneficiaries aborts the whole
                        // parse.
                        toRet.setEmployerType(Integer.parseInt(simulation.getKeyFieldValue()));
                        break;
                    case "TotalNumOfBeneficiaries":
                        toRet.setTotalNumOfBeneficiaries(Integer.parseInt(simulation.getKeyFieldValue()));
                        break;
                    case "TotalEventAmount":
                        // The text is parsed to Double and passes through the Double setter, which
                        // reformats it with FormatUtils.formatCents and strips commas; non-numeric
                        // text throws NumberFormatException.
                        toRet.setTotalEventAmount(Double.valueOf(simulation.getKeyFieldValue()));
                        break;
                    case "IsEventInLast10Days":
                        toRet.setIsEventInLast10Days(simulation.getKeyFieldValue());
                        break;
                    case "IsSameEventFlag":
                        toRet.setIsSameEventFlag(simulation.getKeyFieldValue());
                        break;
                    case "AccountNumber":
                        toRet.setAccountNumber(simulation.getKeyFieldValue());
                        break;
                    case "PaymentDescription":
                        toRet.setPaymentDescription(simulation.getKeyFieldValue());
                        break;
                    // The enclosing inner list is parsed once per BeneficiaryName pair, so a list
                    // with two such pairs adds two entries.
                    case "BeneficiaryName":
                        SalaryPaymentEntry entryFromJson = SalaryPaymentEntry.getEntryFromJson(createJsonTransfersCommon);
                        resultArray.add(entryFromJson);
                        break;
                }
            }
        }
        
        toRet.setSalaryPaymentBlock(new SalaryPaymentBlock(resultArray));
        return toRet;
    }
    
    
    
    /**
     * Like createParamsFromJson but with no seeded defaults and no source account, so fields not
     * found keep their initial values (URN fields "", the rest null or 0). It also reads
     * CreditAccountName and parses entry lists with getEntryFromTransferBankerApproveJson.
     */
    public static TransferParams createParamsFromJsonForTransferBankerApprove(ArrayList<ArrayList<WizardSimulation>> simulations){
        
        TransferParams toRet = new TransferParams();
        ArrayList<SalaryPaymentEntry> resultArray = new ArrayList<>();
        
        for(ArrayList<WizardSimulation> createJsonTransfersCommon : simulations){
            for(WizardSimulation simulation : createJsonTransfersCommon ){
                switch(simulation.getKeyFieldName()){
                    case "URNFlag":
                        toRet.setUrnFlag(simulation.getKeyFieldValue());
                        break;
                    case "URN":
                        toRet.setUrn(simulation.getKeyFieldValue());
                        break;
                    case "CreditAccountName":
                        toRet.setCreditAccountName(simulation.getKeyFieldValue());
                        break;
                    case "EmployerType":
                        toRet.setEmployerType(Integer.parseInt(simulation.getKeyFieldValue()));
                        break;
                    case "TotalNumOfBeneficiaries":
                        toRet.setTotalNumOfBeneficiaries(Integer.parseInt(simulation.getKeyFieldValue()));
                        break;
                    case "TotalEventAmount":
                        toRet.setTotalEventAmount(Double.valueOf(simulation.getKeyFieldValue()));
                        break;
                    case "IsEventInLast10Days":
                        toRet.setIsEventInLast10Days(simulation.getKeyFieldValue());
                        break;
                    case "IsSameEventFlag":
                        toRet.setIsSameEventFlag(simulation.getKeyFieldValue());
                        break;
                    case "AccountNumber":
                        toRet.setAccountNumber(simulation.getKeyFieldValue());
                        break;
                    case "PaymentDescription":
                        toRet.setPaymentDescription(simulation.getKeyFieldValue());
                        break;
                    case "BeneficiaryName":
                        SalaryPaymentEntry entryFromJson = SalaryPaymentEntry.getEntryFromTransferBankerApproveJson(createJsonTransfersCommon);
                        resultArray.add(entryFromJson);
                        break;
                }
            }
        }
        
        toRet.setSalaryPaymentBlock(new SalaryPaymentBlock(resultArray));
        return toRet;
    }
    
    
    /**
     * Empty constructor, used by the JSON factory methods to aggregate the transfer entries and metadata into one instance
     */
    public TransferParams(){}
    
    public String getAccountNumber() {
        return AccountNumber;
    }
    
    public String getEmployerType() {
        return EmployerType;
    }
    
    public String getIsEventInLast10Days() {
        return IsEventInLast10Days;
    }
    
    public String getIsSameEventFlag() {
        return IsSameEventFlag;
    }
    
    public String getPaymentDescription() {
        return PaymentDescription;
    }
    
    public SalaryPaymentBlock getSalaryPaymentBlock() {
        return SalaryPaymentBlock;
    }
    
    public String getTotalEventAmount() {
        return TotalEventAmount;
    }
    
    public int getTotalNumOfBeneficiaries() {
        return TotalNumOfBeneficiaries;
    }
    
    public String getUrn() {
        return URN;
    }
    
    public String getUrnFlag() {
        return URNFlag;
    }
    
    /**
     * Requires SalaryPaymentBlock to be set, since its entry list is read directly. Header pairs
     * come in a fixed order, with fileName, highestInFile and recordsInFile written as FileName,
     * HighestInFile and RecordsNumber between AccountNumber and PaymentDescription, then one list
     * per entry.
     */
    public ArrayList<ArrayList<WizardSimulation>> getWorkFlowSimulation(String fileName, String highestInFile, String recordsInFile){
        simulations = new ArrayList<>();
        
        addSimulationField("URNFlag", this.URNFlag);
        addSimulationField("URN", this.URN);
        addSimulationField("EmployerType", String.valueOf(this.EmployerType));
        addSimulationField("TotalNumOfBeneficiaries", String.valueOf(this.TotalNumOfBeneficiaries));
        addSimulationField("TotalEventAmount", this.TotalEventAmount);
        addSimulationField("IsEventInLast10Days", this.IsEventInLast10Days);
        addSimulationField("IsSameEventFlag", this.IsSameEventFlag);
        addSimulationField("AccountNumber", this.AccountNumber);
        addSimulationField("FileName", fileName);
        addSimulationField("HighestInFile", highestInFile);
        addSimulationField("RecordsNumber", recordsInFile);
        addSimulationField("PaymentDescription", this.PaymentDescription);
        addSimulationArray(this.SalaryPaymentBlock.SalaryPaymentEntry);
        return simulations;
    }
    
    /**
     * Banker-approval variant: puts actionApp under the HighestInFile key, always adds PageKey
     * "DRF_SINGLE_TRANSFER" and SinglePaymentClerkApprovalFlag "Y" whatever the field holds, and
     * writes no file name, record count or header PaymentDescription. SalaryPaymentBlock must be
     * set.
     */
    public ArrayList<ArrayList<WizardSimulation>> getWorkFlowSimulationForTransferApproveBanker(String actionApp){
        simulations = new ArrayList<>();
        addSimulationField("URNFlag", this.URNFlag);
        addSimulationField("URN", this.URN);
        addSimulationField("EmployerType", String.valueOf(this.EmployerType));
        addSimulationField("TotalNumOfBeneficiaries", String.valueOf(this.TotalNumOfBeneficiaries));
        if(this.TotalEventAmount!=null && !this.TotalEventAmount.isEmpty())
        	addSimulationField("TotalEventAmount", String.valueOf(this.TotalEventAmount));
        addSimulationField("IsEventInLast10Days", this.IsEventInLast10Days);
        addSimulationField("IsSameEventFlag", this.IsSameEventFlag);
        addSimulationField("AccountNumber", this.AccountNumber);
        addSimulationField("HighestInFile", actionApp);
        addSimulationField("PageKey", "DRF_SINGLE_TRANSFER");
        addSimulationField("SinglePaymentClerkApprovalFlag", "Y");
        // The description travels inside the first entry instead of as a header pair; this changes
        // that entry itself, so the value remains for later calls and readers.
        if(this.SalaryPaymentBlock.SalaryPaymentEntry !=null && !this.SalaryPaymentBlock.SalaryPaymentEntry.isEmpty())
        	this.SalaryPaymentBlock.SalaryPaymentEntry.get(0).setPaymentDescription(this.PaymentDescription);
        addSimulationArray(this.SalaryPaymentBlock.SalaryPaymentEntry);
        
        return simulations;
    }
    
    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }
    
    public void setCreditAccountName(String accountNumber) {
        CreditAccountName = accountNumber;
    }
    
    /**
     * Stores the number as decimal text, e.g. 7 becomes "7".
     */
    public void setEmployerType(int employerType) {
        EmployerType = ""+employerType;
    }
    
    public void setIsEventInLast10Days(String isEventInLast10Days) {
        IsEventInLast10Days = isEventInLast10Days;
    }
    
    public void setIsSameEventFlag(String isSameEventFlag) {
        IsSameEventFlag = isSameEventFlag;
    }
    
    public void setPaymentDescription(String paymentDescription) {
        PaymentDescription = paymentDescription;
    }
    
    public void setPaymentID(String paymentID) {
        PaymentID = paymentID;
    }
    
    public void setSalaryPaymentBlock(SalaryPaymentBlock salaryPaymentBlock) {
        SalaryPaymentBlock = salaryPaymentBlock;
    }
      
    
    public void setSinglePaymentClerkApprovalFlag(String singlePaymentClerkApprovalFlag) {
        SinglePaymentClerkApprovalFlag = singlePaymentClerkApprovalFlag;
    }

    /**
     * A null amount clears the field; otherwise the value is formatted to cents by FormatUtils and
     * its commas removed, so the stored text has no thousands separators.
     */
    public void setTotalEventAmount(Double totalAmount) {
        if(totalAmount!=null)
        	TotalEventAmount = FormatUtils.removeCommas(FormatUtils.formatCents(totalAmount));
        else
        	TotalEventAmount=null;
    }
    
    public void setTotalNumOfBeneficiaries(int totalNumOfBeneficiaries) {
        TotalNumOfBeneficiaries = totalNumOfBeneficiaries;
    }
    
    public void setUrn(String urn) {
        URN = urn;
    }
    
    public void setUrnFlag(String urnFlag) {
        URNFlag = urnFlag;
    }
    
    /**
     * This overload stores the text unchanged, with no cents formatting or comma removal.
     */
    public void setTotalEventAmount(String totalEventAmount) {
        TotalEventAmount = totalEventAmount;
    }
    
    /**
     * Wrapper around the entry list; TransferParams reads its SalaryPaymentEntry field directly,
     * which the nesting allows.
     */
    public static class SalaryPaymentBlock{
        private ArrayList<SalaryPaymentEntry> SalaryPaymentEntry;
        
        public SalaryPaymentBlock(ArrayList<SalaryPaymentEntry> salaryPaymentEntry) {
            SalaryPaymentEntry = salaryPaymentEntry;
        }
        
        public ArrayList<SalaryPaymentEntry> getSalaryPaymentEntry() {
            return SalaryPaymentEntry;
        }
        
        public void setSalaryPaymentEntry(ArrayList<SalaryPaymentEntry> salaryPaymentEntry) {
            SalaryPaymentEntry = salaryPaymentEntry;
        }
    }
}
