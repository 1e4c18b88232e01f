package unnamed

import android.content.Context
import android.content.Intent

/**
 * A contract specifying that an activity can be called with an input of type [I] and produce
 * an output of type [O].
 */
abstract class ResultContract<I, O : Any?>
{
    /**
     * Result wrapper class that passes an object as a result without processing.
     *
     * <p>
     * This is returned by [getSynchronousResult] when the contract can provide
     * a result without launching other activities.
     */
    class SyncResult<T : Any?>(val value: T)

    /**
     * Create an intent that can be used to start an Activity for result.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Convert a result code and its [Intent] to the output type of this [ResultContract].
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * Returns a [SyncResult] object containing the result of this contract, or null
     * when the result has to be obtained by launching an activity.
     */
    open fun getSynchronousResult(context: Context, input: I): SyncResult<O>? = null
}
