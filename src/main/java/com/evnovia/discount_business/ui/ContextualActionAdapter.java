package com.evnovia.discount_business.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.contextual_options.ContextualOption;

import java.util.ArrayList;

/** Base adapter that keeps the contextual actions available for its items */
public abstract class ContextualActionAdapter extends RecyclerView.Adapter implements ContextualActionHandler {

	protected boolean hasActions = true;
	protected boolean singleAction;
	protected ArrayList<ActionBannerTab.MenuAction> availableActions = new ArrayList<>();
	protected ItemSelectionCallback selectionListener;
	protected ItemActionCallback actionListener;

	@Override
	public void setSelectionListener(ItemSelectionCallback selectionListener) {
		this.selectionListener = selectionListener;
	}

	@Override
	public void setActionListener(ItemActionCallback actionListener) {
		this.actionListener = actionListener;
	}

	/**
	 * Initializes the adapter variables according to the available actions of the given option.
	 * @param contextualActions object containing the list of actions
	 * */
	protected void loadContextualActions(ContextualOption contextualActions) {

		availableActions = new ArrayList<>();

		for (ActionBannerTab.MenuAction action : contextualActions.getContextualActions()) {
			if (action.isActionAvailable())
				availableActions.add(action);
		}

		if (availableActions.isEmpty())
			hasActions = false;
		else if (availableActions.size() == 1)
			singleAction = true;
	}
}
