/*
 * Finds three id-tagged text views under a root that has no data expressions and hands them to the
 * parent binding. The constructor fills a four-slot array, with slot 0 for the root and the ids in
 * slots 1 to 3. It then clears the root's tag, registers the binding on the root and marks it
 * dirty, and a rebind only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class BranchBinding extends BranchHolderBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.branch_name, 1);
    sViewsWithIds.put(R.id.myBranch, 2);
    sViewsWithIds.put(R.id.branch_address, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public BranchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BranchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views go in the parent's parameter order, not slot order: slot 3 goes first, then 1, then 2.
    super(bindingComponent, root, 0
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The field starts with every bit set, and this narrows it to bit 0; any non-zero value
        // counts as a pending rebind.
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
      // With no expressions there is nothing to write into views, so resetting the flags makes
      // hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
