package com.evnovia.discount_business.ui.views.dots;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal dotted divider line across the view's width.
 */
public class DotLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DotLineView(Context context) {
        this(context, null);
    }

    public DotLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.max(1f, getHeight() / 2f);
        float step = radius * 4f;
        float y = getHeight() / 2f;
        for (float x = radius; x < getWidth(); x += step) {
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
