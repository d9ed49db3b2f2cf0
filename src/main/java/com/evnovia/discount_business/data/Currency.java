/*
 * Enum of three currencies plus NO_CURRENCY, with static helpers that translate between ISO codes,
 * numeric identifiers, Hebrew names and symbols. When a lookup misses, some helpers return null,
 * some return an empty string and some return the input unchanged. The enum is parcelled by
 * ordinal, which ties parcelled data to the declaration order.
 */
package com.evnovia.discount_business.data;

import android.os.Parcel;
import android.os.Parcelable;

public enum Currency implements Parcelable {
   /**
    * writeToParcel writes ordinals 0 to 3, and CREATOR and getCurrency(int) read them back, so
    * reordering or inserting constants changes the meaning of parcelled values.
    */
   NIS,
   DOLLAR,
   EURO,
   NO_CURRENCY;

   public static final String EUR = "EUR";
   public static final String EUR_HEB = "אירו";
   public static final String EUR_IDENTIFIER_NUMBER = "20";
   public static final int EUR_IDENTIFIER_NUMBER_INT = 20;
   public static final String EUR_SIGN = "€";
   public static final String ILS = "ILS";
   public static final String ILS_HEB = "שקל";
   public static final String ILS_IDENTIFIER_NUMBER = "00";
   public static final int ILS_IDENTIFIER_NUMBER_INT = 0;
   public static final String ILS_SIGN = "₪";
   public static final String USD = "USD";
   public static final String USD_HEB = "דולר";
   public static final String USD_IDENTIFIER_NUMBER = "01";
   public static final int USD_IDENTIFIER_NUMBER_INT = 1;
   public static final String USD_SIGN = "$";
   public static final String[] currencies = new String[]{"ILS", "USD", "EUR"};
   public static final Creator<Currency> CREATOR = new Creator<Currency>() {
      public Currency createFromParcel(Parcel parcel) {
         return Currency.values()[parcel.readInt()];
      }

      public Currency[] newArray(int size) {
         return new Currency[size];
      }
   };

   /**
    * Indexes values() directly: 0 is NIS, 1 DOLLAR, 2 EURO and 3 NO_CURRENCY, and any other value
    * throws ArrayIndexOutOfBoundsException. Unlike getCurrencyFromIdentifier, 20 is out of range
    * here.
    */
   public static Currency getCurrency(int value) {
      return values()[value];
   }

   /**
    * Case-sensitive; "ILS" and "NIS" both give NIS. Null or any other text, including "eur", gives
    * null, and NO_CURRENCY is never returned.
    */
   public static Currency getCurrency(String currencyStr) {
      if (currencyStr != null) {
         if (currencyStr.equals("ILS") || currencyStr.equals("NIS")) {
            return NIS;
         }
         if (currencyStr.equals("USD")) {
            return DOLLAR;
         }
         if (currencyStr.equals("EUR")) {
            return EURO;
         }
      }
      return null;
   }

   /**
    * Falls back to the input when no Hebrew name is found, so "GBP" returns "GBP" and null returns
    * null.
    */
   public static String getCurrencyHebrew(String currencyStr) {
      Currency currency = getCurrency(currencyStr);
      String currencyName = "";
      if (currency != null) {
         switch(currency) {
         case DOLLAR:
            currencyName = "דולר";
            break;
         case EURO:
            currencyName = "אירו";
            break;
         case NIS:
            currencyName = "שקל";
         }
      }

      if (currencyName.isEmpty()) {
         currencyName = currencyStr;
      }

      return currencyName;
   }

   /**
    * currency must be non-null, since equals is called on it; NO_CURRENCY gives null.
    */
   public static String getCurrencyStringFromCurrency(Currency currency) {
      String result;
      if (currency.equals(NIS)) {
         result = "ILS";
      } else if (currency.equals(DOLLAR)) {
         result = "USD";
      } else {
         result = null;
         if (currency.equals(EURO)) {
            result = "EUR";
         }
      }

      return result;
   }

   /**
    * Maps identifiers written without leading zeros to ISO codes and covers more currencies than
    * the enum. Unlisted values such as "3" come back unchanged, and a null identifier throws
    * NullPointerException from the string switch.
    */
   public static String getCurrencyStringFromIdentifier(String identifier) {
      switch(identifier) {
      case "0":
         return "ILS";
      case "1":
         return "USD";
      case "2":
         return "GBP";
      case "5":
         return "CHF";
      case "6":
         return "CAD";
      case "20":
         return "EUR";
      case "30":
         return "JPY";
      default:
         return identifier;
      }
   }

   /**
    * Compares against the _INT constants: 0 gives NIS, 1 DOLLAR and 20 EURO, while anything else,
    * e.g. 2, gives null.
    */
   public static Currency getCurrencyFromIdentifier(int identifier) {
      Currency currency;
      if (identifier == ILS_IDENTIFIER_NUMBER_INT) {
         currency = NIS;
      } else if (identifier == USD_IDENTIFIER_NUMBER_INT) {
         currency = DOLLAR;
      } else if (identifier == EUR_IDENTIFIER_NUMBER_INT) {
         currency = EURO;
      } else {
         currency = null;
      }

      return currency;
   }

   /**
    * Same lookup as getCurrencyHebrew but returns the sign; "USD" gives "$" and unknown codes come
    * back as given.
    */
   public static String getCurrencySymbol(String currencyStr) {
      Currency currency = getCurrency(currencyStr);
      String currencyName = "";
      if (currency != null) {
         switch(currency) {
         case DOLLAR:
            currencyName = "$";
            break;
         case EURO:
            currencyName = "€";
            break;
         case NIS:
            currencyName = "₪";
         }
      }

      if (currencyName.isEmpty()) {
         currencyName = currencyStr;
      }

      return currencyName;
   }

   /**
    * Unlike the String overload, a miss gives an empty string: null and NO_CURRENCY both return
    * "".
    */
   public static String getCurrencySymbol(Currency currency) {
      String empty = "";
      String symbol = empty;
      if (currency != null) {
         switch(currency) {
         case NIS:
            symbol = "₪";
            break;
         case DOLLAR:
            symbol = "$";
            break;
         case EURO:
            symbol = "€";
            break;
         default:
            symbol = empty;
         }
      }

      return symbol;
   }

   /**
    * Matches exact text only, so "0" yields ""; null throws from the switch.
    */
   public static String getCurrencySymbolFromNumberCode(String numberCode) {
      switch(numberCode) {
      case "1":
         return "$";
      case "00":
         return "₪";
      case "20":
         return "€";
      default:
         return "";
      }
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.ordinal());
   }
}
