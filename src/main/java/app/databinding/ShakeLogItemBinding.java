/*
 * Binds a list-item layout holding one plain TextView for a message. The three-argument inflate
 * adds the default binding component. The four-argument form has the data binding library inflate
 * the layout and build the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class ShakeLogItemBinding extends ViewDataBinding {
  /**
   * A plain TextView rather than one of the app's custom text views.
   */
  public final TextView messageText;

  protected ShakeLogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  public static ShakeLogItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShakeLogItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Rows are usually inflated with attachToParent false, so their container can attach them.
    return ViewDataBinding.<ShakeLogItemBinding>inflateInternal(inflater, R.layout.shake_log_item, parent, attachToParent, component);
  }
}
