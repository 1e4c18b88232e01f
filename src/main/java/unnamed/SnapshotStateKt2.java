/*
 * Helpers for Compose snapshot state: state lists built empty or from given elements, and mutable
 * state with a chosen or default equality policy. rememberUpdatedState keeps one state object in
 * the composer's remembered slot and writes the newest value into it on each call.
 */
package unnamed;

import java.util.Collection;

abstract class SnapshotStateKt2 {
   public static final androidx.compose.runtime.snapshots.k stateListOf(Object... elements) {
      androidx.compose.runtime.snapshots.k list = new androidx.compose.runtime.snapshots.k();
      // The elements are added in array order, and an empty array yields an empty list.
      list.addAll((Collection) kotlin.collections.d.G0(elements));
      return list;
   }

   public static final androidx.compose.runtime.snapshots.k emptyStateList() {
      return new androidx.compose.runtime.snapshots.k();
   }

   public static final MutableState mutableStateOf(Object value, CoroutineContext2 policy) {
      return MutableStateFactory.create(value, policy);
   }

   public static MutableState mutableStateOfDefault(Object value, CoroutineContext2 policy, int mask, Object unused) {
      // Bit 2 of mask marks the policy as omitted; e.g. mask 2 replaces any passed policy with
      // structural equality, while mask 0 keeps it.
      if ((mask & 2) != 0) {
         policy = SnapshotStateKt.structuralEqualityPolicy();
      }

      return SnapshotStateKt.mutableStateOf(value, policy);
   }

   public static final State rememberUpdatedState(Object value, ItemSource composer, int changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1058319986, changed, -1, "androidx.compose.runtime.rememberUpdatedState (SnapshotState.kt:309)");
      }

      Object remembered = composer.rememberedValue();
      MutableState state;
      // The first call stores a new state in the composer, and later calls reuse that object.
      // Readers holding the returned State therefore see each update.
      if (remembered == ItemSource.Companion.getEmpty()) {
         remembered = SnapshotStateKt.mutableStateOfDefault(value, null, 2, null);
         composer.updateRememberedValue(remembered);
      }

      state = (MutableState) remembered;
      // Written on every call, the first included, so the state always holds the latest argument.
      state.setValue(value);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return state;
   }
}
