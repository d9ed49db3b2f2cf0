/*
 * Models the dashboard response for one account: which balance sections the subscriber is
 * registered for, the section payloads, their error infos and the account currency. After the
 * fields are filled, onDataLoaded must run before the registration flags, the arrival time or the
 * currency are read. It stamps the arrival time, turns the boxed subscriber flags into four
 * booleans, lets each registered section post-process itself, and finally maps the account
 * currency code. The getters then hand the nested section objects straight to callers.
 */
package com.evnovia.discount_business.data.dashboard;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;

public class DashboardData extends BaseResponseData{

    String accountId;
    /**
     * The four registration flags are derived in onDataLoaded from SubscriberBalances and stay
     * false until it runs.
     */
    boolean registeredForAccountAmount;
    boolean registeredForLastTransactions;
    boolean registeredForCreditCardBalance;
    boolean registeredForSecuritiesBalance;

    /**
     * Root of every section payload; most getters below read straight through it.
     */
    DashboardBalances BalancesForDashboard;
    /**
     * Wall-clock milliseconds of the last onDataLoaded call, or whatever setArriveDataTime stored
     * after it.
     */
    private long arriveDataTime;


    public AccountBalancesResponse getAccountBalances() {
        return BalancesForDashboard.AccountBalances;
    }

    /**
     * Reads the Currency that DashboardBalances.onDataLoaded derives; it holds its earlier value
     * when the code string is not one that method maps.
     */
    public Currency getAccountCurrencyCode() {
        return BalancesForDashboard.accountCurrencyCode;
    }

    public String getAccountId() {
        return accountId;
    }

    public AccountLastTransactions getAccountLastTransactions() {
        return BalancesForDashboard.CurrentAccountLastTransactions;
    }

    public long getArriveDataTime() {
        return arriveDataTime;
    }

    public DashboardBalances getBalancesForDashboard() {
        return BalancesForDashboard;
    }

    public CardDebitBalance getCardDebitBalance() {
        return BalancesForDashboard.CardCurrentDebitBalance;
    }

    public DashboardBalances.SubscriberBalanceFlags getSubscriberBalances() {
        return BalancesForDashboard.SubscriberBalances;
    }

    public boolean isRegisteredForAccountAmount() {
        return registeredForAccountAmount;
    }

    public boolean isRegisteredForCreditCardBalance() {
        return registeredForCreditCardBalance;
    }

    public boolean isRegisteredForLastTransactions() {
        return registeredForLastTransactions;
    }

    public boolean isRegisteredForSecuritiesBalance() {
        return registeredForSecuritiesBalance;
    }

