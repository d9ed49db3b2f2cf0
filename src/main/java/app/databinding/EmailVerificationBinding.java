/*
 * Binds a layout with an edit field, text views, icons, a button, a card and a loading view to
 * typed references, with no bound expressions. mapBindings puts the root in slot 0 and the views
 * listed in sViewsWithIds in slots 1 to 12, and all thirteen go to the superclass constructor.
 * invalidateAll, executeBindings and hasPendingBindings share mDirtyFlags under the instance lock,
 * moving it between 1 (rebind requested) and 0 (done).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class EmailVerificationBinding extends UpdateMailDialogBinding {

   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Each id maps to its array slot; values start at 1 because slot 0 holds the root.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      sViewsWithIds.put(R.id.exitIcon, 1);
      sViewsWithIds.put(R.id.infoLayout, 2);
      sViewsWithIds.put(com.google.firebase.R.id.title, 3);
      sViewsWithIds.put(R.id.mailEdit, 4);
      sViewsWithIds.put(R.id.line, 5);
      sViewsWithIds.put(R.id.newMail, 6);
      sViewsWithIds.put(R.id.explanation, 7);
      sViewsWithIds.put(R.id.errorIcon, 8);
      sViewsWithIds.put(R.id.error_text, 9);
      sViewsWithIds.put(R.id.shadowLayout, 10);
      sViewsWithIds.put(R.id.confirm, 11);
      sViewsWithIds.put(R.id.loading_view, 12);
   }

   private long mDirtyFlags;


   public EmailVerificationBinding(DataBindingComponent bindingComponent, View root) {
      // 13 is one more than the largest slot in sViewsWithIds, 12.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
   }

   private EmailVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts follow the superclass parameter order, not slot order: slot 11 comes first and
      // the root in slot 0 is tenth. Each cast must match the view class in the layout, or
      // construction throws ClassCastException.
      super(bindingComponent, root, 0, (DiscountFontButton) bindings[11], (ImageView) bindings[8], (DiscountFontTextView) bindings[9], (ImageView) bindings[1], (DiscountFontTextView) bindings[7], (ConstraintLayout) bindings[2], (ImageView) bindings[5], (DiscountColorLoadingView) bindings[12], (DiscountFontEditText) bindings[4], (ConstraintLayout) bindings[0], (DiscountFontTextView) bindings[6], (CardView) bindings[10], (DiscountFontTextView) bindings[3]);
      // -1 marks every bit until invalidateAll narrows the flags to 1.
      this.mDirtyFlags = -1L;
      this.footerLayout.setTag(null);
      this.setRootTag(root);
      // Ends construction with a rebind queued, so hasPendingBindings returns true until it runs.
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         // No variables are bound, so a rebind only resets the flag.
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
      // Called after the lock is released, once the flag is already raised.
      this.requestRebind();
   }
}
