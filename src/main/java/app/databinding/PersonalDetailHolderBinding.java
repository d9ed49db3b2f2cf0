/*
 * Holds two icons, two text views and a divider of personal_detail_holder. inflate builds the
 * tree, optionally into a parent, and the constructor stores every view once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PersonalDetailHolderBinding extends ViewDataBinding {

    public final android.widget.ImageView firstIcon;

    public final android.widget.ImageView secondIcon;

    /**
     * A plain View, so only its visibility and layout can be changed through this field.
     */
    public final View dividerView;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView firstText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView secondText;

    /**
     * Icons and text views come in same-typed pairs. Swapping firstIcon with secondIcon, or
     * firstText with secondText, compiles but binds the wrong view.
     */
    protected PersonalDetailHolderBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.ImageView firstIcon, android.widget.ImageView secondIcon, View dividerView, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView firstText, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.dividerView = dividerView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Uses the default binding component, which is null unless set through
     * DataBindingUtil.setDefaultComponent.
     */
    public static PersonalDetailHolderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
         return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves R.layout.personal_detail_holder. attachToRoot true adds the tree to root, while
     * false takes only layout parameters from it.
     */
    @Deprecated
    public static PersonalDetailHolderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, java.lang.Object component) {
        return ViewDataBinding.<PersonalDetailHolderBinding>inflateInternal(inflater, com.ideomobile.DiscountBusiness.R.layout.personal_detail_holder, root, attachToRoot, component);
    }

}
