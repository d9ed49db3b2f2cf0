/*
 * Holds a securities list response as nested levels (response, details, block) ending in a list of
 * entries typed only as Object. Every level has a getter but no setter, and the inner levels are
 * non-static inner classes.
 */
package com.evnovia.discount_business.data.securities;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class SecuritiesListResponse extends BaseResponseData {

    private SecuritiesListDetails SecuritiesListDetails;

    public SecuritiesListDetails getSecuritiesListDetails() {
        return this.SecuritiesListDetails;
    }

    public class SecuritiesListBlock {

        private List<Object> SecuritiesEntry;

        public List<Object> getSecuritiesEntry() {
            return this.SecuritiesEntry;
        }
    }

    public class SecuritiesListDetails {

        private SecuritiesListBlock SecuritiesBlock;

        public SecuritiesListBlock getSecuritiesBlock() {
            return SecuritiesBlock;
        }
    }
}
