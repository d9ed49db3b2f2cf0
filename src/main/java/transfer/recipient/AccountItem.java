/*
 * Holds one debit account's display values as strings, set once through the constructor and read
 * through getters, plus a selection flag that setSelected can change. DebitAccountAdapter shows
 * these values on its cards and matches items by account number.
 */
package transfer.recipient;

public class AccountItem {

    /**
     * Starts false; DebitAccountAdapter reads the selection from the view model and never from this
     * flag.
     */
    private boolean selected;

    private String accountNumber;

    private String name;

    private String branchName;

    private String balance;

    private String availableBalance;

    private String currency;

    /**
     * Arguments come name first, then account number, unlike the field order; the currentBalance
     * argument is the value getBalance returns.
     */
    public AccountItem(String name,String accountNumber,String branchName,String currentBalance,String availableBalance,String currency){
        this.name = name;
        this.accountNumber = accountNumber;
        this.branchName = branchName;
        this.balance = currentBalance;
        this.availableBalance = availableBalance;
        this.currency = currency;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getBalance() {
        return balance;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getName(){
        return name;
    }

    public String getCurrency(){
        return currency;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
