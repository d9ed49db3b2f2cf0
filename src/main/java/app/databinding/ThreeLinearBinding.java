/*
 * Holds references to an icon, three LinearLayouts and a text view, each set once after
 * ViewDataBinding is initialised. There are no inflate methods, so instances come only from a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ThreeLinearBinding extends ViewDataBinding {
  public final ImageView iconImage;

  /**
   * firstLayout, secondLayout and thirdLayout are separate containers, so children added to one
   * stay out of the others.
   */
  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final LinearLayout thirdLayout;

  public final DiscountFontTextView textView;

  protected ThreeLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LinearLayout firstLayout, LinearLayout secondLayout,
      LinearLayout thirdLayout, DiscountFontTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.textView = textView;
  }
}
