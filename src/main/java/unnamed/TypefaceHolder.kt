/*
 * Caches the source's value at construction and reports staleness when the source now holds a
 * different object, compared by identity, or when any holder up the parent chain is stale.
 */
package unnamed

import android.graphics.Typeface

private class TypefaceHolder(
    private val source: y88<Any?>,
    private val parent: TypefaceHolder?
) {
    private val cachedValue: Any? = source.value

    val typeface: Typeface
        get() = cachedValue as Typeface

    val isStale: Boolean
        get() = source.value !== cachedValue || parent?.isStale == true
}
