package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for an icon with a label; it has no inflate helper, so it comes only from generated code
 * or DataBindingUtil.
 */
public abstract class ExtraUpgradeLayoutBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final DiscountFontTextView labelText;

  /**
   * The two views are stored as given, icon first and label second.
   */
  protected ExtraUpgradeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, DiscountFontTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }
}
