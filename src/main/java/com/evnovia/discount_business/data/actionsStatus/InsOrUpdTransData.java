/*
 * Response wrapper for inserting or updating a transaction request, carrying one TransRequestInfo
 * with the request type and its id.
 */
package com.evnovia.discount_business.data.actionsStatus;

import com.evnovia.discount_business.data.BaseResponseData;

public class InsOrUpdTransData extends BaseResponseData  {

    private TransRequestInfo GetInsOrUpdTrans;

    public TransRequestInfo getGetInsOrUpdTrans() {
        return GetInsOrUpdTrans;
    }

    public void setGetInsOrUpdTrans(TransRequestInfo GetInsOrUpdTrans) {
        this.GetInsOrUpdTrans = GetInsOrUpdTrans;
    }

    public static class TransRequestInfo{

        private String TransRequestType;
        /**
         * Held as an int that is 0 until setTransRequestID runs, so 0 here can mean the id was
         * never set.
         */
        private int TransRequestID;

        public String getTransRequestType() {
            return TransRequestType;
        }

        public void setTransRequestType(String TransRequestType) {
            this.TransRequestType = TransRequestType;
        }

        public int getTransRequestID() {
            return TransRequestID;
        }

        public void setTransRequestID(int TransRequestID) {
            this.TransRequestID = TransRequestID;
        }
    }
}
