/*
 * Holds the details of one credit transfer as strings, all set once by the constructor; the credit
 * account number is trimmed to its last ten characters on the way in.
 */
package com.evnovia.discount_business.data.transfers;

public class CreditTransferDetails {

    private String BusinessDate;
    private String AccountNumber;
    private String CreditBank;
    private String CreditBranch;
    private String CreditAccountNumber;
    private String CreditAccountName;
    
    public CreditTransferDetails(String srcAccountNumber,String creditBank,String creditBranch,String creditAccountNumber,String recipientName,String businessDate){
        AccountNumber=srcAccountNumber;
        CreditBank=creditBank;
        CreditBranch=creditBranch;
        CreditAccountNumber=cut(creditAccountNumber);
        CreditAccountName=recipientName;
        BusinessDate=businessDate;
    }
    
    /**
     * Keeps the last ten characters of longer numbers, e.g. "123456789012" becomes "3456789012";
     * numbers of ten or fewer characters pass unchanged.
     */
    private String cut(String accountNumber){
      return (accountNumber.length()>10?accountNumber.substring(accountNumber.length()-10):accountNumber);
    }
}
