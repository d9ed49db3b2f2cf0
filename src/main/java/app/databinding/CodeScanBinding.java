/*
 * Binds a code-entry layout to typed view references, with no bound expressions. mapBindings fills
 * a 12-slot array with the root in slot 0 and the views listed in sViewsWithIds in slots 1 to 11.
 * The eleven mapped views go to the superclass constructor, and the root is kept here in
 * rootLayout. invalidateAll, executeBindings and hasPendingBindings share mDirtyFlags under the
 * instance lock, cycling it between 1 (rebind requested) and 0 (done).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.CalculatorView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CodeScanBinding extends InsertCodeBinding {

   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Each id maps to its array slot, and values start at 1 because slot 0 holds the root.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      sViewsWithIds.put(R.id.rootCardView, 1);
      sViewsWithIds.put(R.id.rootView, 2);
      sViewsWithIds.put(R.id.codeLineConstraint, 3);
      sViewsWithIds.put(R.id.codeNumber, 4);
      sViewsWithIds.put(R.id.emptyLine, 5);
      sViewsWithIds.put(R.id.guideline_header_top, 6);
      sViewsWithIds.put(R.id.codeType, 7);
      sViewsWithIds.put(R.id.scanButton, 8);
      sViewsWithIds.put(R.id.errorLayout, 9);
      sViewsWithIds.put(R.id.errorText, 10);
      sViewsWithIds.put(R.id.calculatorView, 11);
   }

   private long mDirtyFlags;
   /**
    * Holds slot 0 of the mapped array, since the superclass constructor takes no root view.
    */
   private final ConstraintLayout rootLayout;


   public CodeScanBinding(DataBindingComponent bindingComponent, View root) {
      // 12 is one more than the largest slot in sViewsWithIds, 11.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
   }

   private CodeScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts follow the superclass parameter order, so slot 11 comes first. A view whose
      // class differs from its cast throws ClassCastException here.
      super(bindingComponent, root, 0, (CalculatorView) bindings[11], (ConstraintLayout) bindings[3], (DiscountFontTextView) bindings[4], (Spinner) bindings[7], (ImageView) bindings[5], (LinearLayout) bindings[9], (DiscountFontTextView) bindings[10], (Guideline) bindings[6], (CardView) bindings[1], (ConstraintLayout) bindings[2], (DiscountFontButton) bindings[8]);
      this.mDirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      // Sets the flag to 1 and queues the first rebind, so hasPendingBindings returns true right
      // after construction.
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         // No variables are bound, so running the bindings only clears the flag.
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
      // Queues executeBindings after the flag is raised and the lock is released.
      this.requestRebind();
   }
}
