/*
 * Gives typed, final access to eight views of one layout: two custom text views, two image views,
 * two constraint layouts, a frame and a linear layout. A subclass constructor finds these views
 * and passes them in, and this constructor sets up the base binding first and then stores each
 * view in its field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ActionSheetBinding extends ViewDataBinding {
  public final DiscountFontTextView title;

  public final ConstraintLayout container;

  public final ImageView logo;

  public final FrameLayout frame;

  public final LinearLayout actions;

  public final ImageView arrow;

  public final DiscountFontTextView subtitle;

  public final ConstraintLayout footer;

  /**
   * Parameters are positional, so a caller that swaps two views of the same type, such as title
   * and subtitle, still compiles but fills the wrong fields.
   */
  protected ActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView title, ConstraintLayout container, ImageView logo, FrameLayout frame,
      LinearLayout actions, ImageView arrow, DiscountFontTextView subtitle,
      ConstraintLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.container = container;
    this.logo = logo;
    this.frame = frame;
    this.actions = actions;
    this.arrow = arrow;
    this.subtitle = subtitle;
    this.footer = footer;
  }
}
