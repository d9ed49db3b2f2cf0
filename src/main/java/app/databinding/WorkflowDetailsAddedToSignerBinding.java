/*
 * Binds R.layout.workflow_details_added_to_signer and keeps seventeen views: twelve text views,
 * four ConstraintLayouts and one LinearLayout. inflate takes just a LayoutInflater, supplies
 * DataBindingUtil's default component and calls inflateInternal. That method inflates with no
 * parent and no attachment, so the returned binding's root is detached until the caller adds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class WorkflowDetailsAddedToSignerBinding extends ViewDataBinding {
  /**
   * amountText here is the plain font text view type, not an amount-specific view.
   */
  public final DiscountFontTextView amountText;

  public final DiscountFontTextView closingText;

  public final ConstraintLayout actionLayout;

  public final DiscountFontTextView dateText;

  public final DiscountFontTextView detailText;

  public final ConstraintLayout contentLayout;

  public final DiscountFontTextView extraText;

  public final DiscountFontTextView footerText;

  public final DiscountFontTextView labelText;

  public final DiscountFontTextView noteText;

  public final DiscountFontTextView secondaryText;

  public final ConstraintLayout footerLayout;

  public final DiscountFontTextView subtitleText;

  public final LinearLayout headerLayout;

  public final DiscountFontTextView titleText;

  public final ConstraintLayout statusLayout;

  public final DiscountFontTextView valueText;

  /**
   * Twelve of the seventeen parameters are text views of one type, so the field each one lands in
   * is fixed only by position. Reordering them still compiles but shows text in the wrong place.
   */
  protected WorkflowDetailsAddedToSignerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView amountText, DiscountFontTextView closingText,
      ConstraintLayout actionLayout, DiscountFontTextView dateText,
      DiscountFontTextView detailText, ConstraintLayout contentLayout,
      DiscountFontTextView extraText, DiscountFontTextView footerText,
      DiscountFontTextView labelText, DiscountFontTextView noteText,
      DiscountFontTextView secondaryText, ConstraintLayout footerLayout,
      DiscountFontTextView subtitleText, LinearLayout headerLayout,
      DiscountFontTextView titleText, ConstraintLayout statusLayout,
      DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.closingText = closingText;
    this.actionLayout = actionLayout;
    this.dateText = dateText;
    this.detailText = detailText;
    this.contentLayout = contentLayout;
    this.extraText = extraText;
    this.footerText = footerText;
    this.labelText = labelText;
    this.noteText = noteText;
    this.secondaryText = secondaryText;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.statusLayout = statusLayout;
    this.valueText = valueText;
  }

  /**
   * The component arrives as a plain Object and goes to the base helper unchanged, together with
   * the layout id, a null parent and a false attach flag.
   */
  @Deprecated
  public static WorkflowDetailsAddedToSignerBinding inflateInternal(
      final LayoutInflater inflater, final Object component) {
    return ViewDataBinding.<WorkflowDetailsAddedToSignerBinding>inflateInternal(inflater, R.layout.workflow_details_added_to_signer, null, false, component);
  }

  /**
   * Each call inflates a fresh view tree, so bindings from separate calls share no views.
   */
  public static WorkflowDetailsAddedToSignerBinding inflate(final LayoutInflater inflater) {
    return inflateInternal(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
