/*
 * Binds the search_by_specific_amount_layout resource, exposing a root linear layout and one
 * custom search item view as final fields. The three-argument inflate fills in the default binding
 * component and forwards to the four-argument inflate, which has ViewDataBinding.inflateInternal
 * build the layout and return this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchItemControllerView;

public abstract class SearchBySpecificAmountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Custom view type whose logic is defined outside this class. This binding only keeps the
   * reference.
   */
  @NonNull
  public final AdvanceSearchItemControllerView searchItemView;

  protected SearchBySpecificAmountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout,
      AdvanceSearchItemControllerView searchItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.searchItemView = searchItemView;
  }

  @NonNull
  public static SearchBySpecificAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates, adding DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchBySpecificAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource name ends in _layout, unlike the class name, and it must stay the layout whose
    // binding is this class, because inflateInternal's result is returned as
    // SearchBySpecificAmountBinding.
    return ViewDataBinding.<SearchBySpecificAmountBinding>inflateInternal(inflater, R.layout.search_by_specific_amount_layout, root, attachToRoot, component);
  }
}
