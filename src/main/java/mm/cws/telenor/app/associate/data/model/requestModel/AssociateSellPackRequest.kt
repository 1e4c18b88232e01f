package mm.cws.telenor.app.associate.data.model.requestModel

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import unnamed.JsonName

@Parcelize
data class AssociateSellPackRequest(
    @JsonName("id") val id: Int?,
    @JsonName("mpin") val mpin: String?,
    @JsonName("msisdn") val msisdn: String?
) : Parcelable
