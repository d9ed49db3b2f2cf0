package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.nestedscrolling.NGSObservableScrollView;

/**
 * References for a form in an NGSObservableScrollView, with left and right frames, a panel and a
 * button. There are no inflate helpers.
 */
public abstract class TestAnimationActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NGSObservableScrollView scrollView;

  protected TestAnimationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, FrameLayout leftFrame, ConstraintLayout panel, FrameLayout rightFrame,
      LinearLayout container, NGSObservableScrollView scrollView) {
    // Base setup first; the fields are final once set.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.leftFrame = leftFrame;
    this.panel = panel;
    this.rightFrame = rightFrame;
    this.container = container;
    this.scrollView = scrollView;
  }
}
