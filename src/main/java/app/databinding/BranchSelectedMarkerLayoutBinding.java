package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with a single ImageView and no inflate helpers, so instances come from outside this
 * class.
 */
public abstract class BranchSelectedMarkerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  protected BranchSelectedMarkerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
  }
}
