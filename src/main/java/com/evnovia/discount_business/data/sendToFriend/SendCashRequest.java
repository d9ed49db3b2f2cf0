/*
 * Carries the fields of a send-cash request. All of them are set once in the constructor, and the
 * class has no getters or setters, so the values cannot be changed afterwards through this class.
 */
package com.evnovia.discount_business.data.sendToFriend;

public class SendCashRequest {

    public static final String EXEC_METHOD_SEND_CASH = "A";
    private String AccountNumber;
    private String Amount;
    private String CustomerPhoneNum;
    private String Comment;
    private String FriendName;
    private String FriendPhoneNum;
    private String ExecMethod;

    public SendCashRequest(String accountNumber, String amount, String customerPhoneNum, String comment,
                           String friendName, String friendPhoneNum, boolean sendCash) {
        this.AccountNumber = accountNumber;
        this.Amount = amount;
        this.CustomerPhoneNum = customerPhoneNum;
        this.Comment = comment;
        this.FriendName = friendName;
        this.FriendPhoneNum = friendPhoneNum;
        // ExecMethod is "A" when sendCash is true and the empty string when it is false. No other
        // value can reach this field.
        if (sendCash) {
            ExecMethod = EXEC_METHOD_SEND_CASH;
        }
        else {
            ExecMethod = "";
        }
    }
}
