/*
 * Singleton policy whose equals reports any two values, even the same one, as different. merge
 * goes to the shared default, and INSTANCE is built in the static initializer.
 */
package unnamed;

final class NeverEqualPolicy implements CoroutineContext2 {
    public static final NeverEqualPolicy INSTANCE;

    private NeverEqualPolicy() {
    }

    @Override
    public Object merge(Object prev, Object next, Object current) {
        return CoroutineContext2Defaults.merge(this, prev, next, current);
    }

    @Override
    public boolean equals(Object a, Object b) {
        return false;
    }

    @Override
    public String toString() {
        return "NeverEqualPolicy";
    }

    static {
        NeverEqualPolicy policy = new NeverEqualPolicy();
        INSTANCE = policy;
    }
}
