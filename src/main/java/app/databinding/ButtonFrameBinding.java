/*
 * Holds final references to five buttons and a frame container from an already inflated view. It
 * declares no inflate factory, so its only job is to carry these views, fixed once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonFrameBinding extends ViewDataBinding {
  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final FrameLayout frameContainer;

  public final Button fourthButton;

  public final Button fifthButton;

  protected ButtonFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, Button thirdButton, FrameLayout frameContainer,
      Button fourthButton, Button fifthButton) {
    // Super runs first so the binding is tied to _root before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.frameContainer = frameContainer;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
  }
}
