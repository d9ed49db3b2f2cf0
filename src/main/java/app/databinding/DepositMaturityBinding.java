/*
 * Binds a layout rooted in a ConstraintLayout by locating 17 views with ids, among them five
 * guidelines and a shadow layout, and passing them typed to the superclass constructor. The view
 * tree is mapped once at construction, the root is tagged with this binding and a rebind is
 * requested. Afterwards a lock-guarded dirty-flag word tracks whether executeBindings still has to
 * run, though that pass only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class DepositMaturityBinding extends DepositRenewalItemBinding {
  /**
   * Null: nothing is included, so no nested bindings are created.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Each id gets a slot from 1 to 17 in the mapped array; slot 0 belongs to the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.green_v_icon, 1);
    sViewsWithIds.put(R.id.shadow, 2);
    sViewsWithIds.put(R.id.guideline_top, 3);
    sViewsWithIds.put(R.id.guideline_bottom, 4);
    sViewsWithIds.put(R.id.guideline_start, 5);
    sViewsWithIds.put(R.id.guideline_end, 6);
    sViewsWithIds.put(R.id.guideline_title_start_block, 7);
    sViewsWithIds.put(R.id.deposit_name, 8);
    sViewsWithIds.put(R.id.current_maturity_value_text, 9);
    sViewsWithIds.put(R.id.current_maturity_value, 10);
    sViewsWithIds.put(R.id.next_maturity_date_line, 11);
    sViewsWithIds.put(R.id.next_maturity_date, 12);
    sViewsWithIds.put(R.id.maturity_date_constant_text, 13);
    sViewsWithIds.put(R.id.next_interest_value_line, 14);
    sViewsWithIds.put(R.id.next_interest_value, 15);
    sViewsWithIds.put(R.id.interest_info_icon, 16);
    sViewsWithIds.put(R.id.interest_text, 17);
  }
  // views
  private final ConstraintLayout mRoot;

  public DepositMaturityBinding(DataBindingComponent bindingComponent, View root) {
    // 18 is the 17 ids in the table plus the root slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private DepositMaturityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order, so current_maturity_value at slot 10 is passed
    // first. A view whose type differs from its cast makes construction throw ClassCastException,
    // and 0 says no observable fields are tracked.
    super(bindingComponent, root, 0
        , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[10]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.widget.ImageView) bindings[16]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[17]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[15]
        , (android.widget.LinearLayout) bindings[14]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
        , (android.widget.LinearLayout) bindings[11]
        , (com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout) bindings[2]
        );
    this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the root's inflation tag, used only to recognise it while mapping.
    this.mRoot.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads under the same lock that invalidateAll and executeBindings write under.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions exist, so clearing the flags is the whole pass.
        mDirtyFlags = 0;
    }
  }
// dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
