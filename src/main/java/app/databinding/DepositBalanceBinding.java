/*
 * Binds a layout rooted in a ConstraintLayout by collecting 16 views with ids, four of them
 * guidelines, and handing them typed to the superclass constructor. mapBindings fills the array,
 * the private constructor casts and stores the views, then marks the binding dirty. The dirty-flag
 * word, read and written under the instance lock, is cleared by executeBindings since no variables
 * are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class DepositBalanceBinding extends DepositToDepositAmountBinding {
  /**
   * No included layouts, so there are no child bindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 16 index the array built by mapBindings; slot 0 is reserved for the root view.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.sum_choice_layout, 1);
    sViewsWithIds.put(R.id.guideline_header_top, 2);
    sViewsWithIds.put(R.id.guideline_header_bottom, 3);
    sViewsWithIds.put(R.id.guideline_header_start, 4);
    sViewsWithIds.put(R.id.guideline_header_end, 5);
    sViewsWithIds.put(R.id.amount, 6);
    sViewsWithIds.put(R.id.dotted_green_line, 7);
    sViewsWithIds.put(R.id.deposit_name, 8);
    sViewsWithIds.put(R.id.min_max_deposit_note, 9);
    sViewsWithIds.put(R.id.balance_status_text, 10);
    sViewsWithIds.put(R.id.osh_balance_layout, 11);
    sViewsWithIds.put(R.id.osh_balance_value, 12);
    sViewsWithIds.put(R.id.osh_balance_view, 13);
    sViewsWithIds.put(R.id.actions_balance_layout, 14);
    sViewsWithIds.put(R.id.actions_balance_value, 15);
    sViewsWithIds.put(R.id.actions_balance_text, 16);
  }
  // views
  private final ConstraintLayout mRoot;

  public DepositBalanceBinding(DataBindingComponent bindingComponent, View root) {
    // 17 slots: 16 mapped ids plus the root at 0, so the highest slot, 16 for
    // actions_balance_text, still fits.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private DepositBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view found at that slot; the four guideline arguments come from
    // slots 3, 5, 4 and 2 in that order, following the superclass parameters rather than the
    // table.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[14]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[16]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[15]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
        , (android.widget.LinearLayout) bindings[11]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[12]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    // Attaches this binding to the root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial all-ones value; any nonzero flag makes hasPendingBindings return
        // true.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing to bind, so a pass only resets the flags to zero.
        mDirtyFlags = 0;
    }
  }
// dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
