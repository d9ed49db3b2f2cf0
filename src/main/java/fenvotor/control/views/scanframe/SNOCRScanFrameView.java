/*
 * Draws a scanning target frame centred in the view, with a translucent black overlay dimming
 * everything outside it. Each onDraw rebuilds both paints from the stored cap, join, colour and
 * stroke width. It then recomputes the frame rectangle from the current view size, sizePercent and
 * aspectRatio, clears a hole for the frame in the overlay, and strokes either a rounded rectangle
 * or four corner brackets. The setters only store values, converting dp to px with the density
 * read in init, so changes show on the next draw. After each draw the frame width in px is passed
 * to the listener.
 */
package fenvotor.control.views.scanframe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import app.FrameWidthListener;
import frames.ScanFrameView;

import fenvotor.control.models.uicustomization.SNChequeUICustomization;
import fenvotor.ocr.common.SNUtils;

/**
 * FrameView is responsible for drawing target frame.
 *
 */
public class SNOCRScanFrameView extends View implements ScanFrameView {

    private static final String TAG = SNOCRScanFrameView.class.getName();
    private Context context;
    private FrameWidthListener listener;
    private float right;
    private float left;
    private float bottom;
    private float top;
    private float cornerRadius;
    private float lineLength;
    private int width;
    private int height;
    private Paint strokePaint;
    private Paint.Join strokeJoin;
    private int colorRes;
    private float sizePercent;
    private float strokeWidth;
    private Paint.Cap strokeCap;
    private SNChequeUICustomization.SNFrameShapeType shapeType;
    private float aspectRatio;
    private boolean initialized;
    private float density;
    private Paint overlayPaint;

