/*
 * Facade for Kotlin Job helpers that forwards to the part classes. It creates jobs, cancels the
 * Job of a context, and checks whether a coroutine may go on.
 */
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import core.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class JobKt {
   /**
    * Creates an active CompletableJob that becomes a child of parent, or a root job when parent is
    * null.
    */
   public static final CompletableJob Job(Job parent) {
      return JobKt__JobKt.Job(parent);
   }

   public static CompletableJob Job$default(Job parent, int mask, Object obj) {
      return JobKt__JobKt.Job$default(parent, mask, obj);
   }

   public static final void cancel(CoroutineContext coroutineContext, CancellationException cancellationException) {
      JobKt__JobKt.cancel(coroutineContext, cancellationException);
   }

   public static void cancel$default(CoroutineContext coroutineContext, CancellationException cancellationException, int mask, Object obj) {
      JobKt__JobKt.cancel$default(coroutineContext, cancellationException, mask, obj);
   }

   /**
    * Cancels job, then suspends until it has fully completed.
    */
   public static final Object cancelAndJoin(Job job, Continuation<? super Unit> continuation) {
      return JobKt__JobKt.cancelAndJoin(job, continuation);
   }

   /**
    * Cancels future when the continuation is cancelled.
    */
   public static final void cancelFutureOnCancellation(CancellableContinuation<?> cancellableContinuation, Future<?> future) {
      JobKt__FutureKt.cancelFutureOnCancellation(cancellableContinuation, future);
   }

   /**
    * Throws CancellationException when the context's Job is no longer active.
    */
   public static final void ensureActive(CoroutineContext coroutineContext) {
      JobKt__JobKt.ensureActive(coroutineContext);
   }

   public static final void ensureActive(Job job) {
      JobKt__JobKt.ensureActive(job);
   }
}
