/*
 * Holds final, non-null references to eight views: three ImageButtons, an ImageView, two
 * DiscountFontTextViews and two LinearLayouts. The protected constructor sets each of them once.
 * The class is abstract and has no inflate method of its own, so every instance is a subclass that
 * resolves the views and calls the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ImageButtonBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final DiscountFontTextView labelText;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final DiscountFontTextView valueText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * The arguments are positional. backButton, closeButton and deleteButton share the type
   * ImageButton, so swapping them compiles but wires the wrong views. _localFieldCount is passed
   * straight to the base class.
   */
  protected ImageButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageView iconView, ImageButton closeButton,
      DiscountFontTextView labelText, ImageButton deleteButton, LinearLayout actionsLayout,
      DiscountFontTextView valueText, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.iconView = iconView;
    this.closeButton = closeButton;
    this.labelText = labelText;
    this.deleteButton = deleteButton;
    this.actionsLayout = actionsLayout;
    this.valueText = valueText;
    this.footerLayout = footerLayout;
  }


}
