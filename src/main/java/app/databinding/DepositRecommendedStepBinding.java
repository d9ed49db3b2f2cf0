/*
 * Binds a step layout holding title, subtitle, description and amount text, three icons, three
 * guidelines, two ConstraintLayouts and a RecyclerView. Unlike factories that take a parent,
 * inflate here takes only a LayoutInflater. It always inflates
 * R.layout.depose_to_deposit_wizard_choose_recommended_deposit_step_layout with no parent and no
 * attachment, so the caller must place the binding's root into a container itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DepositRecommendedStepBinding extends ViewDataBinding {
  public final DiscountAmountTextView amountText;

  public final ImageView arrowIcon;

  /**
   * The three Guideline fields are exposed alongside the visible views, so code can read or move
   * the guide positions that constraints in this layout can be anchored to.
   */
  public final Guideline startGuideline;

  public final Guideline middleGuideline;

  public final Guideline endGuideline;

  public final DiscountFontTextView descriptionText;

  public final ImageView checkIcon;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView titleText;

  public final ConstraintLayout contentLayout;

  public final RecyclerView recyclerList;

  public final ConstraintLayout bottomLayout;

  public final ImageView iconImage;

  protected DepositRecommendedStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountAmountTextView amountText, ImageView arrowIcon,
      Guideline startGuideline, Guideline middleGuideline, Guideline endGuideline,
      DiscountFontTextView descriptionText, ImageView checkIcon,
      DiscountFontTextView subtitleText, DiscountFontTextView titleText,
      ConstraintLayout contentLayout, RecyclerView recyclerList, ConstraintLayout bottomLayout,
      ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.arrowIcon = arrowIcon;
    this.startGuideline = startGuideline;
    this.middleGuideline = middleGuideline;
    this.endGuideline = endGuideline;
    this.descriptionText = descriptionText;
    this.checkIcon = checkIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.recyclerList = recyclerList;
    this.bottomLayout = bottomLayout;
    this.iconImage = iconImage;
  }

  /**
   * Because null is passed as the parent, the root element's layout_ attributes have no parent to
   * build LayoutParams from and are dropped. Adding the root later without explicit LayoutParams
   * gives it the container's defaults.
   */
  @Deprecated
  public static DepositRecommendedStepBinding inflateInternal(
      final LayoutInflater inflater, final Object component) {
    return ViewDataBinding.<DepositRecommendedStepBinding>inflateInternal(inflater, R.layout.depose_to_deposit_wizard_choose_recommended_deposit_step_layout, null, false, component);
  }

  public static DepositRecommendedStepBinding inflate(final LayoutInflater inflater) {
    return inflateInternal(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
