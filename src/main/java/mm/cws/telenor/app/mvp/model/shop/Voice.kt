/*
 * Voice offers section holding filters and offers from JSON; each list and its elements may be
 * null.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class Voice(
    @SerializedName("filter")
    val filter: List<FilterItem?>? = null,
    @SerializedName("offers")
    val offers: List<OffersItem?>? = null,
) : Parcelable
