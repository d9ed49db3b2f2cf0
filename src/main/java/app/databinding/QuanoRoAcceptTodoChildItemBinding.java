/*
 * Binds the single title text of the foreign_receipts_accept_todo_child_item layout. Its inflate
 * factories forward the caller's parent and attach flag to ViewDataBinding.inflateInternal and
 * return a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class QuanoRoAcceptTodoChildItemBinding extends ViewDataBinding {

  public final DiscountFontTextView titleText;

  protected QuanoRoAcceptTodoChildItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  /**
   * The layout resource named here, foreign_receipts_accept_todo_child_item, differs from the
   * class name, so look it up by the resource name. With attachToRoot true, the inflated view is
   * added to root.
   */
  @Deprecated
  public static QuanoRoAcceptTodoChildItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.foreign_receipts_accept_todo_child_item, root, attachToRoot, component);
  }

  public static QuanoRoAcceptTodoChildItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
