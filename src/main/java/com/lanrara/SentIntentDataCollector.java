package com.lanrara;

import java.util.ArrayList;

/**
 * Adds every result to a shared list after tagging it with event index 212.
 */
public final class SentIntentDataCollector implements RequestParamFilter.ResultCallback {
    public final ArrayList allResults;

    public SentIntentDataCollector(ArrayList results) {
        allResults = results;
    }

    @Override  // com.lanrara.RequestParamFilter$ResultCallback
    public final void onResult(EventRecord result) {
        result.eventIndex = 212;
        allResults.add(result);
    }
}
