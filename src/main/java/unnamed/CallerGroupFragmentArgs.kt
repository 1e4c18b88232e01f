package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import mm.cws.telenor.app.mytune.data.model.GroupCaller

/**
 * CallerGroupFragment's arguments, under the keys AccountFragmentDirections.actionToCallerGroup
 * writes: the tunes to choose from and the group edited (null for a new group).
 */
data class CallerGroupFragmentArgs(
    val songCollection: Array<MyTuneSong>,
    val group: GroupCaller?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CallerGroupFragmentArgs {
            bundle.classLoader = CallerGroupFragmentArgs::class.java.classLoader
            return CallerGroupFragmentArgs(
                bundle.getParcelableArray("songCollection")?.map { it as MyTuneSong }?.toTypedArray() ?: emptyArray(),
                bundle.getParcelable("group")
            )
        }
    }
}
