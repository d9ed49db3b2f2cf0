/*
 * Exposes the root LinearLayout of the fragment_multiple_selection_search layout and inflates that
 * layout into this binding. The three-argument inflate supplies the default binding component and
 * forwards to the deprecated overload. That overload passes the caller's parent and attach flag
 * straight to inflateInternal.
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

public abstract class MultipleSelectionSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  protected MultipleSelectionSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static MultipleSelectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MultipleSelectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root at once. With root null the tree stays
    // detached.
    return ViewDataBinding.<MultipleSelectionSearchBinding>inflateInternal(inflater, R.layout.fragment_multiple_selection_search, root, attachToRoot, component);
  }
}
