/*
 * Binds a notice layout with one icon and one text view. Inflation always happens with no parent
 * and no attachment, so the caller must place the returned root in a container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class MultiSignatureNoticeBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final DiscountFontTextView noticeText;

  protected MultiSignatureNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, DiscountFontTextView noticeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.noticeText = noticeText;
  }

  /**
   * Adds the default component, which stays null unless one was set globally, and delegates.
   */
  public static MultiSignatureNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiSignatureNoticeBinding inflate(LayoutInflater inflater,
      Object component) {
    // The null parent means the root gets no layout parameters from inflation; they are assigned
    // when the view is added to a container.
    return ViewDataBinding.<MultiSignatureNoticeBinding>inflateInternal(inflater, R.layout.multi_signature_finish_notice_text, null, false, component);
  }
}
