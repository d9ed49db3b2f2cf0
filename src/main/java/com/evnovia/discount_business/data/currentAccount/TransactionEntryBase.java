/*
 * Abstract base for one account transaction: onDataLoaded turns the raw fields filled from the
 * response into display values, and the derived values travel through a Parcel. onDataLoaded must
 * run after the raw fields are set. It formats the operation and value dates through DateHelper
 * and maps the integer category code to CategoryDescriptionCodeEnum. writeToParcel and the Parcel
 * constructor move only the derived strings, descriptions, amount, URN, order and enum, in one
 * shared order. Subclasses supply getItemDateString and may override isFuture.
 */
package com.evnovia.discount_business.data.currentAccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.utils.DateHelper;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class TransactionEntryBase implements Parcelable {
	/**
	 * Parsed Date of OperationDate, set by onDataLoaded. It is not parceled, so it is null in an
	 * unparcelled instance.
	 */
	protected Date operationDateFormated;
	protected String operationDateString;
	protected String ValueDate;
	protected String valueDateString;
	protected String OperationCode;
	protected String OperationDate;
	protected String OperationDescription;
	protected String OperationDescription2;
	protected String OperationDescription3;
	/**
	 * Raw category number, boxed so that a missing value can be null; the category mapping turns
	 * null into 0.
	 */
	protected Integer CategoryDescCode;
	protected String balanceAfterOperationString;
	protected BigDecimal OperationAmount;
	protected String Urn;
	protected int OperationOrder;

	public String getBalanceAfterOperation() {
		return balanceAfterOperationString;
	}

	public String getOperationCode() {
		return OperationCode;
	}

	public Date getOperationDate() {
		return operationDateFormated;
	}

	public String getOperationDateString() {
		return operationDateString;
	}

	public String getOperationDescription1() {
		return OperationDescription;
	}

	public String getOperationDescription2() {
		return OperationDescription2;
	}

	public String getOperationDescription3() {
		return OperationDescription3;
	}

	public BigDecimal getOperationAmount() {
		return OperationAmount;
	}

	public String getUrn() {
		return Urn;
	}

	public String getValueDateRaw() {
		return ValueDate;
	}

	public String getValueDateString() {
		return valueDateString;
	}

	protected String OperationDescriptionToDisplay;

	public abstract String getItemDateString();

	public String getOperationDescriptionToDisplay() {
		return OperationDescriptionToDisplay;
	}

	public int getOperationOrder() {
		return OperationOrder;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.operationDateString);
		dest.writeString(this.valueDateString);
		dest.writeString(this.OperationCode);
		dest.writeString(this.OperationDescription);
		dest.writeString(this.OperationDescription2);
		dest.writeString(this.OperationDescription3);
		dest.writeSerializable(this.OperationAmount);
		dest.writeString(this.Urn);
		dest.writeInt(this.OperationOrder);
		dest.writeString(this.OperationDescriptionToDisplay);
		dest.writeParcelable(categoryDescCode, flags);
	}

	/**
	 * Derives all four date values from the raw OperationDate and ValueDate strings. It passes
	 * them to DateHelper with the pattern "yyyyMMdd" and, for the two *String fields, a "dd/MM/yy"
	 * SimpleDateFormat.
	 */
	public void onDataLoaded() {
		operationDateFormatedStr = DateHelper.compactToShortDateAlt(OperationDate);
		operationDateString = DateHelper.reformatDate(OperationDate,
				new SimpleDateFormat("dd/MM/yy"), "yyyyMMdd");
		operationDateFormated = DateHelper.parseDate (
				OperationDate, "yyyyMMdd");
		valueDateString = DateHelper.reformatDate(
				ValueDate, new SimpleDateFormat("dd/MM/yy"),
				"yyyyMMdd");
		// Runs after the dates; it also replaces a null CategoryDescCode with 0.
		setCategoryDescCodeEnumFromInt();
	}

	@SuppressWarnings("incomplete-switch")
	private void setCategoryDescCodeEnumFromInt(){
		if(CategoryDescCode == null){
			CategoryDescCode = 0;
		}
		int catIntValue = CategoryDescCode;

		switch (catIntValue) {
			case 0:
			case 9:
				setCategoryDescCode(CategoryDescriptionCodeEnum.Other);
				break;
			case 1:
				setCategoryDescCode(CategoryDescriptionCodeEnum.ChequeDeposit);
				break;
			case 2:
				setCategoryDescCode(CategoryDescriptionCodeEnum.Transfer);
				break;
			case 3:
				setCategoryDescCode(CategoryDescriptionCodeEnum.DirectDebit);
				break;
			case 4:
				setCategoryDescCode(CategoryDescriptionCodeEnum.Securities);
				break;
			case 5:
				setCategoryDescCode(CategoryDescriptionCodeEnum.Deposit);
				break;
			case 6:
				setCategoryDescCode(CategoryDescriptionCodeEnum.CreditCharge);
				break;
			case 7:
				setCategoryDescCode(CategoryDescriptionCodeEnum.Loans);
				break;
			case 8:
				setCategoryDescCode(CategoryDescriptionCodeEnum.AtmWithdrawal);
				break;
		}
	}

	/**
	 * getCategory returns the number given to the constructor, which differs from the ordinal used
	 * for parcelling. For example, Other reports 99 but is written as ordinal 8, and ChequeDeposit
	 * reports 1 but is written as 0.
	 */
	public enum CategoryDescriptionCodeEnum implements Parcelable {
		ChequeDeposit(1),
		Transfer(2),
		DirectDebit(3),
		Securities(4),
		Deposit(5),
		CreditCharge(6),
		Loans(7),
		AtmWithdrawal(8),
		Other(99);

		private int category;

		private CategoryDescriptionCodeEnum(int category) {
			this.category = category;
		}

		public int getCategory() {
			return category;
		}

		// Parcelable
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Writes the ordinal, so reordering or inserting constants changes what an already
			// written parcel decodes to.
			dest.writeInt(this.ordinal());
		}

		public static final Parcelable.Creator<CategoryDescriptionCodeEnum> CREATOR = new Parcelable.Creator<CategoryDescriptionCodeEnum>() {

			@Override
			public CategoryDescriptionCodeEnum createFromParcel(Parcel source) {
				// Indexes values() with the stored ordinal; an int outside 0 to 8 throws
				// ArrayIndexOutOfBoundsException.
				return values()[source.readInt()];
			}

			@Override
			public CategoryDescriptionCodeEnum[] newArray(int size) {
				return new CategoryDescriptionCodeEnum[size];
			}
		};
	}

	public String getOperationDateFormatedStr() {
		return operationDateFormatedStr;
	}

	protected String operationDateFormatedStr;

	protected CategoryDescriptionCodeEnum categoryDescCode;

	public CategoryDescriptionCodeEnum getCategoryDescCode() {
		return categoryDescCode;
	}

	public void setCategoryDescCode(CategoryDescriptionCodeEnum categoryDescCode) {
		this.categoryDescCode = categoryDescCode;
	}

	/**
	 * Returns false in the base class; subclasses may override it.
	 */
	public boolean isFuture() {
		return false;
	}

	public TransactionEntryBase() {
	}


	/**
	 * Reads the eleven values in writeToParcel's order. A subclass that adds fields must read them
	 * after calling this constructor, in the order it writes them after super.writeToParcel.
	 */
	protected TransactionEntryBase(Parcel in) {
		this.operationDateString = in.readString();
		this.valueDateString = in.readString();
		this.OperationCode = in.readString();
		this.OperationDescription = in.readString();
		this.OperationDescription2 = in.readString();
		this.OperationDescription3 = in.readString();
		this.OperationAmount = (BigDecimal) in.readSerializable();
		this.Urn = in.readString();
		this.OperationOrder = in.readInt();
		this.OperationDescriptionToDisplay = in.readString();
		// Uses the enum's class loader to resolve the class name that writeParcelable stored.
		this.categoryDescCode = in.readParcelable(CategoryDescriptionCodeEnum.class.getClassLoader());
	}
}
