/*
 * Builds the same song selection dialog action as MyTuneSongPicker. Here the caller must pass the
 * error listener explicitly, even when it is null; the sealed class only hosts the companion
 * Factory.
 */
package mm.cws.telenor.app.mytune.account

import androidx.navigation.NavDirections
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import unnamed.MyTuneSongDialogDirections

sealed class SongCollectionPicker {

    companion object Factory {

        fun create(
            songCollection: Array<MyTuneSong>,
            excludeSongs: Array<MyTuneSong>,
            songSelectionListner: OnSongSelectionListener,
            listener: OnErrorListener?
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
