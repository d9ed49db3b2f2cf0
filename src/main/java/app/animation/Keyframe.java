/*
 * Describes one keyframe: a start and end value, the frame span between them and an optional
 * easing interpolator. Frames are turned into progress figures through the composition on first
 * request and then kept, so containsFrame can ask whether a progress lies in the half-open range
 * from start to end progress. The int and float views of the values are unboxed lazily the same
 * way, which needs T to be Integer or Float respectively.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
   private final LottieComposition composition;
   public final T startValue;
   public T endValue;
   public final Interpolator interpolator;
   public final float startFrame;
   /**
    * Nullable: when null, getEndProgress reports 1.0 instead of deriving the end from a frame
    * count.
    */
   public Float endFrame;
   // Sentinel values mark cached fields that have not been computed yet.
   private float startValueFloat;
   private float endValueFloat;
   private int startValueInt;
   private int endValueInt;
   private float startProgress;
   private float endProgress;
   public PointF pathCp1;
   public PointF pathCp2;

   public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
      this.startValueFloat = -3.9876458E6F;
      this.endValueFloat = -3.9876458E6F;
      this.startValueInt = 784923401;
      this.endValueInt = 784923401;
      this.startProgress = Float.MIN_VALUE;
      this.endProgress = Float.MIN_VALUE;
      this.pathCp1 = null;
      this.pathCp2 = null;
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * Builds a static keyframe: with no composition it spans progress 0 to 1 whatever the frames,
    * and with no interpolator isHold reports true.
    */
   public Keyframe(T value) {
      this.startValueFloat = -3.9876458E6F;
      this.endValueFloat = -3.9876458E6F;
      this.startValueInt = 784923401;
      this.endValueInt = 784923401;
      this.startProgress = Float.MIN_VALUE;
      this.endProgress = Float.MIN_VALUE;
      this.pathCp1 = null;
      this.pathCp2 = null;
      this.composition = null;
      this.startValue = value;
      this.endValue = value;
      this.interpolator = null;
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
   }

   /**
    * The end is exclusive: with no composition the range is 0 to 1, so 0.5 is contained but 1.0 is
    * not.
    */
   public boolean containsFrame(float progress) {
      return progress >= this.getStartProgress() && progress < this.getEndProgress();
   }

   public float getEndProgress() {
      LottieComposition lottieComposition = this.composition;
      if (lottieComposition == null) {
         return 1.0F;
      } else {
         if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
               this.endProgress = 1.0F;
            } else {
               // Measured from the start progress: start progress 0.2, startFrame 10, endFrame 30
               // and e() 100 give 0.2 + 20 / 100 = 0.4.
               this.endProgress = this.getStartProgress() + (this.endFrame - this.startFrame) / lottieComposition.e();
            }
         }

         return this.endProgress;
      }
   }

   public float getEndValueFloat() {
      if (this.endValueFloat == -3.9876458E6F) {
         // The cast throws ClassCastException when endValue is not a Float.
         this.endValueFloat = (Float)this.endValue;
      }

      return this.endValueFloat;
   }

   public int getEndValueInt() {
      if (this.endValueInt == 784923401) {
         this.endValueInt = (Integer)this.endValue;
      }

      return this.endValueInt;
   }

   public float getStartProgress() {
      LottieComposition lottieComposition = this.composition;
      if (lottieComposition == null) {
         return 0.0F;
      } else {
         if (this.startProgress == Float.MIN_VALUE) {
            // Offsets startFrame by the composition's o() and scales by its e(): startFrame 30,
            // o() 10 and e() 100 give 0.2.
            this.startProgress = (this.startFrame - lottieComposition.o()) / this.composition.e();
         }

         return this.startProgress;
      }
   }

   public float getStartValueFloat() {
      if (this.startValueFloat == -3.9876458E6F) {
         this.startValueFloat = (Float)this.startValue;
      }

      return this.startValueFloat;
   }

   public int getStartValueInt() {
      if (this.startValueInt == 784923401) {
         this.startValueInt = (Integer)this.startValue;
      }

      return this.startValueInt;
   }

   public boolean isHold() {
      return this.interpolator == null;
   }

   public String toString() {
      return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
   }
}
