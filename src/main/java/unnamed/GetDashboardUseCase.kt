package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Fetches the home dashboard again, so the screens that show it pick up a change made elsewhere. */
class GetDashboardUseCase(private val fragmentRouter: FragmentRouter) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun execute() {
        scope.launch { fragmentRouter.refresh(true) }
    }
}
