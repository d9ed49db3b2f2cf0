/*
 * Holds a fixed snapshot of screen width, height, density factor and density DPI. Because the
 * constructor is private, objects can only be made through the nested builder: callers chain the
 * with-methods and then call build, which copies the values into final fields. Since equals and
 * hashCode use all four values, instances can serve as map keys.
 */
package display.metrics;

/**
 * Template for storing screen metrics
 */

public class ScreenMetrics {
    private final int screenWidth;
    private final int screenHeight;
    private final float screenDensityFactor;
    private final int screenDensityDpi;

    public int getScreenDensityDpi() {
        return screenDensityDpi;
    }

    public float getScreenDensityFactor() {
        return screenDensityFactor;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // ScreenMetrics, even with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        ScreenMetrics that = (ScreenMetrics) o;

        if (screenWidth != that.screenWidth) return false;
        if (screenHeight != that.screenHeight) return false;
        if (screenDensityDpi != that.screenDensityDpi) return false;
        // Float.compare treats 0.0f and -0.0f as different and NaN as equal to itself, unlike the
        // == operator.
        return Float.compare(that.screenDensityFactor, screenDensityFactor) == 0;

    }

    @Override
    public int hashCode() {
        int result = screenWidth;
        result = 31 * result + screenHeight;
        result = 31 * result + screenDensityDpi;
        // -0.0f compares equal to +0.0f here, so both add 0. For example, 1080, 1920, 420 DPI and
        // factor 0 give 1080, then 35400, then 1097820, then 34032420.
        result = 31 * result + (screenDensityFactor != +0.0f ? Float.floatToIntBits(screenDensityFactor) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ActivityMetrics{" +
                "screenWidth=" + screenWidth +
                ", screenHeight=" + screenHeight +
                ", screenDensityDpi=" + screenDensityDpi +
                ", screenDensityFactor=" + screenDensityFactor +
                '}';
    }

    /**
     * Copies the builder's current values, so later with-calls on the same builder leave objects
     * already built unchanged.
     */
    private ScreenMetrics(ScreenMetricsBuilder builder){
        screenWidth = builder.screenWidth;
        screenHeight = builder.screenHeight;
        screenDensityFactor = builder.screenDensityFactor;
        screenDensityDpi = builder.screenDensityDpi;
    }

    /**
     * Builder Design Pattern for creating a new ScreenMetrics object
     * */
    public static class ScreenMetricsBuilder{
        /**
         * Any value never set stays 0 or 0.0f in the built object, because build does not require
         * all four.
         */
        private int screenWidth;
        private int screenHeight;
        private int screenDensityDpi;
        private float screenDensityFactor;

        public ScreenMetrics build(){
            return new ScreenMetrics(this);
        }

        public ScreenMetricsBuilder withScreenDensityDpi(int screenDensityDpi) {
            this.screenDensityDpi = screenDensityDpi;
            return this;
        }

        public ScreenMetricsBuilder withScreenDensityFactor(float screenDensityFactor) {
            this.screenDensityFactor = screenDensityFactor;
            return this;
        }

        public ScreenMetricsBuilder withScreenHeight(int screenHeight) {
            this.screenHeight = screenHeight;
            return this;
        }


        public ScreenMetricsBuilder withScreenWidth(int screenWidth) {
            this.screenWidth = screenWidth;
            return this;
        }
    }
}
