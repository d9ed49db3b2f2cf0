/*
 * Holds a parsed deposit-products response as a tree of plain holders. The tree runs from the
 * response object to a business date and a block of product entries. Each product entry keeps most
 * product attributes as raw strings, plus three optional child blocks: deposit periods, pricing
 * rows and rate periods. The product entry answers interest queries by reading its pricing and
 * rate lists, and it hands their rows out as InterestsTableAdapter.RatePeriodObject. Product
 * entries, blocks and rows are Parcelable, and each protected Parcel constructor reads fields in
 * exactly the order its writeToParcel writes them.
 */
package com.evnovia.discount_business.data.depsoits;

import android.os.Parcel;
import android.os.Parcelable;

import app.welvito.WelviToFragment;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.ui.deposits.InterestsTableAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Root of the response tree. It carries one ProductsDetailsEntity, which stays null until
 * setProductsDetails is called; the getter does no defaulting, so callers must check for null
 * before walking down to the product list.
 */
public class DepositProductsDetailsData extends BaseResponseData {

    /**
     * Shared by reference: the getter returns this same object, so changes made through it are
     * seen by every later caller.
     */
    private ProductsDetailsEntity ProductsDetails;

    public ProductsDetailsEntity getProductsDetails() {
        return ProductsDetails;
    }

    public void setProductsDetails(ProductsDetailsEntity ProductsDetails) {
        this.ProductsDetails = ProductsDetails;
    }

    /**
     * Pairs the business date with the product block. Unlike the product entries and their child
     * blocks, this holder and DepositProductBlockEntity are not Parcelable, so only the entries
     * themselves can be put into a Parcel.
     */
    public static class ProductsDetailsEntity {

        /**
         * Kept as the raw string received; nothing here parses or checks its format.
         */
        private String BusinessDate;
        /**
         * May be null; no getter in this class substitutes an empty block.
         */
        private DepositProductBlockEntity DepositProductBlock;

        public String getBusinessDate() {
            return BusinessDate;
        }

        public DepositProductBlockEntity getDepositProductBlock() {
            return DepositProductBlock;
        }

        public void setBusinessDate(String BusinessDate) {
            this.BusinessDate = BusinessDate;
        }

        public void setDepositProductBlock(DepositProductBlockEntity DepositProductBlock) {
            this.DepositProductBlock = DepositProductBlock;
        }

        /**
         * Thin wrapper around the product list. The getter returns the stored list itself, not a
         * copy, so adding or removing entries through it changes this block.
         */
        public static class DepositProductBlockEntity {
            /**
             * Null until set; an empty list and a null list are distinct states that callers must
             * each handle.
             */
            private List<DepositProductEntryEntity> DepositProductEntry;

            public List<DepositProductEntryEntity> getDepositProductEntry() {
                return DepositProductEntry;
            }

            public void setDepositProductEntry(List<DepositProductEntryEntity> DepositProductEntry) {
                this.DepositProductEntry = DepositProductEntry;
            }

            public static class DepositProductEntryEntity implements InterestInterface {
                /**
                 * Rebuilds an entry through the protected Parcel constructor, and newArray
                 * supplies typed arrays for Parcel array reads.
                 */
                public static final Creator<DepositProductEntryEntity> CREATOR = new Creator<DepositProductEntryEntity>() {
                    @Override
                    public DepositProductEntryEntity createFromParcel(Parcel source) {
                        return new DepositProductEntryEntity(source);
                    }

                    @Override
                    public DepositProductEntryEntity[] newArray(int size) {
                        return new DepositProductEntryEntity[size];
                    }
                };

                /**
                 * Product attributes are stored exactly as received. Only ExistingDepositFlag and
                 * RecommendationOrder are interpreted, by their getters; the rest are handed back
                 * unchanged.
                 */
                private String ProductCode;
                private String ProductOrder;
                private String ProductShortName;
                private String ProductLongName;
                private String ProductDescription;
                private String RenewAtMaturity;


                private String CurrencyCode;
                private String IsStandingOrder;
                /**
                 * A boxed Boolean, so it can be null when the value was never set; it is parcelled
                 * with writeValue so the null survives a round trip.
                 */
                private Boolean HasExitPoints;
                /**
                 * Held as a string; getExistingDepositFlag turns it into a Boolean by an exact,
                 * case-sensitive comparison.
                 */
                private String ExistingDepositFlag;
                /**
                 * Primitive int, so an unset value reads as 0 rather than null.
                 */
                private int MaxRenewals;
                private String NotRenewalsAllowed;
                private String RenewalFundOnlyAllowed;
                private String RenewalFundAndInterest;
                private String IncrementFromStart;
                /**
                 * These three standing-order amounts are strings here, while
                 * PricingInfoEntryEntity has doubles with the same names; the two sets are
                 * separate fields and nothing copies between them.
                 */
                private String MinAmountStandingOrder;
                private String MaxAmountStandingOrder;
                private String DefaultAmountStandingOrder;
                private String FlagNaatz;
                private String FlagZarkor;
                private String FlagYashirVelanian;
                private String ProductCategory;
                private String IsSavingPlans;
                private String SavingPlanTypeCode;
                /**
                 * Kept as text and parsed only when getRecommendationOrder is called, so a bad
                 * value is not noticed until it is read.
                 */
                private String RecommendationOrder;
                /**
                 * Any of these three blocks can be null. getDepositPeriodEntry and
                 * getPricingInfoEntry check for that, while the rates-based methods below call
                 * getRatesPeriodBlock() without a check.
                 */
                private DepositPeriodBlockEntity DepositPeriodBlock;
                private PricingInfoBlockEntity PricingInfoBlock;
                private RatesPeriodBlockEntity RatesPeriodBlock;

                public String getProductCode() {
                    return ProductCode;
                }

                public String getProductOrder() {
                    return ProductOrder;
                }

                public String getProductShortName() {
                    return ProductShortName;
                }

                public String getProductLongName() {
                    return ProductLongName;
                }

                public String getProductDescription() {
                    return ProductDescription;
                }

                public String getCurrencyCode() {
                    return CurrencyCode;
                }

                public String getIsStandingOrder() {
                    return IsStandingOrder;
                }

                /**
                 * May return null; unboxing the result straight into a boolean would throw
                 * NullPointerException.
                 */
                public Boolean getHasExitPoints() {
                    return HasExitPoints;
                }

                /**
                 * Returns true only for the exact text "True"; "true" or "TRUE" give false.
                 * Because equals is called on the field itself, a null flag throws
                 * NullPointerException instead of returning false.
                 */
                public Boolean getExistingDepositFlag() {
                    return ExistingDepositFlag.equals("True");
                }

                public int getMaxRenewals() {
                    return MaxRenewals;
                }

                public String getNotRenewalsAllowed() {
                    return NotRenewalsAllowed;
                }

                public String getRenewalFundOnlyAllowed() {
                    return RenewalFundOnlyAllowed;
                }

                public String getRenewalFundAndInterest() {
                    return RenewalFundAndInterest;
                }

                /**
                 * Returns the same raw string as getIncrementFromStartFlag below; the second
                 * getter is the InterestInterface form of it.
                 */
                public String getIncrementFromStart() {
                    return IncrementFromStart;
                }

                /**
                 * Exposes IncrementFromStart through InterestInterface with no conversion, so
                 * callers receive whatever text was stored, null included.
                 */
                @Override
                public String getIncrementFromStartFlag() {
                    return IncrementFromStart;
                }

