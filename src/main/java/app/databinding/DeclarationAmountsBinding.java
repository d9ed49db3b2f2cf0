/*
 * Binds a layout that nests thirteen included layouts, each with its own binding, inside the view
 * in slot 1, and also maps eight plain views. mapBindings fills 23 slots: 0 is the root, 1 is the
 * view holding the includes, 2 to 14 are the included bindings and 15 to 22 are the views with
 * ids. The constructor registers every included binding with setContainedBinding. Its closing
 * invalidateAll then marks this binding and all thirteen children dirty and queues a rebind.
 * executeBindings, hasPendingBindings and invalidateAll each walk the children in the same fixed
 * order, so any child's pending work counts as this binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class DeclarationAmountsBinding extends DeclarationAmountsExpandBinding {

   /**
    * Sized to the 23 slots of the bindings array, though only slot 1 carries includes.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   private final ConstraintLayout rootLayout;
   private final ConstraintLayout secondaryLayout;

   static {
      // Declares that the view in slot 1 holds 13 includes. The three arrays give, position by
      // position, the layout name, the slot (2 to 14) where its binding lands and the layout
      // resource. They must stay the same length and in the same order, e.g. position 5 puts the
      // second title layout into slot 7.
      sIncludes.setIncludes(1, new String[]{"declaration_amounts_expand_title", "declaration_amounts_expand_holder", "declaration_amounts_expand_holder", "declaration_amounts_expand_holder", "declaration_amounts_expand_holder", "declaration_amounts_expand_title", "declaration_amounts_expand_holder", "declaration_amounts_expand_holder", "declaration_amounts_expand_holder", "declaration_amounts_expand_holder", "declaration_amounts_expand_holder", "declaration_amounts_expand_holder", "declarations_amounts_expand_total"}, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14}, new int[]{com.ideomobile.DiscountBusiness.R.layout.declaration_amounts_expand_title, com.ideomobile.DiscountBusiness.R.layout.declaration_amounts_expand_holder, com.ideomobile.DiscountBusiness.R.layout.declaration_amounts_expand_holder, com.ideomobile.DiscountBusiness.R.layout.declaration_amounts_expand_holder, com.ideomobile.DiscountBusiness.R.layout.declaration_amounts_expand_holder, com.ideomobile.DiscountBusiness.R.layout.declaration_amounts_expand_title, com.ideomobile.DiscountBusiness.R.layout.declaration_amounts_expand_holder, com.ideomobile.DiscountBusiness.R.layout.declaration_amounts_expand_holder, com.ideomobile.DiscountBusiness.R.layout.declaration_amounts_expand_holder, com.ideomobile.DiscountBusiness.R.layout.declaration_amounts_expand_holder, com.ideomobile.DiscountBusiness.R.layout.declaration_amounts_expand_holder, com.ideomobile.DiscountBusiness.R.layout.declaration_amounts_expand_holder, com.ideomobile.DiscountBusiness.R.layout.declarations_amounts_expand_total});
      // Direct views take slots 15 to 22, after the include slots, so no id collides with an
      // included binding.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.topBar, 15);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.exitButton, 16);
      sViewsWithIds.put(com.google.android.material.R.id.scrollView, 17);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.bills_title, 18);
      sViewsWithIds.put(com.google.firebase.R.id.line1, 19);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.coins_title, 20);
      sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.line2, 21);
      sViewsWithIds.put(com.google.firebase.R.id.line3, 22);
   }

   public DeclarationAmountsBinding(DataBindingComponent bindingComponent, View root) {
      // 23 covers slots 0 to 22: the root, the include holder, 13 includes and 8 direct views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
   }

   private DeclarationAmountsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 13 is the local-field count given to the superclass. Included layouts arrive as binding
      // objects rather than views. If an include is missing from the inflated layout, its slot
      // stays null, and the setContainedBinding and invalidateAll calls below throw
      // NullPointerException.
      super(bindingComponent, root, 13, (LabelsBinding) bindings[2], (DeclarationAmountsExpandHolderBinding) bindings[4], (DeclarationAmountsExpandHolderBinding) bindings[6], (DeclarationAmountsExpandHolderBinding) bindings[3], (DeclarationAmountsExpandHolderBinding) bindings[5], (DiscountFontTextView) bindings[18], (DeclarationAmountsExpandHolderBinding) bindings[13], (DeclarationAmountsExpandHolderBinding) bindings[12], (DeclarationAmountsExpandHolderBinding) bindings[11], (DeclarationAmountsExpandHolderBinding) bindings[8], (DeclarationAmountsExpandHolderBinding) bindings[10], (DeclarationAmountsExpandHolderBinding) bindings[9], (DiscountFontTextView) bindings[20], (LabelsBinding) bindings[7], (ImageView) bindings[16], (View) bindings[19], (View) bindings[21], (View) bindings[22], (ScrollView) bindings[17], (ShadowWithRadiusLayout) bindings[15], (AmountPairBinding) bindings[14]);
      this.mDirtyFlags = -1L;
      // Links each child to this binding as its container. This must happen before invalidateAll
      // at the end, which touches every child.
      this.setContainedBinding(this.header);
      this.setContainedBinding(this.item1);
      this.setContainedBinding(this.item2);
      this.setContainedBinding(this.item3);
      this.setContainedBinding(this.item4);
      this.setContainedBinding(this.item5);
      this.setContainedBinding(this.item6);
      this.setContainedBinding(this.item7);
      this.setContainedBinding(this.item8);
      this.setContainedBinding(this.item9);
      this.setContainedBinding(this.item10);
      this.setContainedBinding(this.footer);
      // Slots 0 and 1 are not passed to the superclass, so this class keeps them and clears their
      // tags.
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.secondaryLayout = (ConstraintLayout) bindings[1];
      this.secondaryLayout.setTag(null);
      // The last of the thirteen children to be registered; all must be set before invalidateAll
      // below.
      this.setContainedBinding(this.toolbar);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         // Own flags are cleared before the children run. A change raised while they execute then
         // sets a fresh bit instead of being wiped out.
         this.mDirtyFlags = 0L;
      }
      // Runs each included binding's pending work now, in the same order used by
      // hasPendingBindings and invalidateAll.
      ViewDataBinding.executeBindingsOn(this.header);
      ViewDataBinding.executeBindingsOn(this.item3);
      ViewDataBinding.executeBindingsOn(this.item1);
      ViewDataBinding.executeBindingsOn(this.item4);
      ViewDataBinding.executeBindingsOn(this.item2);
      ViewDataBinding.executeBindingsOn(this.footer);
      ViewDataBinding.executeBindingsOn(this.item8);
      ViewDataBinding.executeBindingsOn(this.item10);
      ViewDataBinding.executeBindingsOn(this.item9);
      ViewDataBinding.executeBindingsOn(this.item7);
      ViewDataBinding.executeBindingsOn(this.item6);
      ViewDataBinding.executeBindingsOn(this.item5);
      ViewDataBinding.executeBindingsOn(this.toolbar);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // Checking this binding's own flag first skips walking the thirteen children when a
         // rebind is already known to be pending.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Stops at the first child with pending work. The result is false only when this binding and
      // all thirteen children are clear.
      if (this.header.hasPendingBindings()) {
         return true;
      } else if (this.item3.hasPendingBindings()) {
         return true;
      } else if (this.item1.hasPendingBindings()) {
         return true;
      } else if (this.item4.hasPendingBindings()) {
         return true;
      } else if (this.item2.hasPendingBindings()) {
         return true;
      } else if (this.footer.hasPendingBindings()) {
         return true;
      } else if (this.item8.hasPendingBindings()) {
         return true;
      } else if (this.item10.hasPendingBindings()) {
         return true;
      } else if (this.item9.hasPendingBindings()) {
         return true;
      } else if (this.item7.hasPendingBindings()) {
         return true;
      } else if (this.item6.hasPendingBindings()) {
         return true;
      } else if (this.item5.hasPendingBindings()) {
         return true;
      } else {
         return this.toolbar.hasPendingBindings();
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // 8192 is 1 << 13, the bit just above the 13 local-field bits declared in the
         // constructor.
         this.mDirtyFlags = 8192L;
      }
      // Invalidates every child, so a full rebind refreshes the included layouts as well as this
      // one.
      this.header.invalidateAll();
      this.item3.invalidateAll();
      this.item1.invalidateAll();
      this.item4.invalidateAll();
      this.item2.invalidateAll();
      this.footer.invalidateAll();
      this.item8.invalidateAll();
      this.item10.invalidateAll();
      this.item9.invalidateAll();
      this.item7.invalidateAll();
      this.item6.invalidateAll();
      this.item5.invalidateAll();
      this.toolbar.invalidateAll();
      // Queued after all children are marked, so the pass that runs finds each of them dirty.
      this.requestRebind();
   }
}
