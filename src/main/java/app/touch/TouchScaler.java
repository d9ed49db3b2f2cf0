/*
 * Scales the active pointer's position of a MotionEvent by the inverse of a fixed scale and packs
 * it with both timestamps into TapEventData.
 */
package app.touch;

import android.view.MotionEvent;

import app.bridaren.TapEventData;

public class TouchScaler {

    private final float inverseScale;

    public TouchScaler(float scale) {
        // Scale 0 gives infinity and a NaN scale gives NaN, and both are rejected. Scale 2 gives
        // 0.5, so x=300 is reported as 150.
        inverseScale = 1.0f/scale;
        if(Float.isNaN(inverseScale) || Float.isInfinite(inverseScale))
            throw new ArithmeticException("invalid value");
    }

    public TapEventData convertEvent(MotionEvent event, long nonMonotonicTimestamp){
        int pointerIndex = event.getActionIndex();
        float x = inverseScale * event.getX(pointerIndex);
        float y = inverseScale * event.getY(pointerIndex);
        return new TapEventData(x, y, nonMonotonicTimestamp, event.getEventTime());
    }
}
