/*
 * Binds the cancel_order_holder layout and exposes seven of its views as final fields, including
 * an amount text view and a content constraint layout. Callers obtain it through the static
 * inflate methods. The three-argument form supplies DataBindingUtil's default component and
 * forwards to the four-argument form. That form asks ViewDataBinding.inflateInternal to inflate
 * the layout and hand back the matching binding.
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
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CancelOrderHolderBinding extends ViewDataBinding {
  @NonNull
  public final DiscountAmountTextView amountText;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DiscountFontTextView labelText;

  @NonNull
  public final DiscountFontTextView valueText;

  @NonNull
  public final DiscountFontTextView footerText;

  protected CancelOrderHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, DiscountFontTextView titleText, ImageView iconImage,
      ConstraintLayout contentLayout, DiscountFontTextView labelText, DiscountFontTextView valueText,
      DiscountFontTextView footerText) {
    // Superclass setup with the component, root view and local field count comes first. The seven
    // view fields are then assigned in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerText = footerText;
  }

  @NonNull
  public static CancelOrderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, adding DataBindingUtil.getDefaultComponent() as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelOrderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal's result come back as CancelOrderHolderBinding. The
    // layout id passed here must therefore be one whose binding is this class. With attachToRoot
    // true the new view is added to root; otherwise root only lends layout parameters.
    return ViewDataBinding.<CancelOrderHolderBinding>inflateInternal(inflater, R.layout.cancel_order_holder, root, attachToRoot, component);
  }
}
