/*
 * Binds a step layout of icons, text labels, four plain divider views and a card view, and keeps
 * each as a final field assigned in the constructor. Unlike the bindings that take a parent, its
 * only factories inflate detached. inflate(inflater) passes the default binding component to
 * inflateDetached, which calls ViewDataBinding.inflateInternal with a null root and attachToRoot
 * false. The caller must therefore add the returned root view to a container itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CheckBookOrderLimitsStepBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final DiscountFontTextView titleText;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView detailText;

  public final ImageView thumbIcon;

  public final DiscountFontTextView valueText;

  /**
   * The four divider fields are bare Views; dividerOne through dividerFour take the constructor
   * arguments of the same names, in that sequence.
   */
  public final android.view.View dividerOne;

  public final android.view.View dividerTwo;

  public final android.view.View dividerThree;

  public final android.view.View dividerFour;

  public final ImageView badgeIcon;

  public final DiscountFontTextView captionText;

  public final DiscountFontTextView footerText;

  public final DiscountFontTextView hintText;

  public final CardView cardView;

  public final DiscountFontTextView closingText;

  /**
   * This constructor takes eighteen view arguments, many of the same type, so a swapped pair would
   * still compile; each assignment below pairs an argument with the field of the same name.
   */
  protected CheckBookOrderLimitsStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, DiscountFontTextView titleText, ImageView leftIcon,
      ImageView rightIcon, DiscountFontTextView subtitleText, DiscountFontTextView detailText,
      ImageView thumbIcon, DiscountFontTextView valueText, android.view.View dividerOne,
      android.view.View dividerTwo, android.view.View dividerThree,
      android.view.View dividerFour, ImageView badgeIcon, DiscountFontTextView captionText,
      DiscountFontTextView footerText, DiscountFontTextView hintText, CardView cardView,
      DiscountFontTextView closingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.thumbIcon = thumbIcon;
    this.valueText = valueText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.badgeIcon = badgeIcon;
    this.captionText = captionText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.cardView = cardView;
    this.closingText = closingText;
  }

  @Deprecated
  public static CheckBookOrderLimitsStepBinding inflateDetached(LayoutInflater inflater,
      Object component) {
    // Because root is null, the inflater ignores the layout parameter attributes on the layout's
    // top element, so the caller supplies layout parameters when adding the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.check_book_order_negotiability_limits_step, null, false, component);
  }

  public static CheckBookOrderLimitsStepBinding inflate(LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }
}
