/*
 * Holds Gson-parsed profile data (a name, a nameSetup integer and optional jersey, football and
 * background items) and supports Parcelable through hand-written code. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order. Nested items are written
 * inline by their own writeToParcel and read back through RemoteBasicProfileItem.CREATOR, so the
 * layouts of both classes must change together.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RemoteBasicProfileInfo(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("nameSetup")
    val nameSetup: Int? = null,
    @SerializedName("jersey")
    val jersey: RemoteBasicProfileItem? = null,
    @SerializedName("football")
    val football: RemoteBasicProfileItem? = null,
    @SerializedName("background")
    val background: RemoteBasicProfileItem? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(name)
        // Each nullable non-string gets a presence flag, because writeInt cannot carry null:
        // nameSetup = 5 writes 1 then 5, while a null nameSetup writes only 0.
        if (nameSetup == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(nameSetup)
        }
        if (jersey == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            jersey.writeToParcel(out, i)
        }
        if (football == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            football.writeToParcel(out, i)
        }
        if (background == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            background.writeToParcel(out, i)
        }
    }

    class Creator : Parcelable.Creator<RemoteBasicProfileInfo> {
        override fun createFromParcel(parcel: Parcel): RemoteBasicProfileInfo {
            // Arguments are evaluated left to right, so the reads follow the write order, and each
            // flag read decides whether the next value is read or left null.
            return RemoteBasicProfileInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else RemoteBasicProfileItem.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else RemoteBasicProfileItem.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else RemoteBasicProfileItem.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(i: Int): Array<RemoteBasicProfileInfo?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteBasicProfileInfo> = Creator()
    }
}
