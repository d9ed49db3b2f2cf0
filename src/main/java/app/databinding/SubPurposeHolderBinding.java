/*
 * Binds the sub_purpose_holder layout to a divider View and one font text view. The three-argument
 * inflate supplies the default binding component and forwards to the four-argument form, which
 * passes parent and attachToParent through unchanged.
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
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SubPurposeHolderBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final DiscountFontTextView text;

  /**
   * Stores the two views once in final fields, after the superclass has recorded the root.
   */
  protected SubPurposeHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, DiscountFontTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.text = text;
  }

  @NonNull
  @Deprecated
  public static SubPurposeHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the inflated root to parent; false uses parent only for layout
    // parameters and leaves adding the view to the caller.
    return ViewDataBinding.<SubPurposeHolderBinding>inflateInternal(inflater, R.layout.sub_purpose_holder, parent, attachToParent, component);
  }

  @NonNull
  public static SubPurposeHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
