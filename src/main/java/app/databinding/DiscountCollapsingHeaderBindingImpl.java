package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a layout whose root is a ConstraintLayout. No layout variables are declared, so the
 * binding only holds view references and executeBindings has nothing to write.
 */
public class DiscountCollapsingHeaderBindingImpl extends DiscountCollapsingHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids start
   * at 1.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.backgroundLayout, 1);
    sViewsWithIds.put(R.id.coordinateMainLayout, 2);
    sViewsWithIds.put(R.id.appbar, 3);
    sViewsWithIds.put(R.id.collapsingToolBar, 4);
    sViewsWithIds.put(R.id.topBar, 5);
    sViewsWithIds.put(R.id.exitButton, 6);
    sViewsWithIds.put(R.id.leadingContextualActionButton, 7);
    sViewsWithIds.put(R.id.leadingContextualAction, 8);
    sViewsWithIds.put(R.id.leadingContextualIcon, 9);
    sViewsWithIds.put(R.id.options, 10);
    sViewsWithIds.put(R.id.grayLineSeperator, 11);
    sViewsWithIds.put(R.id.headerLayout, 12);
    sViewsWithIds.put(R.id.cell_phone, 13);
    sViewsWithIds.put(R.id.infoIcon, 14);
    sViewsWithIds.put(R.id.name, 15);
    sViewsWithIds.put(R.id.id_number, 16);
    sViewsWithIds.put(R.id.header_separator, 17);
    sViewsWithIds.put(R.id.innerScrollView, 18);
    sViewsWithIds.put(R.id.mainLayout, 19);
    sViewsWithIds.put(R.id.fragment_container, 20);
    sViewsWithIds.put(R.id.informationLayout, 21);
    sViewsWithIds.put(R.id.list_title, 22);
    sViewsWithIds.put(R.id.recycler_view, 23);
    sViewsWithIds.put(R.id.mainOverlayFrame, 24);
    sViewsWithIds.put(R.id.loading_animation, 25);
  }
  // views
  private final ConstraintLayout mRoot;

  public DiscountCollapsingHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array size 26 must equal the highest slot in sViewsWithIds plus one. Adding a view
    // without raising it would leave the new slot outside the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private DiscountCollapsingHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in the order of the superclass constructor's parameters, not in slot order.
    // Each cast must match the view type in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.FrameLayout) bindings[20]
        , (android.view.View) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.view.View) bindings[17]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[16]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[21]
        , (androidx.core.widget.NestedScrollView) bindings[18]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[22]
        , (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[25]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.FrameLayout) bindings[24]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[15]
        , (android.widget.ImageView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        );
    this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared here, and setRootTag then stores this binding on the root view.
    this.mRoot.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
    // until that pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, since the layout has no variables to track.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings use to write the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is all a binding pass does; there are no expressions to evaluate.
        mDirtyFlags = 0;
    }
  }
// dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
