/*
 * Holds a parcelable deposit-statement response as three nested wrappers: the outer data object
 * owns one statement bean, that bean owns one block bean, and the block owns a list of entry
 * beans. Each wrapper level writes its child with Parcel.writeValue and reads it back through that
 * child's CREATOR, so the whole tree travels between Android components in one Parcel.
 * getDeclarations walks the chain and returns the entries as a fresh list, stopping at the first
 * null level. Each entry carries per-denomination counts; calculateBagContent turns them into a
 * list of PlacementTerms rows, and getTotalAmount sums those rows, so it depends on that list
 * being built first or restored from a parcel.
 */
package com.evnovia.discount_business.data.declarations;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.camera.ui.PlacementTerms;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.ui.declaresActions.DeclarationsActionsPresenter;
import com.evnovia.discount_business.ui.declaresActions.TitledItem;
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.CashCalculatePresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Parcels just the single statement field, which may be null; writeValue records a null marker and
 * readValue returns it as null.
 */
public class BusinessCaseViewDepositStatmentData extends BaseResponseData implements Parcelable {

    /**
     * Root of the nested statement; null when the response carried no statement, which
     * getDeclarations treats as having no entries.
     */
    private BusinessCaseViewQuadeDexBean BusinessCaseViewQuadeDex;

