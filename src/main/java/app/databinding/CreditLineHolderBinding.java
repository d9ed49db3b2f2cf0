/*
 * Binds R.layout.credit_line_holder to a LinearLayout container and a label field, inflating it
 * detached via inflate, which supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditLineHolderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final DiscountFontTextView labelTextView;

  protected CreditLineHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, DiscountFontTextView labelTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.labelTextView = labelTextView;
  }

  @NonNull
  @Deprecated
  public static CreditLineHolderBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag give a root with no parent and no parent LayoutParams, so the
    // caller must add binding.getRoot() to a view hierarchy.
    return (CreditLineHolderBinding)inflateInternal(inflater, R.layout.credit_line_holder, null, false, component);
  }

  @NonNull
  public static CreditLineHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
