/*
 * Remembers one LazyGridBeyondBoundsState for each composition position. It builds a new one when
 * the grid state argument changes or when nothing has been stored yet, and wraps the work in
 * optional trace events.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LazyGridBeyondBoundsKt {
   @NotNull
   public static final BeyondBoundsState rememberBeyondBoundsState(@NotNull LazyGridState state, @Nullable ItemSource $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(2004349821, $changed, -1, "androidx.compose.foundation.lazy.grid.rememberLazyGridBeyondBoundsState (LazyGridBeyondBoundsModifier.kt:23)");
      }

      // invalid$iv is 1 when the state argument counts as changed, judged from the $changed flags
      // or by asking the composer.
      int invalid$iv = ($changed & 14 ^ 6) > 4 && $composer.changed(state) || ($changed & 6) == 4 ? 1 : 0;
      Object it$iv = $composer.rememberedValue();
      // The Empty sentinel means nothing has been remembered at this position yet, for example on
      // first composition.
      if (invalid$iv != 0 || it$iv == ItemSource.Empty.getValue()) {
         it$iv = new LazyGridBeyondBoundsState(state);
         $composer.updateRememberedValue(it$iv);
      }

      LazyGridBeyondBoundsState beyondBoundsState = (LazyGridBeyondBoundsState)it$iv;
      // Closes the trace section only while tracing is active, matching the start above.
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return beyondBoundsState;
   }
}
