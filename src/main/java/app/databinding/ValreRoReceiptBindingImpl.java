/*
 * Binds a receipt layout with three mapped views: an x button, a text and a back button. The root
 * in slot 0 goes to the parent, and the constructor then reads the inherited mainLayout field to
 * clear its tag and attach this binding. Construction ends with invalidateAll, so one rebind is
 * pending until executeBindings clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ValreRoReceiptBindingImpl extends ValreRoReceiptBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The x button, text and back button take slots 1 to 3; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.foreign_trade_receipt_swift_x_btn, 1);
    sViewsWithIds.put(R.id.foreign_trade_receipt_swift_text, 2);
    sViewsWithIds.put(R.id.foreign_trade_receipt_swift_back_btn, 3);
  }

  private long mDirtyFlags;

  public ValreRoReceiptBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Slot count 4 equals the root plus three mapped views.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
  }

  private ValreRoReceiptBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // The root in slot 0 goes to the parent as mainLayout, which the next line reads, so it must
    // be set first.
    super(_bindingComponent, _root, 0, (ConstraintLayout) _bindings[0], (DiscountFontTextView) _bindings[2], (ImageView) _bindings[1], (ImageView) _bindings[3]);
    this.mDirtyFlags = -1L;
    // Depends on the parent having set mainLayout; a null value there throws here.
    this.mainLayout.setTag(null);
    this.setRootTag(_root);
    this.invalidateAll();
  }

  /**
   * Nothing is bound, so the pass only resets the dirty flag.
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
    // 1 marks one pending pass; hasPendingBindings reports true until executeBindings sets the
    // flag to 0.
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }

    this.requestRebind();
  }
}
