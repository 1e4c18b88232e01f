/*
 * Shared handle that does nothing: dispose has no effect, childCancelled always returns false and
 * there is no parent. The private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

public final class NonDisposableHandle implements DisposableHandle, ChildLink {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    private NonDisposableHandle() {
    }

    @Override // unnamed.ChildLink
    public boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override // unnamed.DisposableHandle
    public void dispose() {
    }

    @Override // unnamed.ChildLink
    public Callback2 getParent() {
        return null;
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