                /**
                 * Declared as Object although the field is a String, so callers must cast or call
                 * toString; a null field yields null.
                 */
                public Object getMinAmountStandingOrder() {
                    return MinAmountStandingOrder;
                }

                public Object getMaxAmountStandingOrder() {
                    return MaxAmountStandingOrder;
                }

                public Object getDefaultAmountStandingOrder() {
                    return DefaultAmountStandingOrder;
                }

                public String getFlagNaatz() {
                    return FlagNaatz;
                }

                public String getFlagZarkor() {
                    return FlagZarkor;
                }

                public String getFlagYashirVelanian() {
                    return FlagYashirVelanian;
                }

                public String getIsSavingPlans() {
                    return IsSavingPlans;
                }

                public String getSavingPlanTypeCode() {
                    return SavingPlanTypeCode;
                }


                public String getRenewAtMaturity() {
                    return RenewAtMaturity;
                }

                public DepositPeriodBlockEntity getDepositPeriodBlock() {
                    return DepositPeriodBlock;
                }

                /**
                 * Parses the stored text as a base-10 int. "7" gives 7, while " 7", "7.0", "abc"
                 * or a null field make parseInt throw, and the catch turns that into null. Callers
                 * therefore get null both for a missing value and for a malformed one.
                 */
                public Integer getRecommendationOrder() {
                    try {
                        return Integer.parseInt(RecommendationOrder);
                    } catch (Exception e) {
                        return null;
                    }
                }

                public PricingInfoBlockEntity getPricingInfoBlock() {
                    return PricingInfoBlock;
                }

                public RatesPeriodBlockEntity getRatesPeriodBlock() {
                    return RatesPeriodBlock;
                }

                /**
                 * Returns the first rates-period entry, or null when the list is null or empty.
                 * getRatesPeriodBlock() is dereferenced without a check, so a product with no
                 * rates block throws NullPointerException here.
                 */
                @Override
                public InterestsTableAdapter.RatePeriodObject getCombinedInterestRatePeriod() {
                    // Local variable shadows the nested type's naming; it is only the list read
                    // from the rates block.
                    List<RatesPeriodBlockEntity.RatesPeriodEntryEntity> RatesPeriodEntry = getRatesPeriodBlock().getRatesPeriodEntry();
                    InterestsTableAdapter.RatePeriodObject ratePeriodObjectDeposit = null;
                    if (RatesPeriodEntry != null && !RatesPeriodEntry.isEmpty()) {
                        ratePeriodObjectDeposit = RatesPeriodEntry.get(0);
                    }
                    return ratePeriodObjectDeposit;

                }

                /**
                 * With rate entries [p1, p2, p3] this returns p3 while the combined getter returns
                 * p1; with a single entry both getters return that same object.
                 */
                @Override
                public InterestsTableAdapter.RatePeriodObject getRisingInterestRatePeriod() {
                    List<RatesPeriodBlockEntity.RatesPeriodEntryEntity> RatesPeriodEntry = getRatesPeriodBlock().getRatesPeriodEntry();
                    // This takes the last rates entry. It throws if RatesPeriodBlock is null. A
                    // null or empty list yields null, as in the combined-period getter.
                    if (RatesPeriodEntry == null || RatesPeriodEntry.isEmpty()) {
                        return null;
                    }
                    return RatesPeriodEntry.get(RatesPeriodEntry.size() - 1);

                }




                /**
                 * Returns the raw category string to InterestInterface callers; no mapping or
                 * validation is applied.
                 */
                @Override
                public String getProductCategory() {
                    return ProductCategory;
                }


                /**
                 * Parses MinimalInterestForCalc from the first pricing row only; later rows are
                 * ignored. The result is null when there is no pricing block, no list, an empty
                 * list, or a first row whose text does not parse.
                 */
                @Override
                public Double getMinimalInterestForCalc() {
                    Double minimalInterestForCalc = null;
                    List<PricingInfoBlockEntity.PricingInfoEntryEntity> PricingInfoEntry = getPricingInfoEntry();
                    if (PricingInfoEntry != null && !PricingInfoEntry.isEmpty()) {
                        minimalInterestForCalc = PricingInfoEntry.get(0).getMinimalInterestForCalcDouble();
                    }

                    return minimalInterestForCalc;
                }

                /**
                 * trackIndex is used directly as a position in the pricing list, and that row's
                 * MainTrackIndexRate text is parsed. With two rows and trackIndex 1, a stored
                 * "2.5" gives 2.5. An index outside the list throws IndexOutOfBoundsException, a
                 * null text throws NullPointerException, and non-numeric text throws
                 * NumberFormatException.
                 */
                @Override
                public Double getVariableRate(int trackIndex) {
                    // NaN, not null, is the result when there are no pricing rows, so callers test
                    // with isNaN rather than a null check.
                    Double result = Double.NaN;
                    List<PricingInfoBlockEntity.PricingInfoEntryEntity> PricingInfoEntry = getPricingInfoEntry();

                    if (PricingInfoEntry != null && !PricingInfoEntry.isEmpty()) {
                        PricingInfoBlockEntity.PricingInfoEntryEntity periodObject = PricingInfoEntry.get(trackIndex);
                        result = Double.valueOf(periodObject.getMainTrackIndexRate());
                    }

                    return result;
                }

                /**
                 * Returns an empty string for every product entry; nothing in this type records a
                 * winning track.
                 */
                @Override
                public String getWinningTrack() {
                    return "";
                }


                /**
                 * Reports false for every instance of this type, whatever its fields hold.
                 */
                @Override
                public boolean isDeposit() {
                    return false;
                }

                /**
                 * The returned list holds the same PricingInfoEntryEntity objects, in list order.
                 * Only the list is new, so changing a row through it changes this product's row.
                 */
                @Override
                public ArrayList<InterestsTableAdapter.RatePeriodObject> getRatePeriodObjectList() {
                    List<PricingInfoBlockEntity.PricingInfoEntryEntity> PricingInfoEntry = getPricingInfoEntry();
                    ArrayList<InterestsTableAdapter.RatePeriodObject> objects = new ArrayList<InterestsTableAdapter.RatePeriodObject>();
                    // A missing pricing block or list gives an empty list. The copy lets callers
                    // change the returned list without touching the entity's own list.
                    if (PricingInfoEntry != null) {
                        objects.addAll(PricingInfoEntry);
                    }
                    return objects;
                }

                /**
                 * Builds the popup list from the rates block. Both the rates block and its list
                 * must be present: a null block throws at
                 * getRatesPeriodBlock().getRatesPeriodEntry(), and a null list throws inside
                 * addAll. The elements are the stored rate entries themselves.
                 */
                @Override
                public ArrayList<InterestsTableAdapter.RatePeriodObject> getRatePeriodListForPopup() {
                    List<RatesPeriodBlockEntity.RatesPeriodEntryEntity> RatesPeriodEntry = getRatesPeriodBlock().getRatesPeriodEntry();
                    ArrayList<InterestsTableAdapter.RatePeriodObject> objects = new ArrayList<InterestsTableAdapter.RatePeriodObject>();
                    objects.addAll(RatesPeriodEntry);
                    return objects;
                }

                /**
                 * Null-safe shortcut: returns null when the deposit-period block is missing,
                 * otherwise that block's list, which may itself be null.
                 */
                public List<DepositPeriodBlockEntity.DepositPeriodEntryEntity> getDepositPeriodEntry() {
                    return getDepositPeriodBlock() != null ? getDepositPeriodBlock().getDepositPeriodEntry() : null;
                }

