/*
 * Main menu tile made of a card with an icon, a title and a "new" badge. The constructor stores
 * the context and calls initView, which inflates the tile layout, looks up its child views, and
 * applies a title, icon and background read from styled attributes. With no attribute set, those
 * values come from the defaults passed to the TypedArray getters. The setters afterwards only
 * update the looked-up child views.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

import app.attrs.AttrIds;

public class MainMenuCubeItemView extends LinearLayout {

    private String title;
    private ImageView iconView;
    private int iconResId;
    private int backgroundResId;
    private DiscountFontTextView titleView;
    private CardView cardView;
    /**
     * Kept because initView inflates with it, so it must be set before initView runs.
     */
    private Context context;
    private View newBadgeView;

    public MainMenuCubeItemView(Context context) {
        super(context);
        this.context = context;
        initView(null, 0);
    }

    /**
     * Each call inflates another copy of the layout into this view.
     */
    public void initView(AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.main_menu_cube_item_view, this);
        iconView = findViewById(R.id.menuButtonIcon);
        titleView = findViewById(R.id.menuButtonTittle);
        cardView = findViewById(R.id.cardView);
        newBadgeView = findViewById(R.id.new_layout);

        @SuppressLint("ResourceType") final TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attrs, AttrIds.Gravity, defStyle, 0);

        // With attrs null, the title is null, the icon id falls back to 0 and the background falls
        // back to main_menu_cube_button_background. backgroundResId is what resetState restores
        // later.
        title = obtainStyledAttributes.getString(3);
        iconResId = obtainStyledAttributes.getResourceId(1, 0);
        backgroundResId = obtainStyledAttributes.getResourceId(0, R.drawable.main_menu_cube_button_background);

        // The TypedArray must not be read after recycle, so all three values are copied out first.
        obtainStyledAttributes.recycle();
        setTitle(title);
        setIcon(iconResId);
        setButtonBackground(backgroundResId);
    }

    /**
     * Restores the background read in initView and turns enabling and clicking back on, undoing
     * any temporary state a caller applied.
     */
    public void resetState() {
        setButtonBackground(this.backgroundResId);
        this.setEnabled(true);
        this.setClickable(true);
    }

    public void setButtonBackground(int drawableId) {
        cardView.setBackgroundResource(drawableId);
    }

    public void setIcon(int drawableId) {
        iconView.setImageResource(drawableId);
    }

    /**
     * INVISIBLE rather than GONE keeps the badge's space reserved while it is hidden.
     */
    public void setNew(boolean isNew) {
        newBadgeView.setVisibility(isNew ? View.VISIBLE : View.INVISIBLE);
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    /**
     * Only the card changes visibility. This view's own visibility is never changed, so
     * getVisibility and isShown on it do not reflect the call.
     */
    @Override
    public void setVisibility(int visibility) {
        cardView.setVisibility(visibility);
    }
}
