/*
 * Combines several ScreenRuleSets for one screen into a new one. The constructor copies a base set
 * and keeps its priority aside as defaultPriority. merge then folds in each named set: it takes
 * the highest priority and threshold, ORs the boolean flags, lets name and mode follow the last
 * set, and adds its rules. build uses defaultPriority only when no merged set raised priority
 * above 0.
 */
package com.soltefen.mobile.screenrules;

import android.text.TextUtils;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.RuleItem;
import com.soltefen.mobile.masking.ScreenRuleSet;
import com.soltefen.mobile.util.Nullable;

import java.util.Collection;

public class ScreenRulesMerger extends ScreenRules {

    public static final Logger logger = LogFactory.getLogger(ScreenRulesMerger.class);
    public int defaultPriority;

    public ScreenRulesMerger(@Nullable ScreenRuleSet rules) {
        // A null base leaves every field at its default; forceCapture, blockScreenshots, threshold
        // and mode are not copied even from a non-null one.
        if (rules != null) {
            screenName = rules.getScreenName();
            defaultPriority = rules.getPriority();
            includeChildren = rules.getIncludeChildren();
            visibleOnly = rules.getVisibleOnly();
            recordAll = rules.getRecordAll();
            Collection<RuleItem> items = rules.getRules();
            if (!com.soltefen.mobile.util.CollectionUtils.isNullOrEmpty(items)) {
                this.rules.addAll(items);
            }
        }
    }

    public final void mergeFrom(ScreenRuleSet rules) {
        screenName = rules.getScreenName();
        // Only a strictly greater value wins: from priority 0, merging 3 then 2 leaves 3, and
        // negative priorities never replace the starting 0.
        if (hasHigherPriority(rules)) {
            priority = rules.getPriority();
        }

        //Anyway that this var is true, keep it true.
        forceCapture = forceCapture ? forceCapture : rules.getForceCapture();
        blockScreenshots = blockScreenshots ? blockScreenshots : rules.getBlockScreenshots();

        // Threshold follows the same rule: starting at 0.3, a set with 0.2 leaves 0.3 and one with
        // 0.5 sets 0.5.
        if (hasHigherThreshold(rules)) {
            threshold = rules.getThreshold();
        }
        includeChildren = includeChildren ? includeChildren : rules.getIncludeChildren();
        visibleOnly = visibleOnly ? visibleOnly : rules.getVisibleOnly();
        recordAll = recordAll ? recordAll : rules.getRecordAll();
        mode = rules.getMode();
        addRules(rules.getRules());
    }

    public final boolean hasHigherThreshold(ScreenRuleSet rules) {
        return rules.getThreshold() > threshold;
    }

    public final boolean hasHigherPriority(ScreenRuleSet rules) {
        return rules.getPriority() > priority;
    }
    
    /**
     * Null sets, empty names and the name "defaultScreen" count as unnamed, and merge skips them
     * with an info log.
     */
    public final boolean isNamedScreen(ScreenRuleSet rules) {
        return  rules != null && !TextUtils.isEmpty(rules.getScreenName()) && !"defaultScreen".equals(rules.getScreenName());
    }

    public ScreenRulesMerger mergeAll(Collection<ScreenRuleSet> rules) {
        if (!com.soltefen.mobile.util.CollectionUtils.isNullOrEmpty(rules)) {
            for(ScreenRuleSet item : rules) {
                merge(item);
            }
        }

        return this;
    }

    @Override
    public ScreenRuleSet build() {
        validateName();
        if (priority == 0) {
            priority = defaultPriority;
        }

        return new ScreenRuleSet(this);
    }

    public ScreenRulesMerger merge(ScreenRuleSet rules) {
        if (!isNamedScreen(rules)) {
            logger.log('i',"invalid screen rules or screen rules were not set, merge rules NOT applied!");
        } else {
            mergeFrom(rules);
        }

        return this;
    }
}
