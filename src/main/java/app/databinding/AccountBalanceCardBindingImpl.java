/*
 * Binds the account balance card layout. The constructor maps fifteen id-tagged views plus the
 * root into a sixteen-slot array, casts each slot to its widget type and hands the views to the
 * parent, then marks the binding dirty and requests a rebind. No values are bound, so
 * executeBindings only clears the dirty flag. hasPendingBindings and invalidateAll read and set
 * that same flag under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class AccountBalanceCardBindingImpl extends AccountBalanceCardBinding {
  /**
   * Null, so mapBindings maps no included layouts, only the ids listed below.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
    // numbering starts at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topCard, 1);
    sViewsWithIds.put(R.id.amount, 2);
    sViewsWithIds.put(R.id.line, 3);
    sViewsWithIds.put(R.id.maxAmount, 4);
    sViewsWithIds.put(R.id.link, 5);
    sViewsWithIds.put(R.id.bottomLine, 6);
    sViewsWithIds.put(R.id.osh, 7);
    sViewsWithIds.put(R.id.oshTitle, 8);
    sViewsWithIds.put(R.id.osh_balance, 9);
    sViewsWithIds.put(R.id.balance_layout, 10);
    sViewsWithIds.put(R.id.balanceTitle, 11);
    sViewsWithIds.put(R.id.balance, 12);
    sViewsWithIds.put(R.id.comment_layout, 13);
    sViewsWithIds.put(R.id.amount_comment, 14);
    sViewsWithIds.put(R.id.info_icon, 15);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags;

  public AccountBalanceCardBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Slot count 16 is the root plus the fifteen ids above. An id absent from the inflated view
    // leaves its slot null.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 16, sIncludes, sViewsWithIds));
  }

  private AccountBalanceCardBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Views are passed in the parent's parameter order, not slot order: the first is slot 2
    // (amount) and the last is slot 1 (topCard). A view whose class differs from its cast throws
    // ClassCastException here.
    super(_bindingComponent, _root, 0, (DiscountAmountTextView) _bindings[2], (DiscountFontTextView) _bindings[14], (DiscountAmountTextView) _bindings[12], (ConstraintLayout) _bindings[10], (DiscountFontTextView) _bindings[11], (View) _bindings[6], (LinearLayout) _bindings[13], (ImageView) _bindings[15], (ImageView) _bindings[3], (DiscountFontTextView) _bindings[5], (DiscountFontTextView) _bindings[4], (ConstraintLayout) _bindings[7], (DiscountAmountTextView) _bindings[9], (DiscountFontTextView) _bindings[8], (ShadowWithRadiusLayout) _bindings[1]);
    // All bits are set until invalidateAll below narrows the flag to 1. Either value makes
    // hasPendingBindings return true.
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) _bindings[0];
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view so it can be looked up from that view later.
    this.setRootTag(_root);
    this.invalidateAll();
  }

  /**
   * Clears the dirty flag. With no bound values there is nothing else to write to the views.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Single dirty bit; only its being non-zero matters.
      this.mDirtyFlags = 1L;
    }

    // Runs outside the lock and asks the library to schedule executeBindings, which resets the
    // flag to 0.
    this.requestRebind();
  }
}
