/*
 * Turns the raw Eligible flag of a response into an EligibilityResult.
 */
package com.evnovia.discount_business.data.transfers;

import com.evnovia.discount_business.data.BaseResponseData;

public class EligibilityResponse extends BaseResponseData {
    
    private String Eligible;
    public enum EligibilityResult{SUCCESS, FAILED}
    
    private EligibilityResult result;
    
    public EligibilityResult getResult() {
        return result;
    }

    @Override
    public void onDataLoaded() {
        // Only the exact text "Y" gives SUCCESS; null, "N" or lowercase "y" all give FAILED, since
        // equals is case-sensitive.
        if(Eligible!=null && Eligible.equals("Y"))result=EligibilityResult.SUCCESS;
        else result = EligibilityResult.FAILED;
    }
}
