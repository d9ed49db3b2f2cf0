package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for a layout holding one text view inside a root layout.
 */
public class NoCardBindingImpl extends NoCardBinding {

   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      // Slot 1 is the text view; slot 0 is always the root.
      sViewsWithIds.put(R.id.noCardText, 1);
   }

   private long mDirtyFlags;
   private final LinearLayout rootLayout;


   public NoCardBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Two slots, the root plus one mapped view; this must stay one past the highest slot.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   private NoCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (DiscountFontTextView) bindings[1]);
      this.mDirtyFlags = -1L;
      // The root is kept as a field here because the superclass is given only the text view.
      this.rootLayout = (LinearLayout) bindings[0];
      // The tag is cleared after mapping so the layout tag does not stay on the view.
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
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }
}
