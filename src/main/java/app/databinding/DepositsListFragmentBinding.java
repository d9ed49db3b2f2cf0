/*
 * Binds the depose_to_deposit_wizard_personal_customization_deposits_list_fragment layout to
 * sixteen final fields: three font text views, a RelativeLayout, three ConstraintLayout cards,
 * seven Guidelines, an image view and a RecyclerView. It is only inflated without a parent,
 * through the one-argument inflate that supplies the default binding component to the deprecated
 * form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DepositsListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView text1;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ConstraintLayout card1;

  @NonNull
  public final ConstraintLayout card2;

  @NonNull
  public final DiscountFontTextView text2;

  /**
   * Guidelines are invisible ConstraintLayout helpers that other views are constrained to. Keeping
   * references lets code move them at runtime, which shifts every view tied to them.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final DiscountFontTextView text3;

  @NonNull
  public final ConstraintLayout card3;

  /**
   * A RecyclerView lays out nothing until it has a layout manager and an adapter, so callers must
   * set both on this reference before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The seven Guideline arguments sit side by side, so a wrong order compiles yet moves the wrong
   * guide when one is adjusted later.
   */
  protected DepositsListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView text1, RelativeLayout relativeLayout, ConstraintLayout card1,
      ConstraintLayout card2, DiscountFontTextView text2, Guideline guideline1,
      Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5,
      Guideline guideline6, Guideline guideline7, ImageView icon, DiscountFontTextView text3,
      ConstraintLayout card3, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
    this.relativeLayout = relativeLayout;
    this.card1 = card1;
    this.card2 = card2;
    this.text2 = text2;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.icon = icon;
    this.text3 = text3;
    this.card3 = card3;
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Deprecated
  public static DepositsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment returns the root detached and without container layout
    // parameters.
    return ViewDataBinding.<DepositsListFragmentBinding>inflateInternal(inflater, R.layout.depose_to_deposit_wizard_personal_customization_deposits_list_fragment, null, false, component);
  }

  @NonNull
  public static DepositsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
