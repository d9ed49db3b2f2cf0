/*
 * Holds final references to a LinearLayout and two text views, leftText and rightText. With no
 * inflate factory, only a subclass constructor can create it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TwoTextLinearLayoutBinding extends ViewDataBinding {
  public final DiscountFontTextView leftText;

  public final DiscountFontTextView rightText;

  public final LinearLayout container;

  /**
   * leftText and rightText share a type, so their positions in a call alone decide which view each
   * field gets.
   */
  protected TwoTextLinearLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView leftText, DiscountFontTextView rightText,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightText = rightText;
    this.container = container;
  }
}
