/*
 * Abstract base holding the settings of one screen's masking rules: name, priority, mode,
 * threshold, capture flags and an insertion-ordered set of RuleItems. Subclasses fill these fields
 * and build a ScreenRuleSet from this object, calling validateName first. The static helpers scan
 * rule collections or keep equal duplicates out of the set.
 */
package com.soltefen.mobile.screenrules;

import android.text.TextUtils;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.RuleItem;
import com.soltefen.mobile.masking.ScreenRuleSet;
import com.soltefen.mobile.util.NonNull;
import com.soltefen.mobile.util.Nullable;

import java.util.Collection;
import java.util.LinkedHashSet;

public abstract class ScreenRules {

    public static final Logger logger = LogFactory.getLogger(ScreenRules.class);
    public int priority = 0;
    public boolean forceCapture = false;
    public int mode = 0;
    public boolean blockScreenshots = false;
    public double threshold=0.3;

    /**
     * Returns true as soon as one item has a non-empty selector collection; an empty collection
     * gives false, and a null one throws NullPointerException.
     */
    public static boolean hasSelectorValues(Collection<RuleItem> rules) {
        for(RuleItem item : rules) {
            if (!com.soltefen.mobile.util.CollectionUtils.isNullOrEmpty(item.getSelectors())) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasNamedRules(Collection<RuleItem> rules) {
        for(RuleItem item : rules) {
            if (!TextUtils.isEmpty(item.getName())) {
                return true;
            }
        }

        return false;
    }

    public String screenName;
    public boolean recordAll;
    public boolean includeChildren;
    public boolean visibleOnly;

    public final Collection<RuleItem> rules = new LinkedHashSet<>();


    /**
     * A null or empty name is logged at level 's' and then rejected with IllegalArgumentException.
     */
    public void validateName() {
        if (TextUtils.isEmpty(screenName)) {
            logger.log('s',"Try set SensitiveScreenRules with empty name");
            throw new IllegalArgumentException("screen name can't by empty");
        }
    }

    public abstract ScreenRuleSet build();


    /**
     * Null or empty input is ignored. Into an empty set the items are added in bulk; otherwise
     * each goes through addRule, so an incoming item equal to a stored one replaces it and moves
     * to the end.
     */
    public void addRules(@NonNull Collection<RuleItem> rules) {

        if (com.soltefen.mobile.util.CollectionUtils.isNullOrEmpty(rules)){
            return;
        }
        if (this.rules.isEmpty()) {
            this.rules.addAll(rules);
        } else {
            for(RuleItem r : rules) {
                addRule(this.rules, r);
            }
        }
    }
    public double getThreshold() {
        return threshold;
    }
    public int getPriority() {
        return priority;
    }

    public Collection<RuleItem> getRules() {
        return rules;
    }

    public boolean getVisibleOnly() {
        return visibleOnly;
    }

    public boolean getForceCapture(){
        return forceCapture;
    }

    public boolean getRecordAll() {
        return recordAll;
    }

    public boolean getIncludeChildren() {
        return includeChildren;
    }

    public boolean getBlockScreenshots() {
        return blockScreenshots;
    }

    /**
     * Removing before adding makes an equal stored item give way to the new instance, which then
     * sits last in the LinkedHashSet order.
     */
    public static void addRule(@NonNull Collection<RuleItem> rules, @Nullable RuleItem rule) {
        rules.remove(rule);
        rules.add(rule);
    }

    public static boolean hasEncryptedRules(Collection<RuleItem> rules) {
        for (RuleItem rule : rules) {
            if (rule.getMaskType().shouldEncrypt()) {
                return true;
            }
        }
        return false;
    }

    public int getMode() {
        return mode;
    }

    public String getScreenName() {
        return screenName;
    }
}
