package mm.cws.telenor.app.mytune.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.JsonName

/**
 * Sent under the JSON keys shown; Parcelable so it fits in a Bundle.
 */
@Parcelize
data class UpdateCallerGroupRequest(
    @JsonName("id")
    val id: String,

    @JsonName("memberList")
    val memberList: List<MemberListItem>,

    @JsonName("name")
    val name: String,

    @JsonName("tuneList")
    val tuneList: List<String>
) : Parcelable
