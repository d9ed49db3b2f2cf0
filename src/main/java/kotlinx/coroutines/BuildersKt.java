/*
 * Facade for Kotlin coroutine builders, each forwarding to the common builder class. launch starts
 * block as a new Job in the scope, using the given context and start mode.
 */
package kotlinx.coroutines;

import core.Unit;
import functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class BuildersKt {
   public static final Job launch(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart,
         Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
      return BuildersKt__Builders_commonKt.launch(coroutineScope, coroutineContext, coroutineStart, block);
   }

   public static Job launch$default(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 block, int mask, Object obj) {
      return BuildersKt__Builders_commonKt.launch$default(coroutineScope, coroutineContext, coroutineStart, block, mask, obj);
   }

   /**
    * Runs block in the given context and suspends the caller through continuation until block
    * yields its result, which is returned.
    */
   public static final <T> Object withContext(CoroutineContext context,
         Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block,
         Continuation<? super T> continuation) {
      return BuildersKt__Builders_commonKt.withContext(context, block, continuation);
   }
}