                /**
                 * Null-safe shortcut used by the interest getters above. It returns null when the
                 * pricing block is missing, otherwise the block's list as stored, which may also
                 * be null.
                 */
                public List<PricingInfoBlockEntity.PricingInfoEntryEntity> getPricingInfoEntry() {
                    return getPricingInfoBlock() != null ? getPricingInfoBlock().getPricingInfoEntry() : null;
                }

                /**
                 * Finds the first pricing row whose PeriodNum text equals the decimal form of
                 * periodToShow. For example, 3 matches "3" but not "03" or " 3". With duplicate
                 * period numbers the earliest row wins, and null means no match or no pricing
                 * list.
                 */
                public PricingInfoBlockEntity.PricingInfoEntryEntity getPricingInfoPeriod(int periodToShow) {

                    String periodToShowStr = String.valueOf(periodToShow);
                    List<PricingInfoBlockEntity.PricingInfoEntryEntity> pricingInfoEntry = getPricingInfoEntry();
                    if (pricingInfoEntry != null) {
                        for (PricingInfoBlockEntity.PricingInfoEntryEntity entry : pricingInfoEntry) {
                            // equals is called on the search string, so rows whose PeriodNum is
                            // null are skipped rather than throwing.
                            if (periodToShowStr.equals(entry.getPeriodNum())) {
                                return entry;
                            }
                        }
                    }
                    return null;
                }

                /**
                 * Setters store their arguments as given, with no validation or copying. Setting a
                 * block to null makes the block-based getters above behave as described for a
                 * missing block.
                 */
                public void setProductCode(String ProductCode) {
                    this.ProductCode = ProductCode;
                }

                public void setProductOrder(String ProductOrder) {
                    this.ProductOrder = ProductOrder;
                }

                public void setProductShortName(String ProductShortName) {
                    this.ProductShortName = ProductShortName;
                }

                public void setProductLongName(String ProductLongName) {
                    this.ProductLongName = ProductLongName;
                }

                public void setProductDescription(String ProductDescription) {
                    this.ProductDescription = ProductDescription;
                }

                public void setCurrencyCode(String CurrencyCode) {
                    this.CurrencyCode = CurrencyCode;
                }

                public void setIsStandingOrder(String IsStandingOrder) {
                    this.IsStandingOrder = IsStandingOrder;
                }

                public void setHasExitPoints(Boolean hasExitPoints) {
                    HasExitPoints = hasExitPoints;
                }

                /**
                 * For getExistingDepositFlag to report true later, this must receive exactly
                 * "True".
                 */
                public void setExistingDepositFlag(String ExistingDepositFlag) {
                    this.ExistingDepositFlag = ExistingDepositFlag;
                }

                public void setMaxRenewals(int MaxRenewals) {
                    this.MaxRenewals = MaxRenewals;
                }

                public void setNotRenewalsAllowed(String NotRenewalsAllowed) {
                    this.NotRenewalsAllowed = NotRenewalsAllowed;
                }

                public void setRenewalFundOnlyAllowed(String RenewalFundOnlyAllowed) {
                    this.RenewalFundOnlyAllowed = RenewalFundOnlyAllowed;
                }

                public void setRenewalFundAndInterest(String RenewalFundAndInterest) {
                    this.RenewalFundAndInterest = RenewalFundAndInterest;
                }

                public void setIncrementFromStart(String IncrementFromStart) {
                    this.IncrementFromStart = IncrementFromStart;
                }

                public void setMinAmountStandingOrder(String MinAmountStandingOrder) {
                    this.MinAmountStandingOrder = MinAmountStandingOrder;
                }

                public void setMaxAmountStandingOrder(String MaxAmountStandingOrder) {
                    this.MaxAmountStandingOrder = MaxAmountStandingOrder;
                }

                public void setDefaultAmountStandingOrder(String DefaultAmountStandingOrder) {
                    this.DefaultAmountStandingOrder = DefaultAmountStandingOrder;
                }

                public void setFlagNaatz(String FlagNaatz) {
                    this.FlagNaatz = FlagNaatz;
                }

                public void setFlagZarkor(String FlagZarkor) {
                    this.FlagZarkor = FlagZarkor;
                }

                public void setFlagYashirVelanian(String FlagYashirVelanian) {
                    this.FlagYashirVelanian = FlagYashirVelanian;
                }

                public void setProductCategory(String ProductCategory) {
                    this.ProductCategory = ProductCategory;
                }

                public void setIsSavingPlans(String IsSavingPlans) {
                    this.IsSavingPlans = IsSavingPlans;
                }

                public void setSavingPlanTypeCode(String SavingPlanTypeCode) {
                    this.SavingPlanTypeCode = SavingPlanTypeCode;
                }

                public void setRenewAtMaturity(String RenewAtMaturity) {
                    this.RenewAtMaturity = RenewAtMaturity;
                }

                public void setDepositPeriodBlock(DepositPeriodBlockEntity DepositPeriodBlock) {
                    this.DepositPeriodBlock = DepositPeriodBlock;
                }

                /**
                 * Stored unparsed; for instance "12" later reads back as 12 from
                 * getRecommendationOrder, while an empty string reads back as null.
                 */
                public void setRecommendationOrder(String RecommendationOrder) {
                    this.RecommendationOrder = RecommendationOrder;
                }

                public void setPricingInfoBlock(PricingInfoBlockEntity PricingInfoBlock) {
                    this.PricingInfoBlock = PricingInfoBlock;
                }

                public void setRatesPeriodBlock(RatesPeriodBlockEntity RatesPeriodBlock) {
                    this.RatesPeriodBlock = RatesPeriodBlock;
                }

                /**
                 * Returns 0 because the entry writes only strings, numbers and nested Parcelables
                 * and marks no special contents.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes every stored field except none; the order here is the contract with the
                 * protected Parcel constructor below. Adding or moving a write without the
                 * matching read misaligns every later field on unparcel.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.ProductCode);
                    dest.writeString(this.ProductOrder);
                    dest.writeString(this.ProductShortName);
                    dest.writeString(this.ProductLongName);
                    dest.writeString(this.ProductDescription);
                    dest.writeString(this.RenewAtMaturity);
                    dest.writeString(this.CurrencyCode);
                    dest.writeString(this.IsStandingOrder);
                    // writeValue tags the value with its type, so a null HasExitPoints comes back
                    // as null rather than false.
                    dest.writeValue(this.HasExitPoints);
                    dest.writeString(this.ExistingDepositFlag);
                    dest.writeInt(this.MaxRenewals);
                    dest.writeString(this.NotRenewalsAllowed);
                    dest.writeString(this.RenewalFundOnlyAllowed);
                    dest.writeString(this.RenewalFundAndInterest);
                    dest.writeString(this.IncrementFromStart);
                    dest.writeString(this.MinAmountStandingOrder);
                    dest.writeString(this.MaxAmountStandingOrder);
                    dest.writeString(this.DefaultAmountStandingOrder);
                    dest.writeString(this.FlagNaatz);
                    dest.writeString(this.FlagZarkor);
                    dest.writeString(this.FlagYashirVelanian);
                    dest.writeString(this.ProductCategory);
                    dest.writeString(this.IsSavingPlans);
                    dest.writeString(this.SavingPlanTypeCode);
                    dest.writeString(this.RecommendationOrder);
                    // writeParcelable records each block's class name before its contents, and a
                    // null block is recorded as null; readParcelable then recreates the right
                    // class or returns null.
                    dest.writeParcelable(this.DepositPeriodBlock, flags);
                    dest.writeParcelable(this.PricingInfoBlock, flags);
                    dest.writeParcelable(this.RatesPeriodBlock, flags);
                }

                /**
                 * Leaves every field at its Java default (null for objects, 0 for MaxRenewals);
                 * values are then filled in through the setters.
                 */
                public DepositProductEntryEntity() {
                }

