/*
 * Holds the fields of an account request as strings: a sub-service, a simulation flag, an account
 * number and three optional foreign-account identifiers. Either constructor sets them, and plain
 * accessors read or overwrite them.
 */
package cashflow;

public class AccountRequest {
    private String AccountNumber;
    private String ForeignAccountBankID;
    private String ForeignAccountBranchID;
    private String ForeignAccountID;
    private String IsSimulation;
    private String SubService;


    public AccountRequest(String subService, boolean isSimulation, String accountNumber) {
        SubService = subService;
        // The boolean is stored as the text "True" or "False", so getIsSimluation returns one of
        // these two values unless setIsSimluation later stores other text.
        IsSimulation = isSimulation ? "True" : "False";
        AccountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getForeignAccountBankID() {
        return ForeignAccountBankID;
    }

    public String getForeignAccountBranchID() {
        return ForeignAccountBranchID;
    }

    public String getForeignAccountID() {
        return ForeignAccountID;
    }

    public String getIsSimluation() {
        return IsSimulation;
    }

    public String getSubService() {
        return SubService;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setForeignAccountBankID(String foreignAccountBankID) {
        ForeignAccountBankID = foreignAccountBankID;
    }

    public void setForeignAccountBranchID(String foreignAccountBranchID) {
        ForeignAccountBranchID = foreignAccountBranchID;
    }

    public void setForeignAccountID(String foreignAccountID) {
        ForeignAccountID = foreignAccountID;
    }

    /**
     * Accepts any string as given, unlike the constructors, which only ever store "True" or
     * "False".
     */
    public void setIsSimluation(String isSimluation) {
        IsSimulation = isSimluation;
    }

    public void setSubService(String subService) {
        SubService = subService;
    }

    /**
     * Delegates to the three-argument constructor first, so the flag conversion applies here too;
     * when the three-argument constructor is used alone, the three foreign fields stay null.
     */
    public AccountRequest(String subService, boolean isSimulation, String accountNumber, String foreignAccountBankID, String foreignAccountBranchID, String foreignAccountID) {
        this(subService, isSimulation, accountNumber);
        ForeignAccountBankID = foreignAccountBankID;
        ForeignAccountBranchID = foreignAccountBranchID;
        ForeignAccountID = foreignAccountID;
    }
}
