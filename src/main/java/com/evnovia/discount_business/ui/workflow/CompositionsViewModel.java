package com.evnovia.discount_business.ui.workflow;

import androidx.lifecycle.ViewModel;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.workflow.GetAllSignersData;

import java.util.List;

/**
 * View model used for caching compositions during orientation change.
 */
public class CompositionsViewModel extends ViewModel {
    private List<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean> compositions;

    /**
     * Gets the pre fetched compositions.
     *
     * @return The composition
     */
    public List<GetAllSignersData.GetAllSignersBean.RulesBlockBean.RulesEntryBean> getCompositions() {
        // Loaded once and kept across orientation changes; a null result will be fetched again
        // next call.
        if(compositions==null && DiscountApplication.cacheManager.getSigners()!=null){
            compositions = DiscountApplication.cacheManager.getSigners().getCompositions();
            // The cached signers data is cleared after a non-null read, so this view model holds
            // the only copy.
            if(compositions!=null){
                DiscountApplication.cacheManager.setSigners(null);
            }
        }
        return compositions;
    }
}
