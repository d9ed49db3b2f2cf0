/*
 * Holds typed references to the views of the
 * depose_to_deposit_recommended_deposit_adapter_item_layout resource, including five Guideline
 * anchors, three ImageViews and a ShadowWithRadiusLayout. It offers four static inflate methods in
 * two pairs. The parent-aware pair forwards root and attachToRoot to inflateInternal, while the
 * parentless pair passes null and false. In each pair the non-deprecated method only fills in
 * DataBindingUtil's default component and delegates to the deprecated one, so every path reaches
 * inflateInternal with the same layout id.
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
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DepositRecommendedItemBinding extends ViewDataBinding {
  public final DiscountFontTextView actionText;

  public final DiscountFontTextView amountText;

  public final DiscountFontTextView dateText;

  public final DiscountFontTextView footerText;

  public final LinearLayout footerLayout;

  /**
   * The Guideline fields are ConstraintLayout anchors that draw nothing. Moving one, for instance
   * by changing its guide percent, shifts every view constrained to it.
   */
  public final Guideline guidelineBottom;

  public final Guideline guidelineCenter;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final Guideline guidelineTop;

  public final ImageView iconImage;

  public final DiscountFontTextView labelText;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final LinearLayout rootLayout;

  public final LinearLayout containerLayout;

  public final ShadowWithRadiusLayout shadowLayout;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView valueText;

  /**
   * Parameter order is unrelated to field order, and same-typed neighbours such as leftImage and
   * rightImage, or the five guidelines, can be transposed without a compile error.
   */
  protected DepositRecommendedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView actionText, DiscountFontTextView amountText, DiscountFontTextView dateText,
      DiscountFontTextView footerText, ImageView iconImage, DiscountFontTextView labelText,
      DiscountFontTextView subtitleText, LinearLayout footerLayout, DiscountFontTextView titleText,
      DiscountFontTextView valueText, LinearLayout rootLayout, ImageView leftImage, ImageView rightImage,
      Guideline guidelineBottom, Guideline guidelineCenter, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop, ShadowWithRadiusLayout shadowLayout,
      LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.valueText = valueText;
    this.rootLayout = rootLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.shadowLayout = shadowLayout;
    this.containerLayout = containerLayout;
  }

  /**
   * Use this form when a parent is known, so the item's root layout parameters are resolved
   * against that parent.
   */
  public static DepositRecommendedItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DepositRecommendedItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DepositRecommendedItemBinding>inflateInternal(inflater, R.layout.depose_to_deposit_recommended_deposit_adapter_item_layout, root, attachToRoot, component);
  }

  /**
   * Same as the parent-aware form called with a null root and attachToRoot false; the caller must
   * attach the returned root view itself.
   */
  @Deprecated
  public static DepositRecommendedItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DepositRecommendedItemBinding>inflateInternal(inflater, R.layout.depose_to_deposit_recommended_deposit_adapter_item_layout, null, false, component);
  }

  /**
   * The one-argument entry point: it resolves to the parentless deprecated method with the default
   * component.
   */
  public static DepositRecommendedItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
