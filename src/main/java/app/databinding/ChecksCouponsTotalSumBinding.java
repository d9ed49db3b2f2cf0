/*
 * Binds the checks_coupons_total_sum layout and exposes its views as final, non-null fields: an
 * amount view, a title, two plain View lines and the root ConstraintLayout. The three-argument
 * inflate supplies the process-wide default binding component and delegates to the four-argument
 * form. That form calls ViewDataBinding.inflateInternal with the layout resource. The fields are
 * set once and stay fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ChecksCouponsTotalSumBinding extends ViewDataBinding {
  @NonNull
  public final DiscountAmountTextView amountText;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected ChecksCouponsTotalSumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, DiscountFontTextView titleText, View divider, View separator,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.titleText = titleText;
    this.divider = divider;
    this.separator = separator;
    this.rootLayout = rootLayout;
  }

  /**
   * Typical list use: inflate(inflater, parent, false) returns a root view sized with parent's
   * layout params but not yet added, so attaching it is left to the caller.
   */
  @NonNull
  public static ChecksCouponsTotalSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChecksCouponsTotalSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.checks_coupons_total_sum, root, attachToRoot, component);
  }
}
