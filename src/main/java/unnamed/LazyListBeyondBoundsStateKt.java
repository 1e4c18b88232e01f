/*
 * Provides a LazyListBeyondBoundsState inside composition, caching it in the composer's remembered
 * slot. A new instance is built only when the slot is empty or when the list state or page count
 * is judged changed; otherwise the cached one is returned.
 */
package unnamed;

public abstract class LazyListBeyondBoundsStateKt {
   public static final LazyBeyondBoundsState rememberBeyondBoundsState(final LazyListState state, final int beyondBoundsPageCount, ItemSource $composer, final int $changed) {
      // Trace start and end are each guarded by the same check, so they stay paired around the
      // remember logic.
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1877443446, $changed, -1, "androidx.compose.foundation.lazy.rememberLazyListBeyondBoundsState (LazyListBeyondBoundsModifier.kt:26)");
      }

      // The bits under 0xe describe state and the bits under 0x70 describe the page count. For the
      // state bits, a value of 4 forces invalidation outright. Values of 0, or 8 and above, defer
      // to composer.changed. Values of 2 and 6 skip the check. The count bits follow the same
      // pattern shifted left by four, so 32 is the value that forces invalidation.
      int invalid = (($changed & 0xe ^ 6) > 4 && $composer.changed(state) || ($changed & 6) == 4 ? 1 : 0)
            | (($changed & 0x70 ^ 0x30) > 32 && $composer.changed(beyondBoundsPageCount) || ($changed & 0x30) == 32 ? 1 : 0);
      Object remembered = $composer.rememberedValue();
      // The EMPTY sentinel marks a slot that was never filled, which is the first composition.
      if (invalid != 0 || remembered == ItemSource.EMPTY.get()) {
         remembered = new LazyListBeyondBoundsState(state, beyondBoundsPageCount);
         $composer.updateRememberedValue(remembered);
      }
      LazyListBeyondBoundsState result = (LazyListBeyondBoundsState)remembered;
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return result;
   }
}
