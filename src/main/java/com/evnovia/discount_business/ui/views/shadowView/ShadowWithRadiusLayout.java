/*
 * Does the same drawing as the ConstraintLayout variant, but on a RelativeLayout. After the layout
 * draws itself, a shadow described by radii, blur, offsets and color is handed to ShadowRenderer,
 * and the rounded clip is then installed on every draw, whatever the clipChildren setting. On
 * attach it turns off clipping of children in its parent, so this view may draw outside its own
 * bounds. Attributes are read once in the constructor, and the setters invalidate.
 */
package com.evnovia.discount_business.ui.views.shadowView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.attrs.AttrIds;

import shadow.ShadowConfig;
import shadow.ShadowRenderer;

/**
 * Displays a layout with rounded corners and a shadow surrounding it
 */
public class ShadowWithRadiusLayout extends RelativeLayout {

    private float bottomLeftRadius;
    private float bottomRightRadius;
    private float topLeftRadius;
    private float topRightRadius;

    private Path clipPath;

    private float shadowBlurRadius;
    private float shadowOffsetX;
    private float shadowOffsetY;
    private int shadowColor;

    public ShadowWithRadiusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipPath = new Path();
        readAttributes(context, attrs);
    }

    /**
     * Clamps local copies of the radii, leaving the fields unchanged. For each edge, if its two
     * corner radii sum past the edge length, all four are multiplied by length over sum, which
     * keeps their ratios; later checks use the scaled values. Example: height 50 with top-right 30
     * and bottom-right 40 sums to 70, so each radius is multiplied by about 0.714, giving about
     * 21.4 and 28.6.
     */
    private void clipToRoundedCorners(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float topLeftRadius = this.topLeftRadius;
        float topRightRadius = this.topRightRadius;
        float bottomRightRadius = this.bottomRightRadius;
        float bottomLeftRadius = this.bottomLeftRadius;

        // Ensure the radii along each edge do not exceed the length of that edge
        if (topLeftRadius + topRightRadius > width) {
            float scale = width / (topLeftRadius + topRightRadius);
            topLeftRadius *= scale;
            topRightRadius *= scale;
            bottomRightRadius *= scale;
            bottomLeftRadius *= scale;
        }
        if (topRightRadius + bottomRightRadius > height) {
            float scale = height / (topRightRadius + bottomRightRadius);
            topLeftRadius *= scale;
            topRightRadius *= scale;
            bottomRightRadius *= scale;
            bottomLeftRadius *= scale;
        }
        if (bottomRightRadius + bottomLeftRadius > width) {
            float scale = width / (bottomRightRadius + bottomLeftRadius);
            topLeftRadius *= scale;
            topRightRadius *= scale;
            bottomRightRadius *= scale;
            bottomLeftRadius *= scale;
        }
        if (topLeftRadius + bottomLeftRadius > height) {
            float scale = height / (topLeftRadius + bottomLeftRadius);
            topLeftRadius *= scale;
            topRightRadius *= scale;
            bottomRightRadius *= scale;
            bottomLeftRadius *= scale;
        }

        // Arcs run clockwise from the top-left. arcTo without forceMoveTo links each arc to the
        // previous end with a straight edge, and close adds the left edge.
        clipPath.reset();

        // Top-left corner

        clipPath.arcTo(new RectF(0, 0, 2 * topLeftRadius, 2 * topLeftRadius), 180, 90, false);
        // Top-right corner
        clipPath.arcTo(new RectF(width - 2 * topRightRadius, 0, width, 2 * topRightRadius), -90, 90, false);
        // Bottom-right corner
        clipPath.arcTo(new RectF(width - 2 * bottomRightRadius, height - 2 * bottomRightRadius, width, height), 0, 90, false);
        // Bottom-left corner
        clipPath.arcTo(new RectF(0, height - 2 * bottomLeftRadius, 2 * bottomLeftRadius, height), 90, 90, false);


        clipPath.close();

        // A clip failure is only logged; drawing then continues without the rounded clip.
        try {
            canvas.clipPath(clipPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enables onDraw, which a ViewGroup otherwise skips, then reads AttrIds.shadowAttrs. Index 0
     * is the shared radius; 1 to 4 are the bottom-left, top-left, bottom-right and top-right
     * radii; 5 is color; 6 is blur, default 1 px; 7 and 8 are the x and y offsets.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.shadowAttrs);
        try {
            shadowBlurRadius = a.getDimension(6, 1);
            shadowOffsetX = a.getDimension(7, 0);
            shadowOffsetY = a.getDimension(8, 0);
            shadowColor = a.getColor(5, 0);
            // The shared radius and the per-corner radii are all used as read.
            float radius = a.getDimension(0, 0);
            topLeftRadius = a.getDimension(2, 0);
            bottomLeftRadius = a.getDimension(1, 0);
            topRightRadius = a.getDimension(4, 0);
            bottomRightRadius = a.getDimension(3, 0);
            // A per-corner value of exactly 0 counts as unset and falls back to the shared radius.
            if (topLeftRadius == 0) {
                topLeftRadius = radius;
            }
            if (bottomLeftRadius == 0) {
                bottomLeftRadius = radius;
            }
            if (topRightRadius == 0) {
                topRightRadius = radius;
            }
            if (bottomRightRadius == 0) {
                bottomRightRadius = radius;
            }
        } finally {
            // Recycled even if a read throws; the array is not used afterwards.
            a.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Assumes the parent is a ViewGroup, since the cast throws otherwise. Turning off the
        // parent's clipChildren lets this view draw outside its own bounds.
        ViewGroup parent = (ViewGroup) getParent();
        parent.setClipChildren(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Radii and offsets go to the shadow config as truncated ints, so 7.9 px becomes 7; blur
        // stays a float.
        ShadowRenderer.draw(canvas, this, ShadowConfig.obtain()
                .setColor(shadowColor)
                .setRadiusTopLeft((int) topLeftRadius)
                .setRadiusTopRight((int) topRightRadius)
                .setRadiusBottomLeft((int) bottomLeftRadius)
                .setRadiusBottomRight((int) bottomRightRadius)
                .setBlurRadius(shadowBlurRadius)
                .setOffsetX((int) shadowOffsetX)
                .setOffsetY((int) shadowOffsetY));
        // Installed after the shadow, so only what is drawn afterwards, including the children, is
        // clipped to the rounded shape.
        clipToRoundedCorners(canvas);
    }

    public void setRadius(float radius) {
        topLeftRadius = radius;
        topRightRadius = radius;
        bottomRightRadius = radius;
        bottomLeftRadius = radius;
        invalidate();
    }

    public void setShadowColor(int color) {
        this.shadowColor = color;
        invalidate();
    }

    public void setShadowRadius(float radius) {
        this.shadowBlurRadius = radius;
        invalidate();
    }
}
