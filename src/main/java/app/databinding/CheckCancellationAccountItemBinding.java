/*
 * Binds an account row for check cancellation: four text views, an icon and a
 * ShadowWithRadiusLayout container. The three-argument inflate supplies the default binding
 * component and forwards to the four-argument overload. That overload inflates
 * R.layout.check_cancellation_select_account_item through inflateInternal and returns the typed
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;

public abstract class CheckCancellationAccountItemBinding extends ViewDataBinding {
  public final TextView detailText;

  public final ImageView iconImage;

  public final ShadowWithRadiusLayout shadowContainer;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * The text views come first, in the order detail, subtitle, title, value, then the icon and the
   * shadow container. All four texts share a type, so a swapped pair still compiles.
   */
  protected CheckCancellationAccountItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView detailText, TextView subtitleText, TextView titleText,
      TextView valueText, ImageView iconImage, ShadowWithRadiusLayout shadowContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.iconImage = iconImage;
    this.shadowContainer = shadowContainer;
  }

  /**
   * Passing a parent with attachToParent false lets the inflated row take layout params from that
   * parent without being added to it.
   */
  public static CheckCancellationAccountItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckCancellationAccountItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.check_cancellation_select_account_item, root, attachToRoot, component);
  }
}
