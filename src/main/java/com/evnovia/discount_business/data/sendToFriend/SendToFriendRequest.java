/*
 * Holds the fields of a send-to-friend request, each fixed in the constructor. The class has no
 * accessors; its fields match those of SendCashRequest one for one.
 */
package com.evnovia.discount_business.data.sendToFriend;

public class SendToFriendRequest {

    public static final String EXEC_METHOD_SEND_CASH = "A";
    private String AccountNumber;
    private String Amount;
    private String CustomerPhoneNum;
    private String Comment;
    private String FriendName;
    private String FriendPhoneNum;
    private String ExecMethod;

    public SendToFriendRequest(String accountNumber, String amount, String customerPhoneNum, String comment,
                               String friendName, String friendPhoneNum, boolean sendCash) {
        this.AccountNumber = accountNumber;
        this.Amount = amount;
        this.CustomerPhoneNum = customerPhoneNum;
        this.Comment = comment;
        this.FriendName = friendName;
        this.FriendPhoneNum = friendPhoneNum;
        // A true sendCash stores EXEC_METHOD_SEND_CASH, which is "A", and false stores the empty
        // string. These are the only two possible values.
        if (sendCash) {
            ExecMethod = EXEC_METHOD_SEND_CASH;
        }
        else {
            ExecMethod = "";
        }
    }
}
