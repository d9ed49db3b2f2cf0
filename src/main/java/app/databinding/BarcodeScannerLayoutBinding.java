/*
 * Holds typed references to the views of
 * R.layout.declares_actions_activity_barcode_scanner_layout, including a CameraX PreviewView, so
 * callers reach them as fields instead of looking them up by id. The static inflate passes the
 * default binding component to inflateWithComponent, which inflates the layout unattached and
 * casts the result to this type, and the constructor stores each view once in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Abstract with a protected constructor, so every instance is a subclass, obtained here through
 * inflateInternal.
 */
public abstract class BarcodeScannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View previewOverlayView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final DiscountFontTextView titleTextView;

  @NonNull
  public final DiscountFontTextView subtitleTextView;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ImageView flashIcon;

  @NonNull
  public final View scanFrameView;

  @NonNull
  public final ImageView gridIcon;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View focusView;

  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final ImageView galleryIcon;

  @NonNull
  public final RelativeLayout bottomBarLayout;

  @NonNull
  public final RelativeLayout topBarLayout;

  protected BarcodeScannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View previewOverlayView, ImageView backImage, DiscountFontTextView titleTextView,
      DiscountFontTextView subtitleTextView, FrameLayout previewContainer, ImageView flashIcon,
      View scanFrameView, ImageView gridIcon, PreviewView previewView, View focusView,
      ImageButton captureButton, ImageView galleryIcon, RelativeLayout bottomBarLayout,
      RelativeLayout topBarLayout) {
    // The base constructor comes first and uses the local field count to size its listeners for
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.previewOverlayView = previewOverlayView;
    this.backImage = backImage;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.previewContainer = previewContainer;
    this.flashIcon = flashIcon;
    this.scanFrameView = scanFrameView;
    this.gridIcon = gridIcon;
    this.previewView = previewView;
    this.focusView = focusView;
    this.captureButton = captureButton;
    this.galleryIcon = galleryIcon;
    this.bottomBarLayout = bottomBarLayout;
    this.topBarLayout = topBarLayout;
  }

  @NonNull
  @Deprecated
  public static BarcodeScannerLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag return a root with no parent and no parent LayoutParams,
    // so the caller must add binding.getRoot() to a hierarchy; a layout bound to another type
    // fails the cast with ClassCastException.
    return (BarcodeScannerLayoutBinding)inflateInternal(inflater, R.layout.declares_actions_activity_barcode_scanner_layout, null, false, component);
  }

  @NonNull
  public static BarcodeScannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
