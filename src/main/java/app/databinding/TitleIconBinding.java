/*
 * Binds a title-and-icon layout with an image and three text views, none carrying a binding
 * expression, and passes them to LoanTermsHolderBinding. viewIds places icon, title, name and
 * display in slots 1 to 4, with the ConstraintLayout root in slot 0. The constructor hands over
 * display from slot 4, icon from slot 1, name from slot 3 and title from slot 2. The dirty flag is
 * set by invalidateAll, which also schedules executeBindings, and is cleared by that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class TitleIconBinding extends LoanTermsHolderBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.icon, 1);
    viewIds.put(R.id.title, 2);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.name, 3);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.display, 4);
  }

  public TitleIconBinding(DataBindingComponent bindingComponent, View root) {
    // The count of 5 must cover slot 0 and the four id slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  private TitleIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (DiscountFontTextView) bindings[4]
    , (ImageView) bindings[1]
    , (DiscountFontTextView) bindings[3]
    , (DiscountFontTextView) bindings[2]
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
