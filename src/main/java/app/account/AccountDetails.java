/*
 * Holds an account number and an interactive channel, each set through its own setter; nothing
 * here reads them back.
 */
package app.account;

public class AccountDetails {
    private String AccountNumber;
    private String InteractiveChannel;

    public void setAccountNumber(String AccountNumber) {
        this.AccountNumber = AccountNumber;
    }

    public void setInteractiveChannel(String InteractiveChannel) {
        this.InteractiveChannel = InteractiveChannel;
    }

}
