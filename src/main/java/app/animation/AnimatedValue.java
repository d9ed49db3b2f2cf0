/*
 * Holds a value of type T for animation code. getInterpolatedValue hands the keyframe frames,
 * values and progress figures to its own ValueInterpolator and passes that result to getValue.
 */
package app.animation;

import keyframe.BaseAnimation;

public class AnimatedValue<T> {
   private final ValueInterpolator<T> interpolator;
   private BaseAnimation<?, ?> animation;
   protected T value;

   public AnimatedValue() {
      this.interpolator = new ValueInterpolator<>();
      this.value = null;
   }

   public AnimatedValue(T value) {
      this.interpolator = new ValueInterpolator<>();
      this.value = null;
      this.value = value;
   }

   /**
    * By default the argument is ignored and the stored value is returned; a subclass can override
    * this to compute from the interpolator's result.
    */
   public T getValue(ValueInterpolator<T> frameInfo) {
      return this.value;
   }

   public final T getInterpolatedValue(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
      return this.getValue(this.interpolator.interpolate(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
   }

   public final void setAnimation(BaseAnimation<?, ?> animation) {
      this.animation = animation;
   }
}
