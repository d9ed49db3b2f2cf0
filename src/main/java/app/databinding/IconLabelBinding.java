/*
 * Holds an icon and a text label from an inflated layout as final fields. They are assigned once
 * in the constructor, after the superclass is tied to the root view, and the class offers no
 * inflate factory.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class IconLabelBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final DiscountFontTextView labelText;

  protected IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, DiscountFontTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }
}
