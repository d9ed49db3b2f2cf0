package com.evnovia.discount_business.data.loans;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.utils.DateHelper;
import app.format.FormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

/**
 * The Class LoansResponse.
 */
public class LoansResponse extends BaseResponseData {

	/** The loan entries, sorted by establishment date (newest first). */
	private ArrayList<LoanEntry> loanEntryArrySorted;

	/** The loans query. */
	public LoansQueryData LoansQuery;

	/**
	 * Gets the loan entry.
	 * 
	 * @return the loan entry
	 */
	public ArrayList<LoanEntry> getLoanEntry() {
		// Starts as an empty list, so callers never get null even when the query, the block or its
		// list is absent.
		ArrayList<LoanEntry> result = new ArrayList<LoanEntry>();
		if (LoansQuery == null || LoansQuery.getLoanDetailsBlock() == null
				|| LoansQuery.getLoanDetailsBlock().getLoanEntry() == null) {
			return result;
		} else {
			// Returns the block's own list, so changes made through the result show up in the
			// block too.
			result = LoansQuery.getLoanDetailsBlock().getLoanEntry();
			// An empty list from the block is swapped for a new empty list, so the caller does not
			// share that instance.
			if (result.size() == 0) {
				result = new ArrayList<LoanEntry>();
			}
		}
		return result;
	}

	/**
	 * Returns the list built in onDataLoaded(), so call it only after loading has finished.
	 */
	public ArrayList<LoanEntry> getLoanEntryArrySorted() {
		// An empty sorted list is replaced by a new empty list, so the caller does not hold the
		// block's instance.
		if (loanEntryArrySorted.size() == 0) {
			loanEntryArrySorted = new ArrayList<>();
		}
		return loanEntryArrySorted;
	}

	/**
	 * Gets the loans query.
	 * 
	 * @return the loans query
	 */
	public LoansQueryData getLoansQuery() {
		return LoansQuery;
	}

	/**
	 * Gets the summary.
	 * 
	 * @return the summary
	 */
	public LoanSummary getSummary() {

		// Reads through LoansQuery without a null check, so it needs a loaded query.
		return LoansQuery.getSummary();
	}

	@Override
	public void onDataLoaded() {
		// The base class handles its own loading first, before this class sorts entries and sets
		// flags.
		super.onDataLoaded();

		// This is the same list object the loan details block holds, not a copy, so the sort below
		// also reorders the block's list and later getLoanEntry() calls.
		loanEntryArrySorted = getLoanEntry();

		// Orders entries newest establishment date first. An entry is placed ahead only when its
		// date is strictly after the other one.
		Comparator<LoanEntry> comparator = new Comparator<LoanEntry>() {

			@Override
			public int compare(LoanEntry data1, LoanEntry data2) {

				// Each comparison parses both dates again with DateHelper.parseCompactDate. A sort
				// does many comparisons, so most dates are parsed several times.
				Date date1 = DateHelper.parseCompactDate(data1.getEstablishmentDate());
				Date date2 = DateHelper.parseCompactDate(data2.getEstablishmentDate());
				if (date1.after(date2)) {
					return -1;
				}

				return date1.before(date2) ? 1 : 0;
			}

			@Override
			public boolean equals(Object object) {

				return false;
			}
		};
		// Sorts in place. The loop below then walks the same entries, already in sorted order.
		Collections.sort(loanEntryArrySorted, comparator);

		// Turns the text flags into the boolean fields that the is...() getters read. This must
		// run after each load, or those fields keep their default of false.
		for (LoanEntry entry : getLoanEntry()) {

			// Boolean.parseBoolean ignores case and returns false for null or any text other than
			// "true".
			entry.isLoanInArrears = Boolean.parseBoolean(entry.getIsLoanInArrears());
			entry.isABallonLoan = Boolean.parseBoolean(entry.getIsABalloonLoan());
			entry.isForeignCurrencyLoanInNISArrears = Boolean
					.parseBoolean(entry.getIsForeignCurrencyLoanInNISArrears());
			// getLoanCurrency() returns "" for a null currency, so equals() is always called on a
			// non-null string. A missing currency, or any code other than "ILS", marks the loan as
			// foreign.
			entry.isLoanForeign = !entry.getLoanCurrency().equals("ILS");
		}
	}

