/*
 * Gives typed, final references to the views of the action_status_item layout, so callers reach
 * them without looking them up by id. A caller gets an instance from inflate. The three-argument
 * form fills in the default binding component and delegates to the four-argument form. That form
 * passes the layout resource to ViewDataBinding.inflateInternal, which builds the concrete binding
 * and returns it as this abstract type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.actions_status.ActionStatusRecyclerItemCustomView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;

public abstract class ActionStatusItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final DiscountFontButton actionButton;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final ActionStatusRecyclerItemCustomView statusView;

  @NonNull
  public final DiscountFontButton cancelButton;

  /**
   * Passes the component, root view and local field count to ViewDataBinding first, then stores
   * each view once; the fields are final, so a view cannot be swapped after construction.
   */
  protected ActionStatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, LinearLayout container, CardView cardTop,
      DiscountFontButton actionButton, CardView cardBottom,
      ActionStatusRecyclerItemCustomView statusView, DiscountFontButton cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.container = container;
    this.cardTop = cardTop;
    this.actionButton = actionButton;
    this.cardBottom = cardBottom;
    this.statusView = statusView;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static ActionStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, so this gives the same result
    // as calling the four-argument form with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root; with a
    // null root, the layout's top view gets no parent layout parameters.
    return ViewDataBinding.<ActionStatusItemBinding>inflateInternal(inflater, R.layout.action_status_item, root, attachToRoot, component);
  }
}
