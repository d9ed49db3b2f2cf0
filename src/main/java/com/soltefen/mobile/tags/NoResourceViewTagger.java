package com.soltefen.mobile.tags;

import android.view.View;

import com.soltefen.mobile.view.tags.CustomViewTagger;

/**
 * Tags views when the SDK's tag key resource is not packaged: only the view's plain tag is used,
 * prefixed so it is told apart from the app's own tags.
 */
public class NoResourceViewTagger implements CustomViewTagger {

    @Override
    public String getTag(View view) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith(ResourceViewTagger.TAG_PREFIX)) {
            return ((String) tag).replace(ResourceViewTagger.TAG_PREFIX, "");
        }
        return null;
    }

    @Override
    public boolean hasTag(View view) {
        return getTag(view) != null;
    }

    @Override
    public void setTag(View view, String tag) {
        view.setTag(ResourceViewTagger.TAG_PREFIX + tag);
    }
}
