/*
 * Builds the change-password request body: the constructor takes the user id, an optional third
 * identifier and both passwords, and fills every other field with fixed values or with values read
 * at construction time.
 */
package com.evnovia.discount_business.data.changePassword;

import com.evnovia.discount_business.DiscountApplication;

public class ChangePasswordRequest
{
	private String Uid;

	private String ThirdIdentifierType;

	private String ThirdIdentifier;

	private String NewPassword;

	private String Application;

	private String Caller;

	private String Bank;

	private String Lang;

	private String CustType;

	private String PlatformType;

	private String AppVer;

	private String CurrentPassword;

	public ChangePasswordRequest(String uid, String thirdIdentifier, String newPassword, String currentPassword)
	{
		super();
		this.Uid = uid;
		// an OTP flow is used only when a third identifier was supplied
		this.ThirdIdentifierType = (thirdIdentifier == null || thirdIdentifier.isEmpty()
				|| "null".equals(thirdIdentifier)) ? "no_otp" : "otp";
		// The literal text "null" counts as absent, like null or "", so a ThirdIdentifier of
		// "null" is still sent as given while the type above is "no_otp".
		this.ThirdIdentifier = thirdIdentifier;
		this.NewPassword = newPassword;
		this.Application = "newMobile";
		this.Caller = "mobile";
		// Bank and AppVer come from static DiscountApplication state, so both must be set up
		// before this constructor runs.
		this.Bank = DiscountApplication.bankDetails.getBankCode();
		this.Lang = "he";
		this.CustType = "sme";
		this.PlatformType = "ANDROID";
		this.AppVer = DiscountApplication.cacheManager.getAppVersion();
		this.CurrentPassword = currentPassword;
	}
}
