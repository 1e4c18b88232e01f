package unnamed;

public abstract class Closeables {

    /**
     * Close a resource. If an exception was previously thrown from the try block
     * then a failure while closing is handed to {@link ThrowableUtil} together with it.
     *
     * @param closeable The resource to be closed. May be {@code null}.
     * @param primaryThrowable The previous exception from the try block.
     */
    public static final void closeSuppressed(AutoCloseable closeable, Throwable primaryThrowable) {
        try {
            if (closeable != null) {
                // With no earlier exception, a failure from close propagates to the caller as is.
                if (primaryThrowable == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable secondaryThrowable) {
                        ThrowableUtil.addSuppressed(primaryThrowable, secondaryThrowable);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from close leave unchanged, without this method having to declare
            // them.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable is thrown unwrapped.
        throw (T) thrown;
    }

}
