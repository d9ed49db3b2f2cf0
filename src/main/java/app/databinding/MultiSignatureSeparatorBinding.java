/*
 * Binding for a layout with no views of interest beyond its root, so it carries no fields and its
 * constructor only forwards to ViewDataBinding. Callers still use inflate to get the view and read
 * it through getRoot(). The layout is inflated with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class MultiSignatureSeparatorBinding extends ViewDataBinding {
  protected MultiSignatureSeparatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  @Deprecated
  public static MultiSignatureSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MultiSignatureSeparatorBinding>inflateInternal(inflater, R.layout.multi_signature_separator_view, null, false, component);
  }

  @NonNull
  public static MultiSignatureSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
