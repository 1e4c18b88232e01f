package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import unnamed.JsonName

/**
 * Both lists and their entries may be null, so readers must skip nulls.
 */
@Parcelize
data class Voice(
    @JsonName("filter")
    val filter: List<FilterItem?>? = null,
    @JsonName("offers")
    val offers: List<OffersItem?>? = null,
) : Parcelable
