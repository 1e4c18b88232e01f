/*
 * Draws team B's flag from match.teamB?.flagUrl. The image gets a 4 dp shadow on a circle shape,
 * is clipped to the same circle and uses Crop, so it fills the round bounds. The value 24 dp goes
 * into the base modifier.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import mm.cws.telenor.app.composeCommon.CommonComposablesKt
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaMatch

internal class TeamBFlagContent(private val match: FifaMatch) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(p0: Composer, p1: Int) {
    // Skips only when (p1 and 0xb) == 2 and the composer allows it.
    if (p1 and 0xb == 0x2 && p0.getSkipping()) {
      p0.skipToGroupEnd()
    }
    else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1455968996, p1, -1, "mm.cws.telenor.app.features.fifaGuessWin.ui.screen.matchDetails.FifaMatchDetailsContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FifaMatchDetails.kt:334)")
      }
      // If teamB or its title is null, Kotlin string concatenation makes the description read
      // "null flag".
      CommonComposablesKt.AtomImageView(match.teamB?.flagUrl, ClipKt.clip(ShadowKt.shadow(androidx.compose.foundation.layout.t.p(Modifier.Companion, Dp.constructorImpl(24f)), Dp.constructorImpl(4f), RoundedCornerShapeKt.getCircleShape(),
              false, 0L, 0L, 24, null), RoundedCornerShapeKt.getCircleShape()), null, null, null, (match.teamB?.title) + " flag", ContentScale.Companion.getCrop(), null, null, null, p0, 1572864, 924)
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd()
      }
    }
  }
}
