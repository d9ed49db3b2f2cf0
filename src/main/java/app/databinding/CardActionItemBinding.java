/*
 * Exposes the views of card_action_item as public final fields: two ConstraintLayouts, a
 * ShadowWithRadiusLayout, a LinearLayout for buttons, four text views and three icons. A caller
 * inflates it, optionally into a parent, then sets content on the fields directly. Each field is
 * assigned once in the constructor.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Abstract; inflateInternal returns the concrete subclass that supplies the views.
 */
public abstract class CardActionItemBinding extends ViewDataBinding {

    public final android.widget.ImageView leadingIcon;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView titleText;

    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;

    public final android.widget.ImageView actionIcon;

    public final com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout shadowLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView primaryText;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView secondaryText;

    /**
     * A plain LinearLayout container. Nothing in this class adds children to it, so its contents
     * are whatever the layout or a caller places there.
     */
    public final android.widget.LinearLayout buttonsLayout;

    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView footerText;

    public final android.widget.ImageView trailingIcon;

    /**
     * The three ImageView parameters share a type, and so do the four text view parameters. An
     * ordering mistake in a subclass therefore compiles but binds, for example, leadingIcon to the
     * view meant for actionIcon.
     */
    protected CardActionItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.ImageView leadingIcon, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView titleText, androidx.constraintlayout.widget.ConstraintLayout topLayout, android.widget.ImageView actionIcon, com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout shadowLayout, androidx.constraintlayout.widget.ConstraintLayout bottomLayout, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView primaryText, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView secondaryText, android.widget.LinearLayout buttonsLayout, com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView footerText, android.widget.ImageView trailingIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingIcon = leadingIcon;
        this.titleText = titleText;
        this.topLayout = topLayout;
        this.actionIcon = actionIcon;
        this.shadowLayout = shadowLayout;
        this.bottomLayout = bottomLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.buttonsLayout = buttonsLayout;
        this.footerText = footerText;
        this.trailingIcon = trailingIcon;
    }

    /**
     * Delegates with the default binding component, which is null unless set through
     * DataBindingUtil.setDefaultComponent.
     */
    public static CardActionItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
         return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves R.layout.card_action_item. root and attachToRoot follow LayoutInflater semantics:
     * true adds the tree to root, while false uses root only for layout parameters.
     */
    @Deprecated
    public static CardActionItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, java.lang.Object component) {
        return ViewDataBinding.<CardActionItemBinding>inflateInternal(inflater, R.layout.card_action_item, root, attachToRoot, component);
    }

}
