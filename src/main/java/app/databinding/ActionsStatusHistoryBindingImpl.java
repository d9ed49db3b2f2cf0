package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Concrete binding for a transaction row with no bound expressions; it finds the views and tracks
 * pending rebinds.
 */
public class ActionsStatusHistoryBindingImpl extends ActionsStatusHistoryBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final ConstraintLayout rootLayout12;

  /**
   * -1 marks the binding as dirty until the first pass.
   */
  private long dirtyFlags = -1L;

  static {
    // Slot 0 is the root; the thirteen ids take slots 1 to 13.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.itemSquare, 1);
    viewIds.put(R.id.date, 2);
    viewIds.put(R.id.type, 3);
    viewIds.put(R.id.beneficiary, 4);
    viewIds.put(R.id.collapseArrow, 5);
    viewIds.put(R.id.additionalList, 6);
    viewIds.put(R.id.firstLineTitle, 7);
    viewIds.put(R.id.firstLineText, 8);
    viewIds.put(R.id.secondLineTitle, 9);
    viewIds.put(R.id.secondLineText, 10);
    viewIds.put(R.id.thirdLineTitle, 11);
    viewIds.put(R.id.thirdLineText, 12);
    viewIds.put(R.id.seperator, 13);
  }

  public ActionsStatusHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 14 is the root plus thirteen ids. It has to match the highest slot plus one, or mapBindings
    // has no room for a view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIds));
  }

  private ActionsStatusHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, which is why the slot indices are out of
    // sequence. For example, slot 6 (additionalList) comes first.
    super(bindingComponent, root, 0
    , (ConstraintLayout) bindings[6]
    , (DiscountFontTextView) bindings[4]
    , (ImageView) bindings[5]
    , (DiscountFontTextView) bindings[2]
    , (DiscountFontTextView) bindings[8]
    , (DiscountFontTextView) bindings[7]
    , (ConstraintLayout) bindings[1]
    , (DiscountFontTextView) bindings[10]
    , (DiscountFontTextView) bindings[9]
    , (View) bindings[13]
    , (DiscountFontTextView) bindings[12]
    , (DiscountFontTextView) bindings[11]
    , (DiscountFontTextView) bindings[3]
    );
    this.rootLayout12 = (ConstraintLayout) bindings[0];
    // Clears the root's tag.
    this.rootLayout12.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions to evaluate, so running bindings only resets the flag.
        this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is set under the lock, then a rebind is requested outside it.
        dirtyFlags = 1;
    }
    requestRebind();
  }
}
