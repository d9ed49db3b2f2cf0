/*
 * Holds two FrameLayouts, a LinearLayout and an NGSObservableScrollView as final fields. There is
 * no inflate method, so instances come only from subclasses calling the protected constructor with
 * these four views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.nestedscrolling.NGSObservableScrollView;

public abstract class ScrollableFramesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NGSObservableScrollView scrollView;

  /**
   * Views must be passed in declared order; the two FrameLayouts share a type, so swapping them
   * compiles but exchanges their names.
   */
  protected ScrollableFramesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame1, FrameLayout frame2, LinearLayout linearLayout,
      NGSObservableScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
  }
}
