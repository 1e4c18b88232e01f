package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Requests the current app update info.
suspend fun awaitAppUpdateInfo(appUpdateManager: AppUpdateManager): AppUpdateInfo {
    val currentAppUpdateInfo: Task<AppUpdateInfo> =
        appUpdateManager.appUpdateInfo
    return runTask(currentAppUpdateInfo)
}

// Completes the install operation.
suspend fun awaitCompleteUpdate(appUpdateManager: AppUpdateManager) {
    val completeUpdateTask: Task<Void> = appUpdateManager.completeUpdate()
    runTask(completeUpdateTask)
    return
}

/**
 * Turns a Play services Task into a suspend call that returns the task's result or throws its
 * failure. Cancelling the coroutine runs onCancel but does not cancel the task itself.
 */
suspend fun <T> runTask(
    task: Task<T>,
    /* param onCancel lambda to be called when the suspend coroutine is cancelled */onCancel: () -> Unit = {},
): T = suspendCancellableCoroutine { cont: CancellableContinuation<T> ->
    // Call onCancel when the coroutine is cancelled
    cont.invokeOnCancellation { onCancel() }
    when {
        // A task that has already finished resumes at once, so no listeners are registered for it.
        task.isComplete -> {
            if (task.isSuccessful) {
                // You don't need to give a type explicitly: cont.resume(task.result) works just fine.
                cont.resume(task.getResult())
            } else if (task.isCanceled) {
                cont.cancel()
            } else {
                cont.resumeWithException(task.exception!!)
            }
        }

        else -> {
            // The task hasn't completed. Add listeners, using the overloads of addOnSuccessListener and addOnFailureListener which take an activity as first parameter, if you are calling runTask from an activity and want these callbacks to happen on the UI thread.
            task.addOnSuccessListener { result -> cont.resume(result) }
            // Only one of the three listeners fires for a given task, so the continuation is resumed
            // exactly once.
            task.addOnFailureListener { exception -> cont.resumeWithException(exception) }
            task.addOnCanceledListener { cont.cancel() }
        }
    }
}
