/*
 * Parcelable holder of negotiability settings: a flag, two int codes, a list of Boolean options,
 * an array of display lines and seven strings. Setters and getters pass references straight
 * through, so the option list and line array that callers get back are the object's own, and edits
 * to them change it. writeToParcel and the private Parcel constructor carry every field in one
 * shared order, and instances are rebuilt through CREATOR.
 */
package com.evnovia.discount_business.data.checkBookOrder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NegotiabilityData implements Parcelable
{

	/**
	 * Starts as an empty list rather than null, but setCurrentNegotiabilityOptionList can replace
	 * it with null.
	 */
	private ArrayList<Boolean> currentNegotiabilityOptionList = new ArrayList<Boolean>();

	/**
	 * Starts with six null slots; setShowLineArray may swap in an array of any length, and that
	 * length survives parceling.
	 */
	private String[] showLineArray = new String[6];

	private boolean printLimitationLine;

	private int prevNegotiabilityLimitCheck;

	private int transferabilityLimitChk;

	private String amountLimitChk;

	private String amountLimit;

	private String currencyDesc;

	private String validityDays;

	private String validityLimitChk;

	private String customerNameChk;

	private String accountName;

	public String getAccountName()
	{
		return accountName;
	}

	public String getAmountLimit()
	{
		return amountLimit;
	}

	public String getAmountLimitChk()
	{
		return amountLimitChk;
	}

	public String getCurrencyDesc()
	{
		return currencyDesc;
	}

	public ArrayList<Boolean> getCurrentNegotiabilityOptionList()
	{
		return currentNegotiabilityOptionList;
	}

	public String getCustomerNameChk()
	{
		return customerNameChk;
	}

	public int getPrevNegotiabilityLimitCheck()
	{
		return prevNegotiabilityLimitCheck;
	}

	public String[] getShowLineArray()
	{
		return showLineArray;
	}

	public int getTransferabilityLimitChk()
	{
		return transferabilityLimitChk;
	}

	public String getValidityDays()
	{
		return validityDays;
	}

	public String getValidityLimitChk()
	{
		return validityLimitChk;
	}

	public boolean isPrintLimitationLine()
	{
		return printLimitationLine;
	}

	public void setAccountName(String accountName)
	{
		this.accountName = accountName;
	}

	public void setAmountLimit(String amountLimit)
	{
		this.amountLimit = amountLimit;
	}

	public void setAmountLimitChk(String amountLimitChk)
	{
		this.amountLimitChk = amountLimitChk;
	}

	public void setCurrencyDesc(String currencyDesc)
	{
		this.currencyDesc = currencyDesc;
	}

	public void setCurrentNegotiabilityOptionList(ArrayList<Boolean> currentNegotiabilityOptionList)
	{
		this.currentNegotiabilityOptionList = currentNegotiabilityOptionList;
	}

	public void setCustomerNameChk(String customerNameChk)
	{
		this.customerNameChk = customerNameChk;
	}

	public void setPrevNegotiabilityLimitCheck(int prevNegotiabilityLimitCheck)
	{
		this.prevNegotiabilityLimitCheck = prevNegotiabilityLimitCheck;
	}

	public void setPrintLimitationLine(boolean printLimitationLine)
	{
		this.printLimitationLine = printLimitationLine;
	}

	public void setShowLineArray(String[] showLineArray)
	{
		this.showLineArray = showLineArray;
	}

	public void setTransferabilityLimitChk(int transferabilityLimitChk)
	{
		this.transferabilityLimitChk = transferabilityLimitChk;
	}

	public void setValidityDays(String validityDays)
	{
		this.validityDays = validityDays;
	}

	public void setValidityLimitChk(String validityLimitChk)
	{
		this.validityLimitChk = validityLimitChk;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Field order here must match the Parcel constructor read for read; changing one without the
	 * other shifts every later value into the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The boolean goes out as byte 1 or 0 and is read back as true for any non-zero byte.
		dest.writeByte((byte) (printLimitationLine ? 1 : 0));
		dest.writeInt(prevNegotiabilityLimitCheck);
		// The list is written as a Serializable, which ArrayList is, and is read back with an
		// unchecked cast to ArrayList<Boolean>.
		dest.writeSerializable(currentNegotiabilityOptionList);
		dest.writeStringArray(showLineArray);
		dest.writeInt(transferabilityLimitChk);
		dest.writeString(amountLimitChk);
		dest.writeString(amountLimit);
		dest.writeString(currencyDesc);
		dest.writeString(validityDays);
		dest.writeString(validityLimitChk);
		dest.writeString(customerNameChk);
		dest.writeString(accountName);
	}

	public static final Parcelable.Creator<NegotiabilityData> CREATOR = new Parcelable.Creator<NegotiabilityData>()
	{
		public NegotiabilityData createFromParcel(Parcel in)
		{
			return new NegotiabilityData(in);
		}

		public NegotiabilityData[] newArray(int size)
		{
			return new NegotiabilityData[size];
		}
	};

	/**
	 * Leaves the strings null, the ints 0 and the flag false; only the list and the array get
	 * non-null defaults.
	 */
	public NegotiabilityData()
	{

	}

	/**
	 * Private, so instances come from a Parcel only through CREATOR; it reads the fields in the
	 * same order writeToParcel wrote them.
	 */
	@SuppressWarnings("unchecked")
	private NegotiabilityData(Parcel in)
	{
		printLimitationLine = in.readByte() != 0;
		prevNegotiabilityLimitCheck = in.readInt();
		currentNegotiabilityOptionList = (ArrayList<Boolean>) in.readSerializable();
		// Rebuilds an array of the written length with null slots kept, and a null array reads
		// back as null.
		showLineArray = in.createStringArray();
		transferabilityLimitChk = in.readInt();
		amountLimitChk = in.readString();
		amountLimit = in.readString();
		currencyDesc = in.readString();
		validityDays = in.readString();
		validityLimitChk = in.readString();
		customerNameChk = in.readString();
		accountName = in.readString();
	}

}
