/*
 * Base fragment for menus, holding a MenuListener to which subclasses report closing, item
 * selection and group selection.
 */
package com.evnovia.discount_business.ui.main_menu;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evnovia.discount_business.ui.ActionBannerTab;

public abstract class MenuFragment extends Fragment {
    protected MenuListener listener;

    public interface MenuListener {
        void onClose();

        void onItemSelected(ActionBannerTab.MenuAction item, Bundle data);

        void onGroupSelected(ActionsMenuActivity.MenuActionType menuType);
    }

    /**
     * The listener stays null until this is called.
     */
    public void setListener(MenuListener listener){
        this.listener = listener;
    }

}
