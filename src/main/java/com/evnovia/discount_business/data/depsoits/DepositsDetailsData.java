/*
 * Holds a deposits-details response as a nested tree: the root object, the details bean, the
 * account block and its account entries, each account's details block and its deposit entries, and
 * each deposit's block of rate periods, with disclaimer, mobile-comment and product-family blocks
 * beside them. After loading, onDataLoaded copies each account's product code down into every
 * deposit entry under that account. Deposit entries, rate-period blocks and entries, disclaimer
 * entries and mobile comments can be written to an Android Parcel and read back. Each parcel
 * constructor reads fields in the same order and with the same types that the matching
 * writeToParcel writes them. Deposit entries expose their rate periods to an interests table
 * through InterestInterface and InterestsTableAdapter.RatePeriodObject.
 */
package com.evnovia.discount_business.data.depsoits;

import android.os.Parcel;
import android.os.Parcelable;

import app.format.FormatUtils;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.ui.deposits.InterestsTableAdapter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Root of the response, holding one DepositsDetailsBean. Its only behaviour beyond get and set is
 * the product-code propagation in onDataLoaded.
 */
public class DepositsDetailsData extends BaseResponseData {

	/**
	 * The exact, case-sensitive text that flag strings are compared against. "True" matches and
	 * "TRUE" does not. The renewal flags on deposit entries accept only this value, while the
	 * current-period flag on rate entries also accepts lowercase "true".
	 */
	public static final String TRUE = "True";

	/**
	 * Top of the tree. When it is null, onDataLoaded skips the propagation entirely.
	 */
	private DepositsDetailsBean DepositsDetails;

	public DepositsDetailsBean getDepositsDetails()
	{
		return DepositsDetails;
	}

	@Override
	public void onDataLoaded()
	{
		// The base class's handling runs first, so whatever it does still sees each deposit entry
		// with the product code it was loaded with, before the account's code overwrites it.
		super.onDataLoaded();

		// Only the details object is null-checked here. Its DepositAccountBlock and that block's
		// DepositAccountEntry list are read straight from the fields, so both must be present
		// whenever the details object is.
		if (getDepositsDetails() != null) {

			// propagate each account's product code to its deposit entries
			for (DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean depositAccountEntryBean : getDepositsDetails().DepositAccountBlock.DepositAccountEntry) {
				// This is the account's code, which may be null. In that case every deposit entry
				// under the account is set to null, replacing any code it carried.
				String productCode = depositAccountEntryBean.getProductCode();
				// An account without a details block has no deposit entries to update and is
				// passed over.
				if (depositAccountEntryBean.getDepositDetailsBlock() != null) {
					List<DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean> depositEntry = depositAccountEntryBean.getDepositDetailsBlock().getDepositEntry();
					// A missing entry list is skipped. An empty one simply loops zero times.
					if (depositEntry != null) {
						for (DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntryBean : depositEntry) {
							// The account's code always replaces the entry's own. For example,
							// account code "P1" with two entries carrying "A" and null leaves both
							// entries with "P1". Running the loop again gives the same result.
							depositEntryBean.setProductCode(productCode);
						}
					}
				}
			}

		}

	}

	/**
	 * Replacing the tree here does not rerun the propagation. Deposit entries in a newly set tree
	 * keep their own product codes until onDataLoaded runs.
	 */
	public void setDepositsDetails(DepositsDetailsBean DepositsDetailsBean)
	{
		this.DepositsDetails = DepositsDetailsBean;
	}

	/**
	 * Top-level details: business date, flags, currency, exact decimal totals, and the nested
	 * account, disclaimer, mobile-comment and product-family blocks.
	 */
	public static class DepositsDetailsBean {

		private String BusinessDate;
		private String ChangePrimeFlag;
		private String CurrencyCode;
		/**
		 * The totals are BigDecimal, so they keep the exact decimal digits they were given, unlike
		 * the double amounts used on account and deposit entries.
		 */
		private BigDecimal TotalDepositsCurrentValue;
		private BigDecimal TotalDepositsValueForeignCurrency;
		private DepositAccountBlockBean DepositAccountBlock;
		private DisclaimersBlockBean DisclaimersBlock;
		/**
		 * This field has the same simple name as its type. Java reads the name as the type where a
		 * type is expected and as the field where a value is expected, so both uses coexist in
		 * this class.
		 */
		private MobileDisclaimersComments MobileDisclaimersComments;
		/**
		 * A primitive, so an absent value reads as 0.0 and cannot be told apart from a real zero
		 * rate.
		 */
		private double VariableRate;
		/**
		 * Like MobileDisclaimersComments, this field shares its type's name.
		 */
		private ProductFamilyBlock ProductFamilyBlock;

		/**
		 * Despite the "Block" in its name, this returns the MobileDisclaimersComments field. That
		 * field has no setter in this class, and neither do the totals or the disclaimers block.
		 */
		public MobileDisclaimersComments getMobileDisclaimersBlock()
		{
			return MobileDisclaimersComments;
		}

		public String getBusinessDate()
		{
			return BusinessDate;
		}

		public String getChangePrimeFlag()
		{
			return ChangePrimeFlag;
		}

		public String getCurrencyCode()
		{
			return CurrencyCode;
		}

		/**
		 * Returns null when the value was absent, so code that formats totals must handle null.
		 */
		public BigDecimal getTotalDepositsCurrentValue()
		{
			return TotalDepositsCurrentValue;
		}

		public BigDecimal getTotalDepositsValueForeignCurrency()
		{
			return TotalDepositsValueForeignCurrency;
		}

		/**
		 * onDataLoaded reads this block's field directly rather than through this getter.
		 */
		public DepositAccountBlockBean getDepositAccountBlock()
		{
			return DepositAccountBlock;
		}

		public DisclaimersBlockBean getDisclaimersBlock()
		{
			return DisclaimersBlock;
		}

		public double getVariableRate()
		{
			return VariableRate;
		}

		public ProductFamilyBlock getProductFamilyBlock()
		{
			return ProductFamilyBlock;
		}

		public void setBusinessDate(String BusinessDate)
		{
			this.BusinessDate = BusinessDate;
		}

		public void setChangePrimeFlag(String ChangePrimeFlag)
		{
			this.ChangePrimeFlag = ChangePrimeFlag;
		}

		public void setCurrencyCode(String CurrencyCode)
		{
			this.CurrencyCode = CurrencyCode;
		}

		/**
		 * Setting a new account block after onDataLoaded has run leaves its deposit entries with
		 * their own product codes.
		 */
		public void setDepositAccountBlock(DepositAccountBlockBean DepositAccountBlock)
		{
			this.DepositAccountBlock = DepositAccountBlock;
		}

		public void setVariableRate(double VariableRate)
		{
			this.VariableRate = VariableRate;
		}

		public void setProductFamilyBlock(ProductFamilyBlock ProductFamilyBlock)
		{
			this.ProductFamilyBlock = ProductFamilyBlock;
		}

		/**
		 * Wrapper around the list of accounts. Its DepositAccountEntry field is read directly by
		 * onDataLoaded, so it must not be null there.
		 */
		public static class DepositAccountBlockBean {

			private List<DepositAccountEntryBean> DepositAccountEntry;

			public List<DepositAccountEntryBean> getDepositAccountEntry()
			{
				return DepositAccountEntry;
			}

			public void setDepositAccountEntry(List<DepositAccountEntryBean> DepositAccountEntry)
			{
				this.DepositAccountEntry = DepositAccountEntry;
			}

			/**
			 * One account. It carries the product code that onDataLoaded pushes into its deposits,
			 * availability flags kept as raw strings, mostly double amounts, and two exact
			 * BigDecimal totals.
			 */
			public static class DepositAccountEntryBean {

