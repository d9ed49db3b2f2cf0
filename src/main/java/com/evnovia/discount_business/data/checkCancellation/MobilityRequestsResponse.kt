/*
 * Holds a mobility requests response, nesting an optional list of requests inside a body alongside
 * a recent-request string. Each request carries its numbers, dates, statuses and parties as
 * strings, plus optional mobilized and receiving account details. String fields start as empty
 * strings, while the body, the list and the two account objects start as null.
 */
package com.evnovia.discount_business.data.checkCancellation

import com.evnovia.discount_business.data.BaseResponseData

class MobilityRequestsResponse : BaseResponseData() {
    /**
     * Null until set, so callers reach the requests through two nullable steps: this body and then
     * its RequestsList.
     */
    var MobilityRequestsList: MobilityRequestsBody? = null

    class MobilityRequestsBody {
        var RequestsList: List<MobilityRequest>? = null
        var ExistRecentRequest = ""

        class MobilityRequest {
            var RequestNumber                   = ""
            var RegistrationDate                = ""
            var CancelationReason               = ""
            var MobilizationDate                = ""
            var RequestType                     = ""
            var RecievingDate                   = ""
            var RequestStatus                   = ""
            var RequestStatusDesc               = ""
            var RequestSubStatus                = ""
            var RequestSubStatusDesc            = ""
            var RecentlyOpened                  = ""
            var InitiatorOrPartner              = ""
            var InitiatorCustomerNumber         = ""
            var DidClientApprove                = ""
            /**
             * The two account-info objects are nullable, while every other request field defaults
             * to an empty string.
             */
            var MobilizedAccountInfo            : MobilizedAccountInfo? = null
            var RecievingAccountInfo            : RecievingAccountInfo? = null
        }

        class MobilizedAccountInfo {
            var MobilizedAccount            = ""
            var MobilizedBank               = ""
            var MobilizedBranch             = ""
            var MobilizedBankName           = ""
        }

        /**
         * Same four-field shape as MobilizedAccountInfo, but a separate type, so one cannot be
         * passed where the other is expected.
         */
        class RecievingAccountInfo {
            var RecievingAccount            = ""
            var RecievingBank               = ""
            var RecievingBranch             = ""
            var RecievingBankName           = ""
        }
    }
}
