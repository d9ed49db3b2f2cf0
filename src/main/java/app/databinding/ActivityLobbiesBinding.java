/*
 * Binds a layout that has no binding variables. The public constructor maps the inflated tree once
 * and hands fifteen child views to IntermediateExpandLayoutBinding. It keeps the root
 * ConstraintLayout in its own field and schedules one rebind. mDirtyFlags is the only shared
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the instance lock. With no variables or observed fields, a rebind only resets the flag, so
 * the views keep whatever callers set on them.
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

public class ActivityLobbiesBinding extends IntermediateExpandLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
   * root, so the ids use slots 1 to 15.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.mainFrameLayout, 1);
    sViewsWithIds.put(R.id.topBar, 2);
    sViewsWithIds.put(R.id.accountName, 3);
    sViewsWithIds.put(R.id.exitButton, 4);
    sViewsWithIds.put(R.id.options, 5);
    sViewsWithIds.put(R.id.grayLineSeperator, 6);
    sViewsWithIds.put(R.id.intermediateInfoLayout, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.errorLayout, 9);
    sViewsWithIds.put(R.id.lobbiesFrameLayout, 10);
    sViewsWithIds.put(R.id.filterLayout, 11);
    sViewsWithIds.put(R.id.searchButtonView, 12);
    sViewsWithIds.put(R.id.headerFrameLayout, 13);
    sViewsWithIds.put(R.id.LoadingAnimation, 14);
    sViewsWithIds.put(R.id.mainOverlayFrame, 15);
  }

  /**
   * Starts at -1 (every bit set) so the binding counts as pending even before the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityLobbiesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 16 slots, one more than the highest index in sViewsWithIds; an id added at slot 16
    // would need this count raised to fit.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  /**
   * Arguments go to the superclass in its parameter order, not slot order: slot 14 comes first and
   * slot 1 comes tenth, so a change on either side must keep each cast paired with the right
   * position.
   */
  private ActivityLobbiesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[14]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[11]
        , (android.view.View) bindings[6]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.ImageView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.evnovia.discount_business.ui.advanceSearch.SearchButtonView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
    // Slot 0 is the root view, kept in this class rather than in the superclass.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapBindings has read it; setRootTag then attaches this binding
    // to the root so it can be found from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so executing only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
