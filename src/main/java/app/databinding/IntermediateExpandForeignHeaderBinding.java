/*
 * Exposes the views of a header layout: title, subtitle, caption and hint texts, two amount text
 * views for an amount and a balance, a labels row, a content container and a divider. The inflate
 * methods inflate the layout into an optional parent and return this typed binding; the shorter
 * one supplies the default component. Every field is final and assigned once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class IntermediateExpandForeignHeaderBinding extends ViewDataBinding {
  @NonNull
  public final DiscountAmountTextView amountText;

  @NonNull
  public final DiscountAmountTextView balanceText;

  @NonNull
  public final DiscountFontTextView captionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final DiscountFontTextView hintText;

  @NonNull
  public final LinearLayout labelsLayout;

  @NonNull
  public final DiscountFontTextView subtitleText;

  @NonNull
  public final DiscountFontTextView titleText;

  /**
   * Parameters start with captionText, then balanceText before amountText. Those two share the
   * DiscountAmountTextView type, and the four plain text views share another, so a misordered
   * subclass call compiles yet swaps what each field shows.
   */
  protected IntermediateExpandForeignHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView captionText, DiscountAmountTextView balanceText,
      DiscountAmountTextView amountText, LinearLayout labelsLayout,
      DiscountFontTextView subtitleText, DiscountFontTextView titleText,
      ConstraintLayout contentLayout, DiscountFontTextView hintText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.captionText = captionText;
    this.labelsLayout = labelsLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.hintText = hintText;
    this.divider = divider;
  }

  @NonNull
  @Deprecated
  public static IntermediateExpandForeignHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true and a non-null parent, the root has already been added to the
    // parent when the binding is returned.
    return ViewDataBinding.<IntermediateExpandForeignHeaderBinding>inflateInternal(inflater, R.layout.intermediate_expand_foreign_header, parent, attachToParent, component);
  }

  @NonNull
  public static IntermediateExpandForeignHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
