/*
 * Declares the operations for walking nested groups of slots. These cover opening and closing
 * replace, restart, provide and node groups, reading and updating remembered slot values, and
 * comparing inputs through changed overloads for objects and each primitive type. It also declares
 * recording side effects and deferred blocks. Only the nested Sentinel has code, and SENTINEL
 * exposes its single instance.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface ItemSource {
   Sentinel SENTINEL = Sentinel.INSTANCE;

   void startGroup(int key);

   Object rememberedValue();

   ScopeHandle currentRecomposeScope();

   boolean changed(Object value);

   void startReplaceGroup();

   void updateSlot(int index, Object value);

   void endReplaceGroup();

   void recordUse(SlotRecord record);

   void updateRemembered(int index, Object value);

   void recordSideEffect(Function0 effect);

   void skipToGroupEnd();

   void skipCurrentGroup();

   boolean isSkipping();

   void endDefaults();

   int compoundKeyHash();

   ConnectionHandler getConnectionHandler();

   void beginRestartGroup();

   void endRestartGroup();

   boolean changedInstance(Object instance);

   void startNode(int key);

   void provide(ProvidedEntry entry);

   boolean changed(boolean value);

   boolean changed(float value);

   boolean changed(int value);

   boolean changed(long value);

   boolean changed(double value);

   boolean isInserting();

   void setInserting(boolean inserting);

   ItemSource startChild(int index);

   boolean isReusing();

   NodeApplier getApplier();

   ContentSetter getContentSetter();

   void finishGroup();

   Object consume(PersistentKey key);

   void updateState(Object value, Function2 block);

   CoroutineContext getApplyContext();

   LocalValueMap getLocalScope();

   void prepareCompositeKey();

   void recordUsed(Object value);

   void recordSlots();

   void provideAll(ProvidedEntry[] entries);

   void endProvideGroup();

   void startProvideGroup();

   void recordDeferred(Function0 block);

   void endCompose();

   SlotRecord getCurrentSlots();

   void reset();

   /**
    * A single instance holding a private marker object. The marker's only behaviour is printing as
    * "Empty", so it can be told apart only by reference, and getEmptyMarker returns that same
    * object on every call.
    */
   public static final class Sentinel {
      static final ItemSource.Sentinel INSTANCE = new ItemSource.Sentinel();

      private static final Object EMPTY_MARKER = new Object() {
         @Override
         public String toString() {
            return "Empty";
         }
      };

      private Sentinel() {
      }

      public final Object getEmptyMarker() {
         return EMPTY_MARKER;
      }
   }
}
