/*
 * Holds a tab's pack display settings, filled by Gson from the JSON keys shown, and turns them
 * into an Android Parcel and back. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order: isDefault, tab, name, isFilterEnable, isSortEnable, subCategories.
 * Each nullable Int is written as a 0/1 presence flag, followed by the value only when the flag is
 * 1. The list is written as a flag, a size and then each element. PackSubCategories writes and
 * reads each element through its own methods, so the nested layout is defined in that class.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PackSettings(
        @SerializedName("isDefault")
        val isDefault: Int? = null,

        @SerializedName("tab")
        val tab: String? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("isFilterEnable")
        val isFilterEnable: Int? = null,

        @SerializedName("isSortEnable")
        val isSortEnable: Int? = null,

        @SerializedName("subCategories")
        val subCategories: List<PackSubCategories>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // The presence flag comes first. A 0 means null and no value follows. A 1 means an Int
        // follows. createFromParcel reads the flag before deciding whether to read a value.
        if (isDefault == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isDefault)
        }

        // Parcel.writeString accepts null and readString returns it, so strings need no presence
        // flag.
        dest.writeString(tab)
        dest.writeString(name)

        if (isFilterEnable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isFilterEnable)
        }


        if (isSortEnable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isSortEnable)
        }


        // A null list writes only the flag 0. An empty list writes 1 and then the size 0, so null
        // and empty stay distinct after the round trip. For example, two subcategories write 1, 2
        // and then the two records back to back.
        if (subCategories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subCategories.size)
            for (categories in subCategories) {
                categories.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackSettings> = object : Parcelable.Creator<PackSettings> {
            override fun createFromParcel(parcel: Parcel): PackSettings {

                // Reads must match writeToParcel step for step. If one field is read out of order,
                // every later value is read from the wrong position.
                var isDefault: Int?
                if (parcel.readInt() == 0) {
                    isDefault = null
                } else {
                    isDefault = parcel.readInt()
                }

                val tab: String? = parcel.readString()
                val name: String? = parcel.readString()

                var isFilterEnable: Int?
                if (parcel.readInt() == 0) {
                    isFilterEnable = null
                } else {
                    isFilterEnable = parcel.readInt()
                }


                var isSortEnable: Int?
                if (parcel.readInt() == 0) {
                    isSortEnable = null
                } else {
                    isSortEnable = parcel.readInt()
                }

                var subCategories: ArrayList<PackSubCategories>?
                if (parcel.readInt() == 0) {
                    subCategories = null
                } else {
                    // The size read here limits the loop. Each pass reads exactly the ints and
                    // strings that one PackSubCategories wrote, so the position lines up for the
                    // next element.
                    val size = parcel.readInt()
                    subCategories = ArrayList<PackSubCategories>(size).apply {
                        for (index in 0 until size) {
                            val categories = PackSubCategories.CREATOR.createFromParcel(parcel)
                            this.add(categories)
                        }
                    }
                }

                return PackSettings(isDefault = isDefault,
                        tab = tab,
                        name = name,
                        isFilterEnable = isFilterEnable,
                        isSortEnable = isSortEnable,
                        subCategories = subCategories)
            }

            override fun newArray(size: Int): Array<PackSettings?> {
                return arrayOfNulls(size)
            }

        }
    }
}
