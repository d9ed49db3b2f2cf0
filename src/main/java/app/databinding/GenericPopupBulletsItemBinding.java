/*
 * Abstract binding for one bullet row of a popup, exposing its icon and text views. Its static
 * inflate methods inflate the bullet-item layout with no parent and detached, and cast the result
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class GenericPopupBulletsItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final DiscountFontTextView text;

  /**
   * Subclasses pass in the views already found in the layout; the final fields are set once here.
   */
  protected GenericPopupBulletsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, DiscountFontTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  /**
   * Passes null as parent and false for attach, so no parent layout params are applied and the
   * caller must add the root view itself.
   */
  @Deprecated
  public static GenericPopupBulletsItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (GenericPopupBulletsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.generic_popup_with_bullets_item, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set.
   */
  public static GenericPopupBulletsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
