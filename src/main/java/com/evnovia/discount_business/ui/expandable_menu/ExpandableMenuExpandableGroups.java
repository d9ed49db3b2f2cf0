/*
 * Named group of menu actions for the expandable list library, keeping the title and items passed
 * to the superclass so the getters return those same objects.
 */
package com.evnovia.discount_business.ui.expandable_menu;

import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;

public class ExpandableMenuExpandableGroups extends ExpandableGroup<MenuAction>  {

    private String title;
    private ArrayList<MenuAction> items;

    public ExpandableMenuExpandableGroups(String title, List<MenuAction> items) {
        super(title, items);
        this.title = title;
        // The cast needs an ArrayList; any other List type throws ClassCastException.
        this.items = (ArrayList<MenuAction>) items;
    }

    public ArrayList<MenuAction> getMenuActions() {
        return items;
    }

    public String getGroupTitle() {
        return title;
    }
}
