/*
 * Returns the coroutine scope stored on a ViewModel under JOB_KEY, creating and registering it on
 * first use. The shared lock makes concurrent first calls produce one scope.
 */
package unnamed

private const val JOB_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"

private val scopeLock = ScopeLock()

fun ViewModel.getViewModelScope(): CoroutineScope {
    synchronized(scopeLock) {
        val scope: Closeable3? = getCloseable(JOB_KEY)
        if (scope != null) {
            return scope
        }
        return createCloseable().also { created ->
            addCloseable(JOB_KEY, created)
        }
    }
}
