/*
 * Binds a benefit-item layout that has no binding expressions: mapBindings fills slots for the
 * root and three id views, the superclass receives the three, and one dirty flag tracks pending
 * work. The constructor clears the root tag, registers this binding on the root and calls
 * invalidateAll, which schedules executeBindings; that method only clears the flag, so
 * hasPendingBindings is true until the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class BenefitItemBinding extends AmountTextBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    // Slot 0 is reserved for the root view, so the ids start at 1; the count of 4 passed to
    // mapBindings covers slots 0 to 3.
    viewIds.put(R.id.benefit_title, 1);
    viewIds.put(R.id.benefit_amount, 2);
    viewIds.put(R.id.points, 3);
  }

  public BenefitItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  private BenefitItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (DiscountAmountTextView) bindings[2]
    , (DiscountFontTextView) bindings[1]
    , (DiscountFontTextView) bindings[3]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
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
        dirtyFlags = 1;
    }
    requestRebind();
  }
}
