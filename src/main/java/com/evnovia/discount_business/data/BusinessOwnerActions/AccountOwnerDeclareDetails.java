/*
 * Carries the same seven string fields as the declare bean but receives them all at once through
 * its constructor, with setters for later changes. Nothing here checks for null or empty values.
 */
package com.evnovia.discount_business.data.BusinessOwnerActions;

public class AccountOwnerDeclareDetails {
    private String DeclaresID;
    private String DeclaresPhone;
    private String DeclaresFirstName;
    private String DeclaresLastName;
    private String AccountNum;
    private String Bank;
    private String AccountBranch;

    /**
     * Argument order is ID, phone, first name, last name, account number, bank, branch. Because
     * every argument is a String, passing phone and ID in swapped order still compiles, so call
     * sites must follow this order exactly.
     */
    public AccountOwnerDeclareDetails(String declaresID, String declaresPhone, String declaresFirstName, String declaresLastName, String accountNum, String bank, String accountBranch) {
        DeclaresID = declaresID;
        DeclaresPhone = declaresPhone;
        DeclaresFirstName = declaresFirstName;
        DeclaresLastName = declaresLastName;
        AccountNum = accountNum;
        Bank = bank;
        AccountBranch = accountBranch;
    }

    public String getAccountBranch() {
        return AccountBranch;
    }

    public String getAccountNum() {
        return AccountNum;
    }

    public String getBank() {
        return Bank;
    }

    public String getDeclaresFirstName() {
        return DeclaresFirstName;
    }

    public String getDeclaresID() {
        return DeclaresID;
    }

    public String getDeclaresLastName() {
        return DeclaresLastName;
    }

    public String getDeclaresPhone() {
        return DeclaresPhone;
    }

    /**
     * Field names start with a capital letter and parameters with a lower-case one, so a plain
     * assignment reaches the field without this.
     */
    public void setAccountBranch(String accountBranch) {
        AccountBranch = accountBranch;
    }

    public void setAccountNum(String accountNum) {
        AccountNum = accountNum;
    }

    public void setBank(String bank) {
        Bank = bank;
    }

    public void setDeclaresFirstName(String declaresFirstName) {
        DeclaresFirstName = declaresFirstName;
    }

    public void setDeclaresID(String declaresID) {
        DeclaresID = declaresID;
    }

    public void setDeclaresLastName(String declaresLastName) {
        DeclaresLastName = declaresLastName;
    }

    public void setDeclaresPhone(String declaresPhone) {
        DeclaresPhone = declaresPhone;
    }
}
