/*
 * Holds the banner offers response, where banners are grouped under categories. After loading,
 * each category's ID is copied down into the banners it contains, so each banner can report its
 * category by itself. getCategoryID returns null until onDataLoaded has run on filled data. The
 * superclass hook runs before the copy.
 */
package com.evnovia.discount_business.data.customerBanners;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class CustomerBannersResponse extends BaseResponseData
{
	private CustomerBannerOffersResponse CustomerBannerOffersResponse;

	@Override
	public void onDataLoaded()
	{
		// The base hook runs first. After it, a missing response, category block or entry list
		// ends the method, and every banner's category stays null.
		super.onDataLoaded();
		
		// Populate category ID's in all banners
		if(CustomerBannerOffersResponse == null || CustomerBannerOffersResponse.CategoryBlock == null || CustomerBannerOffersResponse.CategoryBlock.CategoryEntry == null)
			return;
		for(CustomerBannerOffersResponse.CustomerBannerCategoryBlock.CustomerBannerCategoryEntry entry : CustomerBannerOffersResponse.CategoryBlock.CategoryEntry)
		{
			// Categories without a banner block are skipped, and the loop moves on to the next
			// category.
			if(entry.BannerBlock == null)
				continue;
			// If the same banner object appears under two categories, the later category wins. For
			// example, a banner listed under "A" and then "B" ends with categoryID "B".
			for(CustomerBanner banner : entry.BannerBlock.BannerEntry)
				banner.categoryID = entry.CategoryID;
		}
	}
	
	/**
	 * Represents the response from getting banners data
	 */
	public static class CustomerBannerOffersResponse
	{
		private CustomerBannerCategoryBlock CategoryBlock;
		
		public static class CustomerBannerCategoryBlock
		{
			private List<CustomerBannerCategoryEntry> CategoryEntry;
			
			public static class CustomerBannerCategoryEntry
			{
				private String CategoryID;
				private CustomerBannerBannerBlock BannerBlock;
			
				public static class CustomerBannerBannerBlock
				{
					private List<CustomerBanner> BannerEntry;
				}
			}
		}
	}
	
	/**
	 * A single banner. Its fields are read-only through getters.
	 */
	public static class CustomerBanner
	{
		/**
		 * LinkType is typed as Object, so its runtime type is whatever value was assigned.
		 */
		private Object LinkType;
		private String BannerBankID;
		private String ProductCode;
		private String BannerID;
		private String BannerName;
		private String BannerPictureName;
		private String CampaignCode;
		/**
		 * As an int, CustomerOffersSeq holds 0 rather than null when it is never assigned.
		 */
		private int CustomerOffersSeq;
		private String LanguageCode;
		private String LinkPageID;
		private String LinkPageParam;
		private String LinkPageURL;
		private String OfferCode;
		private String BannerType;
		/**
		 * Set by onDataLoaded from the enclosing category entry.
		 */
		private String categoryID;

		public String getBannerBankID() {
			return BannerBankID;
		}

		public String getBannerID() {
			return BannerID;
		}

		public String getBannerName() {
			return BannerName;
		}

		public String getBannerPictureName() {
			return BannerPictureName;
		}

		public String getBannerType() {
			return BannerType;
		}

		public String getCampaignCode() {
			return CampaignCode;
		}

		public String getCategoryID() {
			return categoryID;
		}

		public int getCustomerOffersSeq() {
			return CustomerOffersSeq;
		}

		public String getLanguageCode() {
			return LanguageCode;
		}

		public String getLinkPageID() {
			return LinkPageID;
		}

		public String getLinkPageParam() {
			return LinkPageParam;
		}

		public String getLinkPageURL() {
			return LinkPageURL;
		}

		public Object getLinkType() {
			return LinkType;
		}

		public String getOfferCode() {
			return OfferCode;
		}

		public String getProductCode() {
			return ProductCode;
		}
	}
}
