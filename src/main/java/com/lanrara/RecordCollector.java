/*
 * Result callback that sets each event's eventIndex to 211 and appends it to the list it was
 * given, holding that list by reference.
 */
package com.lanrara;

import java.util.ArrayList;

public final class RecordCollector implements RequestParamFilter.ResultCallback
{
    public final ArrayList records;

    public RecordCollector(ArrayList records)
    {
        this.records = records;
    }

    @Override
    public final void onResult(EventRecord e)
    {
        e.eventIndex = 211;
        records.add(e);
    }
}
