/*
 * Holds typed references to the views of a row-like layout: two linear layouts, three image views,
 * a container, three font text views and one amount text view. The constructor receives all ten
 * views from a concrete subclass, passes the root and observable-field count to the base class,
 * and stores each view once in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ListItemBinding3 extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final ImageView leadingIcon;

  public final ImageView trailingIcon;

  public final ConstraintLayout contentContainer;

  public final DiscountFontTextView titleText;

  public final ImageView statusIcon;

  public final DiscountFontTextView subtitleText;

  public final DiscountAmountTextView amountText;

  public final DiscountFontTextView noteText;

  public final LinearLayout footerLayout;

  /**
   * Three ImageView parameters and three font text view parameters share types, so argument order
   * must follow the field order or icons and text would bind to the wrong views.
   */
  protected ListItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView leadingIcon, ImageView trailingIcon,
      ConstraintLayout contentContainer, DiscountFontTextView titleText, ImageView statusIcon,
      DiscountFontTextView subtitleText, DiscountAmountTextView amountText,
      DiscountFontTextView noteText, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.contentContainer = contentContainer;
    this.titleText = titleText;
    this.statusIcon = statusIcon;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.noteText = noteText;
    this.footerLayout = footerLayout;
  }
}
