/*
 * Builds the parameters of a transfer request and converts them to and from a nested list of
 * key/value WizardSimulation entries. getWorkFlowSimulation rebuilds the shared
 * workflowSimulations list from scratch. It appends a one-entry inner list for each field with
 * text, plus a six-entry inner list for the IBAN blocks. createParamsFromJson reads such a nested
 * list back by matching each entry's key name to a setter. Both use the same key strings,
 * including the lowercase beneficiaryHebrewName, so a list produced by one can be fed to the
 * other.
 */
package com.evnovia.discount_business.data.transfers;

import app.format.FormatUtils;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;

import java.util.ArrayList;

public class TransferRequest {

    private String AccountNumber;
    private String BeneficiaryName;
    /**
     * PaymentID and paymentID are two separate fields, set by setPaymentIDBigLetter and
     * setPaymentID respectively. Neither has a getter here, and getWorkFlowSimulation writes
     * neither.
     */
    private String PaymentID;
    private IbanBlocks BeneficiaryIBAN;
    private String TransferAmount;
    private String TransferComment;
    private String AmountFormat;
    private String CheckIfSimilarTransferExecutedToday;
    private String CheckAvailableBalance;
    private String CheckIfRtgsIsOpen;
    private String BeneficiaryHebrewName;
    /**
     * Initialised to "" so a request made with the no-argument constructor never holds null here;
     * the full constructor can still pass null in.
     */
    private String URN = "";
    private String URNFlag = "";
    private String TransferToBanker;

    /**
     * Stays null until the first getWorkFlowSimulation call, which assigns a new list on every
     * call. Only the two private add helpers fill it, and they assume it has just been assigned.
     */
    private ArrayList<ArrayList<WizardSimulation>> workflowSimulations;

    private String paymentID;


    public TransferRequest() {
    }

    /**
     * Leaves BeneficiaryHebrewName, AmountFormat and both payment id fields unset; only their
     * setters fill them.
     */
    public TransferRequest(String accountNumber,
                           String beneficiaryName,
                           IbanBlocks beneficiaryIBAN,
                           String transferAmount,
                           String transferComment,
                           String checkIfSimilarTransferExecutedToday,
                           String checkAvailableBalance,
                           String checkIfRtgsIsOpen,
                           String URN,
                           String URNFlag,
                           String TransferToBanker) {

        this.AccountNumber = accountNumber;
        this.BeneficiaryName = beneficiaryName;
        this.BeneficiaryIBAN = beneficiaryIBAN;
        this.TransferAmount = transferAmount;
        this.TransferComment = transferComment;
        this.CheckIfSimilarTransferExecutedToday = checkIfSimilarTransferExecutedToday;
        this.CheckAvailableBalance = checkAvailableBalance;
        this.CheckIfRtgsIsOpen = checkIfRtgsIsOpen;
        this.URN = URN;
        this.URNFlag = URNFlag;
        this.TransferToBanker = TransferToBanker;
    }

    /**
     * Appends the six IBAN blocks as one inner list, keyed BeneficiaryIBAN1 to BeneficiaryIBAN6 in
     * that order. It skips the text check that addSimulationField applies, so empty or null blocks
     * are still included. A null object throws NullPointerException. The order matters because
     * createParamsFromJson creates the IbanBlocks only when it meets BeneficiaryIBAN1.
     */
    private void addSimulationArray(IbanBlocks object) {
        ArrayList<WizardSimulation> list = new ArrayList<>();
        WizardSimulation wizardSimulation;

        wizardSimulation = new WizardSimulation("BeneficiaryIBAN1", object.getBeneficiaryIBAN1());
        list.add(wizardSimulation);

        wizardSimulation = new WizardSimulation("BeneficiaryIBAN2", object.getBeneficiaryIBAN2());
        list.add(wizardSimulation);

        wizardSimulation = new WizardSimulation("BeneficiaryIBAN3", object.getBeneficiaryIBAN3());
        list.add(wizardSimulation);

        wizardSimulation = new WizardSimulation("BeneficiaryIBAN4", object.getBeneficiaryIBAN4());
        list.add(wizardSimulation);

        wizardSimulation = new WizardSimulation("BeneficiaryIBAN5", object.getBeneficiaryIBAN5());
        list.add(wizardSimulation);

        wizardSimulation = new WizardSimulation("BeneficiaryIBAN6", object.getBeneficiaryIBAN6());
        list.add(wizardSimulation);

        workflowSimulations.add(list);
    }

