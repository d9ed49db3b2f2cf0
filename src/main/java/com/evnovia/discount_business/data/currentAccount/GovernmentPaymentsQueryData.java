/*
 * Holds a parsed government-payments query response: a result carrying a business date wraps a
 * block, and getPaymentsList reaches through both levels to the list of payment entries. Each
 * entry is a Parcelable value object whose Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so entries can be passed between Android components. Several entry
 * getters turn raw values into display values: the payment method code selects both a Hebrew label
 * and which date to show, and a blank reference or supplier becomes "--".
 */
package com.evnovia.discount_business.data.currentAccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.Objects;

public class GovernmentPaymentsQueryData  extends BaseResponseData {
    /**
     * getPaymentTypeMethod returns this as the label when the method code is neither "08" nor
     * "01", so an unrecognised method shows up as the string "9999" rather than as null.
     */
    private static final String ERROR_CODE = "9999";

    private GovernmentPaymentsQueryResult GovernmentPaymentsQuery;

    public class GovernmentPaymentsQueryResult
    {
        private String BusinessDate;
        private GovernmentPaymentsBlock GovernmentPaymentsBlock;
    }

    public class GovernmentPaymentsBlock
    {
        private ArrayList<GovernmentPaymentsEntryClass> GovernmentPaymentsEntry;
    }


    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
    }

    /**
     * Returns the list object held by the block itself, so changes a caller makes to it are seen
     * by this response as well.
     */
    public ArrayList<GovernmentPaymentsEntryClass> getPaymentsList() {
        return GovernmentPaymentsQuery.GovernmentPaymentsBlock.GovernmentPaymentsEntry;
    }

    public static class GovernmentPaymentsEntryClass implements Parcelable {

        private String BusinessPaymentDate;
        private String CalendarPaymentDate;
        private String ReferenceNum;
        private String CreditCardNumber;
        private String CreditCardType;
        private String SupplierName;
        private String InstituteName;
        private double PaymentAmount;
        private String PaymentOptions;
        private String PaymentStatusDescription;
        private String PaymentStatusCode;
        private String FuturePaymentDate;
        private String ExecutionDate;
        private String NumberOfPayments;
        private String Channel;
        private String PaymentTypeMethod;


        /**
         * Reads the sixteen fields in the same order writeToParcel writes them, with PaymentAmount
         * as the only double. Adding, removing or reordering a field here without the same change
         * in writeToParcel shifts every later value read from the parcel.
         */
        protected GovernmentPaymentsEntryClass(Parcel in) {
            BusinessPaymentDate = in.readString();
            CalendarPaymentDate = in.readString();
            ReferenceNum = in.readString();
            CreditCardNumber = in.readString();
            CreditCardType = in.readString();
            SupplierName = in.readString();
            InstituteName = in.readString();
            PaymentAmount = in.readDouble();
            PaymentOptions = in.readString();
            PaymentStatusDescription = in.readString();
            PaymentStatusCode = in.readString();
            FuturePaymentDate = in.readString();
            ExecutionDate = in.readString();
            NumberOfPayments = in.readString();
            Channel = in.readString();
            PaymentTypeMethod = in.readString();
        }

        public static final Creator<GovernmentPaymentsEntryClass> CREATOR = new Creator<GovernmentPaymentsEntryClass>() {
            @Override
            public GovernmentPaymentsEntryClass createFromParcel(Parcel in) {
                return new GovernmentPaymentsEntryClass(in);
            }

            @Override
            public GovernmentPaymentsEntryClass[] newArray(int size) {
                return new GovernmentPaymentsEntryClass[size];
            }
        };

        public String getBusinessPaymentDate() {
            return BusinessPaymentDate;

        }

        public String getCalendarPaymentDate() {
            return CalendarPaymentDate;
        }

        public String getChannel() {
            return Channel;
        }

        public String getCreditCardNumber() {
            return CreditCardNumber;
        }

        public String getExecutionDate() {
            return ExecutionDate;
        }

        public String getFuturePaymentDate() {
            return FuturePaymentDate;
        }

        public String getInstituteName() {
            return InstituteName;
        }

        public String getNumberOfPayments() {
            return NumberOfPayments;
        }


        public double getPaymentAmount() {
            return PaymentAmount;
        }


        /**
         * Picks the date to show from the method code. "08" gives CalendarPaymentDate, "01" gives
         * BusinessPaymentDate, and any other code gives a fixed date string instead of null. For
         * example, an entry whose PaymentTypeMethod is "01" returns whatever BusinessPaymentDate
         * holds, even when CalendarPaymentDate is also set.
         */
        public String getPaymentDate() {
            if (PaymentTypeMethod.equals("08")) return CalendarPaymentDate;
            else if (PaymentTypeMethod.equals("01")) return BusinessPaymentDate;
            else return "09/09/1999";
        }

        public String getPaymentOptions() {
            return PaymentOptions;
        }

        public String getPaymentStatusCode() {
            return PaymentStatusCode;
        }

        public String getPaymentStatusDescription() {
            return PaymentStatusDescription;
        }

        /**
         * Uses the same two codes as getPaymentDate. "08" maps to the Hebrew label for credit
         * card, "01" maps to the Hebrew label for account debit, and anything else maps to
         * ERROR_CODE.
         */
        public String getPaymentTypeMethod() {
            if (PaymentTypeMethod.equals("08")) return "כרטיס אשראי";
            else if (PaymentTypeMethod.equals("01")) return "חיוב חשבון";
            else return ERROR_CODE;
        }

        /**
         * A null or empty ReferenceNum is shown as "--", so this getter never returns null or an
         * empty string.
         */
        public String getReferenceNum() {
            if (ReferenceNum != null && !ReferenceNum.isEmpty()) {
                return ReferenceNum;
            }
            return "--";
        }

        public String getSupplierName() {
            if (SupplierName != null && !SupplierName.isEmpty()) {
                return SupplierName;
            }
            return "--";
        }

        /**
         * True only when PaymentStatusCode matches "Future" exactly, including case.
         * Objects.equals makes a null status code give false rather than throw.
         */
        public boolean isFuturePayment() {
            return   Objects.equals(PaymentStatusCode, "Future");
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must keep the Parcel constructor's order. CreditCardType has no getter here, but it is
         * still written and read back, so it survives the parcel round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(BusinessPaymentDate);
            dest.writeString(CalendarPaymentDate);
            dest.writeString(ReferenceNum);
            dest.writeString(CreditCardNumber);
            dest.writeString(CreditCardType);
            dest.writeString(SupplierName);
            dest.writeString(InstituteName);
            dest.writeDouble(PaymentAmount);
            dest.writeString(PaymentOptions);
            dest.writeString(PaymentStatusDescription);
            dest.writeString(PaymentStatusCode);
            dest.writeString(FuturePaymentDate);
            dest.writeString(ExecutionDate);
            dest.writeString(NumberOfPayments);
            dest.writeString(Channel);
            dest.writeString(PaymentTypeMethod);
        }
    }
}
