/*
 * Connects the account details screen's inflated view tree to the fields of
 * ExpandLinkedAccountBinding. The public constructor walks the tree once with
 * ViewDataBinding.mapBindings and fills a 24-slot array. The private constructor casts those
 * slots, hands them up to the superclass, and then registers the three included title_value_holder
 * bindings as children. A dirty-flag word guarded by this object's monitor records pending work.
 * invalidateAll sets it and cascades to the children, hasPendingBindings checks it and then the
 * children, and executeBindings clears it and runs the children's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class AccountDetailsScreenBinding extends ExpandLinkedAccountBinding {

  /**
   * Describes the include tags inside slot 0: three title_value_holder layouts whose bindings fill
   * slots 1, 2 and 3 of the mapped array.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  /**
   * Maps each plain view id to its slot. Ids take slots 4 to 23, after the root at 0 and the
   * includes at 1 to 3, so a new id needs slot 24 and an array size of 25.
   */
  @Nullable
  private static final SparseIntArray viewIdIndexes;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(24);
    INCLUDES.setIncludes(0,
        new String[]{
            "title_value_holder", "title_value_holder",
            "title_value_holder"
        },
        new int[]{1, 2, 3},
        new int[]{
            R.layout.title_value_holder, R.layout.title_value_holder,
            R.layout.title_value_holder
        });
    viewIdIndexes = new SparseIntArray();
    viewIdIndexes.put(R.id.exit, 4);
    viewIdIndexes.put(R.id.acc_number, 5);
    viewIdIndexes.put(R.id.acc_nickname, 6);
    viewIdIndexes.put(R.id.edit_green_line, 7);
    viewIdIndexes.put(R.id.edit_nicname, 8);
    viewIdIndexes.put(R.id.top_line, 9);
    viewIdIndexes.put(R.id.middle_line, 10);
    viewIdIndexes.put(R.id.iban_title, 11);
    viewIdIndexes.put(R.id.iban_number, 12);
    viewIdIndexes.put(R.id.iban_icon, 13);
    viewIdIndexes.put(R.id.bottom_line, 14);
    viewIdIndexes.put(R.id.notes_icon, 15);
    viewIdIndexes.put(R.id.notes_title, 16);
    viewIdIndexes.put(R.id.notes_edit, 17);
    viewIdIndexes.put(R.id.notes, 18);
    viewIdIndexes.put(R.id.no_notes_layout, 19);
    viewIdIndexes.put(R.id.no_notes_icon, 20);
    viewIdIndexes.put(R.id.no_notes_text, 21);
    viewIdIndexes.put(R.id.keyboardTopView, 22);
    viewIdIndexes.put(R.id.loading_view, 23);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout10;

  public AccountDetailsScreenBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 is the array length: the root, three includes and twenty ids. Chaining constructors lets
    // the array be built before super() runs, since Java allows no statements before that call.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24,
        INCLUDES, viewIdIndexes));
  }

  private AccountDetailsScreenBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the count of observed local fields handed to the superclass. Each cast must match the
    // inflated view's type, or construction throws ClassCastException. Slot 1 is passed last and
    // slots 2 and 3 earlier, so argument order follows the superclass parameters, not the slot
    // numbers.
    super(bindingComponent, root, 3
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
        , (android.view.View) bindings[14]
        , (app.databinding.TitleValueHolderBinding) bindings[2]
        , (app.databinding.TitleValueHolderBinding) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[13]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
        , (com.evnovia.discount_business.ui.views.KeyBoardTopView) bindings[22]
        , (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[23]
        , (android.view.View) bindings[10]
        , (android.widget.ImageView) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[21]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[18]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[17]
        , (android.widget.ImageView) bindings[15]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[16]
        , (app.databinding.TitleValueHolderBinding) bindings[1]
        , (android.view.View) bindings[9]
    );
    // Registers each included binding as a child with this binding as its container.
    // invalidateAll, hasPendingBindings and executeBindings below call into all three fields, so
    // they must be non-null.
    setContainedBinding(this.accountCard);
    setContainedBinding(this.balanceCard);
    // Slot 0 is the layout root. Its plain tag is cleared now that mapping is done.
    this.rootLayout10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout10.setTag(null);
    setContainedBinding(this.footerCard);
    // Attaches this binding to root so it can be looked up from the view; the invalidateAll that
    // follows makes the first bind pending.
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Bit set of pending changes, read and written only while holding this object's monitor. The
   * all-ones start value is replaced by the constructor's invalidateAll, e.g. 0xffffffffffffffff
   * becomes 0x8.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is bit 3, the first bit above the three slots counted by the 3 passed to super.
      mDirtyFlags = 0x8L;
    }
    // Children are invalidated after the lock is released, so this monitor is never held while
    // calling into another binding.
    footerCard.invalidateAll();
    accountCard.invalidateAll();
    balanceCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Local flags are checked first, then each child in turn, and the first true ends the check.
    // With flags at 0, a single pending child is enough to return true.
    if (footerCard.hasPendingBindings()) {
      return true;
    }
    if (accountCard.hasPendingBindings()) {
      return true;
    }
    if (balanceCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing before the children run means an invalidation arriving during their work sets a
      // fresh bit and is not wiped.
      mDirtyFlags = 0;
    }
    // Runs each included binding's pending work now rather than leaving it to that binding's own
    // scheduled pass.
    executeBindingsOn(footerCard);
    executeBindingsOn(accountCard);
    executeBindingsOn(balanceCard);
  }
}