				private String AccountNumber;
				/**
				 * This is the source value that onDataLoaded copies into every DepositEntryBean
				 * under this account.
				 */
				private String ProductCode;
				private String ProductDescription;
				private String CurrencyCode;
				/**
				 * The collateral and seizure amounts are primitives, so missing values read as
				 * 0.0.
				 */
				private double CollateralAmount;
				private double SeizureAmount;
				private double CollateralAmountInForeignCurrency;
				private double SeizureAmountInForeignCurrency;
				private String ProductLongName;
				private String ProductShortName;
				private String NewDepositAvailability;
				private BigDecimal TotalDepositsValueInForeignCurrency;
				private BigDecimal TotalDepositsCurrentValue;
				/**
				 * The availability flags stay as raw strings and are not converted to booleans in
				 * this class. This differs from the deposit-entry renewal flags, which are
				 * compared against TRUE.
				 */
				private String IsAvailableInBranch;
				private String IsAvailableInInternet;
				private String IsAvailableInMobile;
				private String ProductFamily;
				private String TermNewAccountNumber;
				/**
				 * May be null. onDataLoaded then has no deposit entries to update for this
				 * account.
				 */
				private DepositDetailsBlockBean DepositDetailsBlock;

				public String getAccountNumber()
				{
					return AccountNumber;
				}

				public String getProductCode()
				{
					return ProductCode;
				}

				public String getProductDescription()
				{
					return ProductDescription;
				}

				public String getCurrencyCode()
				{
					return CurrencyCode;
				}

				public String getProductLongName()
				{
					return ProductLongName;
				}

				public String getProductShortName()
				{
					return ProductShortName;
				}

				public double getCollateralAmount()
				{
					return CollateralAmount;
				}

				public double getCollateralAmountInForeignCurrency()
				{
					return CollateralAmountInForeignCurrency;
				}

				public String getNewDepositAvailability()
				{
					return NewDepositAvailability;
				}

				public BigDecimal getTotalDepositsValueInForeignCurrency()
				{
					return TotalDepositsValueInForeignCurrency;
				}

				public double getSeizureAmount()
				{
					return SeizureAmount;
				}

				public double getSeizureAmountInForeignCurrency()
				{
					return SeizureAmountInForeignCurrency;
				}

				public String getIsAvailableInBranch()
				{
					return IsAvailableInBranch;
				}

				public String getIsAvailableInInternet()
				{
					return IsAvailableInInternet;
				}

				public String getIsAvailableInMobile()
				{
					return IsAvailableInMobile;
				}

				public String getProductFamily()
				{
					return ProductFamily;
				}

				public String getTermNewAccountNumber()
				{
					return TermNewAccountNumber;
				}

				public BigDecimal getTotalDepositsCurrentValue()
				{
					return TotalDepositsCurrentValue;
				}

				public DepositDetailsBlockBean getDepositDetailsBlock()
				{
					return DepositDetailsBlock;
				}

				public void setAccountNumber(String AccountNumber)
				{
					this.AccountNumber = AccountNumber;
				}

				/**
				 * Changing the account's code after onDataLoaded does not reach the deposit
				 * entries. They hold their own copy.
				 */
				public void setProductCode(String ProductCode)
				{
					this.ProductCode = ProductCode;
				}

				public void setProductDescription(String ProductDescription)
				{
					this.ProductDescription = ProductDescription;
				}

				public void setCurrencyCode(String CurrencyCode)
				{
					this.CurrencyCode = CurrencyCode;
				}

				public void setCollateralAmount(double CollateralAmount)
				{
					this.CollateralAmount = CollateralAmount;
				}

				public void setCollateralAmountInForeignCurrency(double CollateralAmountInForeignCurrency)
				{
					this.CollateralAmountInForeignCurrency = CollateralAmountInForeignCurrency;
				}

				public void setSeizureAmount(double SeizureAmount)
				{
					this.SeizureAmount = SeizureAmount;
				}

				public void setSeizureAmountInForeignCurrency(double SeizureAmountInForeignCurrency)
				{
					this.SeizureAmountInForeignCurrency = SeizureAmountInForeignCurrency;
				}

				public void setProductLongName(String ProductLongName)
				{
					this.ProductLongName = ProductLongName;
				}

				public void setProductShortName(String ProductShortName)
				{
					this.ProductShortName = ProductShortName;
				}

				public void setNewDepositAvailability(String NewDepositAvailability)
				{
					this.NewDepositAvailability = NewDepositAvailability;
				}

				public void setIsAvailableInBranch(String IsAvailableInBranch)
				{
					this.IsAvailableInBranch = IsAvailableInBranch;
				}

				public void setIsAvailableInInternet(String IsAvailableInInternet)
				{
					this.IsAvailableInInternet = IsAvailableInInternet;
				}

				public void setIsAvailableInMobile(String IsAvailableInMobile)
				{
					this.IsAvailableInMobile = IsAvailableInMobile;
				}

				public void setProductFamily(String ProductFamily)
				{
					this.ProductFamily = ProductFamily;
				}

				public void setTermNewAccountNumber(String TermNewAccountNumber)
				{
					this.TermNewAccountNumber = TermNewAccountNumber;
				}

				public void setDepositDetailsBlock(DepositDetailsBlockBean DepositDetailsBlock)
				{
					this.DepositDetailsBlock = DepositDetailsBlock;
				}

				/**
				 * Wrapper around the list of deposits of one account. A null list is tolerated by
				 * onDataLoaded.
				 */
				public static class DepositDetailsBlockBean {

					private List<DepositEntryBean> DepositEntry;

					public List<DepositEntryBean> getDepositEntry()
					{
						return DepositEntry;
					}

					public void setDepositEntry(List<DepositEntryBean> DepositEntry)
					{
						this.DepositEntry = DepositEntry;
					}

					/**
					 * One deposit. It is Parcelable through a hand-written field order and
					 * implements InterestInterface so an interests table can read its rate
					 * periods, current period, minimal interest and variable rates.
					 */
					public static class DepositEntryBean implements Parcelable, InterestInterface {

						private String DepositID;
						/**
						 * Stored in the parcel as a single byte: 1 for true and 0 for false.
						 */
						private boolean DepositAggregationInd;
						private String ZakinRegulationSign;
						private String NextExitDate;
						private String MaturityDate;
						private String NextEventInDeposit;
						private double PlacementAmount;
						private double PlacementAmountInForeignCurrency;
						private String CurrencyCode;
						private String CurrencyLongName;
						/**
						 * Boxed so the value can be missing. After a parcel round trip, a null
						 * comes back as NaN, because writeToParcel writes NaN in its place.
						 */
						private Double CurrencyExchangeRate;
						private String BasePrice;
						/**
						 * Same null-to-NaN behaviour across a parcel as CurrencyExchangeRate.
						 */
						private Double CurrentPrice;
						private String IsPlacementAllowed;
						private String IsPlacementWithdrawalAllowed;
						private String IsFutureWithdrawalAllowed;
						/**
						 * The renewal flags are strings. Two of them are turned into booleans by
						 * their getters, using an exact comparison with TRUE.
						 */
						private String IsRenewalAllowed;
						private String IsPlacementOnlyRenewalAllowed;
						private String IsPlacementAndInterestRenewalAllowed;
						private String IsUnRenewalAllowed;
						private String LastRenewalDate;
						private boolean IsStandingOrder;
						/**
						 * The three BigDecimal values travel through the parcel as text, which
						 * keeps every digit and the scale.
						 */
						private BigDecimal CurrentForeignCurrencyValue;
						private BigDecimal CurrentValue;
						private BigDecimal MaturityValue;
						private double MaturityValueInForeignCurrency;
						private String AvailabilityDate;
						private double AvailabilityDateValue;
						private double AvailabilityDateValueInForeignCurrency;
						private String WinningTrack;
						/**
						 * Overwritten by the owning account's product code in onDataLoaded.
						 */
						private String ProductCode;
						private String ProductCategory;
						private String ProductShortName;
						private String ProductLongName;
						/**
						 * May be null. getRatePeriodObjectList and extractCurrentRatePeriod then
						 * return an empty list and null, and getVariableRate returns NaN.
						 */
						private RatesPeriodBlockBean RatesPeriodBlock;
						private String IncrementFromStartFlag;
						private String ChannelLeftRenewals;
						private String RenewalCode;
						private String ExecutionChannel;
						private String PlacementDate;
						private double MonthlyPlacementAmount;
						private double MonthlyPlacementAmountInForeignCurrency;
						private double FutureWithdrawalAmount;
						private double FutureWithdrawalAmountInForeignCurrency;
						private String IsCancelFutureWithdrawalAllowed;
						private String WithdrawalType;
						private double WithdrawalAmount;
						private double WithdrawalAmountInForeignCurrency;
						private String DepositPersonalName;
						private String FutureWithdrawalType;
						private String FutureWithdrawalDate;
						/**
						 * These boxed values turn from null into NaN when the entry goes through a
						 * parcel.
						 */
						private Double NextExitPointValue;
						private Double NextExitPointForeignCurrencyValue;
						private Double MinimalInterestForCalc;
						private String PlanStatus;
						private String TermNewAccountNumber;
						private String CreditCardNumInKeyDeposit;
						private String AccountNumber;

