/*
 * Finds six id-tagged views under a root with no data expressions and passes them to the parent
 * binding: two images, a header layout, a loading view, a fragment container and a title. The
 * public constructor fills a seven-slot array through sViewsWithIds. The private one hands the
 * views on, clears the root's tag, registers the binding on the root and marks it dirty, and
 * rebinding only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class DetailsTablesBinding extends QuadeDexBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.details_tables_header_layout, 1);
    sViewsWithIds.put(R.id.details_tables_title, 2);
    sViewsWithIds.put(R.id.details_tables_exit, 3);
    sViewsWithIds.put(R.id.details_tables_header_bottom_shadow, 4);
    sViewsWithIds.put(R.id.details_tables_nav_host_fragment, 5);
    sViewsWithIds.put(R.id.details_tables_LoadingAnimation, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public DetailsTablesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The seven slots are the root at 0 plus the six ids at 1 to 6, so adding an id means raising
    // this count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DetailsTablesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views follow the parent's parameter order, so the slots go 3, 4, 1, 6, 5, 2 here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[6]
        , (androidx.fragment.app.FragmentContainerView) bindings[5]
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
      // No expressions means no view updates, so clearing the flags is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
