package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Empty semantics block for the arrow indicator's canvas.
internal object NoOpScopeLambda : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Adds no semantics properties; one shared instance serves every call.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // no-op
    }

}
