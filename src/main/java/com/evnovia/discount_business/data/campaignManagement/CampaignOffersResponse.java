/*
 * Turns campaign offers grouped by interaction point into a map from each point's name to its list
 * of offers. onDataLoaded builds the map from the ExecuteBatch result, and the two getters only
 * read it, so they see null until it has run.
 */
package com.evnovia.discount_business.data.campaignManagement;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * server response holding campaign offers per interaction point
 */
public class CampaignOffersResponse extends BaseResponseData {

    ExecuteBatchResult ExecuteBatch;
    HashMap<String, ArrayList<CampaignOffer>> offersMap;

    public ArrayList<CampaignOffer> getOffersForInteractionPoint(String key) {
        return offersMap.get(key);
    }

    @Override
    public void onDataLoaded() {
        // The map is recreated on each call, so running it again discards earlier contents. If two
        // groups share a name, the later one replaces the earlier one.
        offersMap = new HashMap<>();
        // ExecuteBatch itself must be present. With no offer lists, the map stays empty and every
        // lookup returns null.
        if ( ExecuteBatch.AllOfferLists == null ) {
            return;
        }
        for ( InteractionPointOffers offerList : ExecuteBatch.AllOfferLists ) {
            ArrayList<CampaignOffer> offers = new ArrayList<>();
            // Offers keep their received order within each list.
            for ( CampaignOffer off : offerList.RecommendedOffers ) {
                offers.add(off);
            }
            offersMap.put(offerList.InteractionPointName, offers);
        }
    }

    public class CampaignOffer {
        public String OfferCode;

        public String TreatmentCode;

        public String OfferName;

        public String Description;

        public String Score;

        public String StartDate;

        public String EndDate;

        public String BannerName;

    }

    public class ExecuteBatchResult {
        String Status;

        ArrayList<InteractionPointOffers> AllOfferLists;
    }

    private class InteractionPointOffers {
        String InteractionPointName;
        ArrayList<CampaignOffer> RecommendedOffers;
    }

    public HashMap<String, ArrayList<CampaignOffer>> getOffersMap() { return offersMap; }
}
