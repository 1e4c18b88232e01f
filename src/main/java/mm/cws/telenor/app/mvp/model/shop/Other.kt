/*
 * Holds the filter and offer lists of a shop response, mapped from the JSON keys filter and
 * offers, and carries them through an Android Parcel. Both lists may be null and may hold nulls,
 * so the parcel format keeps a flag for each list and each element. The parcel constructor must
 * read filter before offers because writeToParcel writes them in that order. CREATOR builds
 * instances through that constructor.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Other(

	@SerializedName("filter")
	val filter: List<FilterItem?>? = null,

	@SerializedName("offers")
	val offers: List<OffersItem?>? = null
) : Parcelable {

	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else List(parcel.readInt()) {
			// This readInt is the element's null flag, so a filter of [A, null] arrives as 1, 2,
			// 1, A's fields, 0.
			if (parcel.readInt() == 0) null else FilterItem.CREATOR.createFromParcel(parcel)
		},
		if (parcel.readInt() == 0) null else List(parcel.readInt()) {
			if (parcel.readInt() == 0) null else OffersItem.CREATOR.createFromParcel(parcel)
		}
	)

	// Each list is written as a presence flag and its size, then every element behind its own null flag.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val filter = this.filter
		if (filter == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(filter.size)
			for (item in filter) {
				if (item == null) {
					parcel.writeInt(0)
					continue
				}
				parcel.writeInt(1)
				item.writeToParcel(parcel, flags)
			}
		}
		val offers = this.offers
		if (offers == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(offers.size)
			for (item in offers) {
				if (item == null) {
					parcel.writeInt(0)
					continue
				}
				parcel.writeInt(1)
				item.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Other> {
		override fun createFromParcel(parcel: Parcel): Other {
			return Other(parcel)
		}

		override fun newArray(size: Int): Array<Other?> {
			return arrayOfNulls(size)
		}
	}
}
