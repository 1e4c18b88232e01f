/*
 * Builds the body of the continue-prediction popup as a horizontally centered column. The column
 * holds a trailing-aligned row with a close icon, a centered title, a centered subtitle and the
 * continue button. The three constructor values are only forwarded: onClose goes into the close
 * icon's modifier chain, onContinue is passed to AtomButton, and points goes to
 * ContinueButtonLabel, which draws the button's inner content. Nodes open and close in strict
 * order: the close row ends before the title, and the column ends after the button.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import mm.cws.telenor.app.composeCommon.AtomButtonKt
import mm.cws.telenor.app.composeCommon.AtomButtonSize
import mm.cws.telenor.app.composeCommon.AtomThemeKt
import mm.cws.telenor.app.composeCommon.ComposeCommonsKt

internal class ContinuePredictionPopupContent(
    private val onContinue: () -> Unit,
    private val onClose: () -> Unit,
    private val points: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(p0: Composer, p1: Int) {
    // Skips only when (p1 and 0xb) == 2 and the composer permits it; any other change bits force
    // the whole popup body to recompose.
    if (p1 and 0xb == 0x2 && p0.getSkipping()) {
      p0.skipToGroupEnd()
    }
    else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(302221358, p1, -1, "mm.cws.telenor.app.features.fifaGuessWin.ui.screen.matchDetails.ContinuePredictionPopup.<anonymous>.<anonymous> (FifaMatchDetails.kt:532)")
      }
      val modifierCompanion = Modifier.Companion
      // shared by the side padding, the bottom padding and the close icon size
      val spacing = 24f
      // The shared spacing value appears twice in this chain, once in each nested helper call,
      // alongside 16 dp.
      val columnModifier = androidx.compose.foundation.layout.t.h(androidx.compose.foundation.layout.q.m(androidx.compose.foundation.layout.q.k(modifierCompanion,
              Dp.constructorImpl(spacing), 0.0f, 2, null), 0.0f, Dp.constructorImpl(16f), 0.0f, Dp.constructorImpl(spacing), 5, null), 0.0f, 1, null)
      val alignmentCompanion = Alignment.Companion
      val horizontalAlignment = alignmentCompanion.getCenterHorizontally()
      val arrangement = Arrangement
      // Top arrangement stacks the children downward, and horizontal centering places each one in
      // the middle of the column's width.
      val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), horizontalAlignment, p0, 0x30)
      val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(p0, 0)
      val localMap = p0.getCurrentCompositionLocalMap()
      val materializedModifier = ComposedModifierKt.materializeModifier(p0, columnModifier)
      val localComposeNodeCompanion = ComposeUiNode.Companion
      val factory = localComposeNodeCompanion.getConstructor()
      // Node work only proceeds under a matching applier; otherwise invalidApplier is called
      // first.
      if (p0.getApplier() !is Applier<*>) {
         ComposablesKt.invalidApplier()
      }
      p0.startReusableNode()
      if (p0.getInserting()) {
         p0.createNode(factory)
      }
      else {
         p0.useNode()
      }
      val updater = Updater.constructorImpl(p0)
      Updater.set(updater, columnMeasurePolicy, localComposeNodeCompanion.getSetMeasurePolicy())
      Updater.set(updater, localMap, localComposeNodeCompanion.getSetResolvedCompositionLocals())
      val setCompositeKeyHash = localComposeNodeCompanion.getSetCompositeKeyHash()
      // The hash setter runs only on insertion or when the remembered hash differs, as in the row
      // below.
      if (updater.getInserting() || updater.rememberedValue() != compositeKeyHash) {
         updater.updateRememberedValue(compositeKeyHash)
         updater.apply(compositeKeyHash, setCompositeKeyHash)
      }
      Updater.set(updater, materializedModifier, localComposeNodeCompanion.getSetModifier())
      val columnScope = ColumnScopeInstance
      val rowModifier = androidx.compose.foundation.layout.t.h(modifierCompanion, 0.0f, 1, null)
      // End arrangement pushes the close icon to the trailing edge of the full-width row, and top
      // alignment pins it to the row's top.
      val rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getEnd(), alignmentCompanion.getTop(), p0, 6)
      val rowCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(p0, 0)
      val rowLocalMap = p0.getCurrentCompositionLocalMap()
      val rowMaterializedModifier = ComposedModifierKt.materializeModifier(p0, rowModifier)
      val rowFactory = localComposeNodeCompanion.getConstructor()
      if (p0.getApplier() !is Applier<*>) {
         ComposablesKt.invalidApplier()
      }
      p0.startReusableNode()
      if (p0.getInserting()) {
         p0.createNode(rowFactory)
      }
      else {
         p0.useNode()
      }
      val rowUpdater = Updater.constructorImpl(p0)
      Updater.set(rowUpdater, rowMeasurePolicy, localComposeNodeCompanion.getSetMeasurePolicy())
      Updater.set(rowUpdater, rowLocalMap, localComposeNodeCompanion.getSetResolvedCompositionLocals())
      val rowSetCompositeKeyHash = localComposeNodeCompanion.getSetCompositeKeyHash()
      if (rowUpdater.getInserting() || rowUpdater.rememberedValue() != rowCompositeKeyHash) {
         rowUpdater.updateRememberedValue(rowCompositeKeyHash)
         rowUpdater.apply(rowCompositeKeyHash, rowSetCompositeKeyHash)
      }
      Updater.set(rowUpdater, rowMaterializedModifier, localComposeNodeCompanion.getSetModifier())
      val rowScope = RowScopeInstance
      // A null content description leaves the close icon unlabeled for accessibility services;
      // onClose is handed into its modifier chain.
      IconKt.Icon(CloseKt.getClose(Icons.Filled), null,
              androidx.compose.foundation.layout.t.p(androidx.compose.foundation.d.d(modifierCompanion, false, null, null,
              onClose, 7, null), Dp.constructorImpl(spacing)), AtomThemeKt.getColor_deep_blue(), p0, 3120, 0)
      // Closes the close-icon row, so the title and all later children are added to the column
      // rather than to that row.
      p0.endNode()
      val title = StringResources_androidKt.stringResource(StringIds.continue_prediction, p0, 0)
      val extraBoldTextStyle = ComposeCommonsKt.getAtomVisCfExtraBoldTextStyle(p0, 0)
      val fontWeightCompanion = FontWeight.Companion
      val titleWeight = fontWeightCompanion.getExtraBold()
      val titleLineHeight = TextUnitKt.getSp(28)
      val titleColor = AtomThemeKt.getColor_social_blue()
      val titleSize = TextUnitKt.getSp(24)
      val titleModifier = androidx.compose.foundation.layout.q.m(androidx.compose.foundation.layout.t.h(modifierCompanion, 0.0f, 1, null),
              0.0f, 0.0f, 0.0f, Dp.constructorImpl(8f), 7, null)
      val textAlignCompanion = TextAlign.Companion
      // Center alignment takes effect because the title's modifier chain includes a width-filling
      // helper; the value is passed through TextAlign.box.
      TextKt.Text(title, titleModifier, titleColor, titleSize, null, titleWeight, null, 0L, null, TextAlign.box(textAlignCompanion.getCenter()), titleLineHeight, 0, false, 0, 0, null,
              extraBoldTextStyle, p0, 200112, 6, 63952)
      val subtitle = StringResources_androidKt.stringResource(StringIds.don_t_miss_your_chance_to_predict_and_win_rewards, p0, 0)
      val boldTextStyle = ComposeCommonsKt.getAtomVisCfBoldTextStyle(p0, 0)
      val subtitleColor = AtomThemeKt.getColor_deep_blue()
      val subtitleSize = TextUnitKt.getSp(16)
      val subtitleWeight = fontWeightCompanion.getBold()
      TextKt.Text(subtitle,
              androidx.compose.foundation.layout.q.m(androidx.compose.foundation.layout.t.h(modifierCompanion, 0.0f, 1, null),
              0.0f, 0.0f, 0.0f, Dp.constructorImpl(spacing), 7, null), subtitleColor, subtitleSize, null, subtitleWeight, null, 0L, null, TextAlign.box(textAlignCompanion.getCenter()),
              0L, 0, false, 0, 0, null, boldTextStyle, p0, 200112, 0, 64976)
      val size = AtomButtonSize.SMALLER
      // rememberComposableLambda keeps one composable lambda across recompositions and updates its
      // block with a fresh ContinueButtonLabel built from the current points. Its key,
      // -1811906155, is the same one ContinueButtonLabel uses in its trace event.
      AtomButtonKt.AtomButton(androidx.compose.foundation.layout.t.k(androidx.compose.foundation.layout.t.h(modifierCompanion,
              0.0f, 1, null), Dp.constructorImpl(42f), 0.0f, 2, null), ComposableLambdaKt.rememberComposableLambda(-1811906155, true, ContinueButtonLabel(points), p0, 54),
              onContinue, null, size, false, 0L, 0L, 0L, 0L, 0L, p0, 24630, 0, 2024)
      // Closes the column opened at the top; it must be the last endNode so that all four children
      // stay inside it.
      p0.endNode()
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd()
      }
    }
  }
}