						/**
						 * Reads fields in exactly the order and with the same types that
						 * writeToParcel writes them. Any added or moved field must change both
						 * methods at the same position, or every later field reads the wrong
						 * bytes. Because this is the only constructor declared, the class has no
						 * no-argument constructor.
						 */
						protected DepositEntryBean(Parcel in)
						{
							ProductShortName = in.readString();
							ProductCode = in.readString();
							ProductLongName = in.readString();
							DepositID = in.readString();
							// A nonzero byte means true, which matches the 1 or 0 that
							// writeToParcel writes.
							DepositAggregationInd = in.readByte() != 0;
							ZakinRegulationSign = in.readString();
							NextExitDate = in.readString();
							MaturityDate = in.readString();
							NextEventInDeposit = in.readString();
							PlacementAmount = in.readDouble();
							PlacementAmountInForeignCurrency = in.readDouble();
							CurrencyCode = in.readString();
							CurrencyLongName = in.readString();
							// readDouble returns a primitive that is boxed into the Double field,
							// so a value written as NaN for null comes back as NaN, not null.
							CurrencyExchangeRate = in.readDouble();
							BasePrice = in.readString();
							CurrentPrice = in.readDouble();
							IsPlacementAllowed = in.readString();
							IsPlacementWithdrawalAllowed = in.readString();
							IsFutureWithdrawalAllowed = in.readString();
							IsRenewalAllowed = in.readString();
							IsPlacementOnlyRenewalAllowed = in.readString();
							IsPlacementAndInterestRenewalAllowed = in.readString();
							IsUnRenewalAllowed = in.readString();
							LastRenewalDate = in.readString();
							IsStandingOrder = in.readByte() != 0;

							// decimal values are written as strings, empty when absent
							String a = in.readString();
							// The text is the BigDecimal's own string form, which new BigDecimal
							// parses back to an equal value with the same scale. For example,
							// "1000.50" returns as 1000.50 with scale 2. Text that does not pass
							// hasText leaves the field null.
							if(FormatUtils.hasText(a))
								CurrentValue = new BigDecimal(a);
							// Same text round trip for the foreign-currency value, read second
							// just as it is written second.
							a = in.readString();
							if(FormatUtils.hasText(a))
								CurrentForeignCurrencyValue = new BigDecimal(a);
							// Same text round trip for the maturity value, the third of the three
							// decimal strings.
							a = in.readString();
							if(FormatUtils.hasText(a))
								MaturityValue = new BigDecimal(a);
							MaturityValueInForeignCurrency = in.readDouble();
							AvailabilityDate = in.readString();
							AvailabilityDateValue = in.readDouble();
							AvailabilityDateValueInForeignCurrency = in.readDouble();
							WinningTrack = in.readString();
							ProductCategory = in.readString();
							// The class loader of RatesPeriodBlockBean lets the parcel find that
							// class's CREATOR. A block written as null reads back as null.
							RatesPeriodBlock = in.readParcelable(RatesPeriodBlockBean.class.getClassLoader());
							IncrementFromStartFlag = in.readString();
							ChannelLeftRenewals = in.readString();
							RenewalCode = in.readString();
							ExecutionChannel = in.readString();
							PlacementDate = in.readString();
							MonthlyPlacementAmount = in.readDouble();
							MonthlyPlacementAmountInForeignCurrency = in.readDouble();
							FutureWithdrawalAmount = in.readDouble();
							FutureWithdrawalAmountInForeignCurrency = in.readDouble();
							IsCancelFutureWithdrawalAllowed = in.readString();
							WithdrawalType = in.readString();
							WithdrawalAmount = in.readDouble();
							WithdrawalAmountInForeignCurrency = in.readDouble();
							DepositPersonalName = in.readString();
							FutureWithdrawalType = in.readString();
							FutureWithdrawalDate = in.readString();
							// NaN here stands for a value that was null before writing.
							NextExitPointValue = in.readDouble();
							NextExitPointForeignCurrencyValue = in.readDouble();
							MinimalInterestForCalc = in.readDouble();
							PlanStatus = in.readString();
							TermNewAccountNumber = in.readString();
							CreditCardNumInKeyDeposit = in.readString();
							// The last field read. It must stay the last field written.
							AccountNumber = in.readString();
						}

						/**
						 * Android's Parcelable protocol locates this public static CREATOR to
						 * rebuild entries. createFromParcel delegates to the parcel constructor,
						 * and newArray sizes typed arrays.
						 */
						public static final Creator<DepositEntryBean> CREATOR = new Creator<DepositEntryBean>() {
							@Override
							public DepositEntryBean createFromParcel(Parcel in)
							{
								return new DepositEntryBean(in);
							}

							@Override
							public DepositEntryBean[] newArray(int size)
							{
								return new DepositEntryBean[size];
							}
						};

						public String getDepositID()
						{
							return DepositID;
						}

						public boolean getDepositAggregationInd()
						{
							return DepositAggregationInd;
						}

						public String getZakinRegulationSign()
						{
							return ZakinRegulationSign;
						}

						public String getNextExitDate()
						{
							return NextExitDate;
						}

						public String getMaturityDate()
						{
							return MaturityDate;
						}

						public String getNextEventInDeposit()
						{
							return NextEventInDeposit;
						}

						public double getPlacementAmount()
						{
							return PlacementAmount;
						}

						public double getPlacementAmountInForeignCurrency()
						{
							return PlacementAmountInForeignCurrency;
						}

						public String getCurrencyCode()
						{
							return CurrencyCode;
						}

						public String getCurrencyLongName()
						{
							return CurrencyLongName;
						}

						public Double getCurrencyExchangeRate()
						{
							return CurrencyExchangeRate;
						}

						public String getBasePrice()
						{
							return BasePrice;
						}

						public Double getCurrentPrice()
						{
							return CurrentPrice;
						}

						public String getIsPlacementAllowed()
						{
							return IsPlacementAllowed;
						}

						public String getIsPlacementWithdrawalAllowed()
						{
							return IsPlacementWithdrawalAllowed;
						}

						public String getIsFutureWithdrawalAllowed()
						{
							return IsFutureWithdrawalAllowed;
						}

						public String getIsRenewalAllowed()
						{
							return IsRenewalAllowed;
						}

						public String getIsUnRenewalAllowed()
						{
							return IsUnRenewalAllowed;
						}

