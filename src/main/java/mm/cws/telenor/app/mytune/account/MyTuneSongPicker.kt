/*
 * Builds the navigation action that opens the song selection dialog. It passes the candidate
 * songs, the songs to hide and the serializable callbacks as arguments; the sealed class only
 * hosts the companion Factory.
 */
package mm.cws.telenor.app.mytune.account

import androidx.navigation.NavDirections
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import unnamed.MyTuneSongDialogDirections

sealed class MyTuneSongPicker {

    companion object Factory {

        /**
         * The error listener is optional here and defaults to null.
         */
        public fun create(
            songCollection: Array<MyTuneSong>,
            excludeSongs: Array<MyTuneSong>,
            songSelectionListner: OnSongSelectionListener,
            listener: OnErrorListener? = null
        ): NavDirections {
            return MyTuneSongDialogDirections.actionToSongSelectionDialog(
                songCollection,
                excludeSongs,
                songSelectionListner,
                    listener
                )
            }
    }
}