    /**
     * Each accepted field becomes its own one-element inner list; values that FormatUtils.hasText
     * rejects are left out entirely rather than added with no value.
     */
    private void addSimulationField(String key, String value) {
        ArrayList<WizardSimulation> list;
        WizardSimulation wizardSimulation;

        if (FormatUtils.hasText(value)) {
            list = new ArrayList<>();
            wizardSimulation = new WizardSimulation(key, value);
            list.add(wizardSimulation);
            workflowSimulations.add(list);
        }
    }


    /**
     * Cuts an IBAN string into five 4-character blocks plus the remainder from index 20. It needs
     * at least 20 characters, or substring throws StringIndexOutOfBoundsException, and a null
     * input throws NullPointerException. For example, a 23-character string gives blocks of 4, 4,
     * 4, 4, 4 and 3 characters. Exactly 20 characters leaves the sixth block empty.
     */
    private static IbanBlocks convertToIBANFormat(String inputIBAN) {


        IbanBlocks ib = new IbanBlocks();

        ib.setBeneficiaryIBAN1(inputIBAN.substring(0, 4));
        ib.setBeneficiaryIBAN2(inputIBAN.substring(4, 8));
        ib.setBeneficiaryIBAN3(inputIBAN.substring(8, 12));
        ib.setBeneficiaryIBAN4(inputIBAN.substring(12, 16));
        ib.setBeneficiaryIBAN5(inputIBAN.substring(16, 20));
        ib.setBeneficiaryIBAN6(inputIBAN.substring(20));


        return ib;
    }

    /**
     * Walks every inner list in order and applies each entry by key name. For a repeated key the
     * last value wins, and keys with no matching case are skipped. A null key name makes the
     * String switch throw NullPointerException.
     */
    public static TransferRequest createParamsFromJson(ArrayList<ArrayList<WizardSimulation>> formSimulations) {

        TransferRequest transferRequest = new TransferRequest();

        for (ArrayList<WizardSimulation> outerSimulationList : formSimulations) {
            for (WizardSimulation innerSimulation : outerSimulationList) {
                switch (innerSimulation.getKeyFieldName()) {
                    case "AccountNumber":
                        transferRequest.setAccountNumber(innerSimulation.getKeyFieldValue());
                        break;

                    case "BeneficiaryName":
                        transferRequest.setBeneficiaryName(innerSimulation.getKeyFieldValue());
                        break;

                    case "TransferAmount":
                        transferRequest.setTransferAmount(innerSimulation.getKeyFieldValue());
                        break;

                    case "TransferComment":
                        transferRequest.setTransferComment(innerSimulation.getKeyFieldValue());
                        break;

                    case "beneficiaryHebrewName":
                        transferRequest.setBeneficiaryHebrewName(innerSimulation.getKeyFieldValue());
                        break;

                    // Maps the value to "True" only when it is exactly "WordingForApproval", and
                    // to "False" otherwise; a null value throws NullPointerException on equals.
                    // These mixed-case strings differ from the "TRUE" or "FALSE" the boolean
                    // overload stores.
                    case "CheckIfSimilarTransferExecutedToday":
                        transferRequest.setCheckIfSimilarTransferExecutedToday(innerSimulation.getKeyFieldValue().equals("WordingForApproval") ?
                                "True" : "False");
                        break;

                    case "CheckAvailableBalance":
                        transferRequest.setCheckAvailableBalance(innerSimulation.getKeyFieldValue());
                        break;

                    case "AmountFormat":
                        transferRequest.setAmountFormat(innerSimulation.getKeyFieldValue());
                        break;

                    case "CheckIfRtgsIsOpen":
                        transferRequest.setCheckIfRtgsIsOpen(innerSimulation.getKeyFieldValue());
                        break;

                    // setURN and setURNFlag discard their argument, so these two cases leave the
                    // new request's URN and URNFlag at "".
                    case "URN":
                        transferRequest.setURN(innerSimulation.getKeyFieldValue());
                        break;

                    case "URNFlag":
                        transferRequest.setURNFlag(innerSimulation.getKeyFieldValue());
                        break;

                    case "TransferToBanker":
                        transferRequest.setTransferToBanker(innerSimulation.getKeyFieldValue());
                        break;

                    // A fresh IbanBlocks is created only here, replacing any earlier one. The keys
                    // BeneficiaryIBAN2 to BeneficiaryIBAN6 write into it, so they must come after
                    // BeneficiaryIBAN1. Otherwise getBeneficiaryIBAN() returns null and they throw
                    // NullPointerException. getWorkFlowSimulation emits them in the right order.
                    case "BeneficiaryIBAN1":
                        transferRequest.setBeneficiaryIBAN(new IbanBlocks());
                        transferRequest.getBeneficiaryIBAN().setBeneficiaryIBAN1(innerSimulation.getKeyFieldValue());
                        break;

                    case "BeneficiaryIBAN2":
                        transferRequest.getBeneficiaryIBAN().setBeneficiaryIBAN2(innerSimulation.getKeyFieldValue());
                        break;
                    case "BeneficiaryIBAN3":
                        transferRequest.getBeneficiaryIBAN().setBeneficiaryIBAN3(innerSimulation.getKeyFieldValue());
                        break;
                    case "BeneficiaryIBAN4":
                        transferRequest.getBeneficiaryIBAN().setBeneficiaryIBAN4(innerSimulation.getKeyFieldValue());
                        break;

                    case "BeneficiaryIBAN5":
                        transferRequest.getBeneficiaryIBAN().setBeneficiaryIBAN5(innerSimulation.getKeyFieldValue());
                        break;
                    case "BeneficiaryIBAN6":
                        transferRequest.getBeneficiaryIBAN().setBeneficiaryIBAN6(innerSimulation.getKeyFieldValue());
                        break;
                }
            }
        }
        return transferRequest;
    }

