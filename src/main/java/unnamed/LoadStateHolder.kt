/*
 * Merges source and optional mediator load states into one SearchUiState for refresh, prepend and
 * append. The result is exposed both as a StateFlow and through registered callbacks. Every update
 * goes through updateState, which recomputes the merged state from the current value with
 * computeLoadStates and pickState and commits it by compare-and-set.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoadStateHolder {
    private val listeners = CopyOnWriteArrayList<(SearchUiState) -> Unit>()
    private val _flow = MutableStateFlow<SearchUiState?>(null)

    val flow: StateFlow<SearchUiState?> = _flow.asStateFlow()

    /**
     * Example: the current state is Loading2, the source refresh is an Error and the mediator is
     * NotLoading. The source refresh is not NotLoading and the mediator is not an Error, so
     * Loading2 is kept.
     */
    private fun pickState(
        refresh: LoadState,
        prepend: LoadState,
        append: LoadState,
        mediatorState: LoadState?
    ): LoadState {
        // Without a mediator the third argument wins, and computeLoadStates fills it with the
        // source's own state for that type.
        val remoteState = mediatorState ?: return append
        // A loading state is kept until the remote state fails or both refresh and remote states are idle.
        return if (refresh !is LoadState.Loading2 || prepend is LoadState.NotLoading && remoteState is LoadState.NotLoading || remoteState is LoadState.Error) {
            remoteState
        } else refresh
    }

    private fun computeLoadStates(
        currentState: SearchUiState?,
        sourceLoadStates: LoadStates,
        mediatorLoadStates: LoadStates?
    ): SearchUiState {
        return SearchUiState(
            refresh = pickState(
                currentState?.refresh ?: LoadState.NotLoading.Complete,
                sourceLoadStates.refresh,
                sourceLoadStates.refresh,
                mediatorLoadStates?.refresh
            ),
            prepend = pickState(
                currentState?.prepend ?: LoadState.NotLoading.Complete,
                sourceLoadStates.refresh,
                sourceLoadStates.prepend,
                mediatorLoadStates?.prepend
            ),
            append = pickState(
                currentState?.append ?: LoadState.NotLoading.Complete,
                sourceLoadStates.refresh,
                sourceLoadStates.append,
                mediatorLoadStates?.append
            ),
            source = sourceLoadStates,
            mediator = mediatorLoadStates
        )
    }

    /**
     * The update lambda runs again if another thread changed the value between the read and the
     * compare-and-set, so it must have no side effects. Listeners run on the thread that wins and
     * are skipped when the result is unchanged or null.
     */
    private fun updateState(update: (SearchUiState?) -> SearchUiState?) {
        while (true) {
            val value = _flow.value
            val newValue = update(value)
            if (value == newValue) return
            if (_flow.compareAndSet(value, newValue)) {
                newValue?.let {
                    for (listener in listeners) {
                        listener(newValue)
                    }
                }
                return
            }
        }
    }

    /**
     * A new listener is called at once with the current value, unless no value has been published
     * yet.
     */
    fun addListener(listener: (SearchUiState) -> Unit) {
        listeners.add(listener)
        _flow.value?.run {
            listener(this)
        }
    }

    fun removeListener(listener: (SearchUiState) -> Unit) {
        listeners.remove(listener)
    }

    fun updateSourceLoadStates(sourceLoadStates: LoadStates, mediatorLoadStates: LoadStates?) {
        updateState {
            computeLoadStates(it, sourceLoadStates, mediatorLoadStates)
        }
    }

    fun updateLoadState(type: LoadType, fromMediator: Boolean, state: LoadState) {
        updateState {
            // Before any update there is no stored state, so a source update starts from
            // LoadStates.EMPTY and the mediator stays null.
            val sourceStates = it?.source ?: LoadStates.EMPTY
            val mediatorStates = it?.mediator
            // A mediator update builds on the existing mediator states, or LoadStates.EMPTY when
            // there are none, so the other mediator types carry over. A source update keeps the
            // existing source states.
            if (fromMediator) {
                computeLoadStates(
                    it,
                    sourceStates,
                    (mediatorStates ?: LoadStates.EMPTY).modifyState(type, state)
                )
            } else {
                computeLoadStates(
                    it,
                    sourceStates.modifyState(type, state),
                    mediatorStates
                )
            }
        }
    }
}
