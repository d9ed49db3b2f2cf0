/*
 * Shows a preview of a deposited check that the user can flip between front and back and open in a
 * zoom screen. newInstanceFrom copies the amount and status code into the fragment's arguments.
 * onCreate decodes the front and back images from the cache manager's deposit slots into bitmaps.
 * onViewCreated wires the flip and zoom handlers only when a front bitmap exists, and then shows
 * the front side or a placeholder. Zooming re-encodes both bitmaps as JPEG into the cache
 * manager's cheque slots and starts CheckZoomActivity. onDestroy empties the deposit slots unless
 * the activity is only changing configuration.
 */
package app.loans.lobby;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import app.databinding.ConcessionsExpandCheckPreviewBinding;
import tracing.ClickTracer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.loans.CheckZoomActivity;

import java.io.ByteArrayOutputStream;

public class CheckPreviewFragment extends Fragment {
    private String amount;
    private String statusCode;
    /**
     * Starts true to match the showFrontImage call in onViewCreated; FlipClickListener keeps it in
     * step with the side shown.
     */
    private boolean showingFront = true;
    /**
     * Set in onCreate and read in onViewCreated, which the fragment lifecycle runs later.
     */
    private boolean hasFront;
    private Bitmap frontImage;
    private Bitmap backImage;
    private ConcessionsExpandCheckPreviewBinding binding;

    public static CheckPreviewFragment newInstanceFrom(Bundle args) {
        CheckPreviewFragment previewFragment = new CheckPreviewFragment();
        // A fragment that was just constructed normally has no arguments yet, so the null branch
        // usually creates the bundle.
        Bundle arguments = previewFragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        // Only these two keys are carried over; any other entries in args are not copied.
        String checkAmount = args.getString("checkAmount");
        String checkStatusCode = args.getString("statusCode");
        arguments.putString("statusCode", checkStatusCode);
        arguments.putString("checkAmount", checkAmount);
        previewFragment.setArguments(arguments);
        return previewFragment;

    }

    /**
     * Starts making the back image visible
     */
    public void showBackImage() {
        // With no back bitmap, the image view is hidden and the start icon and text2 placeholder
        // are shown in its place.
        if (this.backImage != null) {
            this.binding.endIcon.setVisibility(View.VISIBLE);
            this.binding.startIcon.setVisibility(View.GONE);
            this.binding.endIcon.setImageBitmap(backImage);
            this.binding.text2.setVisibility(View.INVISIBLE);
        } else {
            this.binding.endIcon.setVisibility(View.GONE);
            this.binding.startIcon.setVisibility(View.VISIBLE);
            this.binding.text2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts making the front image visible
     */
    public void showFrontImage() {
        if (this.frontImage != null) {
            this.binding.endIcon.setVisibility(View.VISIBLE);
            this.binding.startIcon.setVisibility(View.GONE);
            this.binding.endIcon.setImageBitmap(frontImage);
            this.binding.text2.setVisibility(View.INVISIBLE);
        } else {
            this.binding.endIcon.setVisibility(View.GONE);
            this.binding.startIcon.setVisibility(View.VISIBLE);
            this.binding.text2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The images come from the shared cache, not from the arguments; if the arguments are
            // null, both bitmaps stay null and hasFront becomes false.
            byte[] frontImageByte = DiscountApplication.cacheManager.getDepositFrontImage();
            byte[] backImageByte = DiscountApplication.cacheManager.getDepositBackImage();
            if (frontImageByte != null) {
                // decodeByteArray returns null for bytes it cannot decode, so hasFront can be
                // false even when cached bytes exist.
                this.frontImage = BitmapFactory.decodeByteArray(frontImageByte, 0, frontImageByte.length);
            }
            if (backImageByte != null) {
                this.backImage = BitmapFactory.decodeByteArray(backImageByte, 0, backImageByte.length);
            }

            this.amount = arguments.getString("checkAmount");
            this.statusCode = arguments.getString("statusCode");
        }

        hasFront = this.frontImage != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ConcessionsExpandCheckPreviewBinding.inflate(inflater, container, false);
        this.binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener());

        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // During a rotation the fragment is recreated and onCreate reads the cache again, so the
        // deposit images must survive this pass.
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            return;
        }
        DiscountApplication.cacheManager.setDepositFrontImage(null);
        DiscountApplication.cacheManager.setDepositBackImage(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // row2 is hidden in both branches below.
        this.binding.row2.setVisibility(View.GONE);
        if (hasFront) {
            this.binding.actionButton.setOnClickListener(new FlipClickListener());
            this.binding.closeButton.setOnClickListener(new ZoomClickListener());
            this.binding.endIcon.setOnClickListener(new ZoomClickListener());
            this.showFrontImage();
        } else {
            // Without a front image, the flip and zoom controls are hidden and their listeners
            // removed, so neither can be triggered.
            this.binding.actionButton.setVisibility(View.INVISIBLE);
            this.binding.closeButton.setVisibility(View.INVISIBLE);


            this.binding.actionButton.setOnClickListener(null);
            this.binding.closeButton.setOnClickListener(null);
            this.binding.endIcon.setOnClickListener(null);

            // frontImage is null on this path, so this shows the placeholder.
            this.showFrontImage();

        }
    }

    private class FlipClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                if (showingFront) {
                    showBackImage();
                    showingFront = false;
                } else {
                    showFrontImage();
                    showingFront = true;
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ZoomClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Zoom needs both sides; if either is missing, a click only records the trace.
                if (frontImage != null && backImage != null) {
                    Intent intent = new Intent(getActivity(), CheckZoomActivity.class);

                    ByteArrayOutputStream frontStream = new ByteArrayOutputStream();
                    // Both sides are re-encoded as JPEG at quality 100, so the zoom screen
                    // receives JPEG bytes whatever format the deposit cache held.
                    frontImage.compress(Bitmap.CompressFormat.JPEG, 100, frontStream);
                    byte[] frontBytes = frontStream.toByteArray();

                    ByteArrayOutputStream backStream = new ByteArrayOutputStream();
                    backImage.compress(Bitmap.CompressFormat.JPEG, 100, backStream);
                    byte[] backBytes = backStream.toByteArray();

                    // These are the cheque slots, not the deposit slots, so clearing the deposit
                    // slots in onDestroy leaves the images the zoom screen reads untouched.
                    DiscountApplication.cacheManager.setChequeFrontImage(frontBytes);
                    DiscountApplication.cacheManager.setChequeBackImage(backBytes);

                    intent.putExtra("checkAmount", amount);
                    // Tells the zoom screen which side to open on, matching the side shown in the
                    // preview.
                    intent.putExtra("isFront", showingFront);
                    intent.putExtra("checkDescription", getString(R.string.checkZoomIn_check_for_discounting));
                    startActivity(intent);
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // The listener removes itself on the first layout pass, so it runs only once.
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            binding.getRoot().getHeight();
        }
    }
}
