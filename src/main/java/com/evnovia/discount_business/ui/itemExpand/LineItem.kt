/*
 * LineItem is an ItemInformation built with two empty strings, false and null.
 */
package com.evnovia.discount_business.ui.itemExpand

class LineItem : ItemInformation("","",false,null)
