/*
 * Defines the contract for items shown on an expandable detail screen: display text, amount, date,
 * information rows, contextual actions and an optional fragment. Items extend Parcelable so they
 * can travel in Android bundles and intents. loadData takes the hosting ExpandableItemActivity,
 * and implementations report back through the ExpandableItemCallback passed to setListener.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evnovia.discount_business.data.actionsStatus.GetHistoryTransData;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.current_account.SimilarTransactionsInterface;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import java.util.ArrayList;

public interface ExpandableItem extends Parcelable {

    Fragment createFragment();
    String getSubtitle();
    String getDescription();
    View.OnClickListener getClickListener();
    View.OnClickListener getLongClickListener();
    ContextualItemInterface getContextualItem();
    String getCurrentValueText();
    void loadData(ExpandableItemActivity accountHandler);
    int getItemType();
    int getStatusIconRes();

    void bindContextualOptions(MenuAction menuAction, ContextualItemInterface actionInterface);

    boolean isExpandable();

    ArrayList<ItemInformation> getInformation();

    String getAmount();

    String getCurrencyCode();

    String getDate();

    String getDisclaimer();

    String getFooter();

    String getTitle();

    boolean isSelectable();

    void setListener(ExpandableItemCallback listener);
    /**
     * Returns null unless an implementation overrides it.
     */
    default SimilarTransactionsInterface getSimilarTransactions() {
        return null;
    }

    /**
     * Lets an item report to its host: messages, navigation, action results, starting activities,
     * history actions, popup views and clicks.
     */
    interface ExpandableItemCallback {
        void onMessage(String text);
        void onNavigate(MenuAction action,Bundle args);
        void onActionResult(String s,boolean b);
        void startActivity(Intent myIntent);
        void onHistoryAction(GetHistoryTransData transData, LobbiesActionHistoryItemClass clickedParent);
        void onViewsReady(GenericPopupFragment popUpFragment);
        void onViewClick(View e);

    }

}
