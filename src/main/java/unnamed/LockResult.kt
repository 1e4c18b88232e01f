package unnamed

/** A call made under a lock: Completed with its result, or Skipped while another call holds it. */
sealed class LockResult<out T> {
    data class Completed<out T>(val data: ApiResult<T>) : LockResult<T>()

    object Skipped : LockResult<Nothing>()
}
