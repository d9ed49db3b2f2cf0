/*
 * Converts check-cancellation request parameters to and from a list of rows of WizardSimulation
 * key/value pairs. createParamsFromJson walks every pair, copies the known keys into a new object
 * and gathers each CheckNumber, in order, into a fresh CheckEntryBlock. getWorkFlowSimulation goes
 * the other way: it writes each non-blank field as its own one-pair row in a fixed order, then one
 * two-pair row per check. The two directions are not symmetric, because getWorkFlowSimulation also
 * emits CheckCancellationTab, NumberOfChecks and val pairs that createParamsFromJson skips.
 * getWorkFlowSimulation needs a non-null CheckEntryBlock, which createParamsFromJson always sets.
 */
package com.evnovia.discount_business.data.checkCancellation;

import app.format.FormatUtils;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;
import com.evnovia.discount_business.ui.wizards.check_cancellation.CheckCancellationWizardActivity.CheckCancellationWizardActivity;

import java.util.ArrayList;

public class CheckCancellationSimulationParams {

    private String AccountNumber;

    private String CancellationReasonCode;

    private String CheckCancellationType;

    private CheckEntryBlock CheckEntryBlock;

    private String MobilizedAccount;

    private String MobilizedBank;

    private String MobilizedBranch;

    private String RequestNumber;

    /**
     * Each check becomes its own row holding CheckNumber and val with the same number; for
     * example, checks 101 and 102 give [CheckNumber=101, val=101] and [CheckNumber=102, val=102].
     * Unlike addSimulationField, this method checks no text, so a null or blank check number is
     * still written. The block and its list must be non-null, or the loop throws
     * NullPointerException.
     */
    private void addSimulationCheckEntries(ArrayList<ArrayList<WizardSimulation>> simulationList) {
        ArrayList<CheckEntryBlock.CheckEntry> entryList = this.getCheckEntryBlock().getCheckEntry();
        for (CheckEntryBlock.CheckEntry entry : entryList) {
            String checkNumber = entry.getCheckNumber();
            ArrayList<WizardSimulation> checkEntryList = new ArrayList<>();
            checkEntryList.add(new WizardSimulation("CheckNumber", checkNumber));
            checkEntryList.add(new WizardSimulation("val", checkNumber));
            simulationList.add(checkEntryList);
        }
    }

    /**
     * Adds a one-pair row only when FormatUtils.hasText accepts the value, so a skipped field
     * leaves no empty row and the later rows move up.
     */
    private void addSimulationField(ArrayList<ArrayList<WizardSimulation>> simulationList,
                                    String fieldName, String fieldVal) {
        if (FormatUtils.hasText(fieldVal)) {
            ArrayList<WizardSimulation> field = new ArrayList<>();
            field.add(new WizardSimulation(fieldName, fieldVal));
            simulationList.add(field);
        }
    }

    /**
     * Flattens all rows, so how the pairs are grouped into rows does not matter here. Unknown keys
     * match no case and are ignored, including the CheckCancellationTab, NumberOfChecks and val
     * pairs that getWorkFlowSimulation writes. A repeated scalar key keeps the last value seen,
     * while every CheckNumber pair is kept, duplicates included. A pair whose key name is null
     * makes the string switch throw NullPointerException.
     */
    public static CheckCancellationSimulationParams createParamsFromJson(ArrayList<ArrayList<WizardSimulation>> simulationList) {
        CheckCancellationSimulationParams params = new CheckCancellationSimulationParams();
        ArrayList<String> checkNumbers = new ArrayList<>();
        for (ArrayList<WizardSimulation> simLine : simulationList) {
            for (WizardSimulation sim : simLine) {
                switch (sim.getKeyFieldName()) {
                    case "AccountNumber":
                        params.setAccountNumber(sim.getKeyFieldValue());
                        break;
                    case "CancellationReasonCode":
                        params.setCancellationReasonCode(sim.getKeyFieldValue());
                        break;
                    case "CheckCancellationType":
                        params.setCheckCancellationType(sim.getKeyFieldValue());
                        break;
                    case "CheckNumber":
                        checkNumbers.add(sim.getKeyFieldValue());
                        break;
                    case "MobilizedAccount":
                        params.setMobilizedAccount(sim.getKeyFieldValue());
                        break;
                    case "MobilizedBank":
                        params.setMobilizedBank(sim.getKeyFieldValue());
                        break;
                    case "MobilizedBranch":
                        params.setMobilizedBranch(sim.getKeyFieldValue());
                        break;
                    case "RequestNumber":
                        params.setRequestNumber(sim.getKeyFieldValue());
                        break;
                }
            }
        }
        // Always runs, so the result has a CheckEntryBlock holding an empty list even when no
        // CheckNumber was found, which getWorkFlowSimulation relies on.
        params.setCheckEntryBlock(checkNumbers);
        return params;
    }

