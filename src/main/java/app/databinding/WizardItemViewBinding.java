/*
 * Binds R.layout.wizard_item_view_binding to a title text view and a ConstraintLayout container;
 * inflate passes the caller's parent, attach flag and the default binding component to
 * inflateWithComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class WizardItemViewBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleTextView;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Title precedes container; both must be non-null.
   */
  protected WizardItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleTextView, ConstraintLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.containerLayout = containerLayout;
  }

  @NonNull
  @Deprecated
  public static WizardItemViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root during inflation; false with a non-null root only
    // takes LayoutParams; a null root gives neither. The cast throws ClassCastException if the
    // layout binds to another type.
    return (WizardItemViewBinding)inflateInternal(inflater, R.layout.wizard_item_view_binding, root, attachToRoot, component);
  }

  @NonNull
  public static WizardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
