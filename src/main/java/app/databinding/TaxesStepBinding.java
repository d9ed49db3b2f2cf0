/*
 * Binds the taxes_step layout. Its two fields are nested ImageLabelRowBinding objects rather than
 * views, so callers reach the inner views through firstItem and secondItem. There are two inflate
 * pairs: one takes a parent and an attach flag, and the other always inflates with a null parent
 * and no attaching. Each shorter form fills in the default binding component.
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

public abstract class TaxesStepBinding extends ViewDataBinding {
  @NonNull
  public final ImageLabelRowBinding firstItem;

  @NonNull
  public final ImageLabelRowBinding secondItem;

  protected TaxesStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageLabelRowBinding firstItem, ImageLabelRowBinding secondItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }

  @NonNull
  public static TaxesStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxesStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.taxes_step, root, attachToRoot, component);
  }

  /**
   * Without a parent, the layout root gets no LayoutParams from its XML size attributes. This form
   * suits callers that set the sizing themselves.
   */
  @NonNull
  public static TaxesStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaxesStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.taxes_step, null, false, component);
  }
}
