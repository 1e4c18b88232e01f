/*
 * Carries a nullable first and last id as a Parcelable pair.
 */
package mm.cws.telenor.app.api.model.responsemodel

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class InstantWinHistoryTuple(
    val firstId: Long?,
    val lastId: Long?
) : Parcelable
