/*
 * Binds a parent row with three amount text views and three labels, arranged in two LinearLayout
 * rows plus a footer, with an icon and a divider, all inside a ConstraintLayout container. Its
 * inflate overloads take no parent. The one-argument form adds the default binding component, and
 * the two-argument form inflates the layout with a null parent and attachToRoot false, so the
 * returned root stands alone until a caller adds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditCardNabatFutureChargeParentHolderBinding extends ViewDataBinding {
  public final DiscountAmountTextView firstAmount;

  public final ConstraintLayout container;

  public final DiscountAmountTextView secondAmount;

  public final DiscountFontTextView firstLabel;

  public final DiscountAmountTextView thirdAmount;

  public final LinearLayout firstRow;

  public final View divider;

  public final ImageView icon;

  public final DiscountFontTextView secondLabel;

  public final LinearLayout secondRow;

  public final DiscountFontTextView thirdLabel;

  public final ConstraintLayout footer;

  protected CreditCardNabatFutureChargeParentHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountAmountTextView firstAmount, ConstraintLayout container,
      DiscountAmountTextView secondAmount, DiscountFontTextView firstLabel,
      DiscountAmountTextView thirdAmount, LinearLayout firstRow, View divider, ImageView icon,
      DiscountFontTextView secondLabel, LinearLayout secondRow, DiscountFontTextView thirdLabel,
      ConstraintLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstAmount = firstAmount;
    this.container = container;
    this.secondAmount = secondAmount;
    this.firstLabel = firstLabel;
    this.thirdAmount = thirdAmount;
    this.firstRow = firstRow;
    this.divider = divider;
    this.icon = icon;
    this.secondLabel = secondLabel;
    this.secondRow = secondRow;
    this.thirdLabel = thirdLabel;
    this.footer = footer;
  }

  public static CreditCardNabatFutureChargeParentHolderBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditCardNabatFutureChargeParentHolderBinding inflate(
      LayoutInflater inflater, Object component) {
    // Because the parent is null, LayoutInflater drops any width, height or margin set on the
    // layout's root element. The view then gets whatever layout parameters its container assigns
    // when getRoot() is added to it.
    return inflateInternal(inflater, R.layout.credit_card_nabat_future_charge_parent_holder, null, false, component);
  }
}
