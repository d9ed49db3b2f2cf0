package com.soltefen.mobile.masking;

import com.soltefen.mobile.VisibilityFlags;

import java.util.Collection;
import java.util.Objects;

/**
 * One masking rule of a screen: the view it names (by name or by selectors) and how that view is
 * shown. Two rules naming the same view are equal, so a later one replaces the earlier.
 */
public class RuleItem {

    public String name;
    public Collection<String> selectors;
    public VisibilityFlags maskType;

    public String getName() {
        return name;
    }

    public Collection<String> getSelectors() {
        return selectors;
    }

    public VisibilityFlags getMaskType() {
        return maskType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RuleItem)) {
            return false;
        }
        RuleItem rule = (RuleItem) other;
        return Objects.equals(name, rule.name) && Objects.equals(selectors, rule.selectors);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, selectors);
    }
}
