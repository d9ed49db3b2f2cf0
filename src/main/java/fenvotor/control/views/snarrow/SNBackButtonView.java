/*
 * Draws a back-button glyph as round-capped strokes: a chevron, a chevron with a horizontal shaft,
 * or an X. The side chooses whether the arrow forms point left or right. onDraw keeps the canvas
 * and rebuilds the inherited paint from the stored colour, then draws the chosen shape over the
 * inherited width and height. Setters only store values. arrowOffset insets line ends from the
 * view edges so round caps are not clipped.
 */
package fenvotor.control.views.snarrow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import fenvotor.control.models.uicustomization.SNChequeBackButtonViewUICustomization;
import fenvotor.control.views.snshape.AbstractShapeView;
import fenvotor.ocr.common.SNUtils;

/**
 * Simple arrow view for back button.
 */
public class SNBackButtonView extends AbstractShapeView {

    private SNChequeBackButtonViewUICustomization.SNShape shape;
    private SNChequeBackButtonViewUICustomization.SNSide side;
    private final float arrowOffset;

    public SNBackButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Overrides the base 3dp stroke with 2dp.
        strokeWidth = SNUtils.dpToPx(context, 2.0f);
        arrowOffset = SNUtils.dpToPx(context, 1.35f);
    }



    private void drawShape() {
        // With no shape set, nothing is drawn.
        if (shape == null)
            return;

        switch (shape) {
            case ARROW_HEAD:
                Path arrowHead = buildArrowPath(side);
                canvas.drawPath(arrowHead, paint);
                break;
            case ARROW_HEAD_AND_TAIL:
                drawArrowWithTail();
                break;
            case X:
                drawX();
                break;
        }
    }

    private void drawArrowWithTail() {

        // The shaft is added as a second subpath of the chevron path. It spans the full width at
        // mid-height, inset by arrowOffset, so a single drawPath strokes both parts.
        Path arrowHead = buildArrowPath(side);

        switch (side) {
            case RIGHT: {
                arrowHead.moveTo(width - arrowOffset, height * 0.5f);
                arrowHead.lineTo(arrowOffset, height * 0.5f);

                canvas.drawPath(arrowHead, paint);
                break;
            }

            case LEFT: {
                arrowHead.moveTo(arrowOffset, height * 0.5f);
                arrowHead.lineTo(width - arrowOffset, height * 0.5f);

                canvas.drawPath(arrowHead, paint);
                break;
            }
        }
    }

    private void drawX() {

        final float offset = arrowOffset;

        // The X fills a square whose side equals the view height, centred horizontally. Example: a
        // 100x40 view gives xWidth 50 and xHeight 20, so the strokes run between x = 30 + offset
        // and x = 70 - offset.
        int xWidth = getMeasuredWidth() / 2;
        int xHeight = getMeasuredHeight() / 2;

        canvas.drawLine(xWidth + offset - xHeight, offset, xWidth + xHeight - offset, height - offset, paint);
        canvas.drawLine(xWidth + xHeight - offset, offset, xWidth + offset - xHeight, height - offset, paint);
    }

    /**
     * The chevron's tip sits at the chosen outer edge, at mid-height. Its arms begin 2 *
     * arrowOffset past the centre line, in the half nearest the tip. Example: a 48x48 view with
     * offset 2 and RIGHT gives points (28,2), (46,24), (28,46).
     */
    private Path buildArrowPath(SNChequeBackButtonViewUICustomization.SNSide side) {
        Path arrowHead = new Path();

        switch (side) {
            case RIGHT:
                arrowHead.moveTo(width * 0.5f + 2 * arrowOffset, arrowOffset);
                arrowHead.lineTo(width - arrowOffset, height * 0.5f);
                arrowHead.lineTo(width * 0.5f + 2 * arrowOffset, height - arrowOffset);
                break;
            case LEFT:
                arrowHead.moveTo(width * 0.5f - 2 * arrowOffset, arrowOffset);
                arrowHead.lineTo(arrowOffset, height * 0.5f);
                arrowHead.lineTo(width * 0.5f - 2 * arrowOffset, height - arrowOffset);
                break;
        }

        return arrowHead;
    }

    private void initPaint() {
        // A fresh paint is made on every draw. setMainPaintColor must run after this so that the
        // new paint receives the colour.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(strokeWidth);

        setMainPaintColor(color);
    }


    protected void onDraw(Canvas canvas) {
        // The canvas field must be set before drawShape and its helpers draw on it.
        this.canvas = canvas;
        super.onDraw(canvas);

        initPaint();
        drawShape();
    }

    /**
     * Sets shape of back button.
     *
     * @param shape Enum value representing button shape.
     */
    public void setShape(SNChequeBackButtonViewUICustomization.SNShape shape) {
        this.shape = shape;
    }

    /**
     * Sets side of back button. It can be left or right.
     *
     * @param side Enum value representing side.
     */
    public void setSide(SNChequeBackButtonViewUICustomization.SNSide side) {
        this.side = side;
    }

    public void setColor(int colorToSet) {
        // Stores the raw value; initPaint resolves it through setMainPaintColor on the next draw.
        this.color = colorToSet;
    }
}
