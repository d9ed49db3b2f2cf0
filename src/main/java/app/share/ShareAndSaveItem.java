/*
 * Builds one menu line view from a label string ID, an icon drawable ID and a click listener.
 */
package app.share;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ShareSaveMenuLineBinding;

public class ShareAndSaveItem extends ConstraintLayout {

    private ShareSaveMenuLineBinding shareAndSaveLine;

    public ShareAndSaveItem(@NonNull Context context,
                            int titleTextId,
                            int iconId,
                            OnClickListener onClickListener) {
        super(context);

        // Inflated with attachToParent true, so the line layout becomes a child of this
        // ConstraintLayout. The click listener is set on that inflated root, not on this view.
        shareAndSaveLine = ShareSaveMenuLineBinding.inflate(LayoutInflater.from(context), this, true);
        shareAndSaveLine.iconView.setImageResource(iconId);
        shareAndSaveLine.labelText.setText(context.getString(titleTextId));
        shareAndSaveLine.getRoot().setOnClickListener(onClickListener);
    }
}
