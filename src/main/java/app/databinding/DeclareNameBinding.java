/*
 * Binds a single row with a label and a check box to DeclareNameItemBinding. It maps the view tree
 * into a 4-slot array and passes each cast slot to the superclass. A one-bit dirty flag tracks
 * whether a bind is pending, and executeBindings clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class DeclareNameBinding extends DeclareNameItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  private static final SparseIntArray viewIdIndexes;

  static {
    // No include tags here. Ids take slots 1 to 3 after the root at 0, which gives the array size
    // of 4.
    INCLUDES = null;
    viewIdIndexes = new SparseIntArray();
    viewIdIndexes.put(R.id.byDeclareNameView, 1);
    viewIdIndexes.put(R.id.declare_name, 2);
    viewIdIndexes.put(R.id.declare_name_checkbox, 3);
  }

  public DeclareNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
        INCLUDES, viewIdIndexes));
  }

  private DeclareNameBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the LinearLayout root, is passed first, and the remaining slots follow in slot
    // order. A mismatched cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.CheckBox) bindings[3]
    );
    // the root layout is held by the parent binding
    this.container.setTag(null);
    // Ties root to this binding. The invalidateAll below then sets the flag to 0x1, so the first
    // bind is pending until executeBindings resets it.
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
