/*
 * Abstract binding holding two main menu navigation layouts and a divider view; it declares no
 * inflate methods, so it is reached only through a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.main_menu.MainMenuNavigationLayout;

public abstract class MainMenuNavigationBinding extends ViewDataBinding {

    public final MainMenuNavigationLayout firstNavigationLayout;
    public final MainMenuNavigationLayout secondNavigationLayout;
    public final View dividerView;

    /**
     * Stores the three views after the first three arguments go to ViewDataBinding, in the order
     * first layout, second layout, divider.
     */
    protected MainMenuNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MainMenuNavigationLayout firstNavigationLayout
        , MainMenuNavigationLayout secondNavigationLayout, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstNavigationLayout = firstNavigationLayout;
        this.secondNavigationLayout = secondNavigationLayout;
        this.dividerView = dividerView;
    }

}
