/*
 * Success flag plus optional attribute or ApiError, both null unless supplied.
 */
package mm.cws.telenor.app.associate.data.model

import mm.cws.telenor.app.data.model.ApiError

data class AssociateApiResponse<T>(
    val success: Boolean,
    val attribute: T? = null,
    val apiError: ApiError? = null
)
