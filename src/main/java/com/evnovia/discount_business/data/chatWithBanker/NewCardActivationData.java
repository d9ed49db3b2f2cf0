/*
 * Response holder that exposes a single NewCardActivation string and adds no processing of its
 * own.
 */
package com.evnovia.discount_business.data.chatWithBanker;

import com.evnovia.discount_business.data.BaseResponseData;

public class NewCardActivationData extends BaseResponseData
{
	private String NewCardActivation;

	public String getNewCardActivation()
	{
		return NewCardActivation;
	}
}
