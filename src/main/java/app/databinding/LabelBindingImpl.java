package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding whose whole layout is a single text view, so sViewsWithIds is null and slot 0 is both
 * the root and labelText.
 */
public class LabelBindingImpl extends LabelBinding {

   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = null;
   private long mDirtyFlags;


   public LabelBindingImpl(DataBindingComponent bindingComponent, View root) {
      // One slot, for the root view alone.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
   }

   private LabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (DiscountFontTextView)bindings[0]);
      this.mDirtyFlags = -1L;
      // labelText is the root, so this clears the root's tag.
      this.labelText.setTag(null);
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
