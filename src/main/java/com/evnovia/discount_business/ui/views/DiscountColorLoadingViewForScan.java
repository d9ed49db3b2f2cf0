/*
 * A loading indicator that picks its Lottie file from a LoadingColor, plays it at half scale and
 * swallows touches. The color comes from the first styleable attribute and can be changed later
 * through setState, which reloads the matching file. Showing the view restarts the animation, and
 * any other visibility cancels it. Unlike DiscountColorLoadingView, it sets no background and has
 * no caption.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ideomobile.DiscountBusiness.R;

import app.attrs.AttrIds;

public class DiscountColorLoadingViewForScan extends RelativeLayout {
    private final Context context;
    private LottieAnimationView lottieView;
    private LoadingColor color;
    private int colorIndex;

    public DiscountColorLoadingViewForScan(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs, 0);
    }

    private void initView(AttributeSet attrs, int defStyle) {
        RelativeLayout.inflate(context, R.layout.lottie_loading, this);
        lottieView = findViewById(R.id.lottie_view);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AttrIds.loadingViewAttrs, defStyle, 0);
        // Defaults to 0, which is WHITE. A value outside 0 to 3 throws when it is used as an index
        // into values.
        colorIndex = typedArray.getInt(0, 0);
        typedArray.recycle();
        color = LoadingColor.values()[colorIndex];
        loadAnimation();
        setOnTouchListener(new ConsumeTouchListener());
    }

    private void loadAnimation() {
        String fileName = getFileName();
        lottieView.setAnimation(fileName);
        // The half scale is reapplied on every load, including each reload from setState and
        // setVisibility.
        lottieView.setScaleX(0.5f);
        lottieView.setScaleY(0.5f);
        lottieView.playAnimation();
    }

    private String getFileName() {
        // WHITE has no case in the switch, so it keeps this initial file name.
        String fileName = "Loader_white.json";
        switch (color) {
            case BLACK:
                fileName = "Loader_black.json";
                break;
            case GREEN:
                fileName = "Loader_green.json";
                break;
            case NEW_GREEN:
                fileName = "Loader_new_green.json";
                break;
        }
        return fileName;
    }

    public void setState(LoadingColor color) {
        this.color = color;
        loadAnimation();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The animation reloads whenever the view is shown again.
        if (visibility == View.VISIBLE)
            loadAnimation();
        else {
            if (lottieView != null) {
                lottieView.cancelAnimation();
            }
        }
    }

    /**
     * The declaration order matters, because the attribute integer is used directly as an index
     * into values.
     */
    public enum LoadingColor {WHITE, BLACK, GREEN, NEW_GREEN}

    private class ConsumeTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Returning true consumes every touch, so views underneath receive none.
            return true;
        }
    }
}
