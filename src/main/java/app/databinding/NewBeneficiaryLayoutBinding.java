/*
 * Exposes the views of a new beneficiary form: six info views, an info container, a divider, a
 * ConstraintLayout and a NestedScrollView. Two inflate routes lead to the same
 * new_beneficiary_layout: one pair takes a parent and attachToRoot, the other inflates with no
 * parent. In each pair the non-deprecated method adds DataBindingUtil's default component and
 * delegates to the deprecated one, which calls inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries.NewBeneficiaryInfoView;

public abstract class NewBeneficiaryLayoutBinding extends ViewDataBinding {
  public final NewBeneficiaryInfoView firstInfo;

  public final NewBeneficiaryInfoView secondInfo;

  public final LinearLayout infoContainer;

  public final NewBeneficiaryInfoView thirdInfo;

  public final NewBeneficiaryInfoView fourthInfo;

  public final NewBeneficiaryInfoView fifthInfo;

  public final NewBeneficiaryInfoView sixthInfo;

  public final View divider;

  public final ConstraintLayout rootLayout;

  public final NestedScrollView scrollView;

  /**
   * The six info views share one type and are told apart only by position. The arguments must
   * arrive in the declared order, firstInfo and secondInfo, then infoContainer, then thirdInfo
   * through sixthInfo. A swap compiles yet binds the wrong view.
   */
  protected NewBeneficiaryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewBeneficiaryInfoView firstInfo, NewBeneficiaryInfoView secondInfo,
      LinearLayout infoContainer, NewBeneficiaryInfoView thirdInfo,
      NewBeneficiaryInfoView fourthInfo, NewBeneficiaryInfoView fifthInfo,
      NewBeneficiaryInfoView sixthInfo, View divider, ConstraintLayout rootLayout,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInfo = firstInfo;
    this.secondInfo = secondInfo;
    this.infoContainer = infoContainer;
    this.thirdInfo = thirdInfo;
    this.fourthInfo = fourthInfo;
    this.fifthInfo = fifthInfo;
    this.sixthInfo = sixthInfo;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
  }

  public static NewBeneficiaryLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewBeneficiaryLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (NewBeneficiaryLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_beneficiary_layout, root, attachToRoot, component);
  }

  public static NewBeneficiaryLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewBeneficiaryLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root and false, no parent supplies layout params and nothing is attached, so the
    // caller must place the returned root view itself.
    return (NewBeneficiaryLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_beneficiary_layout, null, false, component);
  }
}
