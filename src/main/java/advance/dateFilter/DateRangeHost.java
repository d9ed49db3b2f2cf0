/*
 * Callbacks and settings that a date range picker needs from its owner: default and override
 * dates, integer settings, and result notifications.
 */
package advance.dateFilter;

import java.util.Calendar;

public interface DateRangeHost {

    Calendar getEndDefault();

    Calendar getStartDefault();

    Calendar getEndOverride();

    Calendar getStartOverride();

    void onDatesSelected(String start, String end);

    void onCancelled();

    void onClosed();

    int getIntSetting(String keyStr);

    Boolean hasNoMinLimit();
}
