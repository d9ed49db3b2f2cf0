/*
 * Holds the views of a transfer item: a title, three labels, an amount view, a close button, an
 * icon, two frames, two relative layouts, a row and two dividers. It also keeps a separate root
 * view and a nested ButtonRowBinding. The class is abstract and has no inflate method, so a
 * subclass supplies every view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TransferItemLayoutBinding extends ViewDataBinding {
  public final DiscountAmountTextView amountText;

  public final ImageButton closeButton;

  /**
   * This is a binding object, not a view, so the included layout's views are reached through it
   * rather than through fields here.
   */
  public final ButtonRowBinding includedBinding;

  public final ImageView iconImage;

  public final FrameLayout frameLayout1;

  public final FrameLayout frameLayout2;

  public final LinearLayout linearRow;

  public final RelativeLayout relativeLayout1;

  public final RelativeLayout relativeLayout2;

  public final View divider1;

  public final View divider2;

  /**
   * Set from the constructor's root argument, which is separate from the _root given to the base
   * class. getRoot() returns _root, so the two need not be the same view.
   */
  public final View root;

  public final DiscountFontTextView labelText;

  public final DiscountFontTextView labelText2;

  public final DiscountFontTextView labelText3;

  public final DiscountFontTextView titleText;

  /**
   * root leads the view arguments and the two relative layouts close them. Several same-typed
   * arguments (frames, dividers, labels) mean an ordering mistake compiles unnoticed.
   */
  protected TransferItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View root, FrameLayout frameLayout1, DiscountFontTextView titleText,
      ButtonRowBinding includedBinding, FrameLayout frameLayout2, View divider1, View divider2,
      DiscountAmountTextView amountText, ImageButton closeButton,
      DiscountFontTextView labelText, LinearLayout linearRow, DiscountFontTextView labelText2,
      ImageView iconImage, DiscountFontTextView labelText3,
      RelativeLayout relativeLayout1, RelativeLayout relativeLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.closeButton = closeButton;
    this.includedBinding = includedBinding;
    this.iconImage = iconImage;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.linearRow = linearRow;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.root = root;
    this.labelText = labelText;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.titleText = titleText;
  }
}
