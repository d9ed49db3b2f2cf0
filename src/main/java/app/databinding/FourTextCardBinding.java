/*
 * Holds final references to a card layout's views: six text views, two divider Views, an icon and
 * four ConstraintLayouts. It offers no inflate factory, so instances come only from a subclass
 * that calls this constructor with the views already located.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class FourTextCardBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView labelText;

  public final DiscountFontTextView valueText;

  public final ConstraintLayout leftLayout;

  public final ConstraintLayout rightLayout;

  public final DiscountFontTextView captionText;

  public final ConstraintLayout bottomLayout;

  /**
   * topDivider and bottomDivider are typed as plain View, so only View methods such as visibility
   * changes apply to them without a cast.
   */
  public final View topDivider;

  public final View bottomDivider;

  public final ImageView iconImage;

  public final DiscountFontTextView footerText;

  public final ConstraintLayout rootLayout;

  /**
   * Six of the thirteen parameters are text views and four are ConstraintLayouts. Their order must
   * match the field each is stored in, since the compiler cannot catch a swap between same-typed
   * arguments.
   */
  protected FourTextCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, DiscountFontTextView subtitleText,
      DiscountFontTextView labelText, DiscountFontTextView valueText,
      ConstraintLayout leftLayout, ConstraintLayout rightLayout,
      DiscountFontTextView captionText, ConstraintLayout bottomLayout, View topDivider,
      View bottomDivider, ImageView iconImage, DiscountFontTextView footerText,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.captionText = captionText;
    this.bottomLayout = bottomLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.iconImage = iconImage;
    this.footerText = footerText;
    this.rootLayout = rootLayout;
  }
}
