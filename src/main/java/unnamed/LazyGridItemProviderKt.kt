/*
 * Builds a remembered lambda that returns the current lazy grid item provider. The content lambda
 * is kept fresh through updated state, and two derived states chain it into a factory holder and
 * then into an ItemProviderImpl built from the state's nearest range. The provider is rebuilt only
 * when the change flags for state call for it or nothing has been remembered yet.
 */
package unnamed

import kotlin.reflect.KProperty0

internal fun rememberItemProvider(
    state: LazyGridStateSource,
    content: (Any?) -> Any?,
    composer: ItemSource,
    changed: Int
): () -> Any? {
    if(ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1898306282, changed, -1, "androidx.compose.foundation.lazy.grid.rememberLazyGridItemProviderLambda (LazyGridItemProvider.kt:40)")
    }

    // Keeps the latest content lambda readable without rebuilding the provider when only the
    // lambda changes.
    val contentLambda:MutableState = SnapshotStateKt.rememberUpdatedState(content, composer, changed shr 3 and 14)

    val invalid:Int
    // composer.changed(state) is consulted only in the first branch; e.g. changed=0 gives 0 xor 6
    // = 6 > 4 and asks the composer, while changed=4 gives 4 xor 6 = 2, then 4 and 6 = 4, so
    // invalid=1 without asking.
    if((changed and 14 xor 6) > 4 && composer.changed(state)) {
        invalid = 1
    } else {
            if((changed and 6) == 4) {
                invalid = 1
            } else {
                invalid = 0
        }
    }

    var result:Any? = composer.rememberedValue()
    // The empty sentinel means nothing has been remembered yet, so the first composition always
    // builds the provider.
    if(invalid != 0 || result === ItemSource.empty()) {
        val factoryHolder:MutableState = SnapshotStateKt.derivedStateOf(SnapshotStateKt.structuralEqualityPolicy()) {
            ItemFactoryHolder(contentLambda.value as Function1<Any?, Any?>)
        }
        // Reads the factory holder inside the derivation, so the provider is recomputed when the
        // factory changes or other snapshot state read here changes.
        val itemProviderState:MutableState = SnapshotStateKt.derivedStateOf(SnapshotStateKt.structuralEqualityPolicy()) {
            val factory = factoryHolder.value as ItemFactoryHolder
            val snapshot = ItemsSnapshot(state.nearestRange(), factory)
            ItemProviderImpl(state, factory, snapshot)
        }
        // The remembered object is the property reference, so each call reads the current derived
        // value rather than a snapshot taken here.
        result = itemProviderState::value
        composer.updateRememberedValue(result)
    }

    val provider = result as KProperty0<*>
    if(ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd()
    }

    return provider
}
