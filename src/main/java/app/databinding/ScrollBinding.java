/*
 * Abstract binding exposing eleven views as final fields: one ImageView, one ScrollView and nine
 * text views. A subclass passes them all through the protected constructor, which sets up
 * ViewDataBinding first.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ScrollBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView valueText;

  public final DiscountFontTextView labelText;

  public final DiscountFontTextView noteText;

  public final ScrollView scrollView;

  public final DiscountFontTextView footerText;

  public final DiscountFontTextView actionText;

  public final DiscountFontTextView detailText;

  public final DiscountFontTextView statusText;

  protected ScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, DiscountFontTextView titleText, DiscountFontTextView subtitleText,
      DiscountFontTextView valueText, DiscountFontTextView labelText,
      DiscountFontTextView noteText, ScrollView scrollView, DiscountFontTextView footerText,
      DiscountFontTextView actionText, DiscountFontTextView detailText,
      DiscountFontTextView statusText) {
    // The constructor arguments are stored in declaration order, each into a final field, so the
    // references cannot be changed afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.noteText = noteText;
    this.scrollView = scrollView;
    this.footerText = footerText;
    this.actionText = actionText;
    this.detailText = detailText;
    this.statusText = statusText;
  }
}
