/*
 * Binds a service-list item made of a text view, an icon and a bottom-line view inside a
 * LinearLayout root, with no binding expressions. mapBindings fills four slots, and the
 * constructor passes them to ViewImageTextBinding in reverse slot order: serviceBottomLine from
 * slot 3, serviceIcon from slot 2, serviceText from slot 1. The root stays in a private field. Its
 * tag is cleared and the binding registered on it before invalidateAll schedules the only pass,
 * which clears the dirty flag.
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

public class ServiceItemBinding extends ViewImageTextBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final LinearLayout rootLayout;

  /**
   * -1 marks every bit dirty until the first pass.
   */
  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.serviceText, 1);
    viewIds.put(R.id.serviceIcon, 2);
    viewIds.put(R.id.serviceBottomLine, 3);
  }

  public ServiceItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  private ServiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (View) bindings[3]
    , (ImageView) bindings[2]
    , (DiscountFontTextView) bindings[1]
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
