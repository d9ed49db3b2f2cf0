/*
 * Inflates the credit_cards_activation_note_holder layout and exposes its title and body text
 * views as final fields. Both inflate overloads end in one inflateInternal call with a null parent
 * and attachToRoot false, so the returned root is detached and the caller must add it to a parent
 * itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditCardsActivationNoteBinding extends ViewDataBinding {
  public final DiscountFontTextView noteTitle;

  public final DiscountFontTextView noteText;

  protected CreditCardsActivationNoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView noteTitle, DiscountFontTextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteTitle = noteTitle;
    this.noteText = noteText;
  }

  public static CreditCardsActivationNoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditCardsActivationNoteBinding inflate(LayoutInflater inflater,
      Object component) {
    // Because the parent is null, the layout parameters on the layout's root element are ignored
    // until the view is added somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.credit_cards_activation_note_holder, null, false, component);
  }
}
