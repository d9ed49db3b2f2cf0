/*
 * Holds fifteen public final references to the views of one layout, so callers reach its text
 * views, image and nested layouts without looking them up by id. The protected constructor is the
 * only entry point. A subclass passes the binding component, root view and local field count
 * straight to ViewDataBinding, then each view in a fixed parameter order. Each field is assigned
 * once and never changes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ConstraintSummaryBinding extends ViewDataBinding {
    public final DiscountFontTextView titleText;
    public final DiscountFontTextView subtitleText;
    public final LinearLayout listLayout;
    public final DiscountAmountTextView amountText;
    public final DiscountFontTextView dateText;
    public final ConstraintLayout firstLayout;
    public final DiscountFontTextView statusText;
    public final DiscountFontTextView descriptionText;
    public final ConstraintLayout secondLayout;
    public final DiscountFontTextView codeText;
    public final ImageView statusIcon;
    public final ConstraintLayout thirdLayout;
    public final DiscountAmountTextView totalAmountText;
    public final DiscountFontTextView totalLabelText;
    public final ConstraintLayout footerLayout;

    /**
     * Arguments are matched to fields by position only. Thirteen of the fifteen views share a type
     * with another parameter (seven DiscountFontTextView, four ConstraintLayout, two
     * DiscountAmountTextView). Swapping titleText and subtitleText, for example, compiles but
     * binds the wrong view to each field.
     */
    protected ConstraintSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DiscountFontTextView titleText, DiscountFontTextView subtitleText,
        LinearLayout listLayout, DiscountAmountTextView amountText,
        DiscountFontTextView dateText, ConstraintLayout firstLayout,
        DiscountFontTextView statusText, DiscountFontTextView descriptionText,
        ConstraintLayout secondLayout, DiscountFontTextView codeText, ImageView statusIcon,
        ConstraintLayout thirdLayout, DiscountAmountTextView totalAmountText,
        DiscountFontTextView totalLabelText, ConstraintLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.listLayout = listLayout;
        this.amountText = amountText;
        this.dateText = dateText;
        this.firstLayout = firstLayout;
        this.statusText = statusText;
        this.descriptionText = descriptionText;
        this.secondLayout = secondLayout;
        this.codeText = codeText;
        this.statusIcon = statusIcon;
        this.thirdLayout = thirdLayout;
        this.totalAmountText = totalAmountText;
        this.totalLabelText = totalLabelText;
        this.footerLayout = footerLayout;
    }
}
