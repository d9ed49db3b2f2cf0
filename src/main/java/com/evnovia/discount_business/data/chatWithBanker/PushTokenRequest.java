/*
 * Request body carrying a push token, with fixed PlatformType "A" and AppType "PRIVATE" set at
 * field initialization.
 */
package com.evnovia.discount_business.data.chatWithBanker;

public class PushTokenRequest
{
	private String PlatformType = "A";

	private String AppType = "PRIVATE";

	private String PushToken;

	public PushTokenRequest(String pushToken)
	{
		super();
		this.PushToken = pushToken;
	}
}
