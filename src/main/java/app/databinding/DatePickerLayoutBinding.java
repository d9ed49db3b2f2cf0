/*
 * Holds a relative root layout, an image, a DatePicker and a linear container for a date picker
 * layout. It has no inflate methods, so instances come only from a subclass calling the protected
 * constructor, which must supply every view.
 */
package app.databinding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DatePickerLayoutBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final ImageView image;

  public final DatePicker datePicker;

  public final LinearLayout container;

  protected DatePickerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ImageView image, DatePicker datePicker, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.image = image;
    this.datePicker = datePicker;
    this.container = container;
  }
}
