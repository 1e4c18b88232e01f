/*
 * Computes two class names when the class loads, each through a Result-wrapped getCanonicalName
 * call, and uses a fixed string whenever Result.d gives a non-null value for the wrapped result.
 * It also creates a stack frame through StackFrameFactory. unwrapException returns the exception
 * it is given, unchanged.
 */
package unnamed;

public abstract class StackTraceNames {
   private static final StackTraceElement creationStackTrace = new StackFrameFactory().createFrame();
   private static final String baseContinuationImplName;
   private static final String stackTraceRecoveryClassName;

   static {
      Object baseResult;
      try {
         Result.Companion companion = Result.Companion;
         // A throw from the lookup is caught and wrapped with ResultKt.createFailure, so the
         // failure is captured instead of propagating out of the static initializer.
         baseResult = Result.b(BaseContinuationImpl.class.getCanonicalName());
      } catch (Throwable e) {
         Result.Companion companion = Result.Companion;
         baseResult = Result.b(ResultKt.createFailure(e));
      }

      // Fall back to the known class name when the lookup failed
      baseContinuationImplName = (String)(Result.d(baseResult) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : baseResult);

      // The second lookup names this class itself and has its own fixed fallback string.
      Object recoveryResult;
      try {
         recoveryResult = Result.b(StackTraceNames.class.getCanonicalName());
      } catch (Throwable e) {
         Result.Companion companion = Result.Companion;
         recoveryResult = Result.b(ResultKt.createFailure(e));
      }

      stackTraceRecoveryClassName = (String)(Result.d(recoveryResult) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : recoveryResult);
   }

   public static final Throwable unwrapException(Throwable exception) {
      return exception;
   }
}
