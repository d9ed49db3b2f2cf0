package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for a layout of fourteen views, thirteen with ids plus the root card, none of them bound
 * to variables, so every rebind only clears the dirty flag.
 */
public class CreditCardHolderBindingImpl extends CreditCardHolderBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long mDirtyFlags;

   static {
      // Each value is the slot in the bindings array that mapBindings fills for that view id; slot
      // 0 is left for the root view.
      sViewsWithIds.put(R.id.mainLayout, 1);
      sViewsWithIds.put(R.id.amount, 2);
      sViewsWithIds.put(R.id.noResultText, 3);
      sViewsWithIds.put(R.id.foreignAmount, 4);
      sViewsWithIds.put(R.id.bigIcon, 5);
      sViewsWithIds.put(R.id.contextualOptions, 6);
      sViewsWithIds.put(R.id.date, 7);
      sViewsWithIds.put(R.id.bank_and_status_layout, 8);
      sViewsWithIds.put(R.id.company, 9);
      sViewsWithIds.put(R.id.deactivated, 10);
      sViewsWithIds.put(R.id.cardColor, 11);
      // This id comes from the firebase R class, so the view must carry that exact id or slot 12
      // stays null.
      sViewsWithIds.put(com.google.firebase.R.id.icon, 12);
      sViewsWithIds.put(R.id.cardNumber, 13);
   }

   public CreditCardHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
      // The count of 14 must be one more than the highest slot in sViewsWithIds, or mapBindings
      // will index past the array.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
   }

   private CreditCardHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The argument order must follow the superclass constructor, not the slot order; swapping
      // two slots of the same type compiles but binds the wrong view.
      super(bindingComponent, root, 0, (DiscountAmountTextView)bindings[2], (ConstraintLayout)bindings[8], (ImageView)bindings[5], (ConstraintLayout)bindings[11], (DiscountFontTextView)bindings[13], (DiscountFontTextView)bindings[9], (ImageView)bindings[6], (DiscountFontTextView)bindings[7], (DiscountFontTextView)bindings[10], (DiscountFontTextView)bindings[4], (ImageView)bindings[12], (LinearLayout)bindings[1], (DiscountFontTextView)bindings[3], (CardView)bindings[0]);
      // Starting at all bits set marks everything dirty until invalidateAll narrows it.
      this.mDirtyFlags = -1L;
      // The root card tag is cleared after mapping so the layout tag does not stay on the view.
      this.cardView.setTag(null);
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
         // With no variables, a single bit is enough to say a rebind is pending.
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }
}
