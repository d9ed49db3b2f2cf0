/*
 * Binds a layout with a title, an amount, a header row and a RecyclerView list, keeping the five
 * views as final fields set once by the constructor. inflate and inflateInternal both produce the
 * binding from R.layout.fragment_deposit_statement_checks_details_table; inflate first supplies
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DepositChecksDetailsTableBinding extends ViewDataBinding {
  public final DiscountAmountTextView amountText;

  public final LinearLayout contentLayout;

  public final DiscountFontTextView titleText;

  public final RecyclerView tableList;

  public final LinearLayout headerLayout;

  /**
   * The views arrive already resolved from the inflated hierarchy. This constructor only stores
   * them after the base class has recorded the root and the local field count.
   */
  protected DepositChecksDetailsTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountAmountTextView amountText, LinearLayout contentLayout,
      DiscountFontTextView titleText, RecyclerView tableList, LinearLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.tableList = tableList;
    this.headerLayout = headerLayout;
  }

  @Deprecated
  public static DepositChecksDetailsTableBinding inflateInternal(
      final LayoutInflater inflater, final ViewGroup root,
      final boolean attachToRoot, final Object component) {
    return ViewDataBinding.<DepositChecksDetailsTableBinding>inflateInternal(inflater, R.layout.fragment_deposit_statement_checks_details_table, root, attachToRoot, component);
  }

  /**
   * The default component may be null when none has been set on DataBindingUtil, and it is passed
   * on as is.
   */
  public static DepositChecksDetailsTableBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
