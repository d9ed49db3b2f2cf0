/*
 * Binds the check_example layout: a title, a container and seven numbered pairs of icons and
 * labels. A subclass constructor supplies the views to final fields. The static inflate methods
 * create the layout through ViewDataBinding, and the three-argument form uses the default binding
 * component. Nothing in the code links an icon to a label beyond the shared number in their names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CheckExampleBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final ConstraintLayout exampleLayout;

  public final ImageView checkIcon2;

  public final ImageView checkIcon3;

  public final ImageView checkIcon5;

  public final ImageView checkIcon1;

  public final DiscountFontTextView label1;

  public final ImageView checkIcon6;

  public final DiscountFontTextView label2;

  public final DiscountFontTextView label3;

  public final DiscountFontTextView label5;

  public final ImageView checkIcon4;

  public final ImageView checkIcon7;

  public final DiscountFontTextView label6;

  public final DiscountFontTextView label4;

  public final DiscountFontTextView label7;

  /**
   * Icons and labels are interleaved in this order: icons 1 to 5, label 1, icon 6, labels 2 to 4,
   * icon 7, then labels 5 to 7. There are seven ImageViews and eight text views, so any mix-up
   * among them still compiles. Callers must follow this exact sequence.
   */
  protected CheckExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, ConstraintLayout exampleLayout, ImageView checkIcon1,
      ImageView checkIcon2, ImageView checkIcon3, ImageView checkIcon4, ImageView checkIcon5,
      DiscountFontTextView label1, ImageView checkIcon6, DiscountFontTextView label2,
      DiscountFontTextView label3, DiscountFontTextView label4, ImageView checkIcon7,
      DiscountFontTextView label5, DiscountFontTextView label6, DiscountFontTextView label7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.exampleLayout = exampleLayout;
    this.checkIcon1 = checkIcon1;
    this.checkIcon2 = checkIcon2;
    this.checkIcon3 = checkIcon3;
    this.checkIcon4 = checkIcon4;
    this.checkIcon5 = checkIcon5;
    this.label1 = label1;
    this.checkIcon6 = checkIcon6;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.checkIcon7 = checkIcon7;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
  }

  @Deprecated
  public static CheckExampleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // When attachToParent is true the root is added to parent; when it is false, parent only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.check_example, parent, attachToParent, component);
  }

  public static CheckExampleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
