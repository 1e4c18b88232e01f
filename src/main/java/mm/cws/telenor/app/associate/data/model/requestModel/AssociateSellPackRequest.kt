/*
 * Parcelable request holding a pack id, an MPIN and an msisdn; each is nullable, and its Gson key
 * matches the property name.
 */
package mm.cws.telenor.app.associate.data.model.requestModel

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class AssociateSellPackRequest(
    @SerializedName("id") val id: Int?,
    @SerializedName("mpin") val mpin: String?,
    @SerializedName("msisdn") val msisdn: String?
) : Parcelable
