/*
 * Gives final, typed access to the views of a form layout: six ConstraintLayout rows, five labels,
 * three editable DiscountFontEditText inputs, three check boxes, three dividers and an icon. The
 * class declares no static factory, so an instance has to come from the data binding library's
 * general inflate or bind calls. Those calls return a concrete subclass of this abstract type,
 * whose constructor passes every view in the order listed below.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class EntryFormBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView labelOne;

  @NonNull
  public final ConstraintLayout rowOne;

  @NonNull
  public final ConstraintLayout rowTwo;

  @NonNull
  public final ConstraintLayout rowThree;

  @NonNull
  public final DiscountFontTextView labelTwo;

  /**
   * Holds the live edit view, so text read through this field is whatever the user has typed at
   * that moment. inputTwo and inputThree behave the same way.
   */
  @NonNull
  public final DiscountFontEditText inputOne;

  /**
   * Holds the live CheckBox, so isChecked() read through this field reflects its current state.
   * The same holds for checkTwo and checkThree.
   */
  @NonNull
  public final CheckBox checkOne;

  @NonNull
  public final ConstraintLayout rowFour;

  @NonNull
  public final DiscountFontTextView labelThree;

  @NonNull
  public final DiscountFontTextView labelFour;

  @NonNull
  public final DiscountFontEditText inputTwo;

  @NonNull
  public final CheckBox checkTwo;

  @NonNull
  public final ConstraintLayout rowFive;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final DiscountFontTextView labelFive;

  @NonNull
  public final DiscountFontEditText inputThree;

  @NonNull
  public final CheckBox checkThree;

  @NonNull
  public final ConstraintLayout rowSix;

  /**
   * The parameters interleave rows, labels, inputs and checks in the same order as the fields.
   * Adjacent parameters often share a type (ConstraintLayout, DiscountFontTextView, View), so a
   * misordered call compiles while wiring the wrong views.
   */
  protected EntryFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView labelOne, ConstraintLayout rowOne, ConstraintLayout rowTwo,
      ConstraintLayout rowThree, DiscountFontTextView labelTwo, DiscountFontEditText inputOne,
      CheckBox checkOne, ConstraintLayout rowFour, DiscountFontTextView labelThree,
      DiscountFontTextView labelFour, DiscountFontEditText inputTwo, CheckBox checkTwo,
      ConstraintLayout rowFive, View dividerOne, View dividerTwo, View dividerThree,
      ImageView iconView, DiscountFontTextView labelFive, DiscountFontEditText inputThree,
      CheckBox checkThree, ConstraintLayout rowSix) {
    // Passes the component, root and local field count unchanged to ViewDataBinding before any
    // field is set, as Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelOne = labelOne;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.labelTwo = labelTwo;
    this.inputOne = inputOne;
    this.checkOne = checkOne;
    this.rowFour = rowFour;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.inputTwo = inputTwo;
    this.checkTwo = checkTwo;
    this.rowFive = rowFive;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.iconView = iconView;
    this.labelFive = labelFive;
    this.inputThree = inputThree;
    this.checkThree = checkThree;
    this.rowSix = rowSix;
  }
}
