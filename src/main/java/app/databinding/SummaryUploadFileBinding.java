/*
 * Binds a summary row of three text views, an index, a file name and a file type, to
 * QuanoRoSummaryItemBinding. The public constructor maps the tree into a 4-slot array. The private
 * one passes slots 1 to 3 to the superclass in slot order and keeps the ConstraintLayout root at
 * slot 0. A one-bit dirty flag is set by invalidateAll, tested by hasPendingBindings and cleared
 * by executeBindings, which changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class SummaryUploadFileBinding extends QuanoRoSummaryItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  private static final SparseIntArray viewIdIndexes;

  static {
    INCLUDES = null;
    viewIdIndexes = new SparseIntArray();
    // Slots 1 to 3 follow the root at 0, which gives the array size of 4 used by the constructor.
    viewIdIndexes.put(R.id.summary_upload_file_index, 1);
    viewIdIndexes.put(R.id.summary_upload_file_name, 2);
    viewIdIndexes.put(R.id.summary_upload_file_type, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public SummaryUploadFileBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
        INCLUDES, viewIdIndexes));
  }

  private SummaryUploadFileBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
    );
    // The root tag is cleared after mapping, and setRootTag then links root to this binding.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0 is used, since the field count passed to super is 0.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
