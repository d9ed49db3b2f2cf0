package wizard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screenshots of wizard screens for the save and share actions: a view as it is drawn, the whole
 * content of a scroll view, the activity window, and two captures stacked into one image.
 */
public class BitmapUtils {

    private static BitmapUtils instance;

    public static BitmapUtils getInstance() {
        if (instance == null) {
            instance = new BitmapUtils();
        }
        return instance;
    }

    /**
     * Draws the view at its laid-out size on a white background.
     */
    public static Bitmap captureView(View view) {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Captures the full scrolled content (the scroll view's only child), not just the visible part.
     */
    public static Bitmap captureScrollView(ViewGroup scrollView) {
        if (scrollView.getChildCount() == 0) {
            return captureView(scrollView);
        }
        return captureView(scrollView.getChildAt(0));
    }

    /**
     * Stacks the second bitmap under the first; the result is as wide as the wider of the two.
     * A null part is left out.
     */
    public static Bitmap combineBitmaps(Bitmap top, Bitmap bottom) {
        if (top == null) {
            return bottom;
        }
        if (bottom == null) {
            return top;
        }
        Bitmap result = Bitmap.createBitmap(Math.max(top.getWidth(), bottom.getWidth()),
                top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(top, 0f, 0f, null);
        canvas.drawBitmap(bottom, 0f, top.getHeight(), null);
        return result;
    }

    /**
     * Captures what the activity window currently shows.
     */
    public Bitmap captureActivity(Activity activity) {
        return captureView(activity.getWindow().getDecorView().getRootView());
    }
}