    @Override
    public void onDataLoaded() {
        // Taken with System.currentTimeMillis on every call, so running this twice overwrites the
        // first timestamp.
        arriveDataTime = System.currentTimeMillis();

        // The SubscriberBalances flags are boxed Booleans; a null flag here counts as
        // unregistered.
        if (BalancesForDashboard != null && BalancesForDashboard.SubscriberBalances != null) {
            registeredForAccountAmount = Boolean.TRUE.equals(BalancesForDashboard.SubscriberBalances.AccountAmount);
            registeredForLastTransactions = Boolean.TRUE.equals(BalancesForDashboard.SubscriberBalances.CurrentAccountLastTransactions);
            registeredForCreditCardBalance = Boolean.TRUE.equals(BalancesForDashboard.SubscriberBalances.CardCurrentDebitBalance);
            registeredForSecuritiesBalance = Boolean.TRUE.equals(BalancesForDashboard.SubscriberBalances.SecuritiesBalance);
        } else {
            registeredForAccountAmount = false;
            registeredForLastTransactions = false;
            registeredForCreditCardBalance = false;
            registeredForSecuritiesBalance = false;
        }

        // The account-amount and last-transactions sections share the
        // CurrentAccountLastTransactions object, so either flag triggers it. BalancesForDashboard
        // can be dereferenced here and below because every flag is false when it is null.
        if (registeredForAccountAmount || registeredForLastTransactions) {
            if (BalancesForDashboard.CurrentAccountLastTransactions != null) {
                BalancesForDashboard.CurrentAccountLastTransactions.onDataLoaded();
            }
        }
        if (registeredForCreditCardBalance && BalancesForDashboard.CardCurrentDebitBalance != null) {
            BalancesForDashboard.CardCurrentDebitBalance.onDataLoaded();
        }

        // Securities registration drives the AccountBalances post-processing; sections that are
        // not registered keep their raw fields and are not processed.
        if (registeredForSecuritiesBalance && BalancesForDashboard.AccountBalances != null) {
            BalancesForDashboard.AccountBalances.onDataLoaded();
        }

        // Skipped when BalancesForDashboard is null, as the block above tolerates. It runs last
        // and does not affect the section flags.
        if (BalancesForDashboard != null) {
            BalancesForDashboard.onDataLoaded();
        }

    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Overwrites the timestamp set by onDataLoaded; a later onDataLoaded call replaces it again.
     */
    public void setArriveDataTime(long arriveDataTime) {
        this.arriveDataTime = arriveDataTime;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing DashboardData. It
     * groups the raw currency code, the subscriber flags, the section payloads and the per-section
     * error infos.
     */
    public class DashboardBalances{
        /**
         * Raw code string; the Currency field below is derived from it in onDataLoaded.
         */
        String AccountCurrencyCode;
        Currency accountCurrencyCode;

        SubscriberBalanceFlags SubscriberBalances;
        AccountBalancesResponse AccountBalances;
        AccountLastTransactions CurrentAccountLastTransactions;
        AccountBalancesErrorInfo AccountBalancesError;

        public AccountBalancesErrorInfo getAccountBalancesError() {
            return AccountBalancesError;
        }

        public CurrentAccountOperationErrorInfo getCurrentAccountOperationError() {
            return CurrentAccountOperationError;
        }

        public CurrentDebitErrorInfo getCurrentDebitError() {
            return CurrentDebitError;
        }

        CurrentAccountOperationErrorInfo CurrentAccountOperationError;
        CurrentDebitErrorInfo CurrentDebitError;
        CardDebitBalance CardCurrentDebitBalance;

        public void onDataLoaded() {
            // A missing code defaults to NIS. A code outside ILS, USD and EUR, say "GBP", matches
            // no case and leaves accountCurrencyCode at its previous value, which is null on the
            // first load.
            if (AccountCurrencyCode != null) {
                switch (AccountCurrencyCode) {
                    case "ILS":
                        accountCurrencyCode = Currency.NIS;
                        break;
                    case "USD":
                        accountCurrencyCode = Currency.DOLLAR;
                        break;
                    case "EUR":
                        accountCurrencyCode = Currency.EURO;
                        break;
                }
            } else {
                accountCurrencyCode = Currency.NIS;
            }
        }

        /**
         * Boxed so that absent flags stay null; DashboardData.onDataLoaded counts null as not
         * registered.
         */
        public class SubscriberBalanceFlags{
            Boolean AccountAmount;
            Boolean CurrentAccountLastTransactions;
            Boolean CardCurrentDebitBalance;
            Boolean SecuritiesBalance;
        }

        /**
         * Read-only error details for the account balances section; unlike the two error classes
         * below it has no setters.
         */
        public class AccountBalancesErrorInfo{
            private String ReturnedCode;
            private String SeverityCode;
            private String MsgText;
            private String GeneratedCode;

            public String getReturnedCode() {
                return ReturnedCode;
            }

            public String getSeverityCode() {
                return SeverityCode;
            }

            public String getMsgText() {
                return MsgText;
            }

            public String getGeneratedCode() {
                return GeneratedCode;
            }
        }

        /**
         * Error details for the current-account operations section, with setters for all four
         * fields.
         */
        public class CurrentAccountOperationErrorInfo{
            private String ReturnedCode;
            private String SeverityCode;
            private String MsgText;
            private String GeneratedCode;

            public String getReturnedCode() {
                return ReturnedCode;
            }

            public String getSeverityCode() {
                return SeverityCode;
            }

            public String getMsgText() {
                return MsgText;
            }

            public String getGeneratedCode() {
                return GeneratedCode;
            }

            public void setReturnedCode(String returnedCode) {
                ReturnedCode = returnedCode;
            }

            public void setSeverityCode(String severityCode) {
                SeverityCode = severityCode;
            }

            public void setMsgText(String msgText) {
                MsgText = msgText;
            }

            public void setGeneratedCode(String generatedCode) {
                GeneratedCode = generatedCode;
            }
        }

        /**
         * Error details for the card debit section, with the same four fields and setters as the
         * operations error info.
         */
        public class CurrentDebitErrorInfo{
            private String ReturnedCode;
            private String SeverityCode;
            private String MsgText;
            private String GeneratedCode;

            public String getReturnedCode() {
                return ReturnedCode;
            }

            public String getSeverityCode() {
                return SeverityCode;
            }

            public String getMsgText() {
                return MsgText;
            }

            public String getGeneratedCode() {
                return GeneratedCode;
            }


            public void setReturnedCode(String returnedCode) {
                ReturnedCode = returnedCode;
            }

            public void setSeverityCode(String severityCode) {
                SeverityCode = severityCode;
            }

            public void setMsgText(String msgText) {
                MsgText = msgText;
            }

            public void setGeneratedCode(String generatedCode) {
                GeneratedCode = generatedCode;
            }
        }

    }
}
