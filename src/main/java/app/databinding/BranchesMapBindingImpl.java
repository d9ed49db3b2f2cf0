/*
 * Binds the branches map screen: a header with title and exit, an error banner, map buttons, a
 * branch list, a no-results panel, an expand frame and a loading view, seventeen ids in all. The
 * constructor maps them plus the root into an eighteen-slot array and hands every slot, the root
 * in slot 0 included, to the parent. This class keeps no root field of its own. It then tags the
 * root and starts with one pending rebind that executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class BranchesMapBindingImpl extends BranchesMapBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainLayout, 1);
    sViewsWithIds.put(R.id.header, 2);
    // This id comes from the Firebase library's R class, not the app's. The title view must carry
    // that id for slot 3 to be filled.
    sViewsWithIds.put(com.google.firebase.R.id.title, 3);
    sViewsWithIds.put(R.id.exit, 4);
    sViewsWithIds.put(R.id.error_layout, 5);
    sViewsWithIds.put(R.id.info_icon, 6);
    sViewsWithIds.put(R.id.error_text, 7);
    sViewsWithIds.put(R.id.map_buttons_layout, 8);
    sViewsWithIds.put(R.id.current_location, 9);
    sViewsWithIds.put(R.id.search_branches, 10);
    sViewsWithIds.put(R.id.lobbies, 11);
    sViewsWithIds.put(R.id.recyclerView, 12);
    sViewsWithIds.put(R.id.no_results, 13);
    sViewsWithIds.put(R.id.image_no_results, 14);
    sViewsWithIds.put(R.id.no_results_text, 15);
    sViewsWithIds.put(R.id.branchExpandFrame, 16);
    sViewsWithIds.put(R.id.loadingAnimation, 17);
  }

  private long mDirtyFlags;

  public BranchesMapBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Eighteen slots: the root plus seventeen ids.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 18, sIncludes, sViewsWithIds));
  }

  private BranchesMapBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Slot 0, the root, is cast to ConstraintLayout along with the other views, so the layout's
    // root must be that type. Slots appear in the parent's parameter order, e.g. branchExpandFrame
    // (16) first and title (3) last.
    super(_bindingComponent, _root, 0, (FrameLayout) _bindings[16], (ImageView) _bindings[9], (ConstraintLayout) _bindings[5], (DiscountFontTextView) _bindings[7], (ImageView) _bindings[4], (ConstraintLayout) _bindings[2], (ImageView) _bindings[14], (ImageView) _bindings[6], (DiscountColorLoadingView) _bindings[17], (FrameLayout) _bindings[11], (ConstraintLayout) _bindings[0], (ConstraintLayout) _bindings[1], (ConstraintLayout) _bindings[8], (ConstraintLayout) _bindings[13], (DiscountFontTextView) _bindings[15], (RecyclerView) _bindings[12], (ImageView) _bindings[10], (DiscountFontTextView) _bindings[3]);
    this.mDirtyFlags = -1L;
    // rootLayout is inherited, since this class declares none. Its tag is cleared after mapping
    // and before setRootTag links the binding to the root.
    this.rootLayout.setTag(null);
    this.setRootTag(_root);
    this.invalidateAll();
  }

  /**
   * No values are bound, so the pass only resets the dirty flag to 0.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }

    this.requestRebind();
  }
}
