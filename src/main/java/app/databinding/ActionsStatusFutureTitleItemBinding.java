/*
 * Holds the single title text view of the actions status future title item layout and inflates
 * that layout. Both static factories end in ViewDataBinding's inflateInternal with that layout
 * resource. They differ only in the binding component: inflate supplies the default one from
 * DataBindingUtil.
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

public abstract class ActionsStatusFutureTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleText;

  protected ActionsStatusFutureTitleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @Deprecated
  @NonNull
  public static ActionsStatusFutureTitleItemBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActionsStatusFutureTitleItemBinding>inflateInternal(inflater, R.layout.actions_status_future_title_item_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActionsStatusFutureTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers need not pass a component here. With attachToRoot true the inflated view is also
    // added to root.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
