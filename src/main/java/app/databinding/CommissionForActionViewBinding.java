/*
 * Binds a layout of three rows, each a LinearLayout with a label and a value text view, and
 * inflates it with no parent. inflate supplies the default binding component to inflateDetached.
 * inflateDetached inflates the layout resource detached and returns the typed binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CommissionForActionViewBinding extends ViewDataBinding {

  @NonNull
  public final DiscountFontTextView firstLabel;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final DiscountFontTextView firstValue;

  @NonNull
  public final DiscountFontTextView secondLabel;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final DiscountFontTextView secondValue;

  @NonNull
  public final DiscountFontTextView thirdLabel;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final DiscountFontTextView thirdValue;

  /**
   * Arguments run row, label, value for each of the three rows in turn. Labels and values share
   * one type, so a swapped pair compiles but shows a value where its label belongs.
   */
  protected CommissionForActionViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout firstRow, DiscountFontTextView firstLabel,
      DiscountFontTextView firstValue, LinearLayout secondRow, DiscountFontTextView secondLabel,
      DiscountFontTextView secondValue, LinearLayout thirdRow, DiscountFontTextView thirdLabel,
      DiscountFontTextView thirdValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRow = firstRow;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.secondRow = secondRow;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
    this.thirdRow = thirdRow;
    this.thirdLabel = thirdLabel;
    this.thirdValue = thirdValue;
  }

  @NonNull
  @Deprecated
  public static CommissionForActionViewBinding inflateDetached(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent and attach false, the root view's layout_ attributes in the file are not
    // turned into layout params. The container it is later added to gives it default params unless
    // the caller sets its own.
    return ViewDataBinding.inflateInternal(inflater, R.layout.commission_for_action_view, null, false, component);
  }

  @NonNull
  public static CommissionForActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }
}
