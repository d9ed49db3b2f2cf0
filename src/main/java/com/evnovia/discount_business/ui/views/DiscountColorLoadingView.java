/*
 * A loading overlay that inflates a Lottie layout, paints a translucent white background and plays
 * an animation. It consumes every touch, so views underneath receive none. Showing it restarts
 * playback. Hiding it cancels playback and clears the optional caption set through
 * setAnimationText.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ideomobile.DiscountBusiness.R;

import app.attrs.AttrIds;

public class DiscountColorLoadingView extends RelativeLayout {
    private final Context context;
    private LottieAnimationView lottieView;
    private LoadingColor color;
    private int colorIndex;
    private TextView loadingText;

    public DiscountColorLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs, 0);
    }

    private void initView(AttributeSet attrs, int defStyle) {
        RelativeLayout.inflate(context, R.layout.lottie_loading, this);
        lottieView = findViewById(R.id.lottie_view);
        loadingText = findViewById(R.id.animationText);
        setBackground(new ColorDrawable(context.getResources().getColor(R.color.white_50a)));
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AttrIds.loadingViewAttrs, defStyle, 0);
        // Reads the first attribute of AttrIds.loadingViewAttrs, defaulting to 3, which is
        // NEW_GREEN's ordinal.
        colorIndex = typedArray.getInt(0, 3);
        // The TypedArray is recycled as soon as the value has been read.
        typedArray.recycle();

        // An attribute value outside 0 to 3 throws ArrayIndexOutOfBoundsException here.
        color = LoadingColor.values()[colorIndex];
        // the attribute value is overridden: the new green loader is always used
        color = LoadingColor.NEW_GREEN;
        loadAnimation();
        // Setting this listener makes the overlay absorb every touch it receives.
        setOnTouchListener(new ConsumeTouchListener());
    }

    private void loadAnimation() {
        String fileName = getFileName();
        lottieView.setAnimation(fileName);
        lottieView.playAnimation();
    }

    private String getFileName() {
        // every state shares the same animation file
        color.ordinal();
        return "Loader.json";
    }

    /**
     * The caption stays visible until the view is set to a non-visible state, which blanks and
     * hides it.
     */
    public void setAnimationText(String text) {
        loadingText.setText(text);
        loadingText.setVisibility(VISIBLE);
    }

    /**
     * Stores the color, then reloads the animation and restarts its playback.
     */
    public void setState(LoadingColor color) {
        this.color = color;
        loadAnimation();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Showing restarts the animation, and any other state stops it and clears the caption.
        if (visibility == View.VISIBLE)
            loadAnimation();
        else {
            if (lottieView != null) {
                lottieView.cancelAnimation();
            }
            loadingText.setText("");
            loadingText.setVisibility(INVISIBLE);
        }
    }

    public enum LoadingColor {WHITE, BLACK, GREEN, NEW_GREEN}

    private class ConsumeTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Returning true marks each touch as handled.
            return true;
        }
    }
}
