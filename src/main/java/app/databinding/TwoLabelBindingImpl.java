package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for a layout of a root, a title and a value view, with no bound variables.
 */
public class TwoLabelBindingImpl extends TwoLabelBinding {

   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      // The title id comes from the firebase R class while the value id comes from the app's own R
      // class; each must match the id in the layout.
      sViewsWithIds.put(R.id.title, 1);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.value, 2);
   }

   public TwoLabelBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Three slots: root at 0 plus the two mapped views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private TwoLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (DiscountFontTextView) bindings[1], (DiscountFontTextView) bindings[2]);
      this.mDirtyFlags = -1L;
      // The root is kept here because the superclass takes only the two text views.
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
         // One bit marks the only pending state this binding has.
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }
}
