/*
 * Binds a root linear layout, two section layouts and four item holder views. Callers inflate it
 * through the parent-aware factories and then reach each item view directly. The binding keeps no
 * state beyond these seven final references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.loans.LoanExpandFragmentItemHolderView;

public abstract class LoanExpandBinding extends ViewDataBinding {
  @NonNull
  public final LoanExpandFragmentItemHolderView firstItemView;

  @NonNull
  public final LinearLayout firstSectionLayout;

  @NonNull
  public final LoanExpandFragmentItemHolderView fourthItemView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LoanExpandFragmentItemHolderView secondItemView;

  @NonNull
  public final LinearLayout secondSectionLayout;

  @NonNull
  public final LoanExpandFragmentItemHolderView thirdItemView;

  /**
   * Parameter order mixes items and sections: root, first item, second item, first section, second
   * section, third item, fourth item. The four item views share one type and the three linear
   * layouts another, so a reordered call still compiles.
   */
  protected LoanExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LoanExpandFragmentItemHolderView firstItemView,
      LoanExpandFragmentItemHolderView secondItemView, LinearLayout firstSectionLayout,
      LinearLayout secondSectionLayout, LoanExpandFragmentItemHolderView thirdItemView,
      LoanExpandFragmentItemHolderView fourthItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItemView = firstItemView;
    this.firstSectionLayout = firstSectionLayout;
    this.fourthItemView = fourthItemView;
    this.rootLayout = rootLayout;
    this.secondItemView = secondItemView;
    this.secondSectionLayout = secondSectionLayout;
    this.thirdItemView = thirdItemView;
  }

  @NonNull
  @Deprecated
  public static LoanExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout resource name differs from the class name, so search for
    // R.layout.loans_expand_fragment when looking for the XML.
    return ViewDataBinding.<LoanExpandBinding>inflateInternal(inflater, R.layout.loans_expand_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static LoanExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
