/*
 * Mutable Parcelable holder of eight string settings for a commercial checkbook order, so they can
 * travel between Android components. Values go in through setters and come out through getters
 * unchanged; no field is validated or converted here.
 */
package com.evnovia.discount_business.data.checkBookOrder;

import android.os.Parcel;
import android.os.Parcelable;

public class CommercialCheckBookParams implements Parcelable
{

	private String amountLimitChk;

	private String amountLimit;

	private String validityLimitChk;

	private String validityDays;

	private String copiesCode;

	private String customerNameChk;

	private String taxCaseNumber;

	private String assessmentNumber;

	/**
	 * Starts every field as "" rather than null, so getters return non-null values until a setter
	 * stores null.
	 */
	public CommercialCheckBookParams()
	{
		amountLimitChk = "";
		amountLimit = "";
		validityLimitChk = "";
		validityDays = "";
		copiesCode = "";
		customerNameChk = "";
		taxCaseNumber = "";
		assessmentNumber = "";
	}

	public String getAmountLimit()
	{
		return amountLimit;
	}

	public String getAmountLimitChk()
	{
		return amountLimitChk;
	}

	public String getAssessmentNumber()
	{
		return assessmentNumber;
	}

	public String getCopiesCode()
	{
		return copiesCode;
	}

	public String getCustomerNameChk()
	{
		return customerNameChk;
	}

	public String getTaxCaseNumber()
	{
		return taxCaseNumber;
	}

	public String getValidityDays()
	{
		return validityDays;
	}

	public String getValidityLimitChk()
	{
		return validityLimitChk;
	}

	/**
	 * The setters store whatever string is given, including null or text that is not a number; no
	 * check is made here.
	 */
	public void setAmountLimit(String amountLimit)
	{
		this.amountLimit = amountLimit;
	}

	public void setAmountLimitChk(String amountLimitChk)
	{
		this.amountLimitChk = amountLimitChk;
	}

	public void setAssessmentNumber(String assessmentNumber)
	{
		this.assessmentNumber = assessmentNumber;
	}

	public void setCopiesCode(String copiesCode)
	{
		this.copiesCode = copiesCode;
	}

	public void setCustomerNameChk(String customerNameChk)
	{
		this.customerNameChk = customerNameChk;
	}

	public void setTaxCaseNumber(String taxCaseNumber)
	{
		this.taxCaseNumber = taxCaseNumber;
	}

	public void setValidityDays(String validityDays)
	{
		this.validityDays = validityDays;
	}

	public void setValidityLimitChk(String validityLimitChk)
	{
		this.validityLimitChk = validityLimitChk;
	}

	/**
	 * Returns 0 because no field is a file descriptor.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Writes the eight fields in a fixed order that the Parcel constructor must read back in
	 * exactly the same order. Adding a field means adding it at the same position in both places.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(amountLimitChk);
		dest.writeString(amountLimit);
		dest.writeString(validityLimitChk);
		dest.writeString(validityDays);
		dest.writeString(copiesCode);
		dest.writeString(customerNameChk);
		dest.writeString(taxCaseNumber);
		dest.writeString(assessmentNumber);

	}

	/**
	 * A null written by writeToParcel reads back as null, so the "" defaults hold only for objects
	 * made by the no-arg constructor.
	 */
	public CommercialCheckBookParams(Parcel in)
	{
		amountLimitChk = in.readString();
		amountLimit = in.readString();
		validityLimitChk = in.readString();
		validityDays = in.readString();
		copiesCode = in.readString();
		customerNameChk = in.readString();
		taxCaseNumber = in.readString();
		assessmentNumber = in.readString();
	}

	/**
	 * Lets Android rebuild instances from a Parcel and create arrays of them of a given size.
	 */
	public static final Parcelable.Creator<CommercialCheckBookParams> CREATOR = new Parcelable.Creator<CommercialCheckBookParams>()
	{
		public CommercialCheckBookParams createFromParcel(Parcel in)
		{
			return new CommercialCheckBookParams(in);
		}

		public CommercialCheckBookParams[] newArray(int size)
		{
			return new CommercialCheckBookParams[size];
		}
	};

}
