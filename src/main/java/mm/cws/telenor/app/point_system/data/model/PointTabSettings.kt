/*
 * Wraps an optional map from tab key to a list of ApiTabData and parcels it by hand. The layout is
 * a presence flag, then the entry count, then for each entry its key, its list size and its items.
 * The Parcel constructor reads these back in the same order and rebuilds a fresh HashMap. Items
 * rely on ApiTabData's own writeToParcel and parcelize creator agreeing on their layout.
 */
package mm.cws.telenor.app.point_system.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PointTabSettings(val tabSettings: HashMap<String,List<ApiTabData>>?) : Parcelable {
    constructor(parcel: Parcel) : this( parcel.let {
        if (it.readInt() == 0) {
            null
        } else {
            // An empty map writes flag 1 and count 0 and returns as an empty map, not null. The
            // map {a=[x, y]} writes 1, 1, a, 2, then x and y.
            val size = parcel.readInt()
            hashMapOf<String,List<ApiTabData>>().apply {
                for (i in 0 until size){
                    // The writer always writes a non-null String map key here, so for a parcel
                    // made by writeToParcel this read never returns null.
                    val key = parcel.readString()!!
                    val childSize = parcel.readInt()
                    // Values come back as mutable lists inside a new HashMap, and keys keep their
                    // pairing with their own item lists.
                    put(key,mutableListOf<ApiTabData>().apply {
                        for (j in 0 until childSize){
                            add(parcelableCreator<ApiTabData>().createFromParcel(parcel))
                        }
                    })
                }
            }
        }
    }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        tabSettings.let {
            if (it==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it.size) //write tab size
                it.forEach { item -> //write tab item key and size
                    parcel.writeString(item.key)
                    val value = item.value
                    parcel.writeInt(value.size)
                    // Tab items are written inline, so the reader calls parcelableCreator<ApiTabData>() once
                    // for each counted item.
                    value.forEach { apiTab ->
                        apiTab.writeToParcel(parcel,flags)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointTabSettings> {
        override fun createFromParcel(parcel: Parcel): PointTabSettings {
            return PointTabSettings(parcel)
        }

        override fun newArray(size: Int): Array<PointTabSettings?> {
            return arrayOfNulls(size)
        }
    }
}
