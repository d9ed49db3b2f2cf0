/*
 * Binds a layout that has no variables to ConfirmationCardsBinding. The public constructor has
 * mapBindings fill a 33-slot array from the inflated tree. The private constructor passes all
 * thirty-three of those views to the superclass in its parameter order, then tags the root and
 * schedules a rebind. mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, all under the instance lock. Because nothing is observed
 * or computed, a rebind just marks the binding clean.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ItemCardBinding extends ConfirmationCardsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each view id a slot from 1 to 32 in the mapped array; slot 0 holds the root view.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.itemCardView, 1);
    sViewsWithIds.put(R.id.action_status_vertical_transparent_view, 2);
    sViewsWithIds.put(R.id.action_status_select_icon, 3);
    sViewsWithIds.put(R.id.mainLayout, 4);
    sViewsWithIds.put(R.id.titleLine, 5);
    sViewsWithIds.put(R.id.trashIcon, 6);
    sViewsWithIds.put(R.id.openBankIcon, 7);
    sViewsWithIds.put(R.id.infoIcon, 8);
    sViewsWithIds.put(R.id.itemTitle, 9);
    sViewsWithIds.put(R.id.companyName, 10);
    sViewsWithIds.put(R.id.noResultsText, 11);
    sViewsWithIds.put(R.id.infoLine, 12);
    sViewsWithIds.put(R.id.rightInfoText, 13);
    sViewsWithIds.put(R.id.rightInfoTitle, 14);
    sViewsWithIds.put(R.id.centerInfoText, 15);
    sViewsWithIds.put(R.id.centerInfoTitle, 16);
    sViewsWithIds.put(R.id.leftInfoLayout, 17);
    sViewsWithIds.put(R.id.leftInfoText, 18);
    sViewsWithIds.put(R.id.leftInfoTitle, 19);
    sViewsWithIds.put(R.id.notesLine, 20);
    sViewsWithIds.put(R.id.notesTitle, 21);
    sViewsWithIds.put(R.id.notesText, 22);
    sViewsWithIds.put(R.id.statusLine, 23);
    sViewsWithIds.put(R.id.statusIcon, 24);
    sViewsWithIds.put(R.id.statusText, 25);
    sViewsWithIds.put(R.id.errorLine, 26);
    sViewsWithIds.put(R.id.errorIcon, 27);
    sViewsWithIds.put(R.id.errorText, 28);
    sViewsWithIds.put(R.id.buttonsLine, 29);
    sViewsWithIds.put(R.id.buttonsLayout, 30);
    sViewsWithIds.put(R.id.secondButton, 31);
    sViewsWithIds.put(R.id.firstButton, 32);
  }

  /**
   * Set to -1, with every bit on, so the binding reads as pending until its first execute.
   */
  private long mDirtyFlags = -1L;

  public ItemCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 33 is one more than the highest slot, 32; an id added to sViewsWithIds needs this count
    // raised so its slot fits in the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }
  private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Every slot is used, but in the superclass's parameter order rather than slot order: the root
    // from slot 0 goes first, then slot 3 before slot 2, and slot 30 before slot 29. A change to
    // the casts or to the superclass parameters must be matched on the other side. Otherwise a
    // cast to a different type fails at runtime, and a swap between views of the same type
    // silently fills the wrong field.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[2]
        , (android.widget.LinearLayout) bindings[30]
        , (androidx.cardview.widget.CardView) bindings[29]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[15]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[16]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
        , (android.widget.ImageView) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[28]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[32]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
        , (android.widget.LinearLayout) bindings[17]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[18]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[19]
        , (android.widget.LinearLayout) bindings[4]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[22]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[21]
        , (android.widget.ImageView) bindings[7]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[14]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[31]
        , (android.widget.ImageView) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[25]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        );
    // Clears headerFrame's tag; setRootTag then attaches this binding to the root view so it can
    // be retrieved from that view.
    this.headerFrame.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the single flag bit, since there are no variables to mark separately.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the initial -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing, because no field exists here to hold a variable.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases, so no field change ever triggers a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole rebind, since there are no expressions to evaluate.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
