/*
 * Answers every query with the flag fixed at construction; b ignores its size argument entirely.
 */
package unnamed;

final class ConstantPredicate implements as3 {
    private final boolean enabled;

    public ConstantPredicate(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean a() {
        return this.enabled;
    }

    @Override
    public boolean b(cx7 size) {
        return this.enabled;
    }
}
