/*
 * Holds an OTP with the application, caller, bank, language and customer type, all set only
 * through the constructor, which takes them in that order.
 */
package com.evnovia.discount_business.data;

public class OtpRequestParams {
   private String Application;
   private String Bank;
   private String Caller;
   private String CustType;
   private String Lang;
   private String OTP;

   public OtpRequestParams(String OTP, String application, String caller, String bank, String lang, String custType) {
      this.OTP = OTP;
      this.Application = application;
      this.Caller = caller;
      this.Bank = bank;
      this.Lang = lang;
      this.CustType = custType;
   }
}
