/*
 * Builds a request body that reports view or click activity for one or more banners. Each
 * constructor creates a fresh block and copies the given entries into its list. Each entry copies
 * the banner's fields when it is constructed, so later changes to the banner do not reach the
 * request.
 */
package com.evnovia.discount_business.data.customerBanners;

import java.util.ArrayList;
import java.util.List;

public class BannerActivityRequest
{
	/**
	 * These values are passed as the activityType argument of BannerActivityEntry.
	 */
	public static final int ACTIVITY_TYPE_VIEW = 1;
	public static final int ACTIVITY_TYPE_CLICK = 2;
	
	private final BannerActivityBlock BannersBlock;

	public BannerActivityRequest(List<BannerActivityBlock.BannerActivityEntry> bannerEntryList)
	{
		BannersBlock = new BannerActivityBlock();
		// A null list makes addAll throw NullPointerException. An empty list yields a request with
		// no entries.
		BannersBlock.BannerEntry.addAll(bannerEntryList);
	}
	
	public BannerActivityRequest(BannerActivityBlock.BannerActivityEntry entry) {
		BannersBlock = new BannerActivityBlock();
		BannersBlock.BannerEntry.add(entry);
	}

	public static class BannerActivityBlock
	{
		private final List<BannerActivityEntry> BannerEntry;

		public BannerActivityBlock() {
			BannerEntry = new ArrayList<>();
		}
		
		public static class BannerActivityEntry
		{
			private String BannerID;
			private int ActivityType;
			private String CampaignCode;
			private String CategoryID;
			/**
			 * ElementID starts as an empty string, and BannerActivityCount starts at one. Nothing
			 * in this class changes either value.
			 */
			private String ElementID = "";
			private String PageID;
			private String OfferCode;
			private String CustomerOffersSeq;
			private String ProductCode;
			private int BannerActivityCount = 1;

			public BannerActivityEntry(int activityType, CustomerBannersResponse.CustomerBanner banner, String pageID) {
				super();
				ActivityType = activityType;
				// The banner must be non-null, or this first read throws.
				BannerID = banner.getBannerID();
				CampaignCode = banner.getCampaignCode();
				CategoryID = banner.getCategoryID();
				// Concatenating with "" turns the int into its decimal text, so 42 becomes "42".
				CustomerOffersSeq = banner.getCustomerOffersSeq() + "";
				OfferCode = banner.getOfferCode();
				// A null page ID is stored as an empty string instead of null.
				PageID = pageID == null ? "" : pageID;
				ProductCode = banner.getProductCode();
			}
			
			
		}
	}
}
