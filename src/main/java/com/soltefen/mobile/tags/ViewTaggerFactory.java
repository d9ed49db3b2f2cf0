/*
 * Picks ResourceViewTagger when ReflectionUtils.isResourceAvailable() returns true, otherwise
 * NoResourceViewTagger, building a new instance per call.
 */
package com.soltefen.mobile.tags;

import com.soltefen.mobile.utils.ReflectionUtils;
import com.soltefen.mobile.view.tags.CustomViewTagger;

public class ViewTaggerFactory {

    public static CustomViewTagger create(){
        return ReflectionUtils.isResourceAvailable() ? new ResourceViewTagger() : new NoResourceViewTagger();
    }
}
