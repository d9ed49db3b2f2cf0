/*
 * Binds the beneficiar_view_holder layout and exposes four of its views as final fields. A caller
 * gets an instance from the static inflate methods. The three-argument form fills in the default
 * binding component and delegates to the four-argument form. That form passes the layout id,
 * parent and attach flag to ViewDataBinding.inflateInternal, which builds the view tree and
 * returns this binding.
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
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class BeneficiarViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final DiscountAmountTextView amountText;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DiscountFontTextView subtitleText;

  protected BeneficiarViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, DiscountFontTextView titleText,
      ConstraintLayout contentLayout, DiscountFontTextView subtitleText) {
    // The component, root and field count go to ViewDataBinding unchanged. The view arguments are
    // stored as passed, with no null check behind the @NonNull marks.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
  }

  /**
   * Same as the four-argument inflate, with DataBindingUtil.getDefaultComponent() as the
   * component. That value can be null when no default component has been set.
   */
  @NonNull
  public static BeneficiarViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When it is false, root only
   * supplies layout parameters. A null root makes attachToRoot irrelevant.
   */
  @NonNull
  @Deprecated
  public static BeneficiarViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BeneficiarViewHolderBinding>inflateInternal(inflater, R.layout.beneficiar_view_holder, root, attachToRoot, component);
  }
}
