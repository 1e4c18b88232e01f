/*
 * Suspends a coroutine until a Play services Task finishes, then returns its result. A task that
 * is already complete is answered at once: its exception is thrown, a cancelled task becomes a
 * CancellationException, and otherwise its result is returned. An incomplete task gets a
 * completion listener that resumes a cancellable continuation with the result or the failure, or
 * cancels it. await passes no CancellationTokenSource, so cancelling the coroutine does not cancel
 * the task through this code.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class TasksKt {

    public static final Object await(Task $this$await, Continuation $completion) {
        return awaitInternal($this$await, null, $completion);
    }

    private static final Object awaitInternal(Task $this$awaitInternal, CancellationTokenSource source, Continuation $completion) {
        try {
            if (!$this$awaitInternal.isComplete()) {
                CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted($completion), 1);
                CancellableContinuation continuation = cancellable;
                cancellable.initCancellability();
                $this$awaitInternal.addOnCompleteListener(DirectExecutor.INSTANCE, new OnCompleteListener() {
                    @Override
                    public final void onComplete(Task completedTask) {
                        // The exception is checked before isCanceled, so a failed task resumes
                        // with its failure; a cancelled task with no exception cancels the
                        // continuation instead of resuming it.
                        Exception failure = completedTask.getException();
                        if (failure == null) {
                            if (completedTask.isCanceled()) {
                                CancellableContinuation.DefaultImpls.cancel$default(continuation, null, 1, null);
                            } else {
                                Continuation resumed = continuation;
                                Result.Companion companion = Result.Companion;
                                resumed.resumeWith(Result.wrap(completedTask.getResult()));
                            }
                        } else {
                            Continuation resumed = continuation;
                            Result.Companion companion = Result.Companion;
                            resumed.resumeWith(Result.wrap(ResultKt.createFailure(failure)));
                        }
                    }
                });
                // Cancelling the continuation also cancels the source only when a source is given;
                // await passes null, so this step is skipped.
                if (source != null) {
                    cancellable.invokeOnCancellation(new Function1() {
                        public final void onCancellation(Throwable cause) {
                            source.cancel();
                        }

                        @Override
                        public Object invoke(Object o) {
                            onCancellation((Throwable) o);
                            return Unit.INSTANCE;
                        }
                    });
                }
                // Returns COROUTINE_SUSPENDED unless the listener has already resumed the
                // continuation, in which case the value comes back directly; the debug probe is
                // told only about a real suspension.
                Object result = cancellable.getResult();
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    DebugProbesKt.probeCoroutineSuspended($completion);
                }
                return result;
            }
            // Same order as the listener: the exception first, then cancellation, then the result.
            Exception exception = $this$awaitInternal.getException();
            if (exception != null) {
                throw exception;
            } else if (!$this$awaitInternal.isCanceled()) {
                return $this$awaitInternal.getResult();
            } else {
                throw new CancellationException("Task " + $this$awaitInternal + " was cancelled normally.");
            }
        } catch (Throwable throwable) {
            // Exceptions from the task, including checked ones, are rethrown unchanged through
            // sneakyThrow, since this method declares none.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as it is.
        throw (T) thrown;
    }
}
