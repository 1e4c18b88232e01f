/*
 * Composes one balance entry as an outer column. The column holds a full-width title row, with the
 * sub-item's icon and bold title on a pale tinted background, followed by caller-supplied content.
 * The column and the row are built in the same order. First the policy, key hash, locals and
 * modifier are read from the composer. Next a node is created or reused. Then the policy, locals,
 * key hash and modifier are written through an updater. Nodes close in reverse order: the row
 * closes before the content is emitted, and the column closes last.
 */
package mm.cws.telenor.app.features.allBalance.ui

import androidx.compose.foundation.b
import androidx.compose.foundation.layout.q
import androidx.compose.foundation.layout.t
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import mm.cws.telenor.app.composeCommon.getAtomVisCfBoldFontFamily
import mm.cws.telenor.app.composeCommon.getAtomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.getColor_deep_blue
import mm.cws.telenor.app.composeCommon.getColor_pale_breeze_blue
import mm.cws.telenor.app.composeCommon.getColor_social_blue
import unnamed.BalanceItem
import unnamed.bq
import unnamed.bw0
import unnamed.cq8
import unnamed.g24
import unnamed.i51
import unnamed.id8
import unnamed.ie7
import unnamed.l51
import unnamed.nr8
import unnamed.oq
import unnamed.q41
import unnamed.rb9
import unnamed.rd6
import unnamed.t52
import unnamed.t8
import unnamed.vr8
import unnamed.vy0
import unnamed.xh3

/**
 * Holds the content slot and the item it renders. The composer calls it with a changed bitmask.
 */
internal class BalanceItemContent(
    private val content: xh3<Any?, Composer, Int, Unit>,
    private val item: BalanceItem
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed mask ANDed with 11 equals 2 and the composer is skipping, the whole
        // group is skipped and nothing below runs.
        if ((changed and 11 == 2) && composer.skipping) composer.skipToGroupEnd()
        else {
            // Trace events are emitted only while a trace is running. The matching end call is at
            // the bottom of this branch.
            if ( isTraceInProgress()) traceEventStart(421986085, changed, -1,
                "mm.cws.telenor.app.features.allBalance.ui.AllBalanceFragment.BalanceItem.<anonymous> (AllBalanceFragment.kt:417)"
            )

            val content = this.content
            val balanceItem = this.item
            val uiNode = i51.C

            // Outer column: title row followed by the item's own content
            val columnPolicy = vy0.a(oq.a.h(), t8.a.k(), composer, 0)
            val columnKeyHash = q41.a(composer, 0)
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = l51.e(composer, Modifier)
            val columnFactory = uiNode.a()
            // Work continues only after this check on the applier type. When the applier is not a
            // bq, q41.c is called before any node is started.
            if (composer.applier !is bq) {
                q41.c()
            }
            composer.startReusableNode()
            // A new node is created only while inserting. On recomposition the node already in the
            // slot table is reused.
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            val columnUpdater = rb9.a(composer)
            rb9.c(columnUpdater, columnPolicy, uiNode.c())
            rb9.c(columnUpdater, columnLocals, uiNode.e())
            val setColumnKeyHash = uiNode.b()
            // The key hash is written and applied only on insertion or when it differs from the
            // remembered value, so an unchanged recomposition skips this setter.
            if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
                columnUpdater.updateRememberedValue(columnKeyHash)
                columnUpdater.apply(columnKeyHash, setColumnKeyHash)
            }
            rb9.c(columnUpdater, columnModifier, uiNode.d())

            // Title row with icon and label on a tinted background
            val rowOuterModifier = q.j(b.d(t.h(Modifier, 0.0f, 1, null),
                getColor_pale_breeze_blue(), null, 2, null), t52.m(16f), t52.m(16.5f))
            val rowPolicy = ie7.b(oq.a.o(t52.m(8f)), t8.a.i(), composer, 54)
            val rowKeyHash = q41.a(composer, 0)
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = l51.e(composer, rowOuterModifier)
            val rowFactory = uiNode.a()
            // Same applier check as for the column, repeated because the row is a separate node.
            if (composer.applier !is bq) {
                q41.c()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            val rowUpdater = rb9.a(composer)
            rb9.c(rowUpdater, rowPolicy, uiNode.c())
            rb9.c(rowUpdater, rowLocals, uiNode.e())
            val setRowKeyHash = uiNode.b()
            if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
                rowUpdater.updateRememberedValue(rowKeyHash)
                rowUpdater.apply(rowKeyHash, setRowKeyHash)
            }
            rb9.c(rowUpdater, rowModifier, uiNode.d())

            // The sub-item's title resource is resolved here next to the icon, and resolved again
            // for the text label below.
            g24.a(rd6.c(balanceItem.subItem.icon, composer, 0), id8.a(balanceItem.subItem.titleRes, composer, 0),
                t.p(Modifier, t52.m(24f)), null, null, 0.0f,
                bw0.a.b(bw0.b, getColor_social_blue(), 0, 2, null), composer, 1573256, 56)
            val titleModifier = q.m(Modifier, t52.m(5f), 0.0f, 0.0f, 0.0f, 14, null)
            // The label uses the bold font family and a copy of the bold text style, recoloured
            // deep blue with vr8.g(16) as its size argument.
            cq8.b(id8.a(balanceItem.subItem.titleRes, composer, 0), titleModifier, 0L, 0L, null, null,
                getAtomVisCfBoldFontFamily(composer, 0),
                0L, null, null, 0L, 0, false, 0, 0, null,
                nr8.c(getAtomVisCfBoldTextStyle(composer, 0), getColor_deep_blue(),
                    vr8.g(16), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null,
                    null, null, 0, 0, null, 16777212, null), composer, 48, 0, 65468)
            // Closes the title row before the content is emitted, so the content becomes the row's
            // sibling inside the column rather than a child of the row.
            composer.endNode()

            // The content slot receives the item's action, not the whole item, with 8 passed as
            // its changed flags.
            content(balanceItem.action, composer, 8)
            // Closes the outer column. Each startReusableNode above has exactly one matching
            // endNode.
            composer.endNode()
            if ( isTraceInProgress()) traceEventEnd()
        }
    }
}
