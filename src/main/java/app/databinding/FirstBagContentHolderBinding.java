/*
 * Binds the first_bag_content_holder layout to a title text and a divider View held in final
 * fields. The inflate pair resolves the binding component and then inflates the layout through
 * inflateInternal.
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

public abstract class FirstBagContentHolderBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleText;

  /**
   * The divider is typed as plain View, so only generic View calls such as setVisibility are
   * available on it.
   */
  @NonNull
  public final View divider;

  protected FirstBagContentHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
  }

  @NonNull
  public static FirstBagContentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, the same one every other default inflate call
    // receives.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FirstBagContentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.first_bag_content_holder, root, attachToRoot, component);
  }
}
