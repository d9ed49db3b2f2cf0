/*
 * Binds the deposit_statement_recycler_item layout. It exposes its root and three other
 * ConstraintLayout groups, plus six font text views, as final fields. The three-argument inflate
 * adds the default binding component and forwards to the four-argument form, which passes that
 * layout id to inflateInternal. The layout id passed there, not the class name, decides which
 * views are inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class QuadeDexRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final DiscountFontTextView dateText;

  /**
   * This amountText is a DiscountFontTextView rather than a DiscountAmountTextView. Code shared
   * with other bindings' amountText fields cannot assume one type.
   */
  @NonNull
  public final DiscountFontTextView amountText;

  @NonNull
  public final ConstraintLayout row1Layout;

  @NonNull
  public final ConstraintLayout row2Layout;

  @NonNull
  public final DiscountFontTextView statusText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final DiscountFontTextView footerText1;

  @NonNull
  public final DiscountFontTextView footerText2;

  protected QuadeDexRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, DiscountFontTextView titleText,
      DiscountFontTextView dateText, DiscountFontTextView amountText, ConstraintLayout row1Layout,
      ConstraintLayout row2Layout, DiscountFontTextView statusText, ConstraintLayout footerLayout,
      DiscountFontTextView footerText1, DiscountFontTextView footerText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.row1Layout = row1Layout;
    this.row2Layout = row2Layout;
    this.statusText = statusText;
    this.footerLayout = footerLayout;
    this.footerText1 = footerText1;
    this.footerText2 = footerText2;
  }

  /**
   * Suited to list items: call it with the parent and false, then let the list container attach
   * the returned root.
   */
  @NonNull
  public static QuadeDexRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuadeDexRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.deposit_statement_recycler_item, root, attachToRoot, component);
  }
}
