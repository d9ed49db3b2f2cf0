package com.soltefen.mobile.masking;

import com.soltefen.mobile.screenrules.ScreenRules;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * The masking rules of one screen as a builder left them: its name, mode, priority, flags and
 * rule items. It does not change once built.
 */
public class ScreenRuleSet {

    public final String screenName;
    public final int mode;
    public final int priority;
    public final boolean forceCapture;
    public final boolean blockScreenshots;
    public final double threshold;
    public final boolean includeChildren;
    public final boolean visibleOnly;
    public final boolean recordAll;
    public final Collection<RuleItem> rules;

    public ScreenRuleSet(ScreenRules builder) {
        screenName = builder.getScreenName();
        mode = builder.getMode();
        priority = builder.getPriority();
        forceCapture = builder.getForceCapture();
        blockScreenshots = builder.getBlockScreenshots();
        threshold = builder.getThreshold();
        includeChildren = builder.getIncludeChildren();
        visibleOnly = builder.getVisibleOnly();
        recordAll = builder.getRecordAll();
        rules = Collections.unmodifiableCollection(new ArrayList<>(builder.getRules()));
    }

    public String getScreenName() {
        return screenName;
    }

    public int getMode() {
        return mode;
    }

    public int getPriority() {
        return priority;
    }

    public boolean getForceCapture() {
        return forceCapture;
    }

    public boolean getBlockScreenshots() {
        return blockScreenshots;
    }

    public double getThreshold() {
        return threshold;
    }

    public boolean getIncludeChildren() {
        return includeChildren;
    }

    public boolean getVisibleOnly() {
        return visibleOnly;
    }

    public boolean getRecordAll() {
        return recordAll;
    }

    public Collection<RuleItem> getRules() {
        return rules;
    }
}
