package com.evnovia.discount_business.data.locate_branches;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * Branch locations the session cache holds for the branch locator.
 */
public class BranchLocationsData extends BaseResponseData {
    public static class BranchEntry {
    }
}
