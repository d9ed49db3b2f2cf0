/*
 * Fluent builder for a ScreenRuleSet. The with* methods record rule groups and raise flags. build
 * validates the name, moves the groups into the inherited rule set and wraps this object in a
 * ScreenRuleSet. Null or empty groups are ignored, leaving any earlier group of that kind in
 * place.
 */
package com.soltefen.mobile.screenrules;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.RuleItem;
import com.soltefen.mobile.masking.ScreenRuleSet;

import java.util.Collection;

public class ScreenRulesBuilder extends ScreenRules {

    public static final Logger logger = LogFactory.getLogger(ScreenRulesBuilder.class);
    public Collection<RuleItem> selectorRules;
    public Collection<RuleItem> idRules;
    public Collection<RuleItem> textRules;
    public Collection<RuleItem> classRules;

    public ScreenRulesBuilder(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public ScreenRuleSet build() {
        // Validation comes first, so an empty name throws before any rules are added. Groups are
        // merged selector, id, text, class; because of addRule, an item repeated in a later group
        // takes that group's position.
        validateName();
        ScreenRuleSet rules;
        addRules(selectorRules);
        addRules(idRules);
        addRules(textRules);
        addRules(classRules);
        rules = new ScreenRuleSet(this);
        return rules;
    }


    public ScreenRulesBuilder setMode(int mode) {
        this.mode = mode;
        return this;
    }


    /**
     * Flags only go from false to true: includeChildren turns on when any rule is named,
     * visibleOnly when any rule has selectors, and later calls never clear them.
     */
    public void updateFlags(Collection<RuleItem> rules) {
        if (!includeChildren) {
            includeChildren = hasNamedRules(rules);
        }
        if (!visibleOnly) {
            visibleOnly = hasSelectorValues(rules);
        }
    }
    public ScreenRulesBuilder withTextRules(Collection<RuleItem> textRules) {
        if (!com.soltefen.mobile.util.CollectionUtils.isNullOrEmpty(textRules)) {
            // Only text rules also turn on recordAll.
            recordAll = true;
            updateFlags(textRules);
            this.textRules = textRules;
        }
        return this;
    }

    public ScreenRulesBuilder withIdRules(Collection<RuleItem> idRules) {
        if (!com.soltefen.mobile.util.CollectionUtils.isNullOrEmpty(idRules)) {
            updateFlags(idRules);
            this.idRules = idRules;
        }
        return this;
    }

    public ScreenRulesBuilder withSelectorRules(Collection<RuleItem> selectorRules) {
        if (!com.soltefen.mobile.util.CollectionUtils.isNullOrEmpty(selectorRules)) {
            updateFlags(selectorRules);
            this.selectorRules = selectorRules;
        }
        return this;
    }

    public ScreenRulesBuilder withClassRules(Collection<RuleItem> classRules) {
        // Unlike the other groups, class rules leave includeChildren and visibleOnly unchanged.
        if (!com.soltefen.mobile.util.CollectionUtils.isNullOrEmpty(classRules)) {
            this.classRules = classRules;
        }
        return this;
    }

    public ScreenRulesBuilder setForceCapture(boolean forceCapture) {
        this.forceCapture = forceCapture;
        return this;
    }

    public ScreenRulesBuilder setBlockScreenshots(boolean blockScreenshots){
        this.blockScreenshots = blockScreenshots;
        return this;
    }

    public ScreenRulesBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public ScreenRulesBuilder setThreshold(double threshold) {
        this.threshold = threshold;
        return this;
    }

}
