package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding around one text view; no inflate helper is declared.
 */
public abstract class SaveDraftTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView textView;

  /**
   * Stores the single view after the superclass constructor runs.
   */
  protected SaveDraftTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
