/*
 * Panel that ignores the filter id and forwards every choice as a new index to the filter
 * registered under id 3.
 */
package advance.dateFilter;

import android.content.Context;

import com.evnovia.discount_business.ui.advanceSearch.SearchFragment;

public class ChecksFilterPanel extends FilterPanel{

    private SearchFragment currentFilter;

    public ChecksFilterPanel( Context context) {
        super(context);
    }

    @Override
    public void applyChoice(int filterId, int choice) {
        currentFilter = filters.get(3);
        currentFilter.onIndexChanged(choice);
    }

}
