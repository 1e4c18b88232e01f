/*
 * Holds a label and name pair mapped from JSON by Gson that can be carried in a Parcel. The values
 * are written label first, then name, and createFromParcel reads them positionally in that order,
 * so reordering either side would swap the two values.
 */
package mm.cws.telenor.app.api.model.responsemodel.mytune

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubCategory(
  @SerializedName("label")
  val label: String? = null,
  @SerializedName("name")
  val name: String? = null
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcelOut: Parcel, flags: Int) {
    parcelOut.writeString(label)
    parcelOut.writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SubCategory> = object : Parcelable.Creator<SubCategory> {
      override fun createFromParcel(parcelIn: Parcel): SubCategory {
        return SubCategory(parcelIn.readString(), parcelIn.readString())
      }

      override fun newArray(size: Int): Array<SubCategory?> {
        return arrayOfNulls(size)
      }
    }
  }
}
