/*
 * Binds the declarations_contextual layout to six final fields: three image views, two
 * DiscountFontButton buttons and a ShadowWithRadiusLayout. It is only inflated without a parent,
 * through the one-argument inflate that supplies the default binding component to the deprecated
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
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;

public abstract class DeclarationsContextualBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final DiscountFontButton button1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final DiscountFontButton button2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ShadowWithRadiusLayout shadowLayout;

  /**
   * The positional arguments alternate icons and buttons. Passing icon2 where icon1 belongs
   * compiles but puts each image under the other name.
   */
  protected DeclarationsContextualBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon1, DiscountFontButton button1, ImageView icon2,
      DiscountFontButton button2, ImageView icon3, ShadowWithRadiusLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = icon1;
    this.button1 = button1;
    this.icon2 = icon2;
    this.button2 = button2;
    this.icon3 = icon3;
    this.shadowLayout = shadowLayout;
  }

  @NonNull
  @Deprecated
  public static DeclarationsContextualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A fixed null parent and false attachment leave the root detached, so the caller must add it
    // wherever the view is shown.
    return ViewDataBinding.<DeclarationsContextualBinding>inflateInternal(inflater, R.layout.declarations_contextual, null, false, component);
  }

  @NonNull
  public static DeclarationsContextualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
