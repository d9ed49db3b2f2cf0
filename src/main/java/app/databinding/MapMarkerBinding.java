/*
 * Binds a layout with a single marker icon, exposed as a final field. The three-argument inflate
 * passes DataBindingUtil's default component to the four-argument overload, which inflates the
 * layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class MapMarkerBinding extends ViewDataBinding {
  public final ImageView markerIcon;

  protected MapMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView markerIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markerIcon = markerIcon;
  }

  @Deprecated
  public static MapMarkerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root becomes the parent only when attachToRoot is true; otherwise it only shapes the layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.map_marker, root, attachToRoot, component);
  }

  public static MapMarkerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
