/*
 * Response data for subscription details. A single SubscriptionDetailsBlock holds the branch id,
 * two subscription flags and three optional sub-blocks for affected accounts, marketing info and
 * phone numbers. The three top-level list getters unwrap this nesting and return a fresh empty
 * list when the sub-block is null, so callers can iterate without checking for the block. They do
 * not check DigitalPackageSubscriptionInfo itself, and a null list inside a present block is
 * returned as null.
 */
package com.evnovia.discount_business.data.digital;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;

public class SubscriptionDetailsResponse extends BaseResponseData
{
    /************************************** Members **********************************/

    private SubscriptionDetailsBlock DigitalPackageSubscriptionInfo;

    /************************************ Subscription Details Block *********************/

    public class SubscriptionDetailsBlock
    {
        /**
         * This block is what the SubscriptionRequest constructor receives; it copies only the
         * account numbers out of it.
         */
        private AffectedAccountsBlock AffectedAccountsBlock;

        private String BranchID;

        private MarketingInfoBlock MarketingInfoBlock;

        private PhoneNumberBlock PhoneNumberBlock;

        private String SubscriptionAvailableFlag;

        private String SubscriptionFlag;


        /* Getters */
        public AffectedAccountsBlock getAffectedAccountsBlock()
        {
            return AffectedAccountsBlock;
        }

        public String getBranchID()
        {
            return BranchID;
        }

        public MarketingInfoBlock getMarketingInfoBlock()
        {
            return MarketingInfoBlock;
        }

        public PhoneNumberBlock getPhoneNumberBlock()
        {
            return PhoneNumberBlock;
        }

        public String getSubscriptionAvailableFlag()
        {
            return SubscriptionAvailableFlag;
        }

        public String getSubscriptionFlag()
        {
            return SubscriptionFlag;
        }

    }

    /********************************* Affected Accounts Block ********************************/

    public class AffectedAccountsBlock
    {
        private ArrayList<AffectedAccount> AffectedAccountsEntry;

        public ArrayList<AffectedAccount> getAffectedAccountsEntry()
        {
            return AffectedAccountsEntry;
        }
    }


    /********************************* Marketing Info Block ***********************************/

    public class MarketingInfoBlock
    {
        /**
         * Entries are untyped Objects; nothing in this class inspects them.
         */
        private ArrayList<Object> MarketingInfoEntry;

        public ArrayList<Object> getMarketingInfoEntry()
        {
            return MarketingInfoEntry;
        }
    }


    /******************************** Phone Number Block ***************************************/

    public class PhoneNumberBlock
    {
        private ArrayList<Object> PhoneNumberEntry;

        public ArrayList<Object> getPhoneNumberEntry()
        {
            return PhoneNumberEntry;
        }
    }


    /*************************************** Affected Account *****************************/

    public class AffectedAccount
    {
        private String AccountName;

        private String AccountNumber;

        /**
         * A string flag, not a boolean; SubscriptionRequest does not carry it over.
         */
        private String PartnersFlag;

        /* Getters */
        public String getAccountName()
        {
            return AccountName;
        }

        public String getAccountNumber()
        {
            return AccountNumber;
        }

        public String getPartnersFlag()
        {
            return PartnersFlag;
        }

    }


    /************************************* Getters ***************************************/

    public SubscriptionDetailsBlock getDigitalPackageSubscriptionInfo()
    {
        return DigitalPackageSubscriptionInfo;
    }


    // Get marketing information entry only if marketing info block isn't null.
    // Otherwise - return a new blank list.

    public ArrayList<Object> getMarketingInfoEntry()
    {
        // Example: with a null marketing block this new empty list is returned; with a present
        // block it is discarded and the block's own list is returned.
        ArrayList<Object> marketingInfoEntry = new ArrayList<>();

        // Dereferences DigitalPackageSubscriptionInfo unchecked, so it must be non-null before
        // this is called.
        if(DigitalPackageSubscriptionInfo.getMarketingInfoBlock() != null)
        {
            // Returns the block's list object itself, so changes the caller makes to it are
            // visible through this response.
            marketingInfoEntry = DigitalPackageSubscriptionInfo.getMarketingInfoBlock().getMarketingInfoEntry();
        }


        return marketingInfoEntry;
    }


    // Get phone number information entry only if phone number block isn't null.
    // Otherwise - return a new blank list.
    public ArrayList<Object> getPhoneNumberEntry()
    {
        // Same fallback as getMarketingInfoEntry: a fresh empty list only when the phone number
        // block is null.
        ArrayList<Object> phoneNumberEntry = new ArrayList<>();

        if(DigitalPackageSubscriptionInfo.getPhoneNumberBlock() != null)
        {
            phoneNumberEntry = DigitalPackageSubscriptionInfo.getPhoneNumberBlock().getPhoneNumberEntry();
        }


        return phoneNumberEntry;
    }



    /**
     * Same null-block fallback as the two getters above; when the block exists, the returned list
     * is the one the block holds.
     */
    public ArrayList<AffectedAccount> getAffectedAccountsEntry()
    {
        ArrayList<AffectedAccount> affectedAccountsEntry = new ArrayList<>();

        if(DigitalPackageSubscriptionInfo.getAffectedAccountsBlock() != null)
        {
            affectedAccountsEntry = DigitalPackageSubscriptionInfo.getAffectedAccountsBlock().getAffectedAccountsEntry();
        }


        return affectedAccountsEntry;
    }
}
