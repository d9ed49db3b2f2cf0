package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for the actions sheet; no expressions are bound, so a rebind only clears the dirty flag.
 */
public class ActionsBinding extends ActionsSheetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 must match the casts in the private constructor; slot 0 is the root.
    sViewsWithIds.put(R.id.actionsTitle, 1);
    sViewsWithIds.put(R.id.closeButton, 2);
    sViewsWithIds.put(R.id.backButton, 3);
    sViewsWithIds.put(R.id.actionsRecyclerView, 4);
  }

  private final LinearLayout rootLayout;

  private long mDirtyFlags;

  public ActionsBinding(DataBindingComponent _bindingComponent, View _root) {
    // Slot count 5 equals the root plus four mapped views.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
  }

  private ActionsBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Views are passed in the parent's parameter order, not slot order: recycler, title, back,
    // close.
    super(_bindingComponent, _root, 0, (RecyclerView) _bindings[4], (DiscountFontTextView) _bindings[1], (ImageButton) _bindings[3], (ImageButton) _bindings[2]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (LinearLayout) _bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(_root);
    // Schedules a first binding pass; hasPendingBindings is true until it runs.
    this.invalidateAll();
  }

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
