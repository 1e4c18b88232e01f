/*
 * Converts ApiMsgError into ApiError, and ApiError into an AtomMessage, using an empty message
 * when none exists.
 */
@file:JvmName("ApiErrorKt")

package mm.cws.telenor.app.data.model

import unnamed.AtomMessage

fun ApiMsgError.toApiError(): ApiError = ApiError(status, Errors(errors))

fun ApiError?.asAtomMessage(): AtomMessage? = this?.run {
    AtomMessage(title, message ?: "")
}
