package com.evnovia.discount_business.data.drafts;

/**
 * Draft identifier made of account number, draft page key and draft id.
 */

public class DraftIdentifier
{
    /******************************************* Members *********************************************/

    private String AccountNumber;

    private String DraftPageKey;

    /**
     * Stored unchanged; the constructor does no null or format checks on any of the three parts.
     */
    private String DraftIDData;

    /****************************************** Constructor *****************************************/

    public DraftIdentifier(String accountNumber, String draftPageKey, String draftIdData)
    {
        AccountNumber = accountNumber;
        DraftPageKey = draftPageKey;
        DraftIDData = draftIdData;
    }
}
