/*
 * Keeps direct references to the views of an expandable action status history layout, so callers
 * reach them through fields rather than view lookups. A subclass hands the views to the protected
 * constructor, which only stores them. The static inflate path inflates
 * R.layout.actions_status_history_expand_history_frame_layout through ViewDataBinding and casts
 * the result to this type. The inflate overload without a component delegates to the deprecated
 * one with the DataBindingUtil default component, so both paths end in the same inflateInternal
 * call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ActionsStatusHistoryBinding extends ViewDataBinding {
    public final DiscountFontTextView actionText;
    public final View dividerView;
    public final DiscountFontTextView statusText;
    public final DiscountFontTextView subtitleText;
    public final DiscountFontTextView titleText;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout expandLayout;
    public final DiscountFontTextView detailText1;
    public final DiscountFontTextView detailText2;
    public final DiscountFontTextView labelText;
    public final DiscountFontTextView valueText;
    public final ImageView iconImage;
    public final DiscountFontTextView footerText;

    /**
     * Parameters arrive in a different order from the field declarations and each is assigned by
     * name, so a subclass passing views by position must follow this parameter order, not the
     * field order.
     */
    protected ActionsStatusHistoryBinding(Object bindingComponent, View view, int varsLength, ConstraintLayout rootLayout, DiscountFontTextView actionText, ImageView iconImage, DiscountFontTextView detailText1, DiscountFontTextView detailText2, DiscountFontTextView valueText, ConstraintLayout expandLayout, DiscountFontTextView labelText, DiscountFontTextView titleText, View dividerView, DiscountFontTextView footerText, DiscountFontTextView subtitleText, DiscountFontTextView statusText) {
        // varsLength goes to ViewDataBinding as its count of observable local fields; the views
        // are kept only in the final fields assigned below.
        super(bindingComponent, view, varsLength);
        this.rootLayout = rootLayout;
        this.actionText = actionText;
        this.iconImage = iconImage;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.valueText = valueText;
        this.expandLayout = expandLayout;
        this.labelText = labelText;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    @Deprecated
    public static ActionsStatusHistoryBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the inflated view is added to root. If the layout yields a
        // binding of another type, the cast throws ClassCastException.
        return (ActionsStatusHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.actions_status_history_expand_history_frame_layout, root, attachToRoot, component);
    }

    public static ActionsStatusHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the component currently registered as the DataBindingUtil default, if any, so
        // results match calling inflateWithComponent with that component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