    /**
     * Reads back what writeToParcel wrote; the statement bean's class loader lets readValue find
     * that class's CREATOR when it meets the stored class name.
     */
    protected BusinessCaseViewDepositStatmentData(Parcel in) {
        BusinessCaseViewQuadeDex = (BusinessCaseViewQuadeDexBean) in.readValue(BusinessCaseViewQuadeDexBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild objects from a Parcel, and newArray
     * backs typed array creation.
     */
    public static final Creator<BusinessCaseViewDepositStatmentData> CREATOR = new Creator<BusinessCaseViewDepositStatmentData>() {
        @Override
        public BusinessCaseViewDepositStatmentData createFromParcel(Parcel in) {
            return new BusinessCaseViewDepositStatmentData(in);
        }

        @Override
        public BusinessCaseViewDepositStatmentData[] newArray(int size) {
            return new BusinessCaseViewDepositStatmentData[size];
        }
    };

    public BusinessCaseViewQuadeDexBean getBusinessCaseViewQuadeDex() {
        return this.BusinessCaseViewQuadeDex;
    }

    public void setBusinessCaseViewQuadeDex(BusinessCaseViewQuadeDexBean businessCaseViewQuadeDex) {
        this.BusinessCaseViewQuadeDex = businessCaseViewQuadeDex;
    }

    /**
     * Zero because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Never returns null: a missing statement, a missing block, a missing entry list and an empty
     * entry list all yield an empty list. The result is a new ArrayList, so adding or removing
     * items in it leaves the block's own list untouched, though the entry objects themselves are
     * shared.
     */
    public ArrayList<BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean> getDeclarations() {

        ArrayList<BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean> declarations = new ArrayList<>();

        BusinessCaseViewQuadeDexBean statement = getBusinessCaseViewQuadeDex();
        if (statement == null)
            return declarations;

        BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean block = statement.getBusinessCaseViewQuadeDexBlock();
        if (block == null)
            return declarations;

        List<BusinessCaseViewQuadeDexBean.BusinessCaseViewQuadeDexBlockBean.BusinessCaseViewQuadeDexEntryBean> entries = block.getBusinessCaseViewQuadeDexEntry();
        if (entries == null || entries.isEmpty())
            return declarations;

        // Copies only references, keeping the block's order; a block with two entries gives a
        // result of size 2 holding those same two objects.
        declarations.addAll(entries);

        return declarations;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor, which reads exactly this one value back.
        dest.writeValue(BusinessCaseViewQuadeDex);
    }

    /**
     * Middle wrapper between the response and the block; it parcels only its block reference, null
     * included.
     */
    public static class BusinessCaseViewQuadeDexBean implements Parcelable {

        private BusinessCaseViewQuadeDexBlockBean BusinessCaseViewQuadeDexBlock;

        /**
         * Mirrors writeToParcel below; the block class loader resolves the block's CREATOR during
         * readValue.
         */
        protected BusinessCaseViewQuadeDexBean(Parcel in) {
            BusinessCaseViewQuadeDexBlock = (BusinessCaseViewQuadeDexBlockBean) in.readValue(BusinessCaseViewQuadeDexBlockBean.class.getClassLoader());
        }

        public static final Creator<BusinessCaseViewQuadeDexBean> CREATOR = new Creator<BusinessCaseViewQuadeDexBean>() {
            @Override
            public BusinessCaseViewQuadeDexBean createFromParcel(Parcel in) {
                return new BusinessCaseViewQuadeDexBean(in);
            }

            @Override
            public BusinessCaseViewQuadeDexBean[] newArray(int size) {
                return new BusinessCaseViewQuadeDexBean[size];
            }
        };

        public BusinessCaseViewQuadeDexBlockBean getBusinessCaseViewQuadeDexBlock() {
            return this.BusinessCaseViewQuadeDexBlock;
        }

        public void setBusinessCaseViewQuadeDexBlock(BusinessCaseViewQuadeDexBlockBean BusinessCaseViewQuadeDexBlock) {
            this.BusinessCaseViewQuadeDexBlock = BusinessCaseViewQuadeDexBlock;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Matched by the single readValue in the Parcel constructor above.
            dest.writeValue(BusinessCaseViewQuadeDexBlock);
        }

        /**
         * Owns the entry list and parcels it behind a one-byte flag, so a null list and an empty
         * list stay distinct after a round trip.
         */
        public static class BusinessCaseViewQuadeDexBlockBean implements Parcelable {

            private List<BusinessCaseViewQuadeDexEntryBean> BusinessCaseViewQuadeDexEntry;

            protected BusinessCaseViewQuadeDexBlockBean(Parcel in) {
                // The flag written by writeToParcel comes first; 0x01 means a list follows, and
                // any other byte leaves the field null with nothing more read.
                if (in.readByte() == 0x01) {
                    BusinessCaseViewQuadeDexEntry = new ArrayList<BusinessCaseViewQuadeDexEntryBean>();
                    // readList appends into the list just created, using the entry class loader to
                    // resolve each element's CREATOR.
                    in.readList(BusinessCaseViewQuadeDexEntry, BusinessCaseViewQuadeDexEntryBean.class.getClassLoader());
                } else {
                    BusinessCaseViewQuadeDexEntry = null;
                }
            }

            public static final Creator<BusinessCaseViewQuadeDexBlockBean> CREATOR = new Creator<BusinessCaseViewQuadeDexBlockBean>() {
                @Override
                public BusinessCaseViewQuadeDexBlockBean createFromParcel(Parcel in) {
                    return new BusinessCaseViewQuadeDexBlockBean(in);
                }

                @Override
                public BusinessCaseViewQuadeDexBlockBean[] newArray(int size) {
                    return new BusinessCaseViewQuadeDexBlockBean[size];
                }
            };

            public List<BusinessCaseViewQuadeDexEntryBean> getBusinessCaseViewQuadeDexEntry() {
                return this.BusinessCaseViewQuadeDexEntry;
            }

            public void setBusinessCaseViewQuadeDexEntry(List<BusinessCaseViewQuadeDexEntryBean> businessCaseViewQuadeDexEnrty) {
                this.BusinessCaseViewQuadeDexEntry = businessCaseViewQuadeDexEnrty;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // A null list writes 0x00 and nothing else; an empty list writes 0x01 followed by
                // a zero-length list, which reads back as empty rather than null.
                if (BusinessCaseViewQuadeDexEntry == null) {
                    dest.writeByte((byte) (0x00));
                } else {
                    dest.writeByte((byte) (0x01));
                    dest.writeList(BusinessCaseViewQuadeDexEntry);
                }
            }

            /**
             * One declaration row; it reports itself as a non-title TitledItem and parcels all its
             * fields in one fixed order shared by writeToParcel and the Parcel constructor.
             */
            public static class BusinessCaseViewQuadeDexEntryBean implements TitledItem, Parcelable {

                private String AccountNum;
                private String CreateDate;
                private BigDecimal DeclarationAmount;
                private String DeclarationStatusCode;
                private String DeclarationStatusDescription;
                private String DepositDate;
                private BigDecimal EnvelopeNum;
                private String DeclaresFirstName;
                private String DeclaresLastName;
                private String Barcode;
                /**
                 * Item200 through Item010 are the counts that calculateBagContent pairs, in this
                 * order, with the CashCalculateStep of matching name, multiplying each count by
                 * that step's value.
                 */
                private BigDecimal Item200;
                private BigDecimal Item100;
                private BigDecimal Item50;
                private BigDecimal Item20;
                private BigDecimal Item10;
                private BigDecimal Item5;
                private BigDecimal Item2;
                private BigDecimal Item1;
                private BigDecimal Item050;
                private BigDecimal Item010;
                /**
                 * Null until calculateBagContent runs or a parcel carrying the 0x01 flag restores
                 * it; getTotalAmount iterates it directly.
                 */
                private ArrayList<PlacementTerms> bagContent;
                private String RecordType;
                private BigDecimal DeclarationQuantity;
                private String CreateTime;
                private String ReportDate;
                private String DepositNumber;
                private BigDecimal ActualBillQuantity;
                private BigDecimal ActualBillAmount;
                private String BranchReporter;

                public static final Creator<BusinessCaseViewQuadeDexEntryBean> CREATOR = new Creator<BusinessCaseViewQuadeDexEntryBean>() {
                    @Override
                    public BusinessCaseViewQuadeDexEntryBean createFromParcel(Parcel in) {
                        return new BusinessCaseViewQuadeDexEntryBean(in);
                    }

                    @Override
                    public BusinessCaseViewQuadeDexEntryBean[] newArray(int size) {
                        return new BusinessCaseViewQuadeDexEntryBean[size];
                    }
                };

                /**
                 * Leaves every field null, including the counts and bagContent.
                 */
                public BusinessCaseViewQuadeDexEntryBean() {
                }

                public String getAccountNum() {
                    return this.AccountNum;
                }

                public void setAccountNum(String accountNum) {
                    this.AccountNum = accountNum;
                }

                public String getCreateDate() {
                    return this.CreateDate;
                }

                public void setCreateDate(String createDate) {
                    this.CreateDate = createDate;
                }

                public BigDecimal getDeclarationAmount() {
                    return this.DeclarationAmount;
                }

                public String getDeclarationStatusCode() {
                    return this.DeclarationStatusCode;
                }

                public void setDeclarationStatusCode(String declarationStatusCode) {
                    this.DeclarationStatusCode = declarationStatusCode;
                }

                public String getDeclarationStatusDescription() {
                    return this.DeclarationStatusDescription;
                }

                public void setDeclarationStatusDescription(String declarationStatusDescription) {
                    this.DeclarationStatusDescription = declarationStatusDescription;
                }

                public String getDepositDate() {
                    return this.DepositDate;
                }

                public void setDepositDate(String depositDate) {
                    this.DepositDate = depositDate;
                }

                public BigDecimal getEnvelopeNum() {
                    return this.EnvelopeNum;
                }

                public String getDeclaresFirstName() {
                    return this.DeclaresFirstName;
                }

                public void setDeclaresFirstName(String declaresFirstName) {
                    this.DeclaresFirstName = declaresFirstName;
                }

                public String getDeclaresLastName() {
                    return this.DeclaresLastName;
                }

                public void setDeclaresLastName(String declaresLastName) {
                    this.DeclaresLastName = declaresLastName;
                }

                public String getBarcode() {
                    return this.Barcode;
                }

                public void setBarcode(String barcode) {
                    this.Barcode = barcode;
                }

                /**
                 * Sums getInterest() of each bag row starting from BigDecimal.ZERO and returns the
                 * BigDecimal string, whose scale is the largest scale among the rows; rows of 60
                 * and 2.0 give 62.0, and an empty list gives 0. bagContent must be non-null here,
                 * so on a freshly constructed entry calculateBagContent has to run first.
                 */
                public String getTotalAmount() {
                    BigDecimal total = BigDecimal.ZERO;
                    for (PlacementTerms item : bagContent) {
                        total = total.add(item.getInterest());
                    }
                    return total.toString();
                }

                public ArrayList<PlacementTerms> getBagContent() {
                    return bagContent;
                }

                public String getRecordType() {
                    return RecordType;
                }

                public BigDecimal getDeclarationQuantity() {
                    return DeclarationQuantity;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public String getReportDate() {
                    return ReportDate;
                }

                public String getDepositNumber() {
                    return DepositNumber;
                }

                public BigDecimal getActualBillQuantity() {
                    return ActualBillQuantity;
                }

                public BigDecimal getActualBillAmount() {
                    return ActualBillAmount;
                }

                public String getBranchReporter() {
                    return BranchReporter;
                }

                /**
                 * Passes the four values straight to the PlacementTerms constructor in the same
                 * order: resource id, count, amount, step value.
                 */
                private PlacementTerms getContent(int res, BigDecimal item, BigDecimal interest, double value) {
                    return new PlacementTerms(res, item, interest, value);
                }

                /**
                 * Builds ten rows in fixed order from Note200 down to Note0_1, each holding the
                 * step's resource id, the count, count times step value, and the raw step value;
                 * for a count of 3 and a step value of 20.0 the amount is 3 × 20 = 60. Every Item
                 * field must be non-null, since multiply is called on each.
                 */
                public void calculateBagContent() {

                    // A new list replaces any earlier one, so calling this twice still leaves ten
                    // rows, not twenty.
                    bagContent = new ArrayList<>();

                    // new BigDecimal(double) keeps the exact binary value of the double, so the
                    // Note0_1 step goes through BigDecimal.valueOf to give a rounded amount rather
                    // than a product with a long tail of digits.
                    bagContent.add(getContent(CashCalculatePresenter.CashCalculateStep.Note200.getRes(), Item200, Item200.multiply(new BigDecimal(CashCalculatePresenter.CashCalculateStep.Note200.getValue())), CashCalculatePresenter.CashCalculateStep.Note200.getValue()));
                    bagContent.add(getContent(CashCalculatePresenter.CashCalculateStep.Note100.getRes(), Item100, Item100.multiply(new BigDecimal(CashCalculatePresenter.CashCalculateStep.Note100.getValue())), CashCalculatePresenter.CashCalculateStep.Note100.getValue()));
                    bagContent.add(getContent(CashCalculatePresenter.CashCalculateStep.Note50.getRes(), Item50, Item50.multiply(new BigDecimal(CashCalculatePresenter.CashCalculateStep.Note50.getValue())), CashCalculatePresenter.CashCalculateStep.Note50.getValue()));
                    bagContent.add(getContent(CashCalculatePresenter.CashCalculateStep.Note20.getRes(), Item20, Item20.multiply(new BigDecimal(CashCalculatePresenter.CashCalculateStep.Note20.getValue())), CashCalculatePresenter.CashCalculateStep.Note20.getValue()));
                    bagContent.add(getContent(CashCalculatePresenter.CashCalculateStep.Note10.getRes(), Item10, Item10.multiply(new BigDecimal(CashCalculatePresenter.CashCalculateStep.Note10.getValue())), CashCalculatePresenter.CashCalculateStep.Note10.getValue()));
                    bagContent.add(getContent(CashCalculatePresenter.CashCalculateStep.Note5.getRes(), Item5, Item5.multiply(new BigDecimal(CashCalculatePresenter.CashCalculateStep.Note5.getValue())), CashCalculatePresenter.CashCalculateStep.Note5.getValue()));
                    bagContent.add(getContent(CashCalculatePresenter.CashCalculateStep.Note2.getRes(), Item2, Item2.multiply(new BigDecimal(CashCalculatePresenter.CashCalculateStep.Note2.getValue())), CashCalculatePresenter.CashCalculateStep.Note2.getValue()));
                    bagContent.add(getContent(CashCalculatePresenter.CashCalculateStep.Note1.getRes(), Item1, Item1.multiply(new BigDecimal(CashCalculatePresenter.CashCalculateStep.Note1.getValue())), CashCalculatePresenter.CashCalculateStep.Note1.getValue()));
                    bagContent.add(getContent(CashCalculatePresenter.CashCalculateStep.Note0_5.getRes(), Item050, Item050.multiply(new BigDecimal(CashCalculatePresenter.CashCalculateStep.Note0_5.getValue())), CashCalculatePresenter.CashCalculateStep.Note0_5.getValue()));
                    bagContent.add(getContent(CashCalculatePresenter.CashCalculateStep.Note0_1.getRes(), Item010, Item010.multiply(BigDecimal.valueOf(CashCalculatePresenter.CashCalculateStep.Note0_1.getValue())), CashCalculatePresenter.CashCalculateStep.Note0_1.getValue()));
                }

                /**
                 * Checks whether the barcode contains either of the two prefix names that
                 * BarcodePrefixType resolves through the given Context; the match may sit anywhere
                 * in the string, not only at its start.
                 */
                public boolean isKeshevBarcode(Context context) {
                    String barcode = getBarcode();
                    // A null barcode counts as no match instead of reaching contains.
                    if (barcode == null) return false;
                    return getBarcode().contains(DeclarationsActionsPresenter.BarcodePrefixType.KDD.getBarcodeName(context))
                            || getBarcode().contains(DeclarationsActionsPresenter.BarcodePrefixType.KMD.getBarcodeName(context));
                }

                /**
                 * Always false, so every entry counts as a non-title item wherever TitledItem is
                 * checked.
                 */
                @Override
                public boolean isTitle() {
                    return false;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Field order here is the wire format: the Parcel constructor below must read the
                 * same fields in the same order with the matching read method, or later values
                 * land in the wrong fields.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(AccountNum);
                    dest.writeString(CreateDate);
                    // BigDecimal goes through writeValue, which accepts null and writes the value
                    // as a Serializable; readValue then restores a BigDecimal or null.
                    dest.writeValue(DeclarationAmount);
                    dest.writeString(DeclarationStatusCode);
                    dest.writeString(DeclarationStatusDescription);
                    dest.writeString(DepositDate);
                    dest.writeValue(EnvelopeNum);
                    dest.writeString(DeclaresFirstName);
                    dest.writeString(DeclaresLastName);
                    dest.writeString(Barcode);
                    dest.writeValue(Item200);
                    dest.writeValue(Item100);
                    dest.writeValue(Item50);
                    dest.writeValue(Item20);
                    dest.writeValue(Item10);
                    dest.writeValue(Item5);
                    dest.writeValue(Item2);
                    dest.writeValue(Item1);
                    dest.writeValue(Item050);
                    dest.writeValue(Item010);
                    // Same null flag as the block's entry list: 0x00 alone for null, or 0x01
                    // followed by the rows.
                    if (bagContent == null) {
                        dest.writeByte((byte) (0x00));
                    } else {
                        dest.writeByte((byte) (0x01));
                        dest.writeList(bagContent);
                    }
                    // These fields come after bagContent's flag and list, so changing how
                    // bagContent is written on one side shifts every later read.
                    dest.writeString(RecordType);
                    dest.writeValue(DeclarationQuantity);
                    dest.writeString(CreateTime);
                    dest.writeString(ReportDate);
                    dest.writeString(DepositNumber);
                    dest.writeValue(ActualBillQuantity);
                    dest.writeValue(ActualBillAmount);
                    dest.writeString(BranchReporter);
                }

                /**
                 * Mirror of writeToParcel; BigDecimal fields come back through readValue and a
                 * cast and string fields through readString, both keeping nulls as null.
                 */
                protected BusinessCaseViewQuadeDexEntryBean(Parcel in) {
                    AccountNum = in.readString();
                    CreateDate = in.readString();
                    DeclarationAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
                    DeclarationStatusCode = in.readString();
                    DeclarationStatusDescription = in.readString();
                    DepositDate = in.readString();
                    EnvelopeNum = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
                    DeclaresFirstName = in.readString();
                    DeclaresLastName = in.readString();
                    Barcode = in.readString();
                    Item200 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
                    Item100 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
                    Item50 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
                    Item20 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
                    Item10 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
                    Item5 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
                    Item2 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
                    Item1 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
                    Item050 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
                    Item010 = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
                    // bagContent is restored exactly as parceled, so an entry whose rows were
                    // computed before parceling can be totalled afterwards without another
                    // calculateBagContent call.
                    if (in.readByte() == 0x01) {
                        bagContent = new ArrayList<PlacementTerms>();
                        in.readList(bagContent, PlacementTerms.class.getClassLoader());
                    } else {
                        bagContent = null;
                    }
                    RecordType = in.readString();
                    DeclarationQuantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
                    CreateTime = in.readString();
                    ReportDate = in.readString();
                    DepositNumber = in.readString();
                    ActualBillQuantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
                    ActualBillAmount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
                    BranchReporter = in.readString();
                }

            }
        }
    }
}
