/*
 * Holds three images (left, center and right) and their constraint container. The class is
 * abstract and has no inflate method, so only a subclass can create it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeImageLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView imageCenter;

  public final ImageView imageLeft;

  public final ImageView imageRight;

  /**
   * Images come left, center, right, then the container. Swapping two ImageView arguments compiles
   * but binds the wrong image.
   */
  protected ThreeImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, ImageView imageCenter, ImageView imageRight,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageCenter = imageCenter;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
  }
}
