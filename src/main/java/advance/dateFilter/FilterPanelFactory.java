/*
 * Builds the filter panel that matches a type name.
 */
package advance.dateFilter;

import android.content.Context;

public class FilterPanelFactory {

    public enum FilterType {
        Guarantees,
        Checks
    }

    public FilterPanelFactory() {

    }

    public static FilterPanel create(Context context, String filterType) {
        FilterPanel panel = null;
        // valueOf needs the exact constant name; it throws IllegalArgumentException for any other
        // string and NullPointerException for null.
        FilterType type = FilterType.valueOf(filterType);
        switch (type) {
            case Guarantees:
                panel = new GuaranteesFilterPanel(context);
                break;

            case Checks:
                panel = new ChecksFilterPanel(context);
                break;
        }
        return panel;
    }

}
