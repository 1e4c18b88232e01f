/*
 * Bundles a point dashboard with an optional redemption success result so they can pass through
 * parcels, with each nested object preceded by a presence flag and written by its own
 * writeToParcel.
 */
package mm.cws.telenor.app.point_system.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.serialization.SerialName
import kotlinx.parcelize.parcelableCreator

data class Redeem(
  @SerialName("dashboard") val dashboard: PointDashboard? = null,
  @SerialName("redeemSuccess") val redeemSuccess: RedeemSuccess? = null
) : Parcelable {

  /**
   * The order, dashboard then redeemSuccess, must match createFromParcel, which reads the flags in
   * the same sequence.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (dashboard == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      dashboard.writeToParcel(parcel, flags)
    }
    if (redeemSuccess == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      redeemSuccess.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Redeem> = object : Parcelable.Creator<Redeem> {
      override fun createFromParcel(parcel: Parcel): Redeem {
        // A flag of 0 gives null and reads nothing more, while otherwise the nested creator reads
        // its own fields from the current position.
        return Redeem(
          if (parcel.readInt() == 0) null else PointDashboard.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else parcelableCreator<RedeemSuccess>().createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int): Array<Redeem?> {
        return arrayOfNulls(size)
      }
    }
  }
}