						public String getLastRenewalDate()
						{
							return LastRenewalDate;
						}

						public boolean getIsStandingOrder()
						{
							return IsStandingOrder;
						}

						public BigDecimal getCurrentForeignCurrencyValue()
						{
							return CurrentForeignCurrencyValue;
						}

						public BigDecimal getCurrentValue()
						{
							return CurrentValue;
						}

						public BigDecimal getMaturityValue()
						{
							return MaturityValue;
						}

						public double getMaturityValueInForeignCurrency()
						{
							return MaturityValueInForeignCurrency;
						}

						public String getAvailabilityDate()
						{
							return AvailabilityDate;
						}

						public double getAvailabilityDateValue()
						{
							return AvailabilityDateValue;
						}

						public double getAvailabilityDateValueInForeignCurrency()
						{
							return AvailabilityDateValueInForeignCurrency;
						}

						public String getProductCode()
						{
							return ProductCode;
						}

						public String getProductShortName()
						{
							return ProductShortName;
						}

						public String getProductLongName()
						{
							return ProductLongName;
						}

						public RatesPeriodBlockBean getRatesPeriodBlock()
						{
							return RatesPeriodBlock;
						}

						public String getChannelLeftRenewals()
						{
							return ChannelLeftRenewals;
						}

						public String getRenewalCode()
						{
							return RenewalCode;
						}

						public String getExecutionChannel()
						{
							return ExecutionChannel;
						}

						public String getPlacementDate()
						{
							return PlacementDate;
						}

						public double getMonthlyPlacementAmount()
						{
							return MonthlyPlacementAmount;
						}

						public double getMonthlyPlacementAmountInForeignCurrency()
						{
							return MonthlyPlacementAmountInForeignCurrency;
						}

						public double getFutureWithdrawalAmount()
						{
							return FutureWithdrawalAmount;
						}

						public double getFutureWithdrawalAmountInForeignCurrency()
						{
							return FutureWithdrawalAmountInForeignCurrency;
						}

						public String getIsCancelFutureWithdrawalAllowed()
						{
							return IsCancelFutureWithdrawalAllowed;
						}

						public String getWithdrawalType()
						{
							return WithdrawalType;
						}

						public double getWithdrawalAmount()
						{
							return WithdrawalAmount;
						}

						public double getWithdrawalAmountInForeignCurrency()
						{
							return WithdrawalAmountInForeignCurrency;
						}

						public String getDepositPersonalName()
						{
							return DepositPersonalName;
						}

						public String getFutureWithdrawalType()
						{
							return FutureWithdrawalType;
						}

						public String getFutureWithdrawalDate()
						{
							return FutureWithdrawalDate;
						}

						public Double getNextExitPointValue()
						{
							return NextExitPointValue;
						}

						public Double getNextExitPointForeignCurrencyValue()
						{
							return NextExitPointForeignCurrencyValue;
						}

						public String getPlanStatus()
						{
							return PlanStatus;
						}

						public String getTermNewAccountNumber()
						{
							return TermNewAccountNumber;
						}

						public String getCreditCardNumInKeyDeposit()
						{
							return CreditCardNumInKeyDeposit;
						}

						/**
						 * Exact comparison with TRUE: "True" gives true, while "true" or any other
						 * text gives false. equals is called on the field, so the field must be
						 * non-null.
						 */
						public boolean getIsPlacementAndInterestRenewalAllowed()
						{
							return IsPlacementAndInterestRenewalAllowed.equals(TRUE);
						}

						/**
						 * Same exact comparison with TRUE as the placement-and-interest flag, with
						 * the same need for a non-null field.
						 */
						public boolean getIsPlacementOnlyRenewalAllowed()
						{
							return IsPlacementOnlyRenewalAllowed.equals(TRUE);
						}

						public void setDepositID(String DepositID)
						{
							this.DepositID = DepositID;
						}

						/**
						 * Called by onDataLoaded to copy in the owning account's product code.
						 */
						public void setProductCode(String productCode)
						{
							this.ProductCode = productCode;
						}

						public void setProductLongName(String ProductLongName)
						{
							this.ProductLongName = ProductLongName;
						}

						public void setProductShortName(String ProductShortName)
						{
							this.ProductShortName = ProductShortName;
						}

						public void setDepositAggregationInd(boolean DepositAggregationInd)
						{
							this.DepositAggregationInd = DepositAggregationInd;
						}

						public void setZakinRegulationSign(String ZakinRegulationSign)
						{
							this.ZakinRegulationSign = ZakinRegulationSign;
						}

						public void setNextExitDate(String NextExitDate)
						{
							this.NextExitDate = NextExitDate;
						}

						public void setMaturityDate(String MaturityDate)
						{
							this.MaturityDate = MaturityDate;
						}

						public void setNextEventInDeposit(String NextEventInDeposit)
						{
							this.NextEventInDeposit = NextEventInDeposit;
						}

						public void setPlacementAmount(double PlacementAmount)
						{
							this.PlacementAmount = PlacementAmount;
						}

						public void setPlacementAmountInForeignCurrency(double PlacementAmountInForeignCurrency)
						{
							this.PlacementAmountInForeignCurrency = PlacementAmountInForeignCurrency;
						}

						public void setCurrencyCode(String CurrencyCode)
						{
							this.CurrencyCode = CurrencyCode;
						}

						public void setCurrencyLongName(String CurrencyLongName)
						{
							this.CurrencyLongName = CurrencyLongName;
						}

						/**
						 * Takes a primitive that is boxed into the Double field, so this setter
						 * cannot store null.
						 */
						public void setCurrencyExchangeRate(double CurrencyExchangeRate)
						{
							this.CurrencyExchangeRate = CurrencyExchangeRate;
						}

						public void setBasePrice(String BasePrice)
						{
							this.BasePrice = BasePrice;
						}

						/**
						 * Like setCurrencyExchangeRate, this boxes a primitive and cannot clear
						 * the field to null.
						 */
						public void setCurrentPrice(double CurrentPrice)
						{
							this.CurrentPrice = CurrentPrice;
						}

						public void setIsPlacementAllowed(String IsPlacementAllowed)
						{
							this.IsPlacementAllowed = IsPlacementAllowed;
						}

						public void setIsPlacementWithdrawalAllowed(String IsPlacementWithdrawalAllowed)
						{
							this.IsPlacementWithdrawalAllowed = IsPlacementWithdrawalAllowed;
						}

						public void setIsFutureWithdrawalAllowed(String IsFutureWithdrawalAllowed)
						{
							this.IsFutureWithdrawalAllowed = IsFutureWithdrawalAllowed;
						}

						public void setIsRenewalAllowed(String IsRenewalAllowed)
						{
							this.IsRenewalAllowed = IsRenewalAllowed;
						}

						public void setIsPlacementOnlyRenewalAllowed(String IsPlacementOnlyRenewalAllowed)
						{
							this.IsPlacementOnlyRenewalAllowed = IsPlacementOnlyRenewalAllowed;
						}

						public void setIsPlacementAndInterestRenewalAllowed(String IsPlacementAndInterestRenewalAllowed)
						{
							this.IsPlacementAndInterestRenewalAllowed = IsPlacementAndInterestRenewalAllowed;
						}

						public void setIsUnRenewalAllowed(String IsUnRenewalAllowed)
						{
							this.IsUnRenewalAllowed = IsUnRenewalAllowed;
						}

						public void setLastRenewalDate(String LastRenewalDate)
						{
							this.LastRenewalDate = LastRenewalDate;
						}

						public void setIsStandingOrder(boolean IsStandingOrder)
						{
							this.IsStandingOrder = IsStandingOrder;
						}

						public void setMaturityValueInForeignCurrency(double MaturityValueInForeignCurrency)
						{
							this.MaturityValueInForeignCurrency = MaturityValueInForeignCurrency;
						}


