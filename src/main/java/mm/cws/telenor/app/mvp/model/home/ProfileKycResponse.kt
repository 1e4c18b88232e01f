/*
 * Carries the full_name value Gson reads from a profile KYC reply.
 */
package mm.cws.telenor.app.mvp.model.home

import com.google.gson.annotations.SerializedName

data class ProfileKycResponse(
    @SerializedName("full_name")val fullName:String? = null
)
