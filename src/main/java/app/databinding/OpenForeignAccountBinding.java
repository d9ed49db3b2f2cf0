/*
 * Gives typed access to the open_foreign_account layout: two image views, seven text views and a
 * container. The inflate methods build it from that resource, and callers then fill the texts and
 * icons through the public fields.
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

public abstract class OpenForeignAccountBinding extends ViewDataBinding {

    public final ImageView icon;
    public final ConstraintLayout container;
    public final DiscountFontTextView actionText;
    public final DiscountFontTextView footerText;
    public final ImageView statusIcon;
    public final DiscountFontTextView infoText;
    public final DiscountFontTextView labelText;
    public final DiscountFontTextView subtitleText;
    public final DiscountFontTextView titleText;
    public final DiscountFontTextView valueText;

    /**
     * Seven arguments are DiscountFontTextViews and two are ImageViews, so a subclass must follow
     * this exact parameter order. A swap still compiles and leaves, for example, titleText
     * pointing at the subtitle view.
     */
    protected OpenForeignAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, DiscountFontTextView titleText, DiscountFontTextView subtitleText, DiscountFontTextView valueText, DiscountFontTextView labelText, ImageView statusIcon, DiscountFontTextView infoText, ConstraintLayout container, DiscountFontTextView actionText, DiscountFontTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.statusIcon = statusIcon;
        this.infoText = infoText;
        this.container = container;
        this.actionText = actionText;
        this.footerText = footerText;
    }

    @Deprecated
    public static OpenForeignAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the view is added to root straight away; with false, root only
        // supplies layout parameters.
        return inflateInternal
                (inflater, R.layout.open_foreign_account, root, attachToRoot, component);
    }

    public static OpenForeignAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
