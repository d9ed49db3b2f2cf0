package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding with 5 slots, with the root layout at slot 0.
 */
public class PelvaToHebrewNameBindingImpl extends PelvaToHebrewNameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  private static final SparseIntArray viewIdIndexes;

  static {
    INCLUDES = null;
    viewIdIndexes = new SparseIntArray();
    viewIdIndexes.put(R.id.newBeneficiaryLayout, 1);
    // This id comes from the Firebase R class, not the app's R. Its value must still match the id
    // used in the layout.
    viewIdIndexes.put(com.google.firebase.R.id.icon, 2);
    viewIdIndexes.put(R.id.beneficiaryName, 3);
    viewIdIndexes.put(R.id.dotted_green_line, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public PelvaToHebrewNameBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
        INCLUDES, viewIdIndexes));
  }

  private PelvaToHebrewNameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must stay in step with the slots given above.
    super(bindingComponent, root, 0
        , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
    );
    // Slot 0 is the root; its tag is cleared.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single self-dirty bit.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is all that execution does here.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
