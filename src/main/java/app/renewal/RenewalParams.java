/*
 * Mutable request parameters for a renewal, mostly kept as raw strings. The renewal flag is stored
 * internally as a single letter, "I" or "C", and converted to and from RenewalOption. The
 * constructor and setRenewalFlag(RenewalOption) write letters, and getRenewalFlag reads them back
 * as an option.
 */
package app.renewal;

import renewal.type.RenewalTypeFragment.RenewalOption;

public class RenewalParams {

    /**
     * Option-name strings that the constructor recognises in its renewalFlag argument.
     */
    private static final String PLACEMENT_ONLY = "PLACEMENT_ONLY";
    private static final String PLACEMENT_AND_INTEREST = "PLACEMENT_AND_INTEREST";

    private String accountNumber;
    private String placementAmount;
    private String isSimulation; // True, False
    private String placementNumber;
    private String renewalFlag; // C , I
    private String solbelioWordingType;
    private String termDepositAccountNumber;
    private String urnFlag;
    private String urn;

    public RenewalParams(String accountNumber, String isSimulation, String placementNumber, String solbelioWordingType,
                         String placementAmount, String termDepositAccountNumber, String renewalFlag, String urnFlag, String urn) {
        this.accountNumber = accountNumber;
        this.isSimulation = isSimulation;
        this.placementNumber = placementNumber;
        this.placementAmount = placementAmount;
        this.solbelioWordingType = solbelioWordingType;
        this.termDepositAccountNumber = termDepositAccountNumber;
        this.urnFlag = urnFlag;
        this.urn = urn;

        // A flag equal to one of the two option names is converted to its letter, so
        // "PLACEMENT_ONLY" becomes "C". Any other string, such as "I", is stored unchanged. A null
        // flag throws NullPointerException here.
        if (renewalFlag.equals(PLACEMENT_AND_INTEREST) || renewalFlag.equals(PLACEMENT_ONLY))
        {
            if (renewalFlag.equals(PLACEMENT_AND_INTEREST)) {
                setRenewalFlag(RenewalOption.PLACEMENT_AND_INTEREST);
            } else if (renewalFlag.equals(PLACEMENT_ONLY)) {
                setRenewalFlag(RenewalOption.PLACEMENT_ONLY);
            }
        } else {
            this.renewalFlag = renewalFlag;
        }
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getSolbelioWordingType() {
        return solbelioWordingType;
    }

    public String getIsSimulation() {
        return isSimulation;
    }

    public String getPlacementAmount() {
        return placementAmount;
    }

    public String getPlacementNumber() {
        return placementNumber;
    }

    /**
     * Only "I" maps to PLACEMENT_AND_INTEREST. "C" and any other string read back as
     * PLACEMENT_ONLY, and a null flag throws NullPointerException.
     */
    public RenewalOption getRenewalFlag() {
        if (renewalFlag.equals("I")) {
            return RenewalOption.PLACEMENT_AND_INTEREST;
        } else {
            return RenewalOption.PLACEMENT_ONLY;
        }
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

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setSolbelioWordingType(String solbelioWordingType) {
        this.solbelioWordingType = solbelioWordingType;
    }

    /**
     * Takes a boolean even though the field and getter are strings, and writes "True" or "False".
     */
    public void setIsSimulation(boolean isSimulation) {
        this.isSimulation = isSimulation ? "True" : "False"; // transform Boolean to a String
    }

    public void setPlacementAmount(String placementAmount) {
        this.placementAmount = placementAmount;
    }

    public void setPlacementNumber(String placementNumber) {
        this.placementNumber = placementNumber;
    }

    /**
     * Any option other than the two handled here leaves the stored letter unchanged. A null option
     * throws NullPointerException.
     */
    public void setRenewalFlag(RenewalOption renewalFlag) {
        if (renewalFlag.equals(RenewalOption.PLACEMENT_AND_INTEREST)) {
            this.renewalFlag = "I";
        } else if (renewalFlag.equals(RenewalOption.PLACEMENT_ONLY)) {
            this.renewalFlag = "C";
        }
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

    /**
     * Stores the string without converting it, so callers must pass the letter form. For example,
     * "PLACEMENT_AND_INTEREST" set here reads back as PLACEMENT_ONLY.
     */
    public void setRenewalFlag(String renewalFlag) { this.renewalFlag = renewalFlag; }

}
