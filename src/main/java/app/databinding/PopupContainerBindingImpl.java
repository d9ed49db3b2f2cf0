/*
 * Binds a popup container layout: a close button, title, scroll container and links container
 * inside a popup container view, five ids in all. The constructor fills a six-slot array and
 * passes every slot to the parent, the root in slot 0 first; this class keeps no root field. It
 * then tags the root and calls invalidateAll, whose single dirty bit executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class PopupContainerBindingImpl extends PopupContainerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.popup_container, 1);
    sViewsWithIds.put(R.id.close_popup_button, 2);
    sViewsWithIds.put(R.id.popup_title, 3);
    sViewsWithIds.put(R.id.popup_scroll_container, 4);
    sViewsWithIds.put(R.id.links_container, 5);
  }

  private long mDirtyFlags;

  public PopupContainerBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Six slots: the root plus five ids.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
  }

  private PopupContainerBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // The root in slot 0 is cast to ConstraintLayout and passed first, so the layout's root must
    // be that type.
    super(_bindingComponent, _root, 0, (ConstraintLayout) _bindings[0], (ImageView) _bindings[2], (LinearLayout) _bindings[5], (ConstraintLayout) _bindings[1], (ScrollView) _bindings[4], (DiscountFontTextView) _bindings[3]);
    this.mDirtyFlags = -1L;
    // rootLayout is not declared here, so it is the inherited field. It must be non-null at this
    // point or this call throws.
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
   * Reads the flag under the same lock that invalidateAll and executeBindings use.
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
