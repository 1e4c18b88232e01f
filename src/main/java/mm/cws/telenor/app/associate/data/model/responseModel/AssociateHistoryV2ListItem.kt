package mm.cws.telenor.app.associate.data.model.responseModel

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import unnamed.JsonName

/**
 * Every field is nullable, so callers must handle missing values. The earning_type key maps to
 * earningType.
 */
@Parcelize
data class AssociateHistoryV2ListItem(
    @JsonName("desc") val desc: String?,
    @JsonName("earning") val earning: String?,
    @JsonName("earning_type") val earningType: String?,
    @JsonName("id") val id: Int?,
    @JsonName("title") val title: String?,
    @JsonName("type") val type: String?
) : Parcelable
