/*
 * Lays out the inside of a purchase button: a full-width row with the proceed-to-payment label at
 * one end and the formatted price with its currency at the other. Both texts are white, 14 sp and
 * bold. The generic three-argument invoke unpacks the row scope, composer and changed value and
 * hands them to the typed invoke. As in the point header, the row node is created on first
 * composition and reused later. The node start, updater steps, children and endNode must run in
 * that order.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import kotlin.jvm.internal.Lambda
import mm.cws.telenor.app.composeCommon.ComposeCommonsKt
import unnamed.Alignment
import unnamed.Applier
import unnamed.Arrangement
import unnamed.AssociateBalanceKt
import unnamed.Color3
import unnamed.ComposablesKt
import unnamed.ComposeUiNode
import unnamed.ComposedModifierKt
import unnamed.Composer
import unnamed.ComposerKt
import unnamed.DpUnit
import unnamed.Modifier
import unnamed.RowKt
import unnamed.RowScope
import unnamed.RowScopeInstance
import unnamed.SpUnitKt
import unnamed.StringResourceIds
import unnamed.StringResources
import unnamed.TernaryInvoker
import unnamed.TextKt
import unnamed.Updater

/**
 * Button row with the proceed label and the formatted price with its currency.
 */
internal class PriceButtonContent(private val calculatedPrice: Double, private val currency: String) : Lambda<Unit>(3), TernaryInvoker {

    /**
     * Arguments of any other type fail the casts with ClassCastException; the third may be any
     * Number and is truncated to Int.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        invoke(p0 as RowScope, p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(buttonScope: RowScope, composer: Composer, changed: Int) {
        // The body is skipped only when the changed value masked by 0x51 equals 16 and the
        // composer is skipping; otherwise the row is rebuilt.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1584551440, changed, -1, "mm.cws.telenor.app.mvp.view.shop.pack.packDetails.PackConfirmPurchaseFragment.PackConfirmPurchaseScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PackConfirmPurchaseFragment.kt:609)")
            }
            // Full width with 4 dp of vertical padding and no horizontal padding.
            val modifier2 = PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 0f, DpUnit.of(4))
            // SpaceBetween puts the label at the start edge and the price at the end edge, with
            // any leftover width between them.
            val arrangement = Arrangement.INSTANCE.getSpaceBetween()
            val verticalAlignment = Alignment.Companion.getCenterVertically()
            val company = calculatedPrice
            val roundType = currency
            val rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54)
            val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val compositionLocalMap = composer.currentCompositionLocalMap
            val modifier3 = ComposedModifierKt.materializeModifier(composer, modifier2)
            val uiNode = ComposeUiNode.Companion
            val nodeFactory = uiNode.getConstructor()
            // Any applier that is not an Applier is reported through invalidApplier before the
            // node is started.
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created on first insertion; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }

            val updater = Updater.`constructor-impl`(composer)
            Updater.`set-impl`(updater, rowMeasurePolicy, uiNode.getSetMeasurePolicy())
            Updater.`set-impl`(updater, compositionLocalMap, uiNode.getSetResolvedCompositionLocals())
            val setKeyHash = uiNode.getSetCompositeKeyHash()
            // The key hash is pushed to the node only when inserting or when it differs from the
            // remembered value.
            if (updater.inserting || updater.rememberedValue() != keyHash) {
                updater.updateRememberedValue(keyHash)
                updater.apply(keyHash, setKeyHash)
            }
            Updater.`set-impl`(updater, modifier3, uiNode.getSetModifier())
            val rowScope = RowScopeInstance.INSTANCE
            // The label text comes from the string resource, so it follows the app's current
            // locale resources.
            val proceedText = StringResources.get(StringResourceIds.aya_proceed_to_payment, composer, 0)
            val boldFontFamily = ComposeCommonsKt.getAtomVisCfBoldFontFamily(composer, 0)
            val colors = Color3.Companion
            TextKt.Text(proceedText, null, colors.getWhite(), SpUnitKt.sp(14), null, null, boldFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 130994)
            // The text is built from formatAmount's output for the price, then one space, then the
            // currency string unchanged, so the currency always follows the number.
            val priceText = AssociateBalanceKt.formatAmount(company) + " " + roundType
            val boldFontFamily2 = ComposeCommonsKt.getAtomVisCfBoldFontFamily(composer, 0)
            // Same colour, size and bold family as the label, so the two texts only differ in
            // content and position.
            TextKt.Text(priceText, null, colors.getWhite(), SpUnitKt.sp(14), null, null, boldFontFamily2, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 130994)
            // Closes the row opened by startReusableNode; both texts become its children.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
