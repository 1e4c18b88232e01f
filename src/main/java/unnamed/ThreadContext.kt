package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
internal val noThreadElements = Symbol("NO_THREAD_ELEMENTS")

/**
 * Updates context of the current thread.
 */
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is a count or element from an earlier countElements call, which spares a
    // second fold over the context.
    val contextState = oldState ?: countElements(context)
    return when {
        contextState === 0 -> noThreadElements // very common case for empty contexts
        // An Int here is always two or more, because a single element is kept as itself.
        contextState is Int -> context.fold(ThreadState(context, contextState), updateState)
        else -> (contextState as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

/**
 * Restores context of the current thread.
 */
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === noThreadElements -> return // very fast path when there are no thread context elements
        oldState is ThreadState -> oldState.restore(context)
        else -> {
            @Suppress("UNCHECKED_CAST")
            (context.fold<ThreadContextElement<*>?>(null, findOne)!! as ThreadContextElement<Any?>)
                .restoreThreadContext(context, oldState)
        }
    }
}

// this function counts this context elements
internal fun countElements(context: CoroutineContext): Any = context.fold(0, countAll)!!

/**
 * Count steps run 0, then the first element itself, then 2, 3… e.g. three elements give 3.
 */
private val countAll: (Any?, CoroutineContext.Element) -> Any? = { count, element ->
    if (element is ThreadContextElement<*>) {
        val inCount = count as? Int ?: 1
        // a zero count keeps the single element itself instead of a number
        if (inCount == 0) element else inCount + 1
    } else count
}

/**
 * Keeps the first thread context element met in fold order.
 */
private val findOne: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { found, element ->
    found ?: (element as? ThreadContextElement<*>)
}

private val updateState: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
        state.append(element, (element as ThreadContextElement<Any?>).updateThreadContext(state.context))
    }
    state
}
