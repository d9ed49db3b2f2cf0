/*
 * Holds the two buttons of a bottom button row so callers can reach them directly. The factories
 * inflate the layout into an optional parent, attach it when asked and return the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;

public abstract class MultipleTransferButtonsBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontButton firstButton;

  @NonNull
  public final DiscountFontButton secondButton;

  /**
   * Both parameters are DiscountFontButton, so a subclass that swaps them still compiles but
   * reverses which field refers to which button.
   */
  protected MultipleTransferButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontButton firstButton, DiscountFontButton secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @NonNull
  @Deprecated
  public static MultipleTransferButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout resource is multiple_transfer_bottom_buttons, a name that does not follow the
    // class name.
    return ViewDataBinding.<MultipleTransferButtonsBinding>inflateInternal(inflater, R.layout.multiple_transfer_bottom_buttons, parent, attachToParent, component);
  }

  @NonNull
  public static MultipleTransferButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