                /**
                 * Used by CREATOR. It reads the fields in the same order writeToParcel wrote them,
                 * so the two methods must be changed together.
                 */
                protected DepositProductEntryEntity(Parcel in) {
                    this.ProductCode = in.readString();
                    this.ProductOrder = in.readString();
                    this.ProductShortName = in.readString();
                    this.ProductLongName = in.readString();
                    this.ProductDescription = in.readString();
                    this.RenewAtMaturity = in.readString();
                    this.CurrencyCode = in.readString();
                    this.IsStandingOrder = in.readString();
                    // The cast matches the writeValue call for HasExitPoints; a stored null reads
                    // back as null.
                    this.HasExitPoints = (Boolean) in.readValue(Boolean.class.getClassLoader());
                    this.ExistingDepositFlag = in.readString();
                    this.MaxRenewals = in.readInt();
                    this.NotRenewalsAllowed = in.readString();
                    this.RenewalFundOnlyAllowed = in.readString();
                    this.RenewalFundAndInterest = in.readString();
                    this.IncrementFromStart = in.readString();
                    this.MinAmountStandingOrder = in.readString();
                    this.MaxAmountStandingOrder = in.readString();
                    this.DefaultAmountStandingOrder = in.readString();
                    this.FlagNaatz = in.readString();
                    this.FlagZarkor = in.readString();
                    this.FlagYashirVelanian = in.readString();
                    this.ProductCategory = in.readString();
                    this.IsSavingPlans = in.readString();
                    this.SavingPlanTypeCode = in.readString();
                    this.RecommendationOrder = in.readString();
                    // Each block is read with its own class loader so readParcelable can find that
                    // class's CREATOR; a block written as null comes back as null.
                    this.DepositPeriodBlock = in.readParcelable(DepositPeriodBlockEntity.class.getClassLoader());
                    this.PricingInfoBlock = in.readParcelable(PricingInfoBlockEntity.class.getClassLoader());
                    this.RatesPeriodBlock = in.readParcelable(RatesPeriodBlockEntity.class.getClassLoader());
                }


                /**
                 * Wrapper around the deposit-period rows. It is parcelled as a typed list, so the
                 * rows' CREATOR must be supplied on the read side.
                 */
                public static class DepositPeriodBlockEntity implements Parcelable {
                    public static final Creator<DepositPeriodBlockEntity> CREATOR = new Creator<DepositPeriodBlockEntity>() {
                        @Override
                        public DepositPeriodBlockEntity createFromParcel(Parcel source) {
                            return new DepositPeriodBlockEntity(source);
                        }

                        @Override
                        public DepositPeriodBlockEntity[] newArray(int size) {
                            return new DepositPeriodBlockEntity[size];
                        }
                    };

                    private List<DepositPeriodEntryEntity> DepositPeriodEntry;

                    public List<DepositPeriodEntryEntity> getDepositPeriodEntry() {
                        return DepositPeriodEntry;
                    }

                    public void setDepositPeriodEntry(List<DepositPeriodEntryEntity> DepositPeriodEntry) {
                        this.DepositPeriodEntry = DepositPeriodEntry;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // writeTypedList writes only the contents of each row, with no class
                        // names, and writes a marker for a null list so it reads back as null.
                        dest.writeTypedList(DepositPeriodEntry);
                    }

                    public DepositPeriodBlockEntity() {
                    }

                    protected DepositPeriodBlockEntity(Parcel in) {
                        // createTypedArrayList always yields an ArrayList (or null for a list
                        // written as null), whatever List type was set before parcelling.
                        this.DepositPeriodEntry = in.createTypedArrayList(DepositPeriodEntryEntity.CREATOR);
                    }

                    /**
                     * One deposit-period row: a period number with its length and type, plus a
                     * periodicity length and type. Only getDepositPeriodEntry on the product
                     * exposes these rows; none of the interest getters read them.
                     */
                    public static class DepositPeriodEntryEntity implements Parcelable {
                        public static final Creator<DepositPeriodEntryEntity> CREATOR = new Creator<DepositPeriodEntryEntity>() {
                            @Override
                            public DepositPeriodEntryEntity createFromParcel(Parcel source) {
                                return new DepositPeriodEntryEntity(source);
                            }

                            @Override
                            public DepositPeriodEntryEntity[] newArray(int size) {
                                return new DepositPeriodEntryEntity[size];
                            }
                        };
                        /**
                         * PeriodNum is text here, while rate rows hold it as an int; the lengths
                         * are ints that default to 0 when unset.
                         */
                        private String PeriodNum;
                        private int PeriodLength;
                        private String PeriodType;
                        private int PeriodicityLength;
                        private String PeriodicityType;

                        public String getPeriodNum() {
                            return PeriodNum;
                        }

                        public int getPeriodLength() {
                            return PeriodLength;
                        }

                        public String getPeriodType() {
                            return PeriodType;
                        }

                        public int getPeriodicityLength() {
                            return PeriodicityLength;
                        }

                        public String getPeriodicityType() {
                            return PeriodicityType;
                        }

                        public void setPeriodNum(String PeriodNum) {
                            this.PeriodNum = PeriodNum;
                        }

                        public void setPeriodLength(int PeriodLength) {
                            this.PeriodLength = PeriodLength;
                        }

                        public void setPeriodType(String PeriodType) {
                            this.PeriodType = PeriodType;
                        }

                        public void setPeriodicityLength(int PeriodicityLength) {
                            this.PeriodicityLength = PeriodicityLength;
                        }

                        public void setPeriodicityType(String PeriodicityType) {
                            this.PeriodicityType = PeriodicityType;
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        /**
                         * Write order: PeriodNum, PeriodLength, PeriodType, PeriodicityLength,
                         * PeriodicityType; the constructor below must read in the same sequence.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeString(this.PeriodNum);
                            dest.writeInt(this.PeriodLength);
                            dest.writeString(this.PeriodType);
                            dest.writeInt(this.PeriodicityLength);
                            dest.writeString(this.PeriodicityType);
                        }

                        public DepositPeriodEntryEntity() {
                        }

                        /**
                         * Mirrors writeToParcel field for field; any change to one side must be
                         * made to the other.
                         */
                        protected DepositPeriodEntryEntity(Parcel in) {
                            this.PeriodNum = in.readString();
                            this.PeriodLength = in.readInt();
                            this.PeriodType = in.readString();
                            this.PeriodicityLength = in.readInt();
                            this.PeriodicityType = in.readString();
                        }
                    }
                }

                /**
                 * Wrapper around the pricing rows that feed getMinimalInterestForCalc,
                 * getVariableRate, getRatePeriodObjectList and getPricingInfoPeriod on the
                 * product.
                 */
                public static class PricingInfoBlockEntity implements Parcelable {
                    public static final Creator<PricingInfoBlockEntity> CREATOR = new Creator<PricingInfoBlockEntity>() {
                        @Override
                        public PricingInfoBlockEntity createFromParcel(Parcel source) {
                            return new PricingInfoBlockEntity(source);
                        }

                        @Override
                        public PricingInfoBlockEntity[] newArray(int size) {
                            return new PricingInfoBlockEntity[size];
                        }
                    };

                    private List<PricingInfoEntryEntity> PricingInfoEntry;

