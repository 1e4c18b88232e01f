/*
 * Replays a stream of paging events into a running copy of the loaded pages, the placeholder
 * counts and the load states, so that snapshot can return events that rebuild the same state.
 * accept sends each event to an apply step that edits the shared deque and counters. snapshot
 * returns one Insert while pages exist, a LoadStateUpdate otherwise, and nothing before the first
 * event.
 */
package unnamed

internal class PagingEventProcessor() {
    /**
     * Set by the first accept call; until then snapshot returns an empty list.
     */
    private var hasReceivedEvents: Boolean = false

    // Tracker to hold all of its state.
    private val loadStatesTracker = PagingStateHolder()

    private val pages = ArrayDeque<Page<Int, Any>>()
    private var placeholdersBefore = 0
    private var placeholdersAfter = 0
    private var loadStates: LoadStates? = null

    internal fun accept(event: PageEvent) {
        hasReceivedEvents = true

        if (event is PageEvent.Insert) {
            applyInsert(event = event)
            return
        }
        if (event is PageEvent.Drop) {
            applyDrop(event = event)
            return
        }
        if (event is PageEvent.LoadStateUpdate) {
            applyLoadStateUpdate(event = event)
            return
        }
        if (event is PageEvent.StaticList) {
            applyReset(event = event)
            return
        }
    }

    private fun applyInsert(event: PageEvent.Insert) {
        loadStatesTracker.restoreStates(event.k())
        loadStates = event.g()

        when (event.f()) {
            LoadType.PREPEND -> {
                placeholdersBefore = event.j()
                // Walks the new pages back to front so that addFirst keeps their order ahead of
                // existing ones: prepending [A, B] to [C] gives [A, B, C].
                for (i in event.h().size - 1 downTo 0) {
                    pages.addFirst(event.h()[i])
                }
            }
            LoadType.APPEND -> {
                placeholdersAfter = event.i()
                pages.addAll(event.h())
            }
            LoadType.REFRESH -> {
                // Refresh replaces all pages and both placeholder counts, while prepend and append
                // change only their own end.
                pages.clear()

                placeholdersAfter = event.i()
                placeholdersBefore = event.j()
                pages.addAll(event.h())
            }
        }
    }

    private fun applyDrop(event: PageEvent.Drop) {
        loadStatesTracker.setState(
            event.c(),
            LoadState.NotLoading.Incomplete
        )
        when (event.c()) {
            LoadType.PREPEND -> {
                placeholdersBefore = event.g()
                // Expects at least f() pages to be held, since removeFirst throws on an empty
                // deque; the same holds for removeLast below.
                repeat(times = event.f()) {
                    pages.removeFirst()
                }
            }
            LoadType.APPEND -> {
                placeholdersAfter = event.g()
                repeat(times = event.f()) {
                    pages.removeLast()
                }
            }
            else -> {
                throw IllegalArgumentException("Page drop type must be prepend or append")
            }
        }
    }

    private fun applyLoadStateUpdate(event: PageEvent.LoadStateUpdate) {
        loadStatesTracker.restoreStates(
            event.d()
        )
        loadStates = event.c()
    }

    /**
     * Collapses everything into a single Page(0, event.c()) with zero placeholders, replacing load
     * states only when the event carries them.
     */
    private fun applyReset(event: PageEvent.StaticList) {
        event.e()
            ?.let {
                loadStatesTracker.restoreStates(it)
            }
        event.d()
            ?.let {
                loadStates = it
            }
        pages.clear()
        placeholdersBefore = 0
        placeholdersAfter = 0

        pages.add(
            element = Page(0, event.c())
        )
    }

    internal fun snapshot(): List<PageEvent> {
        if (!hasReceivedEvents) {
            return listOf()
        }
        val items = mutableListOf<PageEvent>()

        val sourceLoadStates = loadStatesTracker.snapshot()

        // Pages and both placeholder counts go into one Insert, so replaying it restores the whole
        // state in one step.
        if (pages.isNotEmpty()) {
            items.add(
                PageEvent.Insert.g.c(
                    pages.toList(),
                    placeholdersBefore,
                    placeholdersAfter,
                    sourceLoadStates,
                    loadStates
                )
            )
        } else {
            items.add(
                PageEvent.LoadStateUpdate(sourceLoadStates, loadStates)
            )
        }
        return items
    }
}
