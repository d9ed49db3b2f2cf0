package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries.NewBeneficiaryInfoView;

/**
 * Binding for the new-beneficiary bank details screen; it finds the views and tracks pending
 * rebinds. The root is reached through the inherited contentLayout.
 */
public class BankDetailsBindingImpl extends BankDetailsBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  /**
   * -1 marks the binding as pending until the first pass.
   */
  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    // The unqualified R here is the Material library's, so scrollView resolves to a library id.
    // The rest use the app's R.
    viewIds.put(R.id.scrollView, 1);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.beneficiaryInformation, 2);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.bank_name, 3);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.bank_city, 4);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.bank_street, 5);
    viewIds.put(com.ideomobile.DiscountBusiness.R.id.grayLineSeperator, 6);
  }

  public BankDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 7 slots: the root plus six ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
  }

  private BankDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root (slot 0) goes to the superclass as its sixth view argument. That is why
    // contentLayout below is the root view.
    super(bindingComponent, root, 0
    , (NewBeneficiaryInfoView) bindings[4]
    , (NewBeneficiaryInfoView) bindings[3]
    , (NewBeneficiaryInfoView) bindings[5]
    , (LinearLayout) bindings[2]
    , (View) bindings[6]
    , (ConstraintLayout) bindings[0]
    , (NestedScrollView) bindings[1]
    );
    // contentLayout holds the root, so this clears the root's tag.
    this.contentLayout.setTag(null);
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
        // Dirty is set under the lock, then a rebind is requested.
        dirtyFlags = 1;
    }
    requestRebind();
  }
}
