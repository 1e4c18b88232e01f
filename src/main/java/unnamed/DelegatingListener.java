/*
 * Forwards each a(target, index) call unchanged to the public yj0 delegate, adding nothing.
 */
package unnamed;

final class DelegatingListener implements oo9 {
    public final yj0 delegate;

    public DelegatingListener(yj0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(am7 target, int index) {
        this.delegate.a(target, index);
    }
}
