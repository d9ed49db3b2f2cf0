/*
 * Wraps the bullet holder layout and exposes its LinearLayout container, divider and custom font
 * text view as final fields. The three-argument inflate adds the default binding component and
 * delegates to the deprecated four-argument form, which inflates the layout into the given parent.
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
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class BulletsHolderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bulletContainer;

  /**
   * Typed as a plain View, so without a cast only View methods such as setVisibility reach it.
   */
  @NonNull
  public final View bulletDivider;

  @NonNull
  public final DiscountFontTextView bulletText;

  protected BulletsHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bulletContainer, View bulletDivider, DiscountFontTextView bulletText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletContainer = bulletContainer;
    this.bulletDivider = bulletDivider;
    this.bulletText = bulletText;
  }

  @NonNull
  @Deprecated
  public static BulletsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bulltets_holder, root, attachToRoot, component);
  }

  @NonNull
  public static BulletsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload always passes the default component. A caller that needs a specific binding
    // component has to use the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
