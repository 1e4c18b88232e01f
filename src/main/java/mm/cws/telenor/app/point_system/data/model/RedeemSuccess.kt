/*
 * Holds the server's reply to a redemption as a parcelable Gson model. Every field defaults to
 * null, so keys missing from the JSON leave null values.
 */
package mm.cws.telenor.app.point_system.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter

/**
 * Gson reads the options field through OptionAdapter instead of its default reflection.
 */
@Parcelize
data class RedeemSuccess(
    @field:SerializedName("options")
    @field:JsonAdapter(OptionAdapter::class)
    val options: CouponOptions? = null,

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("type")
    val type: String? = null,
) : Parcelable
