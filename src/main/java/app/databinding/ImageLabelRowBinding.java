/*
 * Holds typed references to the icon, the title, subtitle and value texts, and the constraint
 * layout of one row layout. The class is abstract, so a concrete subclass supplies the views, and
 * the fields stay fixed afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ImageLabelRowBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final DiscountFontTextView subtitleText;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final DiscountFontTextView valueText;

  /**
   * titleText, subtitleText and valueText share a type and are separated only by contentLayout. A
   * swap among them compiles and puts the wrong text in the wrong place in the row.
   */
  protected ImageLabelRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, DiscountFontTextView titleText, ConstraintLayout contentLayout,
      DiscountFontTextView subtitleText, DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