	/**
	 * The Class ArrearsAccount.
	 */
	public class ArrearsAccount {

		/** The arrears account id. */
		private String ArrearsAccountID;

		/** The arrears balance. */
		private String ArrearsBalance;

		/** The arrears interest balance. */
		private String ArrearsInterestBalance;

		/** The arrears in balance. */
		private String ArrearsinBalance;

		public String getArrearsAccountID() {

			return ArrearsAccountID;
		}

		public String getArrearsBalance() {

			return ArrearsBalance;
		}

		public String getArrearsInterestBalance() {

			return ArrearsInterestBalance;
		}

		public double getArrearsInterestBalanceDouble() {

			// Null or non-numeric text gives 0.0.
			double result = 0;
			try {

				result = Double.parseDouble(ArrearsInterestBalance);

			} catch (Throwable e) {

			}

			return result;
		}

		public String getArrearsinBalance() {

			return ArrearsinBalance;
		}
	}

	/**
	 * The Class ForeignCurrencyLoanInfo.
	 */
	public class ForeignCurrencyLoanInfo {

		/** The arrears balance in NIS. */
		private String ArrearsBalanceInNIS;

		/** The arrears interest balance in NIS. */
		private String ArrearsInterestBalanceInNIS;

		/** The current month payment in NIS. */
		private String CurrentMonthPaymentInNIS;

		/** The interest balance in NIS. */
		private String InterestBalanceInNIS;

		/** The interest linkage balance in NIS. */
		private String InterestLinkageBalanceInNIS;

		/** The loan amount in NIS. */
		private String LoanAmountInNIS;

		private String LoanBalanceInNIS;

		private String NextPaymentInNIS;

		private String PrepaymentPenaltyFeeInNIS;

		private String PreviousPaymentInNIS;

		private String PrincipalBalanceInNIS;

		/** The principal linkage balance in NIS. */
		private String PrincipalLinkageBalanceInNIS;

		/** The total loan balance in NIS. */
		private String TotalLoanBalanceInNIS;

		public String getArrearsBalanceInNIS() {

			return ArrearsBalanceInNIS;
		}

		public String getArrearsInterestBalanceInNIS() {

			return ArrearsInterestBalanceInNIS;
		}

		public String getCurrentMonthPaymentInNIS() {

			return CurrentMonthPaymentInNIS;
		}

		public String getInterestBalanceInNIS() {

			return InterestBalanceInNIS;
		}

		public String getInterestLinkageBalanceInNIS() {

			return InterestLinkageBalanceInNIS;
		}

		public String getLoanAmountInNIS() {

			return LoanAmountInNIS;
		}

		public String getLoanBalanceInNIS() {

			return LoanBalanceInNIS;
		}

		public String getNextPaymentInNIS() {

			return NextPaymentInNIS;
		}

		public String getPrepaymentPenaltyFeeInNIS() {

			return PrepaymentPenaltyFeeInNIS;
		}

		public String getPreviousPaymentInNIS() {

			return PreviousPaymentInNIS;
		}

		public String getPrincipalBalanceInNIS() {

			return PrincipalBalanceInNIS;
		}

		public String getPrincipalLinkageBalanceInNIS() {

			return PrincipalLinkageBalanceInNIS;
		}

		public String getTotalLoanBalanceInNIS() {

			return TotalLoanBalanceInNIS;
		}

		public void setArrearsBalanceInNIS(String arrearsBalanceInNIS) {

			ArrearsBalanceInNIS = arrearsBalanceInNIS;
		}

		public void setArrearsInterestBalanceInNIS(String arrearsInterestBalanceInNIS) {

			ArrearsInterestBalanceInNIS = arrearsInterestBalanceInNIS;
		}

		public void setCurrentMonthPaymentInNIS(String currentMonthPaymentInNIS) {

			CurrentMonthPaymentInNIS = currentMonthPaymentInNIS;
		}

		public void setInterestBalanceInNIS(String interestBalanceInNIS) {

			InterestBalanceInNIS = interestBalanceInNIS;
		}

