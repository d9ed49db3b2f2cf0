/*
 * Holds the single RecyclerView of layout fragment_foreign_receipts_reject_reasons and builds
 * itself by inflating that layout; inflate supplies the default component and forwards to
 * inflateWithBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

public abstract class RejectReasonsBinding extends ViewDataBinding {
  public final RecyclerView list;

  protected RejectReasonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static RejectReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RejectReasonsBinding inflateWithBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params and the caller must add the
    // returned root view itself; true adds it to root here.
    return ViewDataBinding.<RejectReasonsBinding>inflateInternal(inflater, R.layout.fragment_foreign_receipts_reject_reasons, root, attachToRoot, component);
  }
}
