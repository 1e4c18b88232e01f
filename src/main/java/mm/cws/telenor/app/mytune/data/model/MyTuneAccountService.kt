/*
 * Bundles a subscriber's tune settings as parsed by Gson: two song lists under the keys crbt and
 * rrbt, plus lists of group and special caller entries, and makes the bundle Parcelable.
 * writeToParcel emits the four lists in the order crbt, rrbt, groupCaller, specialCaller, and
 * createFromParcel consumes them in that same order. Reordering or adding a field on only one side
 * shifts every later read. Each element is handed to its own type's writeToParcel and CREATOR, so
 * GroupCaller's nested members and tunes are flattened inline.
 */
package mm.cws.telenor.app.mytune.data.model

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import com.google.gson.annotations.SerializedName

data class MyTuneAccountService(
    @SerializedName("crbt")
    val crbt: List<MyTuneSong>? = null,
    @SerializedName("rrbt")
    val rrbt: List<MyTuneSong>? = null,
    @SerializedName("groupCaller")
    val groupCaller: List<GroupCaller>? = null,
    @SerializedName("specialCaller")
    val specialCaller: List<SpecialCaller>? = null,
) : Parcelable {
    // Each list is preceded by a 0/1 flag marking null, then its size
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val crbtSongs = crbt
        if (crbtSongs == null) {
            parcel.writeInt(0)
        } else {
            // The flag 1 is followed by the size. An empty list writes 1, 0 and reads back as an
            // empty list, which stays distinct from null, since null writes only 0.
            parcel.writeInt(1)
            parcel.writeInt(crbtSongs.size)
            for (song in crbtSongs) {
                // Elements carry no null flag, since the list type does not allow null entries.
                song.writeToParcel(parcel, flags)
            }
        }
        val rrbtSongs = rrbt
        if (rrbtSongs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rrbtSongs.size)
            for (song in rrbtSongs) {
                song.writeToParcel(parcel, flags)
            }
        }
        val groupCallers = groupCaller
        if (groupCallers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groupCallers.size)
            for (caller in groupCallers) {
                caller.writeToParcel(parcel, flags)
            }
        }
        val specialCallers = specialCaller
        if (specialCallers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(specialCallers.size)
            for (caller in specialCallers) {
                caller.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MyTuneAccountService> {
        override fun createFromParcel(parcel: Parcel): MyTuneAccountService {
            // For crbt null and rrbt holding one song s, the stream starts 0, 1, 1, then s's
            // fields, so this read sees 0 and the next read sees 1.
            val crbt = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The size read from the parcel sets the initial capacity, and the loop then reads
                // exactly that many songs.
                val songs = ArrayList<MyTuneSong>(size)
                repeat(size) {
                    songs.add(MyTuneSong.CREATOR.createFromParcel(parcel))
                }
                songs
            }
            val rrbt = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val songs = ArrayList<MyTuneSong>(size)
                repeat(size) {
                    songs.add(MyTuneSong.CREATOR.createFromParcel(parcel))
                }
                songs
            }
            val groupCaller = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val callers = ArrayList<GroupCaller>(size)
                repeat(size) {
                    // Each GroupCaller reads its own nested members and tunes, which leaves the
                    // parcel positioned at the next entry.
                    callers.add(GroupCaller.CREATOR.createFromParcel(parcel))
                }
                callers
            }
            val specialCaller = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val callers = ArrayList<SpecialCaller>(size)
                repeat(size) {
                    callers.add(SpecialCaller.CREATOR.createFromParcel(parcel))
                }
                callers
            }
            // Named arguments keep each list bound to its own property whatever order the local
            // variables were read in.
            return MyTuneAccountService(
                    crbt = crbt,
                    rrbt = rrbt,
                    groupCaller = groupCaller,
                    specialCaller = specialCaller,
            )
        }

        override fun newArray(size: Int): Array<MyTuneAccountService?> {
            return arrayOfNulls(size)
        }
    }
}
