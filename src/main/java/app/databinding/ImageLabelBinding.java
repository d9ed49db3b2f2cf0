/*
 * Stores an ImageView and a DiscountFontTextView of one bound layout in final, non-null fields,
 * giving callers direct typed access.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for an icon and label with no inflate helpers; same shape as CryptoErrorBulletsItemBinding.
 */
public abstract class ImageLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final DiscountFontTextView labelText;

  /**
   * ViewDataBinding takes the root view and local field count first. The icon and label are then
   * stored as given, in parameter order.
   */
  protected ImageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, DiscountFontTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }
}
