package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Abstract binding for a titled card holding a RecyclerView.
 */
public abstract class SignatureCompositionHolderBinding extends ViewDataBinding {
  public final CardView cardView;

  public final RecyclerView recyclerView;

  public final DiscountFontTextView titleText;

  /**
   * Parameters run title, list, card; the fields are assigned by name, so their order does not
   * matter.
   */
  protected SignatureCompositionHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, RecyclerView recyclerView, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
