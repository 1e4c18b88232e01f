/*
 * Two parcelable error cases, so values can travel in Bundles or navigation arguments.
 */
package mm.cws.telenor.app.mytune.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Error : Parcelable {
    NoTunesFound,
    AllTunesAdded
}
