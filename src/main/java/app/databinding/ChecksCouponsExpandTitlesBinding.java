package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ChecksCouponsExpandTitlesBinding extends ViewDataBinding {

  @NonNull
  public final DiscountFontTextView fifthTitle;

  @NonNull
  public final DiscountFontTextView firstTitle;

  @NonNull
  public final DiscountFontTextView fourthTitle;

  @NonNull
  public final DiscountFontTextView secondTitle;

  @NonNull
  public final DiscountFontTextView thirdTitle;

  /**
   * All five views have the same type, so the arguments bind by position only. Passing them in a
   * different order compiles but puts each title in the wrong field.
   */
  protected ChecksCouponsExpandTitlesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView firstTitle, DiscountFontTextView secondTitle,
      DiscountFontTextView thirdTitle, DiscountFontTextView fourthTitle,
      DiscountFontTextView fifthTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    this.thirdTitle = thirdTitle;
    this.fourthTitle = fourthTitle;
    this.fifthTitle = fifthTitle;
  }

  @NonNull
  @Deprecated
  public static ChecksCouponsExpandTitlesBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachParent, Object component) {
    // parent is required here. attachParent decides whether the inflated root is added to parent
    // or only gets its layout params from it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.checks_coupons_expand_titles, parent, attachParent, component);
  }

  @NonNull
  public static ChecksCouponsExpandTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachParent) {
    return inflateWithParent(inflater, parent, attachParent, DataBindingUtil.getDefaultComponent());
  }
}
