/*
 * Exposes the three views of R.layout.code_type_spinner_layout as final fields and inflates that
 * layout through the base class; inflate adds the default binding component and delegates to
 * inflateWithComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CodeTypeSpinnerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final DiscountFontTextView labelTextView;

  protected CodeTypeSpinnerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ConstraintLayout containerLayout, DiscountFontTextView labelTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.containerLayout = containerLayout;
    this.labelTextView = labelTextView;
  }

  @NonNull
  @Deprecated
  public static CodeTypeSpinnerLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: true adds the inflated view to root,
    // false with a non-null root only borrows its LayoutParams. The cast throws ClassCastException
    // if the layout binds to another type.
    return (CodeTypeSpinnerLayoutBinding)inflateInternal(inflater, R.layout.code_type_spinner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CodeTypeSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
