/*
 * Rebuilds the navigation arguments for a screen from a Bundle whose single argument, song, is
 * required and must not be null. fromBundle sets the Bundle's class loader, checks that the key
 * exists and that MyTuneSong is Parcelable or Serializable, then reads and casts the value; each
 * failing check throws instead of returning, so a returned instance always holds a song.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import android.os.Parcelable
import java.io.Serializable
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong

data class AddSpecialCallerIDFragmentArgs(
    val song: MyTuneSong
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AddSpecialCallerIDFragmentArgs {
            // Lets a Parcelable song be recreated with the app's own classes when the Bundle is
            // read.
            bundle.classLoader = AddSpecialCallerIDFragmentArgs::class.java.classLoader
            val __song : MyTuneSong?
            if (bundle.containsKey("song")) {
                if (Parcelable::class.java.isAssignableFrom(MyTuneSong::class.java) ||
                        Serializable::class.java.isAssignableFrom(MyTuneSong::class.java)) {
                    __song = bundle.get("song") as MyTuneSong?
                } else {
                    throw UnsupportedOperationException(MyTuneSong::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__song == null) {
                    throw IllegalArgumentException("Argument \"song\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"song\" is missing and does not have an android:defaultValue")
            }
            return AddSpecialCallerIDFragmentArgs(__song)
        }
    }
}
