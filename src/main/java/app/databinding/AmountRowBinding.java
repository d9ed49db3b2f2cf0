/*
 * Gives typed access to the views of an amount row: an amount text view, a label text view, an
 * icon image and two linear layouts. Every field is public and final, set once by the protected
 * constructor, so callers read the views directly instead of looking them up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class AmountRowBinding extends ViewDataBinding {
  public final DiscountAmountTextView amountText;

  public final ImageView iconImage;

  public final LinearLayout leftLayout;

  public final DiscountFontTextView labelText;

  public final LinearLayout rightLayout;

  protected AmountRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, ImageView iconImage, LinearLayout leftLayout,
      DiscountFontTextView labelText, LinearLayout rightLayout) {
    // ViewDataBinding receives the binding component, root view and local field count before any
    // view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.iconImage = iconImage;
    this.leftLayout = leftLayout;
    this.labelText = labelText;
    this.rightLayout = rightLayout;
  }
}
