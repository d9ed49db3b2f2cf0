/*
 * Base for decoded server responses: a status plus up to four optional error sources, which are a
 * plain ResponseError and three event wrappers for general, login and step-up errors. getError
 * picks one error and exposes it through the shared DiscountResponseError interface.
 * getResponseErrorType reports which source is present, each method by its own fixed precedence.
 * Both error classes are Parcelable, and the static BigDecimal helpers give subclasses a
 * null-aware way to parcel amounts.
 */
package com.evnovia.discount_business.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.format.FormatUtils;

import java.math.BigDecimal;

public class BaseResponseData {
   private ResponseError Error;
   public static final String SUCCESS = "success";
   EventErrorResponse EventLogin;
   private String status;
   private EventStepupResponse EventStepup;
   EventErrorResponse EventError;

   public BaseResponseData() {
   }

   /**
    * Reads the string written by writeBigDeciaml and yields null when FormatUtils.hasText rejects
    * it. Any other text must parse as a BigDecimal, or the constructor throws
    * NumberFormatException; for example "12.50" gives 12.50.
    */
   protected static BigDecimal readBigDeciaml(Parcel parcel) {
      String value = parcel.readString();
      BigDecimal decimal;
      if (FormatUtils.hasText(value)) {
         decimal = new BigDecimal(value);
      } else {
         decimal = null;
      }

      return decimal;
   }

   /**
    * Writes null as an empty string because the amount travels as text. toString output, even in
    * exponent form such as 1E+3, is parsed back exactly by readBigDeciaml, which must read at the
    * same parcel position.
    */
   protected static void writeBigDeciaml(BigDecimal decimal, Parcel parcel) {
      String value;
      if (decimal != null) {
         value = decimal.toString();
      } else {
         value = "";
      }

      parcel.writeString(value);
   }

   /**
    * Precedence: the direct Error first, then EventError, EventLogin and EventStepup, taking the
    * nested error of the first wrapper present, or null when none is set. A wrapper that is
    * present but holds a null error still ends the search and gives null.
    */
   public BaseResponseData.DiscountResponseError getError() {
      DiscountResponseError error = this.Error;
      if (error == null) {
         EventErrorResponse eventError = this.EventError;
         EventStepupResponse eventStepup;
         if (eventError != null) {
            error = eventError.error;
         } else if (this.EventLogin != null) {
            error = this.EventLogin.error;
         } else {
            eventStepup = this.EventStepup;
            if (eventStepup != null) {
               error = eventStepup.error;
            } else {
               error = null;
            }
         }
      }

      return error;
   }

   /**
    * Precedence here is EventLogin, EventError, Error, then EventStepup, and NONE when all four
    * are null. Example: with only Error and EventStepup set, the result is RESPONSE_ERROR.
    */
   public BaseResponseData.ResponseErrorType getResponseErrorType() {
      if (this.EventLogin != null) {
         return BaseResponseData.ResponseErrorType.EVENT_LOGIN_ERROR;
      } else if (this.EventError != null) {
         return BaseResponseData.ResponseErrorType.EVENT_ERROR;
      } else if (this.Error != null) {
         return BaseResponseData.ResponseErrorType.RESPONSE_ERROR;
      } else {
         BaseResponseData.ResponseErrorType result = BaseResponseData.ResponseErrorType.NONE;
         if (this.EventStepup != null) {
            result = BaseResponseData.ResponseErrorType.EVENT_STEPUP;
         }

         return result;
      }
   }

   /**
    * No-op in this class; it is public and non-final, so subclasses can override it.
    */
   public void onDataLoaded() {
   }

   /**
    * Replaces any existing Error with one holding only the message and returned code, leaving the
    * generated and severity codes null. Because getError checks Error first, it then returns this
    * error even when an event wrapper is set.
    */
   public void setError(String msgText, String returnedCode) {
      this.Error = new ResponseError();
      this.Error.setReturnedCode(returnedCode);
      this.Error.setMsgText(msgText);
   }

   /**
    * Non-static inner class, so each instance belongs to an enclosing BaseResponseData. getError
    * reads its error for both EventError and EventLogin.
    */
   public class EventErrorResponse {
      BaseResponseData.EventErrorDetails error;
      String status;