						public void setAvailabilityDate(String AvailabilityDate)
						{
							this.AvailabilityDate = AvailabilityDate;
						}

						public void setAvailabilityDateValue(double AvailabilityDateValue)
						{
							this.AvailabilityDateValue = AvailabilityDateValue;
						}

						public void setAvailabilityDateValueInForeignCurrency(double AvailabilityDateValueInForeignCurrency)
						{
							this.AvailabilityDateValueInForeignCurrency = AvailabilityDateValueInForeignCurrency;
						}

						public void setWinningTrack(String WinningTrack)
						{
							this.WinningTrack = WinningTrack;
						}

						public void setProductCategory(String ProductCategory)
						{
							this.ProductCategory = ProductCategory;
						}

						public void setRatesPeriodBlock(RatesPeriodBlockBean RatesPeriodBlock)
						{
							this.RatesPeriodBlock = RatesPeriodBlock;
						}

						public void setIncrementFromStartFlag(String IncrementFromStartFlag)
						{
							this.IncrementFromStartFlag = IncrementFromStartFlag;
						}

						public void setChannelLeftRenewals(String ChannelLeftRenewals)
						{
							this.ChannelLeftRenewals = ChannelLeftRenewals;
						}

						public void setRenewalCode(String RenewalCode)
						{
							this.RenewalCode = RenewalCode;
						}

						public void setExecutionChannel(String ExecutionChannel)
						{
							this.ExecutionChannel = ExecutionChannel;
						}

						public void setPlacementDate(String PlacementDate)
						{
							this.PlacementDate = PlacementDate;
						}

						public void setMonthlyPlacementAmount(double MonthlyPlacementAmount)
						{
							this.MonthlyPlacementAmount = MonthlyPlacementAmount;
						}

						public void setMonthlyPlacementAmountInForeignCurrency(double MonthlyPlacementAmountInForeignCurrency)
						{
							this.MonthlyPlacementAmountInForeignCurrency = MonthlyPlacementAmountInForeignCurrency;
						}

						public void setFutureWithdrawalAmount(double FutureWithdrawalAmount)
						{
							this.FutureWithdrawalAmount = FutureWithdrawalAmount;
						}

						public void setFutureWithdrawalAmountInForeignCurrency(double FutureWithdrawalAmountInForeignCurrency)
						{
							this.FutureWithdrawalAmountInForeignCurrency = FutureWithdrawalAmountInForeignCurrency;
						}

						public void setIsCancelFutureWithdrawalAllowed(String IsCancelFutureWithdrawalAllowed)
						{
							this.IsCancelFutureWithdrawalAllowed = IsCancelFutureWithdrawalAllowed;
						}

						public void setWithdrawalType(String WithdrawalType)
						{
							this.WithdrawalType = WithdrawalType;
						}

						public void setWithdrawalAmount(double WithdrawalAmount)
						{
							this.WithdrawalAmount = WithdrawalAmount;
						}

						public void setWithdrawalAmountInForeignCurrency(double WithdrawalAmountInForeignCurrency)
						{
							this.WithdrawalAmountInForeignCurrency = WithdrawalAmountInForeignCurrency;
						}

						public void setDepositPersonalName(String DepositPersonalName)
						{
							this.DepositPersonalName = DepositPersonalName;
						}

						public void setTermNewAccountNumber(String TermNewAccountNumber)
						{
							this.TermNewAccountNumber = TermNewAccountNumber;
						}

						public String getAccountNumber()
						{
							return AccountNumber;
						}

						/**
						 * Part of InterestInterface, returned unchanged from the stored string.
						 */
						@Override
						public String getWinningTrack()
						{
							return WinningTrack;
						}

						@Override
						public String getProductCategory()
						{
							return ProductCategory;
						}

						/**
						 * Holds a deposit's rate periods. It is written to a parcel as a typed
						 * list of RatesPeriodEntryBean.
						 */
						public static class RatesPeriodBlockBean implements Parcelable {

							private List<RatesPeriodEntryBean> RatesPeriodEntry;

							/**
							 * Always creates a fresh, non-null list and fills it in order with
							 * entries rebuilt by the entry CREATOR.
							 */
							protected RatesPeriodBlockBean(Parcel in)
							{
								RatesPeriodEntry = new ArrayList<>();
								in.readTypedList(RatesPeriodEntry, RatesPeriodEntryBean.CREATOR);
							}

							/**
							 * The CREATOR that readParcelable in DepositEntryBean finds for this
							 * class.
							 */
							public static final Creator<RatesPeriodBlockBean> CREATOR = new Creator<RatesPeriodBlockBean>() {
								@Override
								public RatesPeriodBlockBean createFromParcel(Parcel in)
								{
									return new RatesPeriodBlockBean(in);
								}

								@Override
								public RatesPeriodBlockBean[] newArray(int size)
								{
									return new RatesPeriodBlockBean[size];
								}
							};

							public List<RatesPeriodEntryBean> getRatesPeriodEntry()
							{
								return RatesPeriodEntry;
							}

							public void setRatesPeriodEntry(List<RatesPeriodEntryBean> RatesPeriodEntry)
							{
								this.RatesPeriodEntry = RatesPeriodEntry;
							}

							@Override
							public int describeContents()
							{
								return 0;
							}

							@Override
							public void writeToParcel(Parcel dest, int flags)
							{
								// writeTypedList writes the entry count and then each entry
								// through its own writeToParcel. The constructor reads them back
								// in the same order.
								dest.writeTypedList(RatesPeriodEntry);
							}

							/**
							 * One rate period. A main track and a secondary track each hold fixed,
							 * spread, variable, calculated-variable and effective rates, plus
							 * linkage currency and index. Several getters serve the interests
							 * table through RatePeriodObject.
							 */
							public static class RatesPeriodEntryBean implements InterestsTableAdapter.RatePeriodObject {

								private String PeriodNum;
								private String PeriodLength;
								private String PeriodType;
								private String IsCurrentPeriod;
								/**
								 * VariableRate is a primitive and is read by
								 * DepositEntryBean.getVariableRate(int).
								 */
								private double VariableRate;
								/**
								 * The boxed main-track values and the secondary fixed rate may be
								 * null before parceling and become NaN after it. The other rate
								 * fields are primitives that default to 0.0.
								 */
								private Double MainTrackFixedRate;
								private Double MainTrackSpread;
								private String MainTrackVariable;
								private Double MainTrackCalculatedVariableRate;
								private String MainTrackLinkageCurrencyCode;
								private String MainTrackLinkageCurrencyName;
								private String MainTrackLinkageIndex;
								private double MainTrackEffectiveRate;
								private Double SecondaryTrackFixedRate;
								private double SecondaryTrackSpread;
								private String SecondaryTrackVariable;
								private double SecondaryTrackCalculatedVariableRate;
								private String SecondaryTrackLinkageCurrencyCode;
								private String SecondaryTrackCurrencyName;
								private String SecondaryTrackLinkageIndex;
								private double SecondaryTrackEffectiveRate;

								/**
								 * Mirrors the order and types of writeToParcel in this class field
								 * for field. The two methods must change together.
								 */
								protected RatesPeriodEntryBean(Parcel in)
								{
									PeriodNum = in.readString();
									PeriodLength = in.readString();
									PeriodType = in.readString();
									IsCurrentPeriod = in.readString();
									VariableRate = in.readDouble();
									// A null written as NaN comes back as NaN, not null.
									MainTrackFixedRate = in.readDouble();
									MainTrackSpread = in.readDouble();
									MainTrackVariable = in.readString();
									MainTrackCalculatedVariableRate = in.readDouble();
									MainTrackLinkageCurrencyCode = in.readString();
									MainTrackLinkageCurrencyName = in.readString();
									MainTrackLinkageIndex = in.readString();
									MainTrackEffectiveRate = in.readDouble();
									SecondaryTrackFixedRate = in.readDouble();
									SecondaryTrackSpread = in.readDouble();
									SecondaryTrackVariable = in.readString();
									SecondaryTrackCalculatedVariableRate = in.readDouble();
									SecondaryTrackLinkageCurrencyCode = in.readString();
									SecondaryTrackCurrencyName = in.readString();
									SecondaryTrackLinkageIndex = in.readString();
									SecondaryTrackEffectiveRate = in.readDouble();
								}