    public String getBeneficiaryHebrewName() {
        return BeneficiaryHebrewName;
    }

    public void setBeneficiaryHebrewName(String beneficiaryHebrewName) {
        BeneficiaryHebrewName = beneficiaryHebrewName;
    }

    public void setBeneficiaryIBAN(IbanBlocks beneficiaryIBAN) {
        BeneficiaryIBAN = beneficiaryIBAN;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.AccountNumber = accountNumber;
    }

    public String getBeneficiaryName() {
        return BeneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.BeneficiaryName = beneficiaryName;
    }

    public IbanBlocks getBeneficiaryIBAN() {
        return BeneficiaryIBAN;
    }

    public String getTransferAmount() {
        return TransferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.TransferAmount = transferAmount;
    }

    public String getTransferComment() {
        return TransferComment;
    }

    public void setTransferComment(String transferComment) {
        this.TransferComment = transferComment;
    }

    public String getCheckIfSimilarTransferExecutedToday() {
        return CheckIfSimilarTransferExecutedToday;
    }

    public void setCheckIfSimilarTransferExecutedToday(String ChkIfSimilarTransferExecutedToday) {
        CheckIfSimilarTransferExecutedToday = ChkIfSimilarTransferExecutedToday;
    }

    public void setPaymentIDBigLetter(String PaymentID) {
        this.PaymentID = PaymentID;
    }

    public void setPaymentID(String paymentID) {
        this.paymentID = paymentID;
    }

    /**
     * Stores upper-case "TRUE" or "FALSE"; getWorkFlowSimulation sends whichever string form was
     * stored last.
     */
    public void setCheckIfSimilarTransferExecutedToday(boolean checkIfSimilarTransferExecutedToday) {
        CheckIfSimilarTransferExecutedToday = checkIfSimilarTransferExecutedToday ? "TRUE" : "FALSE";
    }

    public String getCheckAvailableBalance() {
        return CheckAvailableBalance;
    }

    public void setCheckAvailableBalance(String checkAvailableBalance) {
        CheckAvailableBalance = checkAvailableBalance;
    }

    public String getCheckIfRtgsIsOpen() {
        return CheckIfRtgsIsOpen;
    }

