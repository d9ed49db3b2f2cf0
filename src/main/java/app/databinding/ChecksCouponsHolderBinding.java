/*
 * Holds typed references to a row's views: an amount text view, label, value and badge texts, an
 * icon, and two layout containers. Callers use inflateWithParent, which supplies the default
 * binding component and forwards to the deprecated component-taking method, which inflates the
 * layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ChecksCouponsHolderBinding extends ViewDataBinding {
  /**
   * The amount uses a different custom text view type from the other three texts.
   */
  public final DiscountAmountTextView amountText;

  public final DiscountFontTextView badgeText;

  public final ConstraintLayout contentLayout;

  public final ImageView couponIcon;

  public final FrameLayout frameLayout;

  public final DiscountFontTextView labelText;

  public final DiscountFontTextView valueText;

  protected ChecksCouponsHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, DiscountFontTextView labelText,
      DiscountFontTextView valueText, ImageView couponIcon, ConstraintLayout contentLayout,
      FrameLayout frameLayout, DiscountFontTextView badgeText) {
    // The superclass needs the component, the root and the field count before the binding is
    // usable; the seven views are stored after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.couponIcon = couponIcon;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.badgeText = badgeText;
  }

  @Deprecated
  public static ChecksCouponsHolderBinding inflateWithParentAndComponent(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // parent supplies layout parameters; when attachToParent is false, the caller still has to add
    // the root to parent.
    return ViewDataBinding.<ChecksCouponsHolderBinding>inflateInternal(inflater, R.layout.checks_coupons_holder, parent, attachToParent, component);
  }

  public static ChecksCouponsHolderBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