								/**
								 * Used by RatesPeriodBlockBean's readTypedList to rebuild each
								 * entry.
								 */
								public static final Creator<RatesPeriodEntryBean> CREATOR = new Creator<RatesPeriodEntryBean>() {
									@Override
									public RatesPeriodEntryBean createFromParcel(Parcel in)
									{
										return new RatesPeriodEntryBean(in);
									}

									@Override
									public RatesPeriodEntryBean[] newArray(int size)
									{
										return new RatesPeriodEntryBean[size];
									}
								};

								public String getPeriodNum()
								{
									return PeriodNum;
								}

								/**
								 * Interface name for the same PeriodNum value that getPeriodNum
								 * returns.
								 */
								@Override
								public String getPeriodNumber()
								{
									return PeriodNum;
								}

								public String getPeriodLength()
								{
									return PeriodLength;
								}

								@Override
								public String getPeriodType()
								{
									return PeriodType;
								}

								/**
								 * Accepts "True" or "true" only. For example, "TRUE" or "1" give
								 * false. The field is dereferenced, so it must be non-null.
								 * extractCurrentRatePeriod picks the first entry for which this
								 * returns true.
								 */
								@Override
								public boolean getIsCurrentPeriod()
								{
									return IsCurrentPeriod.equals(TRUE) || IsCurrentPeriod.equals("true");
								}

								@Override
								public Double getMainTrackFixedRate()
								{
									return MainTrackFixedRate;
								}

								@Override
								public Double getMainTrackSpread()
								{
									return MainTrackSpread;
								}

								@Override
								public String getMainTrackVariable()
								{
									return MainTrackVariable;
								}

								@Override
								public Double getMainTrackCalculatedVariableRate()
								{
									return MainTrackCalculatedVariableRate;
								}

								public String getMainTrackLinkageCurrencyCode()
								{
									return MainTrackLinkageCurrencyCode;
								}

								@Override
								public String getMainTrackLinkageCurrencyName()
								{
									return MainTrackLinkageCurrencyName;
								}

								@Override
								public String getMainTrackLinkageIndex()
								{
									return MainTrackLinkageIndex;
								}

								public double getMainTrackEffectiveRate()
								{
									return MainTrackEffectiveRate;
								}

								@Override
								public Double getSecondaryTrackFixedRate()
								{
									return SecondaryTrackFixedRate;
								}

								public double getSecondaryTrackSpread()
								{
									return SecondaryTrackSpread;
								}

								public String getSecondaryTrackVariable()
								{
									return SecondaryTrackVariable;
								}

								public double getSecondaryTrackCalculatedVariableRate()
								{
									return SecondaryTrackCalculatedVariableRate;
								}

								public String getSecondaryTrackLinkageCurrencyCode()
								{
									return SecondaryTrackLinkageCurrencyCode;
								}

								public String getSecondaryTrackCurrencyName()
								{
									return SecondaryTrackCurrencyName;
								}

								public String getSecondaryTrackLinkageIndex()
								{
									return SecondaryTrackLinkageIndex;
								}

								public double getSecondaryTrackEffectiveRate()
								{
									return SecondaryTrackEffectiveRate;
								}

								public void setPeriodNum(String PeriodNum)
								{
									this.PeriodNum = PeriodNum;
								}

								public void setPeriodLength(String PeriodLength)
								{
									this.PeriodLength = PeriodLength;
								}

								public void setPeriodType(String PeriodType)
								{
									this.PeriodType = PeriodType;
								}

								public void setIsCurrentPeriod(String IsCurrentPeriod)
								{
									this.IsCurrentPeriod = IsCurrentPeriod;
								}

								public void setVariableRate(double VariableRate)
								{
									this.VariableRate = VariableRate;
								}

								public void setMainTrackFixedRate(double MainTrackFixedRate)
								{
									this.MainTrackFixedRate = MainTrackFixedRate;
								}

								public void setMainTrackSpread(double MainTrackSpread)
								{
									this.MainTrackSpread = MainTrackSpread;
								}

								public void setMainTrackVariable(String MainTrackVariable)
								{
									this.MainTrackVariable = MainTrackVariable;
								}

								public void setMainTrackCalculatedVariableRate(double MainTrackCalculatedVariableRate)
								{
									this.MainTrackCalculatedVariableRate = MainTrackCalculatedVariableRate;
								}

								public void setMainTrackLinkageCurrencyCode(String MainTrackLinkageCurrencyCode)
								{
									this.MainTrackLinkageCurrencyCode = MainTrackLinkageCurrencyCode;
								}

								public void setMainTrackLinkageCurrencyName(String MainTrackLinkageCurrencyName)
								{
									this.MainTrackLinkageCurrencyName = MainTrackLinkageCurrencyName;
								}

								public void setMainTrackLinkageIndex(String MainTrackLinkageIndex)
								{
									this.MainTrackLinkageIndex = MainTrackLinkageIndex;
								}

								public void setMainTrackEffectiveRate(double MainTrackEffectiveRate)
								{
									this.MainTrackEffectiveRate = MainTrackEffectiveRate;
								}

								public void setSecondaryTrackFixedRate(double SecondaryTrackFixedRate)
								{
									this.SecondaryTrackFixedRate = SecondaryTrackFixedRate;
								}

								public void setSecondaryTrackSpread(double SecondaryTrackSpread)
								{
									this.SecondaryTrackSpread = SecondaryTrackSpread;
								}

								public void setSecondaryTrackVariable(String SecondaryTrackVariable)
								{
									this.SecondaryTrackVariable = SecondaryTrackVariable;
								}

								public void setSecondaryTrackCalculatedVariableRate(double SecondaryTrackCalculatedVariableRate)
								{
									this.SecondaryTrackCalculatedVariableRate = SecondaryTrackCalculatedVariableRate;
								}

								public void setSecondaryTrackLinkageCurrencyCode(String SecondaryTrackLinkageCurrencyCode)
								{
									this.SecondaryTrackLinkageCurrencyCode = SecondaryTrackLinkageCurrencyCode;
								}

								public void setSecondaryTrackCurrencyName(String SecondaryTrackCurrencyName)
								{
									this.SecondaryTrackCurrencyName = SecondaryTrackCurrencyName;
								}

								public void setSecondaryTrackLinkageIndex(String SecondaryTrackLinkageIndex)
								{
									this.SecondaryTrackLinkageIndex = SecondaryTrackLinkageIndex;
								}

								public void setSecondaryTrackEffectiveRate(double SecondaryTrackEffectiveRate)
								{
									this.SecondaryTrackEffectiveRate = SecondaryTrackEffectiveRate;
								}

								public double getVariableRate()
								{
									return VariableRate;
								}

								/**
								 * Gives the table the raw period-length string without converting
								 * it to a number.
								 */
								@Override
								public String getPeriodLengthStr()
								{
									return PeriodLength;
								}

								@Override
								public int describeContents()
								{
									return 0;
								}

