/*
 * Binds the Touch ID terms of service layout, whose RelativeLayout root holds a header with an
 * exit icon, a title, a message, and a close layout with its close text. The class extends
 * LegalNoticeBinding and passes six views to it. The constructor maps them into a seven-slot
 * array, keeps the root locally, tags it and requests a first rebind. executeBindings completes
 * that rebind by clearing the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class TouchIdTermsOfServiceBindingImpl extends LegalNoticeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids take slots 1 to 6 in this order; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.join_touchid_terms_of_service_haeder, 1);
    sViewsWithIds.put(R.id.exitIcon, 2);
    sViewsWithIds.put(R.id.join_touchid_terms_of_service_title_text, 3);
    sViewsWithIds.put(R.id.join_touchid_terms_of_service_msg_text, 4);
    sViewsWithIds.put(R.id.join_touchid_terms_of_service_close_layout, 5);
    sViewsWithIds.put(R.id.join_touchid_terms_of_service_close, 6);
  }

  private final RelativeLayout rootLayout;

  private long mDirtyFlags;

  public TouchIdTermsOfServiceBindingImpl(DataBindingComponent _bindingComponent,
      View _root) {
    // Seven slots: the root plus six ids.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
  }

  private TouchIdTermsOfServiceBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Follows LegalNoticeBinding's parameter order: exitIcon (slot 2) goes first and the title
    // text (slot 3) last.
    super(_bindingComponent, _root, 0, (ImageView) _bindings[2], (DiscountFontTextView) _bindings[6], (RelativeLayout) _bindings[5], (RelativeLayout) _bindings[1], (DiscountFontTextView) _bindings[4], (DiscountFontTextView) _bindings[3]);
    this.mDirtyFlags = -1L;
    // The root must be a RelativeLayout for this cast to succeed.
    this.rootLayout = (RelativeLayout) _bindings[0];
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

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  /**
   * Sets the single dirty bit under the lock, then requests a rebind outside it.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }

    this.requestRebind();
  }
}
