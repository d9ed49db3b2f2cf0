/*
 * Binds the date_pick_layout layout to ten final fields, including an Android DatePicker, icons,
 * font text views, two rows, a ConstraintLayout card and a RelativeLayout. Callers inflate it with
 * an optional parent. The three-argument method fills in the default binding component, and the
 * four-argument method does the inflation through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DatePickLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView icon1;

  /**
   * The picker keeps its own selected-date state, so callers read it from this reference through
   * DatePicker's getters.
   */
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final DiscountFontTextView text1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final DiscountFontTextView text2;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final DiscountFontTextView text3;

  /**
   * Each view is assigned once to its final field, after the superclass has recorded the root.
   */
  protected DatePickLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayout, ImageView icon1, DatePicker datePicker,
      DiscountFontTextView text1, ImageView icon2, ConstraintLayout card,
      DiscountFontTextView text2, LinearLayout row1, LinearLayout row2,
      DiscountFontTextView text3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.icon1 = icon1;
    this.datePicker = datePicker;
    this.text1 = text1;
    this.icon2 = icon2;
    this.card = card;
    this.text2 = text2;
    this.row1 = row1;
    this.row2 = row2;
    this.text3 = text3;
  }

  @NonNull
  @Deprecated
  public static DatePickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root joins parent; with false, parent supplies only
    // layout parameters, and a null parent supplies none.
    return ViewDataBinding.<DatePickLayoutBinding>inflateInternal(inflater, R.layout.date_pick_layout, parent, attachToParent, component);
  }

  @NonNull
  public static DatePickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