								/**
								 * Each nullable Double is replaced in the field itself with NaN
								 * before it is written. After this method runs, the object's own
								 * getters return NaN where they returned null before.
								 */
								@Override
								public void writeToParcel(Parcel dest, int flags)
								{
									dest.writeString(PeriodNum);
									dest.writeString(PeriodLength);
									dest.writeString(PeriodType);
									dest.writeString(IsCurrentPeriod);
									dest.writeDouble(VariableRate);
									// NaN is written because writeDouble cannot carry null. The
									// constructor reads the value back as NaN.
									if(MainTrackFixedRate == null)
										MainTrackFixedRate = Double.NaN;
									dest.writeDouble(MainTrackFixedRate);
									if(MainTrackSpread == null)
										MainTrackSpread = Double.NaN;
									dest.writeDouble(MainTrackSpread);
									dest.writeString(MainTrackVariable);
									if(MainTrackCalculatedVariableRate == null)
										MainTrackCalculatedVariableRate = Double.NaN;
									dest.writeDouble(MainTrackCalculatedVariableRate);
									dest.writeString(MainTrackLinkageCurrencyCode);
									dest.writeString(MainTrackLinkageCurrencyName);
									dest.writeString(MainTrackLinkageIndex);
									dest.writeDouble(MainTrackEffectiveRate);
									if(SecondaryTrackFixedRate == null)
										SecondaryTrackFixedRate= Double.NaN;
									dest.writeDouble(SecondaryTrackFixedRate);
									// SecondaryTrackSpread is a primitive, so it needs no null
									// substitution.
									dest.writeDouble(SecondaryTrackSpread);
									dest.writeString(SecondaryTrackVariable);
									dest.writeDouble(SecondaryTrackCalculatedVariableRate);
									dest.writeString(SecondaryTrackLinkageCurrencyCode);
									dest.writeString(SecondaryTrackCurrencyName);
									dest.writeString(SecondaryTrackLinkageIndex);
									dest.writeDouble(SecondaryTrackEffectiveRate);
								}
							}
						}

						/**
						 * Returns 0: the parcel carries no file descriptors.
						 */
						@Override
						public int describeContents()
						{
							return 0;
						}

						/**
						 * The write order here is the contract that the parcel constructor reads
						 * back. DepositPeriodBlock is not written, so an entry rebuilt from a
						 * parcel has it null.
						 */
						@Override
						public void writeToParcel(Parcel dest, int flags)
						{
							dest.writeString(ProductShortName);
							dest.writeString(ProductCode);
							dest.writeString(ProductLongName);
							dest.writeString(DepositID);
							// Booleans become a single byte, 1 or 0.
							dest.writeByte((byte) (DepositAggregationInd ? 1 : 0));
							dest.writeString(ZakinRegulationSign);
							dest.writeString(NextExitDate);
							dest.writeString(MaturityDate);
							dest.writeString(NextEventInDeposit);
							dest.writeDouble(PlacementAmount);
							dest.writeDouble(PlacementAmountInForeignCurrency);
							dest.writeString(CurrencyCode);
							dest.writeString(CurrencyLongName);
							// Both the parcel and this object's field now hold NaN where the value
							// was null.
							if(CurrencyExchangeRate == null)
								CurrencyExchangeRate = Double.NaN;
							dest.writeDouble(CurrencyExchangeRate);
							dest.writeString(BasePrice);
							if(CurrentPrice == null)
								CurrentPrice = Double.NaN;
							dest.writeDouble(CurrentPrice);
							dest.writeString(IsPlacementAllowed);
							dest.writeString(IsPlacementWithdrawalAllowed);
							dest.writeString(IsFutureWithdrawalAllowed);
							dest.writeString(IsRenewalAllowed);
							dest.writeString(IsPlacementOnlyRenewalAllowed);
							dest.writeString(IsPlacementAndInterestRenewalAllowed);
							dest.writeString(IsUnRenewalAllowed);
							dest.writeString(LastRenewalDate);
							// getIsStandingOrder returns the field itself, so this writes the same
							// byte as using IsStandingOrder directly.
							dest.writeByte((byte) (getIsStandingOrder() ? 1 : 0));
							// A non-null value is written as its string form, so its digits and
							// scale survive the round trip.
							if(CurrentValue != null) {
								dest.writeString(String.valueOf(CurrentValue));
							}
							else {
								dest.writeString("");
							}
							if(CurrentForeignCurrencyValue != null) {
								dest.writeString(String.valueOf(CurrentForeignCurrencyValue));
							}
							else {
								dest.writeString("");
							}
							if(MaturityValue != null) {
								dest.writeString(String.valueOf(MaturityValue));
							}
							else {
								dest.writeString("");
							}
							dest.writeDouble(MaturityValueInForeignCurrency);
							dest.writeString(AvailabilityDate);
							dest.writeDouble(AvailabilityDateValue);
							dest.writeDouble(AvailabilityDateValueInForeignCurrency);
							dest.writeString(WinningTrack);
							dest.writeString(ProductCategory);
							// writeParcelable records the class along with the content, so the
							// constructor's readParcelable can find RatesPeriodBlockBean.CREATOR.
							// A null block is allowed.
							dest.writeParcelable(RatesPeriodBlock, 0);
							dest.writeString(IncrementFromStartFlag);
							dest.writeString(ChannelLeftRenewals);
							dest.writeString(RenewalCode);
							dest.writeString(ExecutionChannel);
							dest.writeString(PlacementDate);
							dest.writeDouble(MonthlyPlacementAmount);
							dest.writeDouble(MonthlyPlacementAmountInForeignCurrency);
							dest.writeDouble(FutureWithdrawalAmount);
							dest.writeDouble(FutureWithdrawalAmountInForeignCurrency);
							dest.writeString(IsCancelFutureWithdrawalAllowed);
							dest.writeString(WithdrawalType);
							dest.writeDouble(WithdrawalAmount);
							dest.writeDouble(WithdrawalAmountInForeignCurrency);
							dest.writeString(DepositPersonalName);
							dest.writeString(FutureWithdrawalType);
							dest.writeString(FutureWithdrawalDate);
							// The three trailing nullable Doubles get the same NaN substitution,
							// in the order the constructor reads them.
							if(NextExitPointValue == null)
								NextExitPointValue = Double.NaN;
							dest.writeDouble(NextExitPointValue);
							if(NextExitPointForeignCurrencyValue == null)
								NextExitPointForeignCurrencyValue = Double.NaN;
							dest.writeDouble(NextExitPointForeignCurrencyValue);
							if(MinimalInterestForCalc == null)
								MinimalInterestForCalc = Double.NaN;
							dest.writeDouble(MinimalInterestForCalc);
							dest.writeString(PlanStatus);
							dest.writeString(TermNewAccountNumber);
							dest.writeString(CreditCardNumInKeyDeposit);
							dest.writeString(AccountNumber);
						}

						/**
						 * The popup shows exactly the same periods as the full list.
						 */
						@Override
						public ArrayList<InterestsTableAdapter.RatePeriodObject> getRatePeriodListForPopup()
						{
							return  getRatePeriodObjectList();
						}

						/**
						 * Builds a new list on each call and copies in the block's entries in
						 * their stored order. Three entries give a list of three, while a missing
						 * block or list gives an empty list. The entry objects themselves are
						 * shared, not copied.
						 */
						@Override
						public ArrayList<InterestsTableAdapter.RatePeriodObject> getRatePeriodObjectList()
						{
							ArrayList<InterestsTableAdapter.RatePeriodObject> result = new ArrayList<>();

							RatesPeriodBlockBean ratesPeriodBlock = getRatesPeriodBlock();
							if (ratesPeriodBlock != null) {
								List<RatesPeriodBlockBean.RatesPeriodEntryBean> ratesPeriodEntry = ratesPeriodBlock.getRatesPeriodEntry();
								if (ratesPeriodEntry != null) {
									result.addAll(ratesPeriodEntry);
								}
							}

							return result;
						}

						/**
						 * The combined and rising views both resolve to the current rate period.
						 */
						@Override
						public InterestsTableAdapter.RatePeriodObject getCombinedInterestRatePeriod()
						{
							return extractCurrentRatePeriod();
						}

