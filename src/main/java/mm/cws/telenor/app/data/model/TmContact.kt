/*
 * Parcelable contact whose list id joins name and msisdn with a hyphen.
 */
package mm.cws.telenor.app.data.model

import android.graphics.Bitmap
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import unnamed.SimpleListItem

@Parcelize
data class TmContact(
    val id: String? = null,
    val msisdn: String? = null,
    val name: String? = null,
    var photo: Bitmap? = null,
) : Parcelable, SimpleListItem {
    /**
     * Kotlin string templates print null as "null", so name "A" with a null msisdn gives "A-null".
     */
    override fun getSimpleListItemId(): String = name + "-" + msisdn
}
