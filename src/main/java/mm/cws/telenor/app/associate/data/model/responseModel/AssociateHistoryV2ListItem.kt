/*
 * Parcelable history entry whose fields are all nullable, so Gson leaves any absent JSON key as
 * null.
 */
package mm.cws.telenor.app.associate.data.model.responseModel

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * The JSON key earning_type maps to earningType; every other key matches its property name.
 */
@Parcelize
data class AssociateHistoryV2ListItem(
    @SerializedName("desc") val desc: String?,
    @SerializedName("earning") val earning: String?,
    @SerializedName("earning_type") val earningType: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?
) : Parcelable