		public void setInterestLinkageBalanceInNIS(String interestLinkageBalanceInNIS) {

			InterestLinkageBalanceInNIS = interestLinkageBalanceInNIS;
		}

		public void setLoanAmountInNIS(String loanAmountInNIS) {

			LoanAmountInNIS = loanAmountInNIS;
		}

		public void setLoanBalanceInNIS(String loanBalanceInNIS) {

			LoanBalanceInNIS = loanBalanceInNIS;
		}

		public void setNextPaymentInNIS(String nextPaymentInNIS) {

			NextPaymentInNIS = nextPaymentInNIS;
		}

		public void setPrepaymentPenaltyFeeInNIS(String prepaymentPenaltyFeeInNIS) {

			PrepaymentPenaltyFeeInNIS = prepaymentPenaltyFeeInNIS;
		}

		public void setPreviousPaymentInNIS(String previousPaymentInNIS) {

			PreviousPaymentInNIS = previousPaymentInNIS;
		}

		public void setPrincipalBalanceInNIS(String principalBalanceInNIS) {

			PrincipalBalanceInNIS = principalBalanceInNIS;
		}

		public void setPrincipalLinkageBalanceInNIS(String principalLinkageBalanceInNIS) {

			PrincipalLinkageBalanceInNIS = principalLinkageBalanceInNIS;
		}

		public void setTotalLoanBalanceInNIS(String totalLoanBalanceInNIS) {

			TotalLoanBalanceInNIS = totalLoanBalanceInNIS;
		}

	}

	/**
	 * The Class LoanEntry.
	 */
	public class LoanEntry {

		/** The arrears account info. */
		private ArrearsAccount ArrearsAccountInfo;

		/** The arrears interest. */
		private String ArrearsInterest;

		/** The base interest description. */
		private String BaseInterestDescription;

		/** The base interest rate. */
		private String BaseInterestRate;

		/** The base interest type. */
		private String BaseInterestType;

		/** The current month payment. */
		private String CurrentMonthPayment;

		/** The earnings rate. */
		private String EarningsRate;

		/** The establishment channel. */
		private String EstablishmentChannel;

		/** The establishment channel code. */
		private String EstablishmentChannelCode;

		/** The establishment date. */
		private String EstablishmentDate;

		/** The establishment value date. */
		private String EstablishmentValueDate;

		/** The finish date. */
		private String FinishDate;

		/** The first payment date. */
		private String FirstPaymentDate;

		/** The foreign currency Loan Info info. */
		private ForeignCurrencyLoanInfo ForeignCurrencyLoanInfoInNIS;

		/** The interest balance. */
		private String InterestBalance;

		/** The interest by currency calc code. */
		private String InterestByCurrencyCalcCode;

		/** The interest change frequency. */
		private String InterestChangeFrequency;

		/** The interest change frequency type. */
		private String InterestChangeFrequencyType;

		/** The interest linkage balance. */
		private String InterestLinkageBalance;

		/** The interest type code. */
		private String InterestTypeCode;

		/** The is a balloon loan. */
		private String IsABalloonLoan;

		private String IsForeignCurrencyLoanInNISArrears;

		/** The is loan in arrears. */
		private String IsLoanInArrears;

		/** The last payment date. */
		private String LastPaymentDate;

		/** The linkage currency. */
		private String LinkageCurrency;

		/** The linkage type. */
		private String LinkageType;

		/** The loan account. */
		private String LoanAccount;

		/** The loan amount. */
		private String LoanAmount;

		/** The loan balance. */
		private String LoanBalance;

		private String LoanCurrency;

		/** The loan currency code. */
		private String LoanCurrencyCode;

		/** The loan name. */
		private String LoanName;

		/** The loan personal name. */
		private String LoanPersonalName;

		/** The loan refund status. */
		private String LoanRefundStatus;

		/** The loan source type. */
		private String LoanSourceType;

		/** The next interest change date. */
		private String NextInterestChangeDate;

		/** The next payment. */
		private String NextPayment;

		/** The next payment date. */
		private String NextPaymentDate;

		/** The number of payments. */
		private String NumOfPayments;

		/** The number of payments MADE. */
		private String NumOfPaymentsMade;

