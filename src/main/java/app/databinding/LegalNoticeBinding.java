package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a legal notice dialog: a header with a title and an exit icon, the notice text and a close action.
 */
public abstract class LegalNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final DiscountFontTextView confirmButton;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final DiscountFontTextView noticeText;

  @NonNull
  public final DiscountFontTextView titleText;

  protected LegalNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, DiscountFontTextView confirmButton, RelativeLayout closeLayout, RelativeLayout headerLayout, DiscountFontTextView noticeText, DiscountFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.closeLayout = closeLayout;
    this.headerLayout = headerLayout;
    this.noticeText = noticeText;
    this.titleText = titleText;
  }

  @NonNull
  public static LegalNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LegalNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LegalNoticeBinding>inflateInternal(inflater, R.layout.join_touchid_terms_of_service_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LegalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
