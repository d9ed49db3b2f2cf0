/*
 * Base view for simple stroked shapes. It holds the paint, a 3dp default stroke width, the colour,
 * and the view size taken in onSizeChanged. onDraw keeps the canvas so subclass draw helpers can
 * use it; that canvas is valid only during the current draw.
 */
package fenvotor.control.views.snshape;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import fenvotor.ocr.common.SNUtils;

/**
 * Base class for views that draw simple shapes.
 *
 */
public abstract class AbstractShapeView extends View {

    protected Canvas canvas;
    protected Paint paint = new Paint();
    protected float strokeWidth;
    protected int width;
    protected int height;
    protected int color;

    public AbstractShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        strokeWidth = SNUtils.dpToPx(context, 3.0f);
    }


    /**
     * Divides as float, so odd sizes keep their half pixel.
     */
    protected float getHalfViewHeight() {
        return height / 2.0f;
    }

    protected float getHalfViewWidth() {
        return width / 2.0f;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        this.canvas = canvas;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;
    }


    @SuppressLint("ResourceType")
    protected void setMainPaintColor(int color) {
        // Stores the value, then resolves it through SNUtils.getColorSafe so the paint gets a
        // colour.
        this.color = color;

        if (paint != null) paint.setColor(SNUtils.getColorSafe(getResources(), color));
    }

    public View getView() {
        return this;
    }
}
