/*
 * Abstract binding for the indexing_layout layout that holds six view references, set once in its
 * constructor, and offers two inflate methods. The three-argument inflate supplies the default
 * binding component and delegates to the four-argument one. That method inflates
 * R.layout.indexing_layout through inflateInternal and casts the result to this type, so a binding
 * of any other type for that layout would fail the cast with a ClassCastException.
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

public abstract class IndexingLayoutBinding extends ViewDataBinding {
  public final View separator;

  public final ImageView iconImage;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final ConstraintLayout contentLayout;

  public final DiscountFontTextView actionText;

  /**
   * Stores each view as passed; the calling subclass decides which mapped slot fills which
   * parameter.
   */
  protected IndexingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, ImageView iconImage, DiscountFontTextView titleText,
      DiscountFontTextView subtitleText, ConstraintLayout contentLayout,
      DiscountFontTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
  }

  public static IndexingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndexingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (IndexingLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.indexing_layout, root, attachToRoot, component);
  }
}