                    public List<PricingInfoEntryEntity> getPricingInfoEntry() {
                        return PricingInfoEntry;
                    }

                    public void setPricingInfoEntry(List<PricingInfoEntryEntity> PricingInfoEntry) {
                        this.PricingInfoEntry = PricingInfoEntry;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // A null list is written as a marker and reads back as null, which the
                        // product's null checks handle.
                        dest.writeTypedList(PricingInfoEntry);
                    }

                    public PricingInfoBlockEntity() {
                    }

                    protected PricingInfoBlockEntity(Parcel in) {
                        // Rows are rebuilt through PricingInfoEntryEntity.CREATOR into a new
                        // ArrayList.
                        this.PricingInfoEntry = in.createTypedArrayList(PricingInfoEntryEntity.CREATOR);
                    }

                    /**
                     * One pricing row with maturity range, balance range, main- and
                     * secondary-track rates and placement limits. As a RatePeriodObject it exposes
                     * main-track values, its period number and a period length taken as the
                     * difference of the maturity lengths.
                     */
                    public static class PricingInfoEntryEntity implements Parcelable, InterestsTableAdapter.RatePeriodObject {
                        /**
                         * Delegates to the protected Parcel constructor, whose read order mirrors
                         * writeToParcel.
                         */
                        public static final Creator<PricingInfoEntryEntity> CREATOR = new Creator<PricingInfoEntryEntity>() {
                            @Override
                            public PricingInfoEntryEntity createFromParcel(Parcel source) {
                                return new PricingInfoEntryEntity(source);
                            }

                            @Override
                            public PricingInfoEntryEntity[] newArray(int size) {
                                return new PricingInfoEntryEntity[size];
                            }
                        };


                        /**
                         * PeriodNum is text; getPricingInfoPeriod compares it as a string, and
                         * getPeriodNumberInt parses it with a fallback of 0.
                         */
                        private String PeriodNum;
                        /**
                         * Boxed, so it can be null, unlike MaturityToPeriodLength;
                         * getPeriodLengthStr unboxes it and therefore needs it set.
                         */
                        private Integer MaturityFromPeriodLength;
                        private String MaturityFromPeriodType;
                        /**
                         * A primitive int, so an unset value reads as 0 in getPeriodLengthStr.
                         */
                        private int MaturityToPeriodLength;
                        private String MaturityToPeriodType;
                        private int PeriodLengthInDays;
                        /**
                         * Balance bounds are doubles defaulting to 0.0; nothing here checks that
                         * FromBalance is not above ToBalance.
                         */
                        private double FromBalance;
                        private double ToBalance;
                        /**
                         * Main-track values; MainTrackVariable and the linkage fields are text,
                         * and the rates are doubles that the interface getters box.
                         */
                        private double MainTrackFixedRate;
                        private String MainTrackVariable;
                        private double MainTrackSpread;
                        private double MainTrackCalculatedVariableRate;
                        private String MainTrackLinkageCurrencyCode;
                        private String MainTrackLinkageCurrencyName;
                        private String MainTrackLinkageIndex;
                        private double MainTrackEffectiveRate;
                        /**
                         * Secondary-track values, parallel to the main track; of these, the
                         * RatePeriodObject interface exposes only the fixed rate.
                         */
                        private double SecondaryTrackFixedRate;
                        private String SecondaryTrackVariable;
                        private double SecondaryTrackSpread;
                        private double SecondaryTrackCalculatedVariableRate;
                        private String SecondaryTrackLinkageCurrencyCode;
                        private String SecondaryTrackLinkageCurrencyName;
                        private String SecondaryTrackLinkageIndex;
                        private double SecondaryTrackEffectiveRate;
                        /**
                         * Stored as a double, though its setter takes an int.
                         */
                        private double ChannelBonus;
                        /**
                         * First-placement limits are BigDecimal and may be null; getMinAmount,
                         * getMaxAmount and getMultiplePlacementAmount call toString on them
                         * without a null check.
                         */
                        private BigDecimal MinAmountFirstPlacement;
                        private BigDecimal MaxAmountFirstPlacement;
                        private BigDecimal MultipleAmountFirstPlacement;
                        /**
                         * Next-placement limits are doubles; their setters take int or long
                         * values, which are widened on assignment.
                         */
                        private double MinAmountNextPlacement;
                        private double MaxAmountNextPlacement;
                        private double MultipleAmountNextPlacement;
                        /**
                         * Kept as text and parsed on demand by getMinimalInterestForCalcDouble.
                         */
                        private String MinimalInterestForCalc;
                        /**
                         * Standing-order limits used by getMinAmount and getMaxAmount for the
                         * STANDING_ORDER case; they default to 0.0.
                         */
                        private double MinAmountStandingOrder;
                        private double MaxAmountStandingOrder;
                        /**
                         * Set only through setLastPeriod and read by isLastPeriod.
                         */
                        private boolean isLastPeriod;
                        /**
                         * Text that getVariableRate on the product parses with Double.valueOf.
                         */
                        private String MainTrackIndexRate;

                        /**
                         * May return null when the maturity start length was never set.
                         */
                        public Integer getMaturityFromPeriodLength() {
                            return MaturityFromPeriodLength;
                        }

                        public String getMaturityFromPeriodType() {
                            return MaturityFromPeriodType;
                        }

                        public int getMaturityToPeriodLength() {
                            return MaturityToPeriodLength;
                        }

                        public String getMaturityToPeriodType() {
                            return MaturityToPeriodType;
                        }

                        public int getPeriodLengthInDays() {
                            return PeriodLengthInDays;
                        }

                        public double getFromBalance() {
                            return FromBalance;
                        }

                        public double getToBalance() {
                            return ToBalance;
                        }

                        public String getMainTrackLinkageCurrencyCode() {
                            return MainTrackLinkageCurrencyCode;
                        }

                        public double getMainTrackEffectiveRate() {
                            return MainTrackEffectiveRate;
                        }

                        public String getMainTrackIndexRate() {
                            return MainTrackIndexRate;
                        }

                        public String getSecondaryTrackVariable() {
                            return SecondaryTrackVariable;
                        }

                        public double getSecondaryTrackSpread() {
                            return SecondaryTrackSpread;
                        }

                        public double getSecondaryTrackCalculatedVariableRate() {
                            return SecondaryTrackCalculatedVariableRate;
                        }

                        public String getSecondaryTrackLinkageCurrencyCode() {
                            return SecondaryTrackLinkageCurrencyCode;
                        }

                        public String getSecondaryTrackLinkageCurrencyName() {
                            return SecondaryTrackLinkageCurrencyName;
                        }

                        public String getSecondaryTrackLinkageIndex() {
                            return SecondaryTrackLinkageIndex;
                        }

                        public double getSecondaryTrackEffectiveRate() {
                            return SecondaryTrackEffectiveRate;
                        }

                        public double getChannelBonus() {
                            return ChannelBonus;
                        }

                        public BigDecimal getMinAmountFirstPlacement() {
                            return MinAmountFirstPlacement;
                        }

                        public BigDecimal getMaxAmountFirstPlacement() {
                            return MaxAmountFirstPlacement;
                        }

                        public BigDecimal getMultipleAmountFirstPlacement() {
                            return MultipleAmountFirstPlacement;
                        }

                        public double getMinAmountNextPlacement() {
                            return MinAmountNextPlacement;
                        }

                        public double getMaxAmountNextPlacement() {
                            return MaxAmountNextPlacement;
                        }

