package wizard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Bitmap helpers for the wizards' saved images: a view drawn to a bitmap, and two bitmaps stacked
 * one above the other.
 */
public class BitmapUtils
{
    /**
     * Draws the view as it is laid out; the view must already have a width and height.
     */
    public static Bitmap getBitmapFromView(View view)
    {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (view.getBackground() != null)
        {
            view.getBackground().draw(canvas);
        }
        else
        {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The first bitmap on top and the second below it, as wide as the wider of the two.
     */
    public static Bitmap mergeBitmaps(Bitmap top, Bitmap bottom)
    {
        Bitmap merged = Bitmap.createBitmap(Math.max(top.getWidth(), bottom.getWidth()),
                top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        canvas.drawBitmap(top, 0f, 0f, null);
        canvas.drawBitmap(bottom, 0f, top.getHeight(), null);
        return merged;
    }
}
