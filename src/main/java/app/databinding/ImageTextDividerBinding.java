/*
 * Keeps final references to an image, a title text and a plain View divider from one bound layout.
 * As an abstract class without inflate methods, it is created only by a concrete subclass that
 * passes in these three views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ImageTextDividerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final View divider;

  protected ImageTextDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, DiscountFontTextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.divider = divider;
  }
}
