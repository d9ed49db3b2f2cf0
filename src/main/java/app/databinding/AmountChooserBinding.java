/*
 * Connects the amount chooser view tree, with its bigger, smaller and equal rows, to the fields of
 * EntryFormBinding. The public constructor maps the tree into a 21-slot array, and the private one
 * casts each slot and passes it to the superclass in that class's parameter order. The layout has
 * no included layouts and declares no observed fields, so the dirty flag uses a single bit.
 * invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears it and binds
 * nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class AmountChooserBinding extends EntryFormBinding {

  /**
   * Null because this layout has no include tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  /**
   * Slot numbers run from 1 to 20 after the root at 0, so a new id needs slot 21 and an array size
   * of 22.
   */
  @Nullable
  private static final SparseIntArray viewIdIndexes;

  static {
    INCLUDES = null;
    viewIdIndexes = new SparseIntArray();
    viewIdIndexes.put(R.id.AmountTitle, 1);
    viewIdIndexes.put(R.id.by_amount, 2);
    viewIdIndexes.put(R.id.left_arrow_amount, 3);
    viewIdIndexes.put(R.id.AmountChooseView, 4);
    viewIdIndexes.put(R.id.amountType, 5);
    viewIdIndexes.put(R.id.grayLineSeperator, 6);
    viewIdIndexes.put(R.id.biggerView, 7);
    viewIdIndexes.put(R.id.bigger_amount, 8);
    viewIdIndexes.put(R.id.grayLineSeperatorBigger, 9);
    viewIdIndexes.put(R.id.bigger_amount_choose, 10);
    viewIdIndexes.put(R.id.bigger_checkbox, 11);
    viewIdIndexes.put(R.id.smallerView, 12);
    viewIdIndexes.put(R.id.smaller_amount, 13);
    viewIdIndexes.put(R.id.grayLineSeperatorSmaller, 14);
    viewIdIndexes.put(R.id.smaller_amount_choose, 15);
    viewIdIndexes.put(R.id.smaller_checkbox, 16);
    viewIdIndexes.put(R.id.equalView, 17);
    viewIdIndexes.put(R.id.equal_amount, 18);
    viewIdIndexes.put(R.id.equal_amount_choose, 19);
    viewIdIndexes.put(R.id.equal_checkbox, 20);
  }

  public AmountChooserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 equals the root plus the twenty mapped ids. A smaller size would leave a mapped index
    // past the end of the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21,
        INCLUDES, viewIdIndexes));
  }

  private AmountChooserBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares 0 observed fields. Slot 0, the root, goes in as the fourth argument. Each cast must
    // match the layout's view type, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText) bindings[10]
        , (android.widget.CheckBox) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[18]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText) bindings[19]
        , (android.widget.CheckBox) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[14]
        , (android.widget.ImageView) bindings[3]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText) bindings[15]
        , (android.widget.CheckBox) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
    );
    // the root layout is held by the parent binding
    this.rowThree.setTag(null);
    // Tags root with this binding, and then invalidateAll marks the first bind as pending.
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Starts as all ones; the constructor's invalidateAll brings it down to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only bit used, because the field count passed to super is 0.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero value means a bind is pending; there are no child bindings to consult.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the flag is reset; no values are pushed into the views here.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
