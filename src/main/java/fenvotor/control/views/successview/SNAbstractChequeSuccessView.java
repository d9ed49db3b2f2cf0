/*
 * Draws a success mark: a filled circle sized by the view width, with a check-mark polyline on
 * top. When the image-background flag is set, it skips both and draws nothing of its own. The
 * circle colour goes straight onto a private circle paint. The check colour goes through the
 * inherited setMainPaintColor onto the shared paint.
 */
package fenvotor.control.views.successview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import fenvotor.control.views.snshape.AbstractShapeView;
import fenvotor.ocr.common.SNUtils;

/**
 * Success view drawing a check sign on a background circle.
 */
public class SNAbstractChequeSuccessView extends AbstractShapeView {


    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean useImageBackground;

    public SNAbstractChequeSuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void drawBackgroundCircle() {
        initCirclePaint();
        // Both the radius and the centre come from half the width. In a view taller than it is
        // wide the circle fits; in a wider view it is clipped at top and bottom.
        canvas.drawCircle(getHalfViewWidth(), getHalfViewHeight(), getHalfViewWidth(), circlePaint);
    }

    private void drawCheckSign() {
        initSignPaint();

        // Points are fractions of the view size. In a 100x100 view the check runs (27,49) to
        // (45,68) to (73,31).
        Path path = new Path();
        path.moveTo(width * 0.27f, height * 0.49f);
        path.lineTo(width * 0.45f, height * 0.68f);
        path.lineTo(width * 0.73f, height * 0.31f);

        canvas.drawPath(path, paint);
    }

    private void initCirclePaint() {
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(strokeWidth);
    }

    private void initSignPaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(strokeWidth);

    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once the flag is set, neither the circle nor the check is drawn.
        if(useImageBackground) return;

        drawBackgroundCircle();
        drawCheckSign();
    }

    /**
     * Sets color of successfully detected check. This color is used for drawing check sign.
     *
     * @param colorRes Color resource which will used.
     */
    public void setSuccessSignColor(int colorRes) {
        setMainPaintColor(colorRes);
    }

    /**
     * Sets color of background circle.
     *
     * @param colorRes Color resource which will used.
     */
    public void setBackgroundCircleColor(int colorRes) {

        // Resolves the value through SNUtils.getColorSafe at call time, unlike the sign colour,
        // which is applied to the shared paint.
        if (circlePaint != null) circlePaint.setColor(SNUtils.getColorSafe(getResources(), colorRes));

    }

    public void setIsImageDrawableUsedAsBackground(boolean maintainCheckmarkBackground) {
        // Pass true to leave drawing to a background image; see onDraw.
        this.useImageBackground = maintainCheckmarkBackground;
    }
}
