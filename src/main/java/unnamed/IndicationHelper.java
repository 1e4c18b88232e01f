/*
 * Returns the shared EmptyDrawCallback whatever indication and interaction source are given. The
 * work is wrapped in a replaceable composer group, with trace start and end events only while
 * tracing is active. The start and end calls must stay paired for the composer.
 */
package unnamed;

public abstract class IndicationHelper {
   public static DrawCallback rememberUpdatedInstance(Indication indication, InteractionSource interactionSource, ItemSource composer, int changed) {
      composer.startReplaceableGroup(1257603829);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1257603829, changed, -1, "androidx.compose.foundation.Indication.rememberUpdatedInstance (Indication.kt:75)");
      }

      EmptyDrawCallback instance = EmptyDrawCallback.INSTANCE;
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      composer.endReplaceableGroup();
      return instance;
   }
}
