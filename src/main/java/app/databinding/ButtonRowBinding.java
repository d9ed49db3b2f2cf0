/*
 * Exposes seven views of a button row layout as final fields set once in the constructor. Among
 * them are a close image button and an action font button. The class is abstract with a protected
 * constructor, so instances come only from a subclass that passes every view in. Each field is
 * assigned exactly once and cannot be changed afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ButtonRowBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final DiscountFontTextView subtitleText;

  @NonNull
  public final DiscountFontButton actionButton;

  @NonNull
  public final DiscountFontTextView labelText;

  @NonNull
  public final DiscountFontTextView valueText;

  protected ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, ImageView iconImage, ImageButton closeButton,
      DiscountFontTextView subtitleText, DiscountFontButton actionButton,
      DiscountFontTextView labelText, DiscountFontTextView valueText) {
    // The @NonNull marks on the fields are a contract for callers. This constructor stores
    // whatever arguments it receives without checking them.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.closeButton = closeButton;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.labelText = labelText;
    this.valueText = valueText;
  }
}
