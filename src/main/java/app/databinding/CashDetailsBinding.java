/*
 * Binds the cash details table layout to QuadeDexCashDetailsTableBinding. The layout holds
 * separate bill and coin lists and a summary line of counted, declared and difference amounts.
 * mapBindings fills a 10-slot array, with slot 0 for the root and slots 1 to 9 from the id map,
 * which the private constructor casts and hands to the superclass. The single dirty bit is set by
 * invalidateAll and cleared by executeBindings without any further view updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class CashDetailsBinding extends QuadeDexCashDetailsTableBinding {

  /**
   * Null because this layout has no include tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  /**
   * Ids fill slots 1 to 9; slot 0 is reserved for the root, which gives the array size of 10.
   */
  @Nullable
  private static final SparseIntArray viewIdIndexes;

  static {
    INCLUDES = null;
    viewIdIndexes = new SparseIntArray();
    viewIdIndexes.put(R.id.cash_details_bills_table_titles, 1);
    viewIdIndexes.put(R.id.cash_details_bills_table_recyclerView, 2);
    viewIdIndexes.put(R.id.cash_details_coins_title, 3);
    viewIdIndexes.put(R.id.cash_details_coins_table_titles, 4);
    viewIdIndexes.put(R.id.cash_details_coins_table_recyclerView, 5);
    viewIdIndexes.put(R.id.cash_details_cash_summary_bottom_line, 6);
    viewIdIndexes.put(R.id.cash_details_cash_summary_bottom_line_difference, 7);
    viewIdIndexes.put(R.id.cash_details_cash_summary_bottom_line_counted_amount, 8);
    viewIdIndexes.put(R.id.cash_details_cash_summary_bottom_line_declared_amount, 9);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public CashDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
        INCLUDES, viewIdIndexes));
  }

  private CashDetailsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the superclass parameters. For example, the bills recycler view in
    // slot 2 comes first and the bills title row in slot 1 comes second. A mismatched cast throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[8]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[9]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
    );
    // The root is kept in this class rather than passed up, and its plain tag is cleared once
    // mapping is done.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Starts as all ones. The constructor's invalidateAll sets it to 0x1, and executeBindings sets
   * it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Read under the same monitor that invalidateAll and executeBindings write under.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
