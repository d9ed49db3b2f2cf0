/*
 * Presents the main account as a ForeignAccount by combining two sources. Its number and currency
 * description come from the linked-accounts entry. Its balances, branch, currency code and
 * fallback name come from the account-balance data. Parcelling writes both objects with
 * writeValue, and the Parcel constructor reads them back in the same order.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;

class ForeignExchangeWizardMainAccountData implements ForeignAccount, Parcelable {
    private CALinkedAccountsDetailsData.MainAccountEntry linkedAccount;
    private AccountBalanceResponse.AccountInfoAndBalance mainAccount;

    ForeignExchangeWizardMainAccountData(AccountBalanceResponse.AccountInfoAndBalance mainAccount, CALinkedAccountsDetailsData.MainAccountEntry mainAccountEntry) {
        this.linkedAccount = mainAccountEntry;
        this.mainAccount = mainAccount;
    }

    @Override
    public String getAccountNumber() {
        return linkedAccount.getNewAccountInfo().getAccountID();
    }

    @Override
    public String getAvailableBalance() {
        // Joins the currency symbol and the balance with no separator; getBalance builds its text
        // the same way.
        return Currency.getCurrencySymbol(getCurrencyCode()) + mainAccount.getAccountAvailableBalance();
    }

    @Override
    public String getBalance() {
        return Currency.getCurrencySymbol(getCurrencyCode()) + mainAccount.getAccountBalance();
    }

    @Override
    public String getBranchId() {
        return mainAccount.getHandlingBranchID();
    }

    @Override
    public String getCurrencyCode() {
        return mainAccount.getAccountCurrencyCode();
    }

    @Override
    public String getCurrencyDescription() {
        return linkedAccount.getMainAccCurrencyLongDesc();
    }

    @Override
    public String getNickname() {
        // Always reads the first cached user account's nickname. It falls back to the account name
        // when that nickname is null or empty.
        String nickName = DiscountApplication.cacheManager.getUserAccountData().getUserAccountsData().getUserAccounts().get(0).getAccountNickName();
        if (nickName == null || nickName.isEmpty()) {
            return mainAccount.getAccountName();
        }
        return nickName;
    }

    public static final Creator<ForeignExchangeWizardMainAccountData> CREATOR = new Creator<ForeignExchangeWizardMainAccountData>() {
        @Override
        public ForeignExchangeWizardMainAccountData createFromParcel(Parcel in) {
            return new ForeignExchangeWizardMainAccountData(in);
        }

        @Override
        public ForeignExchangeWizardMainAccountData[] newArray(int size) {
            return new ForeignExchangeWizardMainAccountData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: linked entry first,
        // then the balance data.
        dest.writeValue(linkedAccount);
        dest.writeValue(mainAccount);

    }

    /**
     * Reads the two values in the order writeToParcel wrote them, using each class's own class
     * loader.
     */
    protected ForeignExchangeWizardMainAccountData(Parcel in) {
        linkedAccount = (CALinkedAccountsDetailsData.MainAccountEntry) in.readValue(CALinkedAccountsDetailsData.MainAccountEntry.class.getClassLoader());
        mainAccount = (AccountBalanceResponse.AccountInfoAndBalance) in.readValue(AccountBalanceResponse.AccountInfoAndBalance.class.getClassLoader());
    }
}
