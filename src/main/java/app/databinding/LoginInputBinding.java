/*
 * Keeps final references to the views of one layout: texts, icons, five ConstraintLayout
 * containers, a CardView and two LoginInputFieldView inputs. It declares no inflate method or
 * layout id. Instances therefore only come from a subclass calling the protected constructor,
 * which hands the root to ViewDataBinding before assigning each field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.login.LoginInputFieldView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LoginInputBinding extends ViewDataBinding {

    @NonNull
    public final DiscountFontTextView titleText;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final DiscountFontTextView actionText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final DiscountFontTextView labelText;

    @NonNull
    public final DiscountFontTextView valueText;

    @NonNull
    public final DiscountFontTextView hintText;

    /**
     * userInput and passwordInput are both LoginInputFieldView; only their constructor positions
     * tell them apart.
     */
    @NonNull
    public final LoginInputFieldView userInput;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LoginInputFieldView passwordInput;

    /**
     * Fifteen views follow _localFieldCount, and many share types (five ConstraintLayout, five
     * DiscountFontTextView, two ImageView), so this order must match what the subclass passes.
     */
    protected LoginInputBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull DiscountFontTextView titleText,
        @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
        @NonNull ConstraintLayout thirdLayout, @NonNull ImageView arrowIcon,
        @NonNull ConstraintLayout actionLayout, @NonNull DiscountFontTextView actionText,
        @NonNull ConstraintLayout footerLayout, @NonNull ImageView infoIcon,
        @NonNull DiscountFontTextView labelText, @NonNull DiscountFontTextView valueText,
        @NonNull DiscountFontTextView hintText, @NonNull LoginInputFieldView userInput,
        @NonNull CardView cardView, @NonNull LoginInputFieldView passwordInput) {
        // Must precede the assignments; ViewDataBinding keeps the root that getRoot() later
        // returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.arrowIcon = arrowIcon;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.footerLayout = footerLayout;
        this.infoIcon = infoIcon;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.userInput = userInput;
        this.cardView = cardView;
        this.passwordInput = passwordInput;
    }
}
