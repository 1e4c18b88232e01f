package unnamed

/**
 * Provides [value] while the [content] lambda is invoked with the restart composer.
 */
fun ProvideCompositionLocals(
    value: ProvidedValue<*>,
    content: (Composer, Int) -> Unit,
    composer: Composer,
    changed: Int
) {
    // Same key as the trace event below; the restart group lets this call be re-run on its own.
    val restartComposer = composer.startRestartGroup(-1350970552)
    if (isTraceInProgress()) {
        traceEventStart(-1350970552, changed, -1, "androidx.compose.runtime.CompositionLocalProvider (CompositionLocal.kt:398)")
    }
    // The value is visible only to content invoked between startProvider and endProvider, so this
    // order must hold.
    restartComposer.startProvider(value)
    // Shifts changed right by 3 and keeps bits 1–3; e.g. changed 0x30 passes 0x6 to content.
    content.invoke(restartComposer, changed shr 3 and 0xe)
    restartComposer.endProvider()
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    // Re-runs this provider with the same arguments when its scope is recomposed.
    restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
        ProvideCompositionLocals(value, content, nextComposer, updateChangedFlags(changed or 1))
    }
}

/**
 * Provides all [values] while the [content] lambda is invoked with the restart composer.
 */
fun ProvideCompositionLocalsArray(
    vararg values: ProvidedValue<*>,
    content: (Composer, Int) -> Unit,
    composer: Composer,
    changed: Int
) {
    // A different group key from the single-value variant.
    val restartComposer = composer.startRestartGroup(-1390796515)
    if (isTraceInProgress()) {
        traceEventStart(-1390796515, changed, -1, "androidx.compose.runtime.CompositionLocalProvider (CompositionLocal.kt:377)")
    }
    // All values are pushed together and popped together by endProviders.
    restartComposer.startProviders(values)
    content.invoke(restartComposer, changed shr 3 and 0xe)
    restartComposer.endProviders()
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    // Re-runs this provider with the same arguments when its scope is recomposed.
    restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
        ProvideCompositionLocalsArray(
            *values,
            content = content,
            composer = nextComposer,
            changed = updateChangedFlags(changed or 1)
        )
    }
}

/**
 * Creates a [DynamicCompositionLocal] using the given mutation [policy].
 *
 * @param defaultFactory Function that produces the default value.
 */
fun <T : Any> dynamicCompositionLocalOf(
    policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy(),
    defaultFactory: () -> T
): ProvidableCompositionLocal<T> =
    DynamicCompositionLocal(policy, defaultFactory)

/**
 * Creates a [StaticCompositionLocal].
 *
 * @param defaultFactory Function that produces the default value.
 */
fun <T : Any> staticCompositionLocalOf(
    defaultFactory: () -> T
): ProvidableCompositionLocal<T> =
    StaticCompositionLocal(defaultFactory)

/**
 * Creates a [LazyCompositionLocal] whose default value is computed by [defaultFactory].
 */
fun <T : Any> lazyCompositionLocalOf(
    defaultFactory: (Any?) -> T
): ProvidableCompositionLocal<T> =
    LazyCompositionLocal(defaultFactory)
