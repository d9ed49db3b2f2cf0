/*
 * Wraps the movement-type search row: a horizontal scroll view, a linear row and the movement-type
 * controller view. Its only inflate methods take an explicit parent and an attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.advanceSearch.MovementTypeControllerView;

public abstract class MovementTypeLayoutBinding extends ViewDataBinding {
  public final MovementTypeControllerView movementTypeView;

  public final LinearLayout row;

  public final HorizontalScrollView scrollView;

  protected MovementTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout row, HorizontalScrollView scrollView,
      MovementTypeControllerView movementTypeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.movementTypeView = movementTypeView;
    this.row = row;
    this.scrollView = scrollView;
  }

  @Deprecated
  public static MovementTypeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passes root and attachToRoot through unchanged. With attachToRoot false, a non-null root
    // only lends layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_by_movement_type_layout, root, attachToRoot, component);
  }

  public static MovementTypeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one was set earlier.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
