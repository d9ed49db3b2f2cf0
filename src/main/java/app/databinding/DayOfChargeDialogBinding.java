/*
 * Binds the views of the fragment_day_of_charge_dialog layout (an icon, a row of button texts and
 * several text fields) to typed public fields of an abstract ViewDataBinding. Neither inflate
 * method accepts a parent: both pass a null root and attachToRoot false, so the returned root view
 * stays detached until the caller places it. The one-argument method only supplies the default
 * component to the deprecated two-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DayOfChargeDialogBinding extends ViewDataBinding {
  public final DiscountFontTextView chargeText;

  public final LinearLayout buttonLayout;

  public final DiscountFontTextView cancelText;

  public final DiscountFontTextView confirmText;

  public final DiscountFontTextView dateText;

  public final DiscountFontTextView dayText;

  public final ImageView icon;

  public final DiscountFontTextView feeText;

  public final DiscountFontTextView messageText;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView totalText;

  /**
   * The argument order differs from the field order, and ten of the parameters are
   * DiscountFontTextView. Swapping, for example, cancelText and confirmText compiles without error
   * but binds each field to the other view.
   */
  protected DayOfChargeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, DiscountFontTextView chargeText, DiscountFontTextView cancelText,
      DiscountFontTextView confirmText, DiscountFontTextView dateText,
      DiscountFontTextView dayText, DiscountFontTextView feeText,
      DiscountFontTextView messageText, LinearLayout buttonLayout, DiscountFontTextView titleText,
      DiscountFontTextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.chargeText = chargeText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.dateText = dateText;
    this.dayText = dayText;
    this.feeText = feeText;
    this.messageText = messageText;
    this.buttonLayout = buttonLayout;
    this.titleText = titleText;
    this.totalText = totalText;
  }

  public static DayOfChargeDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DayOfChargeDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, any layout parameters declared on the layout's root element are not
    // resolved against a container while inflating.
    return ViewDataBinding.<DayOfChargeDialogBinding>inflateInternal(inflater, R.layout.fragment_day_of_charge_dialog, null, false, component);
  }
}
