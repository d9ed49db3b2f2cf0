/*
 * Finds two frames and a loading view under a constraint-layout root that has no data expressions,
 * and passes them to the parent binding. The public constructor fills a four-slot array, with the
 * root at 0 and the three ids at 1 to 3. The private one hands the views on, clears the root's
 * tag, stores the binding on the root and marks it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class JoinTouchIdBinding extends JoinTouchidActivityBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.joinTouchidFrame, 1);
    sViewsWithIds.put(R.id.mainOverlayFrame, 2);
    sViewsWithIds.put(R.id.joinTouchidLoadingAnimation, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public JoinTouchIdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private JoinTouchIdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the frames and the loading view as slots 1, 3, 2, not in slot order.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Rebinding has no expressions to evaluate, so it only zeroes the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
