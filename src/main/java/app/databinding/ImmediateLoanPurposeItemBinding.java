/*
 * Binds the immediate_loan_purpose_adapter_item layout, holding an icon, a LinearLayout container
 * and a label in final fields. Its inflate overloads take a parent and an attachToRoot flag. The
 * three-argument one adds the default binding component and delegates to the deprecated
 * four-argument one, which calls ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ImmediateLoanPurposeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DiscountFontTextView labelText;

  protected ImmediateLoanPurposeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, LinearLayout container,
      DiscountFontTextView labelText) {
    // Passes the component, root and local field count to ViewDataBinding before the three fields
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.container = container;
    this.labelText = labelText;
  }

  @NonNull
  @Deprecated
  public static ImmediateLoanPurposeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // Passing a parent with attachToRoot false gives the root that parent's layout parameters
    // without adding it. Passing true adds it at once, which clashes with any container that
    // attaches views itself.
    return ViewDataBinding.<ImmediateLoanPurposeItemBinding>inflateInternal(inflater, R.layout.immediate_loan_purpose_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static ImmediateLoanPurposeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as above, using the component registered with DataBindingUtil.setDefaultComponent, if
    // any.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
