/*
 * Holds the views of the fragment_statusitem_list layout (a ConstraintLayout, a divider view and
 * an amount text) in final fields. The one-argument inflate forwards the default binding component
 * to the deprecated overload. That overload inflates the layout with no parent through
 * ViewDataBinding.inflateInternal and returns the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;

public abstract class StatusItemListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final DiscountAmountTextView amountText;

  protected StatusItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View dividerView, DiscountAmountTextView amountText) {
    // Passes the component, root and local field count to ViewDataBinding before the three fields
    // are assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.amountText = amountText;
  }

  @NonNull
  @Deprecated
  public static StatusItemListBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The parent is null and attachToRoot is false, so the caller must attach the returned root
    // itself. It gets layout parameters only then.
    return ViewDataBinding.<StatusItemListBinding>inflateInternal(inflater, R.layout.fragment_statusitem_list, null, false, component);
  }

  @NonNull
  public static StatusItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
