package com.evnovia.discount_business.ui.inner_lobby_screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.ContextualActionHandler;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemActivity;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.itemExpand.ExpandableItem;
import com.evnovia.discount_business.ui.itemExpand.ExpandableItemActivity;
import com.evnovia.discount_business.ui.views.NoResultsView;

import app.databinding.IntermediateExpandLayoutBinding;
import tracing.ClickTracer;

/**
 * The inner lobby of one lobby row (deposits, foreign account, card credits, ...): the item in the
 * "interExpandItem" extra gives a header fragment, optional tabs and a list, which it shows
 * through the ScreenCallback this screen hands it. "first_lobby" (or the item's default) picks the
 * first tab. A tap on a row opens its ExpandableItemActivity, a long press ContextualItemActivity
 * (8888); the chosen action and any rename (5555) go back to the item.
 */
public class InnerLobbyScreenActivity extends ActionBannerTab implements InnerLobbyScreenItem.ScreenCallback {

    private static final int CONTEXTUAL_REQUEST = 8888;
    private static final int RENAME_REQUEST = 5555;

    private InnerLobbyScreenItem item;
    private IntermediateExpandLayoutBinding screen;
    private int selectedLobby;
    private int contextualPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // intermediate_expand_layout binds as ActivityLobbiesBinding; its fields are named by the
        // base class: titleText = accountName, iconImage = exitButton, startFrame = headerFrameLayout,
        // endFrame = intermediateInfoLayout, centerFrame = lobbiesFrameLayout, resultsList =
        // recyclerView, topFrame = errorLayout, loadingView = LoadingAnimation.
        screen = (IntermediateExpandLayoutBinding) inflateBinding(R.layout.intermediate_expand_layout);
        screen.iconImage.setOnClickListener(new ExitClickListener());
        screen.resultsList.setLayoutManager(new LinearLayoutManager(this));

        item = getIntent().getParcelableExtra("interExpandItem");
        if (item == null) {
            finish();
            return;
        }
        item.setCallback(this);
        screen.titleText.setText(item.getTitle());
        screen.searchButton.setVisibility(item.hasSearchButton() && item.isSearchVisible() ? View.VISIBLE : View.GONE);
        screen.logoImage.setVisibility(item.hasContextualMenu() ? View.VISIBLE : View.GONE);

        selectedLobby = getIntent().getIntExtra("first_lobby", -1);
        if (selectedLobby < 0) {
            selectedLobby = item.getDefaultLobbyIndex();
        }

