/*
 * Kotlin text facade; checkRadix forwards to the JVM character helpers.
 */
package kotlin.text;

public final class CharsKt extends CharsKt__CharKt {
   private CharsKt() {
   }

   public static int checkRadix(int radix) {
      return CharsKt__CharJVMKt.checkRadix(radix);
   }
}
