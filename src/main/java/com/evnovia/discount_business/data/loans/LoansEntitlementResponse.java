/*
 * Holds loan entitlement details in a public nested object and exposes its four string values
 * through delegating getters on the response itself.
 */
package com.evnovia.discount_business.data.loans;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * Response data for loans entitlement data.
 */
public class LoansEntitlementResponse extends BaseResponseData
{
    /**
     * Public and unchecked; each outer getter dereferences it, so all four throw
     * NullPointerException while it is null.
     */
    public EntitlementDetails OnlineLoansEntitlement;

    /**
     * A non-static inner class, so an instance needs an enclosing response; its values stay
     * strings and are not parsed here.
     */
    public class EntitlementDetails
    {
        private String IsAccountEntitled;
        private String IsCustomerEntitled;
        private String LoanErrorCode;
        private String LoanMaxAmount;

        public String getIsAccountEntitled()
        {
            return IsAccountEntitled;
        }

        public String getIsCustomerEntitled()
        {
            return IsCustomerEntitled;
        }

        public String getLoanErrorCode()
        {
            return LoanErrorCode;
        }

        public String getLoanMaxAmount()
        {
            return LoanMaxAmount;
        }
    }

    public String getIsAccountEntitled()
    {
        return OnlineLoansEntitlement.getIsAccountEntitled();
    }

    public String getIsCustomerEntitled()
    {
        return OnlineLoansEntitlement.getIsCustomerEntitled();
    }

    public String getLoanErrorCode()
    {
        return OnlineLoansEntitlement.getLoanErrorCode();
    }

    public String getLoanMaxAmount()
    {
        return OnlineLoansEntitlement.getLoanMaxAmount();
    }
}
