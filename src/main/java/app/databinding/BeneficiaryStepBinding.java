/*
 * Gives direct, typed access to the eight views of the beneficiary step layout: two custom font
 * text views, two images, three ConstraintLayouts and a RecyclerView. Instances come from inflate.
 * The three-argument form adds the default binding component and delegates to the deprecated
 * four-argument form. That form hands the layout, parent and attach flag to
 * ViewDataBinding.inflateInternal. Every field is final and is filled only by the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class BeneficiaryStepBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final DiscountFontTextView subtitleText;

  @NonNull
  public final ConstraintLayout stepContainer;

  @NonNull
  public final ImageView stepIcon;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final ImageView stepImage;

  /**
   * Only the reference is stored here, so any adapter or layout manager for this list must be set
   * on the RecyclerView by the caller.
   */
  @NonNull
  public final RecyclerView beneficiaryList;

  /**
   * Three parameters share the ConstraintLayout type and two share ImageView. Argument order alone
   * ties each of these views to its field, so a swap would compile and bind the wrong view.
   */
  protected BeneficiaryStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, DiscountFontTextView subtitleText,
      ConstraintLayout stepContainer, ImageView stepIcon, ConstraintLayout formContainer,
      ConstraintLayout footerContainer, ImageView stepImage, RecyclerView beneficiaryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.stepContainer = stepContainer;
    this.stepIcon = stepIcon;
    this.formContainer = formContainer;
    this.footerContainer = footerContainer;
    this.stepImage = stepImage;
    this.beneficiaryList = beneficiaryList;
  }

  @NonNull
  @Deprecated
  public static BeneficiaryStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given and attachToRoot is false, the inflated view takes layout parameters from
    // root but is not added to it. If attachToRoot is true, it is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.beneficiary_step, root, attachToRoot, component);
  }

  @NonNull
  public static BeneficiaryStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
