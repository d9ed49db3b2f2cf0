/*
 * Binds a tab item layout with a left icon, a right icon and a label text view. The three-argument
 * inflate supplies the default component. The four-argument form hands the layout resource to the
 * data binding library, which constructs the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class MainTabItemBinding extends ViewDataBinding {
  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final DiscountFontTextView labelText;

  /**
   * Both icons share the ImageView type, so leftIcon and rightIcon rely purely on argument order
   * for correct assignment.
   */
  protected MainTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, DiscountFontTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.labelText = labelText;
  }

  public static MainTabItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, possibly null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainTabItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The root is added to parent only if attachToParent is true; parent is otherwise used only
    // for layout parameters.
    return ViewDataBinding.<MainTabItemBinding>inflateInternal(inflater, R.layout.main_tab_item_layout, parent, attachToParent, component);
  }
}
