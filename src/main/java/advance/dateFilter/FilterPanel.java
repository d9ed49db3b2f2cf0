/*
 * Base for panels that hold search filters keyed by an integer id; subclasses read the map in
 * applyChoice to react to a selection.
 */
package advance.dateFilter;

import android.content.Context;

import com.evnovia.discount_business.ui.advanceSearch.SearchFragment;

import java.util.HashMap;

public abstract class FilterPanel {

    protected final Context context;

    protected HashMap<Integer, SearchFragment> filters = new HashMap<>();

    public FilterPanel(Context context) {
        this.context = context;
    }

    public void setFilter(int filterId, SearchFragment filter) {
        // A later call with the same id replaces the earlier filter.
        filters.put(filterId, filter);
    }

    public abstract void applyChoice(int filterId, int choice);

}
