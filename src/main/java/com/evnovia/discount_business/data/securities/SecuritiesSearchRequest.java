/*
 * Holds a search string and a TopResults string, both package-private. TopResults starts empty,
 * while SearchString stays null until it is set.
 */
package com.evnovia.discount_business.data.securities;

public class SecuritiesSearchRequest {
    String SearchString;
    String TopResults = "";

    public String getSearchString() {
        return SearchString;
    }

    public String getTopResults() {
        return TopResults;
    }

    public void setSearchString(String SearchString) {
        this.SearchString = SearchString;
    }

    public void setTopResults(String TopResults) {
        this.TopResults = TopResults;
    }

}
