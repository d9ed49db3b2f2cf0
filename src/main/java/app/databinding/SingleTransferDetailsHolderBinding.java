/*
 * Binds the single_transfer_details_holder layout to forty-eight final fields: primaryText, thirty
 * numbered font text views, nine LinearLayout rows and eight ConstraintLayout cards. The numbers
 * only rise in declaration order, with rows and cards interleaved among the text views. The
 * one-argument inflate adds the default binding component and forwards to the deprecated
 * two-argument form, which inflates with no parent through ViewDataBinding.inflateInternal. Every
 * field is set once in the constructor and never reassigned, so code holding the binding can keep
 * these references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SingleTransferDetailsHolderBinding extends ViewDataBinding {
  /**
   * The only text field without a number; it is declared first and passed first to the
   * constructor.
   */
  @NonNull
  public final DiscountFontTextView primaryText;

  /**
   * Rows and cards sit between the text views in the same order they take in the constructor, so a
   * new view must go into both lists at the matching place.
   */
  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final DiscountFontTextView text1;

  @NonNull
  public final ConstraintLayout card1;

  @NonNull
  public final DiscountFontTextView text2;

  @NonNull
  public final DiscountFontTextView text3;

  @NonNull
  public final ConstraintLayout card2;

  @NonNull
  public final DiscountFontTextView text4;

  @NonNull
  public final DiscountFontTextView text5;

  @NonNull
  public final DiscountFontTextView text6;

  @NonNull
  public final ConstraintLayout card3;

  @NonNull
  public final DiscountFontTextView text7;

  @NonNull
  public final DiscountFontTextView text8;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final DiscountFontTextView text9;

  @NonNull
  public final DiscountFontTextView text10;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final DiscountFontTextView text11;

  @NonNull
  public final DiscountFontTextView text12;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final DiscountFontTextView text13;

  @NonNull
  public final DiscountFontTextView text14;

  @NonNull
  public final ConstraintLayout card4;

  @NonNull
  public final DiscountFontTextView text15;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final DiscountFontTextView text16;

  @NonNull
  public final DiscountFontTextView text17;

  @NonNull
  public final DiscountFontTextView text18;

  @NonNull
  public final LinearLayout row6;

  @NonNull
  public final DiscountFontTextView text19;

  @NonNull
  public final LinearLayout row7;

  @NonNull
  public final DiscountFontTextView text20;

  @NonNull
  public final DiscountFontTextView text21;

  @NonNull
  public final ConstraintLayout card5;

  @NonNull
  public final DiscountFontTextView text22;

  @NonNull
  public final DiscountFontTextView text23;

  @NonNull
  public final ConstraintLayout card6;

  @NonNull
  public final DiscountFontTextView text24;

  @NonNull
  public final DiscountFontTextView text25;

  @NonNull
  public final ConstraintLayout card7;

  @NonNull
  public final DiscountFontTextView text26;

  @NonNull
  public final LinearLayout row8;

  @NonNull
  public final DiscountFontTextView text27;

  @NonNull
  public final ConstraintLayout card8;

  @NonNull
  public final DiscountFontTextView text28;

  @NonNull
  public final DiscountFontTextView text29;

  @NonNull
  public final LinearLayout row9;

  @NonNull
  public final DiscountFontTextView text30;

  /**
   * All forty-eight views are passed positionally, and most share one of three types. An argument
   * list shifted by one place still compiles and silently binds every later field to the wrong
   * view, so a subclass must match this exact order.
   */
  protected SingleTransferDetailsHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView primaryText, LinearLayout row1,
      DiscountFontTextView text1, ConstraintLayout card1, DiscountFontTextView text2,
      DiscountFontTextView text3, ConstraintLayout card2, DiscountFontTextView text4,
      DiscountFontTextView text5, DiscountFontTextView text6, ConstraintLayout card3,
      DiscountFontTextView text7, DiscountFontTextView text8, LinearLayout row2,
      DiscountFontTextView text9, DiscountFontTextView text10, LinearLayout row3,
      DiscountFontTextView text11, DiscountFontTextView text12, LinearLayout row4,
      DiscountFontTextView text13, DiscountFontTextView text14, ConstraintLayout card4,
      DiscountFontTextView text15, LinearLayout row5, DiscountFontTextView text16,
      DiscountFontTextView text17, DiscountFontTextView text18, LinearLayout row6,
      DiscountFontTextView text19, LinearLayout row7, DiscountFontTextView text20,
      DiscountFontTextView text21, ConstraintLayout card5, DiscountFontTextView text22,
      DiscountFontTextView text23, ConstraintLayout card6, DiscountFontTextView text24,
      DiscountFontTextView text25, ConstraintLayout card7, DiscountFontTextView text26,
      LinearLayout row8, DiscountFontTextView text27, ConstraintLayout card8,
      DiscountFontTextView text28, DiscountFontTextView text29, LinearLayout row9,
      DiscountFontTextView text30) {
    // Must run before the assignments, as Java requires; ViewDataBinding records the root and
    // sizes its observed-field tracking from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments mirror the parameter list one for one, which makes a miscount easy to spot
    // when fields are added or removed.
    this.primaryText = primaryText;
    this.row1 = row1;
    this.text1 = text1;
    this.card1 = card1;
    this.text2 = text2;
    this.text3 = text3;
    this.card2 = card2;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.card3 = card3;
    this.text7 = text7;
    this.text8 = text8;
    this.row2 = row2;
    this.text9 = text9;
    this.text10 = text10;
    this.row3 = row3;
    this.text11 = text11;
    this.text12 = text12;
    this.row4 = row4;
    this.text13 = text13;
    this.text14 = text14;
    this.card4 = card4;
    this.text15 = text15;
    this.row5 = row5;
    this.text16 = text16;
    this.text17 = text17;
    this.text18 = text18;
    this.row6 = row6;
    this.text19 = text19;
    this.row7 = row7;
    this.text20 = text20;
    this.text21 = text21;
    this.card5 = card5;
    this.text22 = text22;
    this.text23 = text23;
    this.card6 = card6;
    this.text24 = text24;
    this.text25 = text25;
    this.card7 = card7;
    this.text26 = text26;
    this.row8 = row8;
    this.text27 = text27;
    this.card8 = card8;
    this.text28 = text28;
    this.text29 = text29;
    this.row9 = row9;
    this.text30 = text30;
  }

  @NonNull
  @Deprecated
  public static SingleTransferDetailsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Marked @Deprecated, yet the one-argument overload still routes every call through here. The
    // root comes back detached and without container layout parameters, so the caller must add it
    // to a hierarchy itself.
    return ViewDataBinding.<SingleTransferDetailsHolderBinding>inflateInternal(inflater, R.layout.single_transfer_details_holder, null, false, component);
  }

  @NonNull
  public static SingleTransferDetailsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil, shared with the other short
    // overloads.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
