/*
 * Turns a change-password response into a two-value result. onDataLoaded reads the status text of
 * the nested ChangePasswordMobile and sets result. Until that has run, getResult returns null, and
 * it stays null when no ChangePasswordMobile is present. Error carries the reply's message and
 * codes and can be passed between Android components as a Parcelable.
 */
package com.evnovia.discount_business.data.changePassword;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

public class ChangePasswordData extends BaseResponseData
{

	private ChangePasswordMobile changePasswordMobile;
	
	private ChangePasswordStatus result;

	public enum ChangePasswordStatus
	{
		SUCCESS,
		FAILED
	}

	public ChangePasswordMobile getChangePasswordMobile()
	{
		return changePasswordMobile;
	}

	public ChangePasswordStatus getResult()
	{
		return result;
	}

	@Override
	public void onDataLoaded()
	{
		if (changePasswordMobile != null)
		{
			// SUCCESS comes only from a status equal to "success" ignoring case, so "Success" and
			// "SUCCESS" both qualify; any other status text gives FAILED.
			if (changePasswordMobile.getStatus().equalsIgnoreCase("success"))
			{
				result = ChangePasswordStatus.SUCCESS;
			}

			else
			{
				result = ChangePasswordStatus.FAILED;
			}
		}
	}

	public class ChangePasswordMobile
	{
		private Error error;

		private String status;

		public Error getError()
		{
			return error;
		}

		public String getStatus()
		{
			return status;
		}
	}

	public static class Error implements DiscountResponseError
	{

		/**
		 * Has no getter; it is only written and read by the parcel methods, so it survives a round
		 * trip between components.
		 */
		private String type;

		private String message;

		private String code;

		@Override
		public String getMsgText()
		{
			return message;
		}

		@Override
		public void setMsgText(String msgText)
		{
		}

		@Override
		public String getGeneratedCode()
		{
			return null;
		}

		@Override
		public String getSeverityCode()
		{
			return null;
		}

		@Override
		public String getReturnedCode()
		{
			return code;
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		/**
		 * Writes type, message and code in this order, and the Parcel constructor reads them back
		 * in the same order, so the two must change together or values land in the wrong fields.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			dest.writeString(type);
			dest.writeString(message);
			dest.writeString(code);
		}

		public static final Parcelable.Creator<Error> CREATOR = new Parcelable.Creator<Error>()
		{
			@Override
			public Error createFromParcel(Parcel in)
			{
				return new Error(in);
			}

			@Override
			public Error[] newArray(int size)
			{
				return new Error[size];
			}
		};

		protected Error(Parcel in)
		{
			type = in.readString();
			message = in.readString();
			code = in.readString();
		}

		public Error()
		{
		}
	}
}
