/*
 * Holds the navigation arguments for a song selection dialog and rebuilds them from a Bundle.
 * fromBundle reads each key in turn and throws IllegalArgumentException when a required key is
 * absent or holds null. The two listeners are read with Bundle.get, but only after checking that
 * their declared interface type is Parcelable or Serializable. errorListener is the only optional
 * argument and becomes null when its key is absent.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import android.os.Parcelable
import java.io.Serializable
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import mm.cws.telenor.app.mytune.account.OnErrorListener
import mm.cws.telenor.app.mytune.account.OnSongSelectionListener

data class SongSelectionDialogArgs(
    val songCollection: Array<MyTuneSong>,
    val excludeSongs: Array<MyTuneSong>,
    val songSelectionListner: OnSongSelectionListener,
    val errorListener: OnErrorListener? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SongSelectionDialogArgs {
            // The bundle needs a class loader that can load the app's own classes, such as
            // MyTuneSong, to unparcel them.
            bundle.classLoader = SongSelectionDialogArgs::class.java.classLoader
            val __songCollection: Array<MyTuneSong>
            if (!bundle.containsKey("songCollection")) {
                throw IllegalArgumentException("Required argument \"songCollection\" is missing and does not have an android:defaultValue")
            }
            // getParcelableArray gives Array<Parcelable>, so each element is cast one by one. An
            // element that is not a MyTuneSong throws ClassCastException. A key that is present
            // but holds null throws IllegalArgumentException.
            @Suppress("UNCHECKED_CAST")
            __songCollection = bundle.getParcelableArray("songCollection")?.map { it as MyTuneSong }?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"songCollection\" is marked as non-null but was passed a null value.")
            val __excludeSongs: Array<MyTuneSong>
            if (!bundle.containsKey("excludeSongs")) {
                throw IllegalArgumentException("Required argument \"excludeSongs\" is missing and does not have an android:defaultValue")
            }
            @Suppress("UNCHECKED_CAST")
            __excludeSongs = bundle.getParcelableArray("excludeSongs")?.map { it as MyTuneSong }?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"excludeSongs\" is marked as non-null but was passed a null value.")
            val __errorListener: OnErrorListener?
            if (bundle.containsKey("errorListener")) {
                // This tests the declared interface, not the stored object. If OnErrorListener
                // extends neither type, any bundle that contains the key throws, whatever value it
                // holds.
                if (Parcelable::class.java.isAssignableFrom(OnErrorListener::class.java) || Serializable::class.java.isAssignableFrom(
                        OnErrorListener::class.java
                    )
                ) {
                    // Here a present key holding null is accepted and gives a null listener.
                    __errorListener = bundle.get("errorListener") as OnErrorListener?
                } else {
                    throw UnsupportedOperationException(OnErrorListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __errorListener = null
            }
            val __songSelectionListner: OnSongSelectionListener
            if (!bundle.containsKey("songSelectionListner")) {
                throw IllegalArgumentException("Required argument \"songSelectionListner\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(OnSongSelectionListener::class.java) || Serializable::class.java.isAssignableFrom(
                    OnSongSelectionListener::class.java
                )
            ) {
                // Unlike errorListener, a stored null is rejected even though the key exists.
                __songSelectionListner =
                    bundle.get("songSelectionListner") as OnSongSelectionListener?
                        ?: throw IllegalArgumentException("Argument \"songSelectionListner\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(OnSongSelectionListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Keys are read in a different order from the constructor's, so the values are passed
            // back in declared field order.
            return SongSelectionDialogArgs(
                __songCollection,
                __excludeSongs,
                __songSelectionListner,
                __errorListener
            )
        }
    }
}
