/*
 * Holds final references to an ImageView and a DiscountFontTextView from one layout; the protected
 * constructor passes the component, root and field count to ViewDataBinding before storing both
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final DiscountFontTextView labelText;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, DiscountFontTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }
}