                        public double getMultipleAmountNextPlacement() {
                            return MultipleAmountNextPlacement;
                        }

                        public String getMinimalInterestForCalc() {
                            return MinimalInterestForCalc;
                        }

                        /**
                         * Parses the text with Double.valueOf, so "1.25" gives 1.25. Unparsable
                         * text or a null field makes valueOf throw, and the catch leaves the
                         * result null.
                         */
                        public Double getMinimalInterestForCalcDouble() {
                            Double aDouble = null;
                            try {
                                aDouble = Double.valueOf(MinimalInterestForCalc);
                            } catch (Throwable e) {
                            }
                            return aDouble;
                        }

                        public String getPeriodNum() {
                            return PeriodNum;
                        }

                        /**
                         * Parses PeriodNum as an int, e.g. "4" gives 4. Any failure, including a
                         * null or "4.0", yields 0, which cannot be told apart from a stored "0".
                         */
                        public int getPeriodNumberInt() {
                            int i = 0;
                            try {
                                i = Integer.parseInt(PeriodNum);
                            } catch (Throwable e) {
                            }
                            return i;
                        }


                        public double getMinAmountStandingOrder() {
                            return MinAmountStandingOrder;
                        }

                        public void setFromBalance(double fromBalance) {
                            FromBalance = fromBalance;
                        }

                        public void setToBalance(double toBalance) {
                            ToBalance = toBalance;
                        }

                        /**
                         * Chooses the lower limit by order type. The first case formats the
                         * BigDecimal with toString, so a scale of 2 gives "1000.00";
                         * STANDING_ORDER formats a double, so 1000 gives "1000.0". Other order
                         * types return "", and a null orderType throws NullPointerException at the
                         * switch.
                         */
                        public String getMinAmount(WelviToFragment.OrderType orderType) {
                            String result = "";
                            switch (orderType) {
                                // Throws NullPointerException if MinAmountFirstPlacement was never
                                // set.
                                case ONE_ֹׁTIME: {
                                    result = getMinAmountFirstPlacement().toString();
                                    break;
                                }
                                // Reads the pricing row's own double, not the string field of the
                                // same name on the product entry.
                                case STANDING_ORDER: {
                                    result = Double.toString(getMinAmountStandingOrder());
                                    break;
                                }
                            }

                            return result;
                        }

                        /**
                         * Same shape as getMinAmount, taking the upper limits: BigDecimal toString
                         * for the first case, Double.toString for STANDING_ORDER and "" for any
                         * other type.
                         */
                        public String getMaxAmount(WelviToFragment.OrderType orderType) {
                            String result = "";
                            switch (orderType) {
                                case ONE_ֹׁTIME: {
                                    result = getMaxAmountFirstPlacement().toString();
                                    break;
                                }
                                case STANDING_ORDER: {
                                    result = Double.toString(getMaxAmountStandingOrder());
                                    break;
                                }
                            }

                            return result;
                        }

                        public boolean isLastPeriod() {
                            return isLastPeriod;
                        }

                        public double getMaxAmountStandingOrder() {
                            return MaxAmountStandingOrder;
                        }

                        /**
                         * Always reports the first-placement multiple, whatever the order type,
                         * and throws if that BigDecimal is null.
                         */
                        public String getMultiplePlacementAmount() {
                            return getMultipleAmountFirstPlacement().toString();
                        }

                        public void setMinAmountStandingOrder(double minAmountStandingOrder) {
                            MinAmountStandingOrder = minAmountStandingOrder;
                        }

                        public void setMaxAmountStandingOrder(double maxAmountStandingOrder) {
                            MaxAmountStandingOrder = maxAmountStandingOrder;
                        }

                        public void setLastPeriod(boolean isLastPeriod) {
                            this.isLastPeriod = isLastPeriod;
                        }

                        public void setPeriodNum(String periodNum) {
                            PeriodNum = periodNum;
                        }

                        public void setMinimalInterestForCalc(String minimalInterestForCalc) {
                            MinimalInterestForCalc = minimalInterestForCalc;
                        }

                        public void setMainTrackVariable(String mainTrackVariable) {
                            MainTrackVariable = mainTrackVariable;
                        }

                        public void setMainTrackSpread(double mainTrackSpread) {
                            MainTrackSpread = mainTrackSpread;
                        }

                        public void setMainTrackCalculatedVariableRate(double mainTrackCalculatedVariableRate) {
                            MainTrackCalculatedVariableRate = mainTrackCalculatedVariableRate;
                        }

                        public void setMainTrackEffectiveRate(double mainTrackEffectiveRate) {
                            MainTrackEffectiveRate = mainTrackEffectiveRate;
                        }

                        public void setMainTrackFixedRate(double mainTrackFixedRate) {
                            MainTrackFixedRate = mainTrackFixedRate;
                        }

                        public void setMainTrackIndexRate(String mainTrackIndexRate) {
                            MainTrackIndexRate = mainTrackIndexRate;
                        }

                        public void setMainTrackLinkageCurrencyCode(String mainTrackLinkageCurrencyCode) {
                            MainTrackLinkageCurrencyCode = mainTrackLinkageCurrencyCode;
                        }

                        public void setMainTrackLinkageCurrencyName(String mainTrackLinkageCurrencyName) {
                            MainTrackLinkageCurrencyName = mainTrackLinkageCurrencyName;
                        }

                        public void setMainTrackLinkageIndex(String mainTrackLinkageIndex) {
                            MainTrackLinkageIndex = mainTrackLinkageIndex;
                        }

                        /**
                         * Takes an int that is autoboxed, so this setter cannot put the field back
                         * to null.
                         */
                        public void setMaturityFromPeriodLength(int maturityFromPeriodLength) {
                            MaturityFromPeriodLength = maturityFromPeriodLength;
                        }

                        public void setMaturityFromPeriodType(String maturityFromPeriodType) {
                            MaturityFromPeriodType = maturityFromPeriodType;
                        }

                        public void setMaturityToPeriodLength(int maturityToPeriodLength) {
                            MaturityToPeriodLength = maturityToPeriodLength;
                        }

                        public void setMaturityToPeriodType(String maturityToPeriodType) {
                            MaturityToPeriodType = maturityToPeriodType;
                        }

                        /**
                         * Boxes the primitive field, so the result is never null; an unset rate
                         * reads as 0.0.
                         */
                        @Override
                        public Double getMainTrackFixedRate() {
                            return MainTrackFixedRate;
                        }

                        @Override
                        public Double getMainTrackCalculatedVariableRate() {
                            return MainTrackCalculatedVariableRate;
                        }

                        @Override
                        public Double getSecondaryTrackFixedRate() {
                            return SecondaryTrackFixedRate;
                        }

                        @Override
                        public Double getMainTrackSpread() {
                            return MainTrackSpread;
                        }

                        @Override
                        public String getMainTrackVariable() {
                            return MainTrackVariable;
                        }

                        /**
                         * Answers the interface's period type with the end-of-maturity type, not
                         * the start type.
                         */
                        @Override
                        public String getPeriodType() {
                            return MaturityToPeriodType;
                        }

                        /**
                         * Returns the same raw text as getPeriodNum, for interface callers.
                         */
                        @Override
                        public String getPeriodNumber() {
                            return PeriodNum;
                        }

                        @Override
                        public String getMainTrackLinkageCurrencyName() {
                            return MainTrackLinkageCurrencyName;
                        }

                        @Override
                        public String getMainTrackLinkageIndex() {
                            return MainTrackLinkageIndex;
                        }

