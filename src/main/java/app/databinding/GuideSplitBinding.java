/*
 * Holds final references to left and right linear layouts, an icon, a label, a constraint root and
 * two guidelines, all set in the constructor. It declares no inflate factory, so it only exposes
 * the views handed to it. The guidelines are exposed as Guideline objects, whose positions can be
 * changed through that class's own setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class GuideSplitBinding extends ViewDataBinding {
  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final ImageView iconImage;

  /**
   * Guidelines take no space on screen; they only anchor constraints for the views around them.
   */
  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final ConstraintLayout rootLayout;

  public final DiscountFontTextView labelText;

  protected GuideSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftLayout, LinearLayout rightLayout, ImageView iconImage,
      Guideline startGuideline, Guideline endGuideline, ConstraintLayout rootLayout,
      DiscountFontTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.iconImage = iconImage;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.rootLayout = rootLayout;
    this.labelText = labelText;
  }
}
