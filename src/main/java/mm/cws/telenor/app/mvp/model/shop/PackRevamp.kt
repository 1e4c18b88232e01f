/*
 * Holds a shop response's offer and filter lists, mapped from the JSON keys offers and filter, and
 * carries them through an Android Parcel. The layout matches Other's except that offers comes
 * first: the parcel constructor and writeToParcel both handle offers before filter, and each list
 * and each element sits behind a null flag. CREATOR builds instances through the parcel
 * constructor, so a PackRevamp parcel and an Other parcel are not interchangeable.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PackRevamp(

	@SerializedName("offers")
	val offers: List<OffersItem?>? = null,

	@SerializedName("filter")
	val filter: List<FilterItem?>? = null
) : Parcelable {

	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else List(parcel.readInt()) {
			// This readInt is the element's null flag, so offers [null, B] arrives as 1, 2, 0, 1,
			// B's fields.
			if (parcel.readInt() == 0) null else OffersItem.CREATOR.createFromParcel(parcel)
		},
		if (parcel.readInt() == 0) null else List(parcel.readInt()) {
			if (parcel.readInt() == 0) null else FilterItem.CREATOR.createFromParcel(parcel)
		}
	)

	// Each list is written as a presence flag and its size, then every element behind its own null flag.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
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
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PackRevamp> {
		override fun createFromParcel(parcel: Parcel): PackRevamp {
			return PackRevamp(parcel)
		}

		override fun newArray(size: Int): Array<PackRevamp?> {
			return arrayOfNulls(size)
		}
	}
}
