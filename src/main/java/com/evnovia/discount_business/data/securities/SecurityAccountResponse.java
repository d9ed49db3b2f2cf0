/*
 * Account-details response in which every outer getter reads one field of a single nested
 * SecurityAccountDetails object, giving callers a flat view of it. All values are kept as strings
 * and returned unparsed. If the details object is null, every delegating getter throws
 * NullPointerException, so it must be filled in, or initSecurityAccount must run, before any
 * getter is called. initSecurityAccount builds a fresh details object whose info block identifiers
 * are all "0" and whose other fields are null. Both nested classes are non-static inner classes,
 * so their instances are tied to an enclosing response.
 */
package com.evnovia.discount_business.data.securities;

import com.evnovia.discount_business.data.BaseResponseData;

public class SecurityAccountResponse extends BaseResponseData{

    /**
     * Like every delegating getter below, this dereferences the details field directly and throws
     * NullPointerException when it is null.
     */
    public String getAdviserFlag() {
        return SecurityAccountDetails.AdviserFlag;
    }

    /**
     * The balance comes back as raw text with no numeric conversion; the method name keeps the
     * field's spelling.
     */
    public String getAvailbleBalance() {
        return SecurityAccountDetails.AvailbleBalance;
    }

    public String getBankEmployeeFlag() {
        return SecurityAccountDetails.BankEmployeeFlag;
    }

    public String getBranchName() {
        return SecurityAccountDetails.BranchName;
    }

    public String getCollateralsAmmount() {
        return SecurityAccountDetails.CollateralsAmmount;
    }

    public String getCusomerType() {
        return SecurityAccountDetails.CusomerType;
    }

    public String getCustomerName() {
        return SecurityAccountDetails.CustomerName;
    }

    public String getDealerFlag() {
        return SecurityAccountDetails.DealerFlag;
    }

    public String getDependentBalanceStatus() {
        return SecurityAccountDetails.DependentBalanceStatus;
    }

    public String getForeignOptionFlag() {
        return SecurityAccountDetails.ForeignOptionFlag;
    }

    public String getGagulaFlag() {
        return SecurityAccountDetails.GagulaFlag;
    }

    public String getIdentityNumber() {
        return SecurityAccountDetails.IdentityNumber;
    }

    public String getOpenEventsFlag() {
        return SecurityAccountDetails.OpenEventsFlag;
    }

    public String getOrdersFlag() {
        return SecurityAccountDetails.OrdersFlag;
    }

    public String getPahakbalance() {
        return SecurityAccountDetails.Pahakbalance;
    }

    public String getPortfolioValue() {
        return SecurityAccountDetails.PortfolioValue;
    }

    /**
     * The five restricting signs are separate fields with one getter each, not a collection, so
     * adding a sixth means a new field and a new getter.
     */
    public String getRestrictingSign1() {
        return SecurityAccountDetails.RestrictingSign1;
    }

    public String getRestrictingSign2() {
        return SecurityAccountDetails.RestrictingSign2;
    }

    public String getRestrictingSign3() {
        return SecurityAccountDetails.RestrictingSign3;
    }

    public String getRestrictingSign4() {
        return SecurityAccountDetails.RestrictingSign4;
    }

    public String getRestrictingSign5() {
        return SecurityAccountDetails.RestrictingSign5;
    }

    public String getSecuritiesEventsFileStatus() {
        return SecurityAccountDetails.SecuritiesEventsFileStatus;
    }

    /**
     * Returns the block object itself, not a copy, so it is the same instance the details object
     * holds.
     */
    public SecurityAccountInfoBlock getSecurityAccountInfoBlock() {
        return SecurityAccountDetails.SecurityAccountInfoBlock;
    }

    public String getSecurityOperationBalance() {
        return SecurityAccountDetails.SecurityOperationBalance;
    }

    public String getStreamingAuthorizationFlag() {
        return SecurityAccountDetails.StreamingAuthorizationFlag;
    }

    public String getStreamingAuthorizationType() {
        return SecurityAccountDetails.StreamingAuthorizationType;
    }

    public String getTelephoneOrderFlag() {
        return SecurityAccountDetails.TelephoneOrderFlag;
    }

    public String getTmuraAccount() {
        return SecurityAccountDetails.TmuraAccount;
    }

    public String getUsdbalanceConvertedToILS() {
        return SecurityAccountDetails.UsdbalanceConvertedToILS;
    }

    /**
     * Declared after the getters that use it; it is null until populated or until
     * initSecurityAccount runs.
     */
    private SecurityAccountDetails SecurityAccountDetails;

    /**
     * Replaces any existing details, so values set earlier are lost. Afterwards only the info
     * block's five identifiers are set, each to "0"; getters such as getCustomerName return null.
     */
    public void initSecurityAccount() {
        SecurityAccountDetails = new SecurityAccountDetails();
        // The block must exist before its identifiers are assigned on the following lines; without
        // this step the first assignment would throw NullPointerException.
        SecurityAccountDetails.SecurityAccountInfoBlock = new SecurityAccountInfoBlock();
        SecurityAccountDetails.SecurityAccountInfoBlock.SecurityAccountID = "0";
        SecurityAccountDetails.SecurityAccountInfoBlock.SecurityAccountType = "0";
        SecurityAccountDetails.SecurityAccountInfoBlock.SecurityBankID = "0";
        SecurityAccountDetails.SecurityAccountInfoBlock.SecurityBranchID = "0";
        SecurityAccountDetails.SecurityAccountInfoBlock.SecurityCurrencyID = "0";
    }

    /**
     * Has no accessors of its own; the enclosing class reads its private fields directly, which
     * Java allows within one top-level class. Being non-static, it can only be created with an
     * enclosing instance, as initSecurityAccount does implicitly.
     */
    public class SecurityAccountDetails {
        private String AdviserFlag;
        private String AvailbleBalance;
        private String BankEmployeeFlag;
        private String BranchName;
        private String CollateralsAmmount;
        private String CusomerType;
        private String CustomerName;
        private String DealerFlag;
        private String DependentBalanceStatus;
        private String ForeignOptionFlag;
        private String GagulaFlag;
        private String IdentityNumber;
        private String OpenEventsFlag;
        private String OrdersFlag;
        private String Pahakbalance;
        private String PortfolioValue;
        private String RestrictingSign1;
        private String RestrictingSign2;
        private String RestrictingSign3;
        private String RestrictingSign4;
        private String RestrictingSign5;
        private String SecuritiesEventsFileStatus;

        /**
         * The only non-string member; it groups the account identifiers and is returned whole
         * through getSecurityAccountInfoBlock.
         */
        private SecurityAccountInfoBlock SecurityAccountInfoBlock;

        private String SecurityOperationBalance;
        private String StreamingAuthorizationFlag;
        private String StreamingAuthorizationType;
        private String TelephoneOrderFlag;
        private String TmuraAccount;
        private String UsdbalanceConvertedToILS;
    }

    /**
     * Identifier holder whose getters return the stored strings, each "0" right after
     * initSecurityAccount.
     */
    public class SecurityAccountInfoBlock {
        private String SecurityAccountID;
        private String SecurityAccountType;
        private String SecurityBankID;
        private String SecurityBranchID;
        private String SecurityCurrencyID;

        public String getSecurityAccountID() {
            return SecurityAccountID;
        }

        public String getSecurityAccountType() {
            return SecurityAccountType;
        }

        public String getSecurityBankID() {
            return SecurityBankID;
        }

        public String getSecurityBranchID() {
            return SecurityBranchID;
        }

        public String getSecurityCurrencyID() {
            return SecurityCurrencyID;
        }
    }

}
