/*
 * Reads and writes a string tag on Android views. A value stored under the R.integer.soltefen_tag
 * key wins; otherwise a plain view tag starting with "cls_" is used with the prefix removed.
 */
package com.soltefen.mobile.tags;

import android.view.View;

import com.soltefen.mobile.R;
import com.soltefen.mobile.view.tags.CustomViewTagger;

public class ResourceViewTagger implements CustomViewTagger {

    public static final String TAG_PREFIX = "cls_";

    @Override
    public String getTag(View view) {
        Object tag = view.getTag(R.integer.soltefen_tag);
        if(tag != null) {
            return (String)tag;
        }

        tag = view.getTag();
        String tagPart;
        if(tag instanceof String && (((String) tag).startsWith(TAG_PREFIX))){
            tagPart = (String)tag;
        } else {
            tagPart = null;
        }

        // Every occurrence of the prefix is removed, so "cls_header" yields "header". Any other
        // plain tag, or none, yields null.
        return tagPart != null? tagPart.replace(TAG_PREFIX,"") : null;

    }

    @Override
    public boolean hasTag(View view) {
        return getTag(view) != null;
    }

    @Override
    public void setTag(View view, String tag) {
        view.setTag(R.integer.soltefen_tag, tag);
    }


}
