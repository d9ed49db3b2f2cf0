/*
 * Binds a card layout: a CardView, a FrameLayout, a ConstraintLayout content area, three text
 * labels and two icons. The three-argument inflate supplies the default binding component to the
 * four-argument form, which inflates the layout resource and either adds it to root or returns it
 * detached, depending on attachToRoot. All view references are final and set once in the
 * constructor after the superclass takes the root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SwiftLayoutBinding extends ViewDataBinding {
  public final FrameLayout frame;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final DiscountFontTextView firstLabel;

  public final DiscountFontTextView secondLabel;

  public final ConstraintLayout content;

  public final DiscountFontTextView thirdLabel;

  public final CardView card;

  protected SwiftLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ImageView firstIcon, ImageView secondIcon,
      DiscountFontTextView firstLabel, DiscountFontTextView secondLabel, ConstraintLayout content,
      DiscountFontTextView thirdLabel, CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.content = content;
    this.thirdLabel = thirdLabel;
    this.card = card;
  }

  public static SwiftLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwiftLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Example: inflate(inflater, parent, false) returns a binding whose getRoot() has no parent
    // yet but carries layout parameters built from parent, ready for the caller to add.
    return inflateInternal(inflater, R.layout.swift_layout, root, attachToRoot, component);
  }
}
