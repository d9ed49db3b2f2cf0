package com.soltefen.mobile.view.tags;

import android.view.View;

/**
 * Names views for the recording through their tags.
 */
public interface CustomViewTagger {

    String getTag(View view);

    boolean hasTag(View view);

    void setTag(View view, String tag);
}
