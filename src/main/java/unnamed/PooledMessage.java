/*
 * Keeps a shared free list of PooledMessage objects so they can be reused instead of allocated.
 * obtain takes the most recently recycled message, or creates one when the list is empty. recycle
 * clears a message's fields and returns it, keeping at most 10000. Both lock on the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class PooledMessage {
    private static final List mPool = new ArrayList();
    PooledMessage next;
    Object obj;
    Handler2 target;


    private PooledMessage(Object obj, Handler2 target) {
        this.obj = obj;
        this.target = target;
    }

    static PooledMessage obtain(Handler2 target, Object obj) {
        synchronized (mPool) {
            int poolSize =mPool.size();
            if (poolSize > 0) {
                // Removing from the end of the ArrayList avoids shifting the other elements.
                PooledMessage message = (PooledMessage) mPool.remove(poolSize-1);
                message.obj = obj;
                message.target = target;
                message.next = null;
                return message;
            }
            return new PooledMessage(obj, target);
        }
    }

    static void recycle(PooledMessage message) {
        message.obj = null;
        message.target = null;
        message.next = null;

        synchronized (mPool) {
            // Once the pool holds 10000, further recycled messages are left for garbage
            // collection.
            if (mPool.size() < 10000) {
                mPool.add(message);
            }
        }
    }
}
