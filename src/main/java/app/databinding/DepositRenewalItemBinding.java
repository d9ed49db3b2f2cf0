/*
 * Binds the views of the deposit_renewal_item layout to final fields and offers inflate factories
 * that return a concrete subclass. The short inflate overload supplies DataBindingUtil's default
 * component and forwards to the deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal with the caller's parent and attach flag. The five Guideline
 * fields are invisible ConstraintLayout reference lines that other views are constrained to; they
 * draw nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DepositRenewalItemBinding extends ViewDataBinding {

  /**
   * amountText and totalAmountText are the only DiscountAmountTextView fields here; every other
   * text field is a plain DiscountFontTextView.
   */
  public final DiscountAmountTextView amountText;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final ImageView iconImage;

  public final Guideline startGuideline;

  public final Guideline innerStartGuideline;

  public final Guideline centerGuideline;

  public final Guideline innerEndGuideline;

  public final Guideline endGuideline;

  public final ImageView arrowImage;

  public final DiscountFontTextView dateText;

  public final DiscountFontTextView statusText;

  public final DiscountAmountTextView totalAmountText;

  public final LinearLayout detailsLayout;

  public final DiscountFontTextView detailText;

  public final LinearLayout footerLayout;

  /**
   * Kept as the app's ShadowWithRadiusLayout type, so its own API can be reached without a cast.
   */
  public final ShadowWithRadiusLayout shadowLayout;

  /**
   * The order of the view arguments must match the field order. Five Guidelines, two amount views
   * and several font text views share types, so swapping same-typed arguments compiles but wires
   * the wrong view into a field.
   */
  protected DepositRenewalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, DiscountFontTextView titleText,
      DiscountFontTextView subtitleText, ImageView iconImage, Guideline startGuideline,
      Guideline innerStartGuideline, Guideline centerGuideline, Guideline innerEndGuideline,
      Guideline endGuideline, ImageView arrowImage, DiscountFontTextView dateText,
      DiscountFontTextView statusText, DiscountAmountTextView totalAmountText,
      LinearLayout detailsLayout, DiscountFontTextView detailText, LinearLayout footerLayout,
      ShadowWithRadiusLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.startGuideline = startGuideline;
    this.innerStartGuideline = innerStartGuideline;
    this.centerGuideline = centerGuideline;
    this.innerEndGuideline = innerEndGuideline;
    this.endGuideline = endGuideline;
    this.arrowImage = arrowImage;
    this.dateText = dateText;
    this.statusText = statusText;
    this.totalAmountText = totalAmountText;
    this.detailsLayout = detailsLayout;
    this.detailText = detailText;
    this.footerLayout = footerLayout;
    this.shadowLayout = shadowLayout;
  }

  /**
   * With attachToRoot true the inflated root is added to root. With a non-null root and false, the
   * root's LayoutParams are still built from that parent, but the view is not added to it.
   */
  @Deprecated
  public static DepositRenewalItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.deposit_renewal_item, root, attachToRoot, component);
  }

  public static DepositRenewalItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the component from DataBindingUtil.getDefaultComponent, which is null when no
    // default was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
