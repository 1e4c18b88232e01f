/*
 * Groups a list of filter options with a list of offers and moves them through a Parcel. Each list
 * is written as a presence flag, its size, and a per-element flag followed by that element's own
 * parcel data. createFromParcel reads that layout back in the same order. Filter comes before
 * offers here, while Data writes offers first, so the parcel layouts of the two classes cannot be
 * swapped.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Game(

    @SerializedName("filter")
    val filter: List<FilterItem?>? = null,

    @SerializedName("offers")
    val offers: List<OffersItem?>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Game> {
            override fun createFromParcel(parcel: Parcel): Game {
                return Game(
                    filter = parcel.run {

                        if (readInt() == 0) null
                        else {
                            // The count sizes the ArrayList and drives exactly that many element
                            // reads; an empty list writes 1, 0 and reads back as an empty list,
                            // not null.
                            val count = readInt()
                            val list = ArrayList<FilterItem?>(count)
                            for (i in 0 until count) {
                                if (readInt() == 0) list.add(null)
                                else list.add(FilterItem.CREATOR.createFromParcel(parcel))
                            }

                            list
                        }
                    },
                    offers = parcel.run {
                        if (readInt() == 0) null
                        else {
                            val count = readInt()
                            val list = ArrayList<OffersItem?>(count)
                            for (i in 0 until count) {
                                if (readInt() == 0) list.add(null)
                                else list.add(OffersItem.CREATOR.createFromParcel(parcel))
                            }
                            list
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Game?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must write filter before offers to match createFromParcel; a null list writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {

            filter?.apply {
                writeInt(1)
                writeInt(size)
                forEach {
                    if (it == null){
                        writeInt(0)
                    }
                    else{
                        writeInt(1)
                        // out is passed because this inside apply refers to the list, not the
                        // parcel.
                        it.writeToParcel(out,flags)
                    }
                }
            }?: writeInt(0)

            offers?.apply {
                writeInt(1)
                writeInt(size)
                forEach {
                    if (it == null){
                        writeInt(0)
                    }
                    else{
                        writeInt(1)
                        it.writeToParcel(out,flags)
                    }
                }
            }?: writeInt(0)

        }
    }
}
