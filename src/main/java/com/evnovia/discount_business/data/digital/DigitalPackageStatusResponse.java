/*
 * Response data holding one nested PackageStatusInfo with a branch id and two subscription flags,
 * all kept as strings and exposed only through getters. The flag constants give the text spelling
 * of true and false, and SubscriptionRequest uses them to encode its boolean phone-number flag.
 */
package com.evnovia.discount_business.data.digital;

import com.evnovia.discount_business.data.BaseResponseData;

public class DigitalPackageStatusResponse extends BaseResponseData
{
    /*********************************** Constants **********************************************/

    public static final String SUBSCRIPTION_FLAG_FALSE = "False";
    /**
     * Flags are text, so matching them means comparing against these exact capitalized strings.
     */
    public static final String SUBSCRIPTION_FLAG_TRUE = "True";

    /**
     * Held as a string, so its leading zero is kept.
     */
    public static final String BRANCH_ID_CONSTANTS = "0535";

    /****************************************** Members *****************************************/

    private PackageStatusInfo DigitalPackageStatus;

    /*************************************** Getter *****************************************/

    public PackageStatusInfo getDigitalPackageStatus()
    {
        return DigitalPackageStatus;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing response object.
     */
    public class PackageStatusInfo
    {
        private String BranchID;

        private String SubscriptionAvailableFlag;

        private String SubscriptionFlag;


        public String getBranchID()
        {
            return BranchID;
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
}
