/*
 * Wraps a single DiscountFontTextView from one bound layout in a final field. Lacking an inflate
 * method, the abstract class is instantiated only through a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TextViewBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleText;

  protected TextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
