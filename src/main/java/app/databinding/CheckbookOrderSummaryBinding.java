/*
 * Exposes the 37 views of the checkbook order summary layout as public final fields: a card, a
 * constraint container, two icons, five linear rows, five plain views and 23 custom-font labels.
 * Only the constructor assigns them, each once from the argument of the same name, after the base
 * class has stored the root and the component. The one-argument inflate adds the default binding
 * component and hands off to the deprecated two-argument form, which does the inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * The class is abstract, so a binding exists only as an instance of a subclass, and
 * inflateInternal returns such an instance cast to this type.
 */
public abstract class CheckbookOrderSummaryBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ConstraintLayout containerLayout;

  public final ImageView iconImage1;

  public final ImageView iconImage2;

  public final LinearLayout linearRow1;

  public final LinearLayout linearRow2;

  public final LinearLayout linearRow3;

  public final LinearLayout linearRow4;

  public final LinearLayout linearRow5;

  /**
   * view1 to view5 are typed only as View, so a caller that needs a specific widget API must cast
   * them.
   */
  public final View view1;

  public final View view2;

  public final View view3;

  public final View view4;

  public final View view5;

  /**
   * Labels are declared in text order (1, 10–19, 2, 20–23, 3–9), not numeric order. The number in
   * each name matches that label's position among the label arguments of the constructor.
   */
  public final DiscountFontTextView labelText1;

  public final DiscountFontTextView labelText10;

  public final DiscountFontTextView labelText11;

  public final DiscountFontTextView labelText12;

  public final DiscountFontTextView labelText13;

  public final DiscountFontTextView labelText14;

  public final DiscountFontTextView labelText15;

  public final DiscountFontTextView labelText16;

  public final DiscountFontTextView labelText17;

  public final DiscountFontTextView labelText18;

  public final DiscountFontTextView labelText19;

  public final DiscountFontTextView labelText2;

  public final DiscountFontTextView labelText20;

  public final DiscountFontTextView labelText21;

  public final DiscountFontTextView labelText22;

  public final DiscountFontTextView labelText23;

  public final DiscountFontTextView labelText3;

  public final DiscountFontTextView labelText4;

  public final DiscountFontTextView labelText5;

  public final DiscountFontTextView labelText6;

  public final DiscountFontTextView labelText7;

  public final DiscountFontTextView labelText8;

  public final DiscountFontTextView labelText9;

  /**
   * Takes 37 view arguments after the three base arguments, mixing rows, labels, icons and plain
   * views (for example linearRow1, labelText1, labelText2, iconImage1). Many neighbouring
   * arguments share a type, so if a subclass shifts or swaps them the code still compiles but
   * binds the wrong views. Any addition must keep this exact sequence.
   */
  protected CheckbookOrderSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearRow1, DiscountFontTextView labelText1,
      DiscountFontTextView labelText2, ImageView iconImage1, DiscountFontTextView labelText3,
      DiscountFontTextView labelText4, ImageView iconImage2, DiscountFontTextView labelText5,
      LinearLayout linearRow2, DiscountFontTextView labelText6, DiscountFontTextView labelText7,
      DiscountFontTextView labelText8, DiscountFontTextView labelText9, LinearLayout linearRow3,
      DiscountFontTextView labelText10, LinearLayout linearRow4,
      DiscountFontTextView labelText11, DiscountFontTextView labelText12,
      DiscountFontTextView labelText13, DiscountFontTextView labelText14,
      DiscountFontTextView labelText15, DiscountFontTextView labelText16,
      View view1, View view2, LinearLayout linearRow5, DiscountFontTextView labelText17,
      DiscountFontTextView labelText18, View view3, View view4, View view5,
      DiscountFontTextView labelText19, DiscountFontTextView labelText20,
      DiscountFontTextView labelText21, DiscountFontTextView labelText22,
      ConstraintLayout containerLayout, CardView cardView,
      DiscountFontTextView labelText23) {
    // Java requires this call first. The base stores the root and the component and sizes its
    // observer slots from _localFieldCount before the fields below are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearRow1 = linearRow1;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.iconImage1 = iconImage1;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.iconImage2 = iconImage2;
    this.labelText5 = labelText5;
    this.linearRow2 = linearRow2;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
    this.labelText9 = labelText9;
    this.linearRow3 = linearRow3;
    this.labelText10 = labelText10;
    this.linearRow4 = linearRow4;
    this.labelText11 = labelText11;
    this.labelText12 = labelText12;
    this.labelText13 = labelText13;
    this.labelText14 = labelText14;
    this.labelText15 = labelText15;
    this.labelText16 = labelText16;
    this.view1 = view1;
    this.view2 = view2;
    this.linearRow5 = linearRow5;
    this.labelText17 = labelText17;
    this.labelText18 = labelText18;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.labelText19 = labelText19;
    this.labelText20 = labelText20;
    this.labelText21 = labelText21;
    this.labelText22 = labelText22;
    this.containerLayout = containerLayout;
    this.cardView = cardView;
    this.labelText23 = labelText23;
  }

  @Deprecated
  public static CheckbookOrderSummaryBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned tree is detached and
    // carries no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.checkbook_order_summary_step, null, false, component);
  }

  public static CheckbookOrderSummaryBinding inflate(LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which is null unless one was registered
    // through setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
