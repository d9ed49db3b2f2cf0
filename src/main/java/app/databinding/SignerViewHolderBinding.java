/*
 * Binds a holder of one icon and one label. Both inflate overloads reach inflateInternal with a
 * null parent and attachToRoot false, the shorter one filling in the default binding component.
 * Each call therefore yields a new detached view tree wrapped in this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SignerViewHolderBinding extends ViewDataBinding {
  public final ImageView icon;

  public final DiscountFontTextView label;

  protected SignerViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, DiscountFontTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  public static SignerViewHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignerViewHolderBinding inflate(LayoutInflater inflater,
      Object component) {
    // The returned root has no parent, so the caller is responsible for adding it to a container.
    return inflateInternal(inflater, R.layout.signer_view_holder, null, false, component);
  }
}
