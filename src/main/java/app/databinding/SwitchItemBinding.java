/*
 * Holds typed references to six views of a switch row: two images, a divider, a platform Switch
 * and two text views. The constructor sets each one once after the superclass call. There are no
 * inflate methods, so instances come only from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SwitchItemBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final ImageView logoImage;

  public final View dividerView;

  /**
   * toggleSwitch is the platform android.widget.Switch, not an AndroidX variant.
   */
  public final Switch toggleSwitch;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView valueText;

  protected SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ImageView logoImage, View dividerView, Switch toggleSwitch,
      DiscountFontTextView titleText, DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.dividerView = dividerView;
    this.toggleSwitch = toggleSwitch;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
