package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.login.LoginInputFieldViewWhite;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Abstract holder for the views of a login form layout; a concrete subclass supplies the views and
 * fills the bindings, so callers reach widgets through these fields instead of looking them up by
 * id.
 */
public abstract class LoginLayoutBinding extends ViewDataBinding {
  public final FrameLayout frameContainer;

  public final ImageView imageIcon;

  public final LoginInputFieldViewWhite loginInput;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView actionText;

  public final ConstraintLayout contentLayout;

  public final DiscountFontTextView captionText;

  public final ConstraintLayout formLayout;

  public final LoginInputFieldViewWhite passwordInput;

  public final DiscountFontTextView linkText;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout footerLayout;

  public final DiscountFontTextView helperText;

  public final TextView plainText;

  public final ConstraintLayout buttonLayout;

  public final ImageView logoImage;

  public final ConstraintLayout bottomLayout;

  public final FrameLayout overlayFrame;

  public final LoginInputFieldViewWhite phoneInput;

  public final FrameLayout progressFrame;

  public final LoginInputFieldViewWhite pinInput;

  public final LoginInputFieldViewWhite otpInput;

  public final Spinner countrySpinner;

  public final FrameLayout dialogFrame;

  public final DiscountFontTextView errorText;

  public final DiscountFontTextView hintText;

  public final ConstraintLayout innerLayout;

  public final ImageView arrowImage;

  public final LoginInputFieldViewWhite emailInput;

  public final DiscountFontTextView extraText;

  public final DiscountColorLoadingView loadingView;

  /**
   * Each view argument is stored into the field of the same name, so the argument order must match
   * the field assignments below; swapping two arguments of the same type, such as two input
   * fields, would compile but wire the wrong widget.
   */
  protected LoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ImageView imageIcon, LoginInputFieldViewWhite loginInput,
      DiscountFontTextView titleText, DiscountFontTextView subtitleText,
      DiscountFontTextView actionText, ConstraintLayout contentLayout,
      DiscountFontTextView captionText, ConstraintLayout formLayout,
      LoginInputFieldViewWhite passwordInput, DiscountFontTextView linkText,
      ConstraintLayout headerLayout, ConstraintLayout footerLayout,
      DiscountFontTextView helperText, TextView plainText, ConstraintLayout buttonLayout,
      ImageView logoImage, ConstraintLayout bottomLayout, FrameLayout overlayFrame,
      LoginInputFieldViewWhite phoneInput, FrameLayout progressFrame,
      LoginInputFieldViewWhite pinInput, LoginInputFieldViewWhite otpInput,
      Spinner countrySpinner, FrameLayout dialogFrame, DiscountFontTextView errorText,
      DiscountFontTextView hintText, ConstraintLayout innerLayout, ImageView arrowImage,
      LoginInputFieldViewWhite emailInput, DiscountFontTextView extraText,
      DiscountColorLoadingView loadingView) {
    // The superclass must receive the binding component, root view and local field count before
    // any field is used, since it tracks observed fields by that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.imageIcon = imageIcon;
    this.loginInput = loginInput;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.contentLayout = contentLayout;
    this.captionText = captionText;
    this.formLayout = formLayout;
    this.passwordInput = passwordInput;
    this.linkText = linkText;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.helperText = helperText;
    this.plainText = plainText;
    this.buttonLayout = buttonLayout;
    this.logoImage = logoImage;
    this.bottomLayout = bottomLayout;
    this.overlayFrame = overlayFrame;
    this.phoneInput = phoneInput;
    this.progressFrame = progressFrame;
    this.pinInput = pinInput;
    this.otpInput = otpInput;
    this.countrySpinner = countrySpinner;
    this.dialogFrame = dialogFrame;
    this.errorText = errorText;
    this.hintText = hintText;
    this.innerLayout = innerLayout;
    this.arrowImage = arrowImage;
    this.emailInput = emailInput;
    this.extraText = extraText;
    this.loadingView = loadingView;
  }
}
