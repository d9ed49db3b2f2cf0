/*
 * Carries final references to an icon, a text label and a plain divider view from an inflated item
 * layout. It has no inflate factory and only stores the views handed to its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DividedItemBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final DiscountFontTextView labelText;

  public final android.view.View dividerView;

  protected DividedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, DiscountFontTextView labelText, android.view.View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.dividerView = dividerView;
  }
}
