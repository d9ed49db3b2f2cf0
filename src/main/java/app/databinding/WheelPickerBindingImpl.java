/*
 * Binds a layout holding one WheelPickerView inside a ConstraintLayout root. The constructor maps
 * the picker into slot 1 of a two-slot array, passes it to the parent and keeps the root. It then
 * tags the root and requests a rebind. executeBindings clears the dirty flag, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.wheel_picker_view.WheelPickerView;

public class WheelPickerBindingImpl extends WheelPickerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.picker, 1);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags;

  public WheelPickerBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Two slots: the root at 0 and the picker at 1.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
  }

  private WheelPickerBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Only the picker goes to the parent; the root is held in rootLayout below.
    super(_bindingComponent, _root, 0, (WheelPickerView) _bindings[1]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) _bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(_root);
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

  /**
   * Sets the dirty flag again and schedules a pass, which for this layout changes no view.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }

    this.requestRebind();
  }
}
