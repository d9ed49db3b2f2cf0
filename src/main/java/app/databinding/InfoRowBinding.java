/*
 * Finds seven views of a layout with no data expressions, including its root, and hands all of
 * them to the parent binding. The root in slot 0 goes to the parent as a constraint layout instead
 * of being kept in a private field of its own. The constructor then clears the tag on the
 * inherited container view, registers the binding on the root and marks it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class InfoRowBinding extends StampItemBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_line, 1);
    sViewsWithIds.put(R.id.bottom_line, 2);
    // Slots 3 and 4 use ids from a library's resource class, so the icon and text views in the
    // layout must carry those ids.
    sViewsWithIds.put(com.google.firebase.R.id.icon, 3);
    sViewsWithIds.put(com.google.firebase.R.id.text, 4);
    sViewsWithIds.put(R.id.subtext, 5);
    sViewsWithIds.put(R.id.info_icon, 6);
  }

  public InfoRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private InfoRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order here is 2, 3, 6, 0, 5, 4, 1, to match the parent's parameters.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
        , (android.view.View) bindings[1]
        );
    this.container.setTag(null);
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
