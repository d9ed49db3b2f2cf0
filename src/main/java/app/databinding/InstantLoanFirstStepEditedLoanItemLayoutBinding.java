package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Holds twelve view references, with several LinearLayout and text fields whose positions must
 * stay aligned with the subclass call.
 */
public abstract class InstantLoanFirstStepEditedLoanItemLayoutBinding extends ViewDataBinding {

    public final ImageView startIcon;

    public final ImageView endIcon;

    public final DiscountFontTextView captionText;

    public final LinearLayout topLayout;

    public final ConstraintLayout contentLayout;

    public final DiscountFontTextView subtitleText;

    public final LinearLayout footerLayout;

    public final LinearLayout rowLayout;

    public final DiscountFontTextView footerText;

    public final DiscountAmountTextView amountText;

    public final LinearLayout columnLayout;

    public final DiscountFontTextView titleText;

    /**
     * Arguments are checked only by type, so the five LinearLayout and ConstraintLayout slots must
     * not be reordered.
     */
    protected InstantLoanFirstStepEditedLoanItemLayoutBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ImageView startIcon,
        ImageView endIcon,
        DiscountFontTextView captionText,
        LinearLayout topLayout,
        ConstraintLayout contentLayout,
        DiscountFontTextView subtitleText,
        LinearLayout footerLayout,
        LinearLayout rowLayout,
        DiscountFontTextView footerText,
        DiscountAmountTextView amountText,
        LinearLayout columnLayout,
        DiscountFontTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.captionText = captionText;
        this.topLayout = topLayout;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.rowLayout = rowLayout;
        this.footerText = footerText;
        this.amountText = amountText;
        this.columnLayout = columnLayout;
        this.titleText = titleText;
    }
}
