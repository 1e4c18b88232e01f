/*
 * Keeps one load state per load type (refresh, prepend, append), so each can be read or replaced
 * by type, and all three can be copied out together or restored from a combined value.
 */
package unnamed

/**
 * Holds the load state for each load type
 */
internal class PagingStateHolder {

    private var refreshState: xv4 = xv4.c.b.b()

    private var prependState: xv4 = xv4.c.b.b()

    private var appendState: xv4 = xv4.c.b.b()

    /**
     * The when has no else branch, so adding a new aw4 value will not compile until this method
     * handles it.
     */
    fun getState(loadType: aw4): xv4 {
        return when (loadType) {
            aw4.REFRESH -> refreshState
            aw4.APPEND -> appendState
            aw4.PREPEND -> prependState
        }
    }

    fun restoreStates(states: zv4) {
        this.refreshState = states.f()
        this.appendState = states.d()
        this.prependState = states.e()
    }

    fun setState(type: aw4, state: xv4) {
        when (type) {
            aw4.REFRESH -> this.refreshState = state
            aw4.APPEND -> this.appendState = state
            aw4.PREPEND -> this.prependState = state
        }
    }

    /**
     * Creates a new combined value from the current fields, in refresh, prepend, append argument
     * order.
     */
    fun snapshot(): zv4 {
        return zv4(
            refreshState,
            prependState,
            appendState
        )
    }
}
