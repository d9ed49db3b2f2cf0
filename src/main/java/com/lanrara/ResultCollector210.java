package com.lanrara;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds every result to a shared list after tagging it with event index 210.
 */
public final class ResultCollector210 implements RequestParamFilter.ResultCallback {
    public final List allResults;
    public ResultCollector210(ArrayList results) {
        this.allResults = results;
    }
    @Override
    public final void onResult(EventRecord result) {
        result.eventIndex = 210;
        allResults.add(result);
    }
}
