/*
 * Holds the views of a loan details layout as public final fields for a concrete binding subclass
 * to fill. It has no inflate method and no binding logic of its own. The protected constructor
 * passes the binding component, root and local field count to ViewDataBinding, then stores each
 * view argument in the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LoanDetailsLayoutBinding extends ViewDataBinding {
    /**
     * Fields are set only in the constructor and never reassigned; they keep whatever the subclass
     * passed, with no null check.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView icon;
    public final DiscountFontTextView title;
    public final View divider;
    public final FrameLayout contentFrame;
    public final LinearLayout detailsLayout;
    public final DiscountFontTextView value;
    public final ImageView arrowImage;
    public final LinearLayout termsLayout;
    public final DiscountFontTextView label;
    public final DiscountFontTextView amountText;
    public final LinearLayout footerLayout;
    public final DiscountFontTextView footerText;
    public final ImageView closeImage;


    /**
     * Arguments are positional, and several share a type (ImageView, LinearLayout,
     * DiscountFontTextView), so a subclass that swaps two of the same type still compiles but puts
     * views in the wrong fields.
     */
    protected LoanDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, ImageView icon, DiscountFontTextView title,
                                       View divider, FrameLayout contentFrame,
                                       LinearLayout detailsLayout, DiscountFontTextView value,
                                       ImageView arrowImage, LinearLayout termsLayout,
                                       DiscountFontTextView label,
                                       DiscountFontTextView amountText, LinearLayout footerLayout,
                                       DiscountFontTextView footerText,
                                       ImageView closeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.title = title;
        this.divider = divider;
        this.contentFrame = contentFrame;
        this.detailsLayout = detailsLayout;
        this.value = value;
        this.arrowImage = arrowImage;
        this.termsLayout = termsLayout;
        this.label = label;
        this.amountText = amountText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.closeImage = closeImage;
    }

}
