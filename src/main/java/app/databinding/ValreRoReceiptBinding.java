package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for the foreign trade receipt's SWIFT text screen.
 */
public abstract class ValreRoReceiptBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final DiscountFontTextView swiftText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView backButton;

  protected ValreRoReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainLayout, DiscountFontTextView swiftText, ImageView closeButton,
      ImageView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.swiftText = swiftText;
    this.closeButton = closeButton;
    this.backButton = backButton;
  }

  @NonNull
  public static ValreRoReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ValreRoReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ValreRoReceiptBinding>inflateInternal(inflater, R.layout.activity_foreign_trade_receipt_swift, root, attachToRoot, component);
  }

  @NonNull
  public static ValreRoReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
