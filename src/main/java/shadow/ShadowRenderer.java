/*
 * Paints a blurred, offset shadow shaped like a view's rounded rectangle onto a canvas. draw
 * builds the outline with buildRoundedPath and clips the canvas to the view's bounds, grown by the
 * shadow size and shifted by the offset. It then cuts the unshifted outline out of that clip and
 * fills the shifted outline with a blurred paint, so only the part of the shadow outside the
 * view's own shape shows. The paint, path and rect are static and are overwritten by every call.
 */
package shadow;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.Log;
import android.view.View;

public class ShadowRenderer {

    private static Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static Path path = new Path();
    private static RectF rect = new RectF();

    public static void draw(Canvas canvas, View target, ShadowConfig shadowConfig) {

        checkNotNull(canvas);
        checkNotNull(target);
        checkNotNull(shadowConfig);

        //判断目标View的父 View, 不是软件图层时先切换图层并跳过本次绘制
        View parent = (View) target.getParent();
        // BlurMaskFilter is not applied under hardware acceleration, so a parent without a
        // software layer is switched to one and this call draws nothing; the shadow appears on a
        // later draw pass. The target must have a parent that is a View.
        if (parent.getLayerType() != View.LAYER_TYPE_SOFTWARE) {
            parent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            return;
        }

        // Both exit paths below restore to this count, which undoes the clip and the translation.
        int save = canvas.save();

        int height = target.getHeight();
        int width = target.getWidth();

        int offsetX = shadowConfig.offsetX;
        int offsetY = shadowConfig.offsetY;
        // The clip margin is 1.3 times the blur radius, so a blur of 10 gives 13 pixels on each
        // side.
        float shadowSize = shadowConfig.blurRadius * 1.3f;

        // This must run before rect is set below, because buildRoundedPath reuses the same rect
        // for its corner arcs.
        buildRoundedPath(width, height, shadowConfig);

        //设置边界
        rect.left = offsetX - shadowSize;
        // Example: a 100x50 view with offset (4, 6) and blur 10 gives a clip of left -9, top -7,
        // right 117, bottom 69.
        rect.top = offsetY - shadowSize;
        rect.right = width + offsetX + shadowSize;
        rect.bottom = height + offsetY + shadowSize;

        //兼容 Android Oreo 含以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipRect(rect);
            Log.d("Checker", "Build.VERSION.SDK_INT >= 26");
        } else {
            // Before Oreo, REPLACE swaps the current clip for rect instead of intersecting with
            // it.
            canvas.clipRect(rect, Region.Op.REPLACE);
        }

        try {
            /**
             * 讲自定义的 path 从画布中挖去
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutPath(path);
            } else {
                canvas.clipPath(path, Region.Op.DIFFERENCE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            canvas.restoreToCount(save);
            shadowConfig.recycle();
            return;
        }

        //画布平移到阴影偏移处
        canvas.translate(offsetX, offsetY);

        // Shadow Border
        paint.setColor(shadowConfig.color);

        //模糊
        paint.setMaskFilter(
                new BlurMaskFilter(shadowConfig.blurRadius, BlurMaskFilter.Blur.NORMAL)
        );

        // draw
        canvas.drawPath(path, paint);

        // best do not forget recycle ！
        // 做好不要忘记回收！
        canvas.restoreToCount(save);
        // The config is recycled on both completing paths, so the caller must not keep using it.
        shadowConfig.recycle();
    }

    private static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new RuntimeException("can not be null !");
        }
    }

    /**
     * When two radii along one side add up to more than that side, all four radii are scaled by
     * one shared factor, which keeps their ratios. Each check sees the values left by the checks
     * before it. Example: a width of 100 with top-left 80 and top-right 40 gives a scale of 100 /
     * 120, about 0.83, so the two become about 66.7 and 33.3.
     */
    private static void buildRoundedPath(int width, int height, ShadowConfig radiusConfig) {
        float radiusTopLeft = radiusConfig.radiusTopLeft;
        float radiusTopRight = radiusConfig.radiusTopRight;
        float radiusBottomRight = radiusConfig.radiusBottomRight;
        float radiusBottomLeft = radiusConfig.radiusBottomLeft;
        float scale;

        //以上圆角值 如果出现越界，就平局减少
        //左上 ＋ 右上
        if (radiusTopLeft + radiusTopRight > width) {
            scale = (float) width / (radiusTopLeft + radiusTopRight);
            radiusTopLeft *= scale;
            radiusTopRight *= scale;
            radiusBottomRight *= scale;
            radiusBottomLeft *= scale;
        }
        //右上 ＋ 右下
        if (radiusTopRight + radiusBottomRight > height) {
            scale = (float) height / (radiusTopRight + radiusBottomRight);
            radiusTopLeft *= scale;
            radiusTopRight *= scale;
            radiusBottomRight *= scale;
            radiusBottomLeft *= scale;
        }
        //右下 ＋ 左下
        if (radiusBottomRight + radiusBottomLeft > width) {
            scale = (float) width / (radiusBottomRight + radiusBottomLeft);
            radiusTopLeft *= scale;
            radiusTopRight *= scale;
            radiusBottomRight *= scale;
            radiusBottomLeft *= scale;
        }
        //左上 ＋ 左下
        if (radiusTopLeft + radiusBottomLeft > height) {
            scale = (float) height / (radiusTopLeft + radiusBottomLeft);
            radiusTopLeft *= scale;
            radiusTopRight *= scale;
            radiusBottomRight *= scale;
            radiusBottomLeft *= scale;
        }

        path.reset();

        //left + top
        rect.left = 0;
        rect.top = 0;
        rect.bottom = rect.right = radiusTopLeft * 2;
        // Each corner arc sits in a square whose side is twice its radius. With forceMoveTo false,
        // arcTo joins each arc to the previous one with a straight edge, going clockwise from the
        // left edge at 180 degrees. A zero radius shrinks the square to the corner point.
        path.arcTo(rect, 180f, 90f, false);

        //right + top
        rect.left = width - radiusTopRight * 2;
        rect.top = 0;
        rect.right = width;
        rect.bottom = radiusTopRight * 2;
        path.arcTo(rect, -90f, 90f, false);

        //right + bottom
        rect.left = width - radiusBottomRight * 2;
        rect.top = height - radiusBottomRight * 2;
        rect.right = width;
        rect.bottom = height;
        path.arcTo(rect, 0f, 90f, false);

        //left + bottom
        rect.left = 0;
        rect.top = height - radiusBottomLeft * 2;
        rect.right = radiusBottomLeft * 2;
        rect.bottom = height;
        path.arcTo(rect, 90f, 90f, false);

        //关闭一个path 绘制
        //曲线：连接“ start”和“ end”点之间的最后一段。
        path.close();
    }

}
