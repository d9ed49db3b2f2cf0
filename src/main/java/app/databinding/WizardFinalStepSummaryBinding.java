/*
 * Gives typed, final references to the views of a wizard's final summary layout: a RelativeLayout,
 * header and divider views, label and value texts, three row layouts with their texts, a
 * WizardFinalStepSummeryFrameLayout, button and confirm layouts, and several trailing text and
 * icon views. The protected constructor hands the binding component, root and local field count to
 * ViewDataBinding, then stores each reference once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.ui.wizards.WizardFinalStepSummeryFrameLayout;

public abstract class WizardFinalStepSummaryBinding extends ViewDataBinding {
  /**
   * A RelativeLayout referenced by id; getRoot() instead returns the root view given to the
   * constructor, a separate argument.
   */
  public final RelativeLayout rootLayout;

  public final DiscountFontTextView titleText;

  public final ImageView headerImage;

  public final LinearLayout headerLayout;

  public final View divider;

  /**
   * The amount and fee fields each come as a label text view followed by a value text view.
   */
  public final DiscountFontTextView amountLabel;

  public final DiscountFontTextView amountValue;

  public final DiscountFontTextView feeLabel;

  public final DiscountFontTextView feeValue;

  public final DiscountFontTextView totalLabel;

  /**
   * rowOne, rowTwo and rowThree are LinearLayouts, and rowOneText, rowTwoText and rowThreeText are
   * separate text fields; nothing here links a row to its text, so keep the matching names aligned
   * when changing either.
   */
  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  public final DiscountFontTextView rowOneText;

  public final DiscountFontTextView rowTwoText;

  public final DiscountFontTextView rowThreeText;

  public final RelativeLayout footerLayout;

  /**
   * WizardFinalStepSummeryFrameLayout is the only non-platform layout type among this binding's
   * fields.
   */
  public final WizardFinalStepSummeryFrameLayout summaryFrame;

  public final FrameLayout contentFrame;

  public final LinearLayout buttonsLayout;

  public final ImageView checkIcon;

  public final DiscountFontTextView additionalActionText;

  public final LinearLayout confirmLayout;

  /**
   * cancelText and submitText are text views and this binding sets no listeners, so any click
   * behavior must be attached by callers.
   */
  public final DiscountFontTextView cancelText;

  public final DiscountFontTextView submitText;

  public final LinearLayout bottomLayout;

  public final DiscountFontTextView bottomText;

  public final ImageView bottomIcon;

  public final DiscountFontTextView noteText;

  public final DiscountFontTextView extraText;

  public final DiscountFontTextView lastText;

  /**
   * Most parameters are DiscountFontTextView or LinearLayout, so a reordered argument list still
   * compiles but binds each field to the wrong view.
   */
  protected WizardFinalStepSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, DiscountFontTextView titleText,
      ImageView headerImage, LinearLayout headerLayout, View divider,
      DiscountFontTextView amountLabel, DiscountFontTextView amountValue,
      DiscountFontTextView feeLabel, DiscountFontTextView feeValue,
      DiscountFontTextView totalLabel, LinearLayout rowOne, LinearLayout rowTwo,
      LinearLayout rowThree, DiscountFontTextView rowOneText, DiscountFontTextView rowTwoText,
      DiscountFontTextView rowThreeText, RelativeLayout footerLayout,
      WizardFinalStepSummeryFrameLayout summaryFrame, FrameLayout contentFrame,
      LinearLayout buttonsLayout, ImageView checkIcon, DiscountFontTextView additionalActionText,
      LinearLayout confirmLayout, DiscountFontTextView cancelText, DiscountFontTextView submitText,
      LinearLayout bottomLayout, DiscountFontTextView bottomText, ImageView bottomIcon,
      DiscountFontTextView noteText, DiscountFontTextView extraText,
      DiscountFontTextView lastText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.headerImage = headerImage;
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.amountLabel = amountLabel;
    this.amountValue = amountValue;
    this.feeLabel = feeLabel;
    this.feeValue = feeValue;
    this.totalLabel = totalLabel;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowOneText = rowOneText;
    this.rowTwoText = rowTwoText;
    this.rowThreeText = rowThreeText;
    this.footerLayout = footerLayout;
    this.summaryFrame = summaryFrame;
    this.contentFrame = contentFrame;
    this.buttonsLayout = buttonsLayout;
    this.checkIcon = checkIcon;
    this.additionalActionText = additionalActionText;
    this.confirmLayout = confirmLayout;
    this.cancelText = cancelText;
    this.submitText = submitText;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
    this.bottomIcon = bottomIcon;
    this.noteText = noteText;
    this.extraText = extraText;
    this.lastText = lastText;
  }
}
