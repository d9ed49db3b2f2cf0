package com.evnovia.discount_business.ui.contextual_options;

import android.os.Bundle;
import android.os.Parcelable;

import com.evnovia.discount_business.ui.ActionBannerTab;

import java.util.ArrayList;

/**
 * A lobby row that a long press opens in ContextualItemActivity: the header texts it shows and the
 * actions offered for it. Travels in Intents, so it is Parcelable.
 */
public interface ContextualItemInterface extends Parcelable {

    String getTitle();

    String getSubtitle();

    String getText();

    String getNickname();

    String getAmount();

    String getCurrency();

    String getDate();

    /** false when the row only shows its message (getMessageResId) instead of actions */
    boolean isHandled();

    int getMessageResId();

    boolean isHeaderHidden();

    ArrayList<ActionBannerTab.MenuAction> getActions();

    /** Extras handed to the screen that the action opens; null for none */
    Bundle getActionBundle(ActionBannerTab.MenuAction action);

    Bundle getCustomFieldsBundle();
}
