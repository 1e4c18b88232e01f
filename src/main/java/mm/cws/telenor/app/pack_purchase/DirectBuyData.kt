/*
 * Two Boolean flags made Parcelable by the parcelize plugin so that they can be put into a Bundle.
 */
package mm.cws.telenor.app.pack_purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DirectBuyData(val isDirectBuy: Boolean, val showSuccessDialog: Boolean) : Parcelable
