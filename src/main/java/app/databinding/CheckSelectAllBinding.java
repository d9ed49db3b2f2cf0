/*
 * Binds the single image of the check_selection_select_all layout. Both inflate forms create it
 * without a parent; the one-argument form adds the default binding component and forwards to the
 * two-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class CheckSelectAllBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  protected CheckSelectAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static CheckSelectAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component and delegates to the deprecated two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckSelectAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and
    // carries no parent layout parameters until a caller adds it to a container.
    return ViewDataBinding.<CheckSelectAllBinding>inflateInternal(inflater, R.layout.check_selection_select_all, null, false, component);
  }
}
