/*
 * Holds references to the views of a new beneficiary info layout: title, subtitle, label, value
 * and footer text views, an icon and two more images, a divider, a list layout and the action and
 * root ConstraintLayouts. A subclass supplies all twelve views through the protected constructor,
 * which stores each by name. inflate passes the DataBindingUtil default component to
 * inflateWithComponent, which inflates R.layout.new_beneficiary_info_view under the given root and
 * casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class NewBeneficiaryInfoBinding extends ViewDataBinding {
    public final ConstraintLayout actionLayout;
    public final View dividerView;
    public final ImageView firstImage;
    public final DiscountFontTextView footerText;
    public final ImageView iconImage;
    public final DiscountFontTextView labelText;
    public final ConstraintLayout rootLayout;
    public final LinearLayout listLayout;
    public final ImageView secondImage;
    public final DiscountFontTextView subtitleText;
    public final DiscountFontTextView titleText;
    public final DiscountFontTextView valueText;

    /**
     * Parameters run in neither field nor alphabetical order, and the image and text views share
     * types. Passing them in the wrong position compiles but binds the wrong view to a field.
     */
    protected NewBeneficiaryInfoBinding(Object bindingComponent, View view, int varsLength, DiscountFontTextView titleText2, LinearLayout listLayout2, DiscountFontTextView subtitleText2, ImageView iconImage2, View dividerView2, ImageView firstImage2, ImageView secondImage2, DiscountFontTextView labelText2, ConstraintLayout actionLayout2, DiscountFontTextView valueText2, DiscountFontTextView footerText2, ConstraintLayout rootLayout2) {
        // varsLength is the count of observable local fields ViewDataBinding tracks.
        super(bindingComponent, view, varsLength);
        this.titleText = titleText2;
        this.listLayout = listLayout2;
        this.subtitleText = subtitleText2;
        this.iconImage = iconImage2;
        this.dividerView = dividerView2;
        this.firstImage = firstImage2;
        this.secondImage = secondImage2;
        this.labelText = labelText2;
        this.actionLayout = actionLayout2;
        this.valueText = valueText2;
        this.footerText = footerText2;
        this.rootLayout = rootLayout2;
    }

    @Deprecated
    public static NewBeneficiaryInfoBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the view is added to root; when false, root only supplies
        // layout params and may be null.
        return (NewBeneficiaryInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_beneficiary_info_view, root, attachToRoot, component);
    }

    public static NewBeneficiaryInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
