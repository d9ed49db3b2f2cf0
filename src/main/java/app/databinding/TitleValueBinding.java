/*
 * Holds final references to three text views (title, subtitle, value) and their ConstraintLayout
 * container. Instances come only through a subclass, because there is no inflate method.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TitleValueBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DiscountFontTextView subtitleText;

  @NonNull
  public final DiscountFontTextView valueText;

  /**
   * Note that container comes second here, between titleText and subtitleText, so callers must
   * follow this order.
   */
  protected TitleValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, ConstraintLayout container, DiscountFontTextView subtitleText,
      DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
