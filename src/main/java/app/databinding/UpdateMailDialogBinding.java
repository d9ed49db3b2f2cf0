/*
 * Binds update_mail_dialog, a card containing an email input, a submit button, a loading view,
 * icons and several texts. A concrete subclass supplies the views positionally. inflate uses the
 * default binding component and passes the caller's parent and attach flag through
 * inflateWithGroup to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class UpdateMailDialogBinding extends ViewDataBinding {
  /**
   * DiscountFontButton comes first in the field and parameter order, ahead of the icons and texts.
   */
  public final DiscountFontButton submitButton;

  public final ImageView icon;

  public final DiscountFontTextView titleText;

  public final ImageView closeIcon;

  public final DiscountFontTextView messageText;

  public final ConstraintLayout contentLayout;

  public final ImageView avatarImage;

  /**
   * The same DiscountFontTextView-family loading view type used in ForeignAccountHolderBinding.
   */
  public final DiscountColorLoadingView loadingView;

  /**
   * The only editable field in this binding; it reads and writes text through
   * DiscountFontEditText.
   */
  public final DiscountFontEditText emailInput;

  public final ConstraintLayout footerLayout;

  public final DiscountFontTextView hintText;

  public final CardView cardView;

  public final DiscountFontTextView actionText;

  /**
   * Thirteen views are matched by position. There are four DiscountFontTextViews and three
   * ImageViews, so a swap within either group compiles but binds the wrong widget.
   */
  protected UpdateMailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontButton submitButton, ImageView icon, DiscountFontTextView titleText,
      ImageView closeIcon, DiscountFontTextView messageText, ConstraintLayout contentLayout,
      ImageView avatarImage, DiscountColorLoadingView loadingView,
      DiscountFontEditText emailInput, ConstraintLayout footerLayout,
      DiscountFontTextView hintText, CardView cardView, DiscountFontTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.icon = icon;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.loadingView = loadingView;
    this.emailInput = emailInput;
    this.footerLayout = footerLayout;
    this.hintText = hintText;
    this.cardView = cardView;
    this.actionText = actionText;
  }

  /**
   * Passes root and attachToRoot unchanged to inflateInternal, so the usual LayoutInflater attach
   * rules apply.
   */
  @Deprecated
  public static UpdateMailDialogBinding inflateWithGroup(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.<UpdateMailDialogBinding>inflateInternal(inflater, R.layout.update_mail_dialog, root, attachToRoot, _bindingComponent);
  }

  /**
   * The non-deprecated entry point, differing from inflateWithGroup only in using
   * DataBindingUtil's default component.
   */
  public static UpdateMailDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
