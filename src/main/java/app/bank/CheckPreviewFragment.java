/*
 * Fragment that shows a full-size check image rotated a quarter turn counterclockwise. It fades in
 * when its view is created, and fades out and removes itself when the close icon is tapped. The
 * bitmap reaches it only through newInstance.
 */
package app.bank;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.databinding.CheckDisplayExpandBinding;
import tracing.ClickTracer;
import app.ui.animation.FadeInAnimation;
import app.ui.animation.FadeOutAnimation;

public class CheckPreviewFragment extends Fragment {

    private Bitmap bitmap;
    private CheckDisplayExpandBinding binding;

    /**
     * Returns a new bitmap drawn through a rotation matrix with filtering on; a 1200x800 image
     * rotated by -90 becomes 800x1200.
     */
    public static Bitmap rotateBitmap(Bitmap original, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    public static CheckPreviewFragment newInstance(Bitmap bitmap) {
        CheckPreviewFragment checkPreviewFragment = new CheckPreviewFragment();
        // The bitmap is kept only in this field, not in the fragment arguments. An instance
        // recreated by the framework therefore starts with null, and the check in onViewCreated
        // then leaves the image empty.
        checkPreviewFragment.bitmap = bitmap;

        return checkPreviewFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = CheckDisplayExpandBinding.inflate(inflater, container, false);

        FadeInAnimation.apply(this.binding.getRoot());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.binding.icon_image.setOnClickListener(new CheckPreviewFragment.CloseClickListener());
        // setOnClickListener makes the view clickable even with a null listener, so taps on the
        // background are consumed here instead of reaching views beneath the preview.
        this.binding.rootLayout.setOnClickListener(null);

        if (this.bitmap != null) {
            this.binding.zoomImageView.setImageBitmap(rotateBitmap(this.bitmap, -90));
        }
    }

    private class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            // try/finally makes onClickExit pair with onClickEnter even when the fade or the
            // fragment removal throws.
            try {
                FadeOutAnimation.apply(CheckPreviewFragment.this.binding.getRoot());
                CheckPreviewFragment.this.getActivity().getSupportFragmentManager().beginTransaction().remove(CheckPreviewFragment.this).commit();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
