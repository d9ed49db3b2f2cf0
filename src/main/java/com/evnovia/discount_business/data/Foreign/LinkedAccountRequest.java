/*
 * Request payload identifying an account and the linked account's bank, branch, number, control
 * digits and handling branch, filled by one setInfo call.
 */
package com.evnovia.discount_business.data.Foreign;

public class LinkedAccountRequest {
  private String AccountNumber;
  private String LinkedCAAccountID;
  private String LinkedCABankID;
  private String LinkedCABranchID;
  private String LinkedCAControlDigits;
  private String LinkedCAHandlingBranchID;
  private String FetchIBAN;
  private String FetchIBalanceInfo;

  /**
   * Sets all six identifying fields at once and turns both fetch flags to "True"; before this call
   * every field is null.
   */
  public void setInfo(String accountNumber, String linkedCAAccountID, String linkedCABankID,
                    String linkedCABranchID, String
      linkedCAControlDigits, String linkedCAHandlingBranchID) {
    this.AccountNumber = accountNumber;
    this.LinkedCAAccountID = linkedCAAccountID;
    this.LinkedCABankID = linkedCABankID;
    this.LinkedCABranchID = linkedCABranchID;
    this.LinkedCAControlDigits = linkedCAControlDigits;
    this.LinkedCAHandlingBranchID = linkedCAHandlingBranchID;
    this.FetchIBAN = "True";
    this.FetchIBalanceInfo = "True";
  }
}
