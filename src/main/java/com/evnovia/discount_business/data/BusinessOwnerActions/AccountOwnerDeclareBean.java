/*
 * Mutable bean with seven string fields: an ID, a phone, a first and last name, and an account
 * number, bank and branch. It is created empty and filled through setters, and every field stays
 * null until its setter is called.
 */
package com.evnovia.discount_business.data.BusinessOwnerActions;

public class AccountOwnerDeclareBean {

    private String DeclaresFirstName;
    private String DeclaresID;
    private String DeclaresPhone;
    private String AccountNum;
    private String Bank;
    private String AccountBranch;
    private String DeclaresLastName;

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
     * The parameter has the same name as the field, so this. is what makes the assignment reach
     * the field; without it the parameter would be assigned to itself and the field would stay
     * null.
     */
    public void setAccountBranch(String AccountBranch) {
        this.AccountBranch = AccountBranch;
    }

    public void setAccountNum(String AccountNum) {
        this.AccountNum = AccountNum;
    }

    public void setBank(String Bank) {
        this.Bank = Bank;
    }

    public void setDeclaresFirstName(String DeclaresFirstName) {
        this.DeclaresFirstName = DeclaresFirstName;
    }

    public void setDeclaresID(String DeclaresID) {
        this.DeclaresID = DeclaresID;
    }

    public void setDeclaresLastName(String DeclaresLastName) {
        this.DeclaresLastName = DeclaresLastName;
    }

    public void setDeclaresPhone(String DeclaresPhone) {
        this.DeclaresPhone = DeclaresPhone;
    }
}
