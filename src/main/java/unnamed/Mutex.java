/*
 * Declares a coroutine lock with an optional owner token: tryLock, lock taking a Continuation, and
 * unlock. DefaultImpls provides the default-argument bridges: when bit 0 of mask is set the owner
 * is replaced with null before delegating, and a non-null last argument throws
 * UnsupportedOperationException. For example, tryLock($this, x, 1, null) calls
 * $this.tryLock(null).
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Mutex {
   boolean isLocked();

   boolean tryLock(Object owner);

   /**
    * Returns Object because it follows the Kotlin suspend calling form, where the result may be
    * the suspension marker.
    */
   Object lock(Object owner, Continuation continuation);

   void unlock(Object owner);

    public abstract static class DefaultImpls {
        public DefaultImpls() {
        }

        public static boolean tryLock(Mutex $this, Object owner, int mask, Object unused) {
            if(unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tryLock");
            } else {
                if((mask & 1) != 0) {
                    owner = null;
                }

                return $this.tryLock(owner);
            }
        }

        public static Object lock(Mutex $this, Object owner, Continuation continuation, int mask, Object unused) {
            if(unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: lock");
            } else {
                if((mask & 1) != 0) {
                    owner = null;
                }

                return $this.lock(owner, continuation);
            }
        }

        public static void unlock(Mutex $this, Object owner, int mask, Object unused) {
            if(unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unlock");
            } else {
                if((mask & 1) != 0) {
                    owner = null;
                }

                $this.unlock(owner);
            }
        }
    }
}
