/*
 * Finds the child fragment in a container, giving null unless it is a song-list fragment.
 */
package mm.cws.telenor.app.mytune.songlist

import androidx.fragment.app.Fragment

fun Fragment.findSongListFragment(containerViewId: Int): MyTuneSongListFragment? {
    val fragment = childFragmentManager.findFragmentById(containerViewId)
    return fragment as? MyTuneSongListFragment
}
