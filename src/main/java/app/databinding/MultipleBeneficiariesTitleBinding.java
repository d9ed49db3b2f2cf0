/*
 * Binds the title row of a multiple-beneficiaries list: one title text inside a ConstraintLayout
 * root. inflate takes only an inflater, supplies DataBindingUtil's default component and inflates
 * multiple_beneficiaries_title with no parent. The caller receives a detached view whose XML
 * layout params are not yet applied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class MultipleBeneficiariesTitleBinding extends ViewDataBinding {
  public final DiscountFontTextView title;

  public final ConstraintLayout rootLayout;

  protected MultipleBeneficiariesTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView title, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.rootLayout = rootLayout;
  }

  @Deprecated
  public static MultipleBeneficiariesTitleBinding inflate(LayoutInflater inflater,
      Object component) {
    return (MultipleBeneficiariesTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.multiple_beneficiaries_title, null, false, component);
  }

  public static MultipleBeneficiariesTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
