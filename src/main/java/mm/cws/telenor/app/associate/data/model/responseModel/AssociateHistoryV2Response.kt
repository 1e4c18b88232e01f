/*
 * Combines TabbedData of history items with an income summary from my_income; either part may be
 * null after parsing.
 */
package mm.cws.telenor.app.associate.data.model.responseModel

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import mm.cws.telenor.app.composeCommon.TabbedData

import com.google.gson.annotations.SerializedName

@Parcelize
data class AssociateHistoryV2Response(
    @SerializedName("history") val history: TabbedData< AssociateHistoryV2ListItem>?,
    @SerializedName("my_income") val myIncome: IncomeResponseModel?
) : Parcelable
