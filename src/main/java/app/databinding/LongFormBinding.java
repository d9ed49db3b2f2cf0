/*
 * Exposes the views of a long layout. These are seven numbered label texts, a title, subtitle and
 * caption, three numbered icons and three numbered ConstraintLayout containers. It also holds two
 * LinearLayouts, a FrameLayout, a divider and a root ConstraintLayout. Each of the twenty-one
 * references is assigned once in the constructor and read directly by callers; no inflate factory
 * is declared, so a concrete subclass supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LongFormBinding extends ViewDataBinding {
  public final ConstraintLayout containerOne;

  public final DiscountFontTextView captionText;

  public final DiscountFontTextView labelFive;

  public final DiscountFontTextView labelFour;

  public final ImageView iconOne;

  public final DiscountFontTextView labelOne;

  /**
   * Typed as a plain View, so only base View operations apply without a cast.
   */
  public final View dividerView;

  public final FrameLayout frameLayout;

  public final DiscountFontTextView labelSeven;

  public final ImageView iconThree;

  public final LinearLayout linearLayout;

  public final DiscountFontTextView labelSix;

  public final DiscountFontTextView labelThree;

  public final ConstraintLayout containerThree;

  public final DiscountFontTextView labelTwo;

  public final ConstraintLayout containerTwo;

  public final DiscountFontTextView subtitleText;

  public final ConstraintLayout rootLayout;

  public final LinearLayout linearTwo;

  public final DiscountFontTextView titleText;

  public final ImageView iconTwo;

  /**
   * Arguments follow field order, not numeric order: labels arrive as five, four, one, seven, six,
   * three, two, and icons as one, three, two. Ten DiscountFontTextView parameters share one type,
   * so a swap compiles silently and binds the wrong text.
   */
  protected LongFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerOne, DiscountFontTextView captionText,
      DiscountFontTextView labelFive, DiscountFontTextView labelFour, ImageView iconOne,
      DiscountFontTextView labelOne, View dividerView, FrameLayout frameLayout,
      DiscountFontTextView labelSeven, ImageView iconThree, LinearLayout linearLayout,
      DiscountFontTextView labelSix, DiscountFontTextView labelThree,
      ConstraintLayout containerThree, DiscountFontTextView labelTwo,
      ConstraintLayout containerTwo, DiscountFontTextView subtitleText,
      ConstraintLayout rootLayout, LinearLayout linearTwo, DiscountFontTextView titleText,
      ImageView iconTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerOne = containerOne;
    this.captionText = captionText;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.iconOne = iconOne;
    this.labelOne = labelOne;
    this.dividerView = dividerView;
    this.frameLayout = frameLayout;
    this.labelSeven = labelSeven;
    this.iconThree = iconThree;
    this.linearLayout = linearLayout;
    this.labelSix = labelSix;
    this.labelThree = labelThree;
    this.containerThree = containerThree;
    this.labelTwo = labelTwo;
    this.containerTwo = containerTwo;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.linearTwo = linearTwo;
    this.titleText = titleText;
    this.iconTwo = iconTwo;
  }
}
