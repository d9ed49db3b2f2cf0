/*
 * Holds an untyped list of comments with a getter and setter; entries are Object, so callers must
 * check or cast each one.
 */
package com.evnovia.discount_business.data.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;

public class PrepaidCardCommentsResponse extends BaseResponseData
{
	private ArrayList<Object> PrepaidCardComments;

	public ArrayList<Object> getPrepaidCardComments()
	{
		return PrepaidCardComments;
	}

	public void setPrepaidCardComments(ArrayList<Object> prepaidCardComments)
	{
		PrepaidCardComments = prepaidCardComments;
	}
}
