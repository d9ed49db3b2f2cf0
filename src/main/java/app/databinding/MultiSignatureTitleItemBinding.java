/*
 * Binds the multi_signature_confirmation_title_item layout: an icon, a title text and a nested
 * RecyclerView for items. A subclass constructor fills the final fields. The inflate methods build
 * the layout through ViewDataBinding, and the shorter one adds the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class MultiSignatureTitleItemBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final RecyclerView itemList;

  public final DiscountFontTextView titleText;

  /**
   * Each argument has its own type, so the compiler catches any change in order.
   */
  protected MultiSignatureTitleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, RecyclerView itemList,
      DiscountFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.itemList = itemList;
    this.titleText = titleText;
  }

  @Deprecated
  public static MultiSignatureTitleItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.multi_signature_confirmation_title_item, parent, attachToParent, component);
  }

  public static MultiSignatureTitleItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Forwards to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
