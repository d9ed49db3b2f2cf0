/*
 * Wraps one account's balance details and offers them as display strings. Every top-level getter
 * except getAccountInfoAndBalance reads the nested AccountInfoAndBalance holder and returns ""
 * when that holder is absent. The two balance getters also return "" for a missing amount and
 * format present amounts with BigDecimal.toString. The text getters pass the stored value through,
 * null included. The holder is read-only apart from one setter for MobilityRequestRecivingStatus.
 */
package com.evnovia.discount_business.data.session;

import com.evnovia.discount_business.data.BaseResponseData;

import java.math.BigDecimal;

/**
 * Encapsulates account balance data
 * 
 * 
 */
public class AccountBalanceResponse extends BaseResponseData {
	/**
	 * Shares its name with the nested type: in type positions, such as local declarations, the
	 * name means the class, and in expressions it means this field.
	 */
	private AccountInfoAndBalance AccountInfoAndBalance;

	/**
	 * Available balance as text. An amount of 1250.50 gives "1250.50", because toString keeps the
	 * scale. An amount with a negative scale comes out in exponent form, for example "1.2E+4".
	 */
	public String getAccountAvailableBalance() {
		String result = "";
		AccountInfoAndBalance accountInfoAndBalance = getAccountInfoAndBalance();
		if (accountInfoAndBalance != null) {
			BigDecimal bigDecimal = accountInfoAndBalance.getAccountAvailableBalance();
			if (bigDecimal != null) {
				result = bigDecimal.toString();
			}
		}
		return result;
	}

	/**
	 * Same conversion as getAccountAvailableBalance, applied to the booked balance rather than the
	 * available one, with "" for a missing holder or amount.
	 */
	public String getAccountBalance() {
		String result = "";
		AccountInfoAndBalance accountInfoAndBalance = getAccountInfoAndBalance();
		if (accountInfoAndBalance != null) {
			BigDecimal bigDecimal = accountInfoAndBalance.getAccountBalance();
			if (bigDecimal != null) {
				result = bigDecimal.toString();
			}
		}
		return result;
	}

	public com.evnovia.discount_business.data.session.AccountBalanceResponse.AccountInfoAndBalance getAccountInfoAndBalance() {
		return AccountInfoAndBalance;
	}

	/**
	 * Returns "" only when the holder is missing. A present holder with no status code yields
	 * null, so the result can still be null.
	 */
	public String getAccountStatusCode() {
		String result = "";
		AccountInfoAndBalance accountInfoAndBalance = getAccountInfoAndBalance();
		if (accountInfoAndBalance != null) {
			result = accountInfoAndBalance.getAccountStatusCode();
		}
		return result;
	}

	public String getAccountTrack() {
		String result = "";
		AccountInfoAndBalance accountInfoAndBalance = getAccountInfoAndBalance();
		if (accountInfoAndBalance != null) {
			result = accountInfoAndBalance.getAccountTrack();
		}
		return result;
	}

	/**
	 * Maps to the holder's currency code; as with the status code, null passes through when the
	 * holder has none.
	 */
	public String getCurrency() {
		String result = "";
		AccountInfoAndBalance accountInfoAndBalance = getAccountInfoAndBalance();
		if (accountInfoAndBalance != null) {
			result = accountInfoAndBalance.getAccountCurrencyCode();
		}
		return result;

	}

	/**
	 * Returns the long currency name, not the code that getCurrency gives.
	 */
	public String getCurrencyDescription() {
		String result = "";
		AccountInfoAndBalance accountInfoAndBalance = getAccountInfoAndBalance();
		if (accountInfoAndBalance != null) {
			result = accountInfoAndBalance.getAccountCurrencyLongName();
		}
		return result;
	}

	/**
	 * The nickname is the holder's AccountName.
	 */
	public String getNickName() {
		String result = "";
		AccountInfoAndBalance accountInfoAndBalance = getAccountInfoAndBalance();
		if (accountInfoAndBalance != null) {
			result = accountInfoAndBalance.getAccountName();
		}
		return result;
	}

	/**
	 * Replaces the whole holder; after a null argument every string getter above returns "".
	 */
	public void setAccountInfoAndBalance(com.evnovia.discount_business.data.session.AccountBalanceResponse.AccountInfoAndBalance accountInfoAndBalance) {
		AccountInfoAndBalance = accountInfoAndBalance;
	}

	/**
	 * Plain value holder whose fields keep their capitalised names. Amounts are BigDecimal and the
	 * signature count is a boxed Integer, so each of them can be null.
	 */
	public static class AccountInfoAndBalance {
		private BigDecimal AccountAutomaticAuthorizedOverdraft;
		private BigDecimal AccountAvailableBalance;
		private BigDecimal AccountBalance;
		private String AccountCurrencyCode;
		private String AccountCurrencyLongName;
		private String AccountLegalTreatment;
		private BigDecimal AccountLimit;
		private String AccountName;
		private String AccountStatusCode;
		private String AccountTrack;
		private BigDecimal AccountWithheldBalance;
		private String FamilyBenefitExist;
		private String HandlingBranchID;
		private String HandlingBranchName;
		private String MobilityRequestRecivingStatus;
		private String MobilityRequestTransferStatus;
		private Integer NumberOfSignatures;
		private String PrivateBusinessFlag;
		private String SignatureAvailableCode;
		private BigDecimal TotalAccountLimit;

		public BigDecimal getAccountAutomaticAuthorizedOverdraft() {
			return AccountAutomaticAuthorizedOverdraft;
		}

		public BigDecimal getAccountAvailableBalance() {
			return AccountAvailableBalance;
		}

		public BigDecimal getAccountBalance() {
			return AccountBalance;
		}

		public String getAccountCurrencyCode() {
			return AccountCurrencyCode;
		}

		public String getAccountCurrencyLongName() {
			return AccountCurrencyLongName;
		}

		public String getAccountLegalTreatment() {
			return AccountLegalTreatment;
		}

		public BigDecimal getAccountLimit() {
			return AccountLimit;
		}

		public String getAccountName() {
			return AccountName;
		}

		public String getAccountStatusCode() {
			return AccountStatusCode;
		}

		public String getAccountTrack() {
			return AccountTrack;
		}

		public BigDecimal getAccountWithheldBalance() {
			return AccountWithheldBalance;
		}

		public String getFamilyBenefitExist() {
			return FamilyBenefitExist;
		}

		public String getHandlingBranchID() {
			return HandlingBranchID;
		}

		public String getHandlingBranchName() {
			return HandlingBranchName;
		}

		public String getMobilityRequestRecivingStatus() {
			return MobilityRequestRecivingStatus;
		}

		public String getMobilityRequestTransferStatus() {
			return MobilityRequestTransferStatus;
		}

		public Integer getNumberOfSignatures() {
			return NumberOfSignatures;
		}

		public String getPrivateBusinessFlag() {
			return PrivateBusinessFlag;
		}

		public String getSignatureAvailableCode() {
			return SignatureAvailableCode;
		}

		public BigDecimal getTotalAccountLimit() {
			return TotalAccountLimit;
		}

		public void setMobilityRequestRecivingStatus(String mobilityRequestRecivingStatus) {
			MobilityRequestRecivingStatus = mobilityRequestRecivingStatus;
		}
	}
}
