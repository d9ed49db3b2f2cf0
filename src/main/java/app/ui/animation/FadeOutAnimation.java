/*
 * Attaches to the given view a 200 ms fade from fully opaque to fully transparent that speeds up
 * toward its end and starts with no delay.
 */
package app.ui.animation;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class FadeOutAnimation {
    public static void apply(View v) {
        Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
        fadeOutAnimation.setStartOffset(0);
        fadeOutAnimation.setDuration(200);
        v.setAnimation(fadeOutAnimation);
    }
}
