/*
 * Draws the inside of the continue button: a row whose first child is the "continue with" label
 * and whose second child is a nested row holding a point icon and the formatted points count. Each
 * call either skips, when the composer reports no change, or emits both layout nodes in order. It
 * opens the outer row, then the inner row, and closes them with two endNode calls at the end. The
 * points value is fixed at construction and reaches the screen only as the str_points format
 * argument.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import mm.cws.telenor.app.composeCommon.AtomThemeKt
import mm.cws.telenor.app.composeCommon.ComposeCommonsKt

/**
 * points is formatted with toString() and never range-checked, so zero or negative counts are
 * shown as they are.
 */
internal class ContinueButtonLabel(private val points: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(p0: Composer, p1: Int) {
    // Infix and binds tighter than ==, so this tests (p1 and 0xb) == 2. For example, p1 = 2 gives
    // 2 and skips when the composer allows it, while p1 = 3 gives 3 and always recomposes.
    if (p1 and 0xb == 0x2 && p0.getSkipping()) {
      p0.skipToGroupEnd()
    }
    else {
      // The trace start here pairs with traceEventEnd at the end of this branch, and both sit
      // behind the same isTraceInProgress check.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1811906155, p1, -1, "mm.cws.telenor.app.features.fifaGuessWin.ui.screen.matchDetails.ContinuePredictionPopup.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FifaMatchDetails.kt:584)")
      }
      val alignmentCompanion = Alignment.Companion
      val verticalAlignment = alignmentCompanion.getCenterVertically()
      val modifierCompanion = Modifier.Companion
      // The outer row's modifier chain starts from Modifier.Companion with the 6 dp and 16 dp
      // values; it is materialized and set on the node below.
      val rowModifier = androidx.compose.foundation.layout.q.k(androidx.compose.foundation.layout.t.h(androidx.compose.foundation.layout.q.k(modifierCompanion,
              0.0f, Dp.constructorImpl(6f), 1, null), 0.0f, 1, null), Dp.constructorImpl(16f), 0.0f, 2, null)
      val arrangement = Arrangement
      val rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, p0, 0x30)
      val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(p0, 0)
      val localMap = p0.getCurrentCompositionLocalMap()
      val materializedModifier = ComposedModifierKt.materializeModifier(p0, rowModifier)
      val localComposeNodeCompanion = ComposeUiNode.Companion
      val factory = localComposeNodeCompanion.getConstructor()
      // Node work only proceeds under a matching applier; otherwise invalidApplier is called
      // first.
      if (p0.getApplier() !is Applier<*>) {
         ComposablesKt.invalidApplier()
      }
      p0.startReusableNode()
      // On first composition the composer is inserting, so a new layout node is built from the
      // factory; on recomposition the existing node is reused.
      if (p0.getInserting()) {
         p0.createNode(factory)
      }
      else {
         p0.useNode()
      }
      val updater = Updater.constructorImpl(p0)
      Updater.set(updater, rowMeasurePolicy, localComposeNodeCompanion.getSetMeasurePolicy())
      Updater.set(updater, localMap, localComposeNodeCompanion.getSetResolvedCompositionLocals())
      val setCompositeKeyHash = localComposeNodeCompanion.getSetCompositeKeyHash()
      // The composite key hash is written only on insertion or when it differs from the remembered
      // value, so an unchanged recomposition skips the setter.
      if (updater.getInserting() || updater.rememberedValue() != compositeKeyHash) {
         updater.updateRememberedValue(compositeKeyHash)
         updater.apply(compositeKeyHash, setCompositeKeyHash)
      }
      Updater.set(updater, materializedModifier, localComposeNodeCompanion.getSetModifier())
      val rowScope = RowScopeInstance
      val label = StringResources_androidKt.stringResource(StringIds.continue_with, p0, 0)
      val boldTextStyle = ComposeCommonsKt.getAtomVisCfBoldTextStyle(p0, 0)
      val fontSize = TextUnitKt.getSp(16)
      val lineHeight = TextUnitKt.getSp(26)
      val fontWeightCompanion = FontWeight.Companion
      val fontWeight = fontWeightCompanion.getBold()
      val white = AtomThemeKt.getColor_pure_white()
      val overflow = TextOverflow.Companion.getEllipsis()
      // Weight 1f gives the label only the width left over after the points row, and ellipsis
      // overflow truncates a long label instead of pushing the points out.
      TextKt.Text(label, androidx.compose.foundation.layout.q.m(RowScope.weight(rowScope, modifierCompanion, 1.0f, false, 2, null), 0.0f, 0.0f, Dp.constructorImpl(8f),
              0.0f, 11, null), white, fontSize, null, fontWeight, null, 0L, null, null, lineHeight, overflow, false, 1, 0, null,
              boldTextStyle, p0, 200064, 3126, 54224)
      // The nested points row repeats the same node steps, but with a bare Modifier.Companion, so
      // its modifier adds nothing.
      val pointsRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignmentCompanion.getCenterVertically(), p0, 0x30)
      val pointsCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(p0, 0)
      val pointsLocalMap = p0.getCurrentCompositionLocalMap()
      val pointsMaterializedModifier = ComposedModifierKt.materializeModifier(p0, modifierCompanion)
      val pointsFactory = localComposeNodeCompanion.getConstructor()
      if (p0.getApplier() !is Applier<*>) {
         ComposablesKt.invalidApplier()
      }
      p0.startReusableNode()
      if (p0.getInserting()) {
         p0.createNode(pointsFactory)
      }
      else {
         p0.useNode()
      }
      val pointsUpdater = Updater.constructorImpl(p0)
      Updater.set(pointsUpdater, pointsRowMeasurePolicy, localComposeNodeCompanion.getSetMeasurePolicy())
      Updater.set(pointsUpdater, pointsLocalMap, localComposeNodeCompanion.getSetResolvedCompositionLocals())
      val pointsSetCompositeKeyHash = localComposeNodeCompanion.getSetCompositeKeyHash()
      if (pointsUpdater.getInserting() || pointsUpdater.rememberedValue() != pointsCompositeKeyHash) {
         pointsUpdater.updateRememberedValue(pointsCompositeKeyHash)
         pointsUpdater.apply(pointsCompositeKeyHash, pointsSetCompositeKeyHash)
      }
      Updater.set(pointsUpdater, pointsMaterializedModifier, localComposeNodeCompanion.getSetModifier())
      // A null content description leaves the point icon unlabeled for accessibility services; the
      // 4 dp and 24 dp values go into its modifier chain.
      ImageKt.Image(PainterResources_androidKt.painterResource(DrawableIds.ic_point_top_section_atom, p0, 0), null,
              androidx.compose.foundation.layout.t.p(androidx.compose.foundation.layout.q.m(modifierCompanion, 0.0f, 0.0f,
              Dp.constructorImpl(4f), 0.0f, 11, null), Dp.constructorImpl(24f)), null, null, 0.0f, null, p0, 440, 120)
      // Fills str_points with the count as text; for example, points = 150 passes "150" as its
      // single argument.
      val pointsText = StringResources_androidKt.stringResource(StringIds.str_points, arrayOf<Any>(points.toString()), p0, 64)
      val demiBoldTextStyle = ComposeCommonsKt.getAtomVisCfDemiBoldTextStyle(p0, 0)
      val pointsSize = TextUnitKt.getSp(16)
      val pointsLineHeight = TextUnitKt.getSp(26)
      val pointsWeight = fontWeightCompanion.getBold()
      TextKt.Text(pointsText, null, AtomThemeKt.getColor_pure_white(), pointsSize, null, pointsWeight, null, 0L, null, null, pointsLineHeight, 0, false, 0, 0,
              null, demiBoldTextStyle, p0, 200064, 6, 64466)
      // The first call closes the inner points row and the second closes the outer row; removing
      // either leaves the composer's node nesting unbalanced.
      p0.endNode()
      p0.endNode()
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd()
      }
    }
  }
}
