/*
 * Holds nine views of a scrolling screen with a shadowed layout, back and close icons, a submit
 * button and two text views. It has no inflate method, so subclasses build it through the
 * protected constructor. That constructor hands the binding component, root view and local field
 * count to ViewDataBinding, then assigns each view field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ShadowScrollBinding extends ViewDataBinding {

    /**
     * This field is a RelativeLayout passed among the view arguments. It is separate from the
     * _root view given to the superclass and need not be the same object.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Back and close icons share a type, so the constructor order alone tells them apart.
     */
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ShadowWithRadiusLayout shadowLayout;

    @NonNull
    public final DiscountFontButton submitButton;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final DiscountFontTextView titleText;

    @NonNull
    public final DiscountFontTextView subtitleText;

    /**
     * The parameter _root goes to the superclass, while root fills the field of that name.
     * Confusing the two would store the wrong view.
     */
    protected ShadowScrollBinding(Object bindingComponent, View _root, int localFieldCount,
            RelativeLayout root, ImageView backIcon, ShadowWithRadiusLayout shadowLayout,
            DiscountFontButton submitButton, ImageView closeIcon, RelativeLayout contentLayout,
            ScrollView scrollView, DiscountFontTextView titleText, DiscountFontTextView subtitleText) {
        // Must come before the field assignments; it sets up the binding's root.
        super(bindingComponent, _root, localFieldCount);
        this.root = root;
        this.backIcon = backIcon;
        this.shadowLayout = shadowLayout;
        this.submitButton = submitButton;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        // All fields are final and set only here.
        this.subtitleText = subtitleText;
    }

}
