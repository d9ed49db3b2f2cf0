/*
 * Holds a constraint layout and three font text views of a title-value layout as final fields. The
 * class is abstract with a protected constructor, so a subclass must pass in every view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SummaryTitleValueBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DiscountFontTextView valueText;

  @NonNull
  public final DiscountFontTextView subtitleText;

  protected SummaryTitleValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, ConstraintLayout contentLayout, DiscountFontTextView valueText,
      DiscountFontTextView subtitleText) {
    // ViewDataBinding is set up first. The four view references are then stored without checks
    // despite their @NonNull marks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
  }
}
