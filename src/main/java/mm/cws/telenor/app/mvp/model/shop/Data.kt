/*
 * Carries a shop response payload mapped from JSON by Gson field names and lets it travel inside
 * an Android Parcel. writeToParcel emits the seven fields in declaration order, and the CREATOR
 * reads them back in that same order, so both sides must change together. Nested objects go
 * through their own writeToParcel and CREATOR, each preceded by a 1/0 presence flag, while strings
 * rely on writeString to carry null.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class Data(

	@SerializedName("relationships")
	val relationships: Relationships? = null,

	@SerializedName("appSettings")
	val appSettings: CommonApiSettings? = null,

	@SerializedName("responseLanguage")
	val responseLanguage: String? = null,

	@SerializedName("attribute")
	val attribute: AttributePacksRevamp? = null,

	@SerializedName("type")
	val type: String? = null,

	@SerializedName("offers")
	val offers: List<OffersItem?>? = null,

	@SerializedName("filter")
	val filter: List<FilterItem?>? = null
) : Parcelable {
	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<Data> {
			override fun createFromParcel(parcel: Parcel) = Data(
				relationships = parcel.run {
					// A leading 0 flag means the field was null and nothing else was written for
					// it, so no nested read happens.
					if (readInt() == 0) null
					else Relationships.CREATOR.createFromParcel(parcel)
				},
				appSettings = parcel.run {
					if (readInt() == 0) null
					else CommonApiSettings.CREATOR.createFromParcel(parcel)
				},
				responseLanguage = parcel.readString(),
				attribute = parcel.run {
					if (readInt() == 0) null
					else AttributePacksRevamp.CREATOR.createFromParcel(parcel)
				},
				type = parcel.readString(),
				offers = parcel.run {
					if (readInt() == 0) null
					else {
						// For offers [a, null] the stream holds 1, 2, 1, a's fields, 0: the
						// presence flag, the count, then a flag before each element.
						val count = readInt()
						val list = ArrayList<OffersItem?>(count)
						for (i in 0 until count)
							list.add(if(readInt()==0) null else OffersItem.CREATOR.createFromParcel(parcel))
						list
					}
				},
				filter = parcel.run {
					if (readInt() == 0) null
					else {
						val count = readInt()
						val list = ArrayList<FilterItem?>(count)
						for (i in 0 until count)
							list.add(if (readInt()==0) null else FilterItem.CREATOR.createFromParcel(parcel))
						list
					}
				}
			)

			override fun newArray(size: Int): Array<Data?> {
				return arrayOfNulls(size)
			}
		}
	}
	override fun describeContents() = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			relationships?.let {
				writeInt(1)
				it.writeToParcel(this, flags)
			}?: writeInt(0)
			appSettings?.let {
				writeInt(1)
				it.writeToParcel(this, flags)
			}?: writeInt(0)
			writeString(responseLanguage)
			attribute?.let {
				writeInt(1)
				it.writeToParcel(this, flags)
			}?: writeInt(0)
			writeString(type)
			// Inside apply the receiver is the list, so size is its length while writeInt still
			// reaches the parcel; each element is written to out, which is passed explicitly.
			offers?.apply {
				writeInt(1)
				writeInt(size)
				forEach {
					it?.let {
						writeInt(1)
						it.writeToParcel(out, flags)
					}?: writeInt(0)
				}
			}?: writeInt(0)
			filter?.apply {
				writeInt(1)
				writeInt(size)
				forEach {
					it?.let {
						writeInt(1)
						it.writeToParcel(out, flags)
					}?: writeInt(0)
				}
			}?: writeInt(0)
		}
	}
}
