/*
 * Exposes 43 views as public final fields: header and content constraint layouts, title and
 * subtitle text, an icon, a loading view, 18 amount views, nine labels, five linear rows, a
 * horizontal scroll view and four guidelines. Only the constructor writes them, each once by name.
 * The class is abstract and has no inflate method, so instances come only from a subclass that
 * passes views in the constructor's argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SummaryDetailsBinding extends ViewDataBinding {
  /**
   * Amount fields are declared in text order (1, 10–18, 2–9). The number in each name follows its
   * position among the amount arguments in the constructor, not its place in this listing.
   */
  public final DiscountAmountTextView amountText1;

  public final DiscountAmountTextView amountText10;

  public final DiscountAmountTextView amountText11;

  public final DiscountAmountTextView amountText12;

  public final DiscountAmountTextView amountText13;

  public final DiscountAmountTextView amountText14;

  public final DiscountAmountTextView amountText15;

  public final DiscountAmountTextView amountText16;

  public final DiscountAmountTextView amountText17;

  public final DiscountAmountTextView amountText18;

  public final DiscountAmountTextView amountText2;

  public final DiscountAmountTextView amountText3;

  public final DiscountAmountTextView amountText4;

  public final DiscountAmountTextView amountText5;

  public final DiscountAmountTextView amountText6;

  public final DiscountAmountTextView amountText7;

  public final DiscountAmountTextView amountText8;

  public final DiscountAmountTextView amountText9;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout headerLayout;

  public final ImageView iconImage;

  /**
   * labelText has no number and the next label is labelText2, so the nine labels run labelText,
   * labelText2 through labelText9.
   */
  public final DiscountFontTextView labelText;

  public final DiscountFontTextView labelText2;

  public final DiscountFontTextView labelText3;

  public final DiscountFontTextView labelText4;

  public final DiscountFontTextView labelText5;

  public final DiscountFontTextView labelText6;

  public final DiscountFontTextView labelText7;

  public final DiscountFontTextView labelText8;

  public final DiscountFontTextView labelText9;

  /**
   * There are four Guideline views. In the constructor, top and bottom come early while start and
   * end are the last two arguments, so the pairs are not adjacent.
   */
  public final Guideline guidelineBottom;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final Guideline guidelineTop;

  public final DiscountColorLoadingView loadingView;

  public final HorizontalScrollView scrollView;

  /**
   * rowLayout1–5 and scrollView are consecutive constructor arguments, coming directly after
   * amountText18.
   */
  public final LinearLayout rowLayout1;

  public final LinearLayout rowLayout2;

  public final LinearLayout rowLayout3;

  public final LinearLayout rowLayout4;

  public final LinearLayout rowLayout5;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView titleText;

  /**
   * In the argument list, labelText, labelText2 and labelText3 each come before a run of six
   * amount views (1–6, 7–12, 13–18), and labels 4–9 follow the scroll view. With 43 view
   * arguments, many of one type, a shifted or swapped argument still compiles and silently binds
   * the wrong view.
   */
  protected SummaryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, ConstraintLayout headerLayout,
      DiscountFontTextView subtitleText, Guideline guidelineTop, Guideline guidelineBottom,
      ImageView iconImage, ConstraintLayout contentLayout, DiscountColorLoadingView loadingView,
      DiscountFontTextView labelText, DiscountAmountTextView amountText1,
      DiscountAmountTextView amountText2, DiscountAmountTextView amountText3,
      DiscountAmountTextView amountText4, DiscountAmountTextView amountText5,
      DiscountAmountTextView amountText6, DiscountFontTextView labelText2,
      DiscountAmountTextView amountText7, DiscountAmountTextView amountText8,
      DiscountAmountTextView amountText9, DiscountAmountTextView amountText10,
      DiscountAmountTextView amountText11, DiscountAmountTextView amountText12,
      DiscountFontTextView labelText3, DiscountAmountTextView amountText13,
      DiscountAmountTextView amountText14, DiscountAmountTextView amountText15,
      DiscountAmountTextView amountText16, DiscountAmountTextView amountText17,
      DiscountAmountTextView amountText18, LinearLayout rowLayout1, LinearLayout rowLayout2,
      LinearLayout rowLayout3, LinearLayout rowLayout4, LinearLayout rowLayout5,
      HorizontalScrollView scrollView, DiscountFontTextView labelText4,
      DiscountFontTextView labelText5, DiscountFontTextView labelText6,
      DiscountFontTextView labelText7, DiscountFontTextView labelText8,
      DiscountFontTextView labelText9, Guideline guidelineStart, Guideline guidelineEnd) {
    // The base call must come first. It stores _root for getRoot() and the component, and sizes
    // the observer slots from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow the field names, not the argument order, so each field gets the argument
    // of the same name wherever that argument sits.
    this.amountText1 = amountText1;
    this.amountText10 = amountText10;
    this.amountText11 = amountText11;
    this.amountText12 = amountText12;
    this.amountText13 = amountText13;
    this.amountText14 = amountText14;
    this.amountText15 = amountText15;
    this.amountText16 = amountText16;
    this.amountText17 = amountText17;
    this.amountText18 = amountText18;
    this.amountText2 = amountText2;
    this.amountText3 = amountText3;
    this.amountText4 = amountText4;
    this.amountText5 = amountText5;
    this.amountText6 = amountText6;
    this.amountText7 = amountText7;
    this.amountText8 = amountText8;
    this.amountText9 = amountText9;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
    this.labelText9 = labelText9;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.rowLayout1 = rowLayout1;
    this.rowLayout2 = rowLayout2;
    this.rowLayout3 = rowLayout3;
    this.rowLayout4 = rowLayout4;
    this.rowLayout5 = rowLayout5;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
