/*
 * Fills the balance screen's lazy list in a fixed order: a "header" item, then one item per entry
 * of source.groups, then a "bottom_padding" item. Group items are keyed by type name through
 * ItemKeyProvider and GroupNameMapper, so each type may appear only once in groups. They all share
 * the null content type from NullKeySelector, and each one is drawn by VasItemContent.
 */
package mm.cws.telenor.app.features.allBalance.ui

import kotlin.jvm.functions.Function1

import unnamed.AllBalanceFragmentSingletons
import unnamed.BalanceHeaderUiState
import unnamed.LazyListScope
import unnamed.LazyListScopeDefaults
import unnamed.ComposableLambdaKt

final class LazyListContent(private val source: BalanceHeaderUiState, private val fragment: AllBalanceFragment, private val onEvent: Function1<AllBalanceAction, Unit>) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        LazyListScopeDefaults.item(scope, "header", null,
                ComposableLambdaKt.composableLambdaInstance(-1984923539, true, HeaderContent(fragment, source, onEvent)), 2, null)
        val list = source.groups
        scope.items(list.size, ItemKeyProvider(GroupNameMapper, list),
                ItemContentTypeProvider(NullKeySelector, list),
                ComposableLambdaKt.composableLambdaInstance(-632812321, true, VasItemContent(list, fragment, onEvent)))
        LazyListScopeDefaults.item(scope, "bottom_padding", null, AllBalanceFragmentSingletons.INSTANCE.getBottomPaddingContent(), 2, null)
    }
}
