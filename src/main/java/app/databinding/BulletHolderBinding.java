/*
 * Holds the icon and text view of bullet_holder. inflate lets the caller pick a parent and whether
 * to attach, and the constructor stores the two views once.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class BulletHolderBinding extends ViewDataBinding {

    public final android.widget.ImageView bulletIcon;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView bulletText;

    /**
     * Parameter order is icon then text. The two types differ, so swapping them fails to compile.
     */
    protected BulletHolderBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.ImageView bulletIcon, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView bulletText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bulletIcon = bulletIcon;
        this.bulletText = bulletText;
    }

    /**
     * Fills in the default binding component, which is null unless set through
     * DataBindingUtil.setDefaultComponent.
     */
    public static BulletHolderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
         return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only provides layout parameters; with true, the inflated view
     * is added to it. A null root leaves the layout attributes unresolved.
     */
    @Deprecated
    public static BulletHolderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, java.lang.Object component) {
        return ViewDataBinding.<BulletHolderBinding>inflateInternal(inflater, R.layout.bullet_holder, root, attachToRoot, component);
    }

}
