/*
 * Holds a point amount with an optional extra amount, serializable with kotlinx.serialization and
 * passable through Android parcels, where the nullable extra is written behind an int presence
 * flag.
 */
package mm.cws.telenor.app.point_system.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.serialization.Serializable

@Serializable
data class PointWithExtra(
  val point: Double, val extra: Double?
) : Parcelable {

  companion object {
    /**
     * Builds a zero-point value and keeps any extra that is passed in.
     */
    fun zero(extra: Double? = null): PointWithExtra {
      return PointWithExtra(0.0, extra)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<PointWithExtra> =
      object : Parcelable.Creator<PointWithExtra> {
        override fun createFromParcel(parcel: Parcel): PointWithExtra {
          return PointWithExtra(
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else (parcel.readDouble())
          )
        }

        override fun newArray(size: Int): Array<PointWithExtra?> {
          return arrayOfNulls(size)
        }
      }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeDouble(point)
    // Flag 0 means no extra follows, and CREATOR checks the same flag before it reads a second
    // double.
    if (extra == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeDouble(extra)
    }
  }
}
