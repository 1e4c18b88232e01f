/*
 * Holds one shop filter option and parcels its two nullable Ints behind 1/0 presence flags, with
 * the title written as a plain string between them.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterItem(

	@SerializedName("filterId")
	val filterId: Int? = null,

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("priority")
	val priority: Int? =null
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<FilterItem> {
			override fun createFromParcel(parcel: Parcel): FilterItem {
				return FilterItem(
					filterId = parcel.run { if (readInt()==0) null else readInt() },
					title = parcel.readString(),
					priority = parcel.run { if (readInt()==0) null else readInt() }
				)
			}

			override fun newArray(size: Int): Array<FilterItem?> {
				return arrayOfNulls(size)
			}

		}
	}

	override fun describeContents() = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {

			// A null id writes a single 0, which createFromParcel reads as null without reading a
			// value; otherwise it writes 1 and then the id, so 5 becomes 1, 5.
			filterId?.let {
				writeInt(1)
				writeInt(it)
			}?: writeInt(0)

			writeString(title)

			priority?.let {
				writeInt(1)
				writeInt(it)
			}?: writeInt(0)
		}
	}

}
