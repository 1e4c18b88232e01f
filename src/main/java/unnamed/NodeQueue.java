/*
 * First-in, first-out linked list of PooledMessage nodes chained through their next field, with
 * every method synchronized on the queue. enqueue appends at the tail and wakes threads waiting on
 * the queue's monitor. dequeue removes from the head, and poll waits on that monitor while the
 * queue is empty before it dequeues.
 */
package unnamed;

final class NodeQueue {
    private PooledMessage head;
    private PooledMessage tail;

    NodeQueue() {
    }

    synchronized PooledMessage dequeue() {
        PooledMessage poolNode;
        poolNode = this.head;
        if (poolNode != null) {
            PooledMessage next = poolNode.next;
            this.head = next;
            // Clearing tail when the last node leaves keeps head and tail both null for an empty
            // queue, which is the state enqueue checks for.
            if (next == null) {
                this.tail = null;
            }
        }
        return poolNode;
    }

    synchronized void enqueue(PooledMessage node) {
        if (node != null) {
            PooledMessage poolNode = this.tail;
            if (poolNode != null) {
                poolNode.next = node;
                this.tail = node;
            } else {
                if (this.head == null) {
                    this.tail = node;
                    this.head = node;
                } else {
                    // A head with no tail means the two fields are out of step, and enqueue throws
                    // rather than guess where to append.
                    throw new IllegalStateException("Head present, but no tail");
                }
            }
            // Wakes every thread blocked in poll so that one of them can take the new node.
            notifyAll();
        } else {
            throw new NullPointerException("null cannot be enqueued");
        }
    }

    // Waits up to the given number of milliseconds when empty, then dequeues.
    synchronized PooledMessage poll(int i) throws InterruptedException {
        // wait is called once and not in a loop, so after a timeout or an early wakeup dequeue may
        // still return null; a zero argument waits until notified, and a negative one throws
        // IllegalArgumentException.
        if (this.head == null) {
            wait(i);
        }
        return dequeue();
    }
}