      public EventErrorResponse() {
      }
   }

   public class EventStepupResponse {
      private EventErrorDetails error;
      private String status;

      public EventStepupResponse() {
      }
   }

   /**
    * The CREATOR here is a static field on a private nested class.
    */
   private static class EventErrorDetails implements DiscountResponseError {
      public static final Parcelable.Creator<EventErrorDetails> CREATOR = new Parcelable.Creator<EventErrorDetails>() {
         public EventErrorDetails createFromParcel(Parcel parcel) {
            return new EventErrorDetails(parcel);
         }

         public EventErrorDetails[] newArray(int size) {
            return new EventErrorDetails[size];
         }
      };
      String code;
      String message;
      String type;

      public EventErrorDetails() {
      }

      /**
       * Reads type, message and code in that order, which must mirror writeToParcel.
       */
      protected EventErrorDetails(Parcel parcel) {
         this.type = parcel.readString();
         this.message = parcel.readString();
         this.code = parcel.readString();
      }

      public int describeContents() {
         return 0;
      }

      /**
       * The generated and returned codes both come from the single code field.
       */
      public String getGeneratedCode() {
         return this.code;
      }

      public String getMsgText() {
         return this.message;
      }

      public String getReturnedCode() {
         return this.code;
      }

      public String getSeverityCode() {
         return this.type;
      }

      public void setMsgText(String message) {
         this.message = message;
      }

      public void writeToParcel(Parcel parcel, int flags) {
         parcel.writeString(this.type);
         parcel.writeString(this.message);
         parcel.writeString(this.code);
      }
   }

   /**
    * Common view over ResponseError and EventErrorDetails, so callers of getError get the same
    * accessors whichever source supplied the error.
    */
   public interface DiscountResponseError extends Parcelable {
      String getGeneratedCode();

      String getMsgText();

      String getReturnedCode();

      String getSeverityCode();

      void setMsgText(String msgText);
   }

   public static class ResponseError implements DiscountResponseError {
      public static final Parcelable.Creator<ResponseError> CREATOR = new Parcelable.Creator<ResponseError>() {
         public ResponseError createFromParcel(Parcel parcel) {
            return new ResponseError(parcel);
         }

         public ResponseError[] newArray(int size) {
            return new ResponseError[size];
         }
      };
      private String GeneratedCode;
      private String MsgText;
      private String ReturnedCode;
      private String SeverityCode;

      public ResponseError() {
      }

      /**
       * The order MsgText, ReturnedCode, SeverityCode, GeneratedCode must mirror writeToParcel;
       * changing only one side would shift every value.
       */
      protected ResponseError(Parcel parcel) {
         this.MsgText = parcel.readString();
         this.ReturnedCode = parcel.readString();
         this.SeverityCode = parcel.readString();
         this.GeneratedCode = parcel.readString();
      }

      public int describeContents() {
         return 0;
      }

      public String getGeneratedCode() {
         return this.GeneratedCode;
      }

      public String getMsgText() {
         return this.MsgText;
      }

      public String getReturnedCode() {
         return this.ReturnedCode;
      }

      public String getSeverityCode() {
         return this.SeverityCode;
      }

      public void setGeneratedCode(String generatedCode) {
         this.GeneratedCode = generatedCode;
      }

      public void setMsgText(String msgText) {
         this.MsgText = msgText;
      }

      public void setReturnedCode(String returnedCode) {
         this.ReturnedCode = returnedCode;
      }

      public void setSeverityCode(String severityCode) {
         this.SeverityCode = severityCode;
      }

      public void writeToParcel(Parcel parcel, int flags) {
         parcel.writeString(this.MsgText);
         parcel.writeString(this.ReturnedCode);
         parcel.writeString(this.SeverityCode);
         parcel.writeString(this.GeneratedCode);
      }
   }

   public static enum ResponseErrorType {
      NONE,
      RESPONSE_ERROR,
      EVENT_ERROR,
      EVENT_LOGIN_ERROR,
      EVENT_STEPUP;
   }
}
