/*
 * Binds the wizard_controller_layout layout, whose only typed view is a RecyclerView. The public
 * inflate(LayoutInflater) supplies DataBindingUtil's default component to the deprecated overload.
 * That overload inflates with no parent and attachToRoot false, so the returned root is detached.
 * The constructor stores the RecyclerView once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

public abstract class WizardControllerLayoutBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected WizardControllerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @Deprecated
  public static WizardControllerLayoutBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent means the root's layout_ attributes are ignored until the caller adds the view
    // to a parent.
    return ViewDataBinding.<WizardControllerLayoutBinding>inflateInternal(inflater, R.layout.wizard_controller_layout, null, false, component);
  }

  public static WizardControllerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
