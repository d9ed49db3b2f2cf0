/*
 * Abstract binding exposing a horizontal scroll view, two linear layouts and a divider view as
 * final fields. A subclass supplies all four through the protected constructor, which first passes
 * the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class HorizontalScrollBinding extends ViewDataBinding {
  public final HorizontalScrollView horizontalScroll;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final View divider;

  protected HorizontalScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView horizontalScroll, LinearLayout firstLayout, LinearLayout secondLayout,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalScroll = horizontalScroll;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.divider = divider;
  }
}