        item.attachActivity(this);
        showHeader();
        showTabs();
        if (item.getLobbyNamesResId() != 0) {
            item.selectLobby(this, selectedLobby);
        }
    }

    private void showHeader() {
        Fragment header = item.getContentFragment();
        if (header != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.headerFrameLayout, header).commitAllowingStateLoss();
        }
        Fragment secondary = item.getSecondaryFragment();
        if (secondary != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.intermediateInfoLayout, secondary).commitAllowingStateLoss();
        }
    }

    private void showTabs() {
        int namesRes = item.getLobbyNamesResId();
        if (namesRes == 0) {
            screen.centerFrame.setVisibility(View.GONE);
            return;
        }
        String[] names = getResources().getStringArray(namesRes);
        LobbyTabs tabs = new LobbyTabs(names);
        screen.centerFrame.removeAllViews();
        screen.centerFrame.addView(tabs.view);
        screen.centerFrame.setVisibility(View.VISIBLE);
    }

    /** One text tab for each lobby name; a tap selects that lobby of the item. */
    private class LobbyTabs {
        final android.widget.LinearLayout view;

        LobbyTabs(String[] names) {
            view = new android.widget.LinearLayout(InnerLobbyScreenActivity.this);
            view.setOrientation(android.widget.LinearLayout.HORIZONTAL);
            for (int i = 0; i < names.length; i++) {
                android.widget.TextView tab = new android.widget.TextView(InnerLobbyScreenActivity.this);
                tab.setText(names[i]);
                tab.setPadding(24, 16, 24, 16);
                tab.setSelected(i == selectedLobby);
                final int index = i;
                tab.setOnClickListener(v -> {
                    ClickTracer.onClickEnter(v);
                    try {
                        selectTab(index);
                    } finally {
                        ClickTracer.onClickExit();
                    }
                });
                view.addView(tab, new android.widget.LinearLayout.LayoutParams(0,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }

        void selectTab(int index) {
            for (int i = 0; i < view.getChildCount(); i++) {
                view.getChildAt(i).setSelected(i == index);
            }
            selectedLobby = index;
            item.selectLobby(InnerLobbyScreenActivity.this, index);
        }
    }

    @Override
    public void showContent() {
        screen.loadingView.setVisibility(View.GONE);
        screen.topFrame.setVisibility(View.GONE);
        screen.resultsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAdapter(ContextualActionHandler adapter) {
        adapter.setSelectionListener(new ContextualSelection());
        adapter.setActionListener(new ExpandAction());
        screen.resultsList.setAdapter((RecyclerView.Adapter<?>) adapter);
        showRecyclerView();
    }

    @Override
    public void showFragment(Fragment fragment) {
        if (fragment == null) return;
        screen.resultsList.setVisibility(View.GONE);
        screen.topFrame.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.errorLayout, fragment).commitAllowingStateLoss();
    }

    @Override
    public void showCustomContent() {
        View custom = item.getCustomView();
        screen.resultsList.setVisibility(View.GONE);
        screen.topFrame.removeAllViews();
        if (custom != null) {
            screen.topFrame.addView(custom);
        }
        screen.topFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecyclerView() {
        screen.loadingView.setVisibility(View.GONE);
        screen.topFrame.setVisibility(View.GONE);
        screen.resultsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        screen.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        screen.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showNoResults(String text) {
        View noResults = new NoResultsView.Builder(this).setImageResId(R.drawable.no_results_view)
                .setNoResultText(text).build();
        screen.loadingView.setVisibility(View.GONE);
        screen.resultsList.setVisibility(View.GONE);
        screen.topFrame.removeAllViews();
        screen.topFrame.addView(noResults);
        screen.topFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        showNoResults(getString(R.string.error_custom));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == CONTEXTUAL_REQUEST) {
            ActionBannerTab.MenuAction action = (ActionBannerTab.MenuAction) data.getSerializableExtra("chosenAction");
            ContextualItemInterface contextualItem = data.getParcelableExtra("expandItem");
            if (action != null) {
                item.performContextualAction(contextualItem, action, contextualPosition);
            }
        } else if (requestCode == RENAME_REQUEST) {
            item.renameItem(data.getIntExtra("itemInRecycler", 0), data.getStringExtra("newName"));
            setResult(RESULT_OK);
        }
    }

    private class ContextualSelection implements ContextualActionHandler.ItemSelectionCallback {
        @Override
        public void onItemSelected(ContextualItemInterface option, int position) {
            contextualPosition = position;
            Intent intent = new Intent(InnerLobbyScreenActivity.this, ContextualItemActivity.class);
            intent.putExtra("expandItem", option);
            startActivityForResult(intent, CONTEXTUAL_REQUEST);
        }
    }

    private class ExpandAction implements ContextualActionHandler.ItemActionCallback {
        @Override
        public void onExpandableItemClicked(ExpandableItem expandable, int position) {
            Intent intent = new Intent(InnerLobbyScreenActivity.this, ExpandableItemActivity.class);
            intent.putExtra("expandableItemPosition", position);
            intent.putExtra("expandItem", expandable);
            startActivityForResult(intent, 7777);
        }

        @Override
        public void onLobbyItemClicked(InnerLobbyScreenItem lobbyItem) {
        }

        @Override
        public void onActionResult(Object result, Bundle optionalParams) {
        }
    }

    private class ExitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
