/*
 * Holds a prepaid card's balance, dates and list of transactions, and post-processes that list
 * once loaded: onDataLoaded derives an integer type code and a reformatted date string for each
 * transaction. The outer getters read straight through the nested PrePaidCardTransactions and its
 * block, so those must be present before the getters are called. The derived fields are filled
 * only after onDataLoaded has run.
 */
package com.evnovia.discount_business.data.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.utils.DateHelper;

import java.text.SimpleDateFormat;
import java.util.List;

public class PrePaidCardTransactionsResponse extends BaseResponseData
{

	private PrePaidCardTransactions PrePaidCardTransactions;

	public String getPrePaidCardCurrentBalance()
	{
		return PrePaidCardTransactions.PrePaidCardCurrentBalance;
	}

	public String getPrePaidCardCurrentDate()
	{
		return PrePaidCardTransactions.PrePaidCardCurrentDate;
	}

	public String getPrePaidCardExpirationDate()
	{
		return PrePaidCardTransactions.PrePaidCardExpirationDate;
	}

	public List<PrePaidCardTransaction> getPrePaidCardTransactionEntry()
	{
		return PrePaidCardTransactions.PrePaidCardTransactionsBlock.PrePaidCardTransactionEntry;
	}

	@Override
	public void onDataLoaded()
	{
		// The base class runs first; then every transaction is visited, so the entry list must be
		// non-null or the loop throws NullPointerException.
		super.onDataLoaded();
		for (PrePaidCardTransaction transaction : getPrePaidCardTransactionEntry())
		{
			// A null or empty code leaves TranscationTypeCodeInt at 0. The regex strips leading
			// zeros but keeps the last character, so "007" gives "7" and "000" gives "0", which
			// parseInt turns into 7 and 0. A non-numeric code throws NumberFormatException, which
			// ends the loop.
			if (transaction.TranscationTypeCode != null
					&& !transaction.TranscationTypeCode.isEmpty())
				transaction.TranscationTypeCodeInt = Integer
						.parseInt(transaction.TranscationTypeCode
								.replaceFirst("^0+(?!$)", ""));

			// Skipping here leaves transactionDateFormat at its initial "", so callers get an
			// empty string rather than null for such entries.
			if (transaction.TransactionDate == null
					|| transaction.TransactionDate.isEmpty()
					|| transaction.TransactionTime == null)
				continue;

			// Date and time are joined with no separator, then passed together with both patterns
			// to DateHelper.reformatDate; its result replaces the default "".
			transaction.transactionDateFormat = DateHelper.reformatDate(
					transaction.TransactionDate + transaction.TransactionTime,
					new SimpleDateFormat("dd/MM/yy HH:mm"), "yyyyMMddHHmmSS");
		}
	}

	public class PrePaidCardTransactions
	{
		private String PrePaidCardCurrentBalance;
		private String PrePaidCardCurrentDate;
		private String PrePaidCardExpirationDate;
		private PrePaidCardTransactionsBlock PrePaidCardTransactionsBlock;
	}

	public class PrePaidCardTransactionsBlock
	{
		private List<PrePaidCardTransaction> PrePaidCardTransactionEntry;
	}

	public class PrePaidCardTransaction
	{
		private String PrePaidCardBalance;
		private String ReferenceTransactionNumber;
		private String TransactionAmount;
		private String TransactionDate;
		private String TransactionDetails;
		private String TransactionTime;
		private String TranscationTypeCode;
		private int TranscationTypeCodeInt;
		private String TranscationTypeDescription;
		private String transactionDateFormat = "";

		public String getPrePaidCardBalance()
		{
			return PrePaidCardBalance;
		}

		public String getReferenceTransactionNumber()
		{
			return ReferenceTransactionNumber;
		}

		public String getTransactionAmount()
		{
			return TransactionAmount;
		}

		public String getTransactionDate()
		{
			return TransactionDate;
		}

		public String getTransactionDateFormat()
		{
			return transactionDateFormat;
		}

		public String getTransactionDetails()
		{
			return TransactionDetails;
		}

		public String getTransactionTime()
		{
			return TransactionTime;
		}

		public String getTranscationTypeCode()
		{
			return TranscationTypeCode;
		}

		public int getTranscationTypeCodeInt()
		{
			return TranscationTypeCodeInt;
		}

		public String getTranscationTypeDescription()
		{
			return TranscationTypeDescription;
		}
	}
}
