/*
 * Binds a card with title and subtitle texts, an icon, a divider view and a ConstraintLayout
 * container. The constructor stores each once for direct access by callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TextImageCardBinding extends ViewDataBinding {
  public final ConstraintLayout containerLayout;

  public final View dividerView;

  public final ImageView iconImage;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView titleText;

  /**
   * The title comes first and the subtitle last, and both share a type, so the two text arguments
   * must not be swapped.
   */
  protected TextImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, View dividerView, ImageView iconImage,
      ConstraintLayout containerLayout, DiscountFontTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.containerLayout = containerLayout;
    this.subtitleText = subtitleText;
  }
}
