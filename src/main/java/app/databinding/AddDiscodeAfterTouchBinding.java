package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.login.LoginInputFieldView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Holds the views of a login form card. Every field is final and set once in the constructor.
 */
public abstract class AddDiscodeAfterTouchBinding extends ViewDataBinding {
    public final ConstraintLayout buttonLayout;

    public final CardView cardContainer;

    public final DiscountFontTextView actionText;

    public final DiscountFontTextView helperText;

    public final ImageView iconImage;

    public final LoginInputFieldView inputField;

    public final ConstraintLayout inputLayout;

    public final LinearLayout errorLayout;

    public final DiscountFontTextView labelText;

    public final ImageView statusIcon;

    public final DiscountFontTextView titleText;

    /**
     * The parameter order differs from the field order. Several parameters share
     * DiscountFontTextView or ImageView, so subclasses must pass them in exactly this order or
     * views end up in the wrong fields.
     */
    protected AddDiscodeAfterTouchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DiscountFontTextView titleText, ImageView iconImage, ConstraintLayout inputLayout,
        DiscountFontTextView labelText, LinearLayout errorLayout, LoginInputFieldView inputField,
        ConstraintLayout buttonLayout, DiscountFontTextView helperText, ImageView statusIcon,
        DiscountFontTextView actionText, CardView cardContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = buttonLayout;
        this.cardContainer = cardContainer;
        this.actionText = actionText;
        this.helperText = helperText;
        this.iconImage = iconImage;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.errorLayout = errorLayout;
        this.labelText = labelText;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
    }
}
