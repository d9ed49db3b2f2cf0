/*
 * Carries one declaration's details as a response wrapper holding a single ResponseBean. The bean
 * stores declarer, account, envelope and barcode text, then a block of values for each of ten
 * suffixes (200 down to 010): an Item amount, a declared amount as text, counted and difference
 * amounts, and a fake quantity as text. Totals and a status follow. It fills its supertype's
 * getters from these fields, reports whether any fake quantity is non-zero, and flattens itself
 * into an Android Parcel and back. writeToParcel and the Parcel constructor share one fixed field
 * order, which both must keep.
 */
package com.evnovia.discount_business.data.declarations;

import android.os.Parcel;
import android.os.Parcelable;

import app.format.FormatUtils;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.ui.declaresActions.DeclarationExpandData;

import java.math.BigDecimal;

public class DeclarationDetailsData extends BaseResponseData {
    /**
     * Null until setResponse is called; nothing here creates it, so callers must handle a missing
     * bean.
     */
    private ResponseBean Response;

    public ResponseBean getResponse() {
        return Response;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    /**
     * Made Parcelable through CREATOR, describeContents, writeToParcel and the protected Parcel
     * constructor; the override annotations show its supertype declares those parcel methods and
     * the getters mapped further down.
     */
    public static class ResponseBean extends DeclarationExpandData {

        private String DeclaresFirstName;
        private String DeclaresLastName;
        private String AccountNum;
        private String AccountName;
        private String EnvelopeNum;
        private String Barcode;

        /**
         * Each suffix block keeps the same layout: Item, counted and difference amounts as
         * BigDecimal, declared amount and fake quantity as strings. The 200 block has no declared
         * amount here; DeclaredAmountItem200 sits at the end of the field list and at the end of
         * the parcel order.
         */
        private BigDecimal Item200;
        private BigDecimal CountedAmountItem200;
        private BigDecimal DifferenceAmountItem200;
        /**
         * Kept as text; fakeBillsExist parses it only when asked.
         */
        private String QtyFakeItem200;

        private BigDecimal Item100;
        private String DeclaredAmountItem100;
        private BigDecimal CountedAmountItem100;
        private BigDecimal DifferenceAmountItem100;
        private String QtyFakeItem100;

        private BigDecimal Item50;
        private String DeclaredAmountItem50;
        private BigDecimal CountedAmountItem50;
        private BigDecimal DifferenceAmountItem50;
        private String QtyFakeItem50;

        private BigDecimal Item20;
        private String DeclaredAmountItem20;
        private BigDecimal CountedAmountItem20;
        private BigDecimal DifferenceAmountItem20;
        private String QtyFakeItem20;

        private BigDecimal Item10;
        private String DeclaredAmountItem10;
        private BigDecimal CountedAmountItem10;
        private BigDecimal DifferenceAmountItem10;
        private String QtyFakeItem10;

        private BigDecimal Item5;
        private String DeclaredAmountItem5;
        private BigDecimal CountedAmountItem5;
        private BigDecimal DifferenceAmountItem5;
        private String QtyFakeItem5;

        private BigDecimal Item2;
        private String DeclaredAmountItem2;
        private BigDecimal CountedAmountItem2;
        private BigDecimal DifferenceAmountItem2;
        private String QtyFakeItem2;

        private BigDecimal Item1;
        private String DeclaredAmountItem1;
        private BigDecimal CountedAmountItem1;
        private BigDecimal DifferenceAmountItem1;
        private String QtyFakeItem1;

        private BigDecimal Item050;
        private String DeclaredAmountItem050;
        private BigDecimal CountedAmountItem050;
        private BigDecimal DifferenceAmountItem050;
        private String QtyFakeItem050;

        private BigDecimal Item010;
        private String DeclaredAmountItem010;
        private BigDecimal CountedAmountItem010;
        private BigDecimal DifferenceAmountItem010;
        private String QtyFakeItem010;

        /**
         * Totals feed the supertype getters: getTotalAmount returns the declared total,
         * getTotalQuantity the counted total and getDiffAmount the difference total as text.
         */
        private BigDecimal TotalDeclaredAmount;
        private BigDecimal TotalCountedAmount;
        private BigDecimal TotalDifferenceAmount;
        private String DeclarationStatusCode;

        private String DeclarationStatusDescription;
        /**
         * Declared after the status fields and mirrored in that spot by the parcel code, so the
         * parcel order depends on this position, not on a place beside the other 200 values.
         */
        private String DeclaredAmountItem200;

        /**
         * Leaves every field null; the bean has no setters, so the Parcel constructor is the only
         * path in this class that assigns them.
         */
        public ResponseBean() {}

        /**
         * Returns true for any text that parses to a non-zero number, negative ones included: "3"
         * and "-1" give true, while "0" and "0.00" give false because compareTo ignores scale. The
         * && short-circuits, so the parse runs only when FormatUtils.hasText accepts the value;
         * text that is not a number throws NumberFormatException from the BigDecimal constructor.
         */
        private boolean biggerThan0(String value) {
            return FormatUtils.hasText(value)
                    && new BigDecimal(value).compareTo(BigDecimal.ZERO) != 0;
        }

        /**
         * Checks all ten fake quantity strings and stops at the first one biggerThan0 accepts.
         * With QtyFakeItem200 = "0" and QtyFakeItem100 = "2" it returns true after two checks; if
         * every value is zero or is rejected by hasText it returns false. The order of the chain
         * does not change the result, but values after the first non-zero one are never parsed.
         */
        public boolean fakeBillsExist() {
            return biggerThan0(QtyFakeItem200) || biggerThan0(QtyFakeItem100) || biggerThan0(QtyFakeItem50) ||
                    biggerThan0(QtyFakeItem050) || biggerThan0(QtyFakeItem20) || biggerThan0(QtyFakeItem010)
                    || biggerThan0(QtyFakeItem5) || biggerThan0(QtyFakeItem2) || biggerThan0(QtyFakeItem10)
                    || biggerThan0(QtyFakeItem1);
        }

        /**
         * Serves the stored declarer name to the supertype's getter unchanged.
         */
        @Override
        public String getDeclaresFirstName() {
            return DeclaresFirstName;
        }

        @Override
        public String getDeclaresLastName() {
            return DeclaresLastName;
        }

        public String getAccountNum() {
            return AccountNum;
        }

        public String getAccountName() {
            return AccountName;
        }

        /**
         * Envelope number and barcode are likewise returned as stored text.
         */
        @Override
        public String getEnvelopeNum() {
            return EnvelopeNum;
        }

        @Override
        public String getBarcode() {
            return Barcode;
        }

        /**
         * Block getters return fields as stored; nothing is recomputed, so a difference value is
         * never checked against its counted and declared amounts.
         */
        public BigDecimal getItem200() {
            return Item200;
        }

        public BigDecimal getCountedAmountItem200() {
            return CountedAmountItem200;
        }

        public BigDecimal getDifferenceAmountItem200() {
            return DifferenceAmountItem200;
        }

        /**
         * Raw text, possibly null or empty; fakeBillsExist gives a numeric check across all
         * blocks.
         */
        public String getQtyFakeItem200() {
            return QtyFakeItem200;
        }

        public BigDecimal getItem100() {
            return Item100;
        }

        /**
         * Declared amounts come back as strings, unlike the BigDecimal counted and difference
         * amounts, so callers comparing them must parse first.
         */
        public String getDeclaredAmountItem100() {
            return DeclaredAmountItem100;
        }

        public BigDecimal getCountedAmountItem100() {
            return CountedAmountItem100;
        }

        public BigDecimal getDifferenceAmountItem100() {
            return DifferenceAmountItem100;
        }

        public String getQtyFakeItem100() {
            return QtyFakeItem100;
        }

        public BigDecimal getItem50() {
            return Item50;
        }

        public String getDeclaredAmountItem50() {
            return DeclaredAmountItem50;
        }

        public BigDecimal getCountedAmountItem50() {
            return CountedAmountItem50;
        }

        public BigDecimal getDifferenceAmountItem50() {
            return DifferenceAmountItem50;
        }

        public String getQtyFakeItem50() {
            return QtyFakeItem50;
        }

        public BigDecimal getItem20() {
            return Item20;
        }

        public String getDeclaredAmountItem20() {
            return DeclaredAmountItem20;
        }

        public BigDecimal getCountedAmountItem20() {
            return CountedAmountItem20;
        }

        public BigDecimal getDifferenceAmountItem20() {
            return DifferenceAmountItem20;
        }

        public String getQtyFakeItem20() {
            return QtyFakeItem20;
        }

        public BigDecimal getItem10() {
            return Item10;
        }

        public String getDeclaredAmountItem10() {
            return DeclaredAmountItem10;
        }

        public BigDecimal getCountedAmountItem10() {
            return CountedAmountItem10;
        }

        public BigDecimal getDifferenceAmountItem10() {
            return DifferenceAmountItem10;
        }

        public String getQtyFakeItem10() {
            return QtyFakeItem10;
        }

        public BigDecimal getItem5() {
            return Item5;
        }

        public String getDeclaredAmountItem5() {
            return DeclaredAmountItem5;
        }

        public BigDecimal getCountedAmountItem5() {
            return CountedAmountItem5;
        }

        public BigDecimal getDifferenceAmountItem5() {
            return DifferenceAmountItem5;
        }

        public String getQtyFakeItem5() {
            return QtyFakeItem5;
        }

        public BigDecimal getItem2() {
            return Item2;
        }

        public String getDeclaredAmountItem2() {
            return DeclaredAmountItem2;
        }

        public BigDecimal getCountedAmountItem2() {
            return CountedAmountItem2;
        }

        public BigDecimal getDifferenceAmountItem2() {
            return DifferenceAmountItem2;
        }

        public String getQtyFakeItem2() {
            return QtyFakeItem2;
        }

        public BigDecimal getItem1() {
            return Item1;
        }

        public String getDeclaredAmountItem1() {
            return DeclaredAmountItem1;
        }

        public BigDecimal getCountedAmountItem1() {
            return CountedAmountItem1;
        }

        public BigDecimal getDifferenceAmountItem1() {
            return DifferenceAmountItem1;
        }

        public String getQtyFakeItem1() {
            return QtyFakeItem1;
        }

        public BigDecimal getItem050() {
            return Item050;
        }

        public String getDeclaredAmountItem050() {
            return DeclaredAmountItem050;
        }

        public BigDecimal getCountedAmountItem050() {
            return CountedAmountItem050;
        }

        public BigDecimal getDifferenceAmountItem050() {
            return DifferenceAmountItem050;
        }

        public String getQtyFakeItem050() {
            return QtyFakeItem050;
        }

        public BigDecimal getItem010() {
            return Item010;
        }

        public String getDeclaredAmountItem010() {
            return DeclaredAmountItem010;
        }

        public BigDecimal getCountedAmountItem010() {
            return CountedAmountItem010;
        }

        public BigDecimal getDifferenceAmountItem010() {
            return DifferenceAmountItem010;
        }

        public String getQtyFakeItem010() {
            return QtyFakeItem010;
        }

        public BigDecimal getTotalDeclaredAmount() {
            return TotalDeclaredAmount;
        }

        public BigDecimal getTotalCountedAmount() {
            return TotalCountedAmount;
        }

        public BigDecimal getTotalDifferenceAmount() {
            return TotalDifferenceAmount;
        }

        public String getDeclarationStatusCode() {
            return DeclarationStatusCode;
        }

        public String getDeclarationStatusDescription() {
            return DeclarationStatusDescription;
        }

        /**
         * Belongs with the 200 block even though its getter sits after the status getters.
         */
        public String getDeclaredAmountItem200() {
            return DeclaredAmountItem200;
        }

        /**
         * Answers the supertype's total with the declared total, so a null TotalDeclaredAmount
         * comes back as null.
         */
        @Override
        public BigDecimal getTotalAmount() {
            return TotalDeclaredAmount;
        }

        /**
         * Returns the counted total, not a count computed from the blocks.
         */
        @Override
        public BigDecimal getTotalQuantity() {
            return TotalCountedAmount;
        }

        /**
         * Needs TotalDifferenceAmount to be non-null, or toString throws NullPointerException.
         * BigDecimal.toString keeps the scale, so 12.50 gives "12.50", and a value held with
         * negative scale such as 1E+3 prints in that exponent form.
         */
        @Override
        public String getDiffAmount() {
            return TotalDifferenceAmount.toString();
        }

        /**
         * Android finds this static CREATOR to rebuild beans from a Parcel; createFromParcel hands
         * the Parcel to the protected constructor, and newArray returns an array whose slots are
         * all null.
         */
        public static final Parcelable.Creator<ResponseBean> CREATOR = new Parcelable.Creator<ResponseBean>() {
            @Override
            public ResponseBean createFromParcel(Parcel in) {
                return new ResponseBean(in);
            }

            @Override
            public ResponseBean[] newArray(int size) {
                return new ResponseBean[size];
            }
        };

        /**
         * Zero says the flattened bean holds no file descriptors, as only strings and serializable
         * objects are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in one fixed sequence that the Parcel constructor reads back in the
         * same sequence. A Parcel stores no field names, so adding, removing or reordering a write
         * without the matching read shifts every later value. The flags argument is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.DeclaresFirstName);
            dest.writeString(this.DeclaresLastName);
            dest.writeString(this.AccountNum);
            dest.writeString(this.AccountName);
            dest.writeString(this.EnvelopeNum);
            dest.writeString(this.Barcode);
            // BigDecimal fields go through Java serialization via writeSerializable, which also
            // carries null; strings use writeString.
            dest.writeSerializable(this.Item200);
            dest.writeSerializable(this.CountedAmountItem200);
            dest.writeSerializable(this.DifferenceAmountItem200);
            dest.writeString(this.QtyFakeItem200);
            dest.writeSerializable(this.Item100);
            dest.writeString(this.DeclaredAmountItem100);
            dest.writeSerializable(this.CountedAmountItem100);
            dest.writeSerializable(this.DifferenceAmountItem100);
            dest.writeString(this.QtyFakeItem100);
            dest.writeSerializable(this.Item50);
            dest.writeString(this.DeclaredAmountItem50);
            dest.writeSerializable(this.CountedAmountItem50);
            dest.writeSerializable(this.DifferenceAmountItem50);
            dest.writeString(this.QtyFakeItem50);
            dest.writeSerializable(this.Item20);
            dest.writeString(this.DeclaredAmountItem20);
            dest.writeSerializable(this.CountedAmountItem20);
            dest.writeSerializable(this.DifferenceAmountItem20);
            dest.writeString(this.QtyFakeItem20);
            dest.writeSerializable(this.Item10);
            dest.writeString(this.DeclaredAmountItem10);
            dest.writeSerializable(this.CountedAmountItem10);
            dest.writeSerializable(this.DifferenceAmountItem10);
            dest.writeString(this.QtyFakeItem10);
            dest.writeSerializable(this.Item5);
            dest.writeString(this.DeclaredAmountItem5);
            dest.writeSerializable(this.CountedAmountItem5);
            dest.writeSerializable(this.DifferenceAmountItem5);
            dest.writeString(this.QtyFakeItem5);
            dest.writeSerializable(this.Item2);
            dest.writeString(this.DeclaredAmountItem2);
            dest.writeSerializable(this.CountedAmountItem2);
            dest.writeSerializable(this.DifferenceAmountItem2);
            dest.writeString(this.QtyFakeItem2);
            dest.writeSerializable(this.Item1);
            dest.writeString(this.DeclaredAmountItem1);
            dest.writeSerializable(this.CountedAmountItem1);
            dest.writeSerializable(this.DifferenceAmountItem1);
            dest.writeString(this.QtyFakeItem1);
            dest.writeSerializable(this.Item050);
            dest.writeString(this.DeclaredAmountItem050);
            dest.writeSerializable(this.CountedAmountItem050);
            dest.writeSerializable(this.DifferenceAmountItem050);
            dest.writeString(this.QtyFakeItem050);
            dest.writeSerializable(this.Item010);
            dest.writeString(this.DeclaredAmountItem010);
            dest.writeSerializable(this.CountedAmountItem010);
            dest.writeSerializable(this.DifferenceAmountItem010);
            dest.writeString(this.QtyFakeItem010);
            // Totals and status come after the ten blocks, with the 200 declared amount written
            // last.
            dest.writeSerializable(this.TotalDeclaredAmount);
            dest.writeSerializable(this.TotalCountedAmount);
            dest.writeSerializable(this.TotalDifferenceAmount);
            dest.writeString(this.DeclarationStatusCode);
            dest.writeString(this.DeclarationStatusDescription);
            // Last write; it must stay matched with the last read in the constructor.
            dest.writeString(this.DeclaredAmountItem200);
        }

        /**
         * Reads values back in exactly the order writeToParcel wrote them; each BigDecimal comes
         * from readSerializable and is cast, so a null written there comes back as null.
         */
        protected ResponseBean(Parcel in) {
            this.DeclaresFirstName = in.readString();
            this.DeclaresLastName = in.readString();
            this.AccountNum = in.readString();
            this.AccountName = in.readString();
            this.EnvelopeNum = in.readString();
            this.Barcode = in.readString();
            // The 200 block starts without its declared amount, matching the write side.
            this.Item200 = (BigDecimal) in.readSerializable();
            this.CountedAmountItem200 = (BigDecimal) in.readSerializable();
            this.DifferenceAmountItem200 = (BigDecimal) in.readSerializable();
            this.QtyFakeItem200 = in.readString();
            this.Item100 = (BigDecimal) in.readSerializable();
            this.DeclaredAmountItem100 = in.readString();
            this.CountedAmountItem100 = (BigDecimal) in.readSerializable();
            this.DifferenceAmountItem100 = (BigDecimal) in.readSerializable();
            this.QtyFakeItem100 = in.readString();
            this.Item50 = (BigDecimal) in.readSerializable();
            this.DeclaredAmountItem50 = in.readString();
            this.CountedAmountItem50 = (BigDecimal) in.readSerializable();
            this.DifferenceAmountItem50 = (BigDecimal) in.readSerializable();
            this.QtyFakeItem50 = in.readString();
            this.Item20 = (BigDecimal) in.readSerializable();
            this.DeclaredAmountItem20 = in.readString();
            this.CountedAmountItem20 = (BigDecimal) in.readSerializable();
            this.DifferenceAmountItem20 = (BigDecimal) in.readSerializable();
            this.QtyFakeItem20 = in.readString();
            this.Item10 = (BigDecimal) in.readSerializable();
            this.DeclaredAmountItem10 = in.readString();
            this.CountedAmountItem10 = (BigDecimal) in.readSerializable();
            this.DifferenceAmountItem10 = (BigDecimal) in.readSerializable();
            this.QtyFakeItem10 = in.readString();
            this.Item5 = (BigDecimal) in.readSerializable();
            this.DeclaredAmountItem5 = in.readString();
            this.CountedAmountItem5 = (BigDecimal) in.readSerializable();
            this.DifferenceAmountItem5 = (BigDecimal) in.readSerializable();
            this.QtyFakeItem5 = in.readString();
            this.Item2 = (BigDecimal) in.readSerializable();
            this.DeclaredAmountItem2 = in.readString();
            this.CountedAmountItem2 = (BigDecimal) in.readSerializable();
            this.DifferenceAmountItem2 = (BigDecimal) in.readSerializable();
            this.QtyFakeItem2 = in.readString();
            this.Item1 = (BigDecimal) in.readSerializable();
            this.DeclaredAmountItem1 = in.readString();
            this.CountedAmountItem1 = (BigDecimal) in.readSerializable();
            this.DifferenceAmountItem1 = (BigDecimal) in.readSerializable();
            this.QtyFakeItem1 = in.readString();
            this.Item050 = (BigDecimal) in.readSerializable();
            this.DeclaredAmountItem050 = in.readString();
            this.CountedAmountItem050 = (BigDecimal) in.readSerializable();
            this.DifferenceAmountItem050 = (BigDecimal) in.readSerializable();
            this.QtyFakeItem050 = in.readString();
            this.Item010 = (BigDecimal) in.readSerializable();
            this.DeclaredAmountItem010 = in.readString();
            this.CountedAmountItem010 = (BigDecimal) in.readSerializable();
            this.DifferenceAmountItem010 = (BigDecimal) in.readSerializable();
            this.QtyFakeItem010 = in.readString();
            // Totals, status, then DeclaredAmountItem200, in the same tail order as the writes.
            this.TotalDeclaredAmount = (BigDecimal) in.readSerializable();
            this.TotalCountedAmount = (BigDecimal) in.readSerializable();
            this.TotalDifferenceAmount = (BigDecimal) in.readSerializable();
            this.DeclarationStatusCode = in.readString();
            this.DeclarationStatusDescription = in.readString();
            this.DeclaredAmountItem200 = in.readString();
        }
    }
}
