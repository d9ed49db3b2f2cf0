/*
 * Binds a layout with a top card, a content column of four included note_holder layouts and a
 * bottom card to ExtraInfoLayoutBinding. mapBindings fills a 10-slot array: the root at 0, the
 * content column at 1, the four included bindings at 2 to 5 and plain ids at 6 to 9. The four item
 * bindings are registered as children. invalidateAll, hasPendingBindings and executeBindings each
 * act on this binding's flag first and then on all four items.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class NoteCardsBinding extends ExtraInfoLayoutBinding {

  /**
   * Slot 1, the content column, holds four include tags whose bindings go to slots 2, 3, 4 and 5.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  private static final SparseIntArray viewIdIndexes;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    INCLUDES.setIncludes(1,
        new String[]{
            "note_holder", "note_holder",
            "note_holder", "note_holder"
        },
        new int[]{2, 3, 4, 5},
        new int[]{
            R.layout.note_holder, R.layout.note_holder,
            R.layout.note_holder, R.layout.note_holder
        });
    viewIdIndexes = new SparseIntArray();
    viewIdIndexes.put(R.id.topCard, 6);
    // The title id comes from the Firebase library's R class rather than the app's, and it still
    // maps to slot 7.
    viewIdIndexes.put(com.google.firebase.R.id.title, 7);
    viewIdIndexes.put(R.id.explanation, 8);
    viewIdIndexes.put(R.id.bottomCard, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final LinearLayout contentLayout;

  public NoteCardsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root, the content column, four includes and four ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
        INCLUDES, viewIdIndexes));
  }

  private NoteCardsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares 4 observed fields to super. Slot 2 is passed first and slot 5 second, so item order
    // follows the superclass parameters rather than the slot numbers.
    super(bindingComponent, root, 4
        , (androidx.cardview.widget.CardView) bindings[9]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
        , (app.databinding.TitledRootBinding) bindings[2]
        , (app.databinding.TitledRootBinding) bindings[5]
        , (app.databinding.TitledRootBinding) bindings[3]
        , (app.databinding.TitledRootBinding) bindings[4]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[6]
    );
    // Registers each item as a child of this binding. invalidateAll and executeBindings below call
    // into all four fields, so they must be non-null.
    setContainedBinding(this.itemOne);
    setContainedBinding(this.itemTwo);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The content column is also kept in this class, and its plain tag is cleared.
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    setContainedBinding(this.itemThree);
    setContainedBinding(this.itemFour);
    setRootTag(root);
    invalidateAll();
  }
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is bit 4, just above the four slots counted by the 4 passed to super.
      mDirtyFlags = 0x10L;
    }
    // Items are invalidated outside the lock in the order itemOne, itemThree, itemFour, itemTwo,
    // and all four receive the call.
    itemOne.invalidateAll();
    itemThree.invalidateAll();
    itemFour.invalidateAll();
    itemTwo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // With local flags at 0, the first item that reports pending work returns true. False is
    // returned only when all four report none.
    if (itemOne.hasPendingBindings()) {
      return true;
    }
    if (itemThree.hasPendingBindings()) {
      return true;
    }
    if (itemFour.hasPendingBindings()) {
      return true;
    }
    if (itemTwo.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Reset before the items run, so an invalidation during their work sets a new bit instead of
      // being wiped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(itemOne);
    executeBindingsOn(itemThree);
    executeBindingsOn(itemFour);
    executeBindingsOn(itemTwo);
  }
}
