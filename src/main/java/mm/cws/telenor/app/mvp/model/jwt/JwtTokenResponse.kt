package mm.cws.telenor.app.mvp.model.jwt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import unnamed.JsonName

/**
 * Data and Error must stay Parcelable for this Parcelized class, and any field may be null.
 */
@Parcelize
data class JwtTokenResponse(
    @JsonName("data")
    val data: Data? = null,
    @JsonName("status")
    val status: String? = null,
    @JsonName("errors")
    val errors: Error? = null

) : Parcelable
