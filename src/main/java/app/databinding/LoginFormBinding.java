/*
 * Abstract holder for a login form layout: three LoginInputFieldView fields, a logo, title, forgot
 * and register text views, and the root, form, button and footer ConstraintLayouts. A subclass
 * passes all eleven views into the protected constructor, which stores each under its field and
 * forwards the first three arguments to ViewDataBinding; no inflate method is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.login.LoginInputFieldView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LoginFormBinding extends ViewDataBinding {
    public final ImageView logoImage;
    public final LoginInputFieldView passwordField;
    public final ConstraintLayout rootLayout;
    public final DiscountFontTextView titleText;
    public final ConstraintLayout formLayout;
    public final LoginInputFieldView confirmField;
    public final ConstraintLayout buttonLayout;
    public final DiscountFontTextView forgotText;
    public final DiscountFontTextView registerText;
    public final LoginInputFieldView usernameField;
    public final ConstraintLayout footerLayout;

    /**
     * Parameters arrive in a mixed order, title and form layout first and the confirm field last,
     * and each is stored by name. A subclass passing them by position must follow this order, or a
     * LoginInputFieldView or ConstraintLayout could land in the wrong field of the same type.
     */
    protected LoginFormBinding(Object bindingComponent, View view, int varsLength, DiscountFontTextView titleText2, ConstraintLayout formLayout2, LoginInputFieldView usernameField2, ConstraintLayout rootLayout2, ConstraintLayout buttonLayout2, ImageView logoImage2, DiscountFontTextView registerText2, DiscountFontTextView forgotText2, LoginInputFieldView passwordField2, ConstraintLayout footerLayout2, LoginInputFieldView confirmField2) {
        // varsLength is the count of observable local fields ViewDataBinding tracks.
        super(bindingComponent, view, varsLength);
        this.titleText = titleText2;
        this.formLayout = formLayout2;
        this.usernameField = usernameField2;
        this.rootLayout = rootLayout2;
        this.buttonLayout = buttonLayout2;
        this.logoImage = logoImage2;
        this.registerText = registerText2;
        this.forgotText = forgotText2;
        this.passwordField = passwordField2;
        this.footerLayout = footerLayout2;
        this.confirmField = confirmField2;
    }
}
