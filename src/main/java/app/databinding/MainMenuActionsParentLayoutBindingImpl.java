/*
 * Finds a custom text view and two plain views under a linear-layout root with no data
 * expressions, and passes them to the parent binding. The constructor fills a four-slot array with
 * the root at slot 0, clears the root's tag, registers the binding on the root and marks it dirty,
 * and rebinding just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class MainMenuActionsParentLayoutBindingImpl extends DividedTextBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.space, 1);
    sViewsWithIds.put(R.id.line, 2);
    sViewsWithIds.put(R.id.action_title, 3);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public MainMenuActionsParentLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MainMenuActionsParentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots go into the parent as 3, 2, 1, the reverse of the id map's order.
    super(bindingComponent, root, 0
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
      // Any non-zero flag, including the all-ones starting value, reports pending bindings until
      // executeBindings zeroes it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
