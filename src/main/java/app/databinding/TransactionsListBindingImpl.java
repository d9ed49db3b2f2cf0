/*
 * Binds the transactions list screen: a top bar with exit and title, a horizontally scrolling row
 * of five sortable column titles, and a RecyclerView, eleven ids in all. The constructor fills a
 * twelve-slot array, passes eleven views to the parent and keeps the ConstraintLayout root. It
 * then tags the root and marks the binding dirty. executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.SortTitleLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class TransactionsListBindingImpl extends TransactionsListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topBar, 1);
    sViewsWithIds.put(R.id.exitButton, 2);
    // Taken from the Firebase library's R class; slot 3 is filled only if the title view carries
    // that id.
    sViewsWithIds.put(com.google.firebase.R.id.title, 3);
    sViewsWithIds.put(R.id.horizontal_scrollView, 4);
    sViewsWithIds.put(R.id.titles, 5);
    // The five column titles in slots 6 to 10 are cast to SortTitleLayout in the constructor
    // below.
    sViewsWithIds.put(R.id.payment_date_title, 6);
    sViewsWithIds.put(R.id.requested_date_title, 7);
    sViewsWithIds.put(R.id.requested_amount_title, 8);
    sViewsWithIds.put(R.id.record_amount_title, 9);
    sViewsWithIds.put(R.id.created_date_title, 10);
    sViewsWithIds.put(R.id.recyclerView, 11);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags;

  public TransactionsListBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // Twelve slots: the root plus eleven ids.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 12, sIncludes, sViewsWithIds));
  }

  private TransactionsListBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
    // Order follows the parent's parameters, e.g. created_date_title (slot 10) first and topBar
    // (slot 1) last. Slot 5, the titles row, is a LinearLayout.
    super(_bindingComponent, _root, 0, (SortTitleLayout) _bindings[10], (ImageView) _bindings[2], (HorizontalScrollView) _bindings[4], (SortTitleLayout) _bindings[6], (SortTitleLayout) _bindings[9], (RecyclerView) _bindings[11], (SortTitleLayout) _bindings[8], (SortTitleLayout) _bindings[7], (DiscountFontTextView) _bindings[3], (LinearLayout) _bindings[5], (ConstraintLayout) _bindings[1]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) _bindings[0];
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
   * True from construction until the first executeBindings, e.g. flag 1 and then 0.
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
