/*
 * Response data carrying a SubscriptionReference with a reference number and a subscription date,
 * reached through getDigitalPackageSubscription. There are no setters or parsing here, so both
 * values come back exactly as stored.
 */
package com.evnovia.discount_business.data.digital;

import com.evnovia.discount_business.data.BaseResponseData;

public class DigitalPackageSubscriptionResponse extends BaseResponseData
{

    /***************************************** Members *************************************/

    private SubscriptionReference DigitalPackageSubscription;


    /******************************* Subscription Details Inner Class **********************/

    public class SubscriptionReference
    {
        private String ReferenceNumber;

        /**
         * Kept as text; this class does no date parsing or format check.
         */
        private String SubscriptionDate;

        public String getReferenceNumber()
        {
            return ReferenceNumber;
        }

        public String getSubscriptionDate()
        {
            return SubscriptionDate;
        }
    }


    /************************************* Getter *******************************************/

    public SubscriptionReference getDigitalPackageSubscription()
    {
        return DigitalPackageSubscription;
    }

}