		/** The number of payments remained. */
		private String NumOfPaymentsRemained;

		/** The number of partial prepayments. */
		private String NumberOfPartialPrepayments;

		/** The prepayment penalty fee. */
		private String PrepaymentPenaltyFee;

		/** The previous payment date. */
		private String PreviousPaymentDate;

		/** The principal balance. */
		private String PrincipalBalance;

		/** The principal linkage balance. */
		private String PrincipalLinkageBalance;

		/** The principal payment day of month. */
		private String PrincipalPaymentDayOfMonth;

		/** The refund type. */
		private String RefundType;

		/** The total interest rate. */
		private String TotalInterestRate;

		/** The total loan balance. */
		private String TotalLoanBalance;

		/** The is a ballon loan. */
		private boolean isABallonLoan;

		/**
		 * Set in onDataLoaded from the text flag. isForeignCurrencyLoanInNISArrears() can later
		 * set it to true but never to false.
		 */
		private boolean isForeignCurrencyLoanInNISArrears;

		/**
		 * Set only in onDataLoaded, from the loan currency.
		 */
		private boolean isLoanForeign;

		/** The is loan in arrears. */
		private boolean isLoanInArrears;

		public ArrearsAccount getArrearsAccountInfo() {

			return ArrearsAccountInfo;
		}

		public String getArrearsBalance() {

			// Returns null when there is no arrears account block.
			if (ArrearsAccountInfo != null) {
				return ArrearsAccountInfo.getArrearsBalance();
			} else {
				return null;
			}
		}

		public String getArrearsBalanceinNIS() {

			// Reads the field directly from the inner object and returns null when there is no NIS
			// block. The same pattern is used by the other ...InNIS getters of this entry.
			if (ForeignCurrencyLoanInfoInNIS != null) {
				return ForeignCurrencyLoanInfoInNIS.ArrearsBalanceInNIS;
			} else {
				return null;
			}
		}

		public String getArrearsInterest() {

			return ArrearsInterest;
		}

		public String getBaseInterestDescription() {

			return BaseInterestDescription;
		}

		public String getBaseInterestRate() {

			return BaseInterestRate;
		}

		public double getBaseInterestRateDouble() {

			// Null or non-numeric text yields 0.0. Double.parseDouble throws on null as well as on
			// bad text, and both cases are caught.
			double result = 0;
			try {

				result = Double.parseDouble(BaseInterestRate);

			} catch (Throwable e) {

			}

			return result;
		}

		public String getBaseInterestType() {

			return BaseInterestType;
		}

		public String getCurrentMonthPayment() {

			return CurrentMonthPayment;
		}

		public double getCurrentMonthPaymentDouble() {

			// Null or non-numeric text gives 0.0, which looks the same as a real zero payment.
			double result = 0;
			try {

				result = Double.parseDouble(getCurrentMonthPayment());

			} catch (Throwable e) {

			}

			return result;
		}

		public String getEarningsRate() {

			return EarningsRate;
		}

		public double getEarningsRateDouble() {

			// Null or non-numeric text gives 0.0.
			double result = 0;
			try {

				result = Double.parseDouble(EarningsRate);

			} catch (Throwable e) {

			}

			return result;
		}

		public String getEstablishmentChannel() {

			return EstablishmentChannel;
		}

		public String getEstablishmentChannelCode() {

			return EstablishmentChannelCode;
		}

		public String getEstablishmentDate() {

			return EstablishmentDate;
		}

		public String getEstablishmentValueDate() {

			return EstablishmentValueDate;
		}

		public String getFinishDate() {

			return FinishDate;
		}

		public String getFirstPaymentDate() {

			return FirstPaymentDate;
		}

		public ForeignCurrencyLoanInfo getForeignCurrencyLoanInfoInNIS() {

			return ForeignCurrencyLoanInfoInNIS;
		}

		public String getInterestBalance() {

			return InterestBalance;
		}

		public String getInterestByCurrencyCalcCode() {

			return InterestByCurrencyCalcCode;
		}

		public String getInterestChangeFrequency() {

			return InterestChangeFrequency;
		}

