package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a root layout wrapping one RecyclerView, with no bound variables.
 */
public class PickerBindingImpl extends PickerBinding {

   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      // The RecyclerView takes slot 1; slot 0 is always the root.
      sViewsWithIds.put(R.id.recycler_view, 1);
   }

   public PickerBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Two slots; this must stay one past the highest slot in sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   private PickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
      this.mDirtyFlags = -1L;
      // The root is kept as a field because the superclass is given only the RecyclerView.
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(root);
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
         // One bit marks the only pending state.
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }
}