    public void setCheckIfRtgsIsOpen(String checkIfRtgsIsOpen) {
        CheckIfRtgsIsOpen = checkIfRtgsIsOpen;
    }

    public void setAmountFormat(String AmountFormat) {
        this.AmountFormat = AmountFormat;
    }

    public String getAmountFormat() {
        return AmountFormat;
    }

    public String getURN() {
        return URN;
    }

    // Ignores the value; URN is only set through the constructor.
    public void setURN(String URN) {

    }

    public String getURNFlag() {
        return URNFlag;
    }

    // Ignores the value; URNFlag is only set through the constructor.
    public void setURNFlag(String URNFlag) {

    }

    public void setTransferToBanker(String transferToBanker) {
        TransferToBanker = transferToBanker;
    }

    public String getTransferToBanker() {
        return TransferToBanker;
    }

    /**
     * Assigning a new outer list first means each call starts empty, and a list returned by an
     * earlier call is not changed by later ones. The append order here is the order of inner lists
     * in the result, with the IBAN block third. BeneficiaryIBAN must be non-null or
     * addSimulationArray throws.
     */
    public ArrayList<ArrayList<WizardSimulation>> getWorkFlowSimulation() {
        workflowSimulations = new ArrayList<>();

        addSimulationField("AccountNumber", AccountNumber);
        addSimulationField("BeneficiaryName", BeneficiaryName);
        addSimulationArray(BeneficiaryIBAN);
        addSimulationField("TransferAmount", TransferAmount);
        addSimulationField("TransferComment", TransferComment);
        addSimulationField("CheckIfSimilarTransferExecutedToday", CheckIfSimilarTransferExecutedToday);
        addSimulationField("CheckAvailableBalance", CheckAvailableBalance);
        addSimulationField("CheckIfRtgsIsOpen", CheckIfRtgsIsOpen);
        addSimulationField("beneficiaryHebrewName", BeneficiaryHebrewName);
        addSimulationField("AmountFormat", AmountFormat);
        addSimulationField("URN", URN);
        addSimulationField("URNFlag", URNFlag);
        addSimulationField("TransferToBanker", TransferToBanker);

        return workflowSimulations;
    }

    /**
     * IBAN held as six string blocks, filled either block by block from simulation entries or by
     * convertToIBANFormat. Nothing here checks block lengths or that all six are set.
     */
    public static class IbanBlocks {
        private String BeneficiaryIBAN1;
        private String BeneficiaryIBAN2;
        private String BeneficiaryIBAN3;
        private String BeneficiaryIBAN4;
        private String BeneficiaryIBAN5;
        private String BeneficiaryIBAN6;

        public String getBeneficiaryIBAN1() {
            return BeneficiaryIBAN1;
        }

        public String getBeneficiaryIBAN2() {
            return BeneficiaryIBAN2;
        }

        public String getBeneficiaryIBAN3() {
            return BeneficiaryIBAN3;
        }

        public String getBeneficiaryIBAN4() {
            return BeneficiaryIBAN4;
        }

        public String getBeneficiaryIBAN5() {
            return BeneficiaryIBAN5;
        }

        public String getBeneficiaryIBAN6() {
            return BeneficiaryIBAN6;
        }

        public void setBeneficiaryIBAN1(String BeneficiaryIBAN1) {
            this.BeneficiaryIBAN1 = BeneficiaryIBAN1;
        }

        public void setBeneficiaryIBAN2(String BeneficiaryIBAN2) {
            this.BeneficiaryIBAN2 = BeneficiaryIBAN2;
        }

        public void setBeneficiaryIBAN3(String BeneficiaryIBAN3) {
            this.BeneficiaryIBAN3 = BeneficiaryIBAN3;
        }

        public void setBeneficiaryIBAN4(String BeneficiaryIBAN4) {
            this.BeneficiaryIBAN4 = BeneficiaryIBAN4;
        }

        public void setBeneficiaryIBAN5(String BeneficiaryIBAN5) {
            this.BeneficiaryIBAN5 = BeneficiaryIBAN5;
        }

        public void setBeneficiaryIBAN6(String BeneficiaryIBAN6) {
            this.BeneficiaryIBAN6 = BeneficiaryIBAN6;
        }
    }
}