                        /**
                         * Period length is the end length minus the start length: from 3 and to 12
                         * give "9". If MaturityFromPeriodLength is null, unboxing it throws
                         * NullPointerException.
                         */
                        @Override
                        public String getPeriodLengthStr() {
                            return String.valueOf(MaturityToPeriodLength - MaturityFromPeriodLength);
                        }

                        /**
                         * Reports false for every pricing row.
                         */
                        @Override
                        public boolean getIsCurrentPeriod() {
                            return false;
                        }

                        public void setPeriodLengthInDays(int periodLengthInDays) {
                            PeriodLengthInDays = periodLengthInDays;
                        }

                        /**
                         * The long argument is widened to double on assignment.
                         */
                        public void setMaxAmountNextPlacement(long maxAmountNextPlacement) {
                            MaxAmountNextPlacement = maxAmountNextPlacement;
                        }

                        public void setMinAmountNextPlacement(int minAmountNextPlacement) {
                            MinAmountNextPlacement = minAmountNextPlacement;
                        }

                        public void setMultipleAmountNextPlacement(double multipleAmountNextPlacement) {
                            MultipleAmountNextPlacement = multipleAmountNextPlacement;
                        }

                        public void setSecondaryTrackFixedRate(double secondaryTrackFixedRate) {
                            SecondaryTrackFixedRate = secondaryTrackFixedRate;
                        }

                        public void setSecondaryTrackVariable(String secondaryTrackVariable) {
                            SecondaryTrackVariable = secondaryTrackVariable;
                        }

                        public void setSecondaryTrackSpread(double secondaryTrackSpread) {
                            SecondaryTrackSpread = secondaryTrackSpread;
                        }

                        public void setSecondaryTrackCalculatedVariableRate(double secondaryTrackCalculatedVariableRate) {
                            SecondaryTrackCalculatedVariableRate = secondaryTrackCalculatedVariableRate;
                        }

                        public void setSecondaryTrackLinkageCurrencyCode(String secondaryTrackLinkageCurrencyCode) {
                            SecondaryTrackLinkageCurrencyCode = secondaryTrackLinkageCurrencyCode;
                        }

                        public void setSecondaryTrackLinkageCurrencyName(String secondaryTrackLinkageCurrencyName) {
                            SecondaryTrackLinkageCurrencyName = secondaryTrackLinkageCurrencyName;
                        }

                        public void setSecondaryTrackLinkageIndex(String secondaryTrackLinkageIndex) {
                            SecondaryTrackLinkageIndex = secondaryTrackLinkageIndex;
                        }

                        public void setSecondaryTrackEffectiveRate(double secondaryTrackEffectiveRate) {
                            SecondaryTrackEffectiveRate = secondaryTrackEffectiveRate;
                        }

                        /**
                         * Accepts only whole numbers, which are widened to the double field.
                         */
                        public void setChannelBonus(int channelBonus) {
                            ChannelBonus = channelBonus;
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        /**
                         * Field order here must match the protected Parcel constructor one to one.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeString(this.PeriodNum);
                            // writeValue keeps MaturityFromPeriodLength boxed, so an entry whose
                            // Integer was never set is written as null.
                            dest.writeValue(this.MaturityFromPeriodLength);
                            dest.writeString(this.MaturityFromPeriodType);
                            dest.writeInt(this.MaturityToPeriodLength);
                            dest.writeString(this.MaturityToPeriodType);
                            dest.writeInt(this.PeriodLengthInDays);
                            dest.writeDouble(this.FromBalance);
                            dest.writeDouble(this.ToBalance);
                            dest.writeDouble(this.MainTrackFixedRate);
                            dest.writeString(this.MainTrackVariable);
                            dest.writeDouble(this.MainTrackSpread);
                            dest.writeDouble(this.MainTrackCalculatedVariableRate);
                            dest.writeString(this.MainTrackLinkageCurrencyCode);
                            dest.writeString(this.MainTrackLinkageCurrencyName);
                            dest.writeString(this.MainTrackLinkageIndex);
                            dest.writeDouble(this.MainTrackEffectiveRate);
                            dest.writeDouble(this.SecondaryTrackFixedRate);
                            dest.writeString(this.SecondaryTrackVariable);
                            dest.writeDouble(this.SecondaryTrackSpread);
                            dest.writeDouble(this.SecondaryTrackCalculatedVariableRate);
                            dest.writeString(this.SecondaryTrackLinkageCurrencyCode);
                            dest.writeString(this.SecondaryTrackLinkageCurrencyName);
                            dest.writeString(this.SecondaryTrackLinkageIndex);
                            dest.writeDouble(this.SecondaryTrackEffectiveRate);
                            dest.writeDouble(this.ChannelBonus);
                            // writeSerializable writes the BigDecimal in Java serialized form, and
                            // a null is written as a marker that reads back as null.
                            dest.writeSerializable(this.MinAmountFirstPlacement);
                            dest.writeSerializable(this.MaxAmountFirstPlacement);
                            dest.writeSerializable(this.MultipleAmountFirstPlacement);
                            dest.writeDouble(this.MinAmountNextPlacement);
                            dest.writeDouble(this.MaxAmountNextPlacement);
                            dest.writeDouble(this.MultipleAmountNextPlacement);
                            dest.writeString(this.MinimalInterestForCalc);
                            dest.writeDouble(this.MinAmountStandingOrder);
                            dest.writeDouble(this.MaxAmountStandingOrder);
                            // The parcel ends here, and isLastPeriod is not written, so an
                            // unparcelled row starts with it false until setLastPeriod is called.
                            dest.writeString(this.MainTrackIndexRate);
                        }

                        public PricingInfoEntryEntity() {
                        }

                        /**
                         * Fields are read back in exactly the order writeToParcel writes them, and
                         * the two lists must stay in step. Adding, removing or reordering a field
                         * on one side shifts every later read and corrupts the rest of the entry.
                         * MaturityFromPeriodLength goes through readValue, so a null Integer
                         * survives the round trip.
                         */
                        protected PricingInfoEntryEntity(Parcel in) {
                            this.PeriodNum = in.readString();
                            this.MaturityFromPeriodLength = (Integer) in.readValue(Integer.class.getClassLoader());
                            this.MaturityFromPeriodType = in.readString();
                            this.MaturityToPeriodLength = in.readInt();
                            this.MaturityToPeriodType = in.readString();
                            this.PeriodLengthInDays = in.readInt();
                            this.FromBalance = in.readDouble();
                            this.ToBalance = in.readDouble();
                            this.MainTrackFixedRate = in.readDouble();
                            this.MainTrackVariable = in.readString();
                            this.MainTrackSpread = in.readDouble();
                            this.MainTrackCalculatedVariableRate = in.readDouble();
                            this.MainTrackLinkageCurrencyCode = in.readString();
                            this.MainTrackLinkageCurrencyName = in.readString();
                            this.MainTrackLinkageIndex = in.readString();
                            this.MainTrackEffectiveRate = in.readDouble();
                            this.SecondaryTrackFixedRate = in.readDouble();
                            this.SecondaryTrackVariable = in.readString();
                            this.SecondaryTrackSpread = in.readDouble();
                            this.SecondaryTrackCalculatedVariableRate = in.readDouble();
                            this.SecondaryTrackLinkageCurrencyCode = in.readString();
                            this.SecondaryTrackLinkageCurrencyName = in.readString();
                            this.SecondaryTrackLinkageIndex = in.readString();
                            this.SecondaryTrackEffectiveRate = in.readDouble();
                            this.ChannelBonus = in.readDouble();
                            // Casts back to BigDecimal to match the writeSerializable calls; a
                            // null written on the other side reads back as null.
                            this.MinAmountFirstPlacement = (BigDecimal) in.readSerializable();
                            this.MaxAmountFirstPlacement = (BigDecimal) in.readSerializable();
                            this.MultipleAmountFirstPlacement = (BigDecimal) in.readSerializable();
                            this.MinAmountNextPlacement = in.readDouble();
                            this.MaxAmountNextPlacement = in.readDouble();
                            this.MultipleAmountNextPlacement = in.readDouble();
                            this.MinimalInterestForCalc = in.readString();
                            this.MinAmountStandingOrder = in.readDouble();
                            this.MaxAmountStandingOrder = in.readDouble();
                            this.MainTrackIndexRate = in.readString();
                        }
                    }
                }

