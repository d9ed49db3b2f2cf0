/*
 * Binds a layout rooted in a ConstraintLayout by locating 25 views with ids and passing them, cast
 * to their types, to the superclass constructor. Construction maps the view tree, tags the root
 * with this binding and requests a first rebind. A lock-guarded dirty-flag word is the only state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class DeclarationsBinding extends DeclaresActionsSummeryBugContentBinding {
  /**
   * Null because no layouts are included, so mapBindings creates no nested bindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, so numbering starts
   * at 1 and every slot must be unique.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.declareLayout1, 1);
    sViewsWithIds.put(R.id.declareText1, 2);
    sViewsWithIds.put(R.id.declareIcon1, 3);
    sViewsWithIds.put(R.id.declareLayout2, 4);
    sViewsWithIds.put(R.id.declareText2, 5);
    sViewsWithIds.put(R.id.declareIcon2, 6);
    sViewsWithIds.put(R.id.mainLayoutBug, 7);
    sViewsWithIds.put(R.id.selected_branch_store_layout, 8);
    sViewsWithIds.put(R.id.selected_store_layout, 9);
    sViewsWithIds.put(R.id.store_title, 10);
    sViewsWithIds.put(R.id.store_text, 11);
    sViewsWithIds.put(R.id.separator_line2, 12);
    sViewsWithIds.put(R.id.branch_title, 13);
    sViewsWithIds.put(R.id.branch_text, 14);
    sViewsWithIds.put(R.id.branch_store_edit, 15);
    sViewsWithIds.put(R.id.store_andBranch_barrier, 16);
    sViewsWithIds.put(R.id.separator_line3, 17);
    sViewsWithIds.put(R.id.barcodeTitle, 18);
    sViewsWithIds.put(R.id.barcodeText, 19);
    sViewsWithIds.put(R.id.separator_line, 20);
    sViewsWithIds.put(R.id.bugContent, 21);
    sViewsWithIds.put(R.id.edit, 22);
    sViewsWithIds.put(R.id.download, 23);
    sViewsWithIds.put(R.id.bankNotesViewsContainer, 24);
    sViewsWithIds.put(R.id.linkViewBug, 25);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

  /**
   * 26 is the 25 mapped ids plus the root at index 0; an id added to the table without raising
   * this count would fall outside the array.
   */
  public DeclarationsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  /**
   * Arguments follow the superclass parameter order, not slot order, so bindings[24] comes first;
   * each cast must match the view at that slot or construction throws ClassCastException. The
   * leading 0 means no observable fields are tracked.
   */
  private DeclarationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[24]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[19]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[18]
        , (android.widget.ImageView) bindings[15]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[14]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[21]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[22]
        , (com.evnovia.discount_business.ui.views.DeclaresActionsActivitySummeryLinkView) bindings[25]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[17]
        , (androidx.constraintlayout.widget.Barrier) bindings[16]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
        );
    this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the inflated root carries, which only served to find it during mapping.
    this.mRoot.setTag(null);
    setRootTag(root);
    // Field initializers ran before this body, so this replaces the all-ones starting flags and
    // schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit suffices since nothing is bound; any nonzero value counts as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With nothing to evaluate, a pass only clears the flags, so hasPendingBindings returns
        // false until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }
// dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
