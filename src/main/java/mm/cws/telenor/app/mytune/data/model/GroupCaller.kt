/*
 * Models a caller group that Gson parses, with its name, id, member numbers and assigned tunes,
 * and makes it Parcelable so it can pass between Android components. writeToParcel flattens the
 * fields in a fixed order, and the CREATOR companion reads them back in exactly that order, so the
 * two must change together. Members are nested MemberListItem values and tunes are nested
 * MyTuneSong values, each parcelled through its own writeToParcel and CREATOR. The SimpleListItem
 * id lets list code tell groups apart.
 */
package mm.cws.telenor.app.mytune.data.model

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import com.google.gson.annotations.SerializedName
import unnamed.SimpleListItem

data class GroupCaller(
    @SerializedName("groupName")
    val groupName: String? = null,
    @SerializedName("memberList")
    val memberList: List<MemberListItem?>? = null,
    @SerializedName("groupId")
    val groupId: String? = null,
    @SerializedName("tuneList")
    val tuneList: List<MyTuneSong>? = null,
    ): Parcelable, SimpleListItem {
    /**
     * Concatenates id and name, and Kotlin turns a null part into the text "null", so groupId null
     * and groupName "Family" give "nullFamily".
     */
    override fun getSimpleListItemId(): String = groupId + groupName

    // Lists and nullable members are preceded by a 0/1 flag marking null
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupName)
        val members = memberList
        if (members == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For memberList [a, null] this writes 1, 2, 1, then a's fields, then 0. An empty list
            // writes 1, 0 and reads back empty rather than null.
            parcel.writeInt(members.size)
            for (member in members) {
                if (member == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    member.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(groupId)
        val tunes = tuneList
        if (tunes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tunes.size)
            // Tune entries carry no null flag because the list type does not allow null elements.
            for (tune in tunes) {
                tune.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GroupCaller> {
        override fun createFromParcel(parcel: Parcel): GroupCaller {
            val groupName = parcel.readString()
            val memberList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val members = ArrayList<MemberListItem?>(size)
                repeat(size) {
                    members.add(if (parcel.readInt() == 0) null else MemberListItem.CREATOR.createFromParcel(parcel))
                }
                members
            }
            val groupId = parcel.readString()
            val tuneList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val tunes = ArrayList<MyTuneSong>(size)
                repeat(size) {
                    tunes.add(MyTuneSong.CREATOR.createFromParcel(parcel))
                }
                tunes
            }
            return GroupCaller(groupName, memberList, groupId, tuneList)
        }

        override fun newArray(size: Int): Array<GroupCaller?> {
            return arrayOfNulls(size)
        }
    }
}
