/*
 * Forms a caller-group save request from member entries, a group name and a list of tune strings.
 * All three fields are non-null, so parcelling writes no presence flags.
 */
package mm.cws.telenor.app.mytune.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SaveCallerGroupRequest (
	@SerializedName("memberList")
	val memberList: List<MemberListItem>,

	@SerializedName("name")
	val name: String,

	@SerializedName("tuneList")
	val tuneList: List<String>
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// The member count goes first so createFromParcel knows how many MemberListItem records to
		// read before the name.
		out.writeInt(memberList.size)
		memberList.forEach { it ->
			it.writeToParcel(out, flags)
		}
		out.writeString(name)
		out.writeStringList(tuneList)

	}

	companion object CREATOR : Parcelable.Creator<SaveCallerGroupRequest> {
		override fun createFromParcel(parcel: Parcel): SaveCallerGroupRequest {
			// The !! on name and tuneList throws if the parcel holds null there.
			return SaveCallerGroupRequest(
				memberList = parcel.readInt().let { size ->
					ArrayList<MemberListItem>(size).apply {
						(0 until size).forEach { _ ->
							add(
								MemberListItem.CREATOR.createFromParcel(
									parcel
								)
							)
						}
					}
				},
				name = parcel.readString()!!,
				tuneList = parcel.createStringArrayList()!!
			)
		}

		override fun newArray(size: Int): Array<SaveCallerGroupRequest?> {
			return arrayOfNulls(size)
		}
	}
}
