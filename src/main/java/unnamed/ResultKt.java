/*
 * Converts between boxed Result values and a Failure wrapper around a Throwable. normalizeResult
 * turns a Failure state into a failed Result and any other state into a successful one. Both wrap
 * methods do the reverse, returning the result unchanged when it holds no exception.
 */
package unnamed;

public abstract class ResultKt {
   public static final Object normalizeResult(Object state, Continuation continuation) {
      if (state instanceof Failure) {
         Result.ResultCompanion companion = Result.Companion;
         return Result.of(ResultKt2.failure(((Failure) state).cause));
      } else {
         return Result.of(state);
      }
   }

   public static final Object wrapFailure(Object result) {
      Throwable error = Result.exceptionOrNull(result);
      return error != null ? new Failure(error, false, 2, null) : result;
   }

   public static final Object wrapFailureResult(Object result, CancellableContinuation continuation) {
      Throwable error = Result.exceptionOrNull(result);
      return error != null ? new Failure(error, false, 2, null) : result;
   }
}
