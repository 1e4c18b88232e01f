package unnamed

class LayoutNode(
    private val inner: (CoreParserAdapter) -> Unit,
    base: ListHandler? = null,
) : DerivedListHandler {

    /**
     * Scope filled by [inner], seeded from the parsed root of [base] when it is a [LayoutNode].
     */
    private val root = CoreParserAdapter(
        (base as? LayoutNode)?.root?.parsedRoot()
    ).also(inner)

    override fun parent() = parentState

    /**
     * Equality looks only at the filled scope, not parentState, which keeps it consistent with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is LayoutNode) {
            root == other.root
        } else {
            false
        }
    }

    override fun applyTo(state: LayoutState) {
        root.applyTo(state)
    }

    override fun hashCode(): Int {
        return root.hashCode()
    }

    private var parentState: ListHandler? = null
}
