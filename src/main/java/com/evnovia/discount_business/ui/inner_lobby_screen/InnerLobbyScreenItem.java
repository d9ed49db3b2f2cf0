package com.evnovia.discount_business.ui.inner_lobby_screen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.ContextualActionHandler;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;

import java.util.ArrayList;

/**
 * A lobby row that opens its own inner lobby in InnerLobbyScreenActivity: a header fragment, tabs
 * (getLobbyNamesResId) and a list, shown through the ScreenCallback the activity hands in.
 * Travels in the "interExpandItem" extra, so it is Parcelable.
 */
public interface InnerLobbyScreenItem extends Parcelable {

    /** What the inner lobby screen offers the item to show its content. */
    interface ScreenCallback {
        void showContent();

        void showAdapter(ContextualActionHandler adapter);

        void showFragment(Fragment fragment);

        void showCustomContent();

        void showRecyclerView();

        void showLoading();

        void hideLoading();

        void showNoResults(String text);

        void showError();

        void startActivity(Intent intent);

        void startActivityForResult(Intent intent, int requestCode);
    }

    void setCallback(ScreenCallback callback);

    /** Called once the screen is up; the item then shows its content through the callback. */
    void attachActivity(ActionBannerTab activity);

    void selectLobby(InnerLobbyScreenActivity activity, int lobbyIndex);

    /** String-array resource with the tab names; 0 for no tabs */
    int getLobbyNamesResId();

    int getDefaultLobbyIndex();

    String getTitle();

    String getCurrency();

    Fragment getContentFragment();

    Fragment getSecondaryFragment();

    boolean shouldReplaceFragment();

    /** The view shown by showCustomContent */
    View getCustomView();

    ContextualItemInterface getContextualItem();

    void performContextualAction(ContextualItemInterface item, ActionBannerTab.MenuAction action, int position);

    void renameItem(int position, String nickname);

    boolean hasSearchButton();

    boolean isSearchVisible();

    int getSearchHint();

    String getSearchTitle();

    ArrayList<BaseLobby.SearchCriteria> getSearchCriteria();

    void restoreSearchData(Bundle savedInstanceState);

    void reset();

    default boolean hasSavedSearch() {
        return false;
    }

    default boolean hasContextualMenu() {
        return false;
    }
}
