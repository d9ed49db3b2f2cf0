package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for the change-password screen, which hosts a fragment container; it finds the views and
 * tracks pending rebinds.
 */
public class FrameImageBindingImpl extends FrameImageBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final ConstraintLayout rootLayout;

  /**
   * -1 keeps the binding dirty until the first pass.
   */
  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.header_layout, 1);
    viewIds.put(R.id.exit, 2);
    // This id comes from the Firebase library's R class, not the app's. The view must carry the id
    // that resolves to that constant.
    viewIds.put(com.google.firebase.R.id.title, 3);
    viewIds.put(R.id.header_bottom_view, 4);
    viewIds.put(R.id.change_password_fragment, 5);
  }

  public FrameImageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 6 slots: the root plus five ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
  }

  private FrameImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, so slot 5 (the fragment frame) comes first.
    super(bindingComponent, root, 0
    , (FrameLayout) bindings[5]
    , (ImageView) bindings[2]
    , (ImageView) bindings[4]
    , (ConstraintLayout) bindings[1]
    , (DiscountFontTextView) bindings[3]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions; a pass only resets the flag.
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
        // Dirty is set under the lock, then a rebind is scheduled.
        dirtyFlags = 1;
    }
    requestRebind();
  }
}
