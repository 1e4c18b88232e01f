/*
 * Failure branch of RegResponse that may carry an ApiError, which stays null when none is given.
 */
package mm.cws.telenor.app.associate.data.model

import mm.cws.telenor.app.data.model.ApiError

data class RegFailed(val apiError: ApiError? = null) : RegResponse()
