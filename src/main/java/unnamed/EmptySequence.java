/*
 * A singleton sequence that yields nothing. Iterating it uses a shared empty iterator, and
 * dropping any count returns the same instance.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

/**
 * A sequence which returns no values.
 */
final class EmptySequence implements Sequence, SequenceWithDrop {
    @NotNull
    public static final EmptySequence INSTANCE = new EmptySequence();

    private EmptySequence() {
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public EmptySequence drop(int n) {
        // Dropping from an empty sequence leaves it empty, so n is ignored, even when it is
        // negative.
        return INSTANCE;
    }
}
