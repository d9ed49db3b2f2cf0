/*
 * A name paired with a mutable check flag; the flag is the only state NameListAdapter changes when
 * a row is tapped.
 */
package com.evnovia.discount_business.ui.declare_search;

public class NameListItem {

    private String name;
    private boolean checked;

    public NameListItem(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean isChecked) { this.checked = isChecked; }

}