		public int getInterestChangeFrequencyInt() {

			// Missing or non-integer text yields 0, the same value as a parsed "0".
			int result = 0;
			try {

				result = Integer.parseInt(InterestChangeFrequency);

			} catch (Throwable e) {

			}

			return result;
		}

		public String getInterestChangeFrequencyType() {

			return InterestChangeFrequencyType;
		}

		public int getInterestChangeFrequencyTypeInt() {

			// Missing or non-integer text yields 0, the same value as a parsed "0".
			int result = 0;
			try {

				result = Integer.parseInt(InterestChangeFrequencyType);

			} catch (Throwable e) {

			}

			return result;
		}

		public String getInterestLinkageBalance() {

			return InterestLinkageBalance;
		}

		public String getInterestTypeCode() {

			return InterestTypeCode;
		}

		public int getInterestTypeCodeInt() {

			// Defaults to -1 when the text is missing or not an integer, so such a value cannot be
			// mistaken for a parsed 0.
			int result = -1;
			try {

				result = Integer.parseInt(InterestTypeCode);

			} catch (Throwable e) {

			}

			return result;
		}

		public String getIsABalloonLoan() {

			return IsABalloonLoan;
		}

		public Boolean getIsABalloonLoanBoolean() {

			// Boolean.parseBoolean does not throw, so this returns true only for "true" in any
			// case.
			boolean result = false;
			try {

				result = Boolean.parseBoolean(getIsABalloonLoan());

			} catch (Throwable e) {

			}

			return result;
		}

		public String getIsForeignCurrencyLoanInNISArrears() {

			return IsForeignCurrencyLoanInNISArrears;
		}

		public String getIsLoanInArrears() {

			return IsLoanInArrears;
		}

		public Boolean getIsLoanInArrearsBoolean() {

			// Boolean.parseBoolean does not throw, so this returns true only for "true" in any
			// case.
			boolean result = false;
			try {

				result = Boolean.parseBoolean(getIsLoanInArrears());

			} catch (Throwable e) {

			}

			return result;
		}

		public String getLastPaymentDate() {

			return LastPaymentDate;
		}

		public String getLinkageCurrency() {

			return LinkageCurrency;
		}

		public String getLinkageType() {

			return LinkageType;
		}

		public int getLinkageTypeInt() {

			// -1 when LinkageType is missing or not an integer, so a real 0 stays distinguishable.
			int result = -1;
			try {

				result = Integer.parseInt(LinkageType);

			} catch (Throwable e) {

			}

			return result;
		}

		public String getLoanAccount() {

			return LoanAccount;
		}

		public String getLoanAmount() {

			return LoanAmount;
		}

		public String getLoanAmountInNIS() {

			if (ForeignCurrencyLoanInfoInNIS != null) {
				return ForeignCurrencyLoanInfoInNIS.LoanAmountInNIS;
			} else {
				return null;
			}
		}

		public String getLoanBalance() {

			return LoanBalance;
		}

		public String getLoanBalanceInNIS() {

			if (ForeignCurrencyLoanInfoInNIS != null) {
				return ForeignCurrencyLoanInfoInNIS.LoanBalanceInNIS;
			} else {
				return null;
			}
		}

		public String getLoanCurrency() {

			// Never returns null. A missing currency becomes "", which onDataLoaded counts as
			// foreign.
			if (LoanCurrency == null) {
				return "";
			} else {
				return LoanCurrency;
			}
		}

		public String getLoanCurrencyCode() {

			return LoanCurrencyCode;
		}

		public String getLoanName() {

			return LoanName;
		}

		public String getLoanPersonalName() {

			return LoanPersonalName;
		}

		public String getLoanRefundStatus() {

			return LoanRefundStatus;
		}

		public String getLoanSourceType() {

			return LoanSourceType;
		}

		public String getNextInterestChangeDate() {

			// Parses NextInterestChangeDate with the pattern "yyyyMMdd" and gives it back in
			// dd/MM/yy form.
			String result = DateHelper.reformatDate(NextInterestChangeDate, new SimpleDateFormat("dd/MM/yy"),
					"yyyyMMdd");
			// A null result becomes "", so callers always get a string.
			if (result == null) {
				result = "";
			}

			return result;
		}

		public String getNextPayment() {

			return NextPayment;
		}

