package com.lanrara;

import java.util.ArrayList;

/**
 * Adds every result to a shared list after tagging it with event index 207.
 */
public final class SentIntentExtrasCollector implements RequestParamFilter.ResultCallback {
    public final ArrayList allResults;
    public SentIntentExtrasCollector(ArrayList allResults) {
        this.allResults = allResults;
    }
    @Override
    public final void onResult(EventRecord result) {
        result.eventIndex = 207;
        allResults.add(result);
    }
}
