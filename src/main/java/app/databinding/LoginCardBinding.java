/*
 * Exposes the fourteen views of a login card. These are the card itself, header, username,
 * password, button and footer sections, a logo and a footer icon, an input field view, and texts
 * for the title, header, login, register and forgotten-password links. There is no inflate helper
 * here, so a concrete subclass passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.login.LoginInputFieldView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LoginCardBinding extends ViewDataBinding {

    public final CardView card;
    public final LoginInputFieldView inputField;
    public final ConstraintLayout buttonLayout;
    public final ImageView footerIcon;
    public final ConstraintLayout footerLayout;
    public final ImageView logoIcon;
    public final DiscountFontTextView forgotPasswordText;
    public final ConstraintLayout headerLayout;
    public final DiscountFontTextView headerText;
    public final DiscountFontTextView loginText;
    public final DiscountFontTextView registerText;
    public final ConstraintLayout passwordLayout;
    public final DiscountFontTextView titleText;
    public final ConstraintLayout usernameLayout;

    /**
     * Takes the views in an order unlike the field order. Five parameters are ConstraintLayouts
     * and five are DiscountFontTextViews, so a subclass that swaps two of the same type still
     * compiles but binds the wrong view. No argument is checked, so a null is stored as is.
     */
    protected LoginCardBinding(Object _bindingComponent, View _root, int _localFieldCount, DiscountFontTextView titleText, ConstraintLayout usernameLayout, ConstraintLayout passwordLayout, ConstraintLayout buttonLayout, ImageView logoIcon, ConstraintLayout headerLayout, DiscountFontTextView headerText, ConstraintLayout footerLayout, ImageView footerIcon, DiscountFontTextView forgotPasswordText, DiscountFontTextView registerText, DiscountFontTextView loginText, LoginInputFieldView inputField, CardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.usernameLayout = usernameLayout;
        this.passwordLayout = passwordLayout;
        this.buttonLayout = buttonLayout;
        this.logoIcon = logoIcon;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.footerLayout = footerLayout;
        this.footerIcon = footerIcon;
        this.forgotPasswordText = forgotPasswordText;
        this.registerText = registerText;
        this.loginText = loginText;
        this.inputField = inputField;
        this.card = card;
    }
}
