/*
 * Declares the listener contract for adapters that offer contextual actions. An implementation
 * stores one selection callback and one action callback. These report selected options, clicked
 * expandable or lobby items, and the results of performed actions.
 */
package com.evnovia.discount_business.ui;

import android.os.Bundle;

import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.inner_lobby_screen.InnerLobbyScreenItem;
import com.evnovia.discount_business.ui.itemExpand.ExpandableItem;

public interface ContextualActionHandler {

	interface ItemActionCallback{
		void onExpandableItemClicked(ExpandableItem item, int actionId );

		void onLobbyItemClicked(InnerLobbyScreenItem item);

		void onActionResult(final Object result, Bundle optionalParams);
	}

	interface ItemSelectionCallback{
		void onItemSelected(ContextualItemInterface option, int entity);
	}

	void setSelectionListener(ItemSelectionCallback selectionListener);

	void setActionListener(ItemActionCallback actionListener);
}
