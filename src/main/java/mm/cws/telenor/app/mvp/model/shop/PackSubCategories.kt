/*
 * Holds one subcategory's settings from JSON and turns them into a Parcel. It is used both alone
 * and as an element of the subCategories list in PackSettings. The three nullable Ints are written
 * first, each as a 0/1 flag plus an optional value, followed by name, sort and tab as strings.
 * createFromParcel reads them back in the same order. PackSettings reads list elements back to
 * back through this CREATOR, so a field change must be made in both methods together. Otherwise
 * every later element and field is misread.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PackSubCategories(
        @SerializedName("isDefault")
        val isDefault: Int?,

        @SerializedName("isFilterEnable")
        val isFilterEnable: Int?,

        @SerializedName("isSortEnable")
        val isSortEnable: Int?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("sort")
        val sort: String?,

        @SerializedName("tab")
        val tab: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // A null writes just 0. A value writes 1 and then the value, so isDefault = 3 writes 1, 3.
        if (isDefault == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isDefault)
        }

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

        // Strings are written without flags because Parcel handles null strings itself.
        dest.writeString(name)
        dest.writeString(sort)
        dest.writeString(tab)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackSubCategories> = object : Parcelable.Creator<PackSubCategories> {
            override fun newArray(size: Int): Array<PackSubCategories?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): PackSubCategories {

                // Matches writeToParcel: each flag read decides whether the next int is taken as a
                // value.
                val isDefault: Int?
                if (parcel.readInt() == 0) {
                    isDefault = null
                } else {
                    isDefault = parcel.readInt()
                }

                val isFilterEnable: Int?
                if (parcel.readInt() == 0) {
                    isFilterEnable = null
                } else {
                    isFilterEnable = parcel.readInt()
                }

                val isSortEnable: Int?
                if (parcel.readInt() == 0) {
                    isSortEnable = null
                } else {
                    isSortEnable = parcel.readInt()
                }

                val name: String? = parcel.readString()
                val sort: String? = parcel.readString()
                val tab: String? = parcel.readString()

                return PackSubCategories(
                        isDefault = isDefault,
                        isFilterEnable = isFilterEnable,
                        isSortEnable = isSortEnable,
                        name = name,
                        sort = sort,
                        tab = tab
                )
            }
        }

    }
}
