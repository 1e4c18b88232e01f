/*
 * Holds one top-up history entry and is Parcelable, so it can pass between Android components;
 * every field is nullable and points defaults to null.
 */
package mm.cws.telenor.app.api.model.responsemodel.topupHistory

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopUpHistoryData(

    val amount: Int?,

    val date: String?,

    val listDate: String?,

    val method: String?,

    val msisdn: String?,

    val time: String?,

    val points: Int? = null,

) : Parcelable
