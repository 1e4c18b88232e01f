/*
 * Converts other load-state types into CommonState and reshapes CommonState values and flows, so
 * UI code can branch on one sealed type whether data came from a Resource or a Stateful source.
 */
package mm.cws.telenor.app.composeCommon

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import mm.cws.telenor.app.api.model.Resource
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.data.model.Failed
import mm.cws.telenor.app.data.model.Loading
import mm.cws.telenor.app.data.model.Stateful
import mm.cws.telenor.app.data.model.Success

/**
 * Only Success runs onSuccess; Error keeps the same exception, and Fetching and Idle pass through
 * unchanged because their Nothing type fits any result type R.
 */
fun <T, R> CommonState<T>.mapTo(onSuccess: (T) -> R): CommonState<R> {
    return when (this) {
        is CommonState.Error -> {
            CommonState.Error(this.exception)
        }

        CommonState.Fetching -> {
            CommonState.Fetching
        }

        CommonState.Idle -> {
            CommonState.Idle
        }

        is CommonState.Success -> {
            CommonState.Success(onSuccess(this.data))
        }
    }
}

// Drops Fetching and Idle states; emits the data of a Success, or null for an Error.
fun <T> Flow<CommonState<T>>.toResultOnlyFlow(): Flow<T?> {
    return this.filter {
        it !is CommonState.Fetching && it !is CommonState.Idle
    }.map {
        (it as? CommonState.Success)?.data
    }
}

fun <T : Any> Resource<out T>.toCommonState(): CommonState<T> {
    return when (this.status) {
        Status.SUCCESS -> {
            // A SUCCESS status with null data becomes an Error, so Success never holds null; the
            // message is the apiError message, or msg when apiError or its message is null.
            this.data?.let {
                CommonState.Success(it)
            } ?: run {
                CommonState.Error(
                    Exception(
                        this.apiError?.message ?: this.msg
                    )
                )
            }
        }

        Status.ERROR -> {
            CommonState.Error(
                Exception(
                    this.apiError?.message ?: this.msg
                )
            )
        }

        Status.LOADING -> {
            CommonState.Fetching
        }
    }
}

fun <T : Any> Stateful<out T>.toCommonState(): CommonState<T> {
    return when (this) {
        is Failed -> {
            CommonState.Error(
                exception = Exception(this.reason)
            )
        }

        is Loading -> {
            CommonState.Fetching
        }

        is Success -> {
            CommonState.Success(this.data)
        }
    }
}
