/*
 * Mutable holder for one authentication request: an operation type, an OTP and a nested payload
 * whose type starts as "ByOTP" and whose value and operation type are set by the caller. All three
 * outer fields start null, and clearOfpParams returns them to that state so one instance can be
 * reused.
 */
package com.evnovia.discount_business.data;

public class AuthParams {
   private String AuthOperationType;
   private String OTP;
   private AuthParams.AuthenticationPayload AuthenticationData;

   public AuthParams() {
      this.AuthOperationType = null;
      this.OTP = null;
      this.AuthenticationData = null;
   }

   public void clearOfpParams() {
      this.AuthOperationType = null;
      this.OTP = null;
      this.AuthenticationData = null;
   }

   public AuthenticationPayload getAuthenticationData() {
      return this.AuthenticationData;
   }

   public void setAuthOperationType(String type) {
      this.AuthOperationType = type;
   }

   public void setAuthenticationData(AuthenticationPayload authenticationPayload) {
      this.AuthenticationData = authenticationPayload;
   }

   public void setOTP(String OTP) {
      this.OTP = OTP;
   }

   public static class AuthenticationPayload {
      String AuthenticationType;
      String AuthenticationValue;
      String OperationType;

      public AuthenticationPayload() {
         // AuthenticationType has no setter, so every payload keeps this value.
         this.AuthenticationType = "ByOTP";
      }

      public void setAuthenticationValue(String value) {
         this.AuthenticationValue = value;
      }

      public void setOperationType(String type) {
         this.OperationType = type;
      }
   }
}
