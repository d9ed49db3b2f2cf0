package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.login.LoginInputFieldView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for the login form; it finds the views and tracks pending rebinds. Unlike most bindings
 * here, the root is not held in a private field.
 */
public class BusinessPortfolioLoginBindingImpl extends LoginFormBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  /**
   * -1 keeps the binding dirty until the first pass.
   */
  private long dirtyFlags = -1L;

  static {
    // Slot 0 is the root; the ten ids fill slots 1 to 10.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.titles_layout, 1);
    viewIds.put(R.id.firstName, 2);
    viewIds.put(R.id.dayTime, 3);
    viewIds.put(R.id.userName, 4);
    viewIds.put(R.id.password, 5);
    viewIds.put(R.id.discode, 6);
    viewIds.put(R.id.enterLayout, 7);
    viewIds.put(R.id.errorLayout, 8);
    viewIds.put(R.id.errorSign, 9);
    viewIds.put(R.id.errorText, 10);
  }

  public BusinessPortfolioLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 11 slots: the root plus ten ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
  }

  private BusinessPortfolioLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root at slot 0 goes to the superclass as its second view argument, so the superclass
    // field formLayout stands for the root. The other arguments follow the superclass order.
    super(bindingComponent, root, 0
    , (DiscountFontTextView) bindings[3]
    , (ConstraintLayout) bindings[0]
    , (LoginInputFieldView) bindings[4]
    , (ConstraintLayout) bindings[7]
    , (ConstraintLayout) bindings[8]
    , (ImageView) bindings[9]
    , (DiscountFontTextView) bindings[10]
    , (DiscountFontTextView) bindings[2]
    , (LoginInputFieldView) bindings[5]
    , (ConstraintLayout) bindings[1]
    , (LoginInputFieldView) bindings[6]
    );
    // formLayout is the root here, so clearing its tag clears the root's tag, just as the other
    // bindings do through their private root field.
    this.formLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions; a pass only clears the flag.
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
        // Marked dirty under the lock before the rebind request.
        dirtyFlags = 1;
    }
    requestRebind();
  }
}
