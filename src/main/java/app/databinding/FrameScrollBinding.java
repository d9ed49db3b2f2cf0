/*
 * Holds seven views of a scrolling layout: four frame layouts, a constraint layout, a scroll view
 * and a card. The class is abstract, its constructor is protected and it declares no inflate
 * method, so only a subclass can create it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameScrollBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ConstraintLayout constraintLayout;

  public final FrameLayout frameLayout1;

  public final FrameLayout frameLayout2;

  public final FrameLayout frameLayout3;

  public final FrameLayout frameLayout4;

  public final ScrollView scrollView;

  /**
   * Arguments come in this order: frameLayout1 and 2, the constraint layout, frameLayout3 and 4,
   * then the scroll view and the card. Swapping frames of the same type compiles but binds them
   * wrongly.
   */
  protected FrameScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout1, FrameLayout frameLayout2,
      ConstraintLayout constraintLayout, FrameLayout frameLayout3, FrameLayout frameLayout4,
      ScrollView scrollView, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.constraintLayout = constraintLayout;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.scrollView = scrollView;
    this.cardView = cardView;
  }
}
