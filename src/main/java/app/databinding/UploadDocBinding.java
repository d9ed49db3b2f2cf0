/*
 * Holds final, non-null references to the nine views of a document-upload screen and inflates the
 * activity_foreign_receipts_upload_doc layout through the Data Binding base class. The layout is
 * inflated with a null parent and left detached, so the caller must attach the returned root. The
 * one-argument inflate supplies DataBindingUtil's default component to the deprecated overload,
 * which calls inflateInternal and returns a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class UploadDocBinding extends ViewDataBinding {
  @NonNull
  public final View separatorView;

  @NonNull
  public final DiscountFontButton backButton;

  @NonNull
  public final ImageView documentImage;

  @NonNull
  public final DiscountFontButton uploadButton;

  @NonNull
  public final DiscountFontButton cameraButton;

  @NonNull
  public final DiscountFontButton galleryButton;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final DiscountFontTextView subtitleText;

  /**
   * The four DiscountFontButton parameters, backButton, uploadButton, cameraButton and
   * galleryButton, are positional. Swapping two of them compiles but binds the wrong buttons. Each
   * field is set once after the base constructor receives _localFieldCount.
   */
  protected UploadDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separatorView, DiscountFontButton backButton, ImageView documentImage,
      DiscountFontButton uploadButton, DiscountFontButton cameraButton,
      DiscountFontButton galleryButton, LinearLayout buttonsLayout, DiscountFontTextView titleText,
      DiscountFontTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separatorView = separatorView;
    this.backButton = backButton;
    this.documentImage = documentImage;
    this.uploadButton = uploadButton;
    this.cameraButton = cameraButton;
    this.galleryButton = galleryButton;
    this.buttonsLayout = buttonsLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root's layout_ attributes have no
   * parent to resolve against, and the caller must add the view to a container. The component is
   * forwarded unchanged.
   */
  @NonNull
  @Deprecated
  public static UploadDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UploadDocBinding>inflateInternal(inflater, R.layout.activity_foreign_receipts_upload_doc, null, false, component);
  }

  /**
   * Same as the deprecated overload with DataBindingUtil's default component filled in.
   */
  @NonNull
  public static UploadDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