                /**
                 * Wrapper around the rate-period rows that the combined, rising and popup getters
                 * on the product read.
                 */
                public static class RatesPeriodBlockEntity implements Parcelable {
                    public static final Creator<RatesPeriodBlockEntity> CREATOR = new Creator<RatesPeriodBlockEntity>() {
                        @Override
                        public RatesPeriodBlockEntity createFromParcel(Parcel source) {
                            return new RatesPeriodBlockEntity(source);
                        }

                        @Override
                        public RatesPeriodBlockEntity[] newArray(int size) {
                            return new RatesPeriodBlockEntity[size];
                        }
                    };

                    private List<RatesPeriodEntryEntity> RatesPeriodEntry;

                    public List<RatesPeriodEntryEntity> getRatesPeriodEntry() {
                        return RatesPeriodEntry;
                    }

                    public void setRatesPeriodEntry(List<RatesPeriodEntryEntity> RatesPeriodEntry) {
                        this.RatesPeriodEntry = RatesPeriodEntry;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // A null list is written as a marker and comes back as null from
                        // createTypedArrayList.
                        dest.writeTypedList(RatesPeriodEntry);
                    }

                    public RatesPeriodBlockEntity() {
                    }

                    protected RatesPeriodBlockEntity(Parcel in) {
                        this.RatesPeriodEntry = in.createTypedArrayList(RatesPeriodEntryEntity.CREATOR);
                    }

                    /**
                     * A simpler rate row with an int period number, a length, a type and rates.
                     * Interface getters that have no matching field return fixed values: null for
                     * the calculated variable rate, 0.0 for the secondary fixed rate and "" for
                     * the linkage name and index.
                     */
                    public static class RatesPeriodEntryEntity implements InterestsTableAdapter.RatePeriodObject {
                        /**
                         * Qualified as Parcelable.Creator; it rebuilds rows through the protected
                         * Parcel constructor.
                         */
                        public static final Parcelable.Creator<RatesPeriodEntryEntity> CREATOR = new Parcelable.Creator<RatesPeriodEntryEntity>() {
                            @Override
                            public RatesPeriodEntryEntity createFromParcel(Parcel source) {
                                return new RatesPeriodEntryEntity(source);
                            }

                            @Override
                            public RatesPeriodEntryEntity[] newArray(int size) {
                                return new RatesPeriodEntryEntity[size];
                            }
                        };
                        /**
                         * Fields default to 0 or 0.0 and null strings when unset.
                         */
                        private int PeriodNum;
                        private int PeriodLength;
                        private String PeriodType;
                        private double FixedRate;
                        private double Spread;
                        private String Variable;
                        private double EffectiveRate;

                        public int getPeriodNum() {
                            return PeriodNum;
                        }

                        public int getPeriodLength() {
                            return PeriodLength;
                        }

                        /**
                         * Returns the row's own PeriodType, unlike the pricing row, which returns
                         * its end-of-maturity type.
                         */
                        @Override
                        public String getPeriodType() {
                            return PeriodType;
                        }

                        public double getFixedRate() {
                            return FixedRate;
                        }

                        public double getSpread() {
                            return Spread;
                        }

                        public String getVariable() {
                            return Variable;
                        }

                        public double getEffectiveRate() {
                            return EffectiveRate;
                        }

                        public void setPeriodNum(int PeriodNum) {
                            this.PeriodNum = PeriodNum;
                        }

                        public void setPeriodLength(int PeriodLength) {
                            this.PeriodLength = PeriodLength;
                        }

                        public void setPeriodType(String PeriodType) {
                            this.PeriodType = PeriodType;
                        }

                        public void setFixedRate(double FixedRate) {
                            this.FixedRate = FixedRate;
                        }

                        public void setSpread(double Spread) {
                            this.Spread = Spread;
                        }

                        public void setVariable(String Variable) {
                            this.Variable = Variable;
                        }

                        public void setEffectiveRate(double EffectiveRate) {
                            this.EffectiveRate = EffectiveRate;
                        }

                        /**
                         * Returns null for every rate row; unboxing it into a double throws
                         * NullPointerException.
                         */
                        @Override
                        public Double getMainTrackCalculatedVariableRate() {
                            return null;
                        }

                        /**
                         * Boxes FixedRate, so an unset rate is 0.0, not null.
                         */
                        @Override
                        public Double getMainTrackFixedRate() {
                            return FixedRate;
                        }

                        /**
                         * Returns 0.0 for every rate row.
                         */
                        @Override
                        public Double getSecondaryTrackFixedRate() {
                            return 0.0;
                        }

                        @Override
                        public Double getMainTrackSpread() {
                            return Spread;
                        }

                        @Override
                        public String getMainTrackVariable() {
                            return Variable;
                        }

                        /**
                         * Returns "" for every rate row; the linkage index getter below does the
                         * same.
                         */
                        @Override
                        public String getMainTrackLinkageCurrencyName() {
                            return "";
                        }

                        @Override
                        public String getMainTrackLinkageIndex() {
                            return "";
                        }

                        /**
                         * Converts the int to text, so 2 becomes "2" and compares equal to a
                         * pricing row's "2".
                         */
                        @Override
                        public String getPeriodNumber() {
                            return String.valueOf(PeriodNum);
                        }

                        /**
                         * Uses the stored length directly, so 12 becomes "12", rather than a
                         * difference of two lengths as in the pricing row.
                         */
                        @Override
                        public String getPeriodLengthStr() {
                            return String.valueOf(PeriodLength);
                        }

                        /**
                         * Reports false for every rate row.
                         */
                        @Override
                        public boolean getIsCurrentPeriod() {
                            return false;
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        /**
                         * Write order: PeriodNum, PeriodLength, PeriodType, FixedRate, Spread,
                         * Variable, EffectiveRate; the Parcel constructor reads in this order.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeInt(this.PeriodNum);
                            dest.writeInt(this.PeriodLength);
                            dest.writeString(this.PeriodType);
                            dest.writeDouble(this.FixedRate);
                            dest.writeDouble(this.Spread);
                            dest.writeString(this.Variable);
                            dest.writeDouble(this.EffectiveRate);
                        }

                        public RatesPeriodEntryEntity() {
                        }

                        /**
                         * Mirrors writeToParcel exactly; a change on either side must be matched
                         * on the other.
                         */
                        protected RatesPeriodEntryEntity(Parcel in) {
                            this.PeriodNum = in.readInt();
                            this.PeriodLength = in.readInt();
                            this.PeriodType = in.readString();
                            this.FixedRate = in.readDouble();
                            this.Spread = in.readDouble();
                            this.Variable = in.readString();
                            this.EffectiveRate = in.readDouble();
                        }
                    }
                }
            }
        }
    }
}