    /**
     * Maps the type to the label sent as CheckCancellationTab: "CheckBook" becomes "Checkbook",
     * "AllChecks" becomes "All", and "SingleCheck" and "CheckRange" pass through unchanged. A
     * null, empty or unrecognised type returns an empty string. The match is case-sensitive, so
     * "checkbook" also gives the empty string.
     */
    private String getCheckCancellationTab() {
        if (!FormatUtils.isNullOrEmpty(CheckCancellationType)) {
            switch (CheckCancellationType) {
                case "CheckBook":
                    return "Checkbook";
                case "SingleCheck":
                    return "SingleCheck";
                case "AllChecks":
                    return "All";
                case "CheckRange":
                    return "CheckRange";
            }
        }
        return "";
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getCancellationReasonCode() {
        return CancellationReasonCode;
    }

    public String getCheckCancellationType() {
        return CheckCancellationType;
    }

    public CheckEntryBlock getCheckEntryBlock() {
        return CheckEntryBlock;
    }

    /**
     * Copies the numbers into a new list, so changing the result does not touch the stored
     * entries; when no block is set it returns an empty list, not null.
     */
    public ArrayList<String> getCheckNumbers(){
        ArrayList<String> res=new ArrayList<>();
        if(CheckEntryBlock!=null){
            for(CheckEntryBlock.CheckEntry checkEntry:CheckEntryBlock.getCheckEntry()){
                res.add(checkEntry.getCheckNumber());
            }
        }
        return res;
    }

    public String getMobilizedAccount() {
        return MobilizedAccount;
    }

    public String getMobilizedBank() {
        return MobilizedBank;
    }

    public String getMobilizedBranch() {
        return MobilizedBranch;
    }

    public String getRequestNumber() {
        return RequestNumber;
    }

    /**
     * Row order is fixed: account, reason, type, tab, request number, NumberOfChecks, the three
     * mobilized fields, then one row per check. For example, type "SingleCheck" with one check
     * 555, no request number and no mobilized account gives rows for the set fields, then
     * CheckCancellationTab=SingleCheck, NumberOfChecks=1 and finally [CheckNumber=555, val=555].
     */
    public ArrayList<ArrayList<WizardSimulation>> getWorkFlowSimulation() {
        ArrayList<ArrayList<WizardSimulation>> res = new ArrayList<>();
        addSimulationField(res, "AccountNumber", AccountNumber);
        addSimulationField(res, "CancellationReasonCode", CancellationReasonCode);
        addSimulationField(res, "CheckCancellationType", CheckCancellationType);
        addSimulationField(res, "CheckCancellationTab", getCheckCancellationTab());
        if (getRequestNumber() != null && !getRequestNumber().isEmpty()) {
            addSimulationField(res, "RequestNumber", getRequestNumber());
        }
        // The count is the number of entries as text, so three entries give "3" and an empty block
        // gives "0". This line throws NullPointerException if no CheckEntryBlock was set.
        addSimulationField(res, "NumberOfChecks", getCheckEntryBlock().getCheckEntry().size() + "");
        // The bank and branch are written only when an account is present, and each still passes
        // the hasText filter, so a blank bank or branch is dropped even then.
        if (getMobilizedAccount() != null && !getMobilizedAccount().isEmpty()) {
            addSimulationField(res, "MobilizedAccount", getMobilizedAccount());
            addSimulationField(res, "MobilizedBank", getMobilizedBank());
            addSimulationField(res, "MobilizedBranch", getMobilizedBranch());
        }
        addSimulationCheckEntries(res);
        return res;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setCancellationReasonCode(String cancellationReasonCode) {
        CancellationReasonCode = cancellationReasonCode;
    }

    public void setCheckCancellationType(String checkCancellationType) {
        CheckCancellationType = checkCancellationType;
    }

    /**
     * Builds a new block with one CheckEntry per number, in the given order, and replaces any
     * earlier block. Because an overload takes a CheckEntryBlock, a call with a bare null argument
     * is ambiguous and does not compile; cast the null to choose one.
     */
    public void setCheckEntryBlock(ArrayList<String> checkNumbers) {
        ArrayList<CheckEntryBlock.CheckEntry> checkEntries=new ArrayList<>();
        for(String checkNumber:checkNumbers){
            checkEntries.add(new CheckEntryBlock.CheckEntry(checkNumber));
        }
        CheckEntryBlock=new CheckEntryBlock(checkEntries);
    }

    public void setMobilizedAccount(String mobilizedAccount) {
        MobilizedAccount = mobilizedAccount;
    }

    public void setMobilizedBank(String mobilizedBank) {
        MobilizedBank = mobilizedBank;
    }

    public void setMobilizedBranch(String mobilizedBranch) {
        MobilizedBranch = mobilizedBranch;
    }

    public void setRequestNumber(String requestNumber) {
        RequestNumber = requestNumber;
    }

    public void setCheckEntryBlock(CheckEntryBlock checkEntryBlock) {
        CheckEntryBlock = checkEntryBlock;
    }

    /**
     * The private constructor can be called only from within CheckCancellationSimulationParams,
     * where setCheckEntryBlock uses it to wrap a list.
     */
    public static class CheckEntryBlock {
        private ArrayList<CheckEntry> CheckEntry;

        /**
         * Adapts a check number to the wizard activity's CheckEntry interface; the number is the
         * only value this class ever assigns.
         */
        public static class CheckEntry implements CheckCancellationWizardActivity.CheckEntry {

            private String CheckNumber;

            public CheckEntry(String checkNumber) {
                CheckNumber = checkNumber;
            }

            /**
             * Nothing in this class assigns CanBeCancelled, so for an entry built by the
             * constructor, getCanBeCancelled returns null.
             */
            private String CanBeCancelled;

            @Override
            public String getCanBeCancelled() {
                return CanBeCancelled;
            }

            @Override
            public String getCheckNumber() {
                return CheckNumber;
            }

            /**
             * The status description and both status codes always return null here, so callers of
             * the interface get no status information from these entries.
             */
            @Override
            public String getCheckStatusDescription() {
                return null;
            }

            @Override
            public String getCancellationStatusCode() {
                return null;
            }

            public String getCheckStatusCode() {
                return null;
            }

            public void setCheckNumber(String checkNumber) {
                CheckNumber = checkNumber;
            }
        }

        public ArrayList<CheckEntry> getCheckEntry() {
            return CheckEntry;
        }

        public void setCheckEntry(ArrayList<CheckEntry> checkEntry) {
            CheckEntry = checkEntry;
        }

        private CheckEntryBlock(ArrayList<CheckEntry> checkEntries){
          CheckEntry=checkEntries;
        }
    }




}
