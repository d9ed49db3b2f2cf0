/*
 * Exposes the views of the fragment_deposit_statement_bill_envelope_details_table layout: two
 * LinearLayout sections, a RecyclerView named detailsList and a DiscountAmountTextView named
 * totalAmount. The four view fields are set once by the protected constructor. The inflate pair
 * differs only in whether the caller passes a DataBindingComponent or the registered default is
 * used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;

public abstract class DepositBillEnvelopeTableBinding extends ViewDataBinding {
  public final LinearLayout bodyLayout;

  public final LinearLayout headerLayout;

  public final RecyclerView detailsList;

  public final DiscountAmountTextView totalAmount;

  /**
   * totalAmount comes first here although it is declared last. bodyLayout and headerLayout share a
   * type, so passing them in swapped order compiles without error.
   */
  protected DepositBillEnvelopeTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountAmountTextView totalAmount, LinearLayout bodyLayout,
      LinearLayout headerLayout, RecyclerView detailsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.totalAmount = totalAmount;
    this.bodyLayout = bodyLayout;
    this.headerLayout = headerLayout;
    this.detailsList = detailsList;
  }

  public static DepositBillEnvelopeTableBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DepositBillEnvelopeTableBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The caller's root and attachToRoot are passed through unchanged, so passing true adds the
    // table to root immediately.
    return ViewDataBinding.<DepositBillEnvelopeTableBinding>inflateInternal(inflater, R.layout.fragment_deposit_statement_bill_envelope_details_table, root, attachToRoot, component);
  }
}
