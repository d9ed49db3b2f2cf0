package ui.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Custom list divider for RecyclerView
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    private int dividerSize;
    /**
     * -1 means the orientation is not known yet; it is read once from the first
     * LinearLayoutManager seen and then cached.
     */
    private int orientation = -1;
    private Context context;

    public ListDividerDecoration(Context context, int color, int size) {
        super();
        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(size);
        this.dividerSize = size;
        this.context = context;
    }

    // Draws a vertical divider at the right edge of each child
    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            // The line sits in the gap reserved by getItemOffsets to the right of the child, past
            // its right margin.
            final float leftX = child.getRight() + params.rightMargin;
            canvas.drawLine(leftX, top, leftX, bottom, paint);
        }
    }

    // Draws a horizontal divider at the bottom edge of each child
    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            // Each line is drawn across the padded width in the gap reserved by getItemOffsets
            // below the child, past its bottom margin.
            final float top = child.getBottom() + params.bottomMargin;
            final float bottom = top;
            canvas.drawLine(left, top, right, bottom, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // We can supply forced insets for each item view here in the Rect
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            if (orientation == -1) {
                orientation = ((LinearLayoutManager)parent.getLayoutManager()).getOrientation();
            }
        }

        // Horizontally scrolling lists only need vertical dividers
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Reserves dividerSize pixels after each item: to the right in horizontal lists, below
            // in vertical ones.
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // Draw the dividers that have been inset
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            drawVerticalDividers(canvas, parent);
        } else {
            drawHorizontalDividers(canvas, parent);
        }
    }
}
