/*
 * Wraps an optional ContactResponse and offers shortcuts for its email and phone that tolerate a
 * missing response.
 */
package com.evnovia.discount_business.data.about;

import com.evnovia.discount_business.data.BaseResponseData;

public class ContactInfoData extends BaseResponseData {
    
    /**
     * Shared by both shortcuts, so replacing it through setResponse changes what they return at
     * once.
     */
    private ContactResponse Response;
    
    /**
     * Returns "" only when Response is null. If Response exists but its Email is null, null comes
     * back, so callers can still see null.
     */
    public String getEmail() {
        ContactResponse response = getResponse();
        return response != null ? response.getEmail() : "" ;
    }
    
    public String getPhone() {
        ContactResponse response = getResponse();
        return response != null ? response.getPhone() : "";
    }
    
    public ContactResponse getResponse() {
        return Response;
    }
    
    public void setResponse(ContactResponse Response) {
        this.Response = Response;
    }
    
    public static class ContactResponse {
        /**
         * CountryCode has no outer shortcut; read it through getResponse, which may return null.
         */
        private String CountryCode;
        private String Email;
        
        private String Phone;
        
        public String getCountryCode() {
            return CountryCode;
        }
        
        public String getEmail() {
            return Email;
        }
        
        public String getPhone() {
            return Phone;
        }
        
        public void setCountryCode(String CountryCode) {
            this.CountryCode = CountryCode;
        }
        
        public void setEmail(String Email) {
            this.Email = Email;
        }
        
        public void setPhone(String Phone) {
            this.Phone = Phone;
        }
    }
}
