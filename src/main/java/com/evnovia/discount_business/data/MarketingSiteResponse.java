/*
 * Response listing marketing documents, each pairing a URL with its version number, with status
 * and error handling inherited from BaseResponseData.
 */
package com.evnovia.discount_business.data;

import java.util.List;

public class MarketingSiteResponse extends BaseResponseData {
   /**
    * Starts null, so the getter returns null rather than an empty list until a list is set.
    */
   private List<MarketingSiteResponse.MarketingDocument> GetMarketingSiteURL = null;


   public List<MarketingSiteResponse.MarketingDocument> getGetMarketingSiteURL() {
      return this.GetMarketingSiteURL;
   }

   public void setGetMarketingSiteURL(List<MarketingSiteResponse.MarketingDocument> getMarketingSiteURL) {
      this.GetMarketingSiteURL = getMarketingSiteURL;
   }

   public static class MarketingDocument {
      private String DocURL;
      private String VersionNumber;

      public String getDocURL() {
         return this.DocURL;
      }

      public String getVersionNumber() {
         return this.VersionNumber;
      }

      public void setDocURL(String url) {
         this.DocURL = url;
      }

      public void setVersionNumber(String version) {
         this.VersionNumber = version;
      }
   }
}
