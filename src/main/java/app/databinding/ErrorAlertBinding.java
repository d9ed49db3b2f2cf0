/*
 * Finds seven id-tagged views under a root with no data expressions and passes them to the parent
 * binding in the parent's parameter order. The public constructor fills an eight-slot array from
 * sViewsWithIds. The private one hands the views on, clears the root's tag, registers the binding
 * on the root and marks it dirty, and a rebind only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ErrorAlertBinding extends WizardBottomButtonBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.error_layout, 1);
    // This id comes from a library's resource class, not the app's, so the matching view in the
    // layout must carry that id.
    sViewsWithIds.put(com.google.firebase.R.id.icon, 2);
    sViewsWithIds.put(R.id.error_message, 3);
    sViewsWithIds.put(R.id.alert_icon, 4);
    sViewsWithIds.put(R.id.alert_text, 5);
    sViewsWithIds.put(R.id.ContinueButtonBackground, 6);
    sViewsWithIds.put(R.id.ContinueButtonText, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ErrorAlertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ErrorAlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed as 6, 7, 4, 5, 1, 3, 2 to match the parent's parameters.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The field starts with all bits set, and this replaces that with 1, so a binding stays
        // pending until the first rebind.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
