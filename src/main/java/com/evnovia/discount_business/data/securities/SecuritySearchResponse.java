/*
 * Wraps a security search result: a result count and a block whose entries are held as untyped
 * objects. Nested setters let the result be built in code. onDataLoaded is overridden with an
 * empty body, so no base loading step runs for this response.
 */
package com.evnovia.discount_business.data.securities;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class SecuritySearchResponse extends BaseResponseData {

    public static class SecuritySearch {
        /**
         * An int, so it reads 0 when never set. Nothing checks it against the number of entries
         * actually present.
         */
        private int ResultsNumber;
        private SecuritiesBlock SecuritiesBlock;

        public int getResultsNumber() {
            return this.ResultsNumber;
        }

        public SecuritiesBlock getSecuritiesBlock() {
            return this.SecuritiesBlock;
        }

        public void setResultsNumber(int resultsNumber) {
            this.ResultsNumber = resultsNumber;
        }

        public void setSecuritiesBlock(SecuritiesBlock securitiesBlock) {
            this.SecuritiesBlock = securitiesBlock;
        }

        public static class SecuritiesBlock {
            /**
             * Entries are typed as Object, so a caller must cast or inspect each one before using
             * its contents.
             */
            private List<Object> SecuritiesEntry;

            public List<Object> getSecuritiesEntry() {
                return this.SecuritiesEntry;
            }

            public void setSecuritiesEntry(List<Object> securitiesEntry) {
                this.SecuritiesEntry = securitiesEntry;
            }
        }
    }

    private SecuritySearch SecuritySearch;
    /**
     * Has no setter and nothing in the class assigns it, so the getter returns null unless it is
     * filled from outside.
     */
    private List<String> listOfOrderOfItemsToShow;

    public List<String> getListOfOrderOfItemsToShow() {
        return this.listOfOrderOfItemsToShow;
    }

    public SecuritySearch getSecuritySearch() {
        return this.SecuritySearch;
    }

    /**
     * The empty body does not call super, so any work the base onDataLoaded does is skipped for
     * this response.
     */
    @Override
    public void onDataLoaded() {
    }

    public void setSecuritySearch(SecuritySearch securitySearch) {
        this.SecuritySearch = securitySearch;
    }
}
