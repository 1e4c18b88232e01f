/*
 * Describes one game level's values (duration, egg and haystack counts and speeds, level number
 * and score) and writes them to an Android Parcel as a flat run of doubles and ints that CREATOR
 * reads back.
 */
package mm.cws.telenor.app.api.model.responsemodel.topia

import android.os.Parcel
import android.os.Parcelable

data class TopiaLevelDataItem(
                         val duration: Double,
                         val eggSpeed: Double,
                         val eggs: Int,
                         val haystack: Int,
                         val haystackSpeed: Double,
                         val level: Int,
                         val score: Int
) : Parcelable {

   companion object {
       @JvmField
       val CREATOR: Parcelable.Creator<TopiaLevelDataItem> = object :Parcelable.Creator<TopiaLevelDataItem> {

           // Reads must follow the exact order and types of writeToParcel: double, double, int,
           // int, double, int, int. Swapping any two would shift every later value.
           override fun createFromParcel(parcel: Parcel): TopiaLevelDataItem {
                   return TopiaLevelDataItem(
                           parcel.readDouble(),
                           parcel.readDouble(),
                           parcel.readInt(),
                           parcel.readInt(),
                           parcel.readDouble(),
                           parcel.readInt(),
                           parcel.readInt()
                   )
           }

           override fun newArray(size: Int): Array<TopiaLevelDataItem?> {
               return arrayOfNulls(size)
           }
       }
   }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order fixes the layout that createFromParcel relies on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(duration)
        dest.writeDouble(eggSpeed)
        dest.writeInt(eggs)
        dest.writeInt(haystack)
        dest.writeDouble(haystackSpeed)
        dest.writeInt(level)
        dest.writeInt(score)
    }

}
