/*
 * Holds one action-status entry: a key/value pair, an optional secondary key/value pair, a
 * selection flag, an expandable flag and a category type. Each of the three package-private
 * constructors fills a different subset of these, and any field a constructor skips keeps its Java
 * default (null or false), except type, which starts as None.
 */
package com.evnovia.discount_business.ui.actions_status;

public class ActionStatusDescriptor {

    private String key;

    private String value;

    private String secondaryValue;

    private String secondaryKey;

    /**
     * Type stays None unless the four-argument constructor supplies one; the enum values are what
     * ActionLinkSpan in the details row switches on.
     */
    private ActionStatusType type = ActionStatusType.None;

    private boolean selected;

    public String getSecondaryKey() {
        return secondaryKey;
    }

    String getSecondaryValue() {
        return secondaryValue;
    }

    private boolean expandable;

    public ActionStatusType getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isExpandable() {
        return expandable;
    }

    ActionStatusDescriptor(String key, String value, boolean expandable) {
        this.key = key;
        this.value = value;
        this.expandable = expandable;
    }

    ActionStatusDescriptor(String key, String value, boolean expandable, ActionStatusType type) {
        this.key = key;
        this.value = value;
        this.expandable = expandable;
        this.type = type;
    }

    /**
     * Constructor for selectable entries with a secondary pair; expandable stays false and type
     * stays None.
     */
    ActionStatusDescriptor(String key, String value, String secondaryKey, String secondaryValue,  boolean selected) {
        this.key = key;
        this.value = value;
        this.secondaryKey = secondaryKey;
        this.secondaryValue = secondaryValue;
        this.selected = selected;
    }

    enum ActionStatusType {
        None,
        Records,
        Checks,
        ChecksDiscounting
    }
}
