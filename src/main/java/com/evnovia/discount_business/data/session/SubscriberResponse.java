/*
 * Holds a subscriber profile: a SubscriberData block with user details, accounts, companies and
 * menu items, plus a defaultAccount chosen from those accounts. Most top-level getters reach
 * straight into SubscriberData, so they need that block to be present. onDataLoaded must run
 * before getDefaultAccount or any isDefaultAccount is read, because it is the only code that sets
 * them.
 */
package com.evnovia.discount_business.data.session;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;

public class SubscriberResponse extends BaseResponseData {

    /**
     * Computed by onDataLoaded rather than read from the data. It is null before that runs, and
     * stays null afterwards when there are no accounts.
     */
    private UserAccount defaultAccount;

    private SubscriberData SubscriberData;

    public SubscriberResponse() {
    }

    public UserAccount getDefaultAccount() {
        return defaultAccount;
    }

    /**
     * Reads through SubscriberData, as do the delegating getters below; they throw
     * NullPointerException if that block is null.
     */
    public String getLastEntryDate() {
        return SubscriberData.LastEntryDate;
    }

    public String getPerformerNumber() {
        return SubscriberData.PerformerNumber;
    }

    public SubscriberData getSubscriberData() {
        return SubscriberData;
    }

    public ArrayList<UserAccount> getUserAccounts() {
        return SubscriberData.UserAccounts;
    }

    public ArrayList<Object> getUserCompanies() {
        return SubscriberData.UserCompanies;
    }

    public UserDetails getUserDetails() {
        return SubscriberData.UserDetails;
    }

    public ArrayList<Object> getUserMenuItems() {
        return SubscriberData.UserMenuItems;
    }

    /**
     * Visits each account once: it lets the account compute its own flag, then keeps the account
     * whose ID equals DefaultAccountNumber, so with several matches the last one wins. Example:
     * IDs "100" and "200" with default "200" select the second; a default of "300" or null matches
     * none and falls back to "100". UserAccounts must be non-null.
     */
    @Override
    public void onDataLoaded() {
        // Reset first so a second call does not keep an account chosen from earlier data.
        defaultAccount = null;
        for (int i = 0; i < getUserAccounts().size(); i++) {
            UserAccount userAccount = getUserAccounts().get(i);
            userAccount.onDataLoaded();
            // equals is called on the account ID, so each account needs a NewAccountInfo. A null
            // DefaultAccountNumber never matches.
            if (userAccount.getAccountID().equals(SubscriberData.DefaultAccountNumber))
                defaultAccount = userAccount;
        }
        // Fall back to the first account when no default account matches
        if (defaultAccount == null && !getUserAccounts().isEmpty())
            defaultAccount = getUserAccounts().get(0);
    }

    public class AccountInfo {
        private String AccountID;
        private String AccountType;
        private String BankID;
        private String BranchID;
        private String CurrencyID;
    }

    public class NewAccountInfo {
        private String AccountID;
        private String BankID;
        private String BranchID;
        private String ControlDigits;
    }

    public class SubscriberData {
        private String DefaultAccountNumber;

        private String LastEntryDate;

        private String PerformerNumber;

        private String PrivacyPolicyStatus;
        private ArrayList<UserAccount> UserAccounts;
        private ArrayList<Object> UserCompanies;
        private UserDetails UserDetails;
        private ArrayList<Object> UserMenuItems;

        public SubscriberData() {
        }

        public String getPrivacyPolicyStatus() {
            return PrivacyPolicyStatus;
        }

        public ArrayList<UserAccount> getUserAccounts() {
            return UserAccounts;
        }

        public com.evnovia.discount_business.data.session.SubscriberResponse.UserDetails getUserDetails() {
            return UserDetails;
        }

        public void setPrivacyPolicyStatus(String privacyPolicyStatus) {
            PrivacyPolicyStatus = privacyPolicyStatus;
        }
    }

    /**
     * Inner class describing one account. Its ID, bank, branch and control digits come from
     * NewAccountInfo, not from the AccountInfo field.
     */
    public class UserAccount {
        private String AccOpenDate;
        private String AccountCategory;
        private AccountInfo AccountInfo;
        private String AccountName;
        private String AccountNickName;
        private String AccountStatus;
        private String AccountType;
        private String CurrencyCode;
        private String CustID;
        private String DefaultAccountFlag;
        private String FinAccountNickName;
        private String FndAccessIndicator;
        private String FormatAccountID;
        private NewAccountInfo NewAccountInfo;
        private String PersonalComment;

        /**
         * Derived from DefaultAccountFlag by onDataLoaded and independent of the response-level
         * defaultAccount, which is chosen by ID. The two may therefore point at different
         * accounts.
         */
        private boolean isDefaultAccount;

        public String getAccOpenDate() {
            return AccOpenDate;
        }

        public String getAccountCategory() {
            return AccountCategory;
        }

        public String getAccountID() {
            return NewAccountInfo.AccountID;
        }

        public String getAccountName() {
            return AccountName;
        }

        public String getAccountNickName() {
            return AccountNickName;
        }

        public String getAccountStatus() {
            return AccountStatus;
        }

        public String getAccountType() {
            return AccountType;
        }

        public String getBankID() {
            return NewAccountInfo.BankID;
        }

        public String getBranchID() {
            return NewAccountInfo.BranchID;
        }

        public String getControlDigits() {
            return NewAccountInfo.ControlDigits;
        }

        public String getCurrencyCode() {
            return CurrencyCode;
        }

        public String getCustID() {
            return CustID;
        }

        public String getFinAccountNickName() {
            return FinAccountNickName;
        }

        public String getFndAccessIndicator() {
            return FndAccessIndicator;
        }

        public String getFormatAccountID() {
            return FormatAccountID;
        }

        public String getPersonalComment() {
            return PersonalComment;
        }

        public boolean isDefaultAccount() {
            return isDefaultAccount;
        }

        /**
         * Only the exact text "Y" marks the account as default; "y" or "N" give false. A null flag
         * throws, because equals is called on it.
         */
        public void onDataLoaded() {
            isDefaultAccount = DefaultAccountFlag.equals("Y");
        }
    }

    public class UserDetails {
        private String FirstName;
        private String LastName;

        public UserDetails() {
        }

        public String getFirstName() {
            return FirstName;
        }

        public String getLastName() {
            return LastName;
        }
    }
}
