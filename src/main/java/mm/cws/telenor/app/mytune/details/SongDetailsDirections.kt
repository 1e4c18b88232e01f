/*
 * Builds the navigation actions that leave the song-details dialog. The companion factories wrap
 * their arguments in private NavDirections classes, and navigation reads each object's actionId
 * and arguments Bundle. Each arguments getter stores values under fixed keys. It picks
 * putParcelable or putSerializable by checking at runtime which interface the model class
 * implements. equals, hashCode and toString are built from the fields each action carries.
 */
package mm.cws.telenor.app.mytune.details

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import mm.cws.telenor.app.mytune.data.model.GroupCaller
import unnamed.ResourceIds
import androidx.navigation.NavDirections

/**
 * The private constructor makes the companion factories the only way to get these actions, and
 * callers see only NavDirections.
 */
class SongDetailsDirections private constructor() {
	private class AddSpecialCallerIdAction(
		val song: MyTuneSong
	) : NavDirections {
		/**
		 * The id is resolved against the navigation graph when navigating, so it must name an
		 * action reachable from the current destination.
		 */
		override val actionId: Int = ResourceIds.action_dialog_song_details_to_addSpecialCallerIDFragment

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle get() {
			// A new Bundle is built on every read, so editing a returned Bundle does not change
			// later reads.
			val result = Bundle()
			// The check is on the declared class, not on the instance, so every song takes the
			// same branch; Parcelable wins when both interfaces are implemented.
			if (Parcelable::class.java.isAssignableFrom(MyTuneSong::class.java)) {
				result.putParcelable("song", this.song as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(MyTuneSong::class.java)) {
				result.putSerializable("song", this.song as Serializable)
			} else {
				// Reached only if MyTuneSong implements neither interface, so reading arguments
				// throws instead of silently dropping the song.
				throw UnsupportedOperationException(MyTuneSong::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
			}
			return result
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is AddSpecialCallerIdAction) return false
			if (this.song != other.song) return false
			return true
		}

		override fun hashCode(): Int {
			val result_ = song.hashCode()
			return result_
		}

		override fun toString(): String = "ActionDialogSongDetailsToAddSpecialCallerIDFragment(song=${this.song})"
	}

	private class BuySongAction(
		val song: MyTuneSong,
		val isGift: Boolean
	) : NavDirections {
		override val actionId: Int = ResourceIds.action_dialog_song_details_to_dialog_song_buy

		@Suppress("CAST_NEVER_SUCCEEDS")
		override val arguments: Bundle get() {
			val result = Bundle()
			if (Parcelable::class.java.isAssignableFrom(MyTuneSong::class.java)) {
				result.putParcelable("song", this.song as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(MyTuneSong::class.java)) {
				result.putSerializable("song", this.song as Serializable)
			} else {
				throw UnsupportedOperationException(MyTuneSong::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
			}
			// isGift is always written, even when it is false.
			result.putBoolean("isGift", this.isGift)
			return result
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is BuySongAction) return false
			if (this.song != other.song) return false
			if (this.isGift != other.isGift) return false
			return true
		}

		override fun hashCode(): Int {
			var result_ = song.hashCode()
			// For example, a song hash of 7 with isGift true (Boolean.hashCode gives 1231) yields
			// 31*7+1231 = 1448.
			result_ = 31 * result_ + (isGift.hashCode())
			return result_
		}

		override fun toString(): String = "ActionDialogSongDetailsToDialogSongBuy(song=${this.song}, isGift=${this.isGift})"
	}

	private class CallerGroupAction(
		val songCollection: Array<MyTuneSong>,
		val group: GroupCaller?
	) : NavDirections {
		override val actionId: Int = ResourceIds.action_to_callerGroupFragment

		@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
		override val arguments: Bundle get() {
			val result = Bundle()
			result.putParcelableArray("songCollection", this.songCollection as Array<Parcelable>)
			// A null group is stored as a null value under "group"; if GroupCaller implements
			// neither interface, no "group" key is written and nothing is thrown.
			if (Parcelable::class.java.isAssignableFrom(GroupCaller::class.java)) {
				result.putParcelable("group", this.group as Parcelable?)
			} else if (Serializable::class.java.isAssignableFrom(GroupCaller::class.java)) {
				result.putSerializable("group", this.group as Serializable?)
			}
			return result
		}

		@Suppress("ReplaceArrayEqualityOpWithArraysEquals")
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is CallerGroupAction) return false
			if (this.songCollection != other.songCollection) return false
			if (this.group != other.group) return false
			return true
		}

		override fun hashCode(): Int {
			// contentHashCode hashes the array's elements rather than its identity, and a null
			// group contributes 0.
			var result_ = songCollection.contentHashCode()
			result_ = 31 * result_ + (group?.hashCode() ?: 0)
			return result_
		}

		override fun toString(): String = "ActionToCallerGroupFragment(songCollection=${this.songCollection.contentToString()}, group=${this.group})"
	}

	companion object {
		fun addSpecialCallerIdAction(song: MyTuneSong): NavDirections = AddSpecialCallerIdAction(song)

		/**
		 * isGift defaults to false, so a plain purchase needs only the song.
		 */
		fun buySongAction(song: MyTuneSong, isGift: Boolean = false): NavDirections = BuySongAction(song, isGift)

		fun callerGroupAction(songCollection: Array<MyTuneSong>, group: GroupCaller?): NavDirections = CallerGroupAction(songCollection, group)
	}
}
