/*
 * Holds the icon, label, divider and actions container of login_actions_item. inflate creates the
 * tree, optionally attaching it to a parent, and the constructor stores the four views once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoginActionsItemBinding extends ViewDataBinding {

    public final android.widget.ImageView iconImage;

    public final android.widget.LinearLayout actionsLayout;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView labelText;

    /**
     * A plain View, so only its visibility and layout can be changed through this field.
     */
    public final View dividerView;

    /**
     * Each parameter has its own type, but dividerView accepts any View. Passing the wrong view in
     * that slot still compiles.
     */
    protected LoginActionsItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.ImageView iconImage, android.widget.LinearLayout actionsLayout, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView labelText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.actionsLayout = actionsLayout;
        this.labelText = labelText;
        this.dividerView = dividerView;
    }

    /**
     * Uses the default binding component, which is null unless set through
     * DataBindingUtil.setDefaultComponent.
     */
    public static LoginActionsItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
         return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the tree to root; false uses root only for layout parameters.
     */
    @Deprecated
    public static LoginActionsItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, java.lang.Object component) {
        return ViewDataBinding.<LoginActionsItemBinding>inflateInternal(inflater, com.ideomobile.DiscountBusiness.R.layout.login_actions_item, root, attachToRoot, component);
    }

}
