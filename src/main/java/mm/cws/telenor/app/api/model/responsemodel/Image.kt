/*
 * Holds two image strings that Gson reads from the JSON keys "3x" and "2x"; each stays null when
 * absent.
 */
package mm.cws.telenor.app.api.model.responsemodel

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class Image(
    @SerializedName("3x")
    val jsonMember3x: String? = null,
    @SerializedName("2x")
    val jsonMember2x: String? = null
): Parcelable
