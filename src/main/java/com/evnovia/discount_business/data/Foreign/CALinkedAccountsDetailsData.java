/*
 * Holds a response tree of a main account with its linked accounts and per-currency balances, and
 * derives a few values from it. The tree runs root, then MainAccountBlock, then a list of
 * MainAccountEntry, and the class-level helpers read only the first MainAccountEntry of that list.
 * Linked-account entries and the two account-info types can be written to and rebuilt from an
 * Android Parcel; the other nested types cannot. onDataLoaded fills isHavePositiveAccount from the
 * currency balances, so that flag holds false until the hook has run.
 */
package com.evnovia.discount_business.data.Foreign;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.ui.wizards.ForeignExchange.ForeignAccount;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CALinkedAccountsDetailsData extends BaseResponseData {

	/**
	 * Root of the tree; every helper below starts here and walks down to the first main-account
	 * entry.
	 */
	private AccountDetailsRoot CALinkedAccountsDetails;
	/**
	 * Cached result of onDataLoaded; it has no setter and is recomputed from scratch on each call
	 * of that hook.
	 */
	private boolean isHavePositiveAccount;

	public class AccountDetailsRoot {

		private MainAccountBlock MainAccountBlock;

		public MainAccountBlock getMainAccountBlock() {
			return MainAccountBlock;
		}

	}

	public class MainAccountBlock {

		private List<MainAccountEntry> MainAccountEntry;

		public List<MainAccountEntry> getMainAccountEntry() {
			return MainAccountEntry;
		}

	}

	/**
	 * One main account with its linked accounts, currency balances and summary; all values stay as
	 * text, with no parsing here.
	 */
	public class MainAccountEntry {

		private BaseResponseData.ResponseError Error;
		private NewAccountInfoClass NewAccountInfo;
		private String MainAccCurrencyLongDesc;
		private AccountInfoClass AccountInfo;
		private String LinkedAccountsBalanceStatus;
		private LinkedAccountsBlock LinkedAccountsBlock;
		private CurrencyBalancesBlock CurrencyBalancesBlock;
		private AccountSummary Summary;
		private String AccountCurrencySymbol;
		private String TmuraAccountsNumber;

		public String getAccountCurrencySymbol() {
			return AccountCurrencySymbol;
		}

		/**
		 * Falls back to "" when NewAccountInfo is absent, so callers get a string rather than a
		 * null dereference.
		 */
		public String getAccountID() {
			return (getNewAccountInfo() != null) ? getNewAccountInfo().getAccountID() : "";
		}

		public AccountInfoClass getAccountInfo() {
			return AccountInfo;
		}

		public CALinkedAccountsDetailsData.CurrencyBalancesBlock getCurrencyBalancesBlock() {
			return CurrencyBalancesBlock;
		}

		public BaseResponseData.ResponseError getError() {
			return Error;
		}

		/**
		 * Like the three methods after it, this returns "" when the block or its list is null, but
		 * passes through whatever the first linked entry holds, which may itself be null.
		 */
		public String getLinkedAccountAvailableBalance() {
			String res = "";
			if (getLinkedAccountsBlock() != null) {
				List<LinkedAccountEntryClass> linkedAccountEntry = getLinkedAccountsBlock().getLinkedAccountEntry();
				if (linkedAccountEntry != null) {
					// Only the first linked entry is consulted; any later entries in the list are
					// ignored by these helpers.
					LinkedAccountEntryClass accountEntryClass = linkedAccountEntry.get(0);
					if (accountEntryClass != null)
						res = accountEntryClass.getAccountAvailableBalance();
				}
			}
			return res;
		}

		public String getLinkedAccountBalance() {
			String res = "";
			if (getLinkedAccountsBlock() != null) {
				List<LinkedAccountEntryClass> linkedAccountEntry = getLinkedAccountsBlock().getLinkedAccountEntry();
				if (linkedAccountEntry != null) {
					LinkedAccountEntryClass accountEntryClass = linkedAccountEntry.get(0);
					if (accountEntryClass != null)
						res = accountEntryClass.getAccountBalance();
				}
			}
			return res;
		}

		public String getLinkedAccountCurrencySymbol() {
			String res = "";
			if (getLinkedAccountsBlock() != null) {
				List<LinkedAccountEntryClass> linkedAccountEntry = getLinkedAccountsBlock().getLinkedAccountEntry();
				if (linkedAccountEntry != null) {
					LinkedAccountEntryClass accountEntryClass = linkedAccountEntry.get(0);
					if (accountEntryClass != null)
						res = accountEntryClass.getAccountCurrencySymbol();
				}
			}
			return res;
		}

		public String getLinkedAccountNickname() {
			String res = "";
			if (getLinkedAccountsBlock() != null) {
				List<LinkedAccountEntryClass> linkedAccountEntry = getLinkedAccountsBlock().getLinkedAccountEntry();
				if (linkedAccountEntry != null) {
					LinkedAccountEntryClass accountEntryClass = linkedAccountEntry.get(0);
					if (accountEntryClass != null)
						res = accountEntryClass.getAccountNickName();
				}
			}
			return res;
		}

		public String getLinkedAccountsBalanceStatus() {
			return LinkedAccountsBalanceStatus;
		}

		public com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData.LinkedAccountsBlock getLinkedAccountsBlock() {
			return LinkedAccountsBlock;
		}

		public String getMainAccCurrencyLongDesc() {
			return MainAccCurrencyLongDesc;
		}

		public NewAccountInfoClass getNewAccountInfo() {
			return NewAccountInfo;
		}

		public AccountSummary getSummary() {
			return Summary;
		}

		public String getTmuraAccountsNumber() {
			return TmuraAccountsNumber;
		}

	}

	/**
	 * Account identity that can travel in a Parcel; the five strings are written and read in one
	 * fixed order.
	 */
	public static class AccountInfoClass implements Parcelable {

		private String BankID;
		private String BranchID;
		private String AccountType;
		private String CurrencyID;
		private String AccountID;

		public String getAccountID() {
			return AccountID;
		}

		public String getAccountType() {
			return AccountType;
		}

		public String getBankID() {
			return BankID;
		}

		public String getBranchID() {
			return BranchID;
		}

		public String getCurrencyID() {
			return CurrencyID;
		}

		/**
		 * Reads fields in exactly the order writeToParcel writes them; reordering either side
		 * without the other shifts every value into the wrong field.
		 */
		protected AccountInfoClass(Parcel in) {
			BankID = in.readString();
			BranchID = in.readString();
			AccountType = in.readString();
			CurrencyID = in.readString();
			AccountID = in.readString();
		}

		/**
		 * Android uses this CREATOR to rebuild instances, and arrays of them, from a Parcel.
		 */
		public static final Creator<AccountInfoClass> CREATOR = new Creator<AccountInfoClass>() {
			@Override
			public AccountInfoClass createFromParcel(Parcel in) {
				return new AccountInfoClass(in);
			}

			@Override
			public AccountInfoClass[] newArray(int size) {
				return new AccountInfoClass[size];
			}
		};

		/**
		 * 0 means the parcel carries no file descriptors or other special objects.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(BankID);
			dest.writeString(BranchID);
			dest.writeString(AccountType);
			dest.writeString(CurrencyID);
			dest.writeString(AccountID);
		}

	}

	/**
	 * Newer form of account identity, also parcelable; getAccountID and getBranchID here feed
	 * ForeignAccount's number and branch.
	 */
	public static class NewAccountInfoClass implements Parcelable {

		private String BankID;
		private String BranchID;
		private String ControlDigits;
		private String AccountID;

		public String getAccountID() {
			return AccountID;
		}

		public String getBankID() {
			return BankID;
		}

		public String getBranchID() {
			return BranchID;
		}

		public String getControlDigits() {
			return ControlDigits;
		}

		/**
		 * Same read order as writeToParcel: bank, branch, control digits, account.
		 */
		protected NewAccountInfoClass(Parcel in) {
			BankID = in.readString();
			BranchID = in.readString();
			ControlDigits = in.readString();
			AccountID = in.readString();
		}

		public static final Creator<NewAccountInfoClass> CREATOR = new Creator<NewAccountInfoClass>() {
			@Override
			public NewAccountInfoClass createFromParcel(Parcel in) {
				return new NewAccountInfoClass(in);
			}

			@Override
			public NewAccountInfoClass[] newArray(int size) {
				return new NewAccountInfoClass[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(BankID);
			dest.writeString(BranchID);
			dest.writeString(ControlDigits);
			dest.writeString(AccountID);
		}
	}

	public class LinkedAccountsBlock {

		private List<LinkedAccountEntryClass> LinkedAccountEntry;

		public List<LinkedAccountEntryClass> getLinkedAccountEntry() {
			return LinkedAccountEntry;
		}

	}

	/**
	 * A linked account usable both as parceled data and through the ForeignAccount interface the
	 * wizard code consumes.
	 */
	public static class LinkedAccountEntryClass implements Parcelable, ForeignAccount {

		private String Order;
		private NewAccountInfoClass NewAccountInfo;
		private AccountInfoClass AccountInfo;
		private String AccountCurrencyCode;
		private String AccountCurrencySymbol;
		private String AccountCurrencyDescription;
		private String AccountName;
		private String AccountBalance;
		private String RepresentativeRate;
		private String AccountBalanceByRate;
		private String RateToCurrencySymbol;
		private String AccountBalanceStatus;
		private String AccountCategory;
		private String AccountNickName;
		private String AccountAvailableBalance;
		private String CurrencyLongDesc;

		public String getAccountAvailableBalance() {
			return AccountAvailableBalance;
		}

		public String getAccountBalance() {
			return AccountBalance;
		}

		public String getAccountBalanceByRate() {
			return AccountBalanceByRate;
		}

		public String getAccountBalanceStatus() {
			return AccountBalanceStatus;
		}

		public String getAccountCategory() {
			return AccountCategory;
		}

		public String getAccountCurrencyCode() {
			return AccountCurrencyCode;
		}

		public String getAccountCurrencyDescription() {
			return AccountCurrencyDescription;
		}

		public String getAccountCurrencySymbol() {
			return AccountCurrencySymbol;
		}

		public AccountInfoClass getAccountInfo() {
			return AccountInfo;
		}

		public String getAccountName() {
			return AccountName;
		}

		public String getAccountNickName() {
			return AccountNickName;
		}

		public String getCurrencyLongDesc() {
			return CurrencyLongDesc;
		}

		public NewAccountInfoClass getNewAccountInfo() {
			return NewAccountInfo;
		}

		public String getOrder() {
			return Order;
		}

		public String getRateToCurrencySymbol() {
			return RateToCurrencySymbol;
		}

		public String getRepresentativeRate() {
			return RepresentativeRate;
		}

		/**
		 * Nested account-info objects are read first with their own class loaders, then the
		 * fourteen strings; Order comes after AccountNickName on both sides, not where it is
		 * declared.
		 */
		protected LinkedAccountEntryClass(Parcel in) {
			NewAccountInfo = in.readParcelable(NewAccountInfoClass.class.getClassLoader());
			AccountInfo = in.readParcelable(AccountInfoClass.class.getClassLoader());
			AccountCurrencyCode = in.readString();
			AccountCurrencySymbol = in.readString();
			AccountCurrencyDescription = in.readString();
			AccountName = in.readString();
			AccountBalance = in.readString();
			RepresentativeRate = in.readString();
			AccountBalanceByRate = in.readString();
			RateToCurrencySymbol = in.readString();
			AccountBalanceStatus = in.readString();
			AccountCategory = in.readString();
			AccountNickName = in.readString();
			Order = in.readString();
			AccountAvailableBalance = in.readString();
			CurrencyLongDesc = in.readString();
		}

		public static final Creator<LinkedAccountEntryClass> CREATOR = new Creator<LinkedAccountEntryClass>() {
			@Override
			public LinkedAccountEntryClass createFromParcel(Parcel in) {
				return new LinkedAccountEntryClass(in);
			}

			@Override
			public LinkedAccountEntryClass[] newArray(int size) {
				return new LinkedAccountEntryClass[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Must mirror the constructor's read order field for field, including the two nested
		 * parcelables written first with the same flags.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelable(NewAccountInfo, flags);
			dest.writeParcelable(AccountInfo, flags);
			dest.writeString(AccountCurrencyCode);
			dest.writeString(AccountCurrencySymbol);
			dest.writeString(AccountCurrencyDescription);
			dest.writeString(AccountName);
			dest.writeString(AccountBalance);
			dest.writeString(RepresentativeRate);
			dest.writeString(AccountBalanceByRate);
			dest.writeString(RateToCurrencySymbol);
			dest.writeString(AccountBalanceStatus);
			dest.writeString(AccountCategory);
			dest.writeString(AccountNickName);
			dest.writeString(Order);
			dest.writeString(AccountAvailableBalance);
			dest.writeString(CurrencyLongDesc);
		}

		@Override
		public String getNickname() {
			return getAccountNickName();
		}

		/**
		 * Takes the number from NewAccountInfo, not from AccountInfo, so the two can differ.
		 */
		@Override
		public String getAccountNumber() {
			return getNewAccountInfo().getAccountID();
		}

		/**
		 * The interface's currency code is the account's symbol field, not AccountCurrencyCode;
		 * getBalance and TransferDetails depend on this.
		 */
		@Override
		public String getCurrencyCode() {
			return getAccountCurrencySymbol();
		}

		@Override
		public String getCurrencyDescription() {
			return CurrencyLongDesc;
		}

		/**
		 * Joins the result of Currency.getCurrencySymbol for getCurrencyCode() in front of the raw
		 * balance text; no number is formatted here.
		 */
		@Override
		public String getBalance() {
			return Currency.getCurrencySymbol(getCurrencyCode()) + getAccountBalance();
		}

		@Override
		public String getBranchId() {
			return getNewAccountInfo().getBranchID();
		}

		@Override
		public String getAvailableBalance() {
			return Currency.getCurrencySymbol(getCurrencyCode()) + getAccountAvailableBalance();
		}
	}

	public class AccountSummary {
		private String SummaryCurrencySymbol;
		private String TotalBalance;

		public String getSummaryCurrencySymbol() {
			return SummaryCurrencySymbol;
		}

		public String getTotalBalance() {
			return TotalBalance;
		}
	}

	public CALinkedAccountsDetailsData.AccountDetailsRoot getCALinkedAccountsDetails() {
		return CALinkedAccountsDetails;
	}

	/**
	 * Returns an empty new list when the root, block, entry list or first entry is missing;
	 * otherwise it returns the block's own list object, so changes to it reach this response.
	 */
	public List<LinkedAccountEntryClass> getCAAccounts(){
		List<LinkedAccountEntryClass> res = new ArrayList<LinkedAccountEntryClass>();
		AccountDetailsRoot root = getCALinkedAccountsDetails();
		if (root != null) {
			MainAccountBlock mainAccountBlock = root.getMainAccountBlock();
			if (mainAccountBlock != null) {
				List<MainAccountEntry> mainAccountEntry = mainAccountBlock.getMainAccountEntry();
				if (mainAccountEntry != null) {
					// Only the first main-account entry is used, as in getSetOfUniqueCurrencyCodes
					// and onDataLoaded.
					MainAccountEntry entry = mainAccountEntry.get(0);
					if (entry != null) {
						LinkedAccountsBlock linkedAccountsBlock = entry.getLinkedAccountsBlock();
						if (linkedAccountsBlock != null) {
							res = linkedAccountsBlock.getLinkedAccountEntry();
						}
					}
				}
			}
		}
		return res;
	}

	public class CurrencyBalancesBlock {

		private List<CurrencyBalanceEntry> CurrencyBalancesEntry;

		public List<CurrencyBalanceEntry> getCurrencyBalancesEntry() {
			return CurrencyBalancesEntry;
		}

	}

	/**
	 * Collects distinct currency symbols of the first main entry's linked accounts; for symbols
	 * like "USD", "EUR", "USD" the set holds two values, in no set order.
	 */
	public Set<String> getSetOfUniqueCurrencyCodes(){
		Set<String> res = new HashSet<String>();
		// Reads the field directly rather than through getLinkedAccountsBlock; the levels above it
		// are walked without null checks, unlike getCAAccounts.
		LinkedAccountsBlock linkedAccountsBlock =  getCALinkedAccountsDetails().getMainAccountBlock().getMainAccountEntry().get(0).LinkedAccountsBlock;
		if (linkedAccountsBlock != null){
			List<LinkedAccountEntryClass> linkedEntries = linkedAccountsBlock.getLinkedAccountEntry();
			if (linkedEntries != null)
			for (LinkedAccountEntryClass entryClass :
			linkedEntries) {
				// Adds the symbol field, matching what ForeignAccount.getCurrencyCode returns for
				// these entries.
				res.add(entryClass.getAccountCurrencySymbol());
			}
		}
		return res;
	}

	/**
	 * Balance of one currency within the main account; the two Double helpers turn text into
	 * numbers for onDataLoaded and others.
	 */
	public class CurrencyBalanceEntry {

		private String CurrencyDescription;
		private String RateToCurrencySymbol;
		private String CurrencySymbol;
		private String CurrencyBalanceByRate;
		private String BalancePositivePercentage;
		private String RepresentativeRate;
		private String CurrencyBalance;
		private String CurrencyCode;

		public String getBalancePositivePercentage() {
			return BalancePositivePercentage;
		}

		/**
		 * Any text that fails to parse, including null, yields 0, so "abc" counts the same as "0";
		 * "12.5" yields 12.5.
		 */
		public double getBalancePositivePercentageDouble() {
			double res = 0;
			try {
				res = Double.parseDouble(BalancePositivePercentage);
			} catch (Throwable e) {
				// not a number: keep 0
			}
			return res;
		}

		public String getCurrencyBalance() {
			return CurrencyBalance;
		}

		public String getCurrencyBalanceByRate() {
			return CurrencyBalanceByRate;
		}

		/**
		 * Same fallback as the percentage helper: unparsable or null balance text gives 0.
		 */
		public double getCurrencyBalanceDouble() {
			double res = 0;
			try {
				res = Double.parseDouble(CurrencyBalance);
			} catch (Throwable e) {
				// not a number: keep 0
			}
			return res;
		}

		public String getCurrencyCode() {
			return CurrencyCode;
		}

		public String getCurrencyDescription() {
			return CurrencyDescription;
		}

		public String getCurrencySymbol() {
			return CurrencySymbol;
		}

		public String getRateToCurrencySymbol() {
			return RateToCurrencySymbol;
		}

		public String getRepresentativeRate() {
			return RepresentativeRate;
		}

	}

	public boolean isHavePositiveAccount() {
		return isHavePositiveAccount;
	}

	/**
	 * Runs after the base class's own loading step, then derives the positive-balance flag.
	 */
	@Override
	public void onDataLoaded() {
		super.onDataLoaded();
		// Reset first so a second call cannot keep a true left over from earlier data.
		isHavePositiveAccount = false;
		// Uses only the first main-account entry's currency balances.
		CurrencyBalancesBlock cBlock = getCALinkedAccountsDetails().getMainAccountBlock().getMainAccountEntry().get(0).getCurrencyBalancesBlock();
		if (cBlock != null) {
			if (cBlock.getCurrencyBalancesEntry().size() > 0) {
				for (CurrencyBalanceEntry entry : cBlock.getCurrencyBalancesEntry()) {
					// Strictly greater than zero: with entries "0", "-4" and "7.5" the flag
					// becomes true because of 7.5; "0" or unparsable text never sets it.
					if (entry.getBalancePositivePercentageDouble() > 0) // at least one positive balance
						isHavePositiveAccount = true;
				}
			}
		}
	}
}
