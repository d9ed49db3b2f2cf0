/*
 * Binds the account selector layout, a LinearLayout root with eight id-tagged views such as the
 * time texts and the change-account button. Construction maps the views into a nine-slot array and
 * passes them to the parent in its parameter order. It then tags the root and requests a first
 * rebind. The dirty flag stays set until executeBindings clears it.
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

public class AccountSelectBindingImpl extends AccountSelectBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers run 1 to 8 in this order; slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.timeTextLayout, 1);
    sViewsWithIds.put(R.id.timeTextHour, 2);
    sViewsWithIds.put(R.id.timeTextDate, 3);
    sViewsWithIds.put(R.id.timeTextLastEntry, 4);
    sViewsWithIds.put(R.id.accountNameTextView, 5);
    sViewsWithIds.put(R.id.changeAccountButtonLayout, 6);
    sViewsWithIds.put(R.id.arrow_image, 7);
    sViewsWithIds.put(R.id.accountSelectTextView, 8);
  }

  private final LinearLayout rootLayout;

  private long mDirtyFlags;

  public AccountSelectBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Nine slots: the root plus eight ids.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, sIncludes, sViewsWithIds));
  }

  private AccountSelectBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Slots are passed out of order to match the parent's parameters, e.g. accountNameTextView
    // (slot 5) first and timeTextLayout (slot 1) last.
    super(_bindingComponent, _root, 0, (DiscountFontTextView) _bindings[5], (DiscountFontTextView) _bindings[8], (ImageView) _bindings[7], (LinearLayout) _bindings[6], (DiscountFontTextView) _bindings[3], (DiscountFontTextView) _bindings[2], (DiscountFontTextView) _bindings[4], (LinearLayout) _bindings[1]);
    this.mDirtyFlags = -1L;
    // The root is kept locally as a LinearLayout; a root of any other type fails this cast.
    this.rootLayout = (LinearLayout) _bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(_root);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  /**
   * True from construction until executeBindings runs, e.g. flag 1 after invalidateAll and 0
   * afterwards.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }

    this.requestRebind();
  }
}
