/*
 * Shows one submenu of the main menu and reports the user's choice back to the calling activity
 * through its result. The submenu type comes from the ordinal in the NewActionType intent extra.
 * onCreate builds a MainMenuBuilder for that type, and populateMenu fills the title and recycler
 * from the builder's groups and wires the back and close buttons. Picking an item returns
 * RESULT_OK with the action's ordinal and a bundle. Back and close both return RESULT_CANCELED and
 * differ only in the ACTION_TYPE extra. Item, back and close clicks also send an analytics event
 * after the result is set.
 */
package com.evnovia.discount_business.ui.main_menu;

import static app.attrs.GoogleAnalyticsTracker.AnalyticsParam.BUTTON_INFO;
import static app.attrs.GoogleAnalyticsTracker.AnalyticsParam.CATEGORY;
import static app.attrs.GoogleAnalyticsTracker.AnalyticsParam.ITEM_INFO;
import static app.attrs.GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsEvent;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.expandable_menu.ExpandableMenuExpandableGroups;
import app.databinding.ActionsSheetBinding;
import tracing.ClickTracer;

import java.util.ArrayList;

public class ActionsMenuActivity extends ActionBannerTab {

    /**
     * Types travel between activities as ordinals through NewActionType, so reordering these
     * constants changes what an existing sender means; for example, ordinal 1 selects AllInfo.
     */
    public enum MenuActionType{
        AllActions,
        AllInfo,
        AllContacts,
        SettingsAndServices,
        AllReports
    }

    private ActionsSheetBinding binding;

    private MainMenuBuilder menuBuilder;

    /**
     * Holds the groups returned by menuBuilder; when it is null or empty, populateMenu sets no
     * adapter.
     */
    private ArrayList<ExpandableMenuExpandableGroups> menuGroups;

    private String title;

