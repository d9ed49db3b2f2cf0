package com.lanrara;

import java.util.ArrayList;

/**
 * Adds results to the shared list as they are, leaving eventIndex unchanged.
 */
public final class PlainResultCollector implements RequestParamFilter.ResultCallback {
    public final ArrayList allResults;

    public PlainResultCollector(ArrayList results) {
        this.allResults = results;
    }

    @Override  // com.lanrara.RequestParamFilter$ResultCallback
    public final void onResult(EventRecord result) {
        allResults.add(result);
    }
}
