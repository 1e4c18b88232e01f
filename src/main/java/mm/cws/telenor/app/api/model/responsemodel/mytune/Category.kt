/*
 * Describes a category with nullable label, name, subcategories and colour string, filled by Gson
 * and passed between components as a Parcelable. writeToParcel and the creator handle the fields
 * in one fixed order: label, name, an optional counted subcategory list, then colorCode. A change
 * on either side must be mirrored on the other, or every later read is shifted.
 */
package mm.cws.telenor.app.api.model.responsemodel.mytune

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.SimpleListItem

data class Category(

        @SerializedName("label")
        val label: String? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("subCategories")
        val subCategories: List<SubCategory>? = null,

        @SerializedName("colorCode")
        val colorCode: String? = null


) : SimpleListItem, Parcelable {
    override fun getSimpleListItemId(): String {
        return label + name
    }

    /**
     * Computed again on every read; null when colorCode is null, and Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    val color: Int?
        get() = colorCode?.let { Color.parseColor(it) }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(name)
        // Flag 0 stands for null; otherwise flag 1, the count and each item follow, so an empty
        // list writes 1 then 0 and comes back empty, not null.
        if (subCategories == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(subCategories.size)
            for (song in subCategories) song.writeToParcel(out, flags)
        }
        out.writeString(colorCode)
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            val label = parcel.readString()
            val name = parcel.readString()
            val subCategories =
                    if (parcel.readInt() == 0) null
                    else {
                        val size = parcel.readInt()
                        val subCategories = ArrayList<SubCategory>(size)
                        for (i in 0 until size) {
                            subCategories.add(SubCategory.CREATOR.createFromParcel(parcel))
                        }
                        subCategories
                    }
            val colorCode = parcel.readString()

            return Category(label, name, subCategories, colorCode)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
