package mm.cws.telenor.app.mvp.model.jwt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * The session the server issues at sign-in, refresh, exchange and account switch. The two expiries
 * are seconds from now; every field may be absent.
 */
@Parcelize
data class Attribute(
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("refreshToken")
    val refreshToken: String? = null,
    @SerializedName("tokenExpireIn")
    val tokenExpireIn: Int? = null,
    @SerializedName("refreshTokenExpireIn")
    val refreshTokenExpireIn: Int? = null,
    @SerializedName("userId")
    val userId: Int? = null,
    @SerializedName("msisdn")
    val msisdn: String? = null,
    @SerializedName("tokenType")
    val tokenType: String? = null,
    @SerializedName("isSignUp")
    val isSignUp: Int? = null,
    @SerializedName("deletedUser")
    val deletedUser: Int? = null,
    @SerializedName("referralPopup")
    val referralPopup: Int? = null,
    @SerializedName("isSpecialOfferEligible")
    val isSpecialOfferEligible: Int? = null
) : Parcelable
