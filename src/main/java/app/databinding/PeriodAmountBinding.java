/*
 * Binds a period-and-amount layout with an info icon and three text views, none with a binding
 * expression, and passes them to InterestTableHolderBinding. mapBindings yields five slots, with
 * the LinearLayout root in slot 0 kept privately. The constructor reorders the slots for the
 * superclass: amount from slot 2, infoIcon from slot 1, period from slot 4 and period_time from
 * slot 3. invalidateAll at the end of construction sets the dirty flag and schedules
 * executeBindings, which only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class PeriodAmountBinding extends InterestTableHolderBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.infoIcon, 1);
    viewIds.put(R.id.amount, 2);
    viewIds.put(R.id.period_time, 3);
    viewIds.put(R.id.period, 4);
  }

  public PeriodAmountBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  private PeriodAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (DiscountFontTextView) bindings[2]
    , (ImageView) bindings[1]
    , (DiscountFontTextView) bindings[4]
    , (DiscountFontTextView) bindings[3]
    );
    this.rootLayout = (LinearLayout) bindings[0];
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

  /**
   * True from construction until the first executeBindings pass, and again after any invalidateAll
   * until the next pass.
   */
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
