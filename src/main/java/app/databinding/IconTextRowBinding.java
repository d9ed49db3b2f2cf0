/*
 * Holds final references to a row's icon, five text views and its content layout. The class is
 * abstract and declares no inflate method, so a binding is obtained only through a concrete
 * subclass that calls this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class IconTextRowBinding extends ViewDataBinding {
  public final DiscountFontTextView detailText;

  public final DiscountFontTextView footerText;

  public final ImageView iconImage;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView valueText;

  public final ConstraintLayout contentLayout;

  protected IconTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, DiscountFontTextView titleText, DiscountFontTextView subtitleText,
      DiscountFontTextView valueText, ConstraintLayout contentLayout,
      DiscountFontTextView detailText, DiscountFontTextView footerText) {
    // Superclass setup takes the component, the root view and the local field count; the seven
    // views are stored after it, each once.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.contentLayout = contentLayout;
    this.detailText = detailText;
    this.footerText = footerText;
  }
}
