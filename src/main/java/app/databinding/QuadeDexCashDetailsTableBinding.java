/*
 * Binds the fragment_deposit_statement_cash_details_table layout in final fields. The views are
 * two RecyclerViews, header, footer and summary LinearLayouts, three DiscountAmountTextView totals
 * and a summary text. The three-argument inflate adds the default binding component and forwards
 * to the deprecated four-argument inflate. That overload passes the parent and attachToRoot flag
 * unchanged to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class QuadeDexCashDetailsTableBinding extends ViewDataBinding {
  /**
   * listOne and detailList are separate RecyclerViews. Each needs its own LayoutManager and
   * adapter before it shows rows, and nothing here sets them.
   */
  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * totalOne, totalTwo and totalThree share one type, so the constructor's argument order alone
   * decides which total view each field holds.
   */
  @NonNull
  public final DiscountAmountTextView totalOne;

  @NonNull
  public final DiscountAmountTextView totalTwo;

  @NonNull
  public final DiscountAmountTextView totalThree;

  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final DiscountFontTextView summaryText;

  protected QuadeDexCashDetailsTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listOne, LinearLayout headerLayout,
      LinearLayout footerLayout, DiscountAmountTextView totalOne, DiscountAmountTextView totalTwo,
      DiscountAmountTextView totalThree, RecyclerView detailList, LinearLayout summaryLayout,
      DiscountFontTextView summaryText) {
    // Passes the component, root and local field count to ViewDataBinding before any field is
    // assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.listOne = listOne;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.totalOne = totalOne;
    this.totalTwo = totalTwo;
    this.totalThree = totalThree;
    this.detailList = detailList;
    this.summaryLayout = summaryLayout;
    this.summaryText = summaryText;
  }

  @NonNull
  @Deprecated
  public static QuadeDexCashDetailsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true adds the view to root immediately. False uses root only for layout
    // parameters, and a null root gives none.
    return ViewDataBinding.<QuadeDexCashDetailsTableBinding>inflateInternal(inflater, R.layout.fragment_deposit_statement_cash_details_table, root, attachToRoot, component);
  }

  @NonNull
  public static QuadeDexCashDetailsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, if any, then takes
    // the same path as the overload above.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
