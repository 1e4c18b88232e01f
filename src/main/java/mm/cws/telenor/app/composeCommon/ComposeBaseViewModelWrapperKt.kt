/*
 * Renders the given content first, then observes the view model's states LiveData as Compose
 * state, so each new Stateful value recomposes and is passed to toComposable with two empty
 * lambdas.
 */
package mm.cws.telenor.app.composeCommon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.data.model.Stateful

@Composable
fun ComposeBaseViewModelWrapper(
    viewModel: AppApiViewModel,
    content: @Composable () -> Unit
) {
    content()
    val stateful: Stateful<*>? by viewModel.states.observeAsState()
    stateful?.toComposable({}) {}
}
