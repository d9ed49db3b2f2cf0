/*
 * Binds the uncancellable_check_item_layout layout to two font text views, an image view and a
 * LinearLayout row. The three-argument inflate adds the default binding component and forwards to
 * the deprecated four-argument one, which inflates through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class UncancellableCheckItemBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView text1;

  @NonNull
  public final DiscountFontTextView text2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout row;

  /**
   * text1 and text2 share a type, so swapping them compiles but shows each under the other's name.
   */
  protected UncancellableCheckItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView text1, DiscountFontTextView text2, ImageView icon,
      LinearLayout row) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
    this.text2 = text2;
    this.icon = icon;
    this.row = row;
  }

  @NonNull
  @Deprecated
  public static UncancellableCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters.
    return ViewDataBinding.<UncancellableCheckItemBinding>inflateInternal(inflater, R.layout.uncancellable_check_item_layout, parent, attachToParent, component);
  }

  @NonNull
  public static UncancellableCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
