/*
 * Wraps an AtomicBoolean holding one flag whose plain gets and sets are visible across threads; no
 * compare-and-set is offered.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlag {
    private final AtomicBoolean value;

    public AtomicFlag(boolean value) {
        this.value = new AtomicBoolean(value);
    }

    public final boolean getValue() {
        return this.value.get();
    }

    public final void setValue(boolean value) {
        this.value.set(value);
    }
}
