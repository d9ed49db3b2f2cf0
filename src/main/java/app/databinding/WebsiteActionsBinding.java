/*
 * Exposes the website_actions layout as two ShadowWithRadiusLayout cards, each paired with a
 * ButtonTextBinding field, rather than raw views for those parts. The three-argument inflate
 * supplies the default binding component and forwards to the four-argument form, which calls
 * ViewDataBinding.inflateInternal with the layout resource.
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
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;

public abstract class WebsiteActionsBinding extends ViewDataBinding {
  @NonNull
  public final ShadowWithRadiusLayout firstCard;

  @NonNull
  public final ButtonTextBinding firstActions;

  @NonNull
  public final ShadowWithRadiusLayout secondCard;

  @NonNull
  public final ButtonTextBinding secondActions;

  /**
   * firstCard and secondCard share a type, as do firstActions and secondActions, so the argument
   * order alone decides which pair is first.
   */
  protected WebsiteActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowWithRadiusLayout firstCard, ButtonTextBinding firstActions,
      ShadowWithRadiusLayout secondCard, ButtonTextBinding secondActions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCard = firstCard;
    this.firstActions = firstActions;
    this.secondCard = secondCard;
    this.secondActions = secondActions;
  }

  @NonNull
  public static WebsiteActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers need not use the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebsiteActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root leaves the inflated view without parent layout parameters; attachToRoot only
    // takes effect when root is non-null.
    return ViewDataBinding.<WebsiteActionsBinding>inflateInternal(inflater, R.layout.website_actions, root, attachToRoot, component);
  }
}
