package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for an icon and label pair, with no inflate helpers of its own.
 */
public abstract class CryptoErrorBulletsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final DiscountFontTextView labelText;

  /**
   * Views are passed in by a concrete subclass and fixed for the life of the binding.
   */
  protected CryptoErrorBulletsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, DiscountFontTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }
}
