/*
 * Draws one horizontal row: a 14 dp point icon, a 4 dp gap, then the point text in 16 sp
 * social-blue text with the medium text style. The row node is built on first composition and
 * reused on later passes. Its measure policy, composition locals, key hash and modifier are pushed
 * through an Updater. The steps must run in a fixed order: start the node, apply the updater, emit
 * the children, then call endNode.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import androidx.compose.foundation.layout.SizeKt
import kotlin.jvm.internal.Lambda
import mm.cws.telenor.app.composeCommon.AtomThemeKt
import mm.cws.telenor.app.composeCommon.ComposeCommonsKt
import unnamed.Alignment
import unnamed.Applier
import unnamed.Arrangement
import unnamed.ComposablesKt
import unnamed.ComposeUiNode
import unnamed.ComposedModifierKt
import unnamed.Composer
import unnamed.ComposerKt
import unnamed.DpUnit
import unnamed.DrawableResources
import unnamed.ImageKt
import unnamed.Modifier
import unnamed.PainterResources
import unnamed.RowKt
import unnamed.RowScopeInstance
import unnamed.SpUnitKt
import unnamed.SpacerKt
import unnamed.TextKt
import unnamed.Updater

/**
 * Row with the point icon followed by the point text.
 */
internal class PointHeaderContent(private val pointText: String) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, p1: Int) {
        // When the masked changed value equals 2 and the composer reports skipping, none of the
        // body runs and the row drawn earlier stays as it was.
        if ((p1 and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace calls come in pairs: traceEventStart runs here only while a trace is in
            // progress, and the matching traceEventEnd at the end uses the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-981954175, p1, -1, "mm.cws.telenor.app.mvp.view.shop.pack.packDetails.PackConfirmPurchaseFragment.PackConfirmPurchaseScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PackConfirmPurchaseFragment.kt:449)")
            }
            val verticalAlignment = Alignment.Companion.getCenterVertically()
            val pointText = this.pointText
            val modifier = Modifier.Companion
            // Children are packed from the row's start edge and centred vertically.
            val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48)
            val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
            val uiNode = ComposeUiNode.Companion
            val nodeFactory = uiNode.getConstructor()
            // The row can only be emitted through an Applier-based composer; any other applier is
            // reported through invalidApplier before a node is started.
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // Inserting means this slot is being composed for the first time, so a new node comes
            // from the factory; on recomposition the existing node is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }

            val updater = Updater.`constructor-impl`(composer)
            Updater.`set-impl`(updater, measurePolicy, uiNode.getSetMeasurePolicy())
            Updater.`set-impl`(updater, localMap, uiNode.getSetResolvedCompositionLocals())
            val setKeyHash = uiNode.getSetCompositeKeyHash()
            // The key hash is written to the node only when inserting or when it differs from the
            // remembered one, so an unchanged recomposition skips this update.
            if (updater.inserting || updater.rememberedValue() != keyHash) {
                updater.updateRememberedValue(keyHash)
                updater.apply(keyHash, setKeyHash)
            }
            Updater.`set-impl`(updater, materializedModifier, uiNode.getSetModifier())
            val rowScope = RowScopeInstance.INSTANCE
            val size = SizeKt.size(modifier, DpUnit.of(14))
            // The size modifier holds the icon to a 14 dp square.
            ImageKt.Image(PainterResources.painterResource(DrawableResources.ic_point_top_section_atom, composer, 0), "Point icon", size, null, null, 0f, null, composer, 440, 120)
            SpacerKt.Spacer(SizeKt.width(modifier, DpUnit.of(4)), composer, 6)
            val textStyle = ComposeCommonsKt.getAtomVisCfMediumTextStyle(composer, 0)
            TextKt.Text(pointText, null, AtomThemeKt.getColor_social_blue(), SpUnitKt.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 3456, 0, 65522)
            // Closes the node opened by startReusableNode; everything emitted between the two
            // calls becomes the row's children.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
