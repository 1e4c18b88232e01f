/*
 * Carries tier progress, meaning the required and earned points plus the eligibility text, and
 * writes it to a parcel in a fixed order that CREATOR reads back in the same order.
 */
package mm.cws.telenor.app.point_system.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName

data class ProgressBar(
  @SerialName("totalRequiredPoint") val totalRequiredPoint: Int? = null,
  @SerialName("earnedPoint") val earnedPoint: Int? = null,
  @SerialName("nextTierEligibilityText") val nextTierEligibilityText: String? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Each nullable Int is preceded by a 1/0 presence flag, so a null comes back as null instead
    // of becoming 0.
    if (totalRequiredPoint == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(totalRequiredPoint)
    }
    if (earnedPoint == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(earnedPoint)
    }
    // writeString accepts null itself and readString returns it, so this field needs no flag.
    parcel.writeString(nextTierEligibilityText)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ProgressBar> {
    override fun createFromParcel(parcel: Parcel): ProgressBar {
      return ProgressBar(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<ProgressBar?> {
      return arrayOfNulls(size)
    }
  }
}
