/*
 * Binds R.layout.foreign_receipts_upload_docs_item, an item with two icons, a button and a caption
 * text view. inflate needs only a LayoutInflater and yields a detached root, since inflateInternal
 * passes no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class QuanoRoUploadItemBinding extends ViewDataBinding {
  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final DiscountFontButton uploadButton;

  public final DiscountFontTextView captionText;

  /**
   * The four views are stored in parameter order. leftIcon and rightIcon share a type, so swapping
   * them in a call compiles but binds the wrong image.
   */
  protected QuanoRoUploadItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftIcon, ImageView rightIcon,
      DiscountFontButton uploadButton, DiscountFontTextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.uploadButton = uploadButton;
    this.captionText = captionText;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams at inflation.
   */
  @Deprecated
  public static QuanoRoUploadItemBinding inflateInternal(
      final LayoutInflater inflater, final Object component) {
    return ViewDataBinding.<QuanoRoUploadItemBinding>inflateInternal(inflater, R.layout.foreign_receipts_upload_docs_item, null, false, component);
  }

  public static QuanoRoUploadItemBinding inflate(final LayoutInflater inflater) {
    return inflateInternal(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
