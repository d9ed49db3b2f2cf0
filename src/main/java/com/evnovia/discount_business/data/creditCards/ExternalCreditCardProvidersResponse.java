/*
 * Exposes a list of provider links, each with a provider code, URL and description, through
 * read-only getters. The list field has no access modifier, so classes in this package can read or
 * replace it directly, and the getter returns that same list.
 */
package com.evnovia.discount_business.data.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;

public class ExternalCreditCardProvidersResponse extends BaseResponseData
{
	ArrayList<ProviderSiteLink> GetExternalCreditCardProvidersSiteLinks;
	
	public ArrayList<ProviderSiteLink> getGetExternalCreditCardProvidersSiteLinks()
	{
		return GetExternalCreditCardProvidersSiteLinks;
	}
	
	public class ProviderSiteLink
	{
		private String ProviderCode;
		private String URL;
		private String URLDescription;
		
		public String getProviderCode()
		{
			return ProviderCode;
		}
		public String getURL()
		{
			return URL;
		}
		public String getURLDescription()
		{
			return URLDescription;
		}
		
	}
	
}
