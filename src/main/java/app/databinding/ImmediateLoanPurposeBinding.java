/*
 * Abstract binding for the immediate loan purpose fragment layout, whose only exposed view is a
 * RecyclerView. The two inflate overloads differ only in whether the caller supplies the binding
 * component or the default one from DataBindingUtil is used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

public abstract class ImmediateLoanPurposeBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView arrives already looked up by the subclass. The field is final, so it never
   * changes after construction.
   */
  protected ImmediateLoanPurposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Casts the inflated binding to this type; a layout bound to another binding class would fail
   * the cast.
   */
  @Deprecated
  public static ImmediateLoanPurposeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ImmediateLoanPurposeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_immediate_loan_purpose, root, attachToRoot, component);
  }

  public static ImmediateLoanPurposeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
