package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Abstract binding for an amount card with two containers, three images, six labels and one row.
 */
public abstract class CreditCardHolderBinding extends ViewDataBinding {
  public final DiscountAmountTextView amountText;

  public final CardView cardView;

  public final ConstraintLayout containerLayout;

  public final ConstraintLayout containerLayout2;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final LinearLayout linearRow;

  public final DiscountFontTextView labelText1;

  public final DiscountFontTextView labelText2;

  public final DiscountFontTextView labelText3;

  public final DiscountFontTextView labelText4;

  public final DiscountFontTextView labelText5;

  public final DiscountFontTextView labelText6;

  /**
   * The parameter order follows the view tree. Images and labels alternate, and cardView comes
   * last even though it is declared second. Adjacent labels of the same type, such as labelText3
   * to labelText5, would still compile if swapped.
   */
  protected CreditCardHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, ConstraintLayout containerLayout,
      ImageView imageView1, ConstraintLayout containerLayout2,
      DiscountFontTextView labelText1, DiscountFontTextView labelText2, ImageView imageView2,
      DiscountFontTextView labelText3, DiscountFontTextView labelText4,
      DiscountFontTextView labelText5, ImageView imageView3, LinearLayout linearRow,
      DiscountFontTextView labelText6, CardView cardView) {
    // Base setup runs before the final fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.containerLayout = containerLayout;
    this.imageView1 = imageView1;
    this.containerLayout2 = containerLayout2;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.imageView2 = imageView2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.imageView3 = imageView3;
    this.linearRow = linearRow;
    this.labelText6 = labelText6;
    this.cardView = cardView;
  }
}
