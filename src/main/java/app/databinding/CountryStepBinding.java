/*
 * Binds the country_step layout: it inflates that layout and exposes its name text, flag and arrow
 * images, a ConstraintLayout container, a RecyclerView list and a CardView as final fields. The
 * three-argument inflate fills in the default DataBindingComponent and delegates to the
 * four-argument form, which inflates R.layout.country_step through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CountryStepBinding extends ViewDataBinding {
  public final DiscountFontTextView nameText;

  public final ImageView flagImage;

  public final ImageView arrowImage;

  public final ConstraintLayout container;

  public final RecyclerView list;

  public final CardView card;

  protected CountryStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView nameText, ImageView flagImage, ImageView arrowImage,
      ConstraintLayout container, RecyclerView list, CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.flagImage = flagImage;
    this.arrowImage = arrowImage;
    this.container = container;
    this.list = list;
    this.card = card;
  }

  public static CountryStepBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set globally through
    // DataBindingUtil.setDefaultComponent, so this call behaves like the component overload given
    // that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountryStepBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; with root null, the layout
    // parameters on the layout's root element are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.country_step, root, attachToRoot, component);
  }
}
