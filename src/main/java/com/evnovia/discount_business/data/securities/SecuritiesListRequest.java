/*
 * Builds a request body that wraps each given security id in its own entry inside a fresh block.
 * Each call replaces any earlier block, so the request carries exactly the ids last passed in, in
 * their given order.
 */
package com.evnovia.discount_business.data.securities;

import java.util.ArrayList;
import java.util.List;

public class SecuritiesListRequest {

    private SecuritiesListRequestBlock SecuritiesBlock;

    /**
     * A null list throws NullPointerException in the loop, while an empty list leaves an empty
     * block.
     */
    public void setSecuritiesList(List<String> securitiesIdList) {
        SecuritiesBlock = new SecuritiesListRequestBlock();
        SecuritiesBlock.SecuritiesEntry = new ArrayList<>();
        for (String securityId : securitiesIdList) {
            SecurityIdEntry securityIdEntry = new SecurityIdEntry();
            securityIdEntry.SecurityID = securityId;
            SecuritiesBlock.SecuritiesEntry.add(securityIdEntry);
        }
    }

    public class SecurityIdEntry {

        private String SecurityID;
    }

    public class SecuritiesListRequestBlock {

        private List<SecurityIdEntry> SecuritiesEntry;
    }
}
