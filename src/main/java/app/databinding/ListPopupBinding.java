/*
 * Binds a popup list dialog to ListPopupDialogBinding; the dialog has an exit icon, a title,
 * dividers, a recycler view and a continue button. mapBindings fills a 7-slot array. The private
 * constructor casts slots 1 to 6 for the superclass and keeps slot 0, the LinearLayout root, for
 * itself. A single dirty bit guarded by this object's monitor is set by invalidateAll and cleared
 * by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ListPopupBinding extends ListPopupDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  private static final SparseIntArray viewIdIndexes;

  static {
    INCLUDES = null;
    viewIdIndexes = new SparseIntArray();
    // Ids take slots 1 to 6, and the array size of 7 in the constructor counts these plus the
    // root.
    viewIdIndexes.put(R.id.list_popup_exit, 1);
    viewIdIndexes.put(R.id.list_popup_title, 2);
    viewIdIndexes.put(R.id.list_popup_divider, 3);
    viewIdIndexes.put(R.id.list_popup_recyclerview, 4);
    viewIdIndexes.put(R.id.list_popup_bottom_divider, 5);
    viewIdIndexes.put(R.id.list_popup_continue_button, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public ListPopupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
        INCLUDES, viewIdIndexes));
  }

  private ListPopupBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the superclass parameters, so slot 5, the bottom divider, comes first and slot
    // 2, the title, comes last.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[5]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
        , (android.view.View) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
    );
    // Kept here as the root, and its plain tag is cleared after mapping.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Stays true from the constructor's invalidateAll until executeBindings has reset the flag.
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
