/*
 * Exposes the views of the check_box_button layout as final fields, so code can set its texts and
 * icons without id lookups. inflate adds the default binding component and delegates to
 * inflateWithComponent, which asks ViewDataBinding.inflateInternal to inflate the layout and
 * return the matching binding, whose constructor assigns every field once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CheckBoxButtonBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DiscountFontTextView titleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ConstraintLayout middleLayout;

    @NonNull
    public final DiscountFontTextView subtitleText;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final DiscountFontTextView actionText;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Argument order alone decides which view lands in which field: rootLayout, middleLayout,
     * actionLayout and footerLayout are all ConstraintLayout, and the two ImageView parameters are
     * interchangeable to the compiler as well.
     */
    protected CheckBoxButtonBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull ConstraintLayout rootLayout,
        @NonNull DiscountFontTextView titleText, @NonNull ImageView iconView,
        @NonNull ConstraintLayout middleLayout, @NonNull DiscountFontTextView subtitleText,
        @NonNull ConstraintLayout actionLayout, @NonNull DiscountFontTextView actionText,
        @NonNull ImageView arrowIcon, @NonNull ConstraintLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.middleLayout = middleLayout;
        this.subtitleText = subtitleText;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.arrowIcon = arrowIcon;
        this.footerLayout = footerLayout;
    }

    @NonNull
    @Deprecated
    public static CheckBoxButtonBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root the inflated view comes back unattached, and layout parameters on its
        // top element are not resolved against any parent.
        return ViewDataBinding.<CheckBoxButtonBinding>inflateInternal(inflater, R.layout.check_box_button, root, attachToRoot, component);
    }

    @NonNull
    public static CheckBoxButtonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The short path; it differs from inflateWithComponent only by supplying
        // DataBindingUtil.getDefaultComponent().
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