    private MenuActionType actionType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActionsSheetBinding) inflateBinding(R.layout.actions_menu_activity_layout);
        if (getIntent() != null) {
            // A missing extra yields -1 and leaves actionType null. Any other value indexes
            // values(), so 2 gives AllContacts, and a number outside 0 to 4 throws.
            int type = getIntent().getIntExtra("NewActionType", -1);
            if (type != -1)
                actionType = ActionsMenuActivity.MenuActionType.values()[type];
            else
                actionType = null;
        }
        // The builder gets the same actionType that populateMenu later passes to getMenuTitle and
        // to the adapter.
        menuBuilder = new MainMenuBuilder(getBaseContext(), actionType);

        populateMenu();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The system back key takes the same path as the on-screen back button, but sends no analytics
     * event.
     */
    @Override
    public void onBackPressed() {
        finishWithBackAction();
    }

    /**
     * Back and close both finish with RESULT_CANCELED, so the caller can tell them apart only by
     * the ACTION_TYPE extra: 11 here and 22 for close.
     */
    private void finishWithBackAction() {
        Intent data = new Intent();
        data.putExtra("ACTION_TYPE", 11);
        setResultAndFinish(RESULT_CANCELED, data);
    }

    private void finishWithCloseAction() {
        Intent data = new Intent();
        data.putExtra("ACTION_TYPE", 22);
        setResultAndFinish(RESULT_CANCELED, data);
    }

    private void setResultAndFinish(int resultCode, Intent data) {
        // setResult has to come before finish so the result is delivered when the activity ends.
        setResult(resultCode, data);
        finish();
    }

    private void populateMenu() {

        if (menuBuilder != null){
            title = menuBuilder.getMenuTitle(actionType);
            menuGroups = menuBuilder.getMenuGroups();
        }

        binding.titleView.setText(title);

        // With a null or empty group list the recycler gets no adapter, and the screen shows only
        // the title and the buttons.
        if (menuGroups != null && !menuGroups.isEmpty()) {
            // The adapter receives the same actionType as the builder, and its last argument is
            // passed as null.
            ActionsAdapter adapter = new ActionsAdapter(actionType, menuGroups, new DeepLinkListener(), getBaseContext(), null);
            binding.recyclerView.setAdapter(adapter);
        }

        binding.backButton.setOnClickListener(new BackClickListener());
        binding.backButton.setContentDescription(getString(R.string.accessibility_back));

        binding.closeButton.setOnClickListener(new CloseClickListener());
    }

    /**
     * Turns a chosen action into the RESULT_OK reply. The action travels as its ordinal, so the
     * receiver must map it back using the same MenuAction order.
     */
    private class DeepLinkListener implements ActionsAdapter.ActionSelectListener {
        @Override
        public void onActionSelected(MenuAction action, Bundle data) {
            Intent intent = new Intent();
            intent.putExtra("ACTION_DEEP_LINK_TYPE", action.ordinal());
            intent.putExtra("ACTION_DEEP_LINK_BUNDLE", data);
            setResultAndFinish(RESULT_OK, intent);

            // finish only schedules the close, so this code still runs. Only AllActions, AllInfo
            // and AllContacts send an event, each with the type name as its category and the
            // action's display text as button info. SettingsAndServices and AllReports leave the
            // switch without sending one.
            switch (actionType) {
                case AllActions:

                    AnalyticsEvent Action = new AnalyticsEvent("menus", getString(R.string.google_analytics_main_menu_action), "menus/mainMenu/allActions");
                    Action.addParameter(PROCESS_NAME.getValue(), getString(R.string.google_analytics_main_menu_process_name));
                    Action.addParameter(ITEM_INFO.getValue(), "subView");
                    Action.addParameter(CATEGORY.getValue(), String.valueOf(actionType));
                    Action.addParameter(BUTTON_INFO.getValue(), getString(action.getDisplayName()));
                    DiscountApplication.googleAnalyticsTracker.sendEvent(ActionsMenuActivity.this, Action);
                    break;

                case AllInfo:
                    AnalyticsEvent AllInfoSubView = new AnalyticsEvent("menus", getString(R.string.google_analytics_main_menu_action), "menus/mainMenu/AllInfo");
                    AllInfoSubView.addParameter(PROCESS_NAME.getValue(), getString(R.string.google_analytics_main_menu_process_name));
                    AllInfoSubView.addParameter(ITEM_INFO.getValue(), "subView");
                    AllInfoSubView.addParameter(CATEGORY.getValue(), String.valueOf(actionType));
                    AllInfoSubView.addParameter(BUTTON_INFO.getValue(), getString(action.getDisplayName()));
                    DiscountApplication.googleAnalyticsTracker.sendEvent(ActionsMenuActivity.this, AllInfoSubView);

                    break;
                case AllContacts:
                    AnalyticsEvent AllContacts = new AnalyticsEvent("menus", getString(R.string.google_analytics_main_menu_action), "menus/mainMenu/AllContacts");
                    AllContacts.addParameter(PROCESS_NAME.getValue(), getString(R.string.google_analytics_main_menu_process_name));
                    AllContacts.addParameter(ITEM_INFO.getValue(), "subView");
                    AllContacts.addParameter(CATEGORY.getValue(), String.valueOf(actionType));
                    AllContacts.addParameter(BUTTON_INFO.getValue(), getString(action.getDisplayName()));
                    DiscountApplication.googleAnalyticsTracker.sendEvent(ActionsMenuActivity.this, AllContacts);
                    break;
            }
        }
    }

    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                finishWithBackAction();
                // The result is already set; the event is sent while the activity is finishing,
                // with "back" as its button info.
                AnalyticsEvent AllActions = new AnalyticsEvent("menus", getString(R.string.google_analytics_main_menu_action), "menus/mainMenu/AllContacts");
                AllActions.addParameter(PROCESS_NAME.getValue(), getString(R.string.google_analytics_main_menu_process_name));
                AllActions.addParameter(BUTTON_INFO.getValue(), "back");
                DiscountApplication.googleAnalyticsTracker.sendEvent(ActionsMenuActivity.this, AllActions);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                finishWithCloseAction();

                // Sent after the result is set, like the back event, but with "close" as its
                // button info.
                AnalyticsEvent AllActions = new AnalyticsEvent("menus", getString(R.string.google_analytics_main_menu_action), "menus/mainMenu/AllContacts");
                AllActions.addParameter(PROCESS_NAME.getValue(), getString(R.string.google_analytics_main_menu_process_name));
                AllActions.addParameter(BUTTON_INFO.getValue(), "close");
                DiscountApplication.googleAnalyticsTracker.sendEvent(ActionsMenuActivity.this, AllActions);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
