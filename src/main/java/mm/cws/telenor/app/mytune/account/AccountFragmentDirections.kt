/*
 * Builds navigation actions for the account screens. The companion factories wrap their arguments
 * in private NavDirections implementations. Each implementation has a fixed action id and builds a
 * new Bundle every time arguments is read. Because the Bundle keys are fixed strings, a
 * destination reading these arguments has to use the same names.
 */
package mm.cws.telenor.app.mytune.account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import mm.cws.telenor.app.R
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import mm.cws.telenor.app.mytune.data.model.GroupCaller

abstract class AccountFragmentDirections {
    /**
     * Holds the flag and the two song arrays unchanged until the navigation component reads
     * arguments.
     */
    private class ActionToDefaultConfig(
        private val isFromCrbt: Boolean,
        private val songList: Array<MyTuneSong>,
        private val allSongList: Array<MyTuneSong>
    ) : NavDirections {
        override val actionId: Int = R.id.actionToDefaultConfig

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on each access, so reading arguments twice gives two
                // separate Bundles with the same entries.
                val result = Bundle()
                result.putBoolean("isFromCrbt", isFromCrbt)
                // The arrays go in with putParcelableArray, so MyTuneSong has to be Parcelable at
                // runtime for the Bundle to be saved or sent.
                result.putParcelableArray("songList", songList)
                result.putParcelableArray("allSongList", allSongList)
                return result
            }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionToDefaultConfig

            if (isFromCrbt != other.isFromCrbt) return false
            if (songList != other.songList) return false
            if (allSongList != other.allSongList) return false

            return true
        }


        override fun hashCode(): Int {
            // Starts from the flag's hash and folds in each array's content hash with the usual
            // multiplier 31, so two arrays holding equal songs add the same amount.
            var result = isFromCrbt.hashCode()
            result = 31 * result + songList.contentHashCode()
            result = 31 * result + allSongList.contentHashCode()
            return result
        }


        override fun toString(): String {
            // contentToString prints the array elements instead of the array identity, which makes
            // logged actions readable.
            return "ActionToDefaultConfig(isFromCrbt=$isFromCrbt, songList=${songList.contentToString()}, allSongList=${allSongList.contentToString()})"
        }
    }

    /**
     * The group is optional; a null group still produces a valid action carrying only the song
     * collection.
     */
    private class ActionToCallerGroupFragment(
        private val songCollection: Array<MyTuneSong>,
        private val group: GroupCaller?
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_callerGroupFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelableArray("songCollection", songCollection)
                // The check runs on GroupCaller's class at runtime. It picks putParcelable if the
                // class is Parcelable, otherwise putSerializable if it is Serializable. If it is
                // neither, no "group" entry is written. A null group is stored as a null value
                // under the chosen key.
                if (Parcelable::class.java.isAssignableFrom(GroupCaller::class.java)) {
                    result.putParcelable("group", group as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GroupCaller::class.java)) {
                    result.putSerializable("group", group as Serializable?)
                }
                return result
            }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionToCallerGroupFragment

            if (songCollection != other.songCollection) return false
            if (group != other.group) return false

            return true
        }


        override fun hashCode(): Int {
            var result = songCollection.contentHashCode()
            // A null group adds 0, so for an action without a group the hash depends only on the
            // songs.
            result = 31 * result + (group?.hashCode() ?: 0)
            return result
        }


        override fun toString(): String {
            return "ActionToCallerGroupFragment(songCollection=${songCollection.contentToString()}, group=$group)"
        }
    }

    companion object {
        fun actionToDefaultConfig(
            isFromCrbt: Boolean,
            songList: Array<MyTuneSong>,
            allSongList: Array<MyTuneSong>
        ): NavDirections = ActionToDefaultConfig(
            isFromCrbt,
            songList,
            allSongList
        )

        /**
         * group defaults to null, so a caller with only songs can navigate without naming a group.
         */
        fun actionToCallerGroup(songCollection: Array<MyTuneSong>,
                               group: GroupCaller? = null): NavDirections = ActionToCallerGroupFragment(songCollection, group)
    }
}
