/*
 * Keeps an icon, a container and a title as final fields, assigned once by the protected
 * constructor after ViewDataBinding setup; this class declares no inflate method.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SimpleRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DiscountFontTextView title;

  /**
   * Arguments are stored exactly in the order received, so a subclass must pass the views in this
   * order.
   */
  protected SimpleRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, DiscountFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.title = title;
  }
}
