/*
 * Composable item body that the lazy list calls for each group index. It looks the group up in
 * list and draws it through the fragment's BalanceGroup, with GroupContent as the inner content.
 * Under the VAS group it also adds an underlined, centred link that requests unsubscribing from
 * all VAS services. A group with no items draws nothing, neither the group nor the link. The
 * unsubscribe-all callback is cached in the composer and rebuilt only when onEvent changes.
 */
package mm.cws.telenor.app.features.allBalance.ui

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import mm.cws.telenor.app.composeCommon.AtomThemeKt
import mm.cws.telenor.app.composeCommon.ComposeCommonsKt

import unnamed.LazyItemScope
import unnamed.Modifier
import unnamed.Text
import unnamed.ComposableLambdaKt
import unnamed.BalanceGroupUiState
import unnamed.AllBalanceType
import unnamed.StringResources
import unnamed.StringResourceIds
import unnamed.DpUnits
import unnamed.TextStyle
import unnamed.TextAlignment
import unnamed.TextDecorations
import unnamed.Composer2
import unnamed.ComposerKt
import unnamed.ComposableFunction4
import unnamed.SpUnitKt

final class VasItemContent(private val list: List<BalanceGroupUiState>, private val fragment: AllBalanceFragment, private val onEvent: Function1<AllBalanceAction, Unit>) : ComposableFunction4<LazyItemScope, Int, Composer2, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer2, changed: Int) {
        var dirty: Int
        // If the caller left the scope bits unset, they are filled from composer.changed: 4 when
        // itemScope differs from the last call, 2 when it is the same.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(itemScope)) 4 else 2)
        } else {
            dirty = changed
        }
        // Index is handled the same way in the next bits: 32 if it changed, 16 if not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // A changed index sets 32 instead of 16; because the mask does not include 32, the masked
        // value then lacks 16 and cannot equal 146, so the item recomposes instead of being
        // skipped.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
            }
            // The lazy list passes indexes from 0 up to the count given in LazyListContent, which
            // is list.size.
            val group = list.get(index)
            composer.startReplaceGroup(-1215080984)
            composer.startReplaceGroup(-177743493)
            if (!group.items.isEmpty()) {
                fragment.BalanceGroup(null, group,
                        ComposableLambdaKt.rememberComposableLambda(-1131584312, true, GroupContent(fragment, onEvent, group), composer, 54),
                        composer, 4544, 1)
                // The unsubscribe-all link appears only under a non-empty VAS group; other types,
                // such as AutoRenew, show just their items.
                if (group.type == AllBalanceType.VAS) {
                    // Full width, with 8dp top padding and 16dp end padding.
                    val modifier = PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 0.0f, 1, null), 0.0f, DpUnits.dp(8), DpUnits.dp(16), 0.0f, 9, null)
                    composer.startReplaceGroup(-177686658)
                    // A recomposition with the same onEvent keeps the same UnsubscribeAllAction,
                    // so the clickable does not get a new lambda.
                    val invalid = composer.changed(onEvent)
                    var unsubscribeAll = composer.rememberedValue()
                    if (invalid || unsubscribeAll === Composer2.Companion.getEmpty()) {
                        unsubscribeAll = UnsubscribeAllAction(onEvent)
                        composer.updateRememberedValue(unsubscribeAll)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = unsubscribeAll as Function0<Unit>
                    composer.endReplaceGroup()
                    // Clickable is chained after padding, so the touch area covers the text inside
                    // the padding, not the padding itself.
                    val clickableModifier = ClickableKt.clickable(modifier, false, null, null, onClick, 7, null)
                    val text = StringResources.stringResource(StringResourceIds.unsubscribe_all_vas_services, composer, 0)
                    val atomVisCfBoldTextStyle = ComposeCommonsKt.getAtomVisCfBoldTextStyle(composer, 0)
                    val color_social_blue = AtomThemeKt.getColor_social_blue()
                    val textAlign = TextAlignment.Companion.getCenter()
                    // The bold base style is recoloured social blue at 14sp, underlined and
                    // centred so that the text reads as a link.
                    Text.text(text, clickableModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyle.copy(atomVisCfBoldTextStyle, color_social_blue, SpUnitKt.sp(14), null, null, null, null, null,
                            0L, null, null, null, 0L, TextDecorations.Companion.getUnderline(), null, null, textAlign, 0, 0L, null, null, null, 0, 0, null,
                            16740348, null), composer, 0, 0, 65532)
                }
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
