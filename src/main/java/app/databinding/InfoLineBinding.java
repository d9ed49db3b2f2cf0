/*
 * Holds final references to an ImageView icon and a text view in the layout
 * R.layout.info_line_layout. The public inflate adds the default binding component and forwards to
 * the deprecated overload, which inflates through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class InfoLineBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final DiscountFontTextView text;

  /**
   * Views are stored in the order given, after ViewDataBinding's own setup.
   */
  protected InfoLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, DiscountFontTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  @Deprecated
  public static InfoLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoLineBinding>inflateInternal(inflater, R.layout.info_line_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InfoLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
