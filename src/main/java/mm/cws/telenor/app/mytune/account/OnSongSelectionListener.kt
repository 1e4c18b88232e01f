/*
 * Serializable single-method callback that receives the picked song, so it can travel in dialog
 * arguments.
 */
package mm.cws.telenor.app.mytune.account

import java.io.Serializable
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong

fun interface OnSongSelectionListener: Serializable {

    fun onSongSelected(song: MyTuneSong)
}
