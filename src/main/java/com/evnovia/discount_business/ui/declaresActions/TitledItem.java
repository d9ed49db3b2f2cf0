/*
 * Marks list items that can say whether they act as title rows.
 */
package com.evnovia.discount_business.ui.declaresActions;

public interface TitledItem {

    boolean isTitle();
}
