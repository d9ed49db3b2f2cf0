/*
 * Mutable pair of floats that defaults to 1 by 1, is compared by exact float equality in matches
 * and prints as "XxY".
 */
package app.animation;

public class Vector2D {
   private float x;
   private float y;

   public Vector2D(float x, float y) {
      this.x = x;
      this.y = y;
   }

   public Vector2D() {
      this(1.0F, 1.0F);
   }

   public boolean matches(float x, float y) {
      return this.x == x && this.y == y;
   }

   public float getX() {
      return this.x;
   }

   public float getY() {
      return this.y;
   }

   public void set(float x, float y) {
      this.x = x;
      this.y = y;
   }

   public String toString() {
      return this.getX() + "x" + this.getY();
   }
}
