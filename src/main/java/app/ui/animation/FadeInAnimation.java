/*
 * Attaches to the given view a 200 ms fade from fully transparent to fully opaque that slows
 * toward its end, replacing any animation set on the view before.
 */
package app.ui.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

public class FadeInAnimation {
    public static void apply(View v) {
        Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setInterpolator(new DecelerateInterpolator());
        fadeInAnimation.setDuration(200);
        v.setAnimation(fadeInAnimation);
    }
}
