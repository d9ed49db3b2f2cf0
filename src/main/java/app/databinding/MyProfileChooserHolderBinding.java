/*
 * Binds a row layout stored under the resource name my_profile_chooser_activity_holder_layout. It
 * exposes a linear row container with a label text and a value text as final fields. The
 * three-argument inflate supplies DataBindingUtil's default component and delegates to the
 * four-argument inflate, which creates the view tree through ViewDataBinding.inflateInternal.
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
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class MyProfileChooserHolderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final DiscountFontTextView labelText;

  @NonNull
  public final DiscountFontTextView valueText;

  protected MyProfileChooserHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rowLayout, DiscountFontTextView labelText,
      DiscountFontTextView valueText) {
    // ViewDataBinding takes the component, root and local field count before the three view fields
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLayout = rowLayout;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @NonNull
  public static MyProfileChooserHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() through as the component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyProfileChooserHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, the view is not added to root. The caller,
    // such as a list adapter, attaches it later.
    return ViewDataBinding.<MyProfileChooserHolderBinding>inflateInternal(inflater, R.layout.my_profile_chooser_activity_holder_layout, root, attachToRoot, component);
  }
}
