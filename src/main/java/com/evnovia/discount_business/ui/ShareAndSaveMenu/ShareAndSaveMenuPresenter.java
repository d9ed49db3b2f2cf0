/*
 * Builds the menu entries and reports taps on them, sitting between the menu activity and its item
 * views. showMenu creates one item view per action, Share then Save, and passes the list to the
 * view. Each item carries its own click listener that sends its action back to the same view. The
 * constructor stores the activity twice: as the Context for creating item views and as the view
 * callback.
 */
package com.evnovia.discount_business.ui.ShareAndSaveMenu;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.share.ShareAction;
import app.share.ShareAndSaveItem;

public class ShareAndSaveMenuPresenter {

    private Context context;
    private ShareAndSaveMenuView listener;

    public interface ShareAndSaveMenuView {
        void showActions(ArrayList<ShareAndSaveItem> shareAndSaveItems);
        void onActionChosen(ShareAction shareAction);
    }

    public ShareAndSaveMenuPresenter(ShareAndSaveMenuActivity shareAndSaveMenuActivity) {
        this.context = shareAndSaveMenuActivity;
        this.listener = shareAndSaveMenuActivity;
    }

    /**
     * Each item gets a fresh listener bound to its action, so a tap reports the action it was
     * built for.
     */
    private ShareAndSaveItem createMenuItem(ShareAction action) {
        return new ShareAndSaveItem(context,
                action.getDisplayName(),
                action.getIcon(),
                new ActionClickListener(action));
    }

    public void showMenu() {
        final ArrayList<ShareAndSaveItem> actions = new ArrayList<>();

        // The order of these adds sets the order the items appear in on screen.
        actions.add(createMenuItem(ShareAction.Share));
        actions.add(createMenuItem(ShareAction.Save));

        listener.showActions(actions);
    }

    private class ActionClickListener implements View.OnClickListener {
        private final ShareAction shareAction;

        public ActionClickListener(ShareAction shareAction) {
            this.shareAction = shareAction;
        }

        @Override
        public void onClick(View v) {
            // Routes the tap to the activity, which then finishes with this action as its result.
            listener.onActionChosen(shareAction);
        }
    }
}
