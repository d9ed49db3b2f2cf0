/*
 * Binds the checks_coupons_amount_title_holder layout, whose one exposed view is a title font text
 * view. The three-argument inflate adds the default binding component and delegates to the
 * four-argument one, which inflates the layout through ViewDataBinding.inflateInternal.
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

public abstract class ChecksCouponsAmountTitleHolderBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleText;

  protected ChecksCouponsAmountTitleHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static ChecksCouponsAmountTitleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards, passing DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChecksCouponsAmountTitleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Otherwise root, if non-null, only
    // provides layout parameters.
    return ViewDataBinding.<ChecksCouponsAmountTitleHolderBinding>inflateInternal(inflater, R.layout.checks_coupons_amount_title_holder, root, attachToRoot, component);
  }
}
