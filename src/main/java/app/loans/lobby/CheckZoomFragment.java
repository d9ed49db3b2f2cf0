/*
 * Shows one side of a check full screen, rotated -90 degrees, lets the user flip sides, and can
 * save the side shown as a JPEG on external storage. newInstance packs the arguments and onCreate
 * reads them. onCreateView loads the front, back and wizard image bytes from the cache manager. It
 * shows the wizard image when welviTo is set, otherwise the front or back side depending on
 * isFront. It then registers a layout listener that runs once the views have real sizes and
 * rotates the footer, content, texts and icons by -90 degrees about pivots computed from those
 * sizes. When request code 2020 is granted, onRequestPermissionsResult saves through
 * saveSelectedImage, saveCheckImage, saveScreenshot and writeJpeg.
 */
package app.loans.lobby;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.databinding.CheckZoomInFragmentBinding;
import tracing.ClickTracer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.ui.DeferredDialogFragment;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class CheckZoomFragment extends DeferredDialogFragment {
    private String  amount;
    private String  currency;
    /**
     * Replaced by the argument in onCreate and toggled by FlipClickListener; it decides which side
     * saveSelectedImage writes.
     */
    private boolean isFront     = true;
    private String  description;
    private byte[]  frontImage;
    private byte[]  backImage;
    private byte[]  wizardImage;
    private boolean welviTo;
    private String title;
    private CheckZoomInFragmentBinding   binding;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private View                         rootView;

    /**
     * createBitmap with a rotation matrix returns a new bitmap sized to the rotated bounds, so an
     * 800x400 image becomes 400x800; filter true smooths the result.
     */
    public static Bitmap rotateBitmap(Bitmap original, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        Bitmap rotatedBitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);

        return rotatedBitmap;
    }

    private ViewTreeObserver.OnGlobalLayoutListener createLayoutListener() {
        // The listener is both stored in layoutListener and returned for registration.
        return layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Menu bar -------------------------------------------------------
                binding.footerLayout.setPivotX(binding.footerLayout.getWidth());
                binding.footerLayout.setPivotY(0);
                binding.footerLayout.setRotation(-90);

                // Content Layout -------------------------------------------------
                binding.contentLayout.setPivotX(binding.contentLayout.getWidth());
                binding.contentLayout.setPivotY(0);
                binding.contentLayout.setRotation(-90);
                // After turning about its top-right corner, the content is moved left by width
                // plus height; a 1080x400 layout moves by -1480 pixels.
                binding.contentLayout.setTranslationX(-binding.contentLayout.getWidth() - binding.contentLayout
                        .getHeight());

                // Amount Text ----------------------------------------------------
                binding.amountText.setPivotX(0);
                binding.amountText.setPivotY(binding.amountText.getHeight());
                binding.amountText.setRotation(-90);

                // Main Text ------------------------------------------------------
                binding.primaryText.setPivotX(binding.primaryText.getWidth());
                binding.primaryText.setPivotY(binding.primaryText.getHeight());
                binding.primaryText.setRotation(-90);
                // The text turns about its bottom-right corner and is then moved back by its own
                // width and height.
                binding.primaryText.setTranslationX(-binding.primaryText.getWidth());
                binding.primaryText.setTranslationY(-binding.primaryText.getHeight());

                // Flip Icon ------------------------------------------------------
                binding.endIcon.setPivotX(binding.endIcon.getWidth());
                binding.endIcon.setPivotY(binding.endIcon.getHeight());
                binding.endIcon.setRotation(-90);
                binding.endIcon.setTranslationX(binding.endIcon.getWidth() - 7);
                binding.endIcon.setTranslationY(-binding.endIcon.getHeight());

                // Turn Vertical Text
                binding.verticalText.setTranslationX(-CheckZoomFragment.this.getResources()
                        .getDimension(R.dimen.missing_text_left_transition));
                // The arrow turns about its centre, so it stays in place; the integer division
                // truncates, so a width of 25 gives a pivot of 12.
                binding.arrowIcon.setPivotX(binding.arrowIcon.getWidth() / 2);
                binding.arrowIcon.setPivotY(binding.arrowIcon.getHeight() / 2);
                binding.arrowIcon.setRotation(-90);

                // Remove Layout Listener ------------------------------------------
                binding.container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN); older devices
                // use the deprecated removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        };
    }

    public static CheckZoomFragment newInstance(int checkIndex, Currency itemCurrency, boolean isFrontVisible,
                                                String checkAmount, String stringResource, boolean isWizard, String title1) {
        CheckZoomFragment fragment = new CheckZoomFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("checkIndex", checkIndex);
        arguments.putString("checkAmount", checkAmount);
        arguments.putParcelable("checkCurrency", itemCurrency);
        arguments.putBoolean("isFront", isFrontVisible);
        arguments.putString("checkDescription", stringResource);
        arguments.putBoolean("onCheckWelviTo", isWizard);
        arguments.putString("title", title1);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void registerLayoutListener() {
        // Needs binding to be set; onCreateView calls this last, after inflating.
        binding.container.getViewTreeObserver().addOnGlobalLayoutListener(createLayoutListener());
    }

    private void saveCheckImage(byte[] checkImage) {
        try {
            // Only an IOException from writing the file is caught here, and it is reported to the
            // user as a toast.
            Bitmap bitmap = BitmapFactory.decodeByteArray(checkImage, 0, checkImage.length);

            this.saveScreenshot(bitmap, "images/checks", "Check", "jpg");
        } catch (IOException ex) {
            Toast.makeText(this.getContext(), "Saving ScreenShot failed", Toast.LENGTH_LONG).show();
        }
    }

    private void saveSelectedImage() {
        // isAdded is checked again inside the runnable, because the fragment can detach between
        // posting the runnable and running it, and getActivity is only reliable while the fragment
        // is added.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        if (isFront) {
                            saveCheckImage(frontImage);

                        } else {
                            saveCheckImage(backImage);

                        }
                    }
                }
            });
        }
    }

    private void showCheckImage(byte[] image) {
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
            // Turned -90 degrees to match the rotated layout around it.
            bitmap = rotateBitmap(bitmap, -90);

            this.binding.zoomImage.setImageBitmap(bitmap);

            this.binding.bottomLayout.setVisibility(View.GONE);
        } catch (Exception ex) {
            this.binding.zoomImage.setImageResource(android.R.color.transparent);
            this.binding.zoomImage.setOnMatrixChangeListener(null);
            this.binding.bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    private void writeJpeg(Bitmap bitmap, File file) throws IOException {
        FileOutputStream fos = new FileOutputStream(file);
        try {
            // The stream is closed in finally even if compress throws; the media scan only runs
            // after a successful write and close.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } finally {
            fos.close();
        }

        // Scanning registers the new file with the media store so that gallery apps can list it.
        MediaScannerConnection.scanFile(this.getContext(), new String[]{file.getPath()}, new String[]{"image/jpeg"},
                null);
    }

    public void saveScreenshot(Bitmap bitmap, String folder, String fileName, String extension) throws IOException {
        Toast.makeText(this.getContext(), "Saving ScreenShot", Toast.LENGTH_LONG).show();
        Date now = new Date();
        // Gives a file name such as "Check <date>_<time>.jpg"; in this pattern hh is the 12-hour
        // clock.
        CharSequence formattedDate = DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

        String mPath = Environment.getExternalStorageDirectory().toString();
        fileName = fileName + " " + formattedDate + "." + extension;

        File screenShotDir = new File(mPath + "/Discount/" + folder);
        // If the folder cannot be created, opening the stream in writeJpeg throws
        // FileNotFoundException, which is an IOException and is reported by saveCheckImage.
        screenShotDir.mkdirs();
        File imageFile = new File(screenShotDir, fileName);

        writeJpeg(bitmap, imageFile);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            Bundle arguments = this.getArguments();
            this.amount = arguments.getString("checkAmount");
            this.currency = arguments.getParcelable("checkCurrency");
            // getBoolean returns false when the key is absent, so a bundle without "isFront" opens
            // on the back side; with no bundle at all the field keeps its default of true.
            this.isFront = arguments.getBoolean("isFront");
            this.description = arguments.getString("checkDescription");
            this.welviTo = arguments.getBoolean("onCheckWelviTo");
            this.title = arguments.getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an activity or an account session, no layout is inflated, binding stays unset,
        // and none of the setup below runs.
        if (getActivity() == null || DiscountApplication.cacheManager.getAccountSession() == null) {
            return rootView;
        }

        // Getting view
        DataBindingUtil.inflate(inflater, R.layout.check_zoom_in_fragment, container, false);
        binding = CheckZoomInFragmentBinding.inflate(inflater, container, false);
        rootView = this.binding.getRoot();

        // Setting Texts
        this.binding.primaryText.setText(description);
        this.binding.amountText.setText(this.amount);

        //Container Back Click
        this.binding.startIcon.setOnClickListener(new BackClickListener());

        this.binding.amountText.setCurrency(this.currency);
        this.binding.amountText.setText(this.amount + "");

        // Setting Flip Icon
        this.binding.endIcon.setOnClickListener(new FlipClickListener());

        // Loading Images
        this.frontImage = DiscountApplication.cacheManager.getChequeFrontImage();
        this.backImage = DiscountApplication.cacheManager.getChequeBackImage();
        this.wizardImage = DiscountApplication.cacheManager.getDepositCheckImage();
        // In welviTo mode the title replaces the description, flipping is disabled and the
        // deposit-check image is shown instead of either side.
        if (this.welviTo == true) {
            this.binding.primaryText.setText(title);
            this.binding.endIcon.setVisibility(View.GONE);
            showCheckImage(wizardImage);
        } else {
            if (this.isFront) {
                showCheckImage(this.frontImage);
            } else {
                showCheckImage(this.backImage);
            }
        }

        // Displaying or Hiding Text
        if (this.binding.bottomLayout.getVisibility() != View.VISIBLE) {
            this.binding.arrowIcon.setVisibility(View.INVISIBLE);
            binding.verticalText.setVisibility(View.INVISIBLE);
        } else {
            this.binding.arrowIcon.setVisibility(View.VISIBLE);
            binding.verticalText.setVisibility(View.VISIBLE);
        }

        // Registering Layout Listener
        this.registerLayoutListener();

        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2020) {
            // An empty grantResults array, as when the request is cancelled, counts as denied.
            boolean isGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (isGranted) {
                saveSelectedImage();
            } else {
                try {

                    // When denied, a popup explaining the permission error is shown, but only
                    // while the fragment is still added.
                    if (isAdded()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded()) {

                                }
                            }
                        });

                        new GenericPopupFragment.PopupBuilder(getActivity()).setIcon(R.drawable.ic_service_automatic_depositap)
                                .setMessageRes(R.string.screenshot_cheak_permition_error)
                                .setRightButtonRes(R.string.general_approval).build().showDialog(getActivity().getSupportFragmentManager());
                    }
                } catch (Throwable throwable) {

                }

            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                    // Back navigation is left to the host activity.
                    getActivity().onBackPressed();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }


    public class FlipClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // The opposite side is shown before isFront is toggled; showCheckImage catches its
                // own errors, so the flag flips even when that side fails to decode, e.g. true
                // shows the back side and becomes false.
                if (CheckZoomFragment.this.isFront) {
                    CheckZoomFragment.this.showCheckImage(CheckZoomFragment.this.backImage);
                    CheckZoomFragment.this.isFront = !CheckZoomFragment.this.isFront;
                } else {
                    CheckZoomFragment.this.showCheckImage(CheckZoomFragment.this.frontImage);
                    CheckZoomFragment.this.isFront = !CheckZoomFragment.this.isFront;
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