		public String getNextPaymentDate() {

			return NextPaymentDate;
		}

		public String getNextPaymentInNIS() {

			if (ForeignCurrencyLoanInfoInNIS != null) {
				return ForeignCurrencyLoanInfoInNIS.NextPaymentInNIS;
			} else {
				return null;
			}
		}

		public String getNumOfPayments() {

			return NumOfPayments;
		}

		public String getNumOfPaymentsMade() {

			return NumOfPaymentsMade;
		}

		public String getNumOfPaymentsRemained() {

			return NumOfPaymentsRemained;
		}

		public String getNumberOfPartialPrepayments() {

			return NumberOfPartialPrepayments;
		}

		public String getPrepaymentPenaltyFee() {

			return PrepaymentPenaltyFee;
		}

		public String getPreviousPaymentDate() {

			return PreviousPaymentDate;
		}

		public String getPrincipalBalance() {

			return PrincipalBalance;
		}

		public Double getPrincipalBalanceDouble() {

			// Null or non-numeric text gives 0.0. The value is boxed because the method returns
			// Double.
			double result = 0;
			try {

				result = Double.parseDouble(getPrincipalBalance());

			} catch (Throwable e) {

			}

			return result;
		}

		public String getPrincipalBalanceInNIS() {

			if (ForeignCurrencyLoanInfoInNIS != null) {
				return ForeignCurrencyLoanInfoInNIS.PrincipalBalanceInNIS;
			} else {
				return null;
			}
		}

		public String getPrincipalLinkageBalance() {

			return PrincipalLinkageBalance;
		}

		public String getPrincipalPaymentDayOfMonth() {

			return PrincipalPaymentDayOfMonth;
		}

		public int getPrincipalPaymentDayOfMonthInt() {

			// Missing or non-integer text yields 0. No range check is made on the day.
			int result = 0;
			try {

				result = Integer.parseInt(PrincipalPaymentDayOfMonth);

			} catch (Throwable e) {

			}

			return result;
		}

		public String getRefundType() {

			return RefundType;
		}

		public int getRefundTypeInt() {

			// -1 when RefundType is missing or not an integer, so a real 0 stays distinguishable.
			int result = -1;
			try {

				result = Integer.parseInt(RefundType);

			} catch (Throwable e) {

			}

			return result;
		}

		public String getTotalInterestRate() {

			return TotalInterestRate;
		}

		public String getTotalLoanBalance() {

			return TotalLoanBalance;
		}

		public String getTotalLoanBalanceInNIS() {

			if (ForeignCurrencyLoanInfoInNIS != null) {
				return ForeignCurrencyLoanInfoInNIS.TotalLoanBalanceInNIS;
			} else {
				return null;
			}
		}

		public boolean isABallonLoan() {

			return isABallonLoan;
		}

		public boolean isForeignCurrencyLoanInNISArrears() {

			// Sets the flag only for exactly "True" or "true". This is narrower than the
			// parseBoolean call in onDataLoaded. Any other text leaves the field as onDataLoaded
			// set it, and once it is true this method never sets it back to false.
			if (FormatUtils.hasText(IsForeignCurrencyLoanInNISArrears)) {
				if (IsForeignCurrencyLoanInNISArrears.equals("True") || IsForeignCurrencyLoanInNISArrears.equals("true")) {
					isForeignCurrencyLoanInNISArrears = true;
				}
			}
			return isForeignCurrencyLoanInNISArrears;
		}

		public Boolean isForeignCurrencyLoanInNISArrearsBoolean() {

			boolean result = false;
			try {

				// Delegates to the boolean check. The catch only keeps the method's false default
				// if that check throws.
				result = isForeignCurrencyLoanInNISArrears();

			} catch (Throwable e) {

			}

			return result;
		}

		public boolean isLoanForeign() {

			return isLoanForeign;
		}

		public boolean isLoanInArrears() {

			// Same rule as isForeignCurrencyLoanInNISArrears(). Only "True" or "true" sets the
			// flag, and other text leaves the value from onDataLoaded.
			if (FormatUtils.hasText(IsLoanInArrears)) {
				if (IsLoanInArrears.equals("True") || IsLoanInArrears.equals("true")) {
					isLoanInArrears = true;
				}
			}
			return isLoanInArrears;
		}

