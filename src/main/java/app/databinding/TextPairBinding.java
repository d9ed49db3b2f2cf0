/*
 * Binds two label texts and an icon inside a ConstraintLayout container. The constructor stores
 * each view once, and callers read the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TextPairBinding extends ViewDataBinding {
  public final ConstraintLayout containerLayout;

  public final ImageView iconImage;

  public final DiscountFontTextView labelOne;

  public final DiscountFontTextView labelTwo;

  /**
   * labelOne comes before labelTwo, and both share a type, so swapping them compiles but exchanges
   * which text each field shows.
   */
  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ConstraintLayout containerLayout, DiscountFontTextView labelOne,
      DiscountFontTextView labelTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.containerLayout = containerLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }
}
