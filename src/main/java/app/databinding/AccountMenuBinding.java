/*
 * Wires a fixed layout with no bound expressions to typed view references held by a data-binding
 * base class. The public constructor has mapBindings walk the root view and fill a 23-slot array:
 * slot 0 is the root, and slots 1 to 22 hold the views whose ids are listed in sViewsWithIds. The
 * private constructor then casts those slots in the order the superclass constructor expects. With
 * nothing to bind, the dirty-flag cycle only records that a rebind was asked for: invalidateAll
 * raises a flag, requestRebind queues executeBindings, and executeBindings clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class AccountMenuBinding extends DeclarationsMenuBinding {

   /**
    * This layout includes no other layout files, so mapBindings creates no nested bindings.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
    * values run from 1 to 22.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.mainLayout, 1);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.exit, 2);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.logo, 3);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.account_name, 4);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.account_number, 5);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.line, 6);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.new_bag_deposit, 7);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.new_bag_deposit_icon, 8);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.new_bag_deposit_text, 9);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.locate_branch, 10);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.locate_branch_icon, 11);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.locate_branch_text, 12);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.guidlines, 13);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.guidlines_icon, 14);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.guidlines_text, 15);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.terms, 16);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.terms_icon, 17);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.terms_text, 18);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.exit_menu, 19);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.exit_menu_icon, 20);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.exit_menu_text, 21);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.mainOverlayFrame, 22);
   }

   /**
    * Nonzero means a rebind is pending. It is read and written only under the instance lock.
    */
   private long mDirtyFlags;


   public AccountMenuBinding(DataBindingComponent bindingComponent, View root) {
      // 23 is the largest slot in sViewsWithIds, 22, plus one. A smaller count makes the casts
      // below read past the end of the array.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
   }

   private AccountMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The arguments follow the superclass constructor's order, not slot order, so slot 4 comes
      // first and the root in slot 0 comes last. Each cast must match the view class the layout
      // declares, or building the binding throws ClassCastException.
      super(bindingComponent, root, 0, (DiscountFontTextView) bindings[4], (DiscountFontTextView) bindings[5], (ImageView) bindings[2], (ConstraintLayout) bindings[19], (ImageView) bindings[20], (DiscountFontTextView) bindings[21], (ConstraintLayout) bindings[13], (ImageView) bindings[14], (DiscountFontTextView) bindings[15], (FrameLayout) bindings[6], (ConstraintLayout) bindings[10], (ImageView) bindings[11], (DiscountFontTextView) bindings[12], (ImageView) bindings[3], (ConstraintLayout) bindings[1], (FrameLayout) bindings[22], (ConstraintLayout) bindings[7], (ImageView) bindings[8], (DiscountFontTextView) bindings[9], (ConstraintLayout) bindings[16], (ImageView) bindings[17], (DiscountFontTextView) bindings[18], (ConstraintLayout) bindings[0]);
      // -1 sets every bit until invalidateAll below narrows the flags to the single bit 1.
      this.mDirtyFlags = -1L;
      this.eighthRow.setTag(null);
      this.setRootTag(root);
      // Runs last, after the root tag is set, so the first rebind is queued for a fully built
      // binding.
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      // No variables are bound, so a rebind only resets the flags. The lock keeps this reset from
      // interleaving with the write in invalidateAll.
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // Returns true from construction until the first executeBindings pass.
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      // Called outside the lock, after the flag is set, so the queued pass sees it as pending.
      this.requestRebind();
   }
}
