/*
 * Binds a date-picking panel inside a ConstraintLayout: a title and icon, a DatePicker, a divider,
 * and a row holding a confirm button. Callers inflate it through either overload and then read the
 * picker and button from the final fields, which the constructor sets once after the superclass
 * has taken the root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ChooseDateLayoutBinding extends ViewDataBinding {
  public final View divider;

  public final DatePicker datePicker;

  public final ImageView icon;

  public final ConstraintLayout container;

  public final DiscountFontTextView title;

  public final LinearLayout buttonsRow;

  public final DiscountFontButton confirmButton;

  protected ChooseDateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, DatePicker datePicker, ImageView icon, ConstraintLayout container,
      DiscountFontTextView title, LinearLayout buttonsRow, DiscountFontButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.datePicker = datePicker;
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.buttonsRow = buttonsRow;
    this.confirmButton = confirmButton;
  }

  public static ChooseDateLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseDateLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Unlike the row bindings that pass a null parent, this one uses the caller's root and
    // attachToRoot, so the panel can be placed straight into an existing container.
    return inflateInternal(inflater, R.layout.choose_date_layout, root, attachToRoot, component);
  }
}