						/**
						 * After a parcel round trip, a value that was null reads back as NaN.
						 */
						@Override
						public Double getMinimalInterestForCalc()
						{
							return MinimalInterestForCalc;
						}

						/**
						 * Returns the first entry, in list order, whose getIsCurrentPeriod is
						 * true, or null if there is no block or no entry matches. For example,
						 * flags "False", "true", "True" return the second entry. The entry list is
						 * not null-checked, so it must be present whenever the block is.
						 */
						private InterestsTableAdapter.RatePeriodObject extractCurrentRatePeriod()
						{
							RatesPeriodBlockBean ratesPeriodBlock = getRatesPeriodBlock();
							if (ratesPeriodBlock != null) {
								for (RatesPeriodBlockBean.RatesPeriodEntryBean ratesPeriodEntry : ratesPeriodBlock.getRatesPeriodEntry()) {
									if (ratesPeriodEntry.getIsCurrentPeriod()) {
										return ratesPeriodEntry;
									}
								}
							}

							return null;
						}

						/**
						 * Resolves to the same current rate period as
						 * getCombinedInterestRatePeriod.
						 */
						@Override
						public InterestsTableAdapter.RatePeriodObject getRisingInterestRatePeriod()
						{
							return extractCurrentRatePeriod();
						}

						/**
						 * Returns NaN when the deposit has no rate block. Otherwise it returns the
						 * primitive VariableRate of the entry at index, boxed. The index must lie
						 * from 0 to size minus 1. For example, with entry rates 1.5 and 2.0, index
						 * 1 gives 2.0.
						 */
						@Override
						public Double getVariableRate(int index)
						{
							Double variableRate = Double.NaN;

							RatesPeriodBlockBean ratesPeriodBlock = getRatesPeriodBlock();
							if (ratesPeriodBlock != null) {
								RatesPeriodBlockBean.RatesPeriodEntryBean ratesPeriodEntryBean = ratesPeriodBlock.getRatesPeriodEntry().get(index);
								variableRate = ratesPeriodEntryBean.getVariableRate();
							}

							return variableRate;
						}

						@Override
						public String getIncrementFromStartFlag()
						{
							return IncrementFromStartFlag;
						}

						/**
						 * Always true for this class, marking these rate periods as belonging to a
						 * deposit.
						 */
						@Override
						public boolean isDeposit()
						{
							return true;
						}

						/**
						 * Not written to or read from the parcel.
						 */
						private DepositPeriodBlock DepositPeriodBlock;

						public DepositPeriodBlock getDepositPeriodBlock()
						{
							return DepositPeriodBlock;
						}

						public void setDepositPeriodBlock(DepositPeriodBlock DepositPeriodBlock)
						{
							this.DepositPeriodBlock = DepositPeriodBlock;
						}

						/**
						 * Holds period entries whose element type is left open as a wildcard list.
						 * No code here interprets them.
						 */
						public static class DepositPeriodBlock {

							private List<?> DepositPeriodEntry;

							public List<?> getDepositPeriodEntry()
							{
								return DepositPeriodEntry;
							}

							public void setDepositPeriodEntry(List<?> DepositPeriodEntry)
							{
								this.DepositPeriodEntry = DepositPeriodEntry;
							}
						}
					}
				}
			}

		}

		/**
		 * Wrapper around the list of disclaimer entries. It has a getter but no setter in this
		 * class.
		 */
		public static class DisclaimersBlockBean {

			private List<DisclaimerEntryBean> DisclaimerEntry;

			public List<DisclaimerEntryBean> getDisclaimerEntry()
			{
				return DisclaimerEntry;
			}

			/**
			 * One disclaimer text tagged with a product family. Its fields are package-private,
			 * not private.
			 */
			public static class DisclaimerEntryBean implements Parcelable {

				String Disclaimer;
				String ProductFamily;

				public String getDisclaimer()
				{
					return Disclaimer;
				}

				public String getProductFamily()
				{
					return ProductFamily;
				}


				/**
				 * Reads ProductFamily first and Disclaimer second, the same order writeToParcel
				 * writes them.
				 */
				protected DisclaimerEntryBean(Parcel in)
				{
					ProductFamily = in.readString();
					Disclaimer = in.readString();
				}

				public static final Creator<DisclaimerEntryBean> CREATOR = new Creator<DisclaimerEntryBean>() {
					@Override
					public DisclaimerEntryBean createFromParcel(Parcel in)
					{
						return new DisclaimerEntryBean(in);
					}

					@Override
					public DisclaimerEntryBean[] newArray(int size)
					{
						return new DisclaimerEntryBean[size];
					}
				};

				@Override
				public int describeContents()
				{
					return 0;
				}

				@Override
				public void writeToParcel(Parcel dest, int flags)
				{
					// Write order ProductFamily, then Disclaimer. It must match the constructor.
					dest.writeString(ProductFamily);
					dest.writeString(Disclaimer);
				}
			}

		}

		/**
		 * Keeps product-family entries as plain objects. Nothing here inspects or converts them.
		 */
		public static class ProductFamilyBlock {

			private List<Object> ProductFamilyEntry;

			public List<Object> getProductFamilyEntry()
			{
				return ProductFamilyEntry;
			}

			public void setProductFamilyEntry(List<Object> ProductFamilyEntry)
			{
				this.ProductFamilyEntry = ProductFamilyEntry;
			}
		}

		/**
		 * Carries one value through a parcel, the comments block. CommentsBlock is Serializable
		 * rather than Parcelable, so writeValue stores it with Java serialization. CommentEntry
		 * and its list must therefore stay serializable.
		 */
		public static class MobileDisclaimersComments implements Parcelable {

			private CommentsBlock CommentsBlock;

			protected MobileDisclaimersComments(Parcel in)
			{
				// readValue returns Object, so the result is cast to the nested CommentsBlock
				// type. That type's class loader is used to resolve it. A block written as null
				// reads back as null.
				CommentsBlock = (com.evnovia.discount_business.data.depsoits.DepositsDetailsData.DepositsDetailsBean.MobileDisclaimersComments.CommentsBlock) in.readValue(com.evnovia.discount_business.data.depsoits.DepositsDetailsData.DepositsDetailsBean.MobileDisclaimersComments.CommentsBlock.class.getClassLoader());
			}

			public static final Creator<MobileDisclaimersComments> CREATOR = new Creator<MobileDisclaimersComments>() {
				@Override
				public MobileDisclaimersComments createFromParcel(Parcel in)
				{
					return new MobileDisclaimersComments(in);
				}

				@Override
				public MobileDisclaimersComments[] newArray(int size)
				{
					return new MobileDisclaimersComments[size];
				}
			};

			public CommentsBlock getCommentsBlock()
			{
				return CommentsBlock;
			}

			@Override
			public int describeContents()
			{
				return 0;
			}

			@Override
			public void writeToParcel(Parcel parcel, int flags)
			{
				// Writes the block together with a type tag, which lets readValue in the
				// constructor rebuild it.
				parcel.writeValue(CommentsBlock);
			}


			/**
			 * The list field is declared as ArrayList, a Serializable class, which suits the Java
			 * serialization that carries this block through the parcel.
			 */
			public static class CommentsBlock implements Serializable {

				private ArrayList<CommentEntry> CommentEntry;

				/**
				 * Returns the stored list itself, which may be null, not a copy.
				 */
				public ArrayList<CommentEntry> getCommentEntryList()
				{
					return CommentEntry;
				}

				/**
				 * One comment text. It is Serializable so it can travel inside CommentsBlock.
				 */
				public static class CommentEntry implements Serializable {

					private String Comment;

					public String getComment()
					{
						return Comment;
					}

				}

			}

		}
	}
}
