/*
 * Holds the parameters of one shadow (color, offset, blur radius and four corner radii) and keeps
 * spent instances in a small static pool for reuse. A caller takes an instance from obtain, fills
 * it through the chained setters and passes it to ShadowRenderer.draw, which calls recycle when it
 * is done. After that the instance is zeroed and back in the pool, so a config must not be used
 * again once it has been drawn. The pool is a plain static list shared by every caller.
 */
package shadow;

import java.util.ArrayList;
import java.util.List;

public class ShadowConfig {

    /**
     * Used as a stack: obtain takes from the end and recycle appends, and the list never grows
     * past 50 instances.
     */
    private static List<ShadowConfig> pool = new ArrayList<>();

    int color;
    int offsetX;
    int offsetY;
    float blurRadius;
    int radiusTopLeft;
    int radiusTopRight;
    int radiusBottomRight;
    int radiusBottomLeft;

        /*
        offsetX : 阴影水平方向的偏移
        offsetY : 阴影垂直方向的偏移
        blurRadius : 模糊半径
        radiusTopLeft : 相当于 View 左上角的圆角半径
        radiusTopRight : 相当于 View 右上角的圆角半径
        radiusBottomRight : 相当于 View 右下角的圆角半径
        radiusBottomLeft : 相当于 View 左下角的圆角半径
        */

    /**
     * 默认为透明， 请不要想当然的认为是黑色
     */
    private ShadowConfig() {
    }

    public static ShadowConfig obtain() {
        if (pool.isEmpty()) {
            return new ShadowConfig();
        } else {
            return pool.remove(pool.size() - 1);
        }
    }

    /*
    * 设置阴影颜色
    * */
    public ShadowConfig setColor(int color) {
        this.color = color;
        return this;
    }

    /*
    * offsetX : 阴影水平方向的偏移
    * */
    public ShadowConfig setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    /*
    * offsetY : 阴影垂直方向的偏移
    * */
    public ShadowConfig setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    /*
    * blurRadius : 模糊半径
    * */
    public ShadowConfig setBlurRadius(float blurRadius) {
        // Any value below 0.000001, including 0 and negatives, becomes 0.01f, so setBlurRadius(0)
        // and setBlurRadius(-3) both store 0.01f and the BlurMaskFilter built in
        // ShadowRenderer.draw gets a positive radius.
        this.blurRadius = blurRadius < 0.000001 ? 0.01f : blurRadius;
        return this;
    }

    /*
    * radiusTopLeft : 相当于 View 左上角的圆角半径
    * */
    public ShadowConfig setRadiusTopLeft(int radiusTopLeft) {
        this.radiusTopLeft = radiusTopLeft;
        return this;
    }

    /*
    * radiusTopRight : 相当于 View 右上角的圆角半径
    * */
    public ShadowConfig setRadiusTopRight(int radiusTopRight) {
        this.radiusTopRight = radiusTopRight;
        return this;
    }

    /*
    * radiusBottomRight : 相当于 View 右下角的圆角半径
    * */
    public ShadowConfig setRadiusBottomRight(int radiusBottomRight) {
        this.radiusBottomRight = radiusBottomRight;
        return this;
    }

    /*
    * radiusBottomLeft : 相当于 View 左下角的圆角半径
    * */
    public ShadowConfig setRadiusBottomLeft(int radiusBottomLeft) {
        this.radiusBottomLeft = radiusBottomLeft;
        return this;
    }

    /**
     * Compares all eight fields by value, with blurRadius compared using float ==.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ShadowConfig)) {
            return false;
        }
        ShadowConfig other = (ShadowConfig) obj;

        return obj == this ||
                other.color == color &&
                        other.offsetX == offsetX &&
                        other.offsetY == offsetY &&
                        other.blurRadius == blurRadius &&
                        other.radiusTopLeft == radiusTopLeft &&
                        other.radiusTopRight == radiusTopRight &&
                        other.radiusBottomRight == radiusBottomRight &&
                        other.radiusBottomLeft == radiusBottomLeft;
    }

    void recycle() {
        if (pool.contains(this)) {
            throw new RuntimeException("build has been recycled!");
        }

        // Resets every field to the value a newly constructed instance has, so obtain can hand out
        // pooled instances without clearing them.
        color = 0;
        offsetX = 0;
        offsetY = 0;
        blurRadius = 0f;
        radiusTopLeft = 0;
        radiusTopRight = 0;
        radiusBottomRight = 0;
        radiusBottomLeft = 0;

        //最多缓存50个 防止内存溢出
        if (pool.size() < 50) {
            // Once the pool holds 50 instances, further ones are not kept and are left to garbage
            // collection.
            pool.add(this);
        }
    }

}
