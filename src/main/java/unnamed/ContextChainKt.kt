/*
 * Attaches a context by wrapping in ContextElement2 and finds it by recursing through
 * ContextWrapper2 layers; any other descriptor yields null.
 */
package unnamed

internal fun Descriptor.findContext(): DescriptorContext? {
    return when(val descriptor = this) {
        is ContextElement2 -> descriptor.context
        is ContextWrapper2 -> descriptor.wrapped.findContext()
        else  -> null
    }
}
internal fun Descriptor.withContext(context: DescriptorContext): Descriptor {
    return ContextElement2(this, context)
}
