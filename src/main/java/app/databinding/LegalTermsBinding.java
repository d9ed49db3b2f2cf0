/*
 * Binds a three-slot layout that has no variables to LegalConditionsBinding. Slot 0 is the root
 * LinearLayout and the two DiscountFontTextViews follow, and all three are passed to the
 * superclass. mDirtyFlags is guarded by the instance lock: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it and does nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class LegalTermsBinding extends LegalConditionsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.legal_terms_title, 1);
    sViewsWithIds.put(R.id.legal_terms_text, 2);
  }

  private long mDirtyFlags = -1L;

  public LegalTermsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is one more than the highest slot in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LegalTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is passed before slot 1 to follow the superclass's parameter order; since both views
    // share a type, swapping them would still compile but would put each view in the other's
    // field.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
        );
    // Clears the tag on the inherited rootLayout, and setRootTag then attaches this binding to the
    // root.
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
      mDirtyFlags = 0;
    }
  }
}
