/*
 * Adapts a DisposableHandle to CancellationHandler: onCancel disposes the handle whatever
 * throwable it gets, and toString shows the wrapped handle.
 */
package unnamed;

final class DisposeOnCancel implements CancellationHandler {
    private final DisposableHandle disposable;

    public DisposeOnCancel(DisposableHandle disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onCancel(Throwable th) {
        this.disposable.dispose();
    }

    @Override
    public String toString() {
        return "DisposeOnCancel[" + this.disposable + ']';
    }
}
