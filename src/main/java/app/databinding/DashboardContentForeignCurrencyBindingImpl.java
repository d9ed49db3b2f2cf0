package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;

/**
 * Binding for a root layout wrapping one amount text view, with no bound variables.
 */
public class DashboardContentForeignCurrencyBindingImpl extends DashboardContentForeignCurrencyBinding {

   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      // The amount view takes slot 1; slot 0 is always the root.
      sViewsWithIds.put(R.id.amount, 1);
   }

   private long mDirtyFlags;
   private final ConstraintLayout rootLayout;


   public DashboardContentForeignCurrencyBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Two slots, the root plus one mapped view.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   private DashboardContentForeignCurrencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (DiscountAmountTextView) bindings[1]);
      this.mDirtyFlags = -1L;
      // The root is kept as a field because the superclass is given only the amount view.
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
         // A single bit is enough, since nothing else can be dirty.
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }
}
