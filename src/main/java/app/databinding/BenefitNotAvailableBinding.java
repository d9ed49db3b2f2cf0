/*
 * Binds the not-available layout, which holds one image, three text views and no binding
 * expressions. mapBindings puts the root in slot 0 and the id views in slots 1 to 4, and the
 * private constructor passes them to TextAndImageBinding in its parameter order: slots 2, 3 and 4
 * as text views, then slot 1, topImage, as the image. The dirty flag starts at -1, is set to 1 by
 * invalidateAll and is cleared by executeBindings, which binds nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class BenefitNotAvailableBinding extends TextAndImageBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.topImage, 1);
    viewIds.put(R.id.benefitNotAvailableMainTitle, 2);
    viewIds.put(R.id.firstSubTitle, 3);
    viewIds.put(R.id.talmeliaMoreInfo, 4);
  }

  public BenefitNotAvailableBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  private BenefitNotAvailableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (DiscountFontTextView) bindings[2]
    , (DiscountFontTextView) bindings[3]
    , (DiscountFontTextView) bindings[4]
    , (ImageView) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag the root carried for mapping; setRootTag then links this binding to the root
    // view.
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
