/*
 * Holds a loan's amortization schedule as a response object and carries it between Android
 * components through Parcel. The outer class keeps loan terms, rates, dates and identifiers in
 * flat fields. It nests three Parcelable blocks: a list of payment rows, a three-number payment
 * summary, and a list of fee comments. Each class writes its fields in one fixed order in
 * writeToParcel and reads them back in that same order in its Parcel constructor, which its
 * CREATOR calls, so the two sequences must always change together. Nullable Double fields travel
 * as a flag byte, followed by the value only when it is present.
 */
package com.evnovia.discount_business.data.instantLoanWizard;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AmortizationScheduleClass extends BaseResponseData implements Parcelable {

	private String Title;
	private String LoanAccountID;
	private String ArrearsAccountID;
	/**
	 * Money amounts and rates are boxed Doubles, so null can mark a missing value; writeToParcel
	 * and the Parcel constructor keep that null across a parcel by using a flag byte.
	 */
	private Double LoanAmount;
	private Double PrincipalAmountPayed;
	private String PrincipalPaymentType;
	private String InterestPaymentType;
	private String InterestTypeCode;
	private Double TotalInterestRate;
	private String BaseInterestTypeName;
	private Double BaseInterestRate;
	private Double EarningsRate;
	/**
	 * Counts, periods and dates are kept as Strings, so this class does no parsing or range
	 * checking on them; they are parcelled with writeString, which also carries null.
	 */
	private String NumOfPayments;
	private String EstablishmentValueDate;
	private String NumOfPaymentsMade;
	private String FinishDate;
	private String PrincipalPaymentFrequency;
	private String InterestPaymentFrequency;
	private Double CorrelationInterestRate;
	private Double EffectiveInterestRate;
	private String LoanDurationType;
	private String LoanDurationPeriod;
	private String PartialPeriodInDays;
	private Double InterestAmountInAdvance;
	private String InterestChangeFrequency;
	private String NextInterestChangeDate;
	private String LinkageType;
	private String LinkageBaseType;
	private String LinkageCurrency;
	private String MainLoanModelCode;
	private String SecondaryLoanModelCode;
	private String SecondaryLoanModelName;
	private Double LoanAverageDuration;
	private Double ArrearsInterest;
	/**
	 * The three nested blocks may each be null; they are parcelled with writeValue and readValue
	 * rather than flag bytes.
	 */
	private PaymentBlockBean PaymentBlock;
	private PaymentsSummaryBean PaymentsSummary;
	private CommentBlockBean CommentBlock;
	private String CurrentTimestamp;
	private Double FullPeriodInterestPayment;
	private Double PartialPeriodInterestPayment;
	private Double EstablishmentLinkageBaseRate;
	private Double LinkagePrecentage;

	/**
	 * Most getters and setters return or store the value unchanged, null included; only the three
	 * Double getters commented below change anything.
	 */
	public String getArrearsAccountID() {
		return ArrearsAccountID;
	}

	public Double getArrearsInterest() {
		return ArrearsInterest;
	}

	public Double getBaseInterestRate() {
		return BaseInterestRate;
	}

	public String getBaseInterestTypeName() {
		return BaseInterestTypeName;
	}

	public CommentBlockBean getCommentBlock() {
		return CommentBlock;
	}

	public Double getCorrelationInterestRate() {
		return CorrelationInterestRate;
	}

	public String getCurrentTimestamp() {
		return CurrentTimestamp;
	}

	public Double getEarningsRate() {
		return EarningsRate;
	}

	public Double getEffectiveInterestRate() {
		return EffectiveInterestRate;
	}

	/**
	 * Returns 0.0 instead of null when the field is unset, so callers can unbox the result without
	 * a null check. For example, an object read from a parcel whose flag byte for this field was 0
	 * gives 0.0 here, while getLinkagePrecentage in the same case gives null.
	 */
	public Double getEstablishmentLinkageBaseRate() {
		if (EstablishmentLinkageBaseRate != null) {
			return EstablishmentLinkageBaseRate;
		} else return 0.0;
	}

	public String getEstablishmentValueDate() {
		return EstablishmentValueDate;
	}

	public String getFinishDate() {
		return FinishDate;
	}

	/**
	 * Same null-to-0.0 rule as getEstablishmentLinkageBaseRate: a missing full-period interest
	 * payment reads as 0.0, never null.
	 */
	public Double getFullPeriodInterestPayment() {
		if (FullPeriodInterestPayment != null) {
			return FullPeriodInterestPayment;
		} else return 0.0;
	}

	public Double getInterestAmountInAdvance() {
		return InterestAmountInAdvance;
	}

	public String getInterestChangeFrequency() {
		return InterestChangeFrequency;
	}

	public String getInterestPaymentFrequency() {
		return InterestPaymentFrequency;
	}

	public String getInterestPaymentType() {
		return InterestPaymentType;
	}

	public String getInterestTypeCode() {
		return InterestTypeCode;
	}

	public String getLinkageBaseType() {
		return LinkageBaseType;
	}

	public String getLinkageCurrency() {
		return LinkageCurrency;
	}

	public Double getLinkagePrecentage() {
		return LinkagePrecentage;
	}

	public String getLinkageType() {
		return LinkageType;
	}

	public String getLoanAccountID() {
		return LoanAccountID;
	}

	public Double getLoanAmount() {
		return LoanAmount;
	}

	public Double getLoanAverageDuration() {
		return LoanAverageDuration;
	}

	public String getLoanDurationPeriod() {
		return LoanDurationPeriod;
	}

	public String getLoanDurationType() {
		return LoanDurationType;
	}

	public String getMainLoanModelCode() {
		return MainLoanModelCode;
	}

	public String getNextInterestChangeDate() {
		return NextInterestChangeDate;
	}

	public String getNumOfPayments() {
		return NumOfPayments;
	}

	public String getNumOfPaymentsMade() {
		return NumOfPaymentsMade;
	}

	public String getPartialPeriodInDays() {
		return PartialPeriodInDays;
	}

	/**
	 * Also maps a null field to 0.0; a value that is actually stored, such as 12.5, is returned as
	 * it is.
	 */
	public Double getPartialPeriodInterestPayment() {
		if (PartialPeriodInterestPayment != null) {
			return PartialPeriodInterestPayment;
		} else return 0.0;
	}

	public PaymentBlockBean getPaymentBlock() {
		return PaymentBlock;
	}

	public PaymentsSummaryBean getPaymentsSummary() {
		return PaymentsSummary;
	}

	public Double getPrincipalAmountPayed() {
		return PrincipalAmountPayed;
	}

	public String getPrincipalPaymentFrequency() {
		return PrincipalPaymentFrequency;
	}

	public String getPrincipalPaymentType() {
		return PrincipalPaymentType;
	}

	public String getSecondaryLoanModelCode() {
		return SecondaryLoanModelCode;
	}

	public String getSecondaryLoanModelName() {
		return SecondaryLoanModelName;
	}

	public String getTitle() {
		return Title;
	}

	public Double getTotalInterestRate() {
		return TotalInterestRate;
	}

	public void setArrearsAccountID(String ArrearsAccountID) {
		this.ArrearsAccountID = ArrearsAccountID;
	}

	public void setArrearsInterest(Double ArrearsInterest) {
		this.ArrearsInterest = ArrearsInterest;
	}

	public void setBaseInterestRate(Double BaseInterestRate) {
		this.BaseInterestRate = BaseInterestRate;
	}

	public void setBaseInterestTypeName(String BaseInterestTypeName) {
		this.BaseInterestTypeName = BaseInterestTypeName;
	}

	public void setCommentBlock(CommentBlockBean CommentBlock) {
		this.CommentBlock = CommentBlock;
	}

	public void setCorrelationInterestRate(Double CorrelationInterestRate) {
		this.CorrelationInterestRate = CorrelationInterestRate;
	}

	public void setCurrentTimestamp(String CurrentTimestamp) {
		this.CurrentTimestamp = CurrentTimestamp;
	}

	public void setEarningsRate(Double EarningsRate) {
		this.EarningsRate = EarningsRate;
	}

	public void setEffectiveInterestRate(Double EffectiveInterestRate) {
		this.EffectiveInterestRate = EffectiveInterestRate;
	}

	public void setEstablishmentLinkageBaseRate(Double EstablishmentLinkageBaseRate) {
		this.EstablishmentLinkageBaseRate = EstablishmentLinkageBaseRate;
	}

	public void setEstablishmentValueDate(String EstablishmentValueDate) {
		this.EstablishmentValueDate = EstablishmentValueDate;
	}

	public void setFinishDate(String FinishDate) {
		this.FinishDate = FinishDate;
	}

	public void setFullPeriodInterestPayment(Double FullPeriodInterestPayment) {
		this.FullPeriodInterestPayment = FullPeriodInterestPayment;
	}

	public void setInterestAmountInAdvance(Double InterestAmountInAdvance) {
		this.InterestAmountInAdvance = InterestAmountInAdvance;
	}

	public void setInterestChangeFrequency(String InterestChangeFrequency) {
		this.InterestChangeFrequency = InterestChangeFrequency;
	}

	public void setInterestPaymentFrequency(String InterestPaymentFrequency) {
		this.InterestPaymentFrequency = InterestPaymentFrequency;
	}

	public void setInterestPaymentType(String InterestPaymentType) {
		this.InterestPaymentType = InterestPaymentType;
	}

	public void setInterestTypeCode(String InterestTypeCode) {
		this.InterestTypeCode = InterestTypeCode;
	}

	public void setLinkageBaseType(String LinkageBaseType) {
		this.LinkageBaseType = LinkageBaseType;
	}

	public void setLinkageCurrency(String LinkageCurrency) {
		this.LinkageCurrency = LinkageCurrency;
	}

	public void setLinkagePrecentage(Double LinkagePrecentage) {
		this.LinkagePrecentage = LinkagePrecentage;
	}

	public void setLinkageType(String LinkageType) {
		this.LinkageType = LinkageType;
	}

	public void setLoanAccountID(String LoanAccountID) {
		this.LoanAccountID = LoanAccountID;
	}

	public void setLoanAmount(Double LoanAmount) {
		this.LoanAmount = LoanAmount;
	}

	public void setLoanAverageDuration(Double LoanAverageDuration) {
		this.LoanAverageDuration = LoanAverageDuration;
	}

	public void setLoanDurationPeriod(String LoanDurationPeriod) {
		this.LoanDurationPeriod = LoanDurationPeriod;
	}

	public void setLoanDurationType(String LoanDurationType) {
		this.LoanDurationType = LoanDurationType;
	}

	public void setMainLoanModelCode(String MainLoanModelCode) {
		this.MainLoanModelCode = MainLoanModelCode;
	}

	public void setNextInterestChangeDate(String NextInterestChangeDate) {
		this.NextInterestChangeDate = NextInterestChangeDate;
	}

	public void setNumOfPayments(String NumOfPayments) {
		this.NumOfPayments = NumOfPayments;
	}

	public void setNumOfPaymentsMade(String NumOfPaymentsMade) {
		this.NumOfPaymentsMade = NumOfPaymentsMade;
	}

	public void setPartialPeriodInDays(String PartialPeriodInDays) {
		this.PartialPeriodInDays = PartialPeriodInDays;
	}

	public void setPartialPeriodInterestPayment(Double PartialPeriodInterestPayment) {
		this.PartialPeriodInterestPayment = PartialPeriodInterestPayment;
	}

	public void setPaymentBlock(PaymentBlockBean PaymentBlock) {
		this.PaymentBlock = PaymentBlock;
	}

	public void setPaymentsSummary(PaymentsSummaryBean PaymentsSummary) {
		this.PaymentsSummary = PaymentsSummary;
	}

	public void setPrincipalAmountPayed(Double PrincipalAmountPayed) {
		this.PrincipalAmountPayed = PrincipalAmountPayed;
	}

	public void setPrincipalPaymentFrequency(String PrincipalPaymentFrequency) {
		this.PrincipalPaymentFrequency = PrincipalPaymentFrequency;
	}

	public void setPrincipalPaymentType(String PrincipalPaymentType) {
		this.PrincipalPaymentType = PrincipalPaymentType;
	}

	public void setSecondaryLoanModelCode(String SecondaryLoanModelCode) {
		this.SecondaryLoanModelCode = SecondaryLoanModelCode;
	}

	public void setSecondaryLoanModelName(String SecondaryLoanModelName) {
		this.SecondaryLoanModelName = SecondaryLoanModelName;
	}

	public void setTitle(String Title) {
		this.Title = Title;
	}

	public void setTotalInterestRate(Double TotalInterestRate) {
		this.TotalInterestRate = TotalInterestRate;
	}

	/**
	 * Rebuilds the object by reading values in exactly the order writeToParcel wrote them. A
	 * Parcel holds no field names, so if a field is added, removed or moved on one side only,
	 * every later read takes the wrong bytes.
	 */
	protected AmortizationScheduleClass(Parcel in) {
		Title = in.readString();
		LoanAccountID = in.readString();
		ArrearsAccountID = in.readString();
		// A zero flag byte means the writer had null and wrote no double after it. Any other byte
		// means a double follows. Reading the double without checking the flag would shift every
		// later field.
		if (in.readByte() == 0) {
			LoanAmount = null;
		} else {
			LoanAmount = in.readDouble();
		}
		if (in.readByte() == 0) {
			PrincipalAmountPayed = null;
		} else {
			PrincipalAmountPayed = in.readDouble();
		}
		PrincipalPaymentType = in.readString();
		InterestPaymentType = in.readString();
		InterestTypeCode = in.readString();
		if (in.readByte() == 0) {
			TotalInterestRate = null;
		} else {
			TotalInterestRate = in.readDouble();
		}
		BaseInterestTypeName = in.readString();
		if (in.readByte() == 0) {
			BaseInterestRate = null;
		} else {
			BaseInterestRate = in.readDouble();
		}
		if (in.readByte() == 0) {
			EarningsRate = null;
		} else {
			EarningsRate = in.readDouble();
		}
		NumOfPayments = in.readString();
		EstablishmentValueDate = in.readString();
		NumOfPaymentsMade = in.readString();
		FinishDate = in.readString();
		PrincipalPaymentFrequency = in.readString();
		InterestPaymentFrequency = in.readString();
		if (in.readByte() == 0) {
			CorrelationInterestRate = null;
		} else {
			CorrelationInterestRate = in.readDouble();
		}
		if (in.readByte() == 0) {
			EffectiveInterestRate = null;
		} else {
			EffectiveInterestRate = in.readDouble();
		}
		LoanDurationType = in.readString();
		LoanDurationPeriod = in.readString();
		PartialPeriodInDays = in.readString();
		if (in.readByte() == 0) {
			InterestAmountInAdvance = null;
		} else {
			InterestAmountInAdvance = in.readDouble();
		}
		InterestChangeFrequency = in.readString();
		NextInterestChangeDate = in.readString();
		LinkageType = in.readString();
		LinkageBaseType = in.readString();
		LinkageCurrency = in.readString();
		MainLoanModelCode = in.readString();
		SecondaryLoanModelCode = in.readString();
		SecondaryLoanModelName = in.readString();
		if (in.readByte() == 0) {
			LoanAverageDuration = null;
		} else {
			LoanAverageDuration = in.readDouble();
		}
		if (in.readByte() == 0) {
			ArrearsInterest = null;
		} else {
			ArrearsInterest = in.readDouble();
		}
		// readValue returns whatever writeValue stored for this slot, null included. It needs the
		// nested class's loader to find that class's CREATOR, and the cast depends on the writer
		// having put this same type in this position.
		PaymentBlock = (PaymentBlockBean) in.readValue(PaymentBlockBean.class.getClassLoader());
		PaymentsSummary = (PaymentsSummaryBean) in.readValue(PaymentsSummaryBean.class.getClassLoader());
		CommentBlock = (CommentBlockBean) in.readValue(CommentBlockBean.class.getClassLoader());
		CurrentTimestamp = in.readString();
		if (in.readByte() == 0) {
			FullPeriodInterestPayment = null;
		} else {
			FullPeriodInterestPayment = in.readDouble();
		}
		if (in.readByte() == 0) {
			PartialPeriodInterestPayment = null;
		} else {
			PartialPeriodInterestPayment = in.readDouble();
		}
		if (in.readByte() == 0) {
			EstablishmentLinkageBaseRate = null;
		} else {
			EstablishmentLinkageBaseRate = in.readDouble();
		}
		if (in.readByte() == 0) {
			LinkagePrecentage = null;
		} else {
			LinkagePrecentage = in.readDouble();
		}
	}

	/**
	 * Returns 0 because no field holds a file descriptor; the nested classes do the same.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Title);
		dest.writeString(LoanAccountID);
		dest.writeString(ArrearsAccountID);
		// For example, a LoanAmount of 1500.0 is written as byte 1 and then 1500.0, while a null
		// LoanAmount is written as the single byte 0.
		if (LoanAmount == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(LoanAmount);
		}
		if (PrincipalAmountPayed == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(PrincipalAmountPayed);
		}
		dest.writeString(PrincipalPaymentType);
		dest.writeString(InterestPaymentType);
		dest.writeString(InterestTypeCode);
		if (TotalInterestRate == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(TotalInterestRate);
		}
		dest.writeString(BaseInterestTypeName);
		if (BaseInterestRate == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(BaseInterestRate);
		}
		if (EarningsRate == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(EarningsRate);
		}
		dest.writeString(NumOfPayments);
		dest.writeString(EstablishmentValueDate);
		dest.writeString(NumOfPaymentsMade);
		dest.writeString(FinishDate);
		dest.writeString(PrincipalPaymentFrequency);
		dest.writeString(InterestPaymentFrequency);
		if (CorrelationInterestRate == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(CorrelationInterestRate);
		}
		if (EffectiveInterestRate == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(EffectiveInterestRate);
		}
		dest.writeString(LoanDurationType);
		dest.writeString(LoanDurationPeriod);
		dest.writeString(PartialPeriodInDays);
		if (InterestAmountInAdvance == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(InterestAmountInAdvance);
		}
		dest.writeString(InterestChangeFrequency);
		dest.writeString(NextInterestChangeDate);
		dest.writeString(LinkageType);
		dest.writeString(LinkageBaseType);
		dest.writeString(LinkageCurrency);
		dest.writeString(MainLoanModelCode);
		dest.writeString(SecondaryLoanModelCode);
		dest.writeString(SecondaryLoanModelName);
		if (LoanAverageDuration == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(LoanAverageDuration);
		}
		if (ArrearsInterest == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(ArrearsInterest);
		}
		// writeValue records each nested block's type before its contents, or records a null
		// marker, so the matching readValue calls can restore the block or null.
		dest.writeValue(PaymentBlock);
		dest.writeValue(PaymentsSummary);
		dest.writeValue(CommentBlock);
		dest.writeString(CurrentTimestamp);
		if (FullPeriodInterestPayment == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(FullPeriodInterestPayment);
		}
		if (PartialPeriodInterestPayment == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(PartialPeriodInterestPayment);
		}
		if (EstablishmentLinkageBaseRate == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(EstablishmentLinkageBaseRate);
		}
		if (LinkagePrecentage == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(LinkagePrecentage);
		}
	}

	/**
	 * Android looks this static field up by name when it rebuilds instances, so it has to stay
	 * public, static and named CREATOR; createFromParcel hands the parcel to the protected
	 * constructor.
	 */
	@SuppressWarnings("unused")
	public static final Parcelable.Creator<AmortizationScheduleClass> CREATOR = new Parcelable.Creator<AmortizationScheduleClass>() {
		@Override
		public AmortizationScheduleClass createFromParcel(Parcel in) {
			return new AmortizationScheduleClass(in);
		}

		@Override
		public AmortizationScheduleClass[] newArray(int size) {
			return new AmortizationScheduleClass[size];
		}
	};


	/**
	 * Wraps a nullable list of fee comment entries. A leading byte is written before the list, so
	 * a null list and an empty list come back as different values.
	 */
	public static class CommentBlockBean implements Parcelable {

		private List<LineEntryBeanX> LineEntry;

		/**
		 * One comment entry made of two Strings, parcelled in the order FeeType and then Comment
		 * in both directions.
		 */
		public static class LineEntryBeanX implements Parcelable {

			private String FeeType;
			private String Comment;

			public String getComment() {
				return Comment;
			}

			public String getFeeType() {
				return FeeType;
			}

			public void setComment(String Comment) {
				this.Comment = Comment;
			}

			public void setFeeType(String FeeType) {
				this.FeeType = FeeType;
			}

			protected LineEntryBeanX(Parcel in) {
				FeeType = in.readString();
				Comment = in.readString();
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(FeeType);
				dest.writeString(Comment);
			}

			public static final Creator<LineEntryBeanX> CREATOR = new Creator<LineEntryBeanX>() {
				@Override
				public LineEntryBeanX createFromParcel(Parcel in) {
					return new LineEntryBeanX(in);
				}

				@Override
				public LineEntryBeanX[] newArray(int size) {
					return new LineEntryBeanX[size];
				}
			};
		}

		public List<LineEntryBeanX> getLineEntry() {
			return LineEntry;
		}

		public void setLineEntry(List<LineEntryBeanX> LineEntry) {
			this.LineEntry = LineEntry;
		}

		protected CommentBlockBean(Parcel in) {
			// Only the exact byte 0x01 leads to reading a list. readList adds entries to the new
			// ArrayList and uses the entry class loader to resolve each element's CREATOR. Any
			// other byte leaves the list null.
			if (in.readByte() == 0x01) {
				LineEntry = new ArrayList<LineEntryBeanX>();
				in.readList(LineEntry, LineEntryBeanX.class.getClassLoader());
			} else {
				LineEntry = null;
			}
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// writeList writes the size and then each element through writeValue, which is the
			// format readList in the constructor expects. An empty list is written as byte 0x01
			// followed by size zero.
			if (LineEntry == null) {
				dest.writeByte((byte) (0x00));
			} else {
				dest.writeByte((byte) (0x01));
				dest.writeList(LineEntry);
			}
		}

		@SuppressWarnings("unused")
		public static final Parcelable.Creator<CommentBlockBean> CREATOR = new Parcelable.Creator<CommentBlockBean>() {
			@Override
			public CommentBlockBean createFromParcel(Parcel in) {
				return new CommentBlockBean(in);
			}

			@Override
			public CommentBlockBean[] newArray(int size) {
				return new CommentBlockBean[size];
			}
		};
	}

	/**
	 * Uses primitive doubles, so unlike the outer class there are no null flags: an unset total is
	 * 0.0, and each field always takes a full double in the parcel.
	 */
	public static class PaymentsSummaryBean implements Parcelable {

		private double PrincipalPaymentsSummary;
		private double InterestPaymentsSummary;
		private double TotalPaymentsSummary;

		public double getInterestPaymentsSummary() {
			return InterestPaymentsSummary;
		}

		public double getPrincipalPaymentsSummary() {
			return PrincipalPaymentsSummary;
		}

		public double getTotalPaymentsSummary() {
			return TotalPaymentsSummary;
		}

		public void setInterestPaymentsSummary(double InterestPaymentsSummary) {
			this.InterestPaymentsSummary = InterestPaymentsSummary;
		}

		public void setPrincipalPaymentsSummary(double PrincipalPaymentsSummary) {
			this.PrincipalPaymentsSummary = PrincipalPaymentsSummary;
		}

		public void setTotalPaymentsSummary(double TotalPaymentsSummary) {
			this.TotalPaymentsSummary = TotalPaymentsSummary;
		}

		protected PaymentsSummaryBean(Parcel in) {
			// The order principal, interest, total must match writeToParcel; a swap here would
			// silently exchange the values, because all three have the same type.
			PrincipalPaymentsSummary = in.readDouble();
			InterestPaymentsSummary = in.readDouble();
			TotalPaymentsSummary = in.readDouble();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeDouble(PrincipalPaymentsSummary);
			dest.writeDouble(InterestPaymentsSummary);
			dest.writeDouble(TotalPaymentsSummary);
		}

		@SuppressWarnings("unused")
		public static final Parcelable.Creator<PaymentsSummaryBean> CREATOR = new Parcelable.Creator<PaymentsSummaryBean>() {
			@Override
			public PaymentsSummaryBean createFromParcel(Parcel in) {
				return new PaymentsSummaryBean(in);
			}

			@Override
			public PaymentsSummaryBean[] newArray(int size) {
				return new PaymentsSummaryBean[size];
			}
		};
	}

	/**
	 * Holds the schedule rows as a nullable list of LineEntryBean and parcels it with the same
	 * flag-byte scheme as CommentBlockBean.
	 */
	public static class PaymentBlockBean implements Parcelable {

		private List<LineEntryBean> LineEntry;

		/**
		 * One payment row. The date and two extra amounts are Strings, and the four main money
		 * amounts are BigDecimal.
		 */
		public static class LineEntryBean implements Parcelable {
			private String PaymentDate;
			private BigDecimal PrincipalPaymentAmount;
			private BigDecimal InterestPaymentAmount;
			private BigDecimal TotalPaymentAmount;
			private BigDecimal LoanRemainingBalance;
			private String InterestAdditionToPrincipalAmount;
			private String PrincipalIncrementAmount;

			public String getInterestAdditionToPrincipalAmount() {
				return InterestAdditionToPrincipalAmount;
			}

			public BigDecimal getInterestPaymentAmount() {
				return InterestPaymentAmount;
			}

			public BigDecimal getLoanRemainingBalance() {
				return LoanRemainingBalance;
			}

			public String getPaymentDate() {
				return PaymentDate;
			}

			public String getPrincipalIncrementAmount() {
				return PrincipalIncrementAmount;
			}

			public BigDecimal getPrincipalPaymentAmount() {
				return PrincipalPaymentAmount;
			}

			public BigDecimal getTotalPaymentAmount() {
				return TotalPaymentAmount;
			}

			public void setInterestAdditionToPrincipalAmount(String InterestAdditionToPrincipalAmount) {
				this.InterestAdditionToPrincipalAmount = InterestAdditionToPrincipalAmount;
			}

			public void setPaymentDate(String PaymentDate) {
				this.PaymentDate = PaymentDate;
			}

			public void setPrincipalIncrementAmount(String PrincipalIncrementAmount) {
				this.PrincipalIncrementAmount = PrincipalIncrementAmount;
			}

			protected LineEntryBean(Parcel in) {
				PaymentDate = in.readString();
				// The four BigDecimal amounts are read through readBigDeciaml in the same order
				// writeToParcel passes them to writeBigDeciaml. The String fields around them must
				// keep their positions as well.
				PrincipalPaymentAmount = readBigDeciaml(in);
				InterestPaymentAmount = readBigDeciaml(in);
				TotalPaymentAmount = readBigDeciaml(in);
				LoanRemainingBalance = readBigDeciaml(in);
				InterestAdditionToPrincipalAmount = in.readString();
				PrincipalIncrementAmount = in.readString();
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(PaymentDate);
				writeBigDeciaml(PrincipalPaymentAmount, dest);
				writeBigDeciaml(InterestPaymentAmount, dest);
				writeBigDeciaml(TotalPaymentAmount, dest);
				writeBigDeciaml(LoanRemainingBalance, dest);
				dest.writeString(InterestAdditionToPrincipalAmount);
				dest.writeString(PrincipalIncrementAmount);
			}

			@SuppressWarnings("unused")
			public static final Parcelable.Creator<LineEntryBean> CREATOR = new Parcelable.Creator<LineEntryBean>() {
				@Override
				public LineEntryBean createFromParcel(Parcel in) {
					return new LineEntryBean(in);
				}

				@Override
				public LineEntryBean[] newArray(int size) {
					return new LineEntryBean[size];
				}
			};
		}

		public List<LineEntryBean> getLineEntry() {
			return LineEntry;
		}

		public void setLineEntry(List<LineEntryBean> LineEntry) {
			this.LineEntry = LineEntry;
		}

		protected PaymentBlockBean(Parcel in) {
			// As in CommentBlockBean, the byte 0x01 signals that a list follows; the row class
			// loader lets readList rebuild each LineEntryBean.
			if (in.readByte() == 0x01) {
				LineEntry = new ArrayList<LineEntryBean>();
				in.readList(LineEntry, LineEntryBean.class.getClassLoader());
			} else {
				LineEntry = null;
			}
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// A null row list is written as the byte 0x00 alone; otherwise the byte 0x01 comes
			// first and writeList follows, each row being written through its own writeToParcel.
			if (LineEntry == null) {
				dest.writeByte((byte) (0x00));
			} else {
				dest.writeByte((byte) (0x01));
				dest.writeList(LineEntry);
			}
		}

		@SuppressWarnings("unused")
		public static final Parcelable.Creator<PaymentBlockBean> CREATOR = new Parcelable.Creator<PaymentBlockBean>() {
			@Override
			public PaymentBlockBean createFromParcel(Parcel in) {
				return new PaymentBlockBean(in);
			}

			@Override
			public PaymentBlockBean[] newArray(int size) {
				return new PaymentBlockBean[size];
			}
		};
	}


}
