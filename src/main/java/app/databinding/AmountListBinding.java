/*
 * Holds typed references to the views of an amount-and-lists layout: amount and label text views,
 * a title, two RecyclerViews and a ConstraintLayout container. The constructor sets each one once,
 * and callers read them directly instead of looking views up by id.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class AmountListBinding extends ViewDataBinding {
  public final DiscountAmountTextView amountText;

  public final ConstraintLayout containerLayout;

  public final RecyclerView firstRecycler;

  public final DiscountFontTextView labelText;

  public final RecyclerView secondRecycler;

  public final DiscountFontTextView titleText;

  /**
   * Subclasses must pass views in this parameter order, which differs from the field order. The
   * label comes before the two recyclers, and the container comes last.
   */
  protected AmountListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, DiscountFontTextView labelText,
      RecyclerView firstRecycler, RecyclerView secondRecycler, DiscountFontTextView titleText,
      ConstraintLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.labelText = labelText;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.titleText = titleText;
    this.containerLayout = containerLayout;
  }
}
