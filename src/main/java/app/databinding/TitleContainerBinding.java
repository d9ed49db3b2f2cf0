/*
 * Holds a title text, a LinearLayout container and a divider view over ViewDataBinding, with no
 * inflate helper, so instances come only from a subclass. Because the container is exposed as a
 * LinearLayout, callers can add child views to it directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TitleContainerBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final LinearLayout container;

  public final View divider;

  protected TitleContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, LinearLayout container, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.divider = divider;
  }
}
