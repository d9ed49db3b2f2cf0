/*
 * Exposes ten views of the expand_item_information layout and inflates that layout into a new
 * binding. Both inflate overloads take a parent ViewGroup and an attach flag. The short form only
 * adds DataBindingUtil's default component before delegating to the deprecated one. The protected
 * constructor assigns each view to its field in parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ExpandItemInformationBinding extends ViewDataBinding {
    public final ImageView logoImage;
    public final LinearLayout headerLayout;
    public final LinearLayout bodyLayout;
    public final DiscountFontTextView primaryText;
    public final DiscountFontTextView secondaryText;
    public final DiscountFontTextView tertiaryText;
    public final DiscountFontTextView quaternaryText;
    public final ImageView arrowImage;
    public final DiscountFontTextView valueText;
    public final LinearLayout footerLayout;

    /**
     * There are five DiscountFontTextView, three LinearLayout and two ImageView parameters, so a
     * same-type swap compiles silently and binds the wrong view.
     */
    protected ExpandItemInformationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView logoImage, LinearLayout headerLayout,
        LinearLayout bodyLayout, DiscountFontTextView primaryText,
        DiscountFontTextView secondaryText, DiscountFontTextView tertiaryText,
        DiscountFontTextView quaternaryText, ImageView arrowImage, DiscountFontTextView valueText,
        LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.arrowImage = arrowImage;
        this.valueText = valueText;
        this.footerLayout = footerLayout;
    }

    @Deprecated
    public static ExpandItemInformationBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the layout is added to root during inflation. With false, root,
        // if not null, is used only to build layout params for the returned view.
        return ViewDataBinding.<ExpandItemInformationBinding>inflateInternal(inflater, R.layout.expand_item_information, root, attachToRoot, component);
    }

    public static ExpandItemInformationBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
