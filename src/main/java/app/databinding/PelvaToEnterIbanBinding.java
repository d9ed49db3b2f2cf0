/*
 * Binds R.layout.fragment_gold_transfer_enter_iban, which holds an icon, three text views, the
 * ConstraintLayout actionLayout and four Guidelines. inflate takes only a LayoutInflater and
 * substitutes DataBindingUtil's default component before calling inflateInternal. That method
 * inflates with no parent and without attaching, so the caller gets a detached root to add to its
 * own hierarchy.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class PelvaToEnterIbanBinding extends ViewDataBinding {
  public final ImageView iconImage;

  /**
   * The start, middle, end and bottom guidelines are exposed so code can adjust the anchors that
   * other views in this layout may be constrained to.
   */
  public final Guideline startGuideline;

  public final Guideline middleGuideline;

  public final Guideline endGuideline;

  public final Guideline bottomGuideline;

  public final DiscountFontTextView titleText;

  public final ConstraintLayout actionLayout;

  public final DiscountFontTextView valueText;

  public final DiscountFontTextView hintText;

  protected PelvaToEnterIbanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, Guideline startGuideline,
      Guideline middleGuideline, Guideline endGuideline, Guideline bottomGuideline,
      DiscountFontTextView titleText, ConstraintLayout actionLayout,
      DiscountFontTextView valueText, DiscountFontTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.startGuideline = startGuideline;
    this.middleGuideline = middleGuideline;
    this.endGuideline = endGuideline;
    this.bottomGuideline = bottomGuideline;
    this.titleText = titleText;
    this.actionLayout = actionLayout;
    this.valueText = valueText;
    this.hintText = hintText;
  }

  @Deprecated
  public static PelvaToEnterIbanBinding inflateInternal(final LayoutInflater inflater,
      final Object component) {
    return ViewDataBinding.<PelvaToEnterIbanBinding>inflateInternal(inflater, R.layout.fragment_gold_transfer_enter_iban, null, false, component);
  }

  /**
   * Because nothing is attached, calling this twice yields two independent view trees, each owned
   * by its own binding.
   */
  public static PelvaToEnterIbanBinding inflate(final LayoutInflater inflater) {
    return inflateInternal(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
