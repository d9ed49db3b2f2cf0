/*
 * Carries the fields of one declaration as strings, all set once through the constructor except
 * the two store fields, which are the only ones with getters and setters. The constructor fills
 * ten item fields from a list by position.
 */
package com.evnovia.discount_business.data.DeclaresActions;

import java.util.ArrayList;

public class DeclarationRequest {

    private String Bank;
    private String Barcode;
    private String AccountNum;
    private String DeclarationAmount;
    private String DeclaresFirstName;
    private String DeclaresLastName;
    private String Item200;
    private String Item100;
    private String Item50;
    private String Item20;
    private String Item10;
    private String Item5;
    private String Item2;
    private String Item1;
    private String Item050;
    private String Item010;
    private String FirmCode;
    // store
    private String FirmBranch;
    private String StoreId;

    public String getFirmBranch() {
        return FirmBranch;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setFirmBranch(String firmBranch) {
        FirmBranch = firmBranch;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    /**
     * itemList must hold at least ten elements, or get throws IndexOutOfBoundsException, and a
     * null list throws NullPointerException. Index 0 goes to Item200 and so on down to index 9 for
     * Item010; any element past index 9 is ignored. FirmBranch and StoreId stay null unless their
     * setters are called.
     */
    public DeclarationRequest(String bank, String barcode, String accountNum, String declarationAmount, ArrayList<String> itemList, String declaresFirstName, String declaresLastName, String firmCode) {
        Bank = bank;
        Barcode = barcode;
        AccountNum = accountNum;
        DeclarationAmount = declarationAmount;
        DeclaresFirstName = declaresFirstName;
        DeclaresLastName = declaresLastName;
        Item200 = itemList.get(0);
        Item100 = itemList.get(1);
        Item50 = itemList.get(2);
        Item20 = itemList.get(3);
        Item10 = itemList.get(4);
        Item5 = itemList.get(5);
        Item2 = itemList.get(6);
        Item1 = itemList.get(7);
        Item050 = itemList.get(8);
        Item010 = itemList.get(9);
        FirmCode = firmCode;
    }
}
