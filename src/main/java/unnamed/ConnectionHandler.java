/*
 * Base type for connection handlers: subclasses supply twelve abstract operations for attaching,
 * detaching and releasing sessions, building requests, handling messages, reporting state and
 * running a block for a session in a coroutine context. The hooks onStart, onEnd, onOwnerChanged
 * and onSessionClosed do nothing unless overridden, getOwnerInfo returns null, and
 * getDefaultSettings returns the map from PersistentMaps.create.
 */
package unnamed;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class ConnectionHandler {
   public abstract void attach(Session session);

   public abstract ResolvedMessage createRequest(Message message);

   public abstract void detach(Session session);

   public abstract CoroutineContext getContext();

   public abstract int getState();

   public abstract boolean isActive();

   public abstract boolean isConnected();

   public abstract boolean isReady();

   public abstract void launchSession(Session session, Function2 block);

   public abstract void onMessage(Message message);

   public abstract void release(Session session);

   public abstract void setTags(Set tags);

   public void onEnd() {
   }

   public void onOwnerChanged(ItemSource source) {
   }

   public void onSessionClosed(ItemSource source) {
   }

   public void onStart() {
   }

   public FlagHolder getOwnerInfo() {
      return null;
   }

   public PersistentMap getDefaultSettings() {
      return PersistentMaps.create();
   }
}
