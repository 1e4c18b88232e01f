/*
 * Holds a caller group update as Gson-serialized keys: its id, name, members and tune strings. It
 * is Parcelable so it can be passed between Android components.
 */
package mm.cws.telenor.app.mytune.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class UpdateCallerGroupRequest(
    @SerializedName("id")
    val id: String,

    @SerializedName("memberList")
    val memberList: List<MemberListItem>,

    @SerializedName("name")
    val name: String,

    @SerializedName("tuneList")
    val tuneList: List<String>
) : Parcelable