		public void setInterestByCurrencyCalcCode(String interestByCurrencyCalcCode) {

			InterestByCurrencyCalcCode = interestByCurrencyCalcCode;
		}
	}

	/**
	 * The Class LoanDetailsBlock.
	 */
	public class LoanDetailsBlock {

		/** The loan entry. */
		private ArrayList<LoanEntry> LoanEntry;

		/**
		 * Gets the loan entry.
		 * 
		 * @return the loan entry
		 */
		public ArrayList<LoanEntry> getLoanEntry() {
			// May be null when the response has no entries. getLoanEntry() in the outer class
			// handles that case.
			return LoanEntry;
		}

	}

	/**
	 * The Class LoansQueryData.
	 */
	public class LoansQueryData {

		/** The current timestamp. */
		private String CurrentTimestamp;

		/** The loan details block. */
		private LoanDetailsBlock LoanDetailsBlock;

		/** The summary. */
		private LoanSummary Summary;

		/**
		 * Gets the current timestamp.
		 * 
		 * @return the current timestamp
		 */
		public String getCurrentTimestamp() {
			return CurrentTimestamp;
		}

		/**
		 * Gets the current timestamp integer.
		 * 
		 * @return the current timestamp integer
		 */
		public long getCurrentTimestampInteger() {
			// Null or non-numeric text gives 0. Long.parseLong accepts only plain digits with an
			// optional sign.
			long result = 0;
			try {
				result = Long.parseLong(getCurrentTimestamp());
			} catch (Throwable e) {

			}
			return result;
		}

		/**
		 * Gets the loan details block.
		 * 
		 * @return the loan details block
		 */
		public LoanDetailsBlock getLoanDetailsBlock() {
			return LoanDetailsBlock;
		}

		/**
		 * Gets the summary.
		 * 
		 * @return the summary
		 */
		public LoanSummary getSummary() {
			return Summary;
		}

	}

	/**
	 * The Class LoanSummary.
	 */
	public class LoanSummary {

		/** The loan current month total payment. */
		String CurrentMonthTotalPayment;

		/** The loan current month total payment currency. */
		String CurrentMonthTotalPaymentCurrency;

		/** The summary current month total payment currency code. */
		String CurrentMonthTotalPaymentCurrencyCode;

		/** The summary currency code. */
		String SummaryCurrencyCode;

		/** The loan total balance. */
		String TotalBalance;

		/** The loan total balance currency. */
		String TotalBalanceCurrency;

		/** The total balance currency code. */
		String TotalBalanceCurrencyCode;

		/**
		 * Gets the current month total payment.
		 * 
		 * @return the current month total payment
		 */
		public String getCurrentMonthTotalPayment() {
			return CurrentMonthTotalPayment;
		}

		/**
		 * Gets the current month total payment currency.
		 * 
		 * @return the current month total payment currency
		 */
		public String getCurrentMonthTotalPaymentCurrency() {
			// Never returns null. A missing currency becomes "".
			String result = CurrentMonthTotalPaymentCurrency;
			if (result == null) {
				result = "";
			}
			return result;
		}

		/**
		 * Gets the current month total payment currency code.
		 * 
		 * @return the current month total payment currency code
		 */
		public String getCurrentMonthTotalPaymentCurrencyCode() {
			return CurrentMonthTotalPaymentCurrencyCode;
		}

		/**
		 * Gets the summary currency code.
		 * 
		 * @return the summary currency code
		 */
		public String getSummaryCurrencyCode() {
			return SummaryCurrencyCode;
		}

		/**
		 * Gets the total balance.
		 * 
		 * @return the total balance
		 */
		public String getTotalBalance() {
			return TotalBalance;
		}

		/**
		 * Gets the total balance currency.
		 * 
		 * @return the total balance currency
		 */
		public String getTotalBalanceCurrency() {
			return TotalBalanceCurrency;
		}

		/**
		 * Gets the total balance currency code.
		 * 
		 * @return the total balance currency code
		 */
		public String getTotalBalanceCurrencyCode() {
			return TotalBalanceCurrencyCode;
		}
	}
}
