package mm.cws.telenor.app.mvp.model.jwt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import unnamed.JsonName

/**
 * Must stay Parcelable because the Parcelized JwtTokenResponse holds it as a field.
 */
@Parcelize
data class Error(
    @JsonName("message")
    val message: String? = null
) : Parcelable
