/*
 * Keeps the latest viewport hint for each paging direction and publishes it to a separate flow for
 * each direction, making every change under one lock. updateHint and reset change the prepend and
 * append holders through HintStore.update. Each non-null assignment to a holder emits into the
 * shared flow that getHintFlow exposes. The most recent Access hint is also kept for getLastHint.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.LoadType.APPEND
import unnamed.LoadType.PREPEND

/**
 * Lock protected hint updating and dispatching logic.
 */
class PagingHintController {
    private val hintStore = HintStore()

    fun reset(loadType: LoadType, viewportHint: ViewportHint) {
        // Only PREPEND and APPEND have holders, so any other type fails before the lock is taken.
        require(loadType == PREPEND || loadType == APPEND) {
            "invalid load type for reset: $loadType"
        }
        // Null leaves lastHint unchanged, and the hint is stored without a priority check.
        hintStore.update(null) { prependHint, appendHint ->
            if (loadType == PREPEND) {
                prependHint.hint = viewportHint
            } else {
                appendHint.hint = viewportHint
            }
        }
    }

    fun getLastHint(): ViewportHint.Access? = hintStore.getLastHintValue()

    fun getHintFlow(loadType: LoadType) = when (loadType) {
        PREPEND -> hintStore.getPrependFlow()
        APPEND -> hintStore.getAppendFlow()
        else -> throw IllegalArgumentException("invalid load type for hints")
    }

    fun updateHint(viewportHint: ViewportHint) {
        val access = viewportHint as? ViewportHint.Access
        // Only Access hints replace lastHint; each holder is replaced only when
        // shouldPrioritizeOver allows it for that direction.
        hintStore.update(access) { prependHint, appendHint ->
            if (viewportHint.shouldPrioritizeOver(prependHint.hint, PREPEND)) {
                prependHint.hint = viewportHint
            }
            if (viewportHint.shouldPrioritizeOver(appendHint.hint, APPEND)) {
                appendHint.hint = viewportHint
            }
        }
    }

    private inner class HintStore {
        private val prependHolder = HintHolder()
        private val appendHolder = HintHolder()
        private var lastHint: ViewportHint.Access? = null
        private val lock = ReentrantLock()

        fun getLastHintValue(): ViewportHint.Access? = lastHint
        fun getPrependFlow(): Flow<ViewportHint> = prependHolder.flow
        fun getAppendFlow(): Flow<ViewportHint> = appendHolder.flow

        fun update(
            newHint: ViewportHint.Access?,
            block: (prependHolder: HintHolder, appendHolder: HintHolder) -> Unit
        ) {
            // Holding the lock across lastHint and the block keeps concurrent updates from
            // interleaving their writes.
            lock.withLock {
                if (newHint != null) lastHint = newHint
                block(prependHolder, appendHolder)
            }
        }
    }

    /**
     * Wraps a shared flow and the latest hint so every non-null update is emitted.
     */
    private inner class HintHolder {
        /**
         * A replay of one with DROP_OLDEST means tryEmit never fails, and a late collector gets
         * only the newest hint.
         */
        private val hintFlow =
            MutableSharedFlow<ViewportHint>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

        var hint: ViewportHint? = null
            set(value) {
                field = value
                if (value != null) {
                    hintFlow.tryEmit(value)
                }
            }

        val flow: Flow<ViewportHint>
            get() = hintFlow
    }
}
