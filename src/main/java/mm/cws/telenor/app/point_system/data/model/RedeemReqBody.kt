/*
 * Describes a reward to redeem with five string fields and an optional point cost, and
 * writeToParcel and CREATOR must keep the same field order because parcels carry no field names.
 */
package mm.cws.telenor.app.point_system.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.serialization.SerialName

data class RedeemReqBody(
  @SerialName("rewardType") val rewardType: String? = null,
  @SerialName("keyword") val keyword: String? = null,
  @SerialName("partner") val partner: String? = null,
  @SerialName("title") val title: String? = null,
  @SerialName("category") val category: String? = null,
  @SerialName("rewardPointCost") val rewardPointCost: Double? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(rewardType)
    parcel.writeString(keyword)
    parcel.writeString(partner)
    parcel.writeString(title)
    parcel.writeString(category)
    // Only the Double needs a presence flag, since strings carry null through writeString and
    // readString directly.
    if (rewardPointCost == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeDouble(rewardPointCost)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RedeemReqBody> = object : Parcelable.Creator<RedeemReqBody> {
      // Reads fields by position, so a body with rewardPointCost 50.0 is written as five strings,
      // then flag 1, then 50.0, and is read back in that order.
      override fun createFromParcel(parcel: Parcel): RedeemReqBody {
        return RedeemReqBody(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readDouble()
        )
      }

      override fun newArray(size: Int): Array<RedeemReqBody?> {
        return arrayOfNulls(size)
      }
    }
  }
}
