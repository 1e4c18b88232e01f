package mm.cws.telenor.app.point_system.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.JsonName
import unnamed.TypeAdapterAnnotation

/**
 * Every field defaults to null, so an absent JSON key stays null; options is parsed by
 * OptionAdapter.
 */
@Parcelize
data class RedeemSuccess(
    @field:JsonName("options")
    @field:TypeAdapterAnnotation(OptionAdapter::class)
    val options: CouponOptions? = null,

    @field:JsonName("title")
    val title: String? = null,

    @field:JsonName("message")
    val message: String? = null,

    @field:JsonName("type")
    val type: String? = null,
) : Parcelable
