package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the rows of a lobby list: each item gets the given dimension as its side margins and as
 * the gap above it.
 */
public class ForeignMarginDecoration extends RecyclerView.ItemDecoration {
    private final int margin;

    public ForeignMarginDecoration(Context context, int marginDimenRes) {
        this.margin = (int) context.getResources().getDimension(marginDimenRes);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = margin;
        outRect.right = margin;
        outRect.top = margin;
    }
}