    public SNOCRScanFrameView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // init runs from the constructor, so density is already set before any dp-based setter is
        // called.
        if (!initialized) {
            init();
        }
    }

    /**
     * Scales the view size by sizePercent, then shrinks one side to fit aspectRatio. Example: a
     * 1000x800 view gives an 880x704 box; 704 * 2.1266 ≈ 1497 exceeds 880, so height becomes 880 /
     * 2.1266 ≈ 413.8 and the frame is 880x413.8.
     */
    private void computeFrameRect() {
        float height = this.height * sizePercent / 100f - 0;
        float width = this.width * sizePercent / 100f;

        float proposedFrameWidth = height * aspectRatio;
        if (proposedFrameWidth > width && aspectRatio != 0) {
            height = width / aspectRatio;
        } else {
            width = proposedFrameWidth;
        }

        // The view size is halved with int division, so an odd dimension rounds down. For the
        // example: left = 500 - 440 = 60 and top = 400 - 206.9 = 193.1.
        left = (this.width / 2) - (width / 2f);
        top = (this.height / 2) - (height / 2f);
        right = left + width;
        bottom = top + height;
        // Corner brackets have square corners, so the overlay cutout drawn with cornerRadius must
        // be square too. This overwrites any radius set earlier.
        if (shapeType == SNChequeUICustomization.SNFrameShapeType.CORNERS) {
            setCornerRadius(0f);
        }
        Log.d(TAG, "target drawer: " + toString());
    }

    /**
     * Builds four L-shaped brackets, one per corner, with each leg `length` px long. Each bracket
     * starts with moveTo, so the brackets are separate subpaths and are not joined.
     */
    private Path buildCornersPath(float left, float top, float right, float bottom, float length) {
        Path cornersPath = new Path();

        cornersPath.moveTo(left, top + length);
        cornersPath.lineTo(left, top);
        cornersPath.lineTo(left + length, top);

        cornersPath.moveTo(right - length, top);
        cornersPath.lineTo(right, top);
        cornersPath.lineTo(right, top + length);

        cornersPath.moveTo(left, bottom - length);
        cornersPath.lineTo(left, bottom);
        cornersPath.lineTo(left + length, bottom);

        cornersPath.moveTo(right - length, bottom);
        cornersPath.lineTo(right, bottom);
        cornersPath.lineTo(right, bottom - length);

        return cornersPath;
    }

    private void drawCorners(Canvas canvas) {
        // A stroke is centred on its path, so the rectangle is pushed out by half the stroke
        // width. This keeps the stroke's inner edge on the frame rectangle.
        float w = strokePaint.getStrokeWidth() / 2f;
        canvas.drawPath(buildCornersPath(left - w, top - w, right + w, bottom + w, lineLength), strokePaint);
    }

    private void drawFrame(Canvas canvas) {

        float w = strokePaint.getStrokeWidth() / 2f;
        float l = left - w;
        float t = top - w;
        float r = right + w;
        float b = bottom + w;
        // With no shape type set, only the overlay is drawn.
        if (shapeType != null) {
            switch (shapeType) {
                case RECTANGLE:
                    RectF rect = new RectF(l, t, r, b);
                    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint);
                    break;
                case CORNERS:
                    drawCorners(canvas);
                    break;
            }
        }
    }

    /**
     * Fills the whole canvas with the dim paint, then draws the frame rectangle in CLEAR mode to
     * cut a transparent hole. The hole matches the outer edge of the stroke.
     */
    private void drawOverlay(Canvas canvas) {
        PorterDuffXfermode pdf = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        RectF rect = new RectF();
        float w = strokeWidth / 2f;
        rect.set(left - w, top - w, right + w, bottom + w);
        canvas.drawPaint(overlayPaint);
        overlayPaint.setXfermode(pdf);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, overlayPaint);
        overlayPaint.setXfermode(null);
    }

    private void initOverlayPaint() {

        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Black at alpha 212 of 255.
        overlayPaint.setColor(Color.argb(212, 0, 0, 0));
        overlayPaint.setStyle(Paint.Style.FILL);
        if (strokeCap != null) {
            overlayPaint.setStrokeCap(strokeCap);
        }

        if (strokeJoin != null) {
            overlayPaint.setStrokeJoin(strokeJoin);
        }
    }

    @SuppressLint("ResourceAsColor")
    private void initStrokePaint() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        if (strokeJoin != null) {
            strokePaint.setStrokeJoin(strokeJoin);
        }

        if (strokeCap != null) {
            strokePaint.setStrokeCap(strokeCap);
        }

        // colorRes is first treated as a colour resource id. If the lookup throws, the value is
        // used as a raw ARGB colour. A value of 0 keeps the paint's default colour.
        if (colorRes != 0) {
            try {
                strokePaint.setColor(getResources().getColor(colorRes));
            } catch (Exception e) {
                strokePaint.setColor(colorRes);
                e.printStackTrace();
            }
        }
    }


    void init() {
        // The software layer makes the CLEAR draw in drawOverlay punch through to transparent
        // pixels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        density = context.getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.TRANSPARENT);
        initialized = true;
        // These are fixed defaults: the frame uses at most 88% of each view dimension.
        aspectRatio = 2.1265821f;
        sizePercent = 88f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The order is needed. The paints must exist before the frame is sized and drawn.
        // computeFrameRect may reset cornerRadius before the overlay uses it. The frame is drawn
        // after the overlay so the stroke is not cleared.
        initStrokePaint();
        initOverlayPaint();
        computeFrameRect();
        drawOverlay(canvas);
        drawFrame(canvas);
        if (listener != null) {
            // This fires on every draw, even when the width has not changed.
            listener.onFrameWidthChanged(Math.abs(right - left));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until the first size change both are 0, which gives a zero-size frame at the origin.
        width = w;
        height = h;
    }

    @Override
    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = SNUtils.dpToPx(getContext(),cornerRadius);
    }

    /**
     * Sets type of scanning frame. It can be either rounded corners or rounded rectangle.
     *
     * @param frameType - type of frame
     */
    @Override
    public void setFrameShapeType(SNChequeUICustomization.SNFrameShapeType frameType) {
        this.shapeType = frameType;
    }

    @Override
    public void setFrameStrokeCap(final Paint.Cap strokeCap) {
        this.strokeCap = strokeCap;
    }

    @Override
    public void setFrameStrokeJoin(final Paint.Join strokeJoin) {
        this.strokeJoin = strokeJoin;
    }

    @Override
    public void setLineLength(float lineLength) {
        // Takes dp and stores px.
        this.lineLength = density * lineLength;
    }

    public void setScanFrameColorRes(int scanFrameColorRes) {
        // Resolved only in initStrokePaint; see there for how the value is read.
        this.colorRes = scanFrameColorRes;
    }

    public void setFrameWidthListener(FrameWidthListener listener) {
        this.listener = listener;
    }

    @Override
    public void setStrokeWidth(float strokeWidth) {
        // Takes dp and stores px. The stored value is used both for the stroke and for the overlay
        // cutout margin.
        this.strokeWidth = density * strokeWidth;
    }


}
