/*
 * Iterator base that computes one element ahead. A subclass implements computeNext, returning the
 * next element or calling endOfData once it is exhausted. hasNext and next drive a four-state
 * machine around it.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class LookaheadIterator extends AbstractIteratorBase {
    private State state = State.NOT_READY;
    private Object next;

    protected LookaheadIterator() {}

    protected abstract Object computeNext();

    protected final Object endOfData() {
        this.state = State.DONE;
        return null;
    }

    private boolean tryToComputeNext() {
        // The state is set to FAILED first, so if computeNext throws it stays FAILED and later
        // hasNext calls fail the state check instead of retrying.
        this.state = State.FAILED;
        this.next = computeNext();
        // A call to endOfData inside computeNext sets DONE; any other outcome means a value is
        // ready.
        if (this.state != State.DONE) {
            this.state = State.READY;
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasNext() {
        Checks.checkState(this.state != State.FAILED);
        switch (this.state) {
            case READY:
                return true;
            case DONE:
                return false;
            default:
                return tryToComputeNext();
        }
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Resetting to NOT_READY makes the next hasNext compute a fresh element. The field is
        // cleared so the iterator stops holding the element it handed out.
        this.state = State.NOT_READY;
        Object obj = NullCheckUtils.requireNonNull(this.next);
        this.next = null;
        return obj;
    }

    private enum State {
        READY,
        NOT_READY,
        DONE,
        FAILED
    }
}
