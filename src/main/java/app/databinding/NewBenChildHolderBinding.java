/*
 * Exposes the two views of the child holder layout, a divider View and a custom font text view for
 * the name, as final fields. The short inflate passes the default binding component to the
 * deprecated overload, which inflates the layout into the given parent.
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

public abstract class NewBenChildHolderBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so without a cast only View methods such as setVisibility apply.
   */
  @NonNull
  public final View childDivider;

  @NonNull
  public final DiscountFontTextView childName;

  protected NewBenChildHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View childDivider, DiscountFontTextView childName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childDivider = childDivider;
    this.childName = childName;
  }

  @NonNull
  @Deprecated
  public static NewBenChildHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the view takes its layout parameters from root
    // but the caller still has to add it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_ben_child_holder, root, attachToRoot, component);
  }

  @NonNull
  public static NewBenChildHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
