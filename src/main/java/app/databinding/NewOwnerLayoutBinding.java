package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries.NewBeneficiaryInfoView;

/**
 * Abstract holder for a new-beneficiary form made of five info views inside a nested scroll view,
 * with a keyboard top view and a loading view.
 */
public abstract class NewOwnerLayoutBinding extends ViewDataBinding {
  public final NewBeneficiaryInfoView firstInfo;

  public final DiscountFontTextView titleText;

  public final LinearLayout topLayout;

  public final LinearLayout bottomLayout;

  public final ImageView iconImage;

  public final DiscountFontTextView labelText;

  public final NewBeneficiaryInfoView secondInfo;

  public final DiscountFontTextView valueText;

  public final NewBeneficiaryInfoView thirdInfo;

  public final KeyBoardTopView keyboardView;

  public final NewBeneficiaryInfoView fourthInfo;

  public final DiscountColorLoadingView loadingView;

  public final FrameLayout frameContainer;

  public final NewBeneficiaryInfoView fifthInfo;

  public final NestedScrollView scrollView;

  public final ConstraintLayout contentLayout;

  /**
   * The five NewBeneficiaryInfoView arguments are not adjacent and share one type; each is stored
   * by position into its ordinal field, so any reorder compiles but shows beneficiary data in the
   * wrong row.
   */
  protected NewOwnerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewBeneficiaryInfoView firstInfo, DiscountFontTextView titleText, LinearLayout topLayout,
      LinearLayout bottomLayout, ImageView iconImage, DiscountFontTextView labelText,
      NewBeneficiaryInfoView secondInfo, DiscountFontTextView valueText,
      NewBeneficiaryInfoView thirdInfo, KeyBoardTopView keyboardView,
      NewBeneficiaryInfoView fourthInfo, DiscountColorLoadingView loadingView,
      FrameLayout frameContainer, NewBeneficiaryInfoView fifthInfo, NestedScrollView scrollView,
      ConstraintLayout contentLayout) {
    // The superclass must be set up with the component, root and local field count before the
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInfo = firstInfo;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.secondInfo = secondInfo;
    this.valueText = valueText;
    this.thirdInfo = thirdInfo;
    this.keyboardView = keyboardView;
    this.fourthInfo = fourthInfo;
    this.loadingView = loadingView;
    this.frameContainer = frameContainer;
    this.fifthInfo = fifthInfo;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
  }
}
