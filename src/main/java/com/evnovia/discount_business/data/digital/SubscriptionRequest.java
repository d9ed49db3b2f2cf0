/*
 * Request payload built in one constructor call from caller-supplied values and the
 * affected-accounts block of a SubscriptionDetailsResponse. The boolean phone flag is stored as
 * the text constants from DigitalPackageStatusResponse. The affected accounts are rebuilt into a
 * new AffectedAccountsList that keeps only each account's number. The top-level fields have no
 * getters or setters, so they are fixed once the constructor returns.
 */
package com.evnovia.discount_business.data.digital;

import java.util.ArrayList;

public class SubscriptionRequest
{
    /****************************************** Members ***********************************/

    private String AccountNumber;

    private String NotMyPhoneNumberFlag;

    private String PhoneNumberWithPrefix;

    private String EmailAddress;

    /**
     * Stored as passed; no length or digit check happens here.
     */
    private String CreditCardNumber8Digits;

    private AffectedAccountsList AffectedAccountsBlock;

    /*************************************** Constructor ***********************************/

    public SubscriptionRequest(String accountNumber, boolean notMyPhoneNumberFlag, String phoneNumberWithPrefix,
                               String creditCardNumber8Digits, String emailAddress, SubscriptionDetailsResponse.AffectedAccountsBlock affectedAccountsBlock)
    {
        AccountNumber = accountNumber;
        // Example: true is stored as "True" and false as "False".
        NotMyPhoneNumberFlag = notMyPhoneNumberFlag ? DigitalPackageStatusResponse.SUBSCRIPTION_FLAG_TRUE : DigitalPackageStatusResponse.SUBSCRIPTION_FLAG_FALSE;
        PhoneNumberWithPrefix = phoneNumberWithPrefix;
        EmailAddress = emailAddress;
        CreditCardNumber8Digits = creditCardNumber8Digits;
        // Ends up null when the details block or its entry list is absent.
        AffectedAccountsBlock = setAffectedAccountsBlock(affectedAccountsBlock);
    }

    /**
     * Despite its name, this assigns no field; it returns a new list, which the constructor
     * assigns.
     */
    private AffectedAccountsList setAffectedAccountsBlock(SubscriptionDetailsResponse.AffectedAccountsBlock affectedAccountsBlock)
    {
        AffectedAccountsList affectedAccountsListToReturn = null;

        // Both checks are needed, because a present block with a null list would otherwise throw
        // on size().
        if(affectedAccountsBlock != null && affectedAccountsBlock.getAffectedAccountsEntry() != null)
        {
            affectedAccountsListToReturn = new AffectedAccountsList();

            AffectedAccountItem affectedAccountItem;
            ArrayList<AffectedAccountItem> affectedAccountsEntry = new ArrayList<>();

            ArrayList<SubscriptionDetailsResponse.AffectedAccount> affectedAccounts = affectedAccountsBlock.getAffectedAccountsEntry();

            // Order is kept and each source account yields exactly one item; an empty source list
            // gives a list object with no entries, not null.
            for (int i = 0; i < affectedAccounts.size(); i++)
            {
                affectedAccountItem = new AffectedAccountItem();
                // Only the account number is copied; the account name and partners flag are left
                // out.
                affectedAccountItem.setAccountNumber(affectedAccounts.get(i).getAccountNumber());

                affectedAccountsEntry.add(affectedAccountItem);
            }

            affectedAccountsListToReturn.setAffectedAccountsEntry(affectedAccountsEntry);
        }

        return affectedAccountsListToReturn;
    }


    /***************************************** Inner Classes *******************************/

    public class AffectedAccountsList
    {
        private ArrayList<AffectedAccountItem> AffectedAccountsEntry;

        public ArrayList<AffectedAccountItem> getAffectedAccountsEntry()
        {
            return AffectedAccountsEntry;
        }

        public void setAffectedAccountsEntry(ArrayList<AffectedAccountItem> affectedAccountsEntry)
        {
            AffectedAccountsEntry = affectedAccountsEntry;
        }
    }

    /**
     * Non-static inner class, so items are created through a request instance, as
     * setAffectedAccountsBlock does.
     */
    public class AffectedAccountItem
    {
        private String AccountNumber;


        /* setter and getter */
        public String getAccountNumber()
        {
            return AccountNumber;
        }

        public void setAccountNumber(String accountNumber)
        {
            AccountNumber = accountNumber;
        }
    }
}
