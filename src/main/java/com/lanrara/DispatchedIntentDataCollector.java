package com.lanrara;

import java.util.ArrayList;

/**
 * Tags each result with event index 212 before adding it to the shared list.
 */
public final class DispatchedIntentDataCollector implements RequestParamFilter.ResultCallback {
    public DispatchedIntentDataCollector(ArrayList results) {
        allResults = results;
    }
    public final ArrayList allResults;

    @Override
    public final void onResult(EventRecord r) {
        r.eventIndex = 212;
        allResults.add(r);
    }
}
